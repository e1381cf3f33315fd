// Receives the four 32-bit halves of a packed entry.
package unnamed;

public interface SampleVisitor {
    void visit(int a, int b, int c, int d);
}
