package util;

// Big-endian reader over a byte array.
public final class ByteReader {
    public final byte[] data;
    private int position;

    public ByteReader(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int count) {
        position += count;
    }

    private int next() {
        // The mask gives 0..255, so a byte 0xFF reads as 255 rather than -1.
        return data[position++] & 0xFF;
    }

    public int readUnsignedInt24() {
        // Example: bytes 01 02 03 give 0x010203, which is 66051.
        return (next() << 16) | (next() << 8) | next();
    }

    // Four bytes carrying 7 bits each, as ID3 sizes are stored.
    public int readSynchsafeInt() {
        // Example: bytes 00 00 02 01 give 2*128 + 1, which is 257.
        return (next() << 21) | (next() << 14) | (next() << 7) | next();
    }
}
