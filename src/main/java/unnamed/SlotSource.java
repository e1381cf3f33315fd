package unnamed;

/**
 * Mutable content that also exposes its slot data.
 */
public interface SlotSource extends MutableContent {

  SlotData getSlots();
}
