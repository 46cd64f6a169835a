/*
 * Two callbacks that report how an ad load ended: loaded or failed.
 */
package app.ads;

public interface AdServiceListener {
    void onAdLoaded();
    void onAdFailed();
}
