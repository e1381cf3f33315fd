package unnamed;

/** How a finished folder is put in place: STANDARD renames it to a free name beside its siblings. */
public enum FinishMode {
    STANDARD
}
