package app.table;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view of a diagram: a canvas showing the world from a view point (its top-left corner) at a
 * zoom. Its ViewHandler scrolls it while a drag is outside the canvas.
 */
public class DiagramView {
    private final JComponent canvas = new JPanel();
    private double viewX;
    private double viewY;
    private double zoom = 1;
    final ViewHandler viewHandler;

    public DiagramView() {
        viewHandler = new ViewHandler(this);
        canvas.addMouseListener(viewHandler);
        canvas.addMouseMotionListener(viewHandler);
    }

    public JComponent getCanvasComponent() {
        return canvas;
    }

    /** The world point shown at the canvas's top-left corner. */
    public Point2D getViewPoint() {
        return new Point2D.Double(viewX, viewY);
    }

    public void setViewPoint(double x, double y) {
        viewX = x;
        viewY = y;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /** Repaints the canvas. */
    public void updateView() {
        canvas.repaint();
    }
}
