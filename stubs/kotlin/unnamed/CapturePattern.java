package unnamed;

import java.util.regex.Pattern;

/**
 * Stand-in for two Kotlin classes that R8 merged under one invented name: kotlin.text.Regex
 * (built from a pattern string) and kotlin.jvm.internal.Ref.ObjectRef (built with a tag; its
 * element is the public field value).
 */
public final class CapturePattern {
    public final Pattern nativePattern;
    public Object value;

    public CapturePattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    public CapturePattern(byte tag) {
        this.nativePattern = null;
    }

    /** Regex.matches: whether the whole input matches. */
    public final boolean matches(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }

    @Override
    public String toString() {
        return nativePattern != null ? nativePattern.toString() : String.valueOf(value);
    }
}
