package decoding;

// Chooses the ID3 frames to decode by tag version and four-character frame id.
public interface FrameFilter {
    /**
     * id3 is 0 for v2.2 frames, whose ids have three characters.
     */
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
