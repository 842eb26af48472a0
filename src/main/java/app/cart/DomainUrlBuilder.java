package app.cart;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Utility for appending remote domain + resource path.
 */
public final class DomainUrlBuilder {
    /**
     * No separator is added, so paramName must follow the domain directly.
     */
    public static void appendDomain(StringBuilder sb, String paramName) {
        sb.append(CipherClient.getDomain());
        sb.append(paramName);
    }
}
