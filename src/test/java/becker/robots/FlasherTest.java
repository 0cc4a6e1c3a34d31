/*
 * Checks that a lit flasher blinks while an unlit one stays dark, that a held flasher follows its
 * robot without standing on an intersection, and what City.save writes for each thing.
 */
package becker.robots;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

public class FlasherTest {
	/**
	 * Renders the sim's current icon at 48 by 48 pixels facing its direction and returns the ARGB
	 * pixels.
	 */
	private static int[] pixels(Sim s) {
		BufferedImage img = (BufferedImage) s.getIcon().getImage(48, 48,
				s.angle());
		return img.getRGB(0, 0, 48, 48, null, 0, 48);
	}

	@Test
	public void flasherBlinksWhileOnAndIsDarkWhenOff() throws Exception {
		City city = new City();
		Flasher dark = new Flasher(city, 0, 0);
		Flasher f = new Flasher(city, 3, 2, true);
		assertTrue(f.isOn());
		assertTrue(Arrays.asList(city.getIntersection(3, 2).getThings())
				.contains(f));
		boolean lit = false;
		// Polls every 50 ms for up to about two seconds until the lit flasher's frame differs from
		// the dark one's.
		for (int i = 0; i < 40 && !lit; i++) {
			Thread.sleep(50);
			lit = !Arrays.equals(pixels(dark), pixels(f));
		}
		assertTrue("a flasher that is on blinks", lit);
		f.turnOff();
		assertFalse(f.isOn());
		assertArrayEquals(pixels(dark), pixels(f));
	}

	@Test
	public void heldFlasherGoesWithItsRobot() {
		City city = new City();
		Robot r = new Robot(city, 1, 1, Directions.SOUTH);
		Flasher f = new Flasher(r);
		r.move();
		assertEquals(1.0, f.xPosition(), 0);
		assertEquals(2.0, f.yPosition(), 0);
		assertFalse(Arrays.asList(city.getIntersection(1, 2).getThings())
				.contains(f));
	}

	@Test
	public void saveWritesALinePerThing() {
		City city = new City();
		new Robot(city, 1, 1, Directions.EAST);
		Flasher on = new Flasher(city, 3, 2, true);
		new Flasher(city, 0, -4);
		StringWriter out = new StringWriter();
		// Saved before turnOff, so the second flasher is written as on.
		city.save(new PrintWriter(out, true));
		on.turnOff();
		assertArrayEquals(new String[] { "Robot 1 1 East",
				"Flasher 3 2 North true", "Flasher 0 -4 North false" }, out
				.toString().split("\\R"));
	}
}
