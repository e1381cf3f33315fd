/*
 * Holds a shared empty IndexMap and a factory for new IndexMaps.
 */
package unnamed;

public abstract class EmptyListHolder {
	public static final IndexMap EMPTY_LIST = new IndexMap(0);

	public static final IndexMap createEmptyList() {
		return new IndexMap();
	}
}
