package request;

import java.util.List;

/**
 * The app id of an ad placement and the ids of the devices that get test ads.
 */
public final class AdPlacementRequest {
    public final String appId;
    public final List<String> testDevices;

    public AdPlacementRequest(String appId, List<String> testDevices) {
        this.appId = appId;
        // The list is stored as given, not copied, so later caller changes show through.
        this.testDevices = testDevices;
    }
}
