/*
 * Holds one ConfigInfo field, footer, with a plain getter and setter; it reads null until
 * setFooter is called.
 */
package cn.veldania.bigwhale.model.controller;

import cn.veldania.bigwhale.model.ConfigInfo;

public class My {
    /**
     * 底部广告位
     */
    private ConfigInfo footer;

    public ConfigInfo getFooter() {
        return footer;
    }

    public void setFooter(ConfigInfo footer) {
        this.footer = footer;
    }
}
