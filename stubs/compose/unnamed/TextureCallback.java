package unnamed;

/** Stand-in for the R8-merged callback class a TextureLayer gives its pipeline (tag 7): it keeps its layer; nothing calls it back here. */
public final class TextureCallback {
    public final Object target;
    public final byte tag;

    public TextureCallback(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }
}
