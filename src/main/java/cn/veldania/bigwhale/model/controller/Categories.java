/*
 * Wraps a single ConfigInfo field, list, with a getter and setter; it stays null until set.
 */
package cn.veldania.bigwhale.model.controller;

import cn.veldania.bigwhale.model.ConfigInfo;

public class Categories {
    private ConfigInfo list;

    public ConfigInfo getList() {
        return list;
    }

    public void setList(ConfigInfo list) {
        this.list = list;
    }
}
