/*
 * getResponseCode may throw IOException; getHeader looks a response header up by name.
 */
package app.net;

import java.io.IOException;

/**
 * 一次网络连接：读状态码、读响应头、关闭
 */
public interface Connection {

    void close();

    int getResponseCode() throws IOException;

    String getHeader(String key);
}
