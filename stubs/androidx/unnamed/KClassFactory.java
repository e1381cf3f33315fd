package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass. */
public final class KClassFactory {
    public static KClassRef create(Class jClass) {
        return new KClassRef(jClass);
    }
}
