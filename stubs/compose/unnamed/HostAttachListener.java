package unnamed;

/** Stand-in for a Compose UI node callback (attach, bind to a view slot, reset). */
public interface HostAttachListener {
    void onAttach(HostNode node);

    void onBind(int index, HostNode node, BindBuilder builder);

    void onReset();
}
