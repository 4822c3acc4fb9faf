package app.table;

/**
 * Base of the factories that make the realizers for vertices, edges and labels.
 */
abstract class RealizerFactory {
    RealizerFactory(final Object context) {
        // the given factories all pass null; nothing here reads it
    }

    abstract Realizer createNode(Vertex n);

    abstract Realizer createEdge(Vertex s, Vertex t);

    abstract Realizer createLabel(Settings s);

    abstract Realizer getPolicy();
}
