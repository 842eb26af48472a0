/*
 * Runnable that performs one small UI step on an activity, chosen by a kind fixed through the
 * constructor overload. The steps are showing the keyboard on a search or pincode field, clearing
 * a navigation flag, capturing a visible frame into a crop rectangle, scrolling to the top,
 * toggling a see-more label by line count, or leaving the splash screen. Each constructor pairs a
 * kind with one activity type, so the cast in run matches the target's type.
 */
package app.background;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.companymodellisting.ModelListingActivity;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.module.login.AddNewAddressActivity;
import com.myapplication.module.pillow.PillowEditorActivity;
import com.myapplication.module.readymadecover.ReadymadeCasesActivity;
import com.myapplication.module.readymadecover.ReadymadeCoverDetailActivity;
import com.myapplication.module.splash.SplashActivity;
import com.myapplication.module.tshirt.TshirtDetailActivity;
import com.myapplication.module.tshirt.TshirtEditorActivity;
import com.myapplication.module.dalnetor.DalnetorModelListingActivity;

import app.cover2.AppUtils;
import app.dispatch.TaskDispatcher;
import checks.ParamChecks;

public final class ViewUpdateTask implements Runnable {

    /**
     * The constructors set values 2 to 11, and any value outside 2 to 10 runs the default branch.
     */
    public final int kind;
    /**
     * The activity the step acts on. Its type follows from kind.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            /* Kinds 0 and 1 copy library lambdas (transport-runtime's WorkInitializer, Firebase
               installations' refresh) that the real libraries run themselves: not built.
            case 0:
                WorkScheduler workScheduler = (WorkScheduler) this.target;
                // Runs a TaskDispatcher over the scheduler's fields inside its transactor.
                TaskDispatcher taskDispatcher = new TaskDispatcher(workScheduler);
                workScheduler.transactor.runTransaction(taskDispatcher);
                break;
            case 1: {
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                installations.b(false);
                break;
            }
            */
            case 2:
                ModelListingActivity this0 = (ModelListingActivity) this.target;
                ParamChecks.checkNotNullParameter(this0, "this$0");
                // The keyboard is requested for the brand search field of the model listing
                // screen.
                AppUtils.helper.showKeyboard(this0, (EditText) this0.findViewById(R.id.etSearchBrand));
                break;
            case 3:
                NavigationActivity navigationActivity = (NavigationActivity)this.target;
                NavigationActivity this01 = navigationActivity;
                ParamChecks.checkNotNullParameter(this01, "this$0");
                // Only resets exitPending to false; nothing else on the activity changes.
                this01.exitPending = false;
                break;
            case 4:
                AddNewAddressActivity this02 = (AddNewAddressActivity)this.target;
                ParamChecks.checkNotNullParameter(this02, "this$0");
                // The same keyboard helper, aimed at the pincode field.
                AppUtils.helper.showKeyboard(this02, (EditText)this02.findViewById(R.id.etPincode));
                break;
            case 5:
                PillowEditorActivity pillowEditorActivity = (PillowEditorActivity)this.target;
                PillowEditorActivity this03 = pillowEditorActivity;
                ParamChecks.checkNotNullParameter(this03, "this$0");
                ((ImageView) this03.findViewById(R.id.ivBackground)).getWindowVisibleDisplayFrame(this03.cropRect);
                break;
            case 6:
                ReadymadeCasesActivity this04 = (ReadymadeCasesActivity)this.target;
                ParamChecks.checkNotNullParameter(this04, "this$0");
                // Scrolls to the top. Any failure here, such as a missing view, is printed and
                // swallowed, so this step does not throw.
                try {
                    ((NestedScrollView) this04.findViewById(R.id.nastedScrollViewModel)).scrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                ReadymadeCoverDetailActivity this05 = (ReadymadeCoverDetailActivity)this.target;
                ParamChecks.checkNotNullParameter(this05, "this$0");
                // The see-more label shows when the description wraps past three lines: 4 lines
                // shows it, and 3 or fewer hide it. The line count is 0 until the text has been
                // laid out.
                if (((TextView) this05.findViewById(R.id.tvDes)).getLineCount() > 3) {
                    ((TextView) this05.findViewById(R.id.tvSeeMore)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this05.findViewById(R.id.tvSeeMore)).setVisibility(View.GONE);
                }
                break;
            case 8:
                SplashActivity this06 = (SplashActivity)this.target;
                ParamChecks.checkNotNullParameter(this06, "this$0");
                // isNavigating is set before the config check, so it is true even when no
                // navigation happens. Navigation happens only once isConfigLoaded is true, and
                // finish removes the splash screen from the back stack.
                this06.isNavigating = true;
                if (this06.isConfigLoaded) {
                    this06.startActivity(new Intent(this06, NavigationActivity.class));
                    this06.finish();
                }
                break;
            case 9:
                TshirtDetailActivity this07 = (TshirtDetailActivity)this.target;
                ParamChecks.checkNotNullParameter(this07, "this$0");
                // The same three-line rule as on the cover detail screen.
                if (((TextView) this07.findViewById(R.id.tvDes)).getLineCount() > 3) {
                    ((TextView) this07.findViewById(R.id.tvSeeMore)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this07.findViewById(R.id.tvSeeMore)).setVisibility(View.GONE);
                }
                break;
            case 10:
                TshirtEditorActivity this08 = (TshirtEditorActivity)this.target;
                ParamChecks.checkNotNullParameter(this08, "this$0");
                ((ImageView) this08.findViewById(R.id.ivBackground)).getWindowVisibleDisplayFrame(this08.cropRect);
                break;
            // Kind 11, and any unlisted kind, ends here with a cast to DalnetorModelListingActivity.
            default:
                DalnetorModelListingActivity this09 = (DalnetorModelListingActivity)this.target;
                ParamChecks.checkNotNullParameter(this09, "this$0");
                // Brand search keyboard, as on the model listing screen.
                AppUtils.helper.showKeyboard(this09, (EditText)this09.findViewById(R.id.etSearchBrand));
        }
    }

    /**
     * Each overload fixes kind to one value, so the casts in run follow from which constructor was
     * used.
     */
    public ViewUpdateTask(ModelListingActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ViewUpdateTask(NavigationActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ViewUpdateTask(AddNewAddressActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ViewUpdateTask(PillowEditorActivity target) {
        this.kind = 5;
        this.target = target;
    }

    public ViewUpdateTask(ReadymadeCasesActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ViewUpdateTask(ReadymadeCoverDetailActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ViewUpdateTask(SplashActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public ViewUpdateTask(TshirtDetailActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public ViewUpdateTask(TshirtEditorActivity target) {
        this.kind = 10;
        this.target = target;
    }

    public ViewUpdateTask(DalnetorModelListingActivity target) {
        this.kind = 11;
        this.target = target;
    }

    /* Library kinds, not built (see run).
    public ViewUpdateTask(com.google.firebase.installations.a_2 caching) {
        this.kind = 1;
        this.target = caching;
    }

    public ViewUpdateTask(WorkScheduler scheduling) {
        this.kind = 0;
        this.target = scheduling;
    }
    */
}
