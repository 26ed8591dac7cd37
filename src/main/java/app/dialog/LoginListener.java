/*
 * Receives the outcome of LoginDialog: a server message error, submitted credentials, a 401,
 * another error, or a skip.
 */
package app.dialog;

import app.binding.AccountManager.ServerMessageException;

public interface LoginListener {
	void onServerMessageError(ServerMessageException exception);

	void onCredentialsSubmitted(String email, String password);

	void onUnauthorized();

	void onError(Exception exception);

	void onSkip();
}
