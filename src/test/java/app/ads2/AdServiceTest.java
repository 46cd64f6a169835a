package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adservice.AdWebService;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    AdWebService service;
    Context context = RuntimeEnvironment.getApplication();
    int loaded, failed;

    final AdListener2 listener = new AdListener2() {
        public void onAdLoaded() { loaded++; }
        public void onAdFailed() { failed++; }
    };

    @Before
    public void setUp() throws Exception {
        service = AdTestSupport.start(context);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    void requestInterstitial() {
        assertTrue(new AdService(context).requestAds(context, "GetAds", 1, "0", "0", "1", "2", "app", "tr", "1.0",
                "model", "15", "client", listener).isEmpty());
    }

    @Test
    public void soapFaultsAndUnreadableRepliesFailTheRequest() throws Exception {
        service.fault = "Server was unable to process request.";
        requestInterstitial();
        service.fault = null;
        service.reply = "<html><body>Service Unavailable</body></html>";
        requestInterstitial();
        service.reply = "<?xml version=\"1.0\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<GetAdsResponse xmlns=\"http://ads.example/\"><GetAdsResult><set_param1>x</set_param1></GetAdsResult>"
                + "</GetAdsResponse></soap:Body></soap:Envelope>";
        requestInterstitial();
        assertEquals(3, failed);
        assertEquals(0, loaded);
        AdTestSupport.await(() -> service.requests.size() == 3);
    }
}
