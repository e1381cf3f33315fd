package unnamed;

/** Stand-in for a CameraX output wrapper under an invented name (MainActionTask tag 9). */
public final class Wrapper2 {
}
