package app.dialog;

import app.input.InputHost;
import app.dispatch5.LoginFragment2;

/**
 * Closes the dialog, and for type 0 first submits the form of the LoginFragment2 held by the input
 * host.
 */
public final class DismissClickHandler extends Ub.m_2 implements Tb.k_2 {
	public final int type;

	public final DismissibleDialog owner;

	public DismissClickHandler(DismissibleDialog owner,
	        int type) {
		super(1);
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final Object invoke(final Object value) {
	  DismissibleDialog ownerdialog = this.owner;
		Gb.q_2 unit = Gb.q_2.a;

		if (this.type == 0) {
			InputHost callback = ownerdialog.inputHost;
			if (callback != null) {
				// The host's target must be a LoginFragment2, or the cast throws.
				LoginFragment2 callbackFragment = (LoginFragment2) callback.target;
				callbackFragment.submitForm();
			}
			ownerdialog.M0(false, false);
			return unit;
    } else {
			ownerdialog.M0(false, false);
		}

		return unit;
  }
}
