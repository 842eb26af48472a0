/*
 * Runnable that sets an ActionMenuView's translationX to what BottomAppBar.z returns for that
 * view, offset and flag. Wrapping it this way lets the computation run immediately or be posted to
 * the view's message queue.
 */
package app.bottomappbar.animation;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements java.lang.Runnable {
	public final ActionMenuView actionMenuView;
	public final int menuOffset;
	public final boolean animateTranslation;
	public final BottomAppBar bottomAppBar;

	public MenuTranslationRunnable(BottomAppBar bottomAppBar1, ActionMenuView actionMenuView1, int i, boolean flag) {
		bottomAppBar = bottomAppBar1;
		actionMenuView = actionMenuView1;
		menuOffset = i;
		animateTranslation = flag;
	}

	@Override
	public void run() {
		actionMenuView.setTranslationX(bottomAppBar.z(actionMenuView, menuOffset, animateTranslation));
	}
}
