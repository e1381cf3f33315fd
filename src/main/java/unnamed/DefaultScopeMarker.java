/*
 * An empty ScopeMarker implementation with no state or behaviour.
 */
package unnamed;

public final class DefaultScopeMarker implements ScopeMarker {
}
