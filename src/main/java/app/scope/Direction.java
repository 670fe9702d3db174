/*
 * Two-valued enum whose constants each carry an integer code and a display name. toString returns
 * the name, and fromCode and fromName find a constant by either value.
 */
package app.scope;

public enum Direction {
    IN(0, "\u5185"),
    OUT(1, "\u5916");

    private final int code;
    private final String name;

    private Direction(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.getName();
    }

    /**
     * Returns null for a null code or for one no constant matches, e.g. fromCode(2) gives null.
     * The Integer is unboxed for the == comparison.
     */
    public static Direction fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (Direction direction : Direction.values()) {
            if (direction.getCode() == code) {
                return direction;
            }
        }
        return null;
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive; a null or unknown name yields null.
     */
    public static Direction fromName(String name) {
        if (name == null) {
            return null;
        }
        for (Direction direction : Direction.values()) {
            if (direction.getName().equals(name)) {
                return direction;
            }
        }
        return null;
    }
}
