package becker.robots;

import java.awt.Color;

/**
 * Declares that the object supports being colored.
 */
public interface ColoredIcon {
	/**
	 * Sets the color used to draw the icon.
	 */
	public void setColor(Color c);

	public Color getColor();
}
