/*
 * Animator listener tied to one BottomAppBar: each start increments the bar's k0, and each end
 * passes the bar to the static w and then sets g0 to null. It differs from the end-animation
 * listener only in clearing g0 instead of f0.
 */
package app.bottomappbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarResetAnimationListener extends AnimatorListenerAdapter {
	public final BottomAppBar bottomAppBar;

	public BottomAppBarResetAnimationListener(BottomAppBar bottomAppBar) {
		super();
		this.bottomAppBar = bottomAppBar;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		BottomAppBar.w(bottomAppBar);
		bottomAppBar.g0 = null;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		bottomAppBar.k0++;
	}
}
