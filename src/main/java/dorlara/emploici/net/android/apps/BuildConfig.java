package dorlara.emploici.net.android.apps;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
