/*
 * Contact can be left out because an unset String stays null, and the plain Gson that
 * ServiceLocator uses omits null fields.
 */
package ralridex.little.bean.request;

/**
 * Feedback request: the content and an optional contact. Sent as JSON; only the setters are called.
 */
public class SubmitInfo {

    private String content;
    private String contact;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
