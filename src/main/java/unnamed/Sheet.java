package unnamed;

/**
 * The sheet of ways to open a library entry (DispatchLambda 11): the choice the user picked,
 * 0 = with the saved password, 1 = by typing the password.
 */
public final class Sheet {
    public final LiveValue selected = LiveValueFactory.create(0);

    public int currentIndex() {
        return ((Number) selected.getValue()).intValue();
    }
}
