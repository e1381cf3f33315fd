package unnamed;

/** Stand-in for a Compose UI draw modifier node keeping its element; the plain renderer does not draw it. */
public class ElementNode extends EventTarget {
    public ElementHolder element;
}
