import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dprint.customize.mobile.cover.photo.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Backend;
import testsupport.Host;

/**
 * The README's start command (left out of the test suite; run with -Dtest=StartApp): starts the app as Android does,
 * the Application from the manifest, then the activity that the manifest marks MAIN/LAUNCHER, with the backend
 * stand-in running. On a first run it ticks the policy box and picks English, then follows each screen that the app
 * opens until the home screen, and prints what the last screen shows; target/start-screen.png holds its picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Host.startWorkManager();
        System.out.println("Application started: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + intent.getComponent().getClassName() + " is not in the build yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        for (int step = 0; step < 10; step++) {
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            CheckBox policy = activity.findViewById(R.id.checkBox);
            if (policy != null && activity.findViewById(R.id.btnEnglish) != null) {
                policy.setChecked(true);
                activity.findViewById(R.id.btnEnglish).performClick();
            }
            Intent next = Backend.nextScreen(activity);
            // The app's own screens only: a library's (the permission request) is not followed.
            if (next == null || next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.myapplication")) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // The home banner (LoopingViewPager) turns a page every 5 s; a ViewPager's scroll moves on only as it is drawn
        // (computeScroll), and here nothing draws by itself. Its scroll state tells when it rests on a page.
        ViewPager banner = activity.findViewById(R.id.viewpager);
        int[] bannerState = {ViewPager.SCROLL_STATE_IDLE};
        if (banner != null) {
            banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    bannerState[0] = state;
                }
            });
        }
        for (int wait = 0; wait < 100; wait++) { // pictures arrive from the server on Glide's threads
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Backend.until(() -> {
            if (banner != null) {
                banner.computeScroll();
            }
            return bannerState[0] == ViewPager.SCROLL_STATE_IDLE;
        });
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
