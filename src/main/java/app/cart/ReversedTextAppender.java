package app.cart;

import app.network.ShopRepository;

/**
 * Appends two encoded values with a separator between them.
 */
public final class ReversedTextAppender {
    /**
     * Appends the encoded values for paramName and suffix, with prefix as literal text between
     * them.
     */
    public static void appendReversed(ShopRepository repo, String paramName, StringBuilder sb, String prefix, String suffix) {
        sb.append(repo.getEncodedPreference(paramName));
        sb.append(prefix);
        sb.append(repo.getEncodedPreference(suffix));
    }
}
