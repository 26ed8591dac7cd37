/*
 * A no-argument supplier returning the fixed string DEFAULT_TEST_TAG for kind 0, and a new random
 * UUID on each call for any other kind; both shared instances pass 0 to super.
 */
package app.popup.compose;

import java.util.UUID;

public final class PopupTagSupplier extends Ub.m_2 implements Tb.a_2 {
    public static final PopupTagSupplier TAG = new PopupTagSupplier(0, 0);
    public static final PopupTagSupplier UUID_SUPPLIER = new PopupTagSupplier(0, 1);

    public PopupTagSupplier(int i, int kind) {
        this.kind = kind;
        super(i);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "DEFAULT_TEST_TAG";
            default:
                return UUID.randomUUID();
        }
    }

    public final int kind;
}
