package becker.util;

/**
 * Is told about changes in an object it observes.
 */
public interface IObserver {
	/**
	 * Called when the observed object changes.
	 * 
	 * @param observed the object that changed.
	 * @param notifDetail what changed, or null for a plain change.
	 */
	public void update(Object observed, Object notifDetail);
}
