// Stand-in for com.shuhart.stepview.StepView (not served here): numbered circles with their labels, joined by lines;
// steps up to the current one are coloured, and go() moves to the step asked for, filling or emptying the joining
// line. The animation listeners are the library's own, in q9 (b_2 copies the fraction, c_2 ends the move).
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private static final int SELECTED = 0xFF3F51B5;
    private static final int UNSELECTED = 0xFFBDBDBD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private List<String> steps = new ArrayList<>();
    private int next;
    public float animatedFraction;
    /** 0 while moving between steps, 1 when idle. */
    public int state = 1;
    public int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
        requestLayout();
        invalidate();
    }

    public void go(int step, boolean animate) {
        if (step < 0 || step >= steps.size() || step == currentStep) {
            return;
        }
        next = step;
        state = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animate ? 300 : 0);
        animator.addUpdateListener(new q9.b_2(this));
        animator.addListener(new q9.c_2(this, step));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * radius + 2 * paint.getTextSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, steps.size());
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < steps.size(); i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            if (i > 0) {
                // The line into step i; while moving, the line into the farther of the two steps fills or empties.
                float fill = i <= currentStep ? 1 : 0;
                if (state == 0 && i == Math.max(next, currentStep)) {
                    fill = next > currentStep ? animatedFraction : 1 - animatedFraction;
                }
                float start = cx - cell + radius, end = cx - radius;
                paint.setColor(UNSELECTED);
                canvas.drawLine(start, cy, end, cy, paint);
                paint.setColor(SELECTED);
                canvas.drawLine(start, cy, start + (end - start) * fill, cy, paint);
            }
            paint.setColor(i <= currentStep ? SELECTED : UNSELECTED);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(i < currentStep ? "\u2713" : String.valueOf(i + 1), cx, cy + paint.getTextSize() / 3, paint);
            paint.setColor(i == currentStep ? SELECTED : UNSELECTED);
            canvas.drawText(steps.get(i), cx, cy + radius + 1.5f * paint.getTextSize(), paint);
        }
    }
}
