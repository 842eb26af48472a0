package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base: an AppCompat activity (callers also name it app.base., appcompat. and
 * ui.BaseActivity).
 */
public class BaseActivity extends AppCompatActivity {
}
