// Stands in for the bit mask constant of packed entries (bits 50 to 59, the child distance).
package unnamed;

public final class PacketFlags {
    public static final int mask = 1023;
}
