package unnamed;

import android.graphics.Path;

/** Stand-in for Compose UI's AndroidPath under its obfuscated name: a is the platform path it wraps. */
public final class sc {
    public final Path a = new Path();
}
