package id3;

import com.google.android.exoplayer2.metadata.Metadata;

// One ID3 frame: its id, its bytes and, for a text frame, its text.
public final class Id3Frame implements Metadata.Entry {
    public final String id;
    /**
     * The frame body only, without its header.
     */
    public final byte[] data;
    /**
     * Null unless the id starts with 'T' and the first body byte is an encoding index 0 to 3.
     */
    public final String value;

    public Id3Frame(String id, byte[] data, String value) {
        this.id = id;
        this.data = data;
        this.value = value;
    }
}
