// Stands in for the runnable that delivers a network response to its listener.
package android.support.v4.media;

import network.DeliveredResponse;
import request.QueuedRequest;

public final class j_2 implements Runnable {
    public final QueuedRequest request;
    public final DeliveredResponse response;
    public final k_2 callback;

    public j_2(QueuedRequest request, DeliveredResponse response, k_2 callback) {
        this.request = request;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(response);
        request.finish("done");
    }
}
