/*
 * Action-listening semantics node holding one replaceable two-argument callback field.
 */
package unnamed;

public final class ActionDialog extends SemanticsNodeBase implements ActionListener {
    public SuspendFunction2 callback;
}
