/*
 * Function-reference task whose variant byte decides which call runs on the receiver. It can
 * release a BrokerSession or read its stopped flag, cancel a CancelableTask or WorkerHolder, read
 * an ExclusiveRunner's started flag, or kill a RootWorker. Any other value opens the document-tree
 * picker from MainActivity. Calls that perform an action return Unit, while flag reads return the
 * flag's current value.
 */
package unnamed;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

public final class TaskRunnable extends FunctionReferenceBase implements Task {
    public final byte variant;

    public TaskRunnable(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((BrokerSession) this.receiver).release();
                return Unit.INSTANCE;
            case 1:
                ((BrokerSession) this.receiver).release();
                return Unit.INSTANCE;
            case 2:
                ((BrokerSession) this.receiver).release();
                return Unit.INSTANCE;
            case 3:
                CancelableTask cancelableTask = (CancelableTask) this.receiver;
                // cancelled is set first, and finish is called here only when the task is not
                // running.
                cancelableTask.cancelled.set(true);
                if (!cancelableTask.running) {
                    cancelableTask.finish();
                }
                return Unit.INSTANCE;
            case 4:
                // Returns the stopped flag's current value rather than Unit.
                return ((BrokerSession) this.receiver).stopped.get();
            case 5:
                ((BrokerSession) this.receiver).release();
                return Unit.INSTANCE;
            case 6:
                return ((BrokerSession) this.receiver).stopped.get();
            case 7:
                ((BrokerSession) this.receiver).release();
                return Unit.INSTANCE;
            case 8:
                return ((ExclusiveRunner) this.receiver).started.get();
            case 9:
                ((WorkerHolder) this.receiver).cancel();
                return Unit.INSTANCE;
            case 10:
                ((RootWorker) this.receiver).kill();
                return Unit.INSTANCE;
            case 11:
                ((RootWorker) this.receiver).kill();
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                final MainActivity mainActivity = (MainActivity) this.receiver;
                mainActivity.getClass();
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                Object stateValue = Dispatcher.current.getValue();
                // The picker opens only while the dispatcher's current value is an IntEvent;
                // otherwise nothing happens.
                if (stateValue instanceof IntEvent) {
                    final EntryTransform entryTransformE = new ActionLambda((byte) 16);
                    final ActivityState2 activityStateViewModel = mainActivity.viewModel();
                    LiveValue liveValue = Dispatcher.activePicker;
                    // A non-null activePicker means a picker is already claimed, so the busy
                    // message is shown instead of launching a second one.
                    if (liveValue.getValue() != null) {
                        entryTransformE.invoke(R.string.document_picker_busy);
                    } else {
                        // The slot is claimed with the view model's pickerToken before launching.
                        // If no activity can handle the intent, cancelPicker is called and the
                        // unavailable message is shown.
                        liveValue.setValue(activityStateViewModel.pickerToken);
                        try {
                            mainActivity.shareLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
                        } catch (ActivityNotFoundException unused) {
                            mainActivity.viewModel().cancelPicker();
                            entryTransformE.invoke(R.string.browse_unavailable);
                        }
                    }
                }
                return unit;
        }
    }
}
