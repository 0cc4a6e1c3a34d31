/*
 * Abstract base for light-giving things, placed on an intersection or held by a robot.
 */
package becker.robots;

/**
 * A thing that gives light.
 */
public abstract class Light extends Thing {
	public Light(City city, int avenue, int street, int direction,
			boolean flag, Icon icon) {
		super(city, avenue, street, direction, flag, icon);
	}

	public Light(Robot robot) {
		super(robot);
	}
}
