package unnamed;

/** Stand-in for Compose UI's Size under its obfuscated interface name (ho0 is the value). */
public interface go0 {
}
