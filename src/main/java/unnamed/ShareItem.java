package unnamed;

import java.util.List;

/**
 * The modes of keyfile sharing: DEVICE saves this device's keyfile, OPEN opens a container with a
 * sealed envelope, SHARE seals a container's key for chosen recipients. initialValue is the file
 * name the mode starts with.
 */
public enum ShareItem {
    DEVICE("This device", "ValsaRa.hdkey"),
    OPEN("Open", ""),
    SHARE("Share", "ValsaRa-shared.hdkey");

    public static final List ALL = List.of(values());
    public final String label;
    public final String initialValue;

    ShareItem(String label, String initialValue) {
        this.label = label;
        this.initialValue = initialValue;
    }
}
