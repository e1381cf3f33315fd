/*
 * Thread whose run method invokes the given Task once.
 */
package unnamed;

public final class WorkerThread extends Thread {
    public final Task task;

    public WorkerThread(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.invoke();
    }
}
