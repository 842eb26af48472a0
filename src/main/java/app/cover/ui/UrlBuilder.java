/*
 * Appends the common domain, then the sub-path, to the given builder.
 */
package app.cover.ui;

import net.idik.lib.cipher.so.CipherClient;

public final class UrlBuilder {

    public static void appendDomain(StringBuilder sb, String subPath) {
        sb.append(CipherClient.getDomainCommon());
        sb.append(subPath);
    }
}
