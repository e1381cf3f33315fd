/*
 * A set whose final size() returns count(), so subclasses supply count() instead of overriding
 * size().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, MappedCollectionMarker {
	public AbstractSizedSet() {
	}

	public abstract int count();

	@Override
	public final int size() {
		return this.count();
	}

	public AbstractSizedSet(final int unused) {
	}
}
