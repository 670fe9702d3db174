/*
 * A read-only reply bean filled by Gson; a field the reply omits keeps its default, so needUpdate
 * reads false and the strings stay null.
 */
package ralridex.little.bean.response;

/**
 * The server's answer to /version/get: the newest version, whether this one must update, what
 * changed and where to get it.
 */
public class VersionBean {
    private boolean needUpdate;
    private String version;
    private String content;
    private String downloadUrl;

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
