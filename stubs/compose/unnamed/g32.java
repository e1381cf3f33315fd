package unnamed;

/** Stand-in for a Compose modifier node (obfuscated name): X is the node itself, S0 whether it is attached. */
public class g32 implements g83 {
    public final g32 X = this;
    public boolean S0;
}
