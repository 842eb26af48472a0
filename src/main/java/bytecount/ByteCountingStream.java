/*
 * Discards every byte written and only adds its length to the public count field, so a caller can
 * measure how many bytes some writer would produce.
 */
package bytecount;

import java.io.OutputStream;

/**
 * OutputStream for counting the number of bytes written to it.
 */
public final class ByteCountingStream extends OutputStream {

    public long count = 0;

    @Override
    public void write(byte[] buffer) {
        count += buffer.length;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        // Rejects bad ranges before counting; the offset + length < 0 test catches int overflow,
        // e.g. offset 1 with length Integer.MAX_VALUE.
        if (offset < 0 || offset > buffer.length ||
                length < 0 || offset + length > buffer.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += length;
    }

    @Override
    public void write(int oneByte) {
        count += 1;
    }
}
