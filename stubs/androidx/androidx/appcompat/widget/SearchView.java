package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.SearchViewDropdownListener;

/**
 * Stands in for androidx.appcompat.widget.SearchView: a query field (X0) inside a search plate
 * (Z0), with the suggestion dropdown anchored to f1 below it, whose layout changes re-size the
 * dropdown; u1 is iconified-by-default.
 */
public class SearchView extends LinearLayout {
    public final AutoCompleteTextView X0;
    public final FrameLayout Z0;
    public final View f1;
    public boolean u1 = true;

    public SearchView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.Z0 = new FrameLayout(context);
        this.X0 = new AutoCompleteTextView(context);
        this.X0.setSingleLine(true);
        this.Z0.addView(this.X0);
        addView(this.Z0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.f1 = new View(context);
        this.f1.setId(View.generateViewId());
        addView(this.f1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        this.X0.setDropDownAnchor(this.f1.getId());
        this.f1.addOnLayoutChangeListener(new SearchViewDropdownListener(this));
    }
}
