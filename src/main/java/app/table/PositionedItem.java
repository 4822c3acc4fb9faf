package app.table;

/**
 * An item that can be placed at given coordinates.
 */
public interface PositionedItem {
    void setPosition(double x, double y);
}
