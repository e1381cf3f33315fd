// Stands in for the key value a KeyWrapper holds; equality is the key's own.
package unnamed;

public interface KeyValue {
}
