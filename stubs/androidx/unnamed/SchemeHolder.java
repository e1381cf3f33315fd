package unnamed;

import android.content.res.Configuration;

/**
 * Stands in for androidx.activity.SystemBarStyle: scrims for light and dark mode and how dark mode
 * is told from the resources (evaluate).
 */
public final class SchemeHolder {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final EntryTransform evaluate;

    public SchemeHolder(int lightScrim, int darkScrim, int nightMode, EntryTransform evaluate) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.evaluate = evaluate;
    }

    /** SystemBarStyle.auto: dark when the configuration's night mode is yes. */
    public static SchemeHolder auto(int lightScrim, int darkScrim) {
        return new SchemeHolder(lightScrim, darkScrim, 0, resources -> (((android.content.res.Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

    public final int scrim(boolean isDark) {
        return isDark ? this.darkScrim : this.lightScrim;
    }
}
