/*
 * Drives the shadow of the ImageButton held in s through its elevation and translationZ, on top of
 * d_2. On API 21, i() sets both values directly from the view's enabled, pressed, focused and
 * hovered state, and j() only refreshes the drawable state. On other levels, j() installs a
 * StateListAnimator built from createElevationAnimator. d() and o() test the same two conditions:
 * the flag w reached through t, and q(). As a result, d() leaves the padding to super or fills it
 * in exactly when o() returns true.
 */
package fab.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

import shadow.ShadowDelegate;

public class ElevationFabImpl extends d_2 {
    public ElevationFabImpl(FloatingActionButton floatingActionButton, ShadowDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override
    public float c() {
        return this.s.getElevation();
    }

    @Override
    public void d(Rect rect) {
        // When w is set, the base class computes the padding; otherwise the result depends on q().
        if (((FloatingActionButton.b_2) this.t).this$0.w) {
            super.d(rect);
        } else if (!q()) {
            // Every side gets minus half the size: a size of 56 gives -28, and a size of 57 also
            // gives -28, because integer division truncates -57/2.
            int sizeDimension = (0 - this.s.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
        s();
        throw null;
    }

    @Override
    public void i(int[] iArr) {
        // Only API 21 is handled here; on other levels the StateListAnimator installed by j()
        // changes these values instead.
        if (Build.VERSION.SDK_INT == 21) {
            ImageButton imageButton = this.s;
            if (imageButton.isEnabled()) {
                imageButton.setElevation(this.d_4);
                // Pressed is checked first, so a view that is both pressed and focused gets f, not
                // e.
                if (imageButton.isPressed()) {
                    imageButton.setTranslationZ(this.f);
                } else if (imageButton.isFocused() || imageButton.isHovered()) {
                    imageButton.setTranslationZ(this.e);
                } else {
                    imageButton.setTranslationZ(0.0f);
                }
            } else {
                // A disabled view gets neither elevation nor any translationZ lift.
                imageButton.setElevation(0.0f);
                imageButton.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void j(float f, float f2, float f3) {
        int i = Build.VERSION.SDK_INT;
        if (i == 21) {
            this.s.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator plays the animator of the first state set that matches, so the
            // order of these addState calls decides precedence; y gets f3 as its translationZ,
            // while z, A and B get f2.
            stateListAnimator.addState(d_2.y, createElevationAnimator(f, f3));
            stateListAnimator.addState(d_2.z, createElevationAnimator(f, f2));
            stateListAnimator.addState(d_2.A, createElevationAnimator(f, f2));
            stateListAnimator.addState(d_2.B, createElevationAnimator(f, f2));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{f}).setDuration(0));
            // On API 22 to 24, a 100 ms step first animates toward the translationZ the view had
            // when j() ran, so the drop to 0 starts 100 ms later.
            if (i >= 22 && i <= 24) {
                ImageButton imageButton = this.s;
                arrayList.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, new float[]{imageButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            // For state C, elevation jumps to f at once and translationZ then falls to 0 over 100
            // ms, the steps running one after another.
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(d_2.x);
            stateListAnimator.addState(d_2.C, animatorSet);
            // State D clears both elevation and translationZ.
            stateListAnimator.addState(d_2.D, createElevationAnimator(0.0f, 0.0f));
            this.s.setStateListAnimator(stateListAnimator);
        }
        if (o()) {
            s();
            throw null;
        }
    }

    @Override
    public void n(ColorStateList colorStateList) {
    }

    @Override
    public boolean o() {
        // Returns true in exactly the cases where d() does not zero the padding rect.
        return ((FloatingActionButton.b_2) this.t).this$0.w || !q();
    }

    @Override
    public void r() {
    }

    /**
     * Builds two animators started together: elevation set to f with zero duration, and
     * translationZ animated to f2 over 100 ms, both using interpolator x.
     */
    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{f}).setDuration(0)).with(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{f2}).setDuration(100));
        animatorSet.setInterpolator(d_2.x);
        return animatorSet;
    }
}
