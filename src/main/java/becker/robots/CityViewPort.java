package becker.robots;

import becker.util.IObservable;
import becker.util.IObserver;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * A scrollable window onto a City, simSize pixels per intersection; observes robots and things to
 * repaint only the cells they touch, and notifies its own observers (the scroll bars) whenever
 * size or origin changes.
 */
public class CityViewPort extends JComponent implements IObserver, Printable,
		IObservable {

	private int simSize = 48;
	private Rectangle roads; // bounding box on avenue and street numbers
	private int topStr; // this = leftAve,topStr to right,bottom
	private int leftAve;
	City model;

	protected CityViewPort(City m, Rectangle streetAveRange) {
		super();

		model = m;
		roads = streetAveRange;

		// setOrigin reads roads, so roads must be assigned first; it may also widen roads to cover
		// the visible area.
		setOrigin(streetAveRange.x, streetAveRange.y);
		registerListeners();

	}

	// -------------------------------------------------------------------
	// City manipulation commands
	// -------------------------------------------------------------------
	public int getSimSize() {
		return simSize;
	}

	public void setSimSize(int s) {
		simSize = s;
		repaint();
		updateAllObservers(this, null);
	}

	public int getLeftAvenue() {
		return leftAve;
	}

	public int getTopStreet() {
		return topStr;
	}

	/**
	 * Moves the top-left corner to avenue l, street t, growing roads so it always covers both the
	 * new origin and the visible span. Example: roads.x=0, width=10, l=-2 gives x=-2, width=12.
	 */
	public void setOrigin(int l, int t) {
		leftAve = l;
		if (leftAve < roads.x) {
			roads.width = roads.width + roads.x - leftAve;
			roads.x = leftAve;
		} else if (l + numVisibleAvenues() > roads.x + roads.width)
			roads.width = l + numVisibleAvenues() - roads.x;
		topStr = t;
		if (topStr < roads.y) {
			roads.height = roads.height + roads.y - topStr;
			roads.y = topStr;
		} else if (t + numVisibleStreets() > roads.y + roads.height)
			roads.height = t + numVisibleStreets() - roads.y;
		repaint();
		updateAllObservers(this, null);
	}

	private int numVisibleAvenues() {
		// Integer division: a partly visible last avenue is not counted, and before layout the
		// width is 0, so this returns 0.
		return this.getWidth() / simSize;
	}

	private int numVisibleStreets() {
		return this.getHeight() / simSize;
	}

	// -------------------------------------------------------------------
	// Rendering the city
	// -------------------------------------------------------------------
	private Vector movingBots = new Vector();
	private ClipList clips = new ClipList();

	/**
	 * Paints only intersections under the clip bounds, then robots in motion on top so they are
	 * not hidden by intersections they cross.
	 */
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		int i, firstStr, lastStr, firstAve, lastAve;

		Rectangle cr = g2d.getClipBounds();
		// The clip list is swapped for a fresh one under its lock so repaint requests arriving
		// during painting go into the next list.
		synchronized (this.clips) {
			clips = new ClipList(); // start building list of dirty rectangles
		}

		firstStr = yToStr(cr.y); // existing streets.
		// One extra row and column cover cells cut by a clip edge that does not fall on a cell
		// boundary.
		lastStr = firstStr + (cr.height / simSize) + 1;
		firstAve = xToAve(cr.x);
		lastAve = firstAve + (cr.width / simSize) + 1;

		for (i = firstStr; i <= lastStr; i++)
			for (int j = firstAve; j <= lastAve; j++)
				paintIntersection(g2d, model.getIntersection(j, i));

		// moving robots are drawn on top of the intersections
		Robot[] bots = (Robot[]) movingBots.toArray(new Robot[movingBots.size()]);
		for (i = 0; i < bots.length; i++)
			paintSim(g2d, bots[i]);
	}

	private void paintIntersection(Graphics2D g, Intersection loc) {
		paintSim(g, loc);

		Thing t[] = loc.getThings();
		for (int j = 0; j < t.length; j++)
			paintSim(g, t[j]);
	}

	// -------------------------------------------------------------------
	// Drawing the things in the city
	// -------------------------------------------------------------------

	private void paintSim(Graphics2D g, Sim e) {
		// Positions are doubles so robots part way between intersections draw at fractional cells.
		int x = aveToX(e.xPosition()), y = strToY(e.yPosition());
		double d = e.angle();
		Image img = e.getIcon().getImage(simSize, simSize, d);
		g.drawImage(img, x, y, null);
	}

	public void repaint() {
		// Every repaint is recorded in clips as well as passed to Swing.
		clips.add(new Rectangle(0, 0, getWidth(), getHeight()));
		super.repaint();
	}

	public void repaint(Rectangle r) {
		clips.add(r);
		super.repaint(r);
	}

	public void repaint(int x, int y, int w, int h) {
		clips.add(new Rectangle(x, y, w, h));
		super.repaint(x, y, w, h);
	}

	private int aveToX(double a) {
		// Example: simSize 48, leftAve 2, avenue 3.5 gives x = 72.
		return (int) ((a - leftAve) * simSize);
	}

	private int strToY(double s) {
		return (int) ((s - topStr) * simSize);
	}

	/**
	 * Integer division truncates toward zero, so negative x maps one avenue too far right for
	 * fractional cells.
	 */
	private int xToAve(int x) {
		return x / simSize + leftAve;
	}

	private int yToStr(int y) {
		return y / simSize + topStr;
	}

	private Rectangle boundingBox(double ave, double str) {
		// convert to x,y co-ordinates. see strToY, aveToX
		return new Rectangle((int) ((ave - leftAve) * simSize),
				(int) ((str - topStr) * simSize), simSize, simSize);
	}

	// -------------------------------------------------------------------
	// Being notified about things in the city
	// -------------------------------------------------------------------
	public void update(Object observed, Object notifDetail) {
		// Movement notices add or remove the robot from the list painted on top; a Point2D gives
		// an intermediate position to repaint.
		if (observed instanceof Robot) {
			Robot e = (Robot) observed;
			if (notifDetail == Robot.BEGIN_MOVE)
				movingBots.add(e);
			else if (notifDetail == Robot.END_MOVE)
				movingBots.remove(e);
			else if (notifDetail instanceof Point2D.Double) {
				Point2D.Double pt = (Point2D.Double) notifDetail;
				Rectangle dirty = boundingBox(pt.x, pt.y);
				clips.add(dirty);
				super.repaint(dirty);
			} else if (notifDetail == Robot.TURNING) {
				Rectangle dirty = boundingBox(e.xPosition(), e.yPosition());
				clips.add(dirty);
				super.repaint(dirty);
			} else {
				Rectangle dirty = boundingBox(e.xPosition(), e.yPosition());
				clips.add(dirty);
				super.repaint(dirty);
			}
		} else if (observed instanceof Sim) {
			Sim obj = (Sim) observed;
			Rectangle dirty = boundingBox(obj.xPosition(), obj.yPosition());
			clips.add(dirty);
			super.repaint(dirty);
		} else if (observed instanceof ZoomSlider) {
			// Through setSimSize, so the scroll bars follow the new size.
			setSimSize(((ZoomSlider) observed).getValue());
		}
	}

	// -------------------------------------------------------------------
	// Printing
	// -------------------------------------------------------------------
	public int print(Graphics g, PageFormat pf, int pageIndex) { // printing
		// The whole view fits on one page; any later page index ends the print job.
		if (pageIndex != 0)
			return NO_SUCH_PAGE;
		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(pf.getImageableX(), pf.getImageableY());
		paint(g); // paint the whole picture
		return PAGE_EXISTS;
	}

	// -------------------------------------------------------------------
	// IObservable
	// -------------------------------------------------------------------
	private ArrayList observers = new ArrayList();

	/**
	 * The new observer is updated at once so a scroll bar gets its range without waiting for a
	 * change.
	 */
	public void addObserver(IObserver o) {
		observers.add(o);
		// make sure new observer is up to date
		o.update(this, null);
	}

	public void removeObserver(IObserver o) {
		observers.remove(o);
	}

	public void removeObservers() {
		observers.clear();
	}

	private void updateAllObservers(Object observed, Object notifDetail) {
		for (Object o : observers)
			((IObserver) o).update(observed, notifDetail);
	}

	void adjustVertSlider(CityViewScrollBar csb) {
		// Range is padded by one below and two above the known roads so the user can scroll
		// slightly past them. All four are set at once: setting the value alone first would clamp
		// it to the old range, and the bar would pull the origin back.
		csb.setValues(topStr, getHeight() / simSize, roads.y - 1, roads.y
				+ roads.height + 2);

	}

	void adjustHorzSlider(CityViewScrollBar csb) {
		csb.setValues(leftAve, getWidth() / simSize, roads.x - 1, roads.x
				+ roads.width + 2);
	}

	// -------------------------------------------------------------------
	// Listeners
	// -------------------------------------------------------------------
	private void registerListeners() {
		// keyboard commands
		addKeyListener(new KeyTypedListener(this));

		// highlight view when it has focus
		addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setBorder(BorderFactory.createLineBorder(Color.black));
			}

			public void focusLost(FocusEvent e) {
				setBorder(BorderFactory.createEmptyBorder());
			}
		});

		// grab the mouse click so that we can get meaningful keyboard input.
		this.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				CityViewPort.this.requestFocus();
			}
		});
		this.requestFocus();
	}

	static class KeyTypedListener extends KeyAdapter {
		final CityViewPort port;

		KeyTypedListener(CityViewPort vp) {
			port = vp;
		}

		/**
		 * Runs the typed keys one at a time, in the order typed, on a thread that ends when idle.
		 */
		private final ExecutorService commands = new ThreadPoolExecutor(0, 1, 1,
				TimeUnit.SECONDS, new LinkedBlockingQueue());

		/**
		 * The model handles the key on its own thread so a slow robot command cannot block the
		 * Swing event thread.
		 */
		public synchronized void keyTyped(final KeyEvent e) {
			commands.execute(new Runnable() {
				public void run() {
					port.model.keyTyped(e.getKeyChar());
				}
			});
		}
	}
}
