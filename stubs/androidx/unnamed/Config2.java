package unnamed;

/** Stand-in for a session configuration under an invented name (BackgroundJob 4). */
public final class Config2 {
}
