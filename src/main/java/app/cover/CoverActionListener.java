/*
 * A single click-listener class whose int action, fixed at construction, picks the behavior for
 * the button it is set on. Both branches check the held activity first and then act on it.
 */
package app.cover;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;
import com.myapplication.module.readymadecover.ReadymadeCasesActivity;

import checks.ParamChecks;

/**
 * One listener serves two buttons. Action 0 goes back, and any other value opens the
 * prepared mobile list.
 */
public final class CoverActionListener implements View.OnClickListener {
    public final int action;
    public final ReadymadeCasesActivity activity;

    public CoverActionListener(ReadymadeCasesActivity readymadeCasesActivity, int action) {
        this.action = action;
        this.activity = readymadeCasesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity host = this.activity;
                ParamChecks.checkNotNullParameter(host, "this$0");
                // Going through the dispatcher lets any registered OnBackPressedCallback handle
                // the press first; with none registered, the activity's default back behavior
                // runs.
                host.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                ReadymadeCasesActivity host = this.activity;
                ParamChecks.checkNotNullParameter(host, "this$0");
                // An explicit intent starts the list screen on top, and this activity stays in the
                // back stack beneath it.
                host.startActivity(new Intent(host, PreparedMobileListActivity.class));
                return;
            }
        }
    }
}
