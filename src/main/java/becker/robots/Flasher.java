package becker.robots;

import java.io.PrintWriter;

/**
 * Represents the state of a flasher.
 */
public class Flasher extends Light {
	private boolean on;

	public Flasher(City c, int a, int s) {
		this(c, a, s, false);
	}

	public Flasher(City c, int a, int s, boolean initiallyOn) {
		// Placed facing north.
		super(c, a, s, Directions.NORTH, true, null);
		// Each flasher gets a random interval between 500 and 799 ms so flashers in one city blink
		// out of step.
		setIcon(new FlasherIcon(this, 0.33 * 2,
				(int) (Math.random() * 300.0) + 500));
		if (initiallyOn)
			turnOn();
	}

	/**
	 * Creates a thing directly associated with a Robot.
	 * 
	 * @param robot the robot to associate this thing to.
	 */
	public Flasher(Robot robot) {
		super(robot);
		setIcon(new FlasherIcon(this, 0.33 * 2,
				(int) (Math.random() * 300.0) + 500));
	}

	/**
	 * The icon animates; the on flag only records state for isOn and save.
	 */
	public void turnOn() {
		((FlasherIcon) getIcon()).start();
		on = true;
	}

	public void turnOff() {
		((FlasherIcon) getIcon()).stop();
		on = false;
	}

	public boolean isOn() {
		return on;
	}

	protected void save(String type, PrintWriter outFile) {
		super.save(type, outFile);
		// The on state is appended after the fields written by Light so a loaded city can restore
		// it.
		outFile.print(" " + isOn());
	}
}
