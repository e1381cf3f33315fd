package unnamed;

import android.content.Context;

/** Stand-in for Compose UI's ViewFactoryHolder: hosts an AndroidView's view and keeps what its node setters give it. */
public class ViewFactoryHolder extends HostView {
    public EntryTransform updateBlock;
    public EntryTransform releaseBlock;
    public UiModifier modifier;
    public ScreenDensity density;
    public iv1 lifecycleOwner;
    public SavedStateOwner savedStateOwner;

    public ViewFactoryHolder(Context context) {
        super(context);
    }

    public final void setUpdateBlock(EntryTransform block) {
        this.updateBlock = block;
        refresh();
    }

    public final void setReleaseBlock(EntryTransform block) {
        this.releaseBlock = block;
    }

    public final void setModifier(UiModifier modifier) {
        this.modifier = modifier;
    }

    public final void setDensity(ScreenDensity density) {
        this.density = density;
    }

    /**
     * Only stores the owner, whereas the setter of Compose's AndroidViewHolder also makes it the
     * view tree's lifecycle owner.
     */
    public final void setLifecycleOwner(iv1 owner) {
        this.lifecycleOwner = owner;
    }

    public final void setSavedStateRegistryOwner(SavedStateOwner owner) {
        this.savedStateOwner = owner;
    }
}
