package unnamed;

/** Stand-in for Compose's stringResource read inside its own replace group (key). */
public final class ComposeResources {
    public static String stringInGroup(ChangedContext composer, int key, int id, ChangedContext composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String text = LiveValueFactory.stringResource(id, composer);
        composer.endGroup(false);
        return text;
    }
}
