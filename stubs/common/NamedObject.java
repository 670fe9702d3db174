package common;

/**
 * Stand-in for the original lunar library's named-object base (not served): a thing with a name,
 * which is also its text.
 */
public abstract class NamedObject {

    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
