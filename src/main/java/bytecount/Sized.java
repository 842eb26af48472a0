/*
 * Declares one method, size, reporting an int size.
 */
package bytecount;

public interface Sized {
    int size();
}
