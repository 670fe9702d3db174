/*
 * One-field reply bean; Gson fills token, and a reply without one leaves it null.
 */
package ralridex.little.bean.response;

/**
 * The server's answer to /login/phone: the token later calls send.
 */
public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
