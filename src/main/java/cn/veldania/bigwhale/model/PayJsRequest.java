/*
 * Holds a numeric code and message, assigned only by its constructor.
 */
package cn.veldania.bigwhale.model;

public class PayJsRequest {
    public PayJsRequest(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private int code;
    private String msg;
}
