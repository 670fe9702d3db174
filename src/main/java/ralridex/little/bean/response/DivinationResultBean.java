/*
 * Response holder for a full result with thirteen fields, made Parcelable so it can be put into a
 * Bundle or Intent. writeToParcel and the Parcel constructor handle the fields in one fixed order.
 * Strings use writeString and readString, and Long fields use writeValue and readValue, so nulls
 * survive the round trip. CREATOR rebuilds instances through that constructor.
 */
package ralridex.little.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DivinationResultBean implements Parcelable {

    private String chantContent;
    private String chantTitle;
    private String combineContent;
    private Long createdTime;
    private String inputParam;
    private String inputText;
    /**
     * Held as a nullable Long, like createdTime, recordId, type and userId.
     */
    private Long isDeleted;
    private Long recordId;
    private String resultContent;
    private String resultName;
    private String resultTitle;
    private Long type;
    private Long userId;

    public String getChantContent() {
        return chantContent;
    }

    public String getChantTitle() {
        return chantTitle;
    }

    public String getCombineContent() {
        return combineContent;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public String getInputParam() {
        return inputParam;
    }

    public String getInputText() {
        return inputText;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public Long getRecordId() {
        return recordId;
    }

    public String getResultContent() {
        return resultContent;
    }

    public String getResultName() {
        return resultName;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public Long getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setChantContent(String chantContent) {
        this.chantContent = chantContent;
    }

    public void setChantTitle(String chantTitle) {
        this.chantTitle = chantTitle;
    }

    public void setCombineContent(String combineContent) {
        this.combineContent = combineContent;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public void setInputParam(String inputParam) {
        this.inputParam = inputParam;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The writes must follow the same order as the reads in the Parcel constructor. Moving or
        // adding a field on only one side shifts every later value, so a string could be read
        // where a Long was written.
        parcel.writeString(chantContent);
        parcel.writeString(chantTitle);
        parcel.writeString(combineContent);
        // writeValue puts a type tag before the value. A null Long is written as a null tag and
        // read back as null, while 42L is written as a long tag plus 42 and read back as Long 42.
        parcel.writeValue(createdTime);
        parcel.writeString(inputParam);
        parcel.writeString(inputText);
        parcel.writeValue(isDeleted);
        parcel.writeValue(recordId);
        parcel.writeString(resultContent);
        parcel.writeString(resultName);
        parcel.writeString(resultTitle);
        parcel.writeValue(type);
        parcel.writeValue(userId);
    }

    public static final Parcelable.Creator<DivinationResultBean> CREATOR = new Parcelable
            .Creator<DivinationResultBean>() {

        @Override
        public DivinationResultBean createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the fields back in write order.
            return new DivinationResultBean(parcel);
        }

        @Override
        public DivinationResultBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel needs for typed
            // arrays.
            return new DivinationResultBean[size];
        }

    };

    /**
     * This is the only declared constructor, so the class has no no-argument constructor. It must
     * be given a parcel positioned at the first field that writeToParcel wrote.
     */
    public DivinationResultBean(Parcel parcel) {
        chantContent = parcel.readString();
        chantTitle = parcel.readString();
        combineContent = parcel.readString();
        // The cast holds because writeToParcel stored only a Long or null in this slot.
        createdTime = (Long) parcel.readValue(Long.class.getClassLoader());
        inputParam = parcel.readString();
        inputText = parcel.readString();
        isDeleted = (Long) parcel.readValue(Long.class.getClassLoader());
        recordId = (Long) parcel.readValue(Long.class.getClassLoader());
        resultContent = parcel.readString();
        resultName = parcel.readString();
        resultTitle = parcel.readString();
        type = (Long) parcel.readValue(Long.class.getClassLoader());
        userId = (Long) parcel.readValue(Long.class.getClassLoader());
    }

}
