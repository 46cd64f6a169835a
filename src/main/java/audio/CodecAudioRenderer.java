package audio;

// An audio renderer that reports its events through the dispatcher.
public class CodecAudioRenderer {
    public final android.support.v4.media.p_2 eventDispatcher;

    public CodecAudioRenderer(android.support.v4.media.p_2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
