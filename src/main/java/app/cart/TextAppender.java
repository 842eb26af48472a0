package app.cart;

import app.network.ShopRepository;

/**
 * Appends a text, an encoded value and a suffix.
 */
public final class TextAppender {
    /**
     * Appends paramName, the encoded preference stored under prefix, then suffix, in that order.
     */
    public static void appendFormatted(StringBuilder sb, String paramName,
                               ShopRepository repo, String prefix, String suffix) {
        sb.append(paramName);
        sb.append(repo.getEncodedPreference(prefix));
        sb.append(suffix);
    }
}
