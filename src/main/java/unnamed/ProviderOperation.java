/*
 * One EntryTransform with two behaviours chosen by the constructor through variant, reusing the
 * same generic fields for different data. Variant 0 places each child of a measured layout at an
 * aligned first coordinate and a precomputed second coordinate. Variant 1 checks a
 * StorageProvider's open parts for a conflict with two paths, then resolves a path and sends a
 * pair request through a RootWorker. Any Throwable from either branch is rethrown as is, without
 * being declared.
 */
package unnamed;

import kotlin.Unit;

import android.system.OsConstants;

import com.valsara.android.StorageProvider;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProviderOperation implements EntryTransform {
    /**
     * 0 selects placement and 1 the storage operation; any nonzero value takes the storage branch.
     */
    public final byte variant;
    public final Object target;
    public final int number;
    public final Object first;
    public final Object second;
    public final Serializable extra;

    public ProviderOperation(StorageProvider storageProvider, int i, String str, String str2, String str3) {
        this.variant = (byte) 1;
        this.target = storageProvider;
        this.number = i;
        this.first = str;
        this.second = str2;
        this.extra = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte b = this.variant;
            int i = 0;
            Serializable serializable = this.extra;
            Object obj2 = this.second;
            Object obj3 = this.first;
            int i2 = this.number;
            Object obj4 = this.target;
            switch (b) {
                case 0:
                    DrawScope[] drawScopeArr = (DrawScope[]) obj4;
                    Measurer measurer = (Measurer) obj3;
                    MeasureScope measureScope = (MeasureScope) obj2;
                    int[] iArr = (int[]) serializable;
                    ContentDrawScope2 contentDrawScope2 = (ContentDrawScope2) obj;
                    // iArr must hold at least one entry per child, since the child at index i
                    // reads iArr[i].
                    int length = drawScopeArr.length;
                    int i3 = 0;
                    while (i < length) {
                        DrawScope drawScope = drawScopeArr[i];
                        int i4 = i3 + 1;
                        drawScope.getClass();
                        Object objJ = drawScope.parentData();
                        LayoutParams layoutParams = objJ instanceof LayoutParams ? (LayoutParams) objJ : null;
                        LayoutDirection layoutDirectionGetLayoutDirection = measureScope.getLayoutDirection();
                        CrossAxisData crossAxisData = layoutParams != null ? layoutParams.crossAxis : null;
                        int iA;
                        // A child's own alignment takes precedence over the measurer's default.
                        if (crossAxisData != null) {
                            // The alignment gets the child's width, the number field as available
                            // size and the layout direction, and returns the first coordinate.
                            iA = crossAxisData.alignment.align(drawScope.width, i2, layoutDirectionGetLayoutDirection);
                        } else {
                            iA = measurer.defaultAlignment.align(drawScope.width, i2, layoutDirectionGetLayoutDirection);
                        }
                        ContentDrawScope2.place(contentDrawScope2, drawScope, iA, iArr[i3]);
                        i++;
                        i3 = i4;
                    }
                    return Unit.INSTANCE;
                default:
                    StorageProvider storageProvider = (StorageProvider) obj4;
                    String str = (String) obj3;
                    String str2 = (String) obj2;
                    String str3 = (String) serializable;
                    RootWorker rootWorker = (RootWorker) obj;
                    String[] strArr = StorageProvider.COLUMNS;
                    rootWorker.getClass();
                    // The number selects which open parts to check. Any part matching the second
                    // path or overlapping the third aborts with EBUSY before anything is resolved
                    // or sent.
                    ArrayList arrayListG = storageProvider.openParts(i2);
                    if (!arrayListG.isEmpty()) {
                        int size = arrayListG.size();
                        while (i < size) {
                            Object obj5 = arrayListG.get(i);
                            i++;
                            PartFile partFile = (PartFile) obj5;
                            if (partFile.matches(str2) || partFile.overlaps(str3)) {
                                throw new ConflictException(OsConstants.EBUSY);
                            }
                        }
                    }
                    // Only after the conflict check passes is the path resolved and the pair
                    // request sent, and the resolved path is the result.
                    String strI = storageProvider.resolvePath(str, i2);
                    rootWorker.sendPairRequest(str2, str3);
                    return strI;
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original Throwable itself, so callers see it unwrapped even
            // when it is a checked exception.
            throw sneakyThrow(th);
        }
    }

    /**
     * Placement constructor: the int is the size passed to each alignment, and the int array holds
     * each child's second coordinate in order.
     */
    public ProviderOperation(DrawScope[] drawScopeArr, Measurer measurer, int i, MeasureScope measureScope, int[] iArr) {
        this.variant = (byte) 0;
        this.target = drawScopeArr;
        this.first = measurer;
        this.number = i;
        this.second = measureScope;
        this.extra = iArr;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
