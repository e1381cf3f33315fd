package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

/**
 * A saved location in the list: its name and address; Connect while locked, Browse and Lock while
 * it is the open volume; a menu to change its settings, verify, recover or remove it (removal asks
 * first).
 */
public final class LocationItemContent implements BinaryFunction {
    public final boolean locked;
    public final NetworkState location;
    public final boolean open;
    public final LockStatus status;
    public final ColorPalette palette;
    public final boolean current;
    public final MutableContent menuExpanded;
    public final MainActivity activity;

    public LocationItemContent(boolean locked, NetworkState location, boolean open, LockStatus status, ColorPalette palette, boolean current, MutableContent menuExpanded, MainActivity activity) {
        this.locked = locked;
        this.location = location;
        this.open = open;
        this.status = status;
        this.palette = palette;
        this.current = current;
        this.menuExpanded = menuExpanded;
        this.activity = activity;
    }

    /**
     * The key is passed through unchanged, so each call site supplies its own constant.
     */
    public static Composer text(int key, String text) {
        return new Composer(key, false, new Bits.Content(text, 0));
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ChangedContext c = (ChangedContext) composer;
        // A new LiveValue holding false is created and stored only when nothing is remembered yet,
        // so later compositions reuse the same removal-question flag.
        Object remembered = c.rememberedValue();
        if (remembered == EmptyHolder.EMPTY) {
            remembered = LiveValueFactory.of(Boolean.FALSE);
            c.updateRememberedValue(remembered);
        }
        NetworkState item = this.location;
        // The three Parts share that flag: the menu's Remove entry sets it and part 2 reads it to
        // decide whether to show the question.
        Widgets.group(c, "column", null, null, true, null, null, new Object[]{
                text(185839663, item.label),
                text(185839664, "smb://" + item.server + "/" + item.share + "/" + item.path),
                new Composer(185839665, false, new Part(this, 0, null, (LiveValue) remembered)),
                new Composer(185839666, false, new Part(this, 1, null, (LiveValue) remembered)),
                new Composer(185839667, false, new Part(this, 2, null, (LiveValue) remembered))});
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Parts of the item: 0 its buttons, 1 its menu, 2 the removal question, 3 a button, 4 a menu
     * entry (3 and 4 with their click).
     */
    public static final class Part implements BinaryFunction {
        public final LocationItemContent item;
        public final int kind;
        public final Object text;
        public final Object value;

        /**
         * The meaning of text and value depends on kind. For 3 and 4 they are the label and the
         * click Action, for 1 and 2 value is the removal flag, and for 0 both are null.
         */
        public Part(LocationItemContent item, int kind, Object text, Object value) {
            this.item = item;
            this.kind = kind;
            this.text = text;
            this.value = value;
        }

        /**
         * Makes a kind 3 Part for the same item, with the click Action stored as value.
         */
        public final Composer button(int key, Object text, Action action) {
            return new Composer(key, false, new Part(this.item, 3, text, action));
        }

        public final Composer entry(int key, String text, Action action) {
            return new Composer(key, false, new Part(this.item, 4, text, action));
        }

        @Override
        public final Object invoke(Object composer, Object changed) {
            LocationItemContent item = this.item;
            switch (this.kind) {
                case 0: {
                    // Connect appears only while locked, Browse and Lock only when the location is
                    // both open and current, and More always. For example, locked false, open true
                    // and current true gives Browse, Lock and More.
                    boolean browse = item.open && item.current;
                    Widgets.group(composer, "row", null, null, true, null, null, new Object[]{
                            item.locked ? button(185839668, "Connect", new Action(item, 0, null)) : null,
                            browse ? button(185839669, "Browse", new Action(item, 1, null)) : null,
                            browse ? button(185839670, Integer.valueOf(R.string.lock), new Action(item, 2, null)) : null,
                            button(185839671, "More", new Action(item, 3, null))});
                    break;
                }
                case 1:
                    // The menu shows only while menuExpanded holds TRUE, so null counts as closed.
                    // Dismissing it runs Action 4, and Remove hands the removal flag to Action 6.
                    Menus.dropdown(Boolean.TRUE.equals(item.menuExpanded.getValue()), new Action(item, 4, null), null, 0L, null, null, null, 0L, 0.0F, new Object[]{
                            entry(185839672, "Settings", new Action(item, 5, NetworkMode.Settings)),
                            entry(185839673, "Verify", new Action(item, 5, NetworkMode.Verify)),
                            entry(185839674, "Recover", new Action(item, 5, NetworkMode.Recover)),
                            entry(185839675, "Remove", new Action(item, 6, this.value))}, composer, 0);
                    break;
                case 2: {
                    LiveValue asking = (LiveValue) this.value;
                    ChangedContext c = (ChangedContext) composer;
                    boolean shown = Boolean.TRUE.equals(asking.getValue());
                    // The group key differs for the shown and hidden states. endGroup below closes
                    // the group on both paths, so it must stay outside the if.
                    c.startReplaceGroup(shown ? 185839676 : 185839677);
                    if (shown) {
                        // The same stop Action, kind 7, is used for dismissing the dialog and for
                        // its button. Either way it clears the flag.
                        Action stop = new Action(item, 7, asking);
                        Dialogs.alert(stop, new Composer(185839678, false, new NetworkRemoveDialog(item.location, (byte) 0)), null, new Composer(185839679, false, new CallbackButton(stop, (byte) 3)), null, new Composer(185839680, false, new NetworkRemoveDialog(item.location, (byte) 1)), null, 0L, 0L, 0L, 0L, null, c, 0, 0);
                    }
                    c.endGroup(false);
                    break;
                }
                case 3: {
                    // text is either an Integer resource id or a String; any other type fails the
                    // cast.
                    String label = this.text instanceof Integer ? LiveValueFactory.stringResource((Integer) this.text, composer) : (String) this.text;
                    UiKit.textButton(this.value, null, true, null, null, null, text(185839681, label), composer, 0, 0);
                    break;
                }
                default:
                    // Kind 4 and any unknown kind end up here, and text must then be a String.
                    Menus.item(text(185839682, (String) this.text), this.value, null, null, true, null, null, composer, 0, 0);
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The item's clicks: 0 connect, 1 browse, 2 lock, 3 open the menu, 4 close it, 5 the dialog in
     * a mode, 6 ask to remove, 7 stop asking.
     */
    public static final class Action implements Callback, Task {
        public final LocationItemContent item;
        public final int kind;
        public final Object value;

        public Action(LocationItemContent item, int kind, Object value) {
            this.item = item;
            this.kind = kind;
            this.value = value;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    // Each call builds a fresh ExclusiveRunner for the new job.
                    NetworkLocationStore.setUiState(new ActiveJob(new ExclusiveRunner(), this.item.location, NetworkMode.Connect));
                    break;
                case 1:
                    // This depends on status.volume being set; the Browse button that leads here
                    // is built only when the location is open and current.
                    this.item.activity.openRootInFiles(this.item.status.volume.rootId);
                    break;
                case 2:
                    // The lock runs on AppHolder.executor, not on the caller's thread.
                    AppHolder.executor.execute(new LockTask());
                    break;
                case 3:
                case 4:
                    // A single line serves both kinds: kind 3 stores TRUE and kind 4 stores FALSE.
                    this.item.menuExpanded.setValue(Boolean.valueOf(this.kind == 3));
                    break;
                case 5:
                    // The menu is closed before the dialog's job is published.
                    this.item.menuExpanded.setValue(Boolean.FALSE);
                    NetworkLocationStore.setUiState(new ActiveJob(new ExclusiveRunner(), this.item.location, (NetworkMode) this.value));
                    break;
                default:
                    // Kinds 6 and 7 land here. The menu is closed, and value, the removal flag, is
                    // set to TRUE for 6 and to FALSE for 7.
                    this.item.menuExpanded.setValue(Boolean.FALSE);
                    ((LiveValue) this.value).setValue(Boolean.valueOf(this.kind == 6));
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Locks the open volume off the main thread. */
    public static final class LockTask implements Runnable {
        @Override
        public final void run() {
            // AppHolder.INSTANCE.lock is called with null.
            AppHolder.INSTANCE.lock(null);
        }
    }
}
