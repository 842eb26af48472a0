package app.background;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.pojos.TextInfo;

import app.colorpicker2.StickerTextView;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
/* Types of the library kinds 1 and 2 (Firebase components), not built:
import store.Subscriber;
import provider.ResultHolder;
import lazy.ItemBuffer;
import lazy.NullProvider;
import lazy.SingletonProvider;
*/

import java.util.Map;
import java.util.Objects;

/**
 * One Runnable type serves six unrelated tasks. The constructor fixes kind, and run() casts target
 * and argument to the types that constructor took, so kind must only ever be set alongside its
 * matching pair.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.kind = 0;
        this.target = jobInfoSchedulerService;
        this.argument = jobParameters;
    }

    /* Kinds 1 and 2 copy library lambdas (Firebase components' OptionalProvider and LazySet, both
       package-private) that reach their private fields: not built.
    public DispatchRunnable(SingletonProvider singletonProvider, ResultHolder resultHolder) {
        this.kind = 1;
        this.target = singletonProvider;
        this.argument = resultHolder;
    }

    public DispatchRunnable(ItemBuffer itemBuffer, ResultHolder resultHolder) {
        this.kind = 2;
        this.target = itemBuffer;
        this.argument = resultHolder;
    }
    */

    public DispatchRunnable(Map.Entry entry, Event message) {
        this.kind = 3;
        this.target = entry;
        this.argument = message;
    }

    public DispatchRunnable(View v, String msg) {
        this.kind = 4;
        this.target = v;
        this.argument = msg;
    }

    public DispatchRunnable(RenlaNiaActivity renlaNiaActivity, String text) {
        this.kind = 5;
        this.target = renlaNiaActivity;
        this.argument = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells JobScheduler the work is done and the job should not be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;

            /* Library kinds 1 and 2, not built (see the constructors).
            case 1:
                SingletonProvider singletonProvider = (SingletonProvider) this.target;
                ResultHolder resultHolder = (ResultHolder) this.argument;
                Subscriber subscriber = null;
                // NullProvider.INSTANCE marks a provider that has not been supplied yet, so a
                // second call throws here.
                if (singletonProvider.provider != NullProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    // Taking the subscriber, clearing it and storing the new provider under one
                    // lock keeps other threads from seeing only some of these changes.
                    synchronized (singletonProvider) {
                        subscriber = singletonProvider.key;
                        singletonProvider.key = null;
                        singletonProvider.provider = resultHolder;
                    }
                    Objects.requireNonNull(subscriber);
                    return;
                }
            case 2:
                ItemBuffer arrayTracker = (ItemBuffer) this.target;
                ResultHolder resultHolder2 = (ResultHolder) this.argument;
                // While items is null the holder is queued in pending without being resolved. Once
                // items exists the value is taken at once with get(). The lock keeps this choice
                // consistent with whoever sets items.
                synchronized (arrayTracker) {
                    if (arrayTracker.items == null) {
                        arrayTracker.pending.add(resultHolder2);
                    } else {
                        arrayTracker.items.add(resultHolder2.get());
                    }
                }
                return;
            */

            case 3: // Map.Entry
                ((EventHandler) ((Map.Entry) this.target).getKey()).handle((Event) this.argument);
                return;

            case 4: // Chat: show the message on the left side
                View v = (View) this.target;
                String msg = (String) this.argument;

                // Hide the loading animation before showing the message so both are never visible
                // together.
                v.findViewById(R.id.lottieLeft).setVisibility(View.GONE);
                ((TextView)v.findViewById(R.id.tvLeft)).setText(msg);
                v.findViewById(R.id.tvLeft).setVisibility(View.VISIBLE);
                return;

            default: { // add TextView
                RenlaNiaActivity renlaNiaActivity = (RenlaNiaActivity) this.target;
                String text = (String) this.argument;

                // Store the font name so a later read of FONT_STYLE matches the typeface applied
                // below.
                SharedPreferences preferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = preferences.edit();
                String fontName = "f14.otf";
                editor.putString("FONT_STYLE", "f14.otf");
                editor.apply();
                Typeface typeface = Typeface.createFromAsset(renlaNiaActivity.getAssets(), "fonts/f14.otf");
                int childCount = ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getChildCount();
                // a text sticker already on the editor places the new one at the origin
                boolean hasTextSticker = false;
                // Stops at the first StickerTextView found. With no children, hasTextSticker stays
                // false.
                if (0 < childCount) {
                    int i = 0;
                    while (true) {
                        int next = i + 1;
                        if (((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getChildAt(i) instanceof StickerTextView) {
                            hasTextSticker = true;
                            break;
                        } else if (next >= childCount) {
                            break;
                        } else {
                            i = next;
                        }
                    }
                }
                StickerTextView stickerTextView = new StickerTextView(renlaNiaActivity);
                stickerTextView.mainWidth = ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getWidth();
                stickerTextView.mainHeight = ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getHeight();
                TextInfo textInfo = new TextInfo();
                textInfo.setTEXT("" + text);
                // One unit is a tenth of the editor width. For example, an editor 1000 wide gives
                // a unit of 100. Two characters give 200, which is raised to the minimum of 500.
                // Fifteen characters give 1500, which is capped at 1000.
                int width = ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getWidth() / 10;
                int length = width * text.length();
                if (length > ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getWidth()) {
                    length = ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getWidth();
                }
                // The minimum is half the editor width, so raising to it after the cap never
                // exceeds the editor. Empty text ends up at this minimum.
                int minWidth = width * 5;
                if (length < minWidth) {
                    length = minWidth;
                }
                textInfo.setWIDTH(length);
                // Height comes from the editor's width, not its height.
                textInfo.setHEIGHT(((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getWidth() / 3);
                if (hasTextSticker) {
                    textInfo.setPOS_X(0.0f);
                    textInfo.setPOS_Y(0.0f);
                } else {
                    // Centres the box with integer division. An editor 1000 wide with a box of 500
                    // gives an x of 250.
                    textInfo.setPOS_X((((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getWidth() / 2) - (length / 2));
                    textInfo.setPOS_Y((((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).getHeight() / 2) - (textInfo.getHEIGHT() / 2));
                }
                textInfo.setBG_COLOR(0);
                textInfo.setTEXT_COLOR(Color.parseColor("#FFFFFF"));
                stickerTextView.setTextInfo(textInfo);
                stickerTextView.setId((int) (System.currentTimeMillis() / ((long) 1000)));
                stickerTextView.listener = renlaNiaActivity;
                stickerTextView.setBorderVisibility(true);
                stickerTextView.setTypeface(typeface, fontName);
                stickerTextView.setShaderOneColor("#FFFFFF");
                stickerTextView.setFlippedShadowShader(true);
                ((RelativeLayout) renlaNiaActivity.findViewById(R.id.rlEditor)).addView(stickerTextView);
                renlaNiaActivity.currentSticker = stickerTextView;
                // The listener was just set to the activity, so this simulates a tap that selects
                // the new sticker.
                StickerTextView.StickerListener stickerListener = stickerTextView.listener;
                if (stickerListener != null) {
                    stickerListener.onTouchDown(stickerTextView);
                }
                LinearLayout linearLayout = (LinearLayout) renlaNiaActivity.findViewById(R.id.text_edit_ll);
                // Open the text editing panel for the sticker just added.
                renlaNiaActivity.openClosedLayout(linearLayout);
                return;
            }
        }
    }
}
