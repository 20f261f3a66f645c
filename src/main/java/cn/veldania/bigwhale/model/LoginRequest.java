/*
 * Carries a mobile number and a random code as strings, set together by the constructor and
 * changeable afterward through the setters.
 */
package cn.veldania.bigwhale.model;

public class LoginRequest {

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so both values, null
     * included, must be supplied at creation.
     */
    public LoginRequest(String mobile_no, String random_code) {
        this.mobile_no = mobile_no;
        this.random_code = random_code;
    }

    private String mobile_no;
    private String random_code;

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getRandom_code() {
        return random_code;
    }

    public void setRandom_code(String random_code) {
        this.random_code = random_code;
    }
}
