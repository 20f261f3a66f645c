/*
 * Bundles three ConfigInfo values for separate positions on one screen, each a plain field with
 * its own getter and setter. No field has a default and none depends on another, so any of them
 * can be null when read.
 */
package cn.veldania.bigwhale.model.controller;

import cn.veldania.bigwhale.model.ConfigInfo;

public class Bookshelf {
    /**
     * 最上方
     */
    private ConfigInfo listfisrt;
    /**
     * 中间
     */
    private ConfigInfo listCenter;
    /**
     * 固定
     */
    private ConfigInfo fixed;

    public ConfigInfo getListfisrt() {
        return listfisrt;
    }

    public void setListfisrt(ConfigInfo listfisrt) {
        this.listfisrt = listfisrt;
    }

    public ConfigInfo getListCenter() {
        return listCenter;
    }

    public void setListCenter(ConfigInfo listCenter) {
        this.listCenter = listCenter;
    }

    public ConfigInfo getFixed() {
        return fixed;
    }

    public void setFixed(ConfigInfo fixed) {
        this.fixed = fixed;
    }
}
