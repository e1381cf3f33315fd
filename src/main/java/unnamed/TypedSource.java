/*
 * An ElementBase that also exposes its Descriptor.
 */
package unnamed;

public interface TypedSource extends ElementBase {
    Descriptor getDescriptor();
}
