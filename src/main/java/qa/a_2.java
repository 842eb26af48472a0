/*
 * Wraps a UCropView in an object implementing c_2, declaring no methods of its own.
 */
package qa;

import com.yalantis.ucrop.view.UCropView;

import ma.c_2;

public class a_2 implements c_2 {
    public final UCropView a;

    public a_2(UCropView view) {
        a = view;
    }
}
