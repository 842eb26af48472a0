/*
 * Places a barrier line at the outermost edge of a group of widgets, on the side chosen by
 * barrierType: 0 left, 1 right, 2 top, 3 bottom. The group is the first r0 entries of q0. A widget
 * is counted when allowsGoneWidgets is set or its e() returns true. resolve fixes the position
 * directly once every counted widget's edge is known: the minimum edge for left and top, the
 * maximum for right and bottom, plus margin. When that fails, d adds solver rows linking the
 * barrier anchor to each counted widget's anchor on that side, then ties the barrier's other
 * anchor and the parent U's anchors to it.
 */
package r;

public class Barrier extends j_2 {
    /**
     * Values outside 0..3 make d skip all constraint work and make getOrientation return -1.
     */
    public int barrierType = 0;
    public boolean allowsGoneWidgets = true;
    public int margin = 0;
    /**
     * Set by resolve and cleared by d once used, so each solve pass must resolve again.
     */
    public boolean resolved = false;

    @Override
    public boolean A() {
        return this.resolved;
    }

    @Override
    public boolean B() {
        return this.resolved;
    }

    @Override
    public boolean e() {
        return true;
    }

    public boolean resolve() {
        e_2.a_2 leftType = e_2.a_2.LEFT;
        e_2.a_2 rightType = e_2.a_2.RIGHT;
        e_2.a_2 topType = e_2.a_2.TOP;
        e_2.a_2 bottomType = e_2.a_2.BOTTOM;
        // Cleared when any counted widget returns false from A() for horizontal types or from B()
        // for vertical ones; the loop cannot set it back.
        boolean hitCondition = true;
        int i = 0;
        while (true) {
            if (i < this.r0) {
                f_2 widget = this.q0[i];
                if ((allowsGoneWidgets || widget.e()) && (
                                (barrierType == 0 || barrierType == 1) && !widget.A()
                        ||

                                (barrierType == 2 || barrierType == 3) && !widget.B())) {
                    hitCondition = false;
                }
                i++;
                continue;
            }
            break;
        }
        // An empty group is never resolved, since there is no edge to take.
        if (hitCondition && r0 > 0) {
            int position = 0;
            boolean hasMatch = false;
            for (int i1 = 0; i1 < this.r0; i1++) {
                f_2 widget = this.q0[i1];
                if (allowsGoneWidgets || widget.e()) {
                    // The first counted widget seeds position, so the min or max is not skewed by
                    // the initial 0. Example: left edges 40 and 25 with margin 8 give 25 + 8 = 33.
                    if (!hasMatch) {
                        if (barrierType == 0) {
                            position = widget.i(leftType).c();
                        } else if (barrierType == 1) {
                            position = widget.i(rightType).c();
                        } else if (barrierType == 2) {
                            position = widget.i(topType).c();
                        } else if (barrierType == 3) {
                            position = widget.i(bottomType).c();
                        }
                        hasMatch = true;
                    }
                    if (barrierType == 0) {
                        position = Math.min(position, widget.i(leftType).c());
                    } else if (barrierType == 1) {
                        position = Math.max(position, widget.i(rightType).c());
                    } else if (barrierType == 2) {
                        position = Math.min(position, widget.i(topType).c());
                    } else if (barrierType == 3) {
                        position = Math.max(position, widget.i(bottomType).c());
                    }
                }
            }
            position += margin;
            if (barrierType == 0 || barrierType == 1) {
                G(position, position);
            } else {
                H(position, position);
            }
            this.resolved = true;
            return true;
        }
        return false;
    }

    public int getOrientation() {
        if (barrierType == 0 || barrierType == 1) return 0;
        if (barrierType == 2 || barrierType == 3)   return 1;

        return -1;
    }

