/*
 * Runs AdService.requestAds against an AdWebService that AdTestSupport starts before each test and
 * that is stopped after it. The service's fault and reply fields choose what each call gets back.
 * Every outcome is counted through one shared listener into the loaded and failed fields, which
 * start at zero for each test instance. The second test uses its own HttpServer instead, reached
 * through the ads.service.url property. That server holds the first call open until a second,
 * overlapping call has been answered, so each caller's listener can be checked on its own.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adservice.AdWebService;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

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
    /**
     * Bumped by the listener; the first test reads them right after its requestAds calls return,
     * with no waiting.
     */
    int loaded, failed;

    final AdServiceListener listener = new AdServiceListener() {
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

    /**
     * Sends a GetAds request and asserts that the returned value is empty, as it is for each
     * failing reply in the first test.
     */
    void requestInterstitial() {
        assertTrue(new AdService(context).requestAds(context, "GetAds", 1, "0", "0", "1", "2", "app", "tr", "1.0",
                "model", "15", "client", listener).isEmpty());
    }

    @Test
    public void soapFaultsAndUnreadableRepliesFailTheRequest() throws Exception {
        // In turn, the three calls get the fault text, an HTML page and an envelope whose
        // GetAdsResult holds only set_param1. All three must end in onAdFailed.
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
        // Only the service's request log is polled, until it shows all three calls.
        AdTestSupport.await(() -> service.requests.size() == 3);
    }

    @Test
    public void twoRequestsAtOnceEachTellTheirOwnListener() throws Exception {
        // The first call is answered only after a second one, made meanwhile, has been answered.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Released once the second request has finished, which lets the blocked first handler
        // answer.
        CountDownLatch secondDone = new CountDownLatch(1);
        AtomicInteger calls = new AtomicInteger();
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            try {
                // Only the first incoming exchange waits; the second is answered at once.
                if (calls.incrementAndGet() == 1) {
                    secondDone.await();
                }
            } catch (InterruptedException ignored) {
            }
            byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<SetAdsResponse xmlns=\"http://ads.example/\"><SetAdsResult><set_param1>1</set_param1>"
                    + "</SetAdsResult></SetAdsResponse></soap:Body></soap:Envelope>").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A pooled executor lets the second exchange run while the first handler thread is blocked
        // on the latch, instead of queueing behind it.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("ads.service.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        int[] other = new int[1];
        // The first request runs on its own thread because it blocks until the latch opens.
        Thread first = new Thread(() -> new AdService(context).requestAds(context, "SetAds", 2, "0", "0", "1", "2",
                "client", "1.0.0", "app", "pkg", "", "", listener));
        first.start();
        // Waiting until the first call has reached the server makes the second call truly overlap
        // it.
        AdTestSupport.await(() -> calls.get() == 1);
        new AdService(context).requestAds(context, "SetAds", 2, "0", "0", "3", "4", "client", "1.0.0", "app", "pkg",
                "", "", new AdServiceListener() {
                    public void onAdLoaded() { other[0]++; }
                    public void onAdFailed() { }
                });
        secondDone.countDown();
        // A bounded join, so a stuck first call cannot hang the run.
        first.join(5000);
        server.stop(0);
        assertEquals(1, other[0]);
        assertEquals(1, loaded);
    }
}
