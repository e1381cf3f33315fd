/*
 * Looks up five child views of a row once, so later binding need not repeat findViewById. Four
 * come from the framework's standard ids, two texts and two icons, and the edit icon comes from
 * the app's own resources.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsara.android.pro.dev.R;

public final class ViewHolder {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView editIcon;

    public ViewHolder(View view) {
        // A view found under one of these ids but of another type fails the cast with
        // ClassCastException; an id not present in the row leaves its field null.
        this.primaryText = (TextView) view.findViewById(android.R.id.text1);
        this.secondaryText = (TextView) view.findViewById(android.R.id.text2);
        this.primaryIcon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.editIcon = (ImageView) view.findViewById(R.id.edit_query);
    }
}
