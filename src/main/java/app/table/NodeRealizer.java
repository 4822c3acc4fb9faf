package app.table;

/**
 * Realizer of a vertex.
 */
class NodeRealizer extends Realizer {
    final Vertex vertex;

    NodeRealizer(final Vertex vertex) {
        this.vertex = vertex;
    }
}
