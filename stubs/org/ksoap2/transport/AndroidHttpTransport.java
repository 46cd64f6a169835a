// Stand-in for ksoap2's AndroidHttpTransport: posts the envelope over HttpURLConnection and reads the reply.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidHttpTransport {
    public final String url;
    public final int timeout;
    public boolean debug;
    ServiceConnection connection;

    public AndroidHttpTransport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * debug is ignored; ksoap2 keeps request and response dumps when set.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        connection = new ServiceConnection(http);
        http.setConnectTimeout(timeout);
        http.setReadTimeout(timeout);
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        http.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = http.getOutputStream()) {
            out.write(envelope.write().getBytes("UTF-8"));
        }
        int code = http.getResponseCode();
        // A fault comes with status 500 and is read like any reply.
        if (code != 200 && code != 500) {
            throw new IOException("HTTP " + code);
        }
        try (InputStream in = code == 200 ? http.getInputStream() : http.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            envelope.parse(body.toByteArray());
        }
    }

    /** Nothing to reset: each call opens its own connection, which getConnection still returns. */
    public void reset() {
    }

    public ServiceConnection getConnection() {
        return connection;
    }
}
