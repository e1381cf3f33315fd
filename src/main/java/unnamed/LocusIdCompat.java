/*
 * Wraps a non-empty id string together with a platform LocusId built from it. Equality and hashing
 * depend only on the string, and toString shows only the string's length.
 */
package unnamed;

import android.content.LocusId;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String a;
    public final LocusId b;

    public LocusIdCompat(String id) {
        // A null or empty id goes to failArgument and never reaches the LocusId constructor.
        if (TextUtils.isEmpty(id)) {
            Preconditions.failArgument("id cannot be empty");
            throw null;
        }
        this.a = id;
        this.b = new LocusId(id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        // Exact class comparison, so a subclass instance is never equal.
        if (LocusIdCompat.class != cls) {
            return false;
        }
        LocusIdCompat other = (LocusIdCompat) obj;
        String otherId = other.a;
        String selfId = this.a;
        if (selfId == null) {
            return otherId == null;
        }
        return selfId.equals(otherId);
    }

    @Override
    public final int hashCode() {
        int res = 1;
        String idStr = this.a;
        // With res fixed at 1, the hash is 31 plus the string's hash; for example, id "a" gives 31
        // + 97 = 128.
        return 31 * res + (idStr == null ? 0 : idStr.hashCode());
    }

    @Override
    public final String toString() {
        // Only the length is printed, so an id of "chat42" gives LocusIdCompat[6_chars].
        String ids = this.a.length() + "_chars";
        return "LocusIdCompat[" + ids + "]";
    }
}
