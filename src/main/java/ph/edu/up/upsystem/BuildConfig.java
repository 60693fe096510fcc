package ph.edu.up.upsystem;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
