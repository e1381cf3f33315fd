package unnamed;

/** Stand-in for a list-assembly source under an invented name: the items it hands out (BackgroundJob default). */
public final class AssemblySource {
    public final java.util.List items = new java.util.ArrayList();
}
