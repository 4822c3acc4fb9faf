package app.table;

import a.graph.Node;

/**
 * This class provides movement for PositionedItem
 *
 * @see PositionedItem
 */
public final class TargetMover extends MoveTarget {

    private PositionedItem target;

    public TargetMover(PositionedItem target, Node node, byte routingMode) {
        super(node, routingMode);
        // The target is stored as given, and every moveTo call writes to it.
        this.target = target;
    }

    /**
     * Returns target of this move target
     */
    public PositionedItem getTarget() {
        return target;
    }

    /**
     * Move the target to the given coordinates, as adjusted by adjustX and adjustY
     */
    public void moveTo(double x, double y) {
        // Both coordinates pass through the adjustX and adjustY inherited from MoveTarget before
        // they reach the target.
        target.setPosition(adjustX(x), adjustY(y));
    }
}
