package becker.robots;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * A robot that moves from intersection to intersection and turns.
 */
public class Robot extends Thing {
	/**
	 * Announced as a move begins.
	 */
	public static final Object BEGIN_MOVE = new Object();
	/**
	 * Announced once the robot stands on its new intersection.
	 */
	public static final Object END_MOVE = new Object();
	/**
	 * Announced when the robot turns.
	 */
	public static final Object TURNING = new Object();

	private static final int STEPS = 4;
	private static final int PAUSE_MS = 40;

	public Robot(City city, int avenue, int street, int direction) {
		super(city, avenue, street, direction, false, new Body());
	}

	/**
	 * Moves one intersection forward, drawn part way at each step.
	 */
	public void move() {
		int d = getDirection();
		// Truncates, so the robot must stand on a whole intersection when this is called.
		int a = (int) xPosition(), s = (int) yPosition();
		int toA = a + Directions.X_OFFSETS[d], toS = s + Directions.Y_OFFSETS[d];
		announce(BEGIN_MOVE);
		// Four quarter steps: going east from avenue 1 the robot passes 1.25, 1.5, 1.75 and 2.0,
		// about 160 ms in all.
		for (int i = 1; i <= STEPS; i++) {
			Point2D.Double left = new Point2D.Double(xPosition(), yPosition());
			setPosition(a + (toA - a) * (double) i / STEPS, s + (toS - s)
					* (double) i / STEPS);
			// The point left is announced before the point reached, at every step.
			announce(left);
			announce(new Point2D.Double(xPosition(), yPosition()));
			try {
				Thread.sleep(PAUSE_MS);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and carries on. With the flag set, later sleeps
				// throw at once, so the rest of the move runs without pauses.
				Thread.currentThread().interrupt();
			}
		}
		// The robot stays listed on its old intersection until the last step is drawn.
		getCity().getIntersection(a, s).removeThing(this);
		getCity().getIntersection(toA, toS).addThing(this);
		announce(END_MOVE);
		announce(null);
	}

	/**
	 * Turns a quarter turn to the left: east, north, west, south.
	 */
	public void turnLeft() {
		// Adding 6 subtracts 2 modulo 8 without a negative result; for example, 1 gives 7.
		setDirection((getDirection() + 6) % 8);
		announce(TURNING);
	}

	/**
	 * A plain robot shape pointing north, turned by Icon the way the robot faces.
	 */
	private static class Body extends Icon {
		Body() {
			super(0.7);
		}

		protected void renderImage(Graphics2D g, int desiredWidth,
				int desiredHeight) {
			GeneralPath body = new GeneralPath();
			// The nose is at the top, so the shape points north as Icon expects.
			body.moveTo(0.5f, 0.0f);
			body.lineTo(0.9f, 0.4f);
			body.lineTo(0.9f, 1.0f);
			body.lineTo(0.1f, 1.0f);
			body.lineTo(0.1f, 0.4f);
			body.closePath();
			g.setColor(Color.red);
			g.fill(body);
			g.setColor(Color.black);
			g.draw(body);
		}
	}
}
