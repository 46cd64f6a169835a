// Stand-in for ksoap2's ServiceConnection: the HTTP connection of the last call.
package org.ksoap2.transport;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ServiceConnection {
    final HttpURLConnection connection;

    ServiceConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void disconnect() throws IOException {
        connection.disconnect();
    }
}
