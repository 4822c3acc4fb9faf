package app.geom;

import java.awt.geom.Rectangle2D;

/** Rectangle helpers in which a negative width or height means an empty rectangle. */
public class GeomUtil
{
  /**
   * Sets dest to the union of a and b. An empty one (negative width or height) adds nothing, so
   * a zero-size rectangle still counts as a point. dest may be a or b.
   */
  public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
    if ((a.getWidth() < 0.0D) || (a.getHeight() < 0.0D)) {
      dest.setFrame(b);
      return;
    }
    if ((b.getWidth() < 0.0D) || (b.getHeight() < 0.0D)) {
      dest.setFrame(a);
      return;
    }
    double x1 = Math.min(a.getX(), b.getX());
    double y1 = Math.min(a.getY(), b.getY());
    double x2 = Math.max(a.getMaxX(), b.getMaxX());
    double y2 = Math.max(a.getMaxY(), b.getMaxY());
    dest.setFrame(x1, y1, x2 - x1, y2 - y1);
  }
}
