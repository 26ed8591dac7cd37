package app.dialog;

import D2.m_2;

/**
 * Both callbacks receive the dialog so the listener can dismiss it or read from it.
 */
public interface ItemActionListener {
    void onItemOpen(m_2 dialogFragment);
    void onItemRemove(m_2 dialogFragment);
}
