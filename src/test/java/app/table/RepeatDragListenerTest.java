/*
 * Drives the view handler's repeat-drag listener, which starts a timer when a drag leaves the
 * canvas and, on each tick, scrolls the view and re-dispatches the pending drag. tick() fires the
 * listener directly with a chosen timestamp, and setUp() records every drag reaching the canvas in
 * `replays`, so both the scrolled view point and the replayed events can be checked. The first
 * test runs until release stops the timer; the second covers the legacy replay mode and a drag
 * back inside.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Test;

// Runs on the event thread, where the timer ticks.
public class RepeatDragListenerTest {
    DiagramView view = new DiagramView();
    JComponent canvas = view.getCanvasComponent();
    ViewHandler handler = view.viewHandler;
    List replays = new ArrayList();

    void drag(int x, int y) {
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 1, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
    }

    void tick(long when) {
        handler.repeatDragListener.actionPerformed(new ActionEvent(handler.timer, ActionEvent.ACTION_PERFORMED, null, when, 0));
    }

    MouseEvent lastReplay() {
        return (MouseEvent) replays.get(replays.size() - 1);
    }

    void setUp() {
        // A 100 by 80 canvas makes x 130 lie 30 pixels past the right edge and y 40 lie inside.
        canvas.setSize(100, 80);
        canvas.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) { replays.add(e); }
        });
    }

    @Test
    public void dragOutsideScrollsAndReplaysUntilRelease() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            setUp();
            view.setZoom(2);
            drag(130, 40);
            assertTrue(handler.timer.isRunning());
            tick(99);
            assertEquals(new Point2D.Double(5, 0), view.getViewPoint());
            // Two recorded drags: the dispatched one plus the single replay from this tick.
            assertEquals(2, replays.size());
            assertEquals(130, lastReplay().getX());
            // The replay carries the tick's timestamp, not the original drag's time of 1.
            assertEquals(99, lastReplay().getWhen());
        });
        // The timer itself ticks too.
        for (int i = 0; i < 200 && replays.size() < 3; i++) Thread.sleep(20);
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(replays.size() > 2);
            // Every replay after the first drag came from one tick of 5 units, so the x position
            // is 5 times the number of replays minus one.
            assertEquals(5.0 * (replays.size() - 1), view.getViewPoint().getX(), 0);
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 2, 0, 130, 40, 1, false));
            assertFalse(handler.timer.isRunning());
        });
    }

    @Test
    public void outsideLeftAndBelowLegacyReplayAndBackInside() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            setUp();
            // This drag is left of the canvas and below it, so scrolling goes toward negative x
            // and positive y.
            drag(-12, 86);
            ViewHandler.setLegacyMouseEvent(true);
            try {
                tick(99);
            } finally {
                // The flag is static, so it is reset in finally to keep the other test on the
                // default mode.
                ViewHandler.setLegacyMouseEvent(false);
            }
            assertEquals(new Point2D.Double(-4, 2), view.getViewPoint());
            // In legacy mode the replay does not take the tick's timestamp 99; its time is 0.
            assertEquals(0, lastReplay().getWhen());
            drag(100, 80); // on the border counts as inside
            assertFalse(handler.timer.isRunning());
            handler.repeatDragListener.pendingEvent = null;
            int count = replays.size();
            // With no pending event, a tick still scrolls by the same step to (-8, 4) but replays
            // nothing.
            tick(99);
            assertEquals(new Point2D.Double(-8, 4), view.getViewPoint());
            assertEquals(count, replays.size());
        });
    }
}
