/*
 * Progress dialog that hosts the login flow as a child LoginFragment and reports the outcome to a
 * LoginListener. onAttach takes the listener from the host activity or else from the parent
 * fragment. onAttachFragment hands this dialog to the child LoginFragment as its ErrorHandler.
 * onResume adds that child with arguments built for MFA, SAML or password login. Each result or
 * error callback forwards to the listener and then dismisses the dialog, while cancelling clears
 * stored session data instead.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.AccountManager.ServerMessageException;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;

import app.concurrent.BindingAdapters;
import app.binding.AppConfig;
import app.database.DatabaseHolder;
import app.dispatch5.ErrorHandler;
import app.dispatch5.LoginFragment;
import api.ApiClientCache;
import app.state.AppState;
import app.sync2.SyncJob;
import androidx.fragment.app.FragmentTransaction;

public class LoginDialog extends ProgressDialogFragment implements ErrorHandler {
  /**
   * Set in onAttach and cleared in onDetach. The result and error callbacks below all dereference
   * it.
   */
  public LoginListener listener;

  @Override
  public final void onError(final Exception exception) {
    // Each callback forwards before dismissing. dismiss only schedules removal, so the listener is
    // still set at that point and is cleared later in onDetach.
    listener.onError(exception);
    M0(false, false);
  }

  @Override
  public final void onHttpError(final ZaicoHttpException exception) {
    // Only status 401 goes to onUnauthorized. Any other status, for example 500, goes through
    // onError, which also dismisses.
    int httpStatusCode = exception.response.code();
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
  public final void onAttach(Context context) {
    super.onAttach(context);
    try {
      // An activity that implements LoginListener wins; otherwise the parent fragment is cast. A
      // failing cast is rethrown as RuntimeException naming the context, while a null parent
      // simply leaves listener null.
      if (context instanceof LoginListener) {
        listener = (LoginListener) context;
      } else {
        listener = (LoginListener) getParentFragment();
      }
    } catch (final Exception e) {
      throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public final void onAttachFragment(final Fragment childFragment) {
    // Only LoginFragment children are wired; they report results back through this dialog's
    // ErrorHandler methods.
    if (childFragment instanceof LoginFragment) {
      LoginFragment fragment = (LoginFragment) childFragment;
      fragment.setLoginListener(this);
    }
  }

  @Override
  public final void onCancel(final DialogInterface dialog) {
    // Cancelling does not notify the listener. Instead it reschedules sync work, drops the cached
    // API client, loads and then clears the stored config, marks the sync job stopped, flags the
    // app state as logged out, and overwrites the saved credentials with empty strings.
    final androidx.fragment.app.FragmentActivity context = E();

    SynchronizationService.rescheduleSyncWork(context);
    ApiClientCache.client = null;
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
  public final void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public final void onPause() {
    super.onPause();
    // When the fragment pauses without being removed, for example when the app goes to the
    // background, the dialog dismisses itself. When it is already being removed, the extra dismiss
    // is skipped.
    if (!isRemoving()) {
      M0(false, false);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    Bundle arguments = getArguments();
    // The flags are checked in order: MFA, then SAML, then password. A bundle with both flags set
    // takes the MFA path.
    if (arguments != null && arguments.getBoolean("ARG_MFA_REQUIRED", false)) {
      String emailAddress = arguments.getString("ARG_EMAIL_ADDRESS");
      String password = arguments.getString("ARG_PASSWORD");
      String loginToken = arguments.getString("ARG_LOGIN_TOKEN");
      String mfaCode = arguments.getString("ARG_MFA_CODE");

      Bundle act = new Bundle();
      act.putString("email", emailAddress);
      act.putString("password", password);
      act.putString("login_token", loginToken);
      act.putString("mfa_code", mfaCode);
      // Each branch stores its mode in auth_method as mfa, saml or password, next to the keys that
      // mode fills.
      act.putString("auth_method", "mfa");
      LoginFragment fragment = new LoginFragment();
      fragment.setArguments(act);

      final FragmentManager fragmentManager = H();
      a_2 transaction = new a_2(fragmentManager);
      // Container id 0 adds the LoginFragment without placing it in a view container, under tag
      // M8.h.
      transaction.g(0, (Fragment) fragment, "M8.h", 1);
      // Uses plain commit, so the add throws IllegalStateException if the fragment manager has
      // already saved its state.
      transaction.e(false);
    } else if (arguments != null && arguments.getBoolean("ARG_SAML_REQUIRED", false)) {
      // In this branch the locals named emailAddress and password hold the login token and login
      // verify values.
      var emailAddress = arguments.getString("ARG_LOGIN_TOKEN");
      var password = arguments.getString("ARG_LOGIN_VERIFY");
      Bundle act = new Bundle();
      act.putString("login_token", emailAddress);
      act.putString("login_verify", password);
      act.putString("auth_method", "saml");
      LoginFragment fragment = new LoginFragment();
      fragment.setArguments(act);
      FragmentManager fragmentManager = H();
      a_2 transaction = new a_2(fragmentManager);
      transaction.g(0, fragment, "M8.h", 1);
      transaction.e(false);
    } else {
      String emailAddress = arguments.getString("ARG_EMAIL_ADDRESS");
      var password = arguments.getString("ARG_PASSWORD");

      Bundle bundle0 = new Bundle();
      bundle0.putString("email", emailAddress);
      bundle0.putString("password", password);
      bundle0.putString("auth_method", "password");
      LoginFragment fragment = new LoginFragment();
      fragment.setArguments(bundle0);
      FragmentManager fragmentManager = H();
      a_2 transaction = new a_2(fragmentManager);
      transaction.g(0, fragment, "M8.h", 1);
      transaction.e(false);
    }
  }

  /** Closes the dialog (DialogFragment's dismissInternal: state loss allowed or not). */
  private void M0(final boolean allowStateLoss, final boolean fromOnDismiss) {
    // Every caller in this class passes false for allowStateLoss, so the plain dismiss path is
    // taken.
    if (allowStateLoss) {
      dismissAllowingStateLoss();
    } else {
      dismiss();
    }
  }

  /** The activity the dialog is shown in. */
  private androidx.fragment.app.FragmentActivity E() {
    return requireActivity();
  }

  /** The dialog's own fragment manager; the login fragment runs as its child. */
  private FragmentManager H() {
    return getChildFragmentManager();
  }

  /** A transaction on a fragment manager (op 1 = add), committed with e(allowStateLoss). */
  private static final class a_2 {
    private final FragmentTransaction transaction;

    a_2(final FragmentManager fragmentManager) {
      // Each a_2 opens its own transaction, so g and then e must be called on the same instance
      // for the add to take effect.
      transaction = fragmentManager.beginTransaction();
    }

    void g(final int containerViewId, final Fragment fragment, final String tag, final int op) {
      transaction.add(containerViewId, fragment, tag);
    }

    void e(final boolean allowStateLoss) {
      if (allowStateLoss) {
        transaction.commitAllowingStateLoss();
      } else {
        transaction.commit();
      }
    }
  }
}
