// Stands in for androidx.core's Supplier of an encoder config.
package unnamed;

public interface ConfigSupplier {
    Object get();
}
