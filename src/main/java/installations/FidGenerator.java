package installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/** Generates installation IDs from random UUIDs. */
public class FidGenerator {

    /**
     * 16 UUID bytes plus one spare byte, so the 22 kept characters are all covered by real data.
     */
    static final int fidByteArraySize = 17;
    static final int fidLengthInBase64EightBits = 22;
    /**
     * Top nibble 0111 makes the first six bits 0111xx, so every id starts with c, d, e or f.
     */
    public static final byte fidHeaderBits =
            Byte.parseByte("01110000", 2);
    public static final byte fidHeaderClearMask =
            Byte.parseByte("00001111", 2);

    public String generateFid() {
        byte[] fidByteArray = generateFidAsByteArray();
        encodeHeaderInFid(fidByteArray);
        String firebaseInstallationId =
                new String(Base64.encode(fidByteArray, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                        Charset.defaultCharset());
        // 17 bytes encode to 23 characters; keeping 22 gives 132 bits, which are the 4 header bits
        // plus all 128 UUID bits.
        return firebaseInstallationId.substring(0, fidLengthInBase64EightBits);
    }

    /**
     * Writes the 128 bits of a random UUID into a 17-byte array.
     */
    private byte[] generateFidAsByteArray() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer uuidByteBuffer = ByteBuffer.wrap(new byte[fidByteArraySize]);
        uuidByteBuffer.putLong(uuid.getMostSignificantBits());
        uuidByteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] fidByteArray = uuidByteBuffer.array();
        // copy the first byte into the spare last byte before the header overwrites it
        fidByteArray[fidByteArraySize - 1] = fidByteArray[0];
        return fidByteArray;
    }

    /**
     * Writes the 4-bit header into the top bits of the first byte.
     */
    private void encodeHeaderInFid(byte[] fidByteArray) {
        // Erase first top 4 bits
        fidByteArray[0] = (byte) (fidHeaderClearMask & fidByteArray[0]);
        // set the header bits
        fidByteArray[0] = (byte) (fidHeaderBits | fidByteArray[0]);
    }
}
