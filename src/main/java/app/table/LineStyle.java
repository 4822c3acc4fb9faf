package app.table;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Line styles shared by the view pieces.
 */
class LineStyle
{
  /**
   * A solid stroke one pixel wide.
   */
  static final Stroke PLAIN_STROKE = new BasicStroke(1f);
}
