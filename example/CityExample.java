import becker.robots.City;
import becker.robots.CityView;
import becker.robots.Directions;
import becker.robots.Flasher;
import becker.robots.Robot;

import javax.swing.JFrame;

/**
 * Shows a city with a robot and two flashers. Click the view, then type m to move the robot,
 * l to turn it left and f to turn the first flasher on or off.
 */
public class CityExample {
	/**
	 * A city whose typed keys drive its robot.
	 */
	static class KeyCity extends City {
		Robot robot;
		Flasher flasher;

		/**
		 * Runs on a thread of its own, so the robot's paused move does not hold up painting. A
		 * typed f turns the flasher off if on, otherwise on; other keys do nothing.
		 */
		public void keyTyped(char key) {
			if (key == 'm')
				robot.move();
			else if (key == 'l')
				robot.turnLeft();
			else if (key == 'f' && flasher.isOn())
				flasher.turnOff();
			else if (key == 'f')
				flasher.turnOn();
		}
	}

	public static void main(String[] args) {
		KeyCity city = new KeyCity();
		city.robot = new Robot(city, 1, 2, Directions.EAST);
		city.flasher = new Flasher(city, 4, 2, true);
		// Kept only by the city, so f never reaches this flasher.
		new Flasher(city, 2, 4, false);

		JFrame frame = new JFrame("City");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new CityView(city));
		frame.setSize(500, 400);
		frame.setVisible(true);

		// Runs on the main thread after the frame shows, so both moves are seen; the robot ends at
		// avenue 3, street 2.
		for (int i = 0; i < 2; i++)
			city.robot.move();
	}
}
