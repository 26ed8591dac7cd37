package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.AccountManager.ServerMessageException;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;

import app.binding.BindingAdapters;
import app.binding.AppConfig;
import app.database.DatabaseHolder;
import app.dispatch5.ErrorHandler;
import app.dispatch5.LoginFragment;
import api.ApiClientCache;
import app.state.AppState;
import app.sync2.SyncJob;
import D2.a_2;

/**
 * Progress dialog that runs the login child fragment and reports each outcome to a LoginListener.
 */
public class LoginDialog extends ProgressDialogFragment implements ErrorHandler {
  public LoginListener listener;

  @Override
  public final void onError(final Exception exception) {
    // Every outcome callback reports to the listener first, then closes the dialog.
    listener.onError(exception);
    M0(false, false);
  }

  @Override
  public final void onHttpError(final ZaicoHttpException exception) {
    int httpStatusCode = exception.response.code();
    // Only HTTP 401 is treated as unauthorized; every other status goes through the generic error
    // path.
    if (401 == httpStatusCode) {
      listener.onUnauthorized();
      M0(false, false);
    } else {
      onError(exception);
    }
  }

  @Override
  public final void onServerMessageError(final ServerMessageException exception) {
    listener.onServerMessageError(exception);
    M0(false, false);
  }

  @Override
  public final void onResult(final String email, final String password) {
    listener.onCredentialsSubmitted(email, password);
    M0(false, false);
  }

  @Override
  public final void onCancel2() {
    listener.onSkip();
    M0(false, false);
  }

  @Override
  public final void k0(Context context) {
    super.k0(context);
    try {
      // The host context is preferred as the listener; otherwise q0 is cast. A failed cast is
      // rethrown as a RuntimeException that names the context.
      if (context instanceof LoginListener) {
        listener = (LoginListener) context;
      } else {
        listener = (LoginListener) q0;
      }
    } catch (final Exception e) {
      throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public final void l0(final Fragment childFragment) {
    // Registers this dialog as the error handler of the attached LoginFragment, so its results
    // come back here.
    if (childFragment instanceof LoginFragment) {
      LoginFragment fragment = (LoginFragment) childFragment;
      fragment.errorHandler = this;
    }
  }

  @Override
  public final void onCancel(final DialogInterface dialog) {
    // Cancelling the dialog acts as a logout: sync is rescheduled, the API client cache is
    // cleared, preferences are wiped, the loop is stopped, the state is marked logged out, and the
    // stored credentials are blanked.
    final h.i context = E();

    SynchronizationService.rescheduleSyncWork(context);
    ApiClientCache.instance = null;
    // Loading the session before the preferences are cleared keeps UserSession.database available.
    AppConfig.ensureLoaded(context);
    DatabaseHolder db = AppConfig.database;

    AppConfig.clearPreferences(context);

    SyncJob.setRunning(context, false);
    AppState appState = AppState.getInstance();
    appState.loggedOut = true;
    BindingAdapters.saveLoginCredentials(context, "", "");
  }

  @Override
  public final void onUnknownError(final Exception exception) {
    listener.onError(exception);
    M0(false, false);
  }

  @Override
  public final void q0() {
    super.q0();
    // The listener is dropped here, so callbacks arriving later would hit a null listener.
    listener = null;
  }

  @Override
  public final void s0() {
    y0 = true;
    // The dialog is closed on s0 unless h0 is set.
    if (!h0) {
      M0(false, false);
    }
  }

  @Override
  public final void t0() {
    y0 = true;
    Bundle arguments = b0;
    if (arguments != null && arguments.getBoolean("ARG_MFA_REQUIRED", false)) {
      String emailAddress = b0.getString("ARG_EMAIL_ADDRESS");
      String password = b0.getString("ARG_PASSWORD");
      String loginToken = b0.getString("ARG_LOGIN_TOKEN");
      String mfaCode = b0.getString("ARG_MFA_CODE");

      Bundle act = new Bundle();
      act.putString("email", emailAddress);
      act.putString("password", password);
      act.putString("login_token", loginToken);
      act.putString("mfa_code", mfaCode);
      act.putString("auth_method", "mfa");
      LoginFragment fragment = new LoginFragment();
      fragment.H0(act);

      final FragmentManager fragmentManager = H();
      a_2 transaction = new a_2(fragmentManager);
      transaction.g(0, (Fragment) fragment, "M8.h", 1);
      transaction.e(false);
    } else if (arguments != null && arguments.getBoolean("ARG_SAML_REQUIRED", false)) {
      // In SAML mode the token and verify values are stored under variables named emailAddress and
      // password.
      var emailAddress = b0.getString("ARG_LOGIN_TOKEN");
      var password = b0.getString("ARG_LOGIN_VERIFY");
      Bundle act = new Bundle();
      act.putString("login_token", emailAddress);
      act.putString("login_verify", password);
      act.putString("auth_method", "saml");
      LoginFragment fragment = new LoginFragment();
      fragment.H0(act);
      FragmentManager fragmentManager = H();
      a_2 transaction = new a_2(fragmentManager);
      transaction.g(0, fragment, "M8.h", 1);
      transaction.e(false);
    } else {
      // The password branch reads b0 without a null check, so it expects arguments to be present.
      String emailAddress = b0.getString("ARG_EMAIL_ADDRESS");
      var password = b0.getString("ARG_PASSWORD");

      Bundle bundle0 = new Bundle();
      bundle0.putString("email", emailAddress);
      bundle0.putString("password", password);
      bundle0.putString("auth_method", "password");
      LoginFragment fragment = new LoginFragment();
      fragment.H0(bundle0);
      FragmentManager fragmentManager = H();
      a_2 transaction = new a_2(fragmentManager);
      transaction.g(0, fragment, "M8.h", 1);
      transaction.e(false);
    }
  }
}
