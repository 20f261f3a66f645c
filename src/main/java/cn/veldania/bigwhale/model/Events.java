/*
 * Groups small event classes: SwitchTab carries a name, while the other three carry nothing, so
 * their type alone tells a receiver what happened.
 */
package cn.veldania.bigwhale.model;

/**
 * desc : 各种 event
 */
public class Events {

    /**
     * desc : 切换Tab
     */
    public static class SwitchTab {

        /**
         * Set only through the constructor and never changed afterward, since no setter exists.
         */
        private String name;

        public SwitchTab(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * desc : 个人中心需要刷新
     */
    public static class MePageRefresh {

        public MePageRefresh() {

        }
    }

    /**
     * desc : 切换主题色
     */
    public static class ChangeThemeColor {
        public ChangeThemeColor() {

        }
    }


    /**
     * desc : 关闭H5页面
     */
    public static class ClonseH5Activity {
        public ClonseH5Activity() {

        }

    }
}
