package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for Compose UI's SemanticsNode: id, configuration (properties.values; d as the obfuscated config), owner's layout direction, bounds and children. The plain renderer builds no semantics tree, so nodes hold what they are given. */
public final class TreeNode {
    public final int key;
    public final Config properties = new Config();
    public final d83 d = new d83();
    public final Owner owner;
    public Message bounds = new Message(0.0f, 0.0f, 0.0f, 0.0f);
    public final List<TreeNode> children = new ArrayList<>();

    public static final class Config {
        public final Map<Object, Object> values = new HashMap<>();
    }

    public static final class Owner {
        public LayoutDirection direction = LayoutDirection.Ltr;
    }

    public TreeNode(int key, Owner owner) {
        this.key = key;
        this.owner = owner;
    }

    public final Message bounds() {
        return bounds;
    }

    /** getChildren(includeReplaced, includeFakeNodes, includeDeactivated) with defaults mask. */
    public static List getChildren(int defaults, TreeNode node) {
        return node.children;
    }
}
