package app.table;

import a.util.Comparisons;

import java.util.Comparator;

class NodeOrderComparator implements Comparator {
    private final EntryList owner;

    NodeOrderComparator(final EntryList owner) {
        this.owner = owner;
    }

    public int compare(final Object key1, final Object key2) {
        final OrderedEntry l1 = (OrderedEntry) key1;
        final OrderedEntry l2 = (OrderedEntry) key2;

        // Only the order fields are compared, so entries with equal order compare as equal.
        // Arguments that are not OrderedEntry throw ClassCastException.
        return Comparisons.compare(l1.order, l2.order);
    }
}
