/*
 * A Runnable that adds its tag and timestamp to the request's event log when run, then finishes
 * that log with the request's describe() text; all three values are fixed at construction.
 */
package network;

import request.QueuedRequest;

public final class DeliveryTask implements Runnable {
    public final QueuedRequest request;
    public final String tag;
    public final long timestamp;

    public DeliveryTask(QueuedRequest request, String tag, long timestamp) {
        this.request = request;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        QueuedRequest req = this.request;
        req.eventLog.add(this.tag, this.timestamp);
        req.eventLog.finish(req.describe());
    }
}
