/*
 * Holds only the question; an unset question stays null, which Gson leaves out of the JSON by
 * default.
 */
package ralridex.little.bean.request;

/**
 * Random divination request: the question asked. Sent as JSON; only the setters are called.
 */
public class DivinationResultRandom {

    private String inputText;

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }
}
