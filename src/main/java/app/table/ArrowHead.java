package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

/**
 * Base class for arrow heads. Subclasses paint their shape in
 * {@link #paintShape(Graphics2D)} using the helper drawing methods.
 */
abstract class ArrowHead implements Drawable
{
  /**
   * Circle of diameter 10 centred at (-15, 0), on the line drawn by drawBar.
   */
  private final Ellipse2D marker = new Ellipse2D.Double(-20d, -5d, 10d, 10d);
  
  ////////////////////////////////////////////////////////////////////////////// 
  // implementation
  ////////////////////////////////////////////////////////////////////////////// 

  public Rectangle getBounds()
  {
    return null;
  }

  public void paint(final Graphics2D gfx)
  {
    final Stroke oldStroke = gfx.getStroke();
    // Shapes always use the plain stroke, whatever stroke the caller set. The caller's stroke is
    // restored afterwards.
    gfx.setStroke(LineStyle.PLAIN_STROKE);
    paintShape(gfx);
    gfx.setStroke(oldStroke);
  }

  void paintShape(final Graphics2D gfx)
  {
    // empty
  }

  void drawBar(Graphics2D gfx)
  {
    gfx.drawLine(-15, -8, -15, 8);
  }

  void drawArrowHead(Graphics2D gfx)
  {
    gfx.drawLine(-10, 0, 2, 8);
    gfx.drawLine(-10, 0, 2, 0);
    gfx.drawLine(-10, 0, 2, -8);
  }

  void drawStem(Graphics2D gfx)
  {
    gfx.drawLine(-6, -8, -6, 8);
  }

  void drawBase(Graphics2D gfx)
  {
    gfx.drawLine(-10, -8, -10, 8);
  }

  // draws the arrow head clipped to the area left of the origin
  void drawClipped(Graphics2D gfx)
  {
    final Shape oldClip = gfx.getClip();
    // Keeps x from -12 to 0 and y from -10 to 10, cutting off the arrow lines that reach x = 2.
    gfx.clipRect(-12, -10, 12, 20);
    drawArrowHead(gfx);
    // Restores the caller's clip so later painting is not cut off.
    gfx.setClip(oldClip);
  }

  // draws the marker circle filled with white
  void drawMarker(Graphics2D gfx)
  {
    final Color oldColor = gfx.getColor();
    // Filled white first so the circle hides lines beneath it, then outlined in the caller's
    // colour.
    gfx.setColor(Color.WHITE);
    gfx.fill(marker);
    gfx.setColor(oldColor);
    gfx.draw(marker);
  }
}
