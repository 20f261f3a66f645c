/*
 * Reports a native ad load: success passes the ad object untyped, failure passes nothing.
 */
package cn.veldania.bigwhale.app;

/**
 * Description : 广告的回调
 */
public interface ADCallBack {

    // 原生广告的回调
    void onBgSuccess(Object adResponse);

    void onBgFail();
}
