/*
 * Click handler for controls of an AdActivity, where the kind chosen at construction picks the
 * action. Kinds 0 through 5 each call closeAd on the activity. Kinds 6, 7 and any other value,
 * negative ones included, pass the activity to AdActivity.openClickUrl instead. One instance
 * therefore serves one fixed button role.
 */
package ads;

import android.view.View;

import com.meldador.ads.AdActivity;

public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final AdActivity activity;

    /**
     * Neither argument is checked. A null activity only shows up later, when a click with kind 0
     * to 5 calls closeAd on it and throws.
     */
    public AdClickListener(AdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int padding = AdActivity.DEFAULT_MODE;
                activity.closeAd();
                break;
            }
            case 1: {
                int padding = AdActivity.DEFAULT_MODE;
                activity.closeAd();
                break;
            }
            case 2: {
                int padding = AdActivity.DEFAULT_MODE;
                activity.closeAd();
                break;
            }
            case 3: {
                int padding = AdActivity.DEFAULT_MODE;
                activity.closeAd();
                break;
            }
            case 4: {
                int padding = AdActivity.DEFAULT_MODE;
                activity.closeAd();
                break;
            }
            case 5: {
                int padding = AdActivity.DEFAULT_MODE;
                activity.closeAd();
                break;
            }
            case 6:
            case 7:
            default:
                AdActivity.openClickUrl(activity);
                break;
        }
    }
}
