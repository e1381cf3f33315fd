package unnamed;

/** Stand-in under an invented name for the listener a packet exchange reports each received packet to. */
public interface PacketListener {
    void onPacket(Object packet);
}
