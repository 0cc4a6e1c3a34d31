package becker.robots;

import java.awt.Color;
import java.awt.geom.GeneralPath;

/**
 * One piece of a drawing: an offset, a rotation, a drift per step and a color.
 */
class Fragment {
	GeneralPath clip = new GeneralPath();
	double offsetX, offsetY, deltaX, deltaY, rotate;
	Color color;

	/**
	 * Creates a new Fragment object
	 * 
	 * @param x Starting X offset
	 * @param y Starting Y offset
	 * @param rotate Rotation
	 * @param deltaX Change in X
	 * @param deltaY Change in Y
	 * @param color
	 */
	Fragment(double x, double y, double rotate, double deltaX, double deltaY,
			Color color) {
		offsetX = x;
		offsetY = y;
		// The change per step, kept apart from the starting offset.
		this.deltaX = deltaX;
		this.deltaY = deltaY;
		this.rotate = rotate;
		this.color = color;
	}
}
