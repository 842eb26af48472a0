package q9;

import android.animation.ValueAnimator;

import com.shuhart.stepview.StepView;

public class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public final StepView a;

    public b_2(StepView view) {
        a = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // On every frame, copies the animated fraction into animatedFraction and redraws the view.
        a.animatedFraction = animator.getAnimatedFraction();
        a.invalidate();
    }
}
