package unnamed;

/** Stand-in for the owner a hosted Android view is attached through (AndroidView's owner view): a mark, no members called. */
public interface OwnerView {
}
