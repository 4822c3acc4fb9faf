/*
 * Paints an ArrowHead whose shape draws a bar, a clipped arrow and a marker, then checks that
 * painting uses LineStyle.PLAIN_STROKE, hands the caller's stroke, color and clip back, and leaves
 * the expected pixels.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ArrowHeadTest {
    @Test
    public void paintsWithPlainStrokeAndGivesCallerStateBack() {
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // Image pixel (x, y) is user point (x - 30, y - 15), so the clip set below covers the
        // whole 40 by 30 image.
        g.translate(30, 15);
        Stroke wide = new BasicStroke(9f);
        g.setStroke(wide);
        g.setColor(Color.RED);
        g.setClip(-30, -15, 40, 30);
        final Stroke[] used = new Stroke[1];
        new ArrowHead() {
            void paintShape(Graphics2D gfx) {
                used[0] = gfx.getStroke();
                drawBar(gfx);
                drawClipped(gfx);
                drawMarker(gfx);
            }
        }.paint(g);
        assertSame(LineStyle.PLAIN_STROKE, used[0]);
        assertSame(wide, g.getStroke());
        assertEquals(Color.RED, g.getColor());
        assertEquals(new Rectangle(-30, -15, 40, 30), g.getClipBounds());
        int red = Color.RED.getRGB();
        assertEquals(Color.WHITE.getRGB(), img.getRGB(15, 15)); // bar hidden by the marker fill
        assertEquals(red, img.getRGB(15, 22));                  // bar outside the marker
        assertEquals(red, img.getRGB(10, 15));                  // marker outline
        assertEquals(red, img.getRGB(25, 15));                  // arrow left of the origin
        // A new TYPE_INT_RGB image starts black, so 0 shows nothing was drawn at user x = 1.
        assertEquals(0, img.getRGB(31, 15) & 0xffffff);         // cut off right of it
    }
}
