/*
 * Checks the direction names, constants, angle-to-name lookup and parsing of direction text.
 */
package becker.robots;

import static org.junit.Assert.*;

import org.junit.Test;

public class DirectionsTest {
	@Test
	public void namesAndConstants() {
		assertEquals("North", Directions.DIRECTION_NAMES[Directions.NORTH]);
		assertEquals(Directions.SOUTH,
				Directions.OPPOSITE_DIRECTION[Directions.NORTH]);
		assertEquals("East", Directions.directionName(0));
		// A positive quarter turn from east is south, so a negative one is north.
		assertEquals("South", Directions.directionName(Math.PI / 2));
		assertTrue(Directions.isDirection("north"));
		assertFalse(Directions.isDirection("up"));
		// Surrounding spaces and the Directions. prefix are accepted.
		assertEquals(Directions.SOUTHWEST,
				Directions.directionConst(" Directions.SouthWest "));
		// Text with the prefix but no name yields -1.
		assertEquals(-1, Directions.directionConst("Directions."));
	}

	@Test
	public void directionNameWrapsAnglesOutsideOneTurn() {
		assertEquals("East", Directions.directionName(2 * Math.PI - 0.1));
		assertEquals("North", Directions.directionName(-Math.PI / 2));
	}
}
