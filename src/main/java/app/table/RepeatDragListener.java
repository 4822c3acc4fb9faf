/*
 * On each action event, scrolls the handler's view by dx and dy scaled by the zoom and, if a mouse
 * event is pending, sends the canvas a synthetic drag at that event's position. dx, dy and
 * pendingEvent are set from outside this class and read afresh on every event; with no view set,
 * an event does nothing.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Shifts the view by (dx, dy) on each tick and re-dispatches the pending
 * mouse event as a drag.
 */
final class RepeatDragListener implements ActionListener {

    MouseEvent pendingEvent;
    int dx;
    int dy;

    RepeatDragListener(ViewHandler handler) {
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent e) {
        if (handler.view != null) {
            Point2D point = handler.view.getViewPoint();
            double zoom = handler.view.getZoom();
            // Dividing by zoom times three scrolls less at higher zoom; for example, dx = 6 at
            // zoom 2 moves the view point by 6 / (2 × 3) = 1.
            handler.view.setViewPoint(point.getX() + dx / (zoom * 3), point.getY() + dy / (zoom * 3));
            handler.view.updateView();
            MouseEvent pendingEvent = this.pendingEvent;
            if (pendingEvent != null) {
                MouseEvent me = null;
                // The legacy flag is shared through ViewHandler: once a LinkageError sets it,
                // every later event uses the older constructor, which carries no button and a time
                // of zero.
                if (!ViewHandler.isLegacyMouseEvent())
                    try {
                        me = new MouseEvent(handler.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, e.getWhen(), pendingEvent.getModifiers(), pendingEvent.getX(), pendingEvent.getY(), pendingEvent.getClickCount(), pendingEvent.isPopupTrigger(), pendingEvent.getButton());
                    } catch (LinkageError _ex) {
                        // The constructor with a button argument is missing; use the older one from now on
                        ViewHandler.setLegacyMouseEvent(true);
                    }
                if (ViewHandler.isLegacyMouseEvent())
                    me = new MouseEvent(handler.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, 0, pendingEvent.getModifiers(), pendingEvent.getX(), pendingEvent.getY(), pendingEvent.getClickCount(), pendingEvent.isPopupTrigger());
                handler.view.getCanvasComponent().dispatchEvent(me);
            }
        }
    }

    private final ViewHandler handler;
}
