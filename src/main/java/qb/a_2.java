/*
 * Returns the same t_2 given at construction for every f_2 argument.
 */
package qb;

import pb.f_2;
import pb.t_2;

public final class a_2 implements t_2.b_2 {
    public final t_2 a;

    @Override
    public final t_2 a(f_2 f_) {
        return a;
    }

    public a_2(t_2 t_) {
        a = t_;
    }
}
