/*
 * Adapts one Kotlin function to three callback interfaces, so the same handler serves them all.
 * The corruption callback returns whatever the handler yields, and the clear callback invokes it
 * with null and drops the result. The key callback uses it as a Boolean test on a wrapped key
 * event, then translates the key into an integer code from fixed tables. When built without an
 * argument, the handler is J_2.e0.
 */
package app.cysavel.split;

import androidx.datastore.core.CorruptionException;

import android.view.KeyEvent;

import app.dialog.ClearCallback;

import app.sync3.I_2;
import app.sync3.J_2;
import app.sync3.X_2;

import kotlin.jvm.functions.Function1;

public final class SplitKeyEventMapper implements ClearCallback, I_2, t2.a_2 {

    public final Function1 handler;

    public SplitKeyEventMapper(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public Object a(CorruptionException corruptionException) {
        return this.handler.invoke(corruptionException);
    }

    @Override
    public int c(KeyEvent keyEvent) {
        Function1 function1 = this.handler;
        int keyCode = 18;
        if (((Boolean) function1.invoke(new Y0.b_2(keyEvent))).booleanValue() && keyEvent.isShiftPressed()) {
            long keyOf = h6.b_2.a(keyEvent.getKeyCode());
            return Y0.a_2.a(keyOf, X_2.g) ? 47 : 0;
        }
        if (((Boolean) function1.invoke(new Y0.b_2(keyEvent))).booleanValue()) {
            long keyCode2 = Y0.c_2.O(keyEvent);
            keyCode = (Y0.a_2.a(keyCode2, X_2.b) || Y0.a_2.a(keyCode2, X_2.q)) ? 17 : Y0.a_2.a(keyCode2, X_2.d) ? 18 : Y0.a_2.a(keyCode2, X_2.f) ? 19 : Y0.a_2.a(keyCode2, X_2.a) ? 26 : Y0.a_2.a(keyCode2, X_2.e) ? 47 : Y0.a_2.a(keyCode2, X_2.g) ? 46 : 0;
        } else if (!keyEvent.isCtrlPressed()) {
            // Reached only when the handler test is false and Ctrl is up; Shift held selects the
            // second table.
            if (keyEvent.isShiftPressed()) {
                long keyOf2 = h6.b_2.a(keyEvent.getKeyCode());
                return Y0.a_2.a(keyOf2, X_2.i) ? 27 : Y0.a_2.a(keyOf2, X_2.j) ? 28 : Y0.a_2.a(keyOf2, X_2.k) ? 29 : Y0.a_2.a(keyOf2, X_2.l) ? 30 : Y0.a_2.a(keyOf2, X_2.m) ? 31 : Y0.a_2.a(keyOf2, X_2.n) ? 32 : Y0.a_2.a(keyOf2, X_2.o) ? 39 : Y0.a_2.a(keyOf2, X_2.p) ? 40 : Y0.a_2.a(keyOf2, X_2.q) ? 18 : 0;
            }
            long keyOf3 = h6.b_2.a(keyEvent.getKeyCode());
            return Y0.a_2.a(keyOf3, X_2.i) ? 1 : Y0.a_2.a(keyOf3, X_2.j) ? 2 : Y0.a_2.a(keyOf3, X_2.k) ? 11 : Y0.a_2.a(keyOf3, X_2.l) ? 12 : Y0.a_2.a(keyOf3, X_2.m) ? 13 : Y0.a_2.a(keyOf3, X_2.n) ? 14 : Y0.a_2.a(keyOf3, X_2.o) ? 7 : Y0.a_2.a(keyOf3, X_2.p) ? 8 : Y0.a_2.a(keyOf3, X_2.r) ? 44 : Y0.a_2.a(keyOf3, X_2.s) ? 20 : Y0.a_2.a(keyOf3, X_2.t) ? 21 : Y0.a_2.a(keyOf3, X_2.u) ? 18 : Y0.a_2.a(keyOf3, X_2.v) ? 19 : Y0.a_2.a(keyOf3, X_2.w) ? 17 : Y0.a_2.a(keyOf3, X_2.x) ? 45 : 0;
        } else {
            // A false handler test with Ctrl held yields 0.
            keyCode = 0;
        }
        return keyCode;
    }

    @Override // app.dialog.ClearCallback
    public void onClear() {
        this.handler.invoke(null);
    }

    public SplitKeyEventMapper() {
        Function1 function1 = J_2.e0;
        this.handler = function1;
    }
}
