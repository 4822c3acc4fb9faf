package app.table;

/**
 * An entry with its place in an EntryList.
 */
class OrderedEntry {
    int order;
}
