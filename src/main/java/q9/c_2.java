package q9;

import android.animation.Animator;

import com.shuhart.stepview.StepView;

public class c_2 extends android.animation.AnimatorListenerAdapter {
    public final StepView b;
    public final int a;

    public c_2(StepView view, int i) {
        super();
        b = view;
        a = i;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When the animation ends, sets state to 1 and currentStep to the constructor value, then redraws.
        StepView b = this.b;
        b.state = 1;
        b.currentStep = a;
        b.invalidate();
    }
}
