package app.table;

/**
 * Node realizer with its own enabled flag.
 */
class SimpleNodeRealizer extends NodeRealizer {
    final boolean enabled;

    SimpleNodeRealizer(final Vertex vertex, final boolean enabled) {
        super(vertex);
        this.enabled = enabled;
    }
}
