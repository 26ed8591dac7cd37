package app.dialog;

/**
 * Type 0 fires the first-button listener and any other type the second; a missing listener is
 * skipped.
 */
public final class DialogButtonHandler extends Ub.m_2 implements Tb.k_2 {
	public final int type;

	public final ModelBinder owner;

	public DialogButtonHandler(ModelBinder owner,
	        int type) {
		super(1);
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final Object invoke(final Object value) {
		if (this. type != 0) {
			final ModelBinder ownerDialog = this.owner;
			final DialogActionListener listener = ownerDialog.secondButtonListener;
			if (listener != null) {
				// The owner is passed on as the dialog, so ModelBinder must also be an m_2.
				listener.onAction((D2.m_2) ownerDialog);
			}
		} else {
			final ModelBinder ownerDialog = this.owner;
			final DialogActionListener listener = ownerDialog.firstButtonListener;
			if (listener != null) {
				listener.onAction((D2.m_2) ownerDialog);
			}
		}

		return Gb.q_2.a;
	}
}
