package becker.util;

/**
 * Tells its observers about its changes.
 */
public interface IObservable {
	public void addObserver(IObserver o);

	public void removeObserver(IObserver o);

	/**
	 * Drops every observer at once, where removeObserver drops only one.
	 */
	public void removeObservers();
}
