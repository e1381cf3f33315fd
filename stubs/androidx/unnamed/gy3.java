package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: an item handed to a vk's consumer (TaggedRunnable2 kind 20). */
public final class gy3 {
}
