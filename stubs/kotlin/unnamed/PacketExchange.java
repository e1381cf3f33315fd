package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in under an invented name for a suspend receive loop (a kotlin-stdlib state machine whose
 * frame is SuspendState): takes the next packet from the endpoint within the timeout, maps it and
 * reports it to the listener. Re-entered with a resumed frame, it reads its arguments from there.
 */
public final class PacketExchange {
    private PacketExchange() {
    }

    public static Object receive(Endpoint endpoint, PacketListener listener, long timeoutMillis, UnaryFunction map, SuspendState state) {
        if (state != null && (state.label & Integer.MIN_VALUE) != 0) {
            state.label &= Integer.MAX_VALUE;
            return state.result;
        }
        Object packet;
        try {
            packet = endpoint.packets.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        if (packet != null && map != null) {
            packet = map.invoke(packet);
        }
        if (packet != null && listener != null) {
            listener.onPacket(packet);
        }
        return packet;
    }
}
