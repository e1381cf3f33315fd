package unnamed;

/** The dialog that creates a new library container (MainActionTask 14): its size field in MiB. */
public final class CreateRequest implements ActivityToken {
    public final LiveValue size = LiveValueFactory.create("64");
}
