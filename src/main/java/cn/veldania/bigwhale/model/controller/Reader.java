/*
 * Carries three ConfigInfo values for the top, center and footer positions of one page, each an
 * independent field with a plain getter and setter. None has a default, so any of them can be null
 * when read.
 */
package cn.veldania.bigwhale.model.controller;

import cn.veldania.bigwhale.model.ConfigInfo;

public class Reader {
    /**
     * 阅读页最上放
     */
    private ConfigInfo top;

    /**
     * 阅读页中央
     */
    private ConfigInfo center;
    /**
     * 阅读页下方
     */
    private ConfigInfo footer;


    public ConfigInfo getTop() {
        return top;
    }

    public void setTop(ConfigInfo top) {
        this.top = top;
    }

    public ConfigInfo getCenter() {
        return center;
    }

    public void setCenter(ConfigInfo center) {
        this.center = center;
    }

    public ConfigInfo getFooter() {
        return footer;
    }

    public void setFooter(ConfigInfo footer) {
        this.footer = footer;
    }
}
