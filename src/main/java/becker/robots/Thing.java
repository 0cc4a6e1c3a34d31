package becker.robots;

/**
 * Something that stands on an intersection, or is held by a robot.
 */
public class Thing extends Sim {
	private final Robot holder;

	/**
	 * Places a thing on an intersection of the city.
	 * 
	 * @param flag kept for callers; the library does not read it.
	 */
	public Thing(City city, int avenue, int street, int direction,
			boolean flag, Icon icon) {
		super(city, avenue, street, direction, icon);
		holder = null;
		// Listed on its intersection and in the city before announcing, so observers already find
		// it there.
		city.getIntersection(avenue, street).addThing(this);
		city.addThing(this);
		announce(null);
	}

	/**
	 * Makes a thing held by a robot: it stands on no intersection and goes where the robot goes.
	 */
	public Thing(Robot robot) {
		// Joins no intersection and announces nothing. Its own 0,0 is never read because the
		// getters follow the holder, but its direction is the robot's at this moment and does not
		// follow later turns.
		super(robot.getCity(), 0, 0, robot.getDirection(), null);
		holder = robot;
		robot.getCity().addThing(this);
	}

	public double xPosition() {
		return holder == null ? super.xPosition() : holder.xPosition();
	}

	public double yPosition() {
		return holder == null ? super.yPosition() : holder.yPosition();
	}
}
