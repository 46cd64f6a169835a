/*
 * A NetworkError built through its int constructor, whose getMessage just defers to the
 * superclass.
 */
package network;

public final class NoMessageException extends NetworkError {
    public NoMessageException() {
        super(0);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
