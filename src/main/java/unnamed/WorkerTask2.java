/*
 * Starts the worker executable as a child process with the given arguments and hands the Process
 * back to the caller, which talks to it over the process's pipes.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** 3: starts the worker executable with its arguments; frames go over its stdin and stdout. */
public final class WorkerTask2 implements Callable<Process> {
    public final File file;
    public final String[] args;
    public final byte kind;

    public WorkerTask2(File file, String[] args, byte kind) {
        this.file = file;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public final Process call() throws Exception {
        ArrayList<String> command = new ArrayList<>();
        // The executable's path is the command's first element and args follow in order, each one
        // argument with no shell parsing.
        command.add(this.file.getPath());
        command.addAll(Arrays.asList(this.args));
        // The child's stderr goes straight to this process's stderr, so only stdin and stdout stay
        // as pipes on the returned Process.
        return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    }
}
