// Stands in for the OID tables' helper that branches one root several times.
package unnamed;

public final class OidUtils {
    public static void addBranches(IntegerValue root, String... branchIds) {
        for (String branchId : branchIds) {
            root.branch(branchId);
        }
    }
}
