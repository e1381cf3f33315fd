/*
 * Each key here carries only a name, unlike Compose, whose semantics keys also hold a merge
 * policy.
 */
package unnamed;

/** Stand-in for Compose UI's SemanticsProperties keys under their obfuscated names. */
public final class n83 {
    public static final q83 a = new q83("ContentDescription");
    public static final q83 s = new q83("ContentDataType");
    public static final q83 r = new q83("ContentType");
    public static final q83 t = new q83("ContentValue");
    public static final q83 G = new q83("EditableText");
    public static final q83 l = new q83("Focused");
    public static final q83 P = new q83("MaxTextLength");
    public static final q83 L = new q83("Password");
    public static final q83 o = new q83("IsSensitiveData");
    public static final q83 z = new q83("Role");
    public static final q83 J = new q83("Selected");
    public static final q83 K = new q83("ToggleableState");
    public static final q83 j = new q83("Disabled");
    public static final q83 C = new q83("Text");
    public static final q83 u = new q83("TestTag");
}
