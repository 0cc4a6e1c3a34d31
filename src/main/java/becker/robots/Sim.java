package becker.robots;

import java.io.PrintWriter;

/**
 * All that stands in a city and is drawn: a position in avenues and streets, a direction and an
 * icon. Changes are announced to the city's observers.
 */
public abstract class Sim {
	private final City city;
	// Written by program threads while Swing paints.
	private volatile double avenue, street;
	private volatile int direction;
	private volatile Icon icon;

	Sim(City city, double avenue, double street, int direction, Icon icon) {
		this.city = city;
		this.avenue = avenue;
		this.street = street;
		this.direction = direction;
		this.icon = icon;
	}

	/**
	 * The avenue, fractional while moving between intersections.
	 */
	public double xPosition() {
		return avenue;
	}

	/**
	 * The street, fractional while moving between intersections.
	 */
	public double yPosition() {
		return street;
	}

	/**
	 * The angle of the direction faced, in radians (see Directions.ANGLES).
	 */
	public double angle() {
		// direction must be a valid index into Directions.ANGLES.
		return Directions.ANGLES[direction];
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
		announce(null);
	}

	City getCity() {
		return city;
	}

	int getDirection() {
		return direction;
	}

	/**
	 * Neither this nor setPosition announces; callers do so themselves, as turnLeft and move do.
	 */
	void setDirection(int direction) {
		this.direction = direction;
	}

	void setPosition(double avenue, double street) {
		this.avenue = avenue;
		this.street = street;
	}

	/**
	 * Tells the city's observers that this sim changed.
	 */
	void announce(Object notifDetail) {
		// Runs every observer on the calling thread before returning.
		city.updateAllObservers(this, notifDetail);
	}

	/**
	 * Writes the type, avenue, street and direction name on one line, with no line end.
	 */
	protected void save(String type, PrintWriter out) {
		// Rounds, so a sim caught mid-move writes its nearest intersection: 1.75 becomes 2, and
		// -4.0 stays -4.
		out.print(type + " " + Math.round(xPosition()) + " "
				+ Math.round(yPosition()) + " "
				+ Directions.directionName(angle()));
	}
}
