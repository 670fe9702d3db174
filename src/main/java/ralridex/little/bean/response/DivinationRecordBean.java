/*
 * Response holder for one record: its creation time, input text, record id and an int type.
 * createdTime and recordId are boxed Longs, so either may be null, while type defaults to 0.
 */
package ralridex.little.bean.response;

public class DivinationRecordBean {

    private Long createdTime;
    private String inputText;
    private Long recordId;
    private int type;

    public Long getCreatedTime() {
        return createdTime;
    }

    public String getInputText() {
        return inputText;
    }

    public Long getRecordId() {
        return recordId;
    }

    public int getType() {
        return type;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
