package unnamed;

/** Stand-in for Compose animation's TransitionData under its obfuscated name: fade, size change, slide and scale (null = none); kept, not run. */
public final class vr3 {
    public final s01 fade;
    public final z70 changeSize;
    public final Object slide;
    public final Object scale;

    public vr3(s01 fade, z70 changeSize, Object slide, Object scale, int mask) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.slide = slide;
        this.scale = scale;
    }
}
