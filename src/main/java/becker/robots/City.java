package becker.robots;

import becker.util.IObserver;

import java.awt.Point;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A city of avenues and streets, the things in it and the observers told of their changes.
 * Robots move on program threads while Swing paints, so its collections are safe for that.
 */
public class City {
	private final Map intersections = new ConcurrentHashMap();
	private final List things = new CopyOnWriteArrayList();
	private final List observers = new CopyOnWriteArrayList();

	public City() {
	}

	/**
	 * The intersection of an avenue and a street, made on first request.
	 */
	public Intersection getIntersection(int avenue, int street) {
		// computeIfAbsent is atomic here, so robot threads racing for one point still share a
		// single Intersection.
		return (Intersection) intersections.computeIfAbsent(new Point(avenue,
				street), p -> new Intersection(this, avenue, street));
	}

	/**
	 * Called with each key typed in a view of this city, on a thread of its own. Does nothing;
	 * a program overrides it to run its robot commands.
	 */
	public void keyTyped(char key) {
	}

	public void addObserver(IObserver o) {
		observers.add(o);
	}

	/**
	 * Runs on the caller's thread, often a robot's. The list is iterated as a snapshot, so an
	 * observer added meanwhile is not told this time.
	 */
	void updateAllObservers(Object observed, Object notifDetail) {
		for (Object o : observers)
			((IObserver) o).update(observed, notifDetail);
	}

	void addThing(Thing t) {
		things.add(t);
	}

	/**
	 * Writes one line per thing in the city, robots included.
	 */
	public void save(PrintWriter out) {
		// Lines come in the order things were made, held things included; Thing.save ends no line,
		// hence println.
		for (Object o : things) {
			Thing t = (Thing) o;
			t.save(t.getClass().getSimpleName(), out);
			out.println();
		}
	}
}
