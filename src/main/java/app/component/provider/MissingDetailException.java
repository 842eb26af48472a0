/*
 * Checked exception whose message constructor passes the message through
 * Preconditions.checkNotEmpty, so a null or empty message fails before the exception exists.
 */
package app.component.provider;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class MissingDetailException extends Exception {

    @Deprecated
    public MissingDetailException() {
    }

    public MissingDetailException(@RecentlyNonNull String str) {
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"));
    }
}
