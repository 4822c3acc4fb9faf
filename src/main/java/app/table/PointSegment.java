/*
 * Holds one point and its PathIterator segment type, adding it to a GeneralPath or copying it into
 * coordinate arrays, optionally mapped by an AffineTransform.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

final class PointSegment extends Segment {

	/**
	 * Any value other than SEG_MOVETO is drawn as a line.
	 */
	byte type;
	double x, y;
	
	public int getType() {
		return type;
	}

	public void appendTo(GeneralPath path) {

		if (type==PathIterator.SEG_MOVETO) {
			path.moveTo((float)x,(float)y);
			// a move also draws a line to the same point when the flag is set
			if (!Settings.lineAfterMove) return;
		}

		path.lineTo((float)x,(float)y);

	}

	public int getCoords(double[] coords) {
		coords[0] = x;
		coords[1] = y;
		return type;
	}

	public int getCoords(float[] coords) {
		coords[0] = (float)x;
		coords[1] = (float)y;
		return type;
	}

	int getTransformedCoords(float[] coords,AffineTransform af) {
		coords[0] = (float)x;
		coords[1] = (float)y;
		// Maps one point in place; coords needs at least two slots.
		af.transform(coords,0,coords,0,1);
		return type;
	}

	int getTransformedCoords(double[] coords,AffineTransform af) {
		coords[0] = x;
		coords[1] = y;
		af.transform(coords,0,coords,0,1);
		return type;
	}
	

}
