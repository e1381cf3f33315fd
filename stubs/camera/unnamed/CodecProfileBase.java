// Stands in for the codec profile type CodecProfile implements.
package unnamed;

public interface CodecProfileBase {
}
