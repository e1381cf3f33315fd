package unnamed;

/** Stands in for kotlin.reflect.KClass as the view model lazy keeps it: the Java class behind it. */
public final class KClassRef {
    public final Class jClass;

    public KClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
