/*
 * Links a scroll bar to a CityViewPort both ways: moving the bar shifts the view's origin along
 * one axis, and each change notice from the view resets the bar's value, extent and range.
 */
package becker.robots;

import becker.util.IObserver;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

class CityViewScrollBar extends JScrollBar implements IObserver,
		AdjustmentListener {
	private CityViewPort model;

	CityViewScrollBar(CityViewPort cvp, int orientation) {

		super(orientation);
		model = cvp;
		this.setBlockIncrement(4);
		// addObserver calls update at once, so the bar takes the view's current range before any
		// adjustment arrives.
		model.addObserver(this);
		addAdjustmentListener(this);
	}

	public void update(Object observed, Object notifDetail) {
		if (observed == model) {
			if (getOrientation() == JScrollBar.VERTICAL)
				model.adjustVertSlider(this);
			else
				model.adjustHorzSlider(this);
		}
	}

	public void adjustmentValueChanged(AdjustmentEvent ae) {
		if (getOrientation() == JScrollBar.VERTICAL) {
			model.setOrigin(model.getLeftAvenue(), getValue());
		} else {
			model.setOrigin(getValue(), model.getTopStreet());
		}
	}

}
