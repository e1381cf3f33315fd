/*
 * When invoked, stores its fixed minutes value into the shared InactivitySetting and returns Unit;
 * kind is kept as a field but invoke never reads it.
 */
package unnamed;

/** 0: choosing an idle-minutes option. */
public final class InactivitySelect implements Task {
    public final int minutes;
    public final InactivitySetting setting;
    public final byte kind;

    public InactivitySelect(int minutes, InactivitySetting setting, byte kind) {
        this.minutes = minutes;
        this.setting = setting;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.setting.setMinutes(this.minutes);
        return kotlin.Unit.INSTANCE;
    }
}
