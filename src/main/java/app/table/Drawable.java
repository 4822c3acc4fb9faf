package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself onto a graphics context.
 */
interface Drawable
{
  Rectangle getBounds();

  void paint(Graphics2D gfx);
}
