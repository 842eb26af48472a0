package lazy;

/**
 * Subclass of c1.c_2 that passes the given name and a fixed 1 to its constructor.
 */
public class NamedConstantBase extends c1.c_2 {
    public NamedConstantBase(String name) {
        super(name, 1);
    }
}
