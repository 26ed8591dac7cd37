package app.dialog;

import D2.m_2;

/**
 * Called with the dialog that raised a button action.
 */
public interface DialogActionListener {
	void onAction(m_2 dialog);
}
