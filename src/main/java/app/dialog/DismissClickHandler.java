/*
 * Click lambda for MfaMethodDialog. Type 0 asks the listener's target, a LoginFragment2, to submit
 * its form and then dismisses; any other type only dismisses. The dialog closes in both cases,
 * even when no listener is set.
 */
package app.dialog;

import app.callbacks.InputHost;
import app.dispatch5.LoginFragment2;

public final class DismissClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
	public final int type;

	public final MfaMethodDialog owner;

	public DismissClickHandler(MfaMethodDialog owner,
	        int type) {
		super(1);
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final kotlin.Unit invoke(final android.view.View value) {
	  MfaMethodDialog ownerdialog = this.owner;
		kotlin.Unit unit = kotlin.Unit.INSTANCE;

		if (this.type == 0) {
			InputHost callback = ownerdialog.getListener();
			if (callback != null) {
				// The cast requires the listener's target to be a LoginFragment2; any other target
				// throws ClassCastException.
				LoginFragment2 callbackFragment = (LoginFragment2) callback.target;
				callbackFragment.submitForm();
			}
			ownerdialog.dismiss();
			return unit;
    } else {
			ownerdialog.dismiss();
		}

		return unit;
  }
}
