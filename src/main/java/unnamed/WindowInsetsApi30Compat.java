/*
 * Answers inset queries straight from the stored platform WindowInsets: each query converts the
 * compat type mask with InsetsTypes.toPlatformType, and inset values are wrapped with
 * InsetsValues.of.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30Compat extends WindowInsetsCompatBase {
	public static final InsetsWrapper CONSUMED_INSETS;

	public WindowInsetsApi30Compat(final InsetsWrapper insets, final WindowInsetsApi30Compat other) {
		super(insets, other);
	}

	public WindowInsetsApi30Compat(final InsetsWrapper insets, final WindowInsets windowInsets) {
		super(insets, windowInsets);
	}

	@Override
	public InsetsValues getInsets(final int typeMask) {
		return InsetsValues.of(this.platformInsets.getInsets(InsetsTypes.toPlatformType(typeMask)));
	}

	@Override
	public InsetsValues getInsetsIgnoringVisibility(final int typeMask) {
		return InsetsValues.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask)));
	}

	/**
	 * Does nothing here; the queries read only the stored platform insets.
	 */
	@Override
	public void setRootView(final View view) {
	}

	@Override
	public boolean isVisible(final int typeMask) {
		return this.platformInsets.isVisible(InsetsTypes.toPlatformType(typeMask));
	}

	static {
		// Built once at class load from the platform's consumed insets, with null as the first
		// argument.
		CONSUMED_INSETS = InsetsWrapper.wrap(null, WindowInsets.CONSUMED);
	}
}
