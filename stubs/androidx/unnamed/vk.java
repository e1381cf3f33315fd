package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a target with a consumer O0 (TaggedRunnable2 kind 20). */
public class vk {
    public java.util.function.Consumer O0 = item -> { };
}
