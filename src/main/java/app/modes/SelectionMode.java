package app.modes;

import java.io.Serializable;

/**
 * 选中模式
 */
public enum SelectionMode implements Serializable {

    /**
     * 单选，且默认第1项选中
     */
    SINGLE_DEFAULT_CHECKED,

    /**
     * 单选，且默认都不选中
     */
    SINGLE_DEFAULT_UNCHECKED,

    /**
     * 多选
     */
    MULTIPLE;

}
