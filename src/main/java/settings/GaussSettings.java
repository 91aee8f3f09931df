package settings;

/**
 * Settings shared by the screens, read from and written to the default shared preferences.
 */
public final class GaussSettings {
    /**
     * These are plain statics, so every screen in the process shares one value and tests can set
     * them directly.
     */
    public static int textSize = 16;
    public static int pivotMethod = 0;
    public static int useDecimals = 0; //false = 0, true = 1
    public static int decimals = 2;
    public static int defaultRows = 2;
    public static int defaultColumns = 2;
    public static int runCount = 0;
    public static boolean yesPressed = false;
}
