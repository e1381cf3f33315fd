package unnamed;

/** Stand-in for a kotlinx-coroutines job under an invented name: the owner a ScopeCloser closes for; its coroutine is held in job. */
public class CoroutineJob {
    public kotlinx.coroutines.Job job;
}
