/*
 * Groups two ConfigInfo values, ad1 and ad2, as plain fields with a getter and setter each; either
 * is null until its setter runs.
 */
package cn.veldania.bigwhale.model.controller;

import cn.veldania.bigwhale.model.ConfigInfo;

public class Bookdetail {
    private ConfigInfo ad1;
    private ConfigInfo ad2;

    public ConfigInfo getAd1() {
        return ad1;
    }

    public void setAd1(ConfigInfo ad1) {
        this.ad1 = ad1;
    }

    public ConfigInfo getAd2() {
        return ad2;
    }

    public void setAd2(ConfigInfo ad2) {
        this.ad2 = ad2;
    }
}
