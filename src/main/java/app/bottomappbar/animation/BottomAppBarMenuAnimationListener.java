/*
 * Listener for a BottomAppBar menu animation. On an end that was not cancelled, it replaces the
 * menu when l0 holds a nonzero value, then sets the ActionMenuView's translationX through
 * MenuTranslationRunnable.
 */
package app.bottomappbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {
	/**
	 * Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what keeps a
	 * cancelled run from touching the menu.
	 */
	public boolean cancelled;
	public final BottomAppBar bottomAppBar;
	public final ActionMenuView actionMenuView;
	public final int menuOffset;
	public final boolean animateTranslation;

	public BottomAppBarMenuAnimationListener(BottomAppBar bottomAppBar1, ActionMenuView actionMenuView1, int menuOffset1, boolean animateTranslation1) {
		super();
		bottomAppBar = bottomAppBar1;
		actionMenuView = actionMenuView1;
		menuOffset = menuOffset1;
		animateTranslation = animateTranslation1;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		cancelled = true;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (!cancelled) {
			// Inflate the pending menu, if any, before translating the menu view
			int i = bottomAppBar.l0;
			boolean hasMenu = i != 0;
			if (i != 0) {
				// l0 is reset to 0 before the menu is cleared and n(i) runs, so a pending value is
				// consumed only once.
				bottomAppBar.l0 = 0;
				bottomAppBar.getMenu().clear();
				bottomAppBar.n(i);
			}

			MenuTranslationRunnable translation = new MenuTranslationRunnable(bottomAppBar, actionMenuView, menuOffset, animateTranslation);
			// A replaced menu is laid out first, so translate it on the next frame
			if (hasMenu) {
				actionMenuView.post(translation);
			} else {
				translation.run();
			}
		}

	}
}
