package app.modes;

import java.io.Serializable;

/**
 * 加载时机
 */
public enum LoadTrigger implements Serializable {

    /**
     * 初始化时加载
     */
    INITIALIZE,

    /**
     * 点击时加载
     */
    CLICK,

    /**
     * 分页时加载
     */
    PAGE,

    /**
     * CLICK 和 PAGE 时都加载
     */
    CLICK_PAGE,

    /**
     * Enums serialize by constant name, so renaming a constant breaks stored values.
     */
    API;

}
