/*
 * Builds object identifiers as IntegerValue instances from dotted strings while the static fields
 * initialize, in declaration order. branch returns a new value that can itself be branched, as in
 * branch("3").branch("8"), and OidUtils.addBranches adds several arcs to one base in a single
 * call. Most of the values built are discarded; each field keeps only what its initializer
 * returns.
 */
package unnamed;

// Registers the object identifiers when the interface is initialized.
public interface OidRegistry {
    public static final IntegerValue ns4Certs = initNs4Certs();

    /**
     * Returns the value from attr.branch("66.10"), so ns4Certs holds that value. Every other value
     * built here is dropped.
     */
    static IntegerValue initNs4Certs() {
        IntegerValue netscape = new IntegerValue("2.16.840.1.113730.1");
        netscape.branch("1");
        netscape.branch("2");
        netscape.branch("3");
        netscape.branch("4");
        netscape.branch("7");
        netscape.branch("8");
        netscape.branch("12");
        netscape.branch("13");
        IntegerValue admin = new IntegerValue("2.16.840.1.113733.1");
        admin.branch("6.3");
        admin.branch("6.9");
        admin.branch("6.11");
        admin.branch("6.13");
        admin.branch("6.15");
        admin.branch("8.1");
        new IntegerValue("2.16.840.1.113719").branch("1.9.4.1");
        IntegerValue attr = new IntegerValue("1.2.840.113533.7");
        attr.branch("65.0");
        return attr.branch("66.10");
    }

    public static final IntegerValue oids = initOids();

    /**
     * Only the second value is returned and kept in oids; the first is built and discarded.
     */
    static IntegerValue initOids() {
        new IntegerValue("1.3.6.1.5.5.8.1.2");
        return new IntegerValue("1.3.6.1.4.1.188.7.1.1.2");
    }

    public static final boolean registered = register();

    /**
     * This method always returns true, so registered records only that the method has run during
     * interface initialization.
     */
    static boolean register() {
        IntegerValue asn = new IntegerValue("1.3.6.1.4.1.3029").branch("1");
        asn.branch("1.1");
        asn.branch("1.2");
        asn.branch("1.3");
        asn.branch("1.4");
        IntegerValue teletex = new IntegerValue("1.3.6.1.4.1.1722.12.2");
        teletex.branch("1.5");
        teletex.branch("1.8");
        OidUtils.addBranches(teletex, "1.12", "1.16", "2.4", "2.5");
        teletex.branch("2.7");
        teletex.branch("2.8");
        // The result of branch is branched again, which gives a two-level chain under the same
        // base.
        teletex.branch("3").branch("8");
        new IntegerValue("1.3.6.1.4.1.11591.4.11");
        new IntegerValue("1.3.6.1.4.1.18227.2.1");
        new IntegerValue("2.16.840.1.114027.80.4.1");
        new IntegerValue("2.16.840.1.113894.746875.1.1");
        IntegerValue verisign = new IntegerValue("2.16.840.1.114027.80.8.1");
        OidUtils.addBranches(verisign, "26", "27", "34", "35");
        OidUtils.addBranches(verisign, "28", "29", "31", "32");
        OidUtils.addBranches(verisign, "33", "40", "41", "42");
        OidUtils.addBranches(verisign, "43", "44", "45", "46");
        OidUtils.addBranches(verisign, "47", "48", "49", "50");
        verisign.branch("51");
        verisign.branch("52");
        verisign.branch("53");
        // The base and each of its numbered children 0 through 17 are constructed separately,
        // without branch.
        new IntegerValue("2.16.840.1.114027.80.9.1");
        new IntegerValue("2.16.840.1.114027.80.9.1.0");
        new IntegerValue("2.16.840.1.114027.80.9.1.1");
        new IntegerValue("2.16.840.1.114027.80.9.1.2");
        new IntegerValue("2.16.840.1.114027.80.9.1.3");
        new IntegerValue("2.16.840.1.114027.80.9.1.4");
        new IntegerValue("2.16.840.1.114027.80.9.1.5");
        new IntegerValue("2.16.840.1.114027.80.9.1.6");
        new IntegerValue("2.16.840.1.114027.80.9.1.7");
        new IntegerValue("2.16.840.1.114027.80.9.1.8");
        new IntegerValue("2.16.840.1.114027.80.9.1.9");
        new IntegerValue("2.16.840.1.114027.80.9.1.10");
        new IntegerValue("2.16.840.1.114027.80.9.1.11");
        new IntegerValue("2.16.840.1.114027.80.9.1.12");
        new IntegerValue("2.16.840.1.114027.80.9.1.13");
        new IntegerValue("2.16.840.1.114027.80.9.1.14");
        new IntegerValue("2.16.840.1.114027.80.9.1.15");
        new IntegerValue("2.16.840.1.114027.80.9.1.16");
        new IntegerValue("2.16.840.1.114027.80.9.1.17");
        return true;
    }
}
