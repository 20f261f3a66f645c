package cn.veldania.bigwhale.model;

/**
 * Outcome of a payment, posted on the event bus to the page that started it.
 */
public class PayState {

    private int state;
    private String msg;

    /**
     * State and message are set once here and never change.
     */
    public PayState(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
