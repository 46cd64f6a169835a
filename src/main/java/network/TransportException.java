/*
 * A NetworkError base with three constructors: one takes no argument, one passes its int on as 0
 * whatever it is, and one wraps an IOException.
 */
package network;

import java.io.IOException;

public class TransportException extends NetworkError {
    public TransportException() {
    }

    public TransportException(int ignored) {
        super(0);
    }

    public TransportException(IOException iOException) {
        super(iOException);
    }
}
