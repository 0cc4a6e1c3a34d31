package becker.robots;

/**
 * Specifies directions for travel within the city.
 */
public abstract class Directions {
	/**
	 * Private constructor -- directions don't require an instance of this
	 * object to be attached to them.
	 */
	private Directions() {
		// nothing to do -- just trying to prevent the default public
		// constructor from being created.
	}

	// Direction constants.
	/**
	 * Constant for east direction. Increasing avenue is east.
	 */
	public static final int EAST = 0;
	/**
	 * Constant for south east direction. Increasing street, increasing avenue
	 * is south east.
	 */
	public static final int SOUTHEAST = 1;
	/**
	 * Constant for south direction. Increasing street is south.
	 */
	public static final int SOUTH = 2;
	/**
	 * Constant for south west direction. Increasing street, decreasing avenue
	 * is south west.
	 */
	public static final int SOUTHWEST = 3;
	/**
	 * Constant for west direction. Decreasing avenue is west.
	 */
	public static final int WEST = 4;
	/**
	 * Constant for north west direction. Decreasing street, decreasing avenue
	 * is north west.
	 */
	public static final int NORTHWEST = 5;
	/**
	 * Constant for north direction. Decreasing street is north.
	 */
	public static final int NORTH = 6;
	/**
	 * Constant for north east direction. Decreasing street, increasing avenue is
	 * north east.
	 */
	public static final int NORTHEAST = 7;

	/**
	 * Constant for the first direction.
	 */
	public static final int FIRST_DIRECTION = EAST;
	/**
	 * Constant for the last direction.
	 */
	public static final int LAST_DIRECTION = NORTHEAST;

	/**
	 * Constant for the names of the directions.
	 */
	public static final String[] DIRECTION_NAMES = {
			"East", "Southeast", "South", "Southwest",
			"West", "Northwest", "North", "Northeast" };
	/**
	 * Indexed by direction constant: one step east is x+1, south is y+1, since streets grow
	 * southward.
	 */
	final static int[] X_OFFSETS = { 1, 1, 0, -1, -1, -1, 0, 1 };
	final static int[] Y_OFFSETS = { 0, 1, 1, 1, 0, -1, -1, -1 };
	/**
	 * Directions are 45 degrees apart, so ANGLES[d] = d * pi/4 with angles growing clockwise on
	 * screen.
	 */
	final static double angleIncr = (Math.PI / 4.0);
	final static double ANGLES[] = { 0., // pi/4=1/8*2pi
			angleIncr * 1.0,
			Math.PI / 2,
			angleIncr * 3.0,
			Math.PI,
			angleIncr * 5.0,
			Math.PI * 1.5,
			angleIncr * 7.0 };
	/**
	 * Constant array for the direction associated with the reversal of a
	 * direction -- so a robot behind facing north is facing south.
	 */
	public static final int OPPOSITE_DIRECTION[] = {
			WEST, NORTHWEST, NORTH, NORTHEAST,
			EAST, SOUTHEAST, SOUTH, SOUTHWEST
	};

	// Compass Directions
	static boolean isNSEW(int dir) {
		// True only for the four compass points, not the diagonals.
		return dir == NORTH || dir == SOUTH || dir == EAST || dir == WEST;
	}

	/**
	 * Converts a double angle to a direction string ex. angle 0.0 radians =
	 * "East"
	 * 
	 * @param angle the angle in radians.
	 * @return the readable direction.
	 */
	public static String directionName(double angle) {
		// Example: angle pi/2 gives index 2, "South". The index wraps, so 2pi is "East" again and
		// -pi/2 is "North".
		int index = (int) Math.round(angle / angleIncr);
		return DIRECTION_NAMES[Math.floorMod(index, DIRECTION_NAMES.length)];
	}

	/**
	 * Determines if a string representation of a direction is a direction ex.
	 * "East"
	 * 
	 * @param dirName the potential direction
	 * @return true if it is a direction, false otherwise.
	 */
	public static boolean isDirection(String dirName) {
		return directionConst(dirName) >= 0;
	}

	/**
	 * Returns the direction integer constant associated with a direction string
	 * ex. direction constant "East" = Direction.EAST.
	 * 
	 * @param dirName the name of the direction.
	 * @return the integer constant or -1 if not associated direction constant.
	 */
	public static int directionConst(String dirName) {
		// Accepts forms such as " directions.east " as well as "East"; case is ignored.
		String dir = dirName.trim().toUpperCase();
		if (dir.startsWith("DIRECTIONS.")) {
			dir = dir.substring(11); // 11 == "DIRECTIONS.".length()
		}
		for (int i = 0; i < DIRECTION_NAMES.length; i++) {
			if (DIRECTION_NAMES[i].equalsIgnoreCase(dir)) {
				return i;
			}
		}
		return -1;
	}
}
