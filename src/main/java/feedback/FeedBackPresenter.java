/*
 * Both strings go unchanged into the request; nothing is validated here.
 */
package feedback;

/**
 * Submits the user's feedback.
 */
public interface FeedBackPresenter {

    void submitFeedback(String content, String contact);
}
