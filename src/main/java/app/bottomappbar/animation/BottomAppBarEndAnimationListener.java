/*
 * Animator listener tied to one BottomAppBar: each animation start increments the bar's k0, and
 * each end passes the bar to the static BottomAppBar.w and then sets f0 to null.
 */
package app.bottomappbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarEndAnimationListener extends AnimatorListenerAdapter {
	public final BottomAppBar bottomAppBar;

	public BottomAppBarEndAnimationListener(BottomAppBar bottomAppBar1) {
		super();
		bottomAppBar = bottomAppBar1;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		BottomAppBar.w(bottomAppBar);
		bottomAppBar.f0 = null;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		bottomAppBar.k0++;
	}
}
