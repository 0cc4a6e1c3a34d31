/*
 * Builds a city's display by wiring one view port to the city, a zoom slider and two scroll bars.
 */
package becker.robots;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Shows a city: a view port with scroll bars and a zoom slider.
 */
public class CityView extends JPanel {
	public CityView(City city) {
		super(new BorderLayout());
		CityViewPort port = new CityViewPort(city, new Rectangle(0, 0, 10, 10));
		// Registered on the city so changes announced by sims reach the port.
		city.addObserver(port);
		ZoomSlider zoom = new ZoomSlider(port.getSimSize());
		zoom.addObserver(port);
		add(port, BorderLayout.CENTER);
		add(new CityViewScrollBar(port, JScrollBar.VERTICAL), BorderLayout.EAST);
		add(new CityViewScrollBar(port, JScrollBar.HORIZONTAL),
				BorderLayout.SOUTH);
		add(zoom, BorderLayout.WEST);
	}
}
