package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext.Key under another invented name, as context elements are built with it. */
public interface ParentContext extends ContextKey {
    /** kotlinx.coroutines.Job.Key: the key of a context's job. */
    ParentContext JOB = new ParentContext() {
        @Override
        public String toString() {
            return "Job";
        }
    };
}