    @Override
    public void d(p.c_2 linearSystem, boolean optimize) {
        // Q is reordered so barrierType indexes it directly: left I, right K, top J, bottom L.
        this.Q[0] = this.I;
        this.Q[2] = this.J;
        this.Q[1] = this.K;
        this.Q[3] = this.L;

        for (int i = 0; i < this.Q.length; i++) {
            // Each anchor gets its solver variable before any row refers to it.
            this.Q[i].i = linearSystem.l(this.Q[i]);
        }

        if (!(this.barrierType < 0 || this.barrierType >= 4)) {

            e_2 barrierAnchor = this.Q[this.barrierType];
            if (!this.resolved) {
                resolve();
            }

            // A resolved barrier only pins both anchors on its axis to Z or a0 and returns, adding
            // no per-widget rows; resolved is cleared for the next pass.
            if (this.resolved) {
                this.resolved = false;
                if (barrierType == 0 || barrierType == 1) {
                    linearSystem.e(I.i, Z);
                    linearSystem.e(K.i, Z);
                } else if (barrierType == 2 || barrierType == 3) {
                    linearSystem.e(J.i, a0);
                    linearSystem.e(L.i, a0);
                }
                return;
            }

            // Becomes true when a counted widget has m() or q() equal to 3 on the barrier's axis
            // and both opposite anchors connected.
            boolean setAsGone = false;

            for (int i = 0; i < this.r0; i++) {
                f_2 widget = this.q0[i];

                if ((allowsGoneWidgets || widget.e()) && (
                                (barrierType == 0 || barrierType == 1) &&
                                        widget.m() == 3 && widget.I.f != null && widget.K.f != null

                                || (barrierType == 2 || barrierType == 3) &&
                                widget.q() == 3 && widget.J.f != null && widget.L.f != null)) {
                    setAsGone = true;
                    break;
                }
            }

            boolean verticalAnchorsUsed = (I.e()) || (K.e());
            boolean horizontalAnchorsUsed = (J.e()) || (L.e());

            boolean needBarrierAnchor = false;

            if (!setAsGone && (
                            barrierType == 0 && verticalAnchorsUsed || barrierType == 2 && horizontalAnchorsUsed
                                    || barrierType == 1 && verticalAnchorsUsed
                                    || barrierType == 3 && horizontalAnchorsUsed)) {
                needBarrierAnchor = true;
            }

            // Strength is 5 only when no such widget exists and e() is true on one of the
            // barrier's own anchors on its axis; otherwise it is 4.
            int strength = 5;
            if (!needBarrierAnchor) {
                strength = 4;
            }

            for (int i = 0; i < this.r0; i++) {
                f_2 widget = this.q0[i];
                if (this.allowsGoneWidgets || widget.e()) {
                    p.h_2 guard = linearSystem.l(widget.Q[this.barrierType]);

                    widget.Q[this.barrierType].i = guard;

                    int targetAnchorMargin = 0;

                    // The widget's own margin counts only when that anchor connects back to this
                    // barrier.
                    if ((widget.Q[this.barrierType].f != null) && (widget.Q[this.barrierType].f.d == this)) {
                        targetAnchorMargin = widget.Q[this.barrierType].g;
                    }

                    // Left and top use margin minus the widget margin in the row, right and bottom
                    // use margin plus it. Example: margin 8 and widget margin 3 give 5 or 11.
                    if (this.barrierType == 0 || this.barrierType == 2) {

                        p.b_2 row = linearSystem.m();
                        p.h_2 slack = linearSystem.n();
                        slack.d = 0;
                        row.f(barrierAnchor.i, guard, slack, margin - targetAnchorMargin);
                        linearSystem.c(row);

                    } else {

                        p.b_2 row = linearSystem.m();
                        p.h_2 slack = linearSystem.n();
                        slack.d = 0;
                        row.e(barrierAnchor.i, guard, slack, margin + targetAnchorMargin);
                        linearSystem.c(row);

                    }
                    // This call uses margin plus the widget margin for every type, at the chosen
                    // strength.
                    linearSystem.d(barrierAnchor.i, guard, margin + targetAnchorMargin, strength);
                }
            }


            // Ties the barrier's other anchor to the chosen one at strength 8 and relates it to
            // the parent U's anchors at strengths 4 and 0.
            if (this.barrierType == 0) {

                linearSystem.d(K.i, I.i, 0, 8);
                linearSystem.d(I.i, U.K.i, 0, 4);
                linearSystem.d(I.i, U.I.i, 0, 0);

            } else if (this.barrierType == 1) {

                linearSystem.d(I.i, K.i, 0, 8);
                linearSystem.d(I.i, U.I.i, 0, 4);
                linearSystem.d(I.i, U.K.i, 0, 0);

            } else if (this.barrierType == 2) {

                linearSystem.d(L.i, J.i, 0, 8);
                linearSystem.d(J.i, U.L.i, 0, 4);
                linearSystem.d(J.i, U.J.i, 0, 0);

            } else if (this.barrierType == 3) {

                linearSystem.d(J.i, L.i, 0, 8);
                linearSystem.d(J.i, U.J.i, 0, 4);
                linearSystem.d(J.i, U.L.i, 0, 0);
            }
        }
    }

    @Override
    public String toString() {
        // Lists the i0 of each of the first r0 widgets, comma-separated, after the barrier's own
        // i0.
        String string = "[Barrier] " + i0 + " {";
        for (int i = 0; i < r0; i++) {
            f_2 widget = this.q0[i];
            if (i > 0) {
                string = string + ", ";
            }
            string = string + widget.i0;
        }
        return string + "}";
    }
}
