/*
 * Background job bound to an AdActivity that reports an ad event through AdActivity.sendAdEvent.
 * Its onPreExecute and onCancelled hooks do nothing, and onPostExecute does no more than cast its
 * value. JsBridge creates one with kind 0 for a JavaScript click, and PlayerEventListener creates
 * one with kind 1 when playback ends.
 */
package ads;

import com.meldador.ads.AdActivity;

import task.BackgroundTask;

/**
 * Background request whose kind chooses the flag that doInBackground passes to sendAdEvent: "0" for
 * kind 0, "1" for every other kind.
 */
public final class AdTask extends BackgroundTask {
    public final int kind;
    public final AdActivity activity;

    public AdTask(AdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object value) {
        String result = (String) value;
        switch (kind) {
            case 0: {
                break;
            }
            default:
        }
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void doInBackground(Object value) {
        AdActivity activity = this.activity;
        // The input must be a String or this cast throws ClassCastException, even though only kind
        // decides what is sent.
        String json = (String) value;
        int kind = this.kind;
        // Both outer branches choose the flag the same way. For example, kind 3 reaches the
        // default branch and sends "1", while kind 0 sends "0".
        switch (kind) {
            case 0: {
                switch (kind) {
                    case 0:
                        AdActivity.sendAdEvent(activity, "0");
                        break;
                    default:
                        AdActivity.sendAdEvent(activity, "1");
                        break;
                }
                break;
            }
            default: {
                switch (kind) {
                    case 0:
                        AdActivity.sendAdEvent(activity, "0");
                        break;
                    default:
                        AdActivity.sendAdEvent(activity, "1");
                        break;
                }
            }
        }
    }
}
