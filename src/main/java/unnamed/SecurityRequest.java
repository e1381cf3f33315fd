package unnamed;

/**
 * The dialog that changes an entry's password, or upgrades an older (LEGACY) container's
 * encryption (SecurityDialogContent gives its title): the new password typed into it, and the
 * current and new keyfile picked (Uris, null for none; pickingNew tells which the picker fills).
 */
public final class SecurityRequest implements ActivityToken {
    public final Certificate entry;
    public final boolean upgrade;
    public final LiveValue newPassword = LiveValueFactory.create("");
    public final LiveValue keyfile = LiveValueFactory.create(null);
    public final LiveValue newKeyfile = LiveValueFactory.create(null);
    public boolean pickingNew;

    public SecurityRequest(Certificate entry, boolean upgrade) {
        this.entry = entry;
        this.upgrade = upgrade;
    }
}
