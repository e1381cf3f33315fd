package androidx.profileinstaller;

/**
 * Stands in for androidx.profileinstaller.ProfileInstallerInitializer, the App Startup
 * initializer that schedules the baseline profile install; the app names it only as a type.
 */
public class ProfileInstallerInitializer {
}
