package unnamed;

/** A notice dialog: title, two lines of text, the asset file it shows, and an optional action. */
public final class Notice {
    public final String title;
    public final String text;
    public final String detail;
    public final String asset;
    public final Object action;

    public Notice(String title, String text, String detail, String asset, Object action) {
        this.title = title;
        this.text = text;
        this.detail = detail;
        this.asset = asset;
        this.action = action;
    }
}
