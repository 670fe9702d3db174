package u0;

import almanac.terms.TermTable;

/**
 * Stand-in for the original lunar library's 七十二候 (not served, shrunk name): index = term (冬至
 * = 0) * 3 + the five-day part; hands on to the app's TermTable.
 */
public final class a_2 {
    public final TermTable term;

    public a_2(int index) {
        this.term = new TermTable(index);
    }

    public String a() {
        return term.getName();
    }
}
