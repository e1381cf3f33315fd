/*
 * Holds public sizing settings that start at -1 or empty, plus the context of the host view taken
 * at construction. A static helper turns an int array into sorted, positive, distinct values.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class ColumnLayoutHelper {
    public int type = 0;
    public float granularity = -1.0F;
    public float minValue = -1.0F;
    public float maxValue = -1.0F;
    public int[] presetValues = new int[0];
    public boolean hasPresets = false;
    public final Context context;

    static {
        new RectF();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }

    public ColumnLayoutHelper(HostView view) {
        this.context = view.getContext();
    }

    // Sorts in place and drops non-positive and duplicate values.
    public static int[] normalizeIndices(int[] values) {
        int length = values.length;
        if (length == 0) {
            return values;
        }
        // The input is sorted first, so the list fills in ascending order and binarySearch can
        // spot a repeat.
        Arrays.sort(values);
        ArrayList arrayList = new ArrayList();
        for (int value : values) {
            if (value > 0 && Collections.binarySearch(arrayList, Integer.valueOf(value)) < 0) {
                arrayList.add(Integer.valueOf(value));
            }
        }
        // Example: [3, 0, 3, 1] sorts to [0, 1, 3, 3] and keeps [1, 3]; lengths 4 and 2 differ, so
        // a new array is returned. When nothing is dropped, the sorted input array itself comes
        // back.
        if (length != arrayList.size()) {
            int size = arrayList.size();
            int[] result = new int[size];
            for (int i = 0; i < size; i++) {
                result[i] = ((Integer) arrayList.get(i)).intValue();
            }
            return result;
        }
        return values;
    }
}
