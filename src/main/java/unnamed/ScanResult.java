package unnamed;

import java.util.List;

/** A look through the containers directory: the untracked container files found, whether it finished, whether leftovers could not be removed. */
public final class ScanResult {
    public final List files;
    public final boolean finished;
    public final boolean hadErrors;

    public ScanResult(List files, boolean finished, boolean hadErrors) {
        this.files = files;
        this.finished = finished;
        this.hadErrors = hadErrors;
    }
}
