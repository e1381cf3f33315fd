// Stands in for an androidx listener base type that CallbackListener widens.
package unnamed;

public interface BaseListener {
}
