/*
 * Exercises the view port that draws a city: painting intersections and things, a robot's move and
 * turn announcements, typed keys reaching the city on another thread, focus borders and printing.
 */
package becker.robots;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.border.LineBorder;

import org.junit.Test;

public class CityViewPortTest {
	private static CityViewPort port(City city) {
		CityViewPort port = new CityViewPort(city, new Rectangle(0, 0, 10, 10));
		city.addObserver(port);
		// Four by three cells, with 48 pixels per cell as the pixel checks below assume.
		port.setSize(4 * 48, 3 * 48);
		return port;
	}

	@Test
	public void paintsIntersectionsAndTheThingsOnThem() {
		City city = new City();
		new Robot(city, 1, 1, Directions.EAST);
		new Flasher(city, 2, 1);
		BufferedImage img = new BufferedImage(4 * 48, 3 * 48,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setClip(0, 0, img.getWidth(), img.getHeight());
		port(city).paintComponent(g);
		// Pixel (2,2) lies in the white background of intersection 0,0, away from the grey roads
		// drawn through cell centres.
		assertEquals(Color.white.getRGB(), img.getRGB(2, 2));
		// Centre of avenue 1, street 1: 48 + 24 pixels on each axis lands inside the robot's red
		// body.
		assertEquals(Color.red.getRGB(), img.getRGB(48 + 24, 48 + 24));
		// the flasher's grey base, near the bottom of its cell
		assertEquals(new Color(125, 125, 125).getRGB(), img.getRGB(2 * 48 + 24,
				48 + 36));
	}

	@Test
	public void robotMovesAndTurnsAnnouncingEachStep() {
		City city = new City();
		port(city);
		List details = new ArrayList();
		city.addObserver((observed, detail) -> details.add(detail));
		Robot r = new Robot(city, 1, 1, Directions.EAST);
		// Constructing the robot already announced once; clearing keeps only the move's details.
		details.clear();
		r.move();
		assertEquals(2.0, r.xPosition(), 0);
		assertEquals(1.0, r.yPosition(), 0);
		assertTrue(Arrays.asList(city.getIntersection(2, 1).getThings())
				.contains(r));
		assertEquals(0, city.getIntersection(1, 1).getThings().length);
		assertSame(Robot.BEGIN_MOVE, details.get(0));
		// The move ends by announcing END_MOVE then null, so those are the last two details.
		assertSame(Robot.END_MOVE, details.get(details.size() - 2));
		assertNull(details.get(details.size() - 1));
		// Index 2 is the position after the first of four steps, announced after the position it
		// left: x is 1.25, between avenues.
		Point2D.Double part = (Point2D.Double) details.get(2);
		assertTrue(part.x > 1 && part.x < 2 && part.y == 1);

		String turns = "";
		// Four left turns from east pass north, west, south and back to east; each announces
		// TURNING.
		for (int i = 0; i < 4; i++) {
			r.turnLeft();
			assertSame(Robot.TURNING, details.get(details.size() - 1));
			turns += Directions.directionName(r.angle()) + " ";
		}
		assertEquals("North West South East ", turns);
	}

	@Test
	public void typedKeyReachesCityOnItsOwnThreadAndFocusShowsBorder()
			throws Exception {
		BlockingQueue typed = new ArrayBlockingQueue(2);
		// The override records the key and the thread that delivered it, so the test can tell it
		// was not the caller's thread.
		City city = new City() {
			public void keyTyped(char key) {
				typed.add(key);
				typed.add(Thread.currentThread());
			}
		};
		CityViewPort port = port(city);
		port.getKeyListeners()[0].keyTyped(new KeyEvent(port,
				KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'm'));
		assertEquals('m', typed.poll(2, TimeUnit.SECONDS));
		assertNotSame(Thread.currentThread(), typed.poll(2, TimeUnit.SECONDS));

		for (FocusListener l : port.getFocusListeners())
			l.focusGained(new FocusEvent(port, FocusEvent.FOCUS_GAINED));
		assertTrue(port.getBorder() instanceof LineBorder);
		for (FocusListener l : port.getFocusListeners())
			l.focusLost(new FocusEvent(port, FocusEvent.FOCUS_LOST));
		assertFalse(port.getBorder() instanceof LineBorder);
	}

	@Test
	public void printsOnePage() {
		CityViewPort port = port(new City());
		BufferedImage img = new BufferedImage(400, 400,
				BufferedImage.TYPE_INT_ARGB);
		PageFormat pf = new PageFormat();
		// Page 0 paints the city inside the imageable area; page 1 is reported as missing.
		assertEquals(Printable.PAGE_EXISTS, port.print(img.createGraphics(),
				pf, 0));
		assertEquals(Color.white.getRGB(), img.getRGB(
				(int) pf.getImageableX() + 2, (int) pf.getImageableY() + 2));
		assertEquals(Printable.NO_SUCH_PAGE, port.print(img.createGraphics(),
				pf, 1));
	}
}
