/*
 * Wraps a URLConnection opened from a URL string behind the Connection interface, exposing its
 * response code and header fields. close ends the exchange by fetching the input stream and
 * closing it.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnection implements Connection {
    public final URLConnection connection;

    public HttpConnection(String spec) throws IOException {
        URL url = new URL(spec);
        this.connection = url.openConnection();
    }

    @Override
    public final void close() {
        // Asking for the input stream can itself send the request; any IOException from opening or
        // closing it is discarded, so close reports no failure to its caller.
        try {
            InputStream stream = this.connection.getInputStream();
            stream.close();
        } catch (IOException e) {}
    }

    @Override
    public final int getResponseCode() throws IOException {
        // Connections that are not HTTP report 0
        if (!(this.connection instanceof HttpURLConnection)) {
            return 0;
        }
        return ((HttpURLConnection) this.connection).getResponseCode();
    }

    @Override
    public final String getHeader(String key) {
        return this.connection.getHeaderField(key);
    }

    public static final class Builder {}
}
