package app.chatbot.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.chatbot.ChatActivity;

/**
 * The chat's delayed steps: 0 the query options, 8 scroll to the newest bubble, 9 and 12 offer
 * more help, 10 the product issue cards, 11 the free-text box.
 */
public final class ChatRunnable implements Runnable {

    public final ChatActivity activity;
    public final int step;

    public ChatRunnable(ChatActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        LinearLayout container = activity.findViewById(R.id.llMsgContainer);
        switch (step) {
            case 0:
                container.addView(activity.createQueryOptionsView());
                return;
            case 8:
                ((NestedScrollView) activity.findViewById(R.id.nestedScrollView)).fullScroll(View.FOCUS_DOWN);
                return;
            case 10:
                activity.findViewById(R.id.llProductMain).setVisibility(View.VISIBLE);
                return;
            case 11:
                activity.findViewById(R.id.llOtherMain).setVisibility(View.VISIBLE);
                return;
            default:
                // 9 and 12: the conversation is done; the user may ask something else.
                container.addView(activity.createLeftMessageView("Anything else I can help you with?"));
                ((TextView) activity.findViewById(R.id.tvMoreQuery)).setVisibility(View.VISIBLE);
        }
    }
}
