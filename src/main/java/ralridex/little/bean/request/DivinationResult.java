/*
 * Plain request holder for two strings, inputParam and inputText, filled through setters; both
 * stay null until set.
 */
package ralridex.little.bean.request;

public class DivinationResult {

    private String inputParam;
    private String inputText;

    public String getInputParam() {
        return inputParam;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputParam(String inputParam) {
        this.inputParam = inputParam;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

}
