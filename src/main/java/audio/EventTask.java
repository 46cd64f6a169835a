package audio;

// Kind 0 tells the dispatcher's listener of an audio sink error.
public final class EventTask implements Runnable {
    public final android.support.v4.media.p_2 dispatcher;
    public final Exception error;
    public final int kind;

    public EventTask(android.support.v4.media.p_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.k.onAudioSinkError(error);
    }
}
