package lunar;

import almanac.terms.TermTable;

/**
 * Stand-in for the original lunar library's 七十二候 (not served): index = term (冬至
 * = 0) * 3 + the five-day part; hands on to the app's TermTable.
 */
public final class Phenology {
    public final TermTable term;

    public Phenology(int index) {
        this.term = new TermTable(index);
    }

    public String getName() {
        return term.getName();
    }
}
