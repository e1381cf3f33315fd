package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for androidx.activity.result.contract.ActivityResultContract (an input becomes an
 * intent, a result code and intent become the output), together with the Kotlin collection
 * helpers and the coroutine launch that callers reach under the same name.
 */
public abstract class ActivityContract {
    /** getSynchronousResult's "no answer yet, start the intent". */
    public static final Object NO_RESULT = new Object();
    /** The fixed key a linked node (LinkedNodeHolder) is made with: the requester nodes' key. */
    public static final Object DEFAULT = NodeKeys.DEFAULT;

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public Object getSynchronousResult(Context context, Object input) {
        return NO_RESULT;
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List pathOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOfNotNull of one element. */
    public static List wrap(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** launch$default: mask bit 1 takes the empty context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** launch$default in an IoScope (RestartableJob): the launched job as a Job2. */
    public static Job2 launch(IoScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return new Job2(launch((CoroutineScope) scope, context, start, block, mask));
    }
}
