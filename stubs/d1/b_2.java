package d1;

/**
 * Stand-in for the original lunar library's solar month (not served, shrunk name): b the month.
 */
public final class b_2 {
    public final int b;

    public b_2(int b) {
        this.b = b;
    }
}
