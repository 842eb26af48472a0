/*
 * Routes each chat tap by the action code fixed at construction. The handler reads and checks the
 * typed input, hides the panel that was answered and either sends the request through
 * uploadSupportRequest or stores a query type and opens the photo picker. Other codes run a
 * ChatRunnable step at once on the calling thread.
 */
package app.chatbot.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.chatbot.ChatActivity;

import app.cover2.CoverPrefs;

/**
 * The chat's buttons: 0 more queries, 1 back, 2 send the phone number (payment query), 3 send the
 * free text (general query), 4 to 6 a product issue with a photo, 7 another product issue as text.
 */
public final class ChatClickListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final int action;

    public ChatClickListener(ChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.findViewById(R.id.tvMoreQuery).setVisibility(View.GONE);
                // Step 0 runs synchronously and appends the query options view to the message
                // container.
                new ChatRunnable(activity, 0).run();
                return;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2: {
                EditText etPhone = activity.findViewById(R.id.etPhoneNumber);
                String phone = etPhone.getText().toString().trim();
                // Exactly ten characters are required after trimming; e.g. " 9876543210 " trims to
                // 10 and passes, while "98765 43210" is 11 and is rejected.
                if (phone.length() != 10) {
                    Toast.makeText(activity, "Please enter valid number !", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.hideKeyboard(etPhone);
                activity.findViewById(R.id.llGetPhoneNumber).setVisibility(View.GONE);
                // Payment queries send only the number typed here, with no order id or message.
                activity.uploadSupportRequest(null, "Payment", "", "", phone);
                return;
            }
            case 3: {
                EditText etOther = activity.findViewById(R.id.etOtherIssue);
                String message = etOther.getText().toString().trim();
                if (message.isEmpty()) {
                    Toast.makeText(activity, "Please enter your query !", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.hideKeyboard(etOther);
                activity.findViewById(R.id.llOtherMain).setVisibility(View.GONE);
                ((LinearLayout) activity.findViewById(R.id.llMsgContainer)).addView(activity.createRightMessageView(message));
                // General queries use the activity's orderId and the number stored under
                // KEY_NUMBER, or an empty string when none is stored.
                activity.uploadSupportRequest(null, "General", activity.orderId, message,
                        CoverPrefs.Companion.getString2("KEY_NUMBER", ""));
                return;
            }
            case 4:
                // Cases 4 to 6 differ only in the query type stored before the photo picker opens.
                activity.setQueryType("CoverDamaged");
                activity.showPhotoPickerDialog();
                return;
            case 5:
                activity.setQueryType("CoverFitting");
                activity.showPhotoPickerDialog();
                return;
            case 6:
                activity.setQueryType("WrongCover");
                activity.showPhotoPickerDialog();
                return;
            default:
                // Any other code, 7 and up, needs the tapped view to be a TextView; its text
                // becomes the user's bubble, then step 11 shows the free-text box.
                activity.findViewById(R.id.llProductMain).setVisibility(View.GONE);
                ((LinearLayout) activity.findViewById(R.id.llMsgContainer))
                        .addView(activity.createRightMessageView(((TextView) view).getText().toString()));
                new ChatRunnable(activity, 11).run();
        }
    }
}
