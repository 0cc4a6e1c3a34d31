package becker.robots;

import java.awt.Color;

/**
 * A Colored interface declares that a particular object supports being colored.
 */

public interface Colored {

	/**
	 * Current color of the colored object.
	 */
	public Color getColor();

	public void setColor(Color c);

}
