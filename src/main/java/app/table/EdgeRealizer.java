package app.table;

/**
 * Realizer of the edge between two vertices.
 */
class EdgeRealizer extends Realizer {
    final Vertex source;
    final Vertex target;

    EdgeRealizer(final Vertex source, final Vertex target) {
        this.source = source;
        this.target = target;
    }
}
