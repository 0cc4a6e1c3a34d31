package becker.robots;

import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.Timer;

/**
 * Shows one of several images, stepping to the next every interval while started.
 */
public class AnimatedIcon extends Icon {
	private final Sim sim;
	private final Icon[] images;
	/**
	 * volatile because setCurrentImage may be called off the Swing thread that runs the timer.
	 */
	private volatile int current;
	private final Timer timer;

	/**
	 * images must not be empty, since each timer step takes a remainder by its length. Nothing
	 * changes until start() is called.
	 */
	public AnimatedIcon(Sim sim, Icon[] images, int msInterval) {
		super(1.0);
		this.sim = sim;
		this.images = images;
		timer = new Timer(msInterval, e -> setCurrentImage((current + 1)
				% images.length));
	}

	public Image getImage(int width, int height, double angle) {
		return images[current].getImage(width, height, angle);
	}

	protected void renderImage(Graphics2D g, int desiredWidth,
			int desiredHeight) {
		images[current].renderImage(g, desiredWidth, desiredHeight);
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	/**
	 * Shows image i now and announces the sim so the view repaints it.
	 */
	public void setCurrentImage(int i) {
		// i is not checked; it must be a valid index into images.
		current = i;
		sim.announce(null);
	}
}
