/*
 * Holds a token string with its expiration and creation timestamps and gives it value equality
 * with any InstallationTokenResult, so results from different implementations compare by content
 * and hash alike.
 */
package installations;

import installations.InstallationTokenResult;

/**
 * Immutable value holding an installation auth token together with its expiration and
 * creation timestamps.
 */
public final class TokenResultValue extends InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * token must be non-null, since equals, hashCode and toString call methods on it or print it.
     */
    public TokenResultValue(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenCreationTimestamp() {
        return tokenCreationTimestamp;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches on the abstract type rather than this class, so any InstallationTokenResult with
        // the same token and both timestamps is equal.
        if (o instanceof InstallationTokenResult) {
            InstallationTokenResult other = (InstallationTokenResult) o;
            return token.equals(other.getToken())
                    && tokenExpirationTimestamp == other.getTokenExpirationTimestamp()
                    && tokenCreationTimestamp == other.getTokenCreationTimestamp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with the multiplier 1000003; each long is folded to an int by
        // XORing its high and low halves, e.g. 0x100000002 folds to 3.
        int hash = (token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        return (hash ^ (int) (expiration ^ expiration >>> 32)) * 1000003 ^ (int) (creation ^ creation >>> 32);
    }

    @Override
    public String toString() {
        return android.support.v4.media.a_2.a("InstallationTokenResult{token=").append(token)
                .append(", tokenExpirationTimestamp=").append(tokenExpirationTimestamp)
                .append(", tokenCreationTimestamp=").append(tokenCreationTimestamp)
                .append("}").toString();
    }
}
