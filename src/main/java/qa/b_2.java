/*
 * Wraps a UCropView in an object implementing d_2, declaring no methods of its own.
 */
package qa;

import com.yalantis.ucrop.view.UCropView;

import ma.d_2;

public class b_2 implements d_2 {
    public final UCropView a;

    public b_2(UCropView view) {
        a = view;
    }
}
