/*
 * Inflates a layout, with the given parent supplying the layout params. The adapters pass false
 * for z so that RecyclerView attaches each row itself.
 */
package app.colorpicker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflaterUtils {
    public static View inflate2(Context context, int layoutRes, ViewGroup parent, boolean z, String str) {

        View inflate = LayoutInflater.from(context).inflate(layoutRes, parent, z);

        return inflate;
    }
}
