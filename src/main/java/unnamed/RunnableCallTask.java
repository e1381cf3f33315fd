/*
 * A Runnable that passes its stored message and category to CrashHandler.INSTANCE.report when run.
 * Opcode 0 and every other opcode make the same call, so the opcode never changes the outcome.
 */
package unnamed;

public final class RunnableCallTask implements Runnable {
    public final byte $opcode;
    public final int $category;
    public final String $message;

    public RunnableCallTask(String message, int category, byte opcode) {
        this.$opcode = opcode;
        this.$message = message;
        this.$category = category;
    }

    @Override
    public final void run() {
        byte opcode = this.$opcode;
        int category = this.$category;
        String message = this.$message;
        switch (opcode) {
            case 0: {
                CrashHandler.INSTANCE.report(message, category);
                return;
            }
        }
        CrashHandler.INSTANCE.report(message, category);
    }
}
