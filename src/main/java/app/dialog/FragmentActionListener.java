package app.dialog;

import D2.m_2;

/**
 * Callback that receives the dialog fragment on which a button or link action happened.
 */
public interface FragmentActionListener {
  void onAction(m_2 fragment);
}
