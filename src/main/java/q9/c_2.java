package q9;

import android.animation.Animator;

import com.shuhart.stepview.StepView;

public class c_2 extends r9.a_2 {
    public final StepView b;
    public final int a;

    public c_2(StepView view, int i) {
        super();
        b = view;
        a = i;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When the animation ends, sets g to 1 and e to the constructor value, then redraws.
        StepView b = this.b;
        b.g = 1;
        b.e = a;
        b.invalidate();
    }
}
