/*
 * Value wrapper for an int torch mode: two instances are equal when their values match, the hash
 * is the int's own hash, and value 1 prints as TorchMode(value=1).
 */
package unnamed;

public final class TorchMode {
    public final int value;

    public TorchMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorchMode)) return false;
        TorchMode torchMode = (TorchMode) other;
        return value == torchMode.value;
    }

    @Override
    public String toString() {
        return FormatUtils.format("TorchMode(value=", value, ')');
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
}
