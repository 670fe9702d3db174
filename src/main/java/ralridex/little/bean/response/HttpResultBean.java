/*
 * A generic envelope that Gson fills through its private fields; it has only getters, so callers
 * read it but cannot set it.
 */
package ralridex.little.bean.response;

/**
 * The server's answer to every call: code 0 is success, any other code comes with a message, and
 * data holds the payload.
 */
public class HttpResultBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
