/*
 * One segment of a path: it can append itself to a GeneralPath and copy its coordinates, plainly
 * or transformed, into double or float arrays.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * One segment of a path.
 */
abstract class Segment {

	public abstract int getType();

	public abstract void appendTo(GeneralPath path);

	public abstract int getCoords(double[] coords);

	public abstract int getCoords(float[] coords);

	abstract int getTransformedCoords(float[] coords,AffineTransform af);

	abstract int getTransformedCoords(double[] coords,AffineTransform af);
}
