package becker.robots;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

/**
 * Animated icon that alternates two images: an unlit lens with colored rays, and a lit lens with
 * rays in the light color.
 */
public class FlasherIcon extends AnimatedIcon {
	private final static Color DEFAULT_OFF_COLOR = new Color(184, 134, 11);
	private final static Color DEFAULT_ON_COLOR = new Color(218, 165, 32);
	private final static Color DEFAULT_BASE_COLOR = new Color(125, 125, 125);
	private final static int DEFAULT_FLASH_RATE = 1000;
	private final static double DEFAULT_SIZE = 0.5;

	public FlasherIcon(Sim sim, Color baseColor, Color lightColor,
			Color rayColor, double size, int ms_interval) {
		// Image 0 is unlit with transparent rays, image 1 is lit; stop relies on this order.
		super(sim, new Icon[] {
				new Flasher(baseColor, rayColor, Icon.transparent, size),
				new Flasher(baseColor, lightColor, lightColor, size) },
				ms_interval);
	}

	public FlasherIcon(Sim sim, double size) {
		// The off color is passed as the ray color of the unlit image.
		this(sim, DEFAULT_BASE_COLOR, DEFAULT_ON_COLOR, DEFAULT_OFF_COLOR, size,
				DEFAULT_FLASH_RATE);
	}

	public FlasherIcon(Sim sim, double size, int ms_interval) {
		this(sim, DEFAULT_BASE_COLOR, DEFAULT_ON_COLOR, DEFAULT_OFF_COLOR, size,
				ms_interval);
	}

	public FlasherIcon(Sim sim) {
		this(sim, DEFAULT_BASE_COLOR, DEFAULT_ON_COLOR, DEFAULT_OFF_COLOR,
				DEFAULT_SIZE, DEFAULT_FLASH_RATE);
	}

	public void stop() {
		// Light out when going away
		super.stop();
		// Showing image 0 leaves a stopped flasher drawn dark rather than frozen on the lit frame.
		super.setCurrentImage(0);
	}

	private static class Flasher extends Icon {
		private Color baseColor, lightColor, rayColor;

		/**
		 * Creates a new Flasher object
		 * 
		 * @param baseColor
		 * @param lightColor
		 * @param rayColor
		 * @param size
		 */
		public Flasher(Color baseColor, Color lightColor, Color rayColor,
				double size) {
			super(size);
			this.baseColor = baseColor;
			this.lightColor = lightColor;
			this.rayColor = rayColor;
		}

		/**
		 * Draws the flasher: a base, a round lens and rays around the lens.
		 * 
		 * @param g the Graphics2D context to draw this.
		 * @param desiredWidth the width being requested to create
		 * @param desiredHeight the height being requested to create.
		 */
		protected void renderImage(Graphics2D g, int desiredWidth,
				int desiredHeight) {
			// First, draw the base.
			GeneralPath flasher = new GeneralPath();
			// Coordinates are in a unit square, scaled to the requested size by the Icon base
			// class.
			flasher.moveTo(0.1f, 1.0f);
			flasher.lineTo(0.2f, 0.8f);
			flasher.lineTo(0.4f, 0.8f);
			flasher.lineTo(0.4f, 0.7f);
			flasher.lineTo(0.6f, 0.7f);
			flasher.lineTo(0.6f, 0.8f);
			flasher.lineTo(0.8f, 0.8f);
			flasher.lineTo(0.9f, 1.0f);
			flasher.closePath();
			g.setColor(baseColor);
			g.fill(flasher);
			// Then add the lens...
			g.setColor(lightColor);
			g.fill(new Ellipse2D.Double(0.3, 0.3, 0.4, 0.4));
			// Then add the rays radiating from the lens.
			g.setColor(rayColor);
			Line2D.Double line = new Line2D.Double();
			double step = Math.PI / 8.0, radius = 0.5;
			// Sixteen rays, pi/8 apart, each from radius 0.25 to 0.5 around the centre.
			for (double theta = 0.0; theta < Math.PI * 2.0; theta += step) {
				line.setLine(0.5 + Math.cos(theta) * radius / 2.0, 0.5
						+ Math.sin(theta) * radius / 2.0, 0.5 + Math.cos(theta)
						* radius, 0.5 + Math.sin(theta) * radius);
				g.draw(line);
			}
		}
	} // End Flasher class

}
