/*
 * Handles taps on the language selection screen, one listener per button, with a fixed action code
 * choosing the branch. Codes 0 to 2 open PrivacyPolicyActivity with a "link" extra (the
 * CipherClient.getDomain() string joined to a page file name) and a "title" extra. Code 3 and any
 * other code act only while the host's R.id.checkBox is ticked. Code 3 stores "en" in the
 * "casecover" preferences, applies an English locale and restarts at SplashActivity. Any other
 * code only moves on to ChooseLanguageDrawerActivity. Both gated paths finish the host screen.
 */
package app.language.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.PrivacyPolicyActivity;

import java.util.Locale;

import net.idik.lib.cipher.so.CipherClient;

import checks.ParamChecks;

/**
 * Click handler for the language selection screen; {@code action} picks the policy page,
 * the English selection or the move to the language drawer.
 */
public final class ChooseLanguageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button needs its own instance carrying its own code.
     */
    public final int action;
    public final com.myapplication.module.languageselection.ChooseLanguageActivity activity;

    public ChooseLanguageClickListener(com.myapplication.module.languageselection.ChooseLanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                com.myapplication.module.languageselection.ChooseLanguageActivity activity = this.activity;
                ParamChecks.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
                // The other two policy branches build their link the same way and differ only in
                // page name and title.
                intent.putExtra("link", ParamChecks.concat(CipherClient.getDomain(), "PrivacyPolicy.html"));
                intent.putExtra("title", "Privacy Policy");
                activity.startActivity(intent);
                break;
            case 1:
                com.myapplication.module.languageselection.ChooseLanguageActivity activity2 = this.activity;
                ParamChecks.checkNotNullParameter(activity2, "this$0");
                Intent intent2 = new Intent(activity2, PrivacyPolicyActivity.class);
                intent2.putExtra("link", ParamChecks.concat(CipherClient.getDomain(), "ReturnTerms.html"));
                intent2.putExtra("title", "Return Policy");
                activity2.startActivity(intent2);
                break;
            case 2:
                com.myapplication.module.languageselection.ChooseLanguageActivity activity3 = this.activity;
                ParamChecks.checkNotNullParameter(activity3, "this$0");
                Intent intent3 = new Intent(activity3, PrivacyPolicyActivity.class);
                intent3.putExtra("link", ParamChecks.concat(CipherClient.getDomain(), "DMCA.html"));
                intent3.putExtra("title", "DMCA");
                activity3.startActivity(intent3);
                break;
            case 3:
                com.myapplication.module.languageselection.ChooseLanguageActivity activity4 = this.activity;
                ParamChecks.checkNotNullParameter(activity4, "this$0");
                // The box is looked up on each tap, so its state at the moment of the tap decides.
                if (((CheckBox) activity4.findViewById(R.id.checkBox)).isChecked()) {
                    SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("KEY_SELECTED_LANGUAGE", "en");
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process see "en" straight away.
                    edit.apply();
                    Locale locale = new Locale("en");
                    Resources resources = activity4.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    configuration.locale = locale;
                    // Changes the configuration object in place and re-applies it with the current
                    // display metrics, so only the locale differs afterwards.
                    resources.updateConfiguration(configuration, displayMetrics);
                    // Unlike the drawer's branches, this start uses the activity itself as context
                    // and adds no intent flags.
                    activity4.startActivity(new Intent(activity4, com.myapplication.module.splash.SplashActivity.class));
                    // Finishing removes the selection screen from the back stack, so Back does not
                    // return here.
                    activity4.finish();
                } else {
                    // Nothing is stored or opened until the box is ticked.
                    Toast.makeText(activity4, "Please accept Privacy, Return & DMCA Policy", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                com.myapplication.module.languageselection.ChooseLanguageActivity activity5 = this.activity;
                ParamChecks.checkNotNullParameter(activity5, "this$0");
                // Reached by any code other than 0 to 3; it stores no language and leaves the
                // locale unchanged, so the choice is made on the drawer screen.
                if (((CheckBox) activity5.findViewById(R.id.checkBox)).isChecked()) {
                    activity5.startActivity(new Intent(activity5, com.myapplication.module.languageselection.ChooseLanguageDrawerActivity.class));
                    activity5.finish();
                } else {
                    Toast.makeText(activity5, "Please accept Privacy, Return & DMCA Policy", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
