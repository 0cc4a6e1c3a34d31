/*
 * Checks how the parts of a city view stay in step: scroll bars and the port's origin follow each
 * other, and the zoom slider sets the port's cell size and the bars' visible amounts.
 */
package becker.robots;

import static org.junit.Assert.*;

import java.awt.Component;

import javax.swing.JScrollBar;

import org.junit.Before;
import org.junit.Test;

public class CityViewTest {
	private CityViewPort port;
	private CityViewScrollBar vertical, horizontal;
	private ZoomSlider zoom;

	@Before
	public void showCity() {
		CityView view = new CityView(new City());
		view.setSize(500, 400);
		view.doLayout();
		// Finds each part by type; the two scroll bars are told apart by orientation.
		for (Component c : view.getComponents()) {
			if (c instanceof CityViewPort)
				port = (CityViewPort) c;
			else if (c instanceof ZoomSlider)
				zoom = (ZoomSlider) c;
			else if (((JScrollBar) c).getOrientation() == JScrollBar.VERTICAL)
				vertical = (CityViewScrollBar) c;
			else
				horizontal = (CityViewScrollBar) c;
		}
		// Resets the origin so each test starts at avenue 0, street 0.
		port.setOrigin(0, 0);
	}

	@Test
	public void scrollBarsAndOriginFollowEachOther() {
		horizontal.setValue(3);
		vertical.setValue(2);
		assertEquals(3, port.getLeftAvenue());
		assertEquals(2, port.getTopStreet());

		// beyond the bars' range: they widen to the grown roads rather than pull the origin back
		port.setOrigin(20, -5);
		assertEquals(20, horizontal.getValue());
		assertEquals(-5, vertical.getValue());
		assertEquals(20, port.getLeftAvenue());
		assertEquals(-5, port.getTopStreet());
	}

	@Test
	public void zoomSetsCellSizeAndScrollBarsFollow() {
		assertEquals(48, zoom.getValue());
		zoom.setValue(24);
		assertEquals(24, port.getSimSize());
		// At 24 pixels per cell, the visible amount is the port's size in whole cells.
		assertEquals(port.getWidth() / 24, horizontal.getVisibleAmount());
		assertEquals(port.getHeight() / 24, vertical.getVisibleAmount());
	}
}
