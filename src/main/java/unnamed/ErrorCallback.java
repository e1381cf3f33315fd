package unnamed;

/** A one-argument callback (a Kotlin Function1 under another name); onError hands it a string resource. */
public interface ErrorCallback extends EntryTransform {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default void onError(int messageRes) {
        apply(Integer.valueOf(messageRes));
    }
}
