package unnamed;

/** Stand-in for a Compose scroll state under an invented name: offset is the scroll offset the bring-into-view node computed (MainActionTask tag 5). */
public final class ScrollState {
    public long offset;
}
