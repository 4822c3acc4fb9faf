package app.table;

import a.graph.Node;

/**
 * Something that can be moved to given coordinates, made for a node and a routing mode.
 */
public abstract class MoveTarget {

    final Node node;
    final byte routingMode;

    public MoveTarget(Node node, byte routingMode) {
        this.node = node;
        this.routingMode = routingMode;
    }

    /**
     * Returns the x coordinate as given.
     */
    protected double adjustX(double x) {
        return x;
    }

    /**
     * Returns the y coordinate as given.
     */
    protected double adjustY(double y) {
        return y;
    }

    public abstract void moveTo(double x, double y);
}
