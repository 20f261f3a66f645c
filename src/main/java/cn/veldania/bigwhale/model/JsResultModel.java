package cn.veldania.bigwhale.model;

/**
 * Result handed to a page's JavaScript callback, serialised with Gson.
 */
public class JsResultModel {

    /**
     * Only setters exist; Gson reads the fields directly, and data is written as whatever object
     * it holds.
     */
    private int code;
    private String msg;
    private Object data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
