/*
 * Decides whether a stored auth token needs refreshing by comparing its expiry time with the wall
 * clock plus a one-hour buffer. A single process-wide instance is created lazily along with the
 * shared o6.e_2 it holds.
 */
package installations;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {

    public static final long expiryBufferSeconds = TimeUnit.HOURS.toSeconds(1);

    public static final Pattern AUTH_TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenExpiryChecker instance = null;

    public final o6.e_2 clock;

    public TokenExpiryChecker(o6.e_2 clock) {
        this.clock = clock;
    }

    public static TokenExpiryChecker getInstance() {
        // The shared o6.e_2 and the checker are each built on first call and reused afterwards.
        if (o6.e_2.a == null) {
            o6.e_2.a = new o6.e_2(4);
        }
        o6.e_2 clock = o6.e_2.a;
        if (instance == null) {
            instance = new TokenExpiryChecker(clock);
        }
        return instance;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public boolean needsTokenRefresh(l7.d_2 prefs) {
        // A null or empty prefs.a() forces a refresh without looking at any times.
        if (TextUtils.isEmpty(prefs.a())) {
            return true;
        }
        // Expiry is prefs.g() plus prefs.b() in seconds; e.g. a sum of 10000 at time 7000 gives
        // 10000 < 10600, so a refresh is needed.
        long timeToExpirySeconds = prefs.g() + prefs.b();
        long currentTimeSeconds = currentTimeSeconds();
        return timeToExpirySeconds < currentTimeSeconds + expiryBufferSeconds;
    }

}
