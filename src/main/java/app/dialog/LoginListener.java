package app.dialog;

import com.norvirix.twics.inventorymanager.AccountManager$ServerMessageException;

/**
 * Results of the login flow reported to the hosting screen.
 */
public interface LoginListener {
	void onServerMessageError(AccountManager$ServerMessageException exception);

	void onCredentialsSubmitted(String email, String password);

	void onUnauthorized();

	void onError(Exception exception);

	void onSkip();
}
