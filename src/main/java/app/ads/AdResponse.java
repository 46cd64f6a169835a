package app.ads;

/**
 * Ad data read from the web service response.
 */
public final class AdResponse {
    /**
     * AdService fills these from set_param1 to set_param7 for adType 1.
     */
    public long sequenceNo;
    public String imageUrl, clickUrl, title, subtitle;
    /**
     * showAd treats 0 as no ad.
     */
    public long limit;
    /**
     * In showAd, 0 opens AdActivity and any other value plays as video.
     */
    public byte kind;
}
