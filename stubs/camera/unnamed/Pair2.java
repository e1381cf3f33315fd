package unnamed;

/** Stand-in for a CameraX pipeline tuple under an invented name: scope, muxer holder, wrapper and muxer (MainActionTask tag 9). */
public final class Pair2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Pair2(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
