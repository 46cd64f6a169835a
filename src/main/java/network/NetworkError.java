/*
 * Of the three constructors, only the Throwable one records a cause, and the int is dropped.
 */
package network;

// A failed network request.
public class NetworkError extends Exception {
    public NetworkError() {
    }

    public NetworkError(int ignored) {
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
