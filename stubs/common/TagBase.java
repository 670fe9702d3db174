package common;

/**
 * Stand-in for the original lunar library's looping name table (not served; also called
 * tags.TagBase and base.TagBase by the callers): an index into a fixed list of names. Any index
 * wraps round the list, so -1 is the last name and the list's length is the first.
 */
public class TagBase extends NamedObject {
    public final String[] names;
    public final int index;

    public TagBase(String[] names, int index) {
        this.names = names;
        this.index = (index % names.length + names.length) % names.length;
    }

    @Override
    public String getName() {
        return names[index];
    }
}
