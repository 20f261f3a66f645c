package cn.veldania.bigwhale.model;

/**
 * 我的书架页面实体类
 */

public class MyBookshelf {
}
