// Stands in for the listener that a delivered network response is handed to.
package android.support.v4.media;

import network.DeliveredResponse;

public interface k_2 {
    void a(DeliveredResponse response);
}
