package unnamed;

/**
 * The dialog that changes an entry's password, or upgrades an older (LEGACY) container's
 * encryption (SecurityDialogContent gives its title): the new password typed into it.
 */
public final class SecurityRequest implements ActivityToken {
    public final Certificate entry;
    public final boolean upgrade;
    public final LiveValue newPassword = LiveValueFactory.create("");

    public SecurityRequest(Certificate entry, boolean upgrade) {
        this.entry = entry;
        this.upgrade = upgrade;
    }
}
