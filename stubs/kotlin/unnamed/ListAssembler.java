package unnamed;

/** Stand-in for a list assembler under an invented name (BackgroundJob default): appends the source's items not yet seen to out and returns it. */
public class ListAssembler {
    public Object assemble(AssemblySource source, java.util.ArrayList seen, java.util.LinkedHashMap index, java.util.List order, java.util.ArrayList out) {
        for (Object item : source.items) {
            if (!index.containsKey(item)) {
                index.put(item, out.size());
                seen.add(item);
                out.add(item);
            }
        }
        return out;
    }
}
