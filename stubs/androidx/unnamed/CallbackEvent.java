// Stands in for the event an androidx CallbackListener receives.
package unnamed;

public final class CallbackEvent {
}
