package unnamed;

/** Stand-in for CameraX's video Quality: the recorder's frame size. */
public enum VideoQuality {
    SD(720, 480),
    HD(1280, 720),
    FHD(1920, 1080);

    public final int width;
    public final int height;

    VideoQuality(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
