/*
 * Context-menu entry carrying a text label, a leading icon id and a click transform. Its toString
 * shows key, label and icon.
 */
package unnamed;

public final class TextContextMenuItem extends ContextMenuEntry {
   public final String label;
   public final int leadingIcon;
   public final EntryTransform onClick;

   public TextContextMenuItem(Object key, String label, int leadingIcon, EntryTransform onClick) {
      super(key);
      this.label = label;
      this.leadingIcon = leadingIcon;
      this.onClick = onClick;
   }

   public final String toString() {
      // onClick is left out of the text; the label appears in quotes.
      StringBuilder builder = (new StringBuilder("TextContextMenuItem(key=")).append(this.key).append(", label=\"").append(this.label).append("\", leadingIcon=");
      int icon = this.leadingIcon;
      builder.append(icon);
      builder.append(')');
      return builder.toString();
   }
}
