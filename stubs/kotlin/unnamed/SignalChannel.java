package unnamed;

import kotlinx.coroutines.channels.Channel;

/** Stand-in for kotlinx.coroutines.channels.Channel under an invented name; hands on to kotlinx-coroutines. */
public final class SignalChannel {
    public final Channel channel;

    public SignalChannel(Channel channel) {
        this.channel = channel;
    }

    /** Offers the element without suspending. */
    public void send(Object element) {
        channel.offer(element);
    }
}
