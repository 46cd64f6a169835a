package app.ads2;

public interface AdListener2 {
    void onAdLoaded();
    void onAdFailed();
}
