package app.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * The mouse handler of a view: while a drag is outside the canvas, a timer makes a
 * RepeatDragListener scroll the view and replay the drag.
 */
class ViewHandler extends MouseAdapter {
    /** Set once the MouseEvent constructor with a button argument is found missing. */
    private static boolean legacyMouseEvent;

    DiagramView view;
    final RepeatDragListener repeatDragListener;
    final Timer timer;

    ViewHandler(DiagramView view) {
        this.view = view;
        repeatDragListener = new RepeatDragListener(this);
        timer = new Timer(100, repeatDragListener);
    }

    static boolean isLegacyMouseEvent() {
        return legacyMouseEvent;
    }

    static void setLegacyMouseEvent(boolean legacy) {
        legacyMouseEvent = legacy;
    }

    public void mouseDragged(MouseEvent e) {
        JComponent canvas = view.getCanvasComponent();
        // How far the pointer is outside the canvas: negative left or above, positive right or below.
        int dx = e.getX() < 0 ? e.getX() : Math.max(0, e.getX() - canvas.getWidth());
        int dy = e.getY() < 0 ? e.getY() : Math.max(0, e.getY() - canvas.getHeight());
        if (dx != 0 || dy != 0) {
            repeatDragListener.dx = dx;
            repeatDragListener.dy = dy;
            repeatDragListener.pendingEvent = e;
            if (!timer.isRunning()) {
                timer.start();
            }
        } else {
            timer.stop();
        }
    }

    public void mouseReleased(MouseEvent e) {
        timer.stop();
    }
}
