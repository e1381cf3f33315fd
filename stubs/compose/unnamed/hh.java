package unnamed;

/** Stand-in under an obfuscated name: a holder whose Y holds the Counter of pending work. */
public final class hh {
    public Object Y;
}
