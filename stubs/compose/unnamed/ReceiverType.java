package unnamed;

/** Stand-in for the scope a SwitchLambda content is composed in (a RowScope); it carries nothing here. */
public final class ReceiverType {
}
