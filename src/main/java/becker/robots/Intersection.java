package becker.robots;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The crossing of an avenue and a street, and the things standing there.
 */
public class Intersection extends Sim {
	// Robots change it on their own threads while Swing paints.
	private final List things = new CopyOnWriteArrayList();

	Intersection(City city, int avenue, int street) {
		// Faces north so Icon turns the roads by zero.
		super(city, avenue, street, Directions.NORTH, new Roads());
	}

	/**
	 * The things standing here now, robots included.
	 */
	public Thing[] getThings() {
		// A copy taken now; changing it leaves the intersection's list unchanged.
		return (Thing[]) things.toArray(new Thing[0]);
	}

	void addThing(Thing t) {
		things.add(t);
	}

	void removeThing(Thing t) {
		// Removing a thing that is not here changes nothing.
		things.remove(t);
	}

	/**
	 * Draws the crossing roads on a plain background.
	 */
	private static class Roads extends Icon {
		Roads() {
			super(1.0);
		}

		protected void renderImage(Graphics2D g, int desiredWidth,
				int desiredHeight) {
			g.setColor(Color.white);
			g.fill(new Rectangle2D.Double(0, 0, 1, 1));
			g.setColor(Color.lightGray);
			// The roads reach the cell edges at 0.5, so they join the neighbouring cells' roads.
			g.draw(new Line2D.Double(0.5, 0, 0.5, 1));
			g.draw(new Line2D.Double(0, 0.5, 1, 0.5));
		}
	}
}
