/*
 * Serializable enum naming two clear modes, FULL_CLEAR and FULL_REMOVE_FIRST.
 */
package app.modes;

import java.io.Serializable;

public enum ClearMode implements Serializable {

    FULL_CLEAR,

    FULL_REMOVE_FIRST;

}
