/*
 * Declares a single method that returns an iterator over the source's elements.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
