/*
 * Click lambda for ImageMessageDialog buttons. Type 0 forwards to the owner's ok callback and any
 * other type to its cancel callback; each receives the owner dialog. A null callback is skipped,
 * so that click then does nothing. The view argument is not used.
 */
package app.dialog;

public final class DialogButtonHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
	public final int type;

	public final ImageMessageDialog owner;

	public DialogButtonHandler(ImageMessageDialog owner,
	        int type) {
		super(1);
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final kotlin.Unit invoke(final android.view.View value) {
		if (this. type != 0) {
			final ImageMessageDialog ownerDialog = this.owner;
			final DialogActionListener listener = ownerDialog.getCancelCallback();
			if (listener != null) {
				listener.onAction((androidx.fragment.app.DialogFragment) ownerDialog);
			}
		} else {
			final ImageMessageDialog ownerDialog = this.owner;
			final DialogActionListener listener = ownerDialog.getOkCallback();
			if (listener != null) {
				listener.onAction((androidx.fragment.app.DialogFragment) ownerDialog);
			}
		}

		return kotlin.Unit.INSTANCE;
	}
}
