/*
 * Handles taps in the language drawer, one listener per row with a fixed action code. Code 0 just
 * closes the drawer. Codes 1 to 9 and any other value each write one ISO language code under
 * KEY_SELECTED_LANGUAGE, set that code as the locale of the drawer's Resources and then replace
 * the drawer with SplashActivity. Every language branch runs the same steps in the same order:
 * store, apply locale, start splash, finish. The mapping is 1 ml, 2 en, 3 hi, 4 gu, 5 mr, 6 ta, 7
 * te, 8 kn, 9 pa, and anything else, including negative codes, bn.
 */
package app.language.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.myapplication.MyApplication;

import java.util.Locale;

import checks.ParamChecks;

/**
 * Click handler for the language drawer; action 0 closes it, the others store a language,
 * apply its locale and restart from the splash screen (Intent.FLAG_ACTIVITY_SINGLE_TOP).
 */
public final class LanguageDrawerClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed. The switch maps it to a language, so adding one
     * means a new case and a new code passed by whoever builds the listener.
     */
    public final int action;
    /**
     * Supplies the Resources, the application context and the finish() call for every branch.
     */
    public final com.myapplication.module.languageselection.ChooseLanguageDrawerActivity drawerActivity;

    public LanguageDrawerClickListener(com.myapplication.module.languageselection.ChooseLanguageDrawerActivity drawerActivity, int action) {
        this.action = action;
        this.drawerActivity = drawerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each language case repeats the whole sequence inline, so a change to one step, such as
        // the intent flags, must be made in all ten language branches.
        switch (action) {
            case 0:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity drawerActivity2 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(drawerActivity2, "this$0");
                // Only closes the drawer: nothing is stored and the locale stays as it was.
                drawerActivity2.finish();
                break;
            case 1:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity, "this$0");
                // The file name "casecover" and key KEY_SELECTED_LANGUAGE must match wherever the choice is read back, or the
                // selection is lost on the next start.
                SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // In every case the stored string and the Locale argument must be the same code. A
                // mismatch would show one language now and a different one wherever the stored
                // value is read later.
                edit.putString("KEY_SELECTED_LANGUAGE", "ml");
                // apply() commits to memory at once and to disk in the background, so the splash
                // screen started below already sees the new value within this process.
                edit.apply();
                Locale locale = new Locale("ml");
                Resources resources = activity.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                // The object returned by getConfiguration is changed in place and handed back with
                // the current display metrics, so density and screen size stay as they were and
                // only the language changes.
                configuration.locale = locale;
                resources.updateConfiguration(configuration, displayMetrics);
                // The application context only names the target component; the start itself is
                // issued by the drawer activity on the next lines.
                Intent intent = new Intent(activity.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                // With FLAG_ACTIVITY_SINGLE_TOP, an existing SplashActivity already at the top of
                // the stack would get the intent through onNewIntent instead of a new instance.
                // Here the drawer is on top when the start is issued, so a new splash instance is
                // created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                // Finishing after the start takes the drawer off the back stack, so Back from the
                // splash path does not reopen it.
                activity.finish();
                break;
            case 2:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity2 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity2, "this$0");
                SharedPreferences sharedPreferences2 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences2, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                // Same steps as case 1 with "en", the value the selection screen also stores when
                // English is confirmed there.
                edit2.putString("KEY_SELECTED_LANGUAGE", "en");
                edit2.apply();
                Locale locale2 = new Locale("en");
                Resources resources2 = activity2.getResources();
                DisplayMetrics displayMetrics2 = resources2.getDisplayMetrics();
                Configuration configuration2 = resources2.getConfiguration();
                configuration2.locale = locale2;
                resources2.updateConfiguration(configuration2, displayMetrics2);
                Intent intent2 = new Intent(activity2.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity2.startActivity(intent2);
                activity2.finish();
                break;
            case 3:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity3 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity3, "this$0");
                SharedPreferences sharedPreferences3 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences3, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                // Stores and applies "hi"; every other step matches case 1.
                edit3.putString("KEY_SELECTED_LANGUAGE", "hi");
                edit3.apply();
                Locale locale3 = new Locale("hi");
                Resources resources3 = activity3.getResources();
                DisplayMetrics displayMetrics3 = resources3.getDisplayMetrics();
                Configuration configuration3 = resources3.getConfiguration();
                configuration3.locale = locale3;
                resources3.updateConfiguration(configuration3, displayMetrics3);
                Intent intent3 = new Intent(activity3.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity3.startActivity(intent3);
                activity3.finish();
                break;
            case 4:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity4 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity4, "this$0");
                SharedPreferences sharedPreferences4 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences4, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                // Stores and applies "gu"; every other step matches case 1.
                edit4.putString("KEY_SELECTED_LANGUAGE", "gu");
                edit4.apply();
                Locale locale4 = new Locale("gu");
                Resources resources4 = activity4.getResources();
                DisplayMetrics displayMetrics4 = resources4.getDisplayMetrics();
                Configuration configuration4 = resources4.getConfiguration();
                configuration4.locale = locale4;
                resources4.updateConfiguration(configuration4, displayMetrics4);
                Intent intent4 = new Intent(activity4.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent4.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity4.startActivity(intent4);
                activity4.finish();
                break;
            case 5:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity5 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity5, "this$0");
                SharedPreferences sharedPreferences5 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences5, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                // Stores and applies "mr"; every other step matches case 1.
                edit5.putString("KEY_SELECTED_LANGUAGE", "mr");
                edit5.apply();
                Locale locale5 = new Locale("mr");
                Resources resources5 = activity5.getResources();
                DisplayMetrics displayMetrics5 = resources5.getDisplayMetrics();
                Configuration configuration5 = resources5.getConfiguration();
                configuration5.locale = locale5;
                resources5.updateConfiguration(configuration5, displayMetrics5);
                Intent intent5 = new Intent(activity5.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity5.startActivity(intent5);
                activity5.finish();
                break;
            case 6:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity6 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity6, "this$0");
                SharedPreferences sharedPreferences6 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences6, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit6 = sharedPreferences6.edit();
                // Stores and applies "ta"; every other step matches case 1.
                edit6.putString("KEY_SELECTED_LANGUAGE", "ta");
                edit6.apply();
                Locale locale6 = new Locale("ta");
                Resources resources6 = activity6.getResources();
                DisplayMetrics displayMetrics6 = resources6.getDisplayMetrics();
                Configuration configuration6 = resources6.getConfiguration();
                configuration6.locale = locale6;
                resources6.updateConfiguration(configuration6, displayMetrics6);
                Intent intent6 = new Intent(activity6.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent6.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity6.startActivity(intent6);
                activity6.finish();
                break;
            case 7:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity7 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity7, "this$0");
                SharedPreferences sharedPreferences7 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences7, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit7 = sharedPreferences7.edit();
                // Stores and applies "te"; every other step matches case 1.
                edit7.putString("KEY_SELECTED_LANGUAGE", "te");
                edit7.apply();
                Locale locale7 = new Locale("te");
                Resources resources7 = activity7.getResources();
                DisplayMetrics displayMetrics7 = resources7.getDisplayMetrics();
                Configuration configuration7 = resources7.getConfiguration();
                configuration7.locale = locale7;
                resources7.updateConfiguration(configuration7, displayMetrics7);
                Intent intent7 = new Intent(activity7.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent7.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity7.startActivity(intent7);
                activity7.finish();
                break;
            case 8:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity8 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity8, "this$0");
                SharedPreferences sharedPreferences8 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences8, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit8 = sharedPreferences8.edit();
                // Stores and applies "kn"; every other step matches case 1.
                edit8.putString("KEY_SELECTED_LANGUAGE", "kn");
                edit8.apply();
                Locale locale8 = new Locale("kn");
                Resources resources8 = activity8.getResources();
                DisplayMetrics displayMetrics8 = resources8.getDisplayMetrics();
                Configuration configuration8 = resources8.getConfiguration();
                configuration8.locale = locale8;
                resources8.updateConfiguration(configuration8, displayMetrics8);
                Intent intent8 = new Intent(activity8.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent8.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity8.startActivity(intent8);
                activity8.finish();
                break;
            case 9:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity9 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity9, "this$0");
                SharedPreferences sharedPreferences9 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences9, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit9 = sharedPreferences9.edit();
                // Stores and applies "pa"; every other step matches case 1.
                edit9.putString("KEY_SELECTED_LANGUAGE", "pa");
                edit9.apply();
                Locale locale9 = new Locale("pa");
                Resources resources9 = activity9.getResources();
                DisplayMetrics displayMetrics9 = resources9.getDisplayMetrics();
                Configuration configuration9 = resources9.getConfiguration();
                configuration9.locale = locale9;
                resources9.updateConfiguration(configuration9, displayMetrics9);
                Intent intent9 = new Intent(activity9.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent9.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity9.startActivity(intent9);
                activity9.finish();
                break;
            // Reached by any code not listed above, for example 10 or -1, so an unexpected code
            // selects "bn" rather than failing.
            default:
                com.myapplication.module.languageselection.ChooseLanguageDrawerActivity activity10 = this.drawerActivity;
                ParamChecks.checkNotNullParameter(activity10, "this$0");
                SharedPreferences sharedPreferences10 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences10, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit10 = sharedPreferences10.edit();
                // Same store, locale and restart sequence as case 1, with "bn".
                edit10.putString("KEY_SELECTED_LANGUAGE", "bn");
                edit10.apply();
                Locale locale10 = new Locale("bn");
                Resources resources10 = activity10.getResources();
                DisplayMetrics displayMetrics10 = resources10.getDisplayMetrics();
                Configuration configuration10 = resources10.getConfiguration();
                configuration10.locale = locale10;
                resources10.updateConfiguration(configuration10, displayMetrics10);
                Intent intent10 = new Intent(activity10.getApplicationContext(), com.myapplication.module.splash.SplashActivity.class);
                intent10.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity10.startActivity(intent10);
                // finish() is the last call in each language branch, so if startActivity throws,
                // the drawer stays open even though the language has already been stored and
                // applied.
                activity10.finish();
                break;
        }
    }
}
