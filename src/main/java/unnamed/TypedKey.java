/*
 * Immutable key that compares by value. The constructor splits a packed index into a hidden flag
 * and a shifted index. equals and hashCode use the same seven fields, so equal keys hash alike,
 * and toString delegates to ToStringRenderer.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable base class compared by value, type, name, description and flags.
 */
public abstract class TypedKey implements FunctionKind, Serializable {

    public final Class type;
    public final boolean hidden;
    public final byte kind;
    public final int index;

    public TypedKey(int kind, Object value, Class type, String name, String description, int index) {
        this.value = value;
        this.type = type;
        this.name = name;
        this.description = description;
        // The low bit of index is the hidden flag and the rest is the index, so 6 and 7 stay distinct.
        this.hidden = (index & 1) == 1;
        this.kind = (byte) kind;
        // The arithmetic shift drops the flag bit: 7 gives index 3 and hidden true, while -1 stays
        // -1 and is hidden.
        this.index = index >> 1;
    }

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, and null or any non-TypedKey object gives false.
        if (this != obj) {
            if (obj instanceof TypedKey) {
                TypedKey that = (TypedKey) obj;
                // The object fields are compared with equals, so a null value, type, name or
                // description throws here and in hashCode.
                return this.hidden == that.hidden
                         && this.kind == that.kind
                         && this.index == that.index
                         && this.value.equals(that.value)
                         && this.type.equals(that.type)
                         && this.name.equals(that.name)
                         && this.description.equals(that.description);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int v = value.hashCode();
        v *= 31;
        v += type.hashCode();
        v *= 31;
        v += name.hashCode();
        v *= 31;
        v += description.hashCode();
        v *= 31;
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        v += hidden ? 1231 : 1237;
        v *= 31;
        v += kind;
        v *= 31;
        v += index;
        return v;
    }

    @Override
    public final String toString() {
        // Reading ToStringSupport.INSTANCE makes that class initialize before rendering.
        ToStringSupport.INSTANCE.getClass();
        return ToStringRenderer.render(this);
    }

    public final Object value;
    public final String name;
    public final String description;


}
