/*
 * Click listener for DalnetorModelListingActivity whose single onClick branches on the int given
 * at construction. One class therefore serves going back, clearing the search, and opening the
 * search. Each branch first checks the activity reference for null, then looks its views up by id
 * on every click instead of caching them.
 */
package app.dalnetor.listing;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.dalnetor.DalnetorModelListingActivity;

import app.background.ViewUpdateTask;
import base.BaseActivity;
import checks.ParamChecks;

/**
 * actionType picks the action. 0 goes back (the back-press dispatcher), 1 clears and hides the search field, and any
 * other value opens the search bar.
 */
public final class DalnetorListingClickListener implements View.OnClickListener {
	public final int actionType;
	public final DalnetorModelListingActivity activity;

	@Override
	public final void onClick(View view) {
		switch (actionType) {
			case 0:
				ComponentActivity componentActivity = activity;
				ParamChecks.checkParameterNotNull(componentActivity, "this$0");
				// Routing through the dispatcher lets any registered OnBackPressedCallback receive
				// the press before the default handling.
				componentActivity.getOnBackPressedDispatcher().onBackPressed();
				return;
			case 1:
				DalnetorModelListingActivity baseActivity = activity;
				ParamChecks.checkParameterNotNull(baseActivity, "this$0");
				((EditText) baseActivity.findViewById(R.id.etSearchBrand)).setText("");
				((ImageView) baseActivity.findViewById(R.id.ivCloseSearch)).setVisibility(View.GONE);
				return;
			default:
				DalnetorModelListingActivity activityRef = activity;
				// Hides the search icon and header, shows frameSearch and focuses etSearchBrand.
				// ViewUpdateTask is posted to that field, so it runs on a later UI-thread pass
				// after these changes.
				ParamChecks.checkParameterNotNull(activityRef, "this$0");
				((ImageView) activityRef.findViewById(R.id.ivSearch)).setVisibility(View.GONE);
				((TextView) activityRef.findViewById(R.id.tvHeader)).setVisibility(View.GONE);
				((FrameLayout) activityRef.findViewById(R.id.frameSearch)).setVisibility(View.VISIBLE);
				((EditText) activityRef.findViewById(R.id.etSearchBrand)).requestFocus();
				((EditText) activityRef.findViewById(R.id.etSearchBrand)).post(new ViewUpdateTask(activityRef));
		}
	}

	public DalnetorListingClickListener(DalnetorModelListingActivity dalnetorModelListingActivity, int i) {
		actionType = i;
		activity = dalnetorModelListingActivity;
	}
}
