package app.chatbot.order;

import android.widget.LinearLayout;

import com.myapplication.module.chatbot.ChatActivity;

/**
 * Adds a bot bubble holding a string resource to the chat. checkMsg only names the expression the
 * text came from.
 */
public final class ChatMessageHelper {
    private ChatMessageHelper() {
    }

    public static void addMessage(ChatActivity activity, int resId, String checkMsg, LinearLayout container) {
        container.addView(activity.createLeftMessageView(activity.getResources().getString(resId)));
    }

    public static void addStringMessage(ChatActivity activity, int resId, String checkMsg, LinearLayout container) {
        addMessage(activity, resId, checkMsg, container);
    }
}
