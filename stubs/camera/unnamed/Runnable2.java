package unnamed;

/** Stand-in for a CameraX lazy provider under an invented name: getValue gives the muxer holder it provides (MainActionTask tag 9). */
public interface Runnable2 {
    Object getValue();
}
