/*
 * Key carrying a spec, a profile and an encoding mode. createNode builds a fresh EncoderSpecNode
 * holding the three values, and copyTo overwrites the fields of an existing node, so a node can be
 * kept and refreshed when the key changes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class EncoderSpecKey extends EventBase {
    public final SourceRef spec;
    public final TaskHolder profile;
    public final EncodingMode mode;

    public EncoderSpecKey(SourceRef spec, TaskHolder profile, EncodingMode mode) {
        this.spec = spec;
        this.profile = profile;
        this.mode = mode;
    }

    @Override
    public EventTarget createNode() {
        EncoderSpecNode node = new EncoderSpecNode();
        node.spec = spec;
        node.profile = profile;
        node.mode = mode;
        return node;
    }

    @Override
    public void copyTo(EventTarget node) {
        // The node must be an EncoderSpecNode, as made by createNode; any other type fails the
        // cast.
        EncoderSpecNode target = (EncoderSpecNode) node;
        target.spec = spec;
        target.profile = profile;
        target.mode = mode;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof EncoderSpecKey)) return false;
        EncoderSpecKey other = (EncoderSpecKey) object;
        // spec and profile compare with equals, and mode by identity.
        return Intrinsics.areEqual(spec, other.spec) && Intrinsics.areEqual(profile, other.profile) && mode == other.mode;
    }

    @Override
    public int hashCode() {
        // spec and profile must be non-null here, unlike in equals, which accepts nulls.
        int result = spec.hashCode();
        result = 31 * result + profile.hashCode();
        result = FormatUtils.combineHash(31 * result, 31, false);
        result = result + mode.hashCode();
        return result;
    }
}
