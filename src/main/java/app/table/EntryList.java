package app.table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A list of OrderedEntry objects kept sorted by their order.
 */
class EntryList {
    private final List entries = new ArrayList();
    private final Comparator comparator = new NodeOrderComparator(this);

    /**
     * Inserts the entry after every entry that does not come after it.
     */
    void add(OrderedEntry entry) {
        int i = entries.size();
        while (i > 0 && comparator.compare(entries.get(i - 1), entry) > 0) {
            i--;
        }
        entries.add(i, entry);
    }

    OrderedEntry get(int index) {
        return (OrderedEntry) entries.get(index);
    }

    int size() {
        return entries.size();
    }
}
