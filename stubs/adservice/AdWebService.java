// Stand-in for the house ad web service (an ad service, not rebuilt): a SOAP 1.1 server on localhost answering
// GetAds and SetAds from the ads it is configured with, serving the ad pages, and keeping the requests it got.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public final class AdWebService {
    /** One ad: the values GetAds answers as set_param1..7. */
    public static final class Ad {
        public String detailNo, adNo, url, clickUrl, video = "0", moreTitle = "", videoUrl = "";

        public Ad(String detailNo, String adNo, String url, String clickUrl) {
            this.detailNo = detailNo;
            this.adNo = adNo;
            this.url = url;
            this.clickUrl = clickUrl;
        }
    }

    /** A call the service got: method name and parameters by name. */
    public static final class Request {
        public final String method;
        public final Map<String, String> params;

        Request(String method, Map<String, String> params) {
            this.method = method;
            this.params = params;
        }
    }

    public final HttpServer server;
    public final String base;
    /** The ads GetAds answers for a banner (param3 "1") and an interstitial (param3 "2"); null: no ad. */
    public Ad banner, interstitial;
    /** When set, every call answers a SOAP fault with this text. */
    public String fault;
    /** When set, every call answers this body as it is. */
    public String reply;
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final Map<String, String> pages = new HashMap<>();

    /** Starts on the given port (0: any free one) with a banner and an HTML interstitial. */
    public AdWebService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        banner = new Ad("11", "21", base + "banner.html", base + "landing.html");
        interstitial = new Ad("12", "22", base + "interstitial.html", base + "landing.html");
        pages.put("/banner.html", "<html><body style=\"margin:0;background:#FFD54F\"><h3>House ad</h3></body></html>");
        pages.put("/interstitial.html", "<html><body style=\"background:#4FC3F7\"><h1>House ad</h1>"
                + "<button onclick=\"ok.performClick('more')\">More</button></body></html>");
        pages.put("/landing.html", "<html><body><h1>Advertiser</h1></body></html>");
        server.createContext("/service/WebService.asmx", this::soap);
        server.createContext("/", this::page);
        server.start();
    }

    /** Starts the service on a free port and points the app's AdService at it (system property ads.service.url). */
    public static AdWebService start() throws IOException {
        AdWebService service = new AdWebService(0);
        System.setProperty("ads.service.url", service.serviceUrl());
        return service;
    }

    public String serviceUrl() {
        return base + "service/WebService.asmx";
    }

    /** A video ad of this service. */
    public Ad videoAd() {
        Ad ad = new Ad("13", "23", base + "video.mp4", base + "landing.html");
        ad.video = "1";
        ad.moreTitle = "More";
        ad.videoUrl = base + "video.mp4";
        return ad;
    }

    public void stop() {
        server.stop(0);
    }

    void page(HttpExchange exchange) throws IOException {
        String page = pages.get(exchange.getRequestURI().getPath());
        answer(exchange, page == null ? 404 : 200, page == null ? "" : page, "text/html");
    }

    void soap(HttpExchange exchange) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getDocumentElement().getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            Element call = child(body);
            Map<String, String> params = new LinkedHashMap<>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent());
                }
            }
            String method = call.getLocalName();
            if (fault != null) {
                answer(exchange, 500, envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + fault
                        + "</faultstring></soap:Fault>"), "text/xml");
            } else if (reply != null) {
                answer(exchange, 200, reply, "text/xml");
            } else {
                StringBuilder result = new StringBuilder();
                if ("GetAds".equals(method)) {
                    Ad ad = "1".equals(params.get("param3")) ? banner : interstitial;
                    String[] values = ad == null ? new String[] {"0", "0", "", "", "0", "", ""}
                            : new String[] {ad.detailNo, ad.adNo, ad.url, ad.clickUrl, ad.video, ad.moreTitle, ad.videoUrl};
                    for (int i = 0; i < 7; i++) {
                        result.append("<set_param").append(i + 1).append('>').append(escape(values[i]))
                                .append("</set_param").append(i + 1).append('>');
                    }
                } else {
                    result.append("<set_param1>1</set_param1>");
                }
                answer(exchange, 200, envelope("<" + method + "Response xmlns=\"http://ads.example/\"><" + method + "Result>"
                        + result + "</" + method + "Result></" + method + "Response>"), "text/xml");
            }
            // Kept once answered, so a test that saw it may stop the service.
            requests.add(new Request(method, params));
        } catch (Exception e) {
            answer(exchange, 400, e.toString(), "text/plain");
        }
    }

    static Element child(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void answer(HttpExchange exchange, int code, String body, String type) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
