package becker.robots;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Draws a sim: renderImage draws in a unit square, which getImage scales to the icon's share of
 * the cell and turns the way the sim faces.
 */
public abstract class Icon {
	public static Color transparent = new Color(0, 0, 0, 0);
	private final double size;

	/**
	 * @param size the share of the cell the drawing fills, 0 to 1.
	 */
	public Icon(double size) {
		// Must be above 0, because the stroke width in getImage divides by it.
		this.size = size;
	}

	/**
	 * Returns an image width by height pixels, turned so a sim facing north is drawn upright.
	 */
	public Image getImage(int width, int height, double angle) {
		BufferedImage img = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Turns about the image centre by the angle from north, so a shape drawn pointing north
		// faces the sim's way; a north-facing sim is not turned.
		g.rotate(angle - Directions.ANGLES[Directions.NORTH], width / 2.0,
				height / 2.0);
		// Centres the shrunk square: size 0.7 at 48 pixels gives a 7.2-pixel margin and a
		// 33.6-pixel square.
		g.translate(width * (1 - size) / 2, height * (1 - size) / 2);
		g.scale(size * width, size * height);
		// about one pixel wide after scaling
		g.setStroke(new BasicStroke((float) (1.0 / (size * Math.min(width,
				height)))));
		renderImage(g, width, height);
		g.dispose();
		return img;
	}

	/**
	 * Draws the icon in the unit square.
	 */
	protected abstract void renderImage(Graphics2D g, int desiredWidth,
			int desiredHeight);
}
