// Stands in for the audio encoder config resolver's timebase holder.
package unnamed;

public final class EventHolder {
    public final TimebaseValue timebase;

    public EventHolder(TimebaseValue timebase) {
        this.timebase = timebase;
    }
}
