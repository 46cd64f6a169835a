/*
 * A TransportException created either with no cause or wrapping an IOException.
 */
package network;

import java.io.IOException;

public final class NetworkException extends TransportException {
    public NetworkException() {
        super(0);
    }

    public NetworkException(IOException iOException) {
        super(iOException);
    }
}
