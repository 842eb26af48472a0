/*
 * Touch listener that tells the activity to hide all element borders when a press begins, without
 * consuming the touch.
 */
package app.renlaNia;

import android.view.MotionEvent;
import android.view.View;

import com.myapplication.module.renlania.RenlaNiaActivity;

import checks.ParamChecks;

public final class CoverTouchListener implements View.OnTouchListener {
    public final RenlaNiaActivity activity;

    public CoverTouchListener(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        RenlaNiaActivity renlaNiaActivity = this.activity;

        ParamChecks.checkNotNullParameter(renlaNiaActivity, "this$0");

        // Action 0 is ACTION_DOWN, so borders are hidden once at the start of each gesture and not
        // on every move.
        if (event.getAction() == 0) {
            this.activity.hideAllBorders();
        }
        // Returning false lets the view's own onTouchEvent still handle the event.
        return false;
    }
}
