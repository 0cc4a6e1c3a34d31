package becker.robots;

import becker.util.Test;

import java.awt.Rectangle;

/**
 * Maintains a record of clipping rectangles for repainting. Similar to the
 * functions provided in Component, but does not assume you have a unique clip
 * rectangle.
 */
class ClipList {
	/**
	 * Growable array of dirty rectangles; starts at ten and doubles when full.
	 */
	private Rectangle[] list;
	private int size;
	private Rectangle clipUnion;

	ClipList() {
		list = new Rectangle[10];
		size = 0;
		clipUnion = null;
	}

	/**
	 * Add a rectangle to the clip list
	 * 
	 * @param r
	 *            a rectangle which needs repainting.
	 */
	synchronized void add(Rectangle r) {
		if (r == null)
			throw new Error("ClipList.add: r = null");
		if (size == list.length) {
			Rectangle[] n = new Rectangle[size * 2];
			for (int i = 0; i < size; i++)
				n[i] = list[i];
			list = n;
		}
		list[size] = r;
		size++;
		// A copy of the first rectangle becomes the union, so later add calls leave the caller's
		// rectangle alone.
		if (clipUnion == null)
			clipUnion = new Rectangle(r);
		else
			clipUnion.add(r);
	}

	/**
	 * Does this object intersect any of the rectangles in the clip list.
	 * 
	 * @param r
	 *            a rectangle coordinate to compare to
	 * @return true if this-rectangle intersects any of the rectangles in the
	 *         queue.
	 */
	boolean intersects(Rectangle r) {
		if (r == null)
			throw new Error("ClipList.intersects: r = null");
		if (list == null)
			throw new Error("ClipList.intersects: this.list = null");
		// Searched newest first, as the most recent dirty area is the likeliest hit.
		for (int i = size - 1; i >= 0; i--) {
			if (list[i] == null)
				throw new Error("ClipList.intersects: this.list[" + i
						+ "] = null");
			if (list[i].intersects(r))
				return true;
		}
		return false;
	}

	/**
	 * Get the number of rectangles in this clip list.
	 * 
	 * @return the number of rectangles in this clip list.
	 */
	int length() {
		return size;
	}

	/**
	 * Get a bounding box encompassing all the rectangles in this clip list.
	 * 
	 * @return a rectangle encompassing all of the rectangles in this clip list.
	 */
	Rectangle getClipUnion() {
		// An empty list yields a zero-size rectangle rather than null.
		return (this.clipUnion == null) ? new Rectangle() : clipUnion;
	}

	/**
	 * Test the methods of this class.
	 * 
	 * @param args
	 *            ignored.
	 */
	public static void main(String[] args) {
		ClipList l = new ClipList();
		l.add(new Rectangle(0, 0, 1, 1));
		Test.ckEquals("1", new Rectangle(0, 0, 1, 1), l.clipUnion);
		l.add(new Rectangle(-1, -1, 1, 1));
		Test.ckEquals("2", new Rectangle(-1, -1, 2, 2), l.clipUnion);

		ClipList m = new ClipList();
		m.add(new Rectangle(-1, -1, 1, 1));
		Test.ckEquals("3", new Rectangle(-1, -1, 1, 1), m.clipUnion);
		m.add(new Rectangle(-2, -2, 1, 1));
		Test.ckEquals("4", new Rectangle(-2, -2, 2, 2), m.clipUnion);
	}
}
