/*
 * Before each draw, compares the rotation of impl's view s with the cached m and calls r() only
 * when it has changed.
 */
package fab.impl;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final d_2 impl;

    public RotationPreDrawListener(d_2 impl) {
        this.impl = impl;
    }

    @Override
    public boolean onPreDraw() {
        d_2 zVar = this.impl;
        float rotation = zVar.s.getRotation();
        if (zVar.m != rotation) {
            zVar.m = rotation;
            zVar.r();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
