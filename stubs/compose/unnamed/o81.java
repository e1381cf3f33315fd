package unnamed;

/** Stand-in for the Kotlin function an accessibility action runs (obfuscated name). */
public interface o81 {
}
