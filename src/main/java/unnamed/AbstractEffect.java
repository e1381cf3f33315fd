/*
 * Abstract base implementing Effect that adds no members; subclasses supply all behavior.
 */
package unnamed;

public abstract class AbstractEffect implements Effect {

}
