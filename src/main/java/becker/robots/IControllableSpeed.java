package becker.robots;

import becker.util.IObservable;

/**
 * Provides an interface to control the speed of something, to get
 * the speed of something, and also to listen for changes that happen
 * to that speed.
 */
interface IControllableSpeed extends IObservable {
	/**
	 * Bounds for setSpeed; getSpeed stays within them.
	 */
	public int getMinSpeed();

	public int getMaxSpeed();

	public int getSpeed();

	public void setSpeed(int value);

	public void increaseSpeed();

	public void decreaseSpeed();

	public void start();

	public void stop();

	/**
	 * Starts if stopped, stops if started.
	 */
	public void toggleStart();

	public boolean isStarted();
}
