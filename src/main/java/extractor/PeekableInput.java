package extractor;

import java.io.EOFException;

// Input over a byte array, with a peek position that runs ahead of the read position.
public class PeekableInput {
    private final byte[] source;
    private int position;
    /**
     * Starts equal to position, and resetPeek moves it back there.
     */
    private int peekPosition;

    public PeekableInput(byte[] source) {
        this.source = source;
    }

    // Copies the next length bytes from the peek position and moves past them.
    public void peekFully(byte[] target, int offset, int length) throws EOFException {
        // The bounds check runs before copying, so on EOFException neither peekPosition nor target
        // changes.
        advancePeek(length);
        System.arraycopy(source, peekPosition - length, target, offset, length);
    }

    public void advancePeek(int length) throws EOFException {
        // Throws rather than moving part way, so peekPosition stays where it was.
        if (peekPosition + length > source.length) {
            throw new EOFException();
        }
        peekPosition += length;
    }

    public void resetPeek() {
        peekPosition = position;
    }

    public int getPosition() {
        return position;
    }

    public int getPeekPosition() {
        return peekPosition;
    }
}
