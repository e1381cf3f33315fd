package unnamed;

/** The export/import helper object; DispatchTask reads its instance before an edition import. */
public final class ExportHelper {
    public static final ExportHelper instance = new ExportHelper();
}
