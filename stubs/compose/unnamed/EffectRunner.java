package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for Compose's LaunchedEffect: the suspend block runs once in a coroutine on the main
 * looper when it is first composed or its key changes, and is cancelled when it leaves the
 * composition or the key changes. mainScope() is the scope such effects run in.
 */
public final class EffectRunner {
    private static CoroutineScope scope;

    public static synchronized CoroutineScope mainScope() {
        if (scope == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                    .plus(ExecutorsKt.from(handler::post)));
        }
        return scope;
    }

    public static void effect(Object block, ChangedContext composer, Object key) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || !(slot instanceof Launched)) {
            composer.updateRememberedValue(new Launched((Function2) block));
        }
    }

    static final class Launched implements Remembered {
        private final Function2 block;
        private Job job;

        Launched(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(mainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
