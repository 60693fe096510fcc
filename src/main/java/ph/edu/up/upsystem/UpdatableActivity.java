package ph.edu.up.upsystem;

/**
 * A screen that UpdaterApplication tells, from its background thread, that new data is stored.
 */
public interface UpdatableActivity {
	/**
	 * This is called on the loading thread, not the UI thread, so implementers must post any view
	 * work to the UI thread themselves.
	 */
	void updateActivityFromBgThread();
}
