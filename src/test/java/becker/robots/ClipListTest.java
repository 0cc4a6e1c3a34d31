/*
 * Checks ClipList's printed self-check and that adding rectangles leaves the caller's rectangle
 * unchanged while the union grows.
 */
package becker.robots;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ClipListTest {
	/**
	 * Captures everything printed while r runs, restoring System.out even if r throws.
	 */
	private static String printed(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void selfCheckPrintsEachCheck() {
		// Each check prints one Passed or FAILED line, so four lines are expected.
		assertArrayEquals(new String[] { "Passed: 1", "Passed: 2",
				"Passed: 3", "Passed: 4" }, printed(() -> ClipList.main(null))
				.split("\\R"));
		assertEquals("FAILED: x: expected 1 but was 2", printed(
				() -> becker.util.Test.ckEquals("x", 1, 2)).trim());
	}

	@Test
	public void addLeavesTheCallersRectangleAlone() {
		ClipList clips = new ClipList();
		Rectangle first = new Rectangle(0, 0, 1, 1);
		clips.add(first);
		clips.add(new Rectangle(5, 5, 1, 1));
		assertEquals(new Rectangle(0, 0, 1, 1), first);
		// Union of the unit squares at 0,0 and 5,5 spans 0,0 to 6,6.
		assertEquals(new Rectangle(0, 0, 6, 6), clips.getClipUnion());
		assertTrue(clips.intersects(new Rectangle(5, 5, 1, 1)));
		assertFalse(clips.intersects(new Rectangle(2, 2, 1, 1)));
	}
}
