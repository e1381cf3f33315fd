/*
 * Keeps the search suggestion dropdown lined up with the search view whenever the watched view is
 * laid out again. Each call recomputes the dropdown's horizontal offset and width from the view's
 * width, the layout direction, resource dimensions and the dropdown background's padding. Nothing
 * is cached between calls.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.valsara.android.pro.dev.R;

/**
 * Adjusts the position and width of the SearchView's suggestion dropdown on layout changes.
 */
public final class SearchViewDropdownListener implements View.OnLayoutChangeListener {

    public final SearchView searchView;

    public SearchViewDropdownListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The work is skipped until f1 has been measured wider than 1 pixel, so an unlaid view
        // never produces a width from zero.
        if (searchView.f1.getWidth() > 1) {
            Resources searchViewResources = searchView.getContext().getResources();

            int dropdownPadding = searchView.Z0.getPaddingLeft();
            Rect dropdownBackgroundPadding = new Rect();

            // Static reads kept for their class initialization
            int layoutLevel = LayoutUtils.level;
            int rtlLevel = RtlUtils.level;

            final boolean isLayoutRtl = searchView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            // Leave room for the dropdown item icon and its text padding
            int iconOffset = 0;
            // Icon room is added only when u1 is set; otherwise iconOffset stays 0 in both
            // formulas below.
            if (searchView.u1) {
                iconOffset = searchViewResources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width)
                        + searchViewResources.getDimensionPixelSize(
                        R.dimen.abc_dropdownitem_text_padding_left);
            }

            // Compensate for the dropdown's internal spacing
            searchView.X0.getDropDownBackground().getPadding(dropdownBackgroundPadding);
            int backgroundLeft = dropdownBackgroundPadding.left;
            // In right-to-left layouts only the background's left padding is cancelled. Otherwise,
            // with Z0 padding 8, background left 4 and icon room 40, the offset is 8 - (4 + 40) =
            // -36.
            searchView.X0.setDropDownHorizontalOffset(
                    isLayoutRtl ? -backgroundLeft : dropdownPadding - (backgroundLeft + iconOffset));

            // With f1 width 300, background padding 4 on each side, icon room 40 and Z0 padding 8,
            // the width is 300 + 4 + 4 + 40 - 8 = 340.
            int width = searchView.f1.getWidth() + dropdownBackgroundPadding.left + dropdownBackgroundPadding.right
                    + iconOffset - dropdownPadding;
            searchView.X0.setDropDownWidth(width);
        }
    }

}
