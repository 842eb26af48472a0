/*
 * Completes completionTask with prefs.c() once prefs matches one of three conditions, and never
 * handles exceptions.
 */
package installations;

import r5.j_2;

public class AuthTokenListener implements StateListener {
    public final j_2<String> completionTask;

    public AuthTokenListener(j_2<String> completionTask) {
        this.completionTask = completionTask;
    }

    @Override
    public boolean onStateReached(l7.d_2 prefs) {
        // Returns true only after passing prefs.c() to completionTask.b; in every other state it
        // does nothing and returns false.
        if (prefs.f() == l7.c_2.a_2.UNREGISTERED ||
                prefs.j() || prefs.h()) {

            this.completionTask.b(prefs.c());
            return true;
        }
        return false;
    }

    @Override
    public boolean onException(Exception exception) {
        return false;
    }
}
