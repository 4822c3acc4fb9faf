/*
 * Orders OrderedEntry objects by their order field through Comparisons.compare; arguments of any
 * other type fail the casts with ClassCastException.
 */
package app.table;

import a.util.Comparisons;

import java.util.Comparator;

class NodeOrderComparator implements Comparator {
    private final EntryList owner;

    NodeOrderComparator(final EntryList owner) {
        this.owner = owner;
    }

    public int compare(final Object key1, final Object key2) {
        final OrderedEntry entry1 = (OrderedEntry) key1;
        final OrderedEntry entry2 = (OrderedEntry) key2;

        return Comparisons.compare(entry1.order, entry2.order);
    }
}
