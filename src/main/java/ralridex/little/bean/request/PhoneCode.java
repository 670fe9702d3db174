/*
 * Plain request holder that pairs a phone string with an int templateType, which stays 0 until
 * set.
 */
package ralridex.little.bean.request;

public class PhoneCode {

    private String phone;
    private int templateType;

    public String getPhone() {
        return phone;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

}
