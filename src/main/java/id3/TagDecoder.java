package id3;

import com.google.android.exoplayer2.metadata.Metadata;

import decoding.FrameFilter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Decodes the frames of one ID3v2 tag; the filter, when set, picks the frames kept.
public final class TagDecoder {
    private static final String[] CHARSETS = {"ISO-8859-1", "UTF-16", "UTF-16BE", "UTF-8"};
    private final FrameFilter filter;

    public TagDecoder(FrameFilter filter) {
        this.filter = filter;
    }

    // Null when the data does not start with an ID3 header.
    public Metadata decode(byte[] data, int size) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int major = data[3];
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        List<Id3Frame> frames = new ArrayList<>();
        int pos = 10;
        if (major > 2 && (data[5] & 0x40) != 0) {
            // Extended header: v2.3 gives a size that excludes its 4 bytes, v2.4 a syncsafe size that includes them.
            int extendedSize = readSize(data, 10, 4, major);
            pos += major == 4 ? extendedSize : extendedSize + 4;
        }
        while (pos + headerLength <= size && data[pos] != 0) {
            int frameSize = readSize(data, pos + idLength, idLength, major);
            int start = pos + headerLength;
            if (start + frameSize > size) {
                break;
            }
            String id = new String(data, pos, idLength, Charset.forName("ISO-8859-1"));
            if (filter == null || filter.evaluate(major, id.charAt(0), id.charAt(1), id.charAt(2), idLength == 4 ? id.charAt(3) : 0)) {
                byte[] body = Arrays.copyOfRange(data, start, start + frameSize);
                String text = null;
                if (id.charAt(0) == 'T' && frameSize > 0 && body[0] >= 0 && body[0] < 4) {
                    text = new String(body, 1, frameSize - 1, Charset.forName(CHARSETS[body[0]])).replaceAll("\u0000+$", "");
                }
                frames.add(new Id3Frame(id, body, text));
            }
            pos = start + frameSize;
        }
        return new Metadata(frames);
    }

    // Big-endian size in count bytes from offset; v2.4 sizes are syncsafe (7 bits a byte).
    private static int readSize(byte[] data, int offset, int count, int major) {
        int size = 0;
        for (int i = offset; i < offset + count; i++) {
            size = (size << (major == 4 ? 7 : 8)) | (data[i] & 0xFF);
        }
        return size;
    }
}
