package unnamed;

/** Stand-in under an obfuscated name: a node whose change DispatchTask tag 16 reports. */
public final class zc3 {
}
