package becker.robots;

import becker.util.IObserver;

import java.util.ArrayList;

import javax.swing.JSlider;

/**
 * Sets the pixels per intersection of a view; tells its observers whenever its value changes.
 */
class ZoomSlider extends JSlider {
	private ArrayList observers = new ArrayList();

	ZoomSlider(int simSize) {
		// Vertical, 8 to 128 pixels; simSize must lie in that range.
		super(JSlider.VERTICAL, 8, 128, simSize);
		// Fires on every value change, dragging included; observers read the value from the
		// slider.
		addChangeListener(e -> {
			for (Object o : observers)
				((IObserver) o).update(this, null);
		});
	}

	void addObserver(IObserver o) {
		observers.add(o);
	}
}
