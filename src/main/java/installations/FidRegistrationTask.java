/*
 * Runs one installation step for a FirebaseInstallations object, chosen by taskType: 0 delegates
 * to b(forceRefresh), any other value runs a full cycle inline. The cycle reads the stored state
 * while holding FirebaseInstallations.m and a helper from w_2.c for "generatefid.lock", builds an
 * updated state with no lock held, then writes it back under the same pair. It then notifies
 * listeners if the b field changed, caches that value in j, and finishes through l with an
 * exception or m with the state.
 */
package installations;

import androidx.appcompat.widget.w_2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.IOException;

public final class FidRegistrationTask implements Runnable {
    public final FirebaseInstallations installations;
    public final boolean forceRefresh;
    public final int taskType;

    public FidRegistrationTask(FirebaseInstallations installations, boolean forceRefresh, int taskType) {
        this.taskType = taskType;
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override public final void run() {
        switch (this.taskType) {
            case 0:
                this.installations.b(this.forceRefresh);
                return;
            default:
                FirebaseInstallations this_ = this.installations;
                boolean forceRefresh_ = this.forceRefresh;
                l7.d_2 prefs = null;
                synchronized (FirebaseInstallations.m) {
                    FirebaseApp application = this_.a;
                    application.a();
                    w_2 iidLockHelper =
                            w_2.c(application.a, "generatefid.lock");
                    // The finally releases the helper with m() even when the read throws; a null
                    // helper is skipped, and the exception then leaves run.
                    try {
                        prefs = this_.c.b();
                    } finally {
                        if (iidLockHelper != null) {
                            iidLockHelper.m();
                        }
                    }
                }
                l7.d_2 updatedPrefs;
                try {
                    // k handles states where h() is true or the status is UNREGISTERED; otherwise
                    // d runs only if forced or needsTokenRefresh says so, else run returns without
                    // writing anything.
                    if (!prefs.h() && ((l7.a_2) prefs).c != l7.c_2.a_2.UNREGISTERED) {
                        if (!forceRefresh_ && !this_.d.needsTokenRefresh(prefs)) {
                            return;
                        }
                        updatedPrefs = this_.d(prefs);
                    } else {
                        updatedPrefs = this_.k(prefs);
                    }
                } catch (InstallationException e) {
                    // On InstallationException the write, the listener notice and the fid cache
                    // are all skipped.
                    this_.l(e);
                    return;
                }
                synchronized (FirebaseInstallations.m) {
                    FirebaseApp application = this_.a;
                    application.a();
                    w_2 iidLockHelper =
                            w_2.c(application.a, "generatefid.lock");
                    try {
                        this_.c.a(updatedPrefs);
                    } finally {
                        if (iidLockHelper != null) {
                            iidLockHelper.m();
                        }
                    }
                }
                synchronized (this_) {
                    // The size check skips the comparison when no listener is registered;
                    // listeners get the new b value only if it differs from the one read.
                    if (this_.k.size() != 0 &&
                            !((l7.a_2) prefs).b.equals(((l7.a_2) updatedPrefs).b)) {
                        for (k7.a_2 listener : this_.k) {
                            listener.a(((l7.a_2) updatedPrefs).b);
                        }
                    }
                }
                if (updatedPrefs.j()) {
                    String fid = ((l7.a_2) updatedPrefs).b;
                    synchronized (this_) {
                        // Written under this_'s monitor, the same one that guards the listener
                        // loop above.
                        this_.j = fid;
                    }
                }
                // Only one branch runs: h() reports InstallationException code 1, i() reports an
                // IOException asking for a retry, and otherwise m receives the updated state.
                if (updatedPrefs.h()) {
                    this_.l(new InstallationException(1));
                } else if (updatedPrefs.i()) {
                    this_.l(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    this_.m(updatedPrefs);
                }
                return;
        }
    }
}
