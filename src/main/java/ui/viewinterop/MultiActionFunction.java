/*
 * Runs one of fifteen single-argument callbacks, picked by functionId, against the bound object X,
 * which each case casts to the type it expects. Cases 0, 1 and 14 move Compose focus into, out of
 * or across Android views. Cases 2 to 12 forward text, login responses, errors, authority lists
 * and subscription lists to an EditText or a fragment. Case 13 queues a callback on an
 * AndroidComposeView. Any other id turns a hardware key event into a text commit or an editing
 * command on shared text-input state. Each case returns a result object, a boolean handled flag or
 * Gb.q_2.a.
 */
package ui.viewinterop;

import E1.k_2;
import E1.p_2;

import api.ApiClient;

import app.binding.AccountManager;
import app.binding.AppConfig;

import app.dispatch5.CodeListener;
import app.dispatch5.ErrorHandler;
import app.dispatch5.LoginFragment;
import app.dispatch5.MfaCallback;
import app.dispatch5.StocktakeCampaignMessageFragment;

import app.dispatch6.SharedPrefs;

import app.lambda.SwitchingLambda;

import app.sync.SyncFragment;
import app.sync.UpdateUserInfoResult;

import inventory.sync.ConsumerAdapter;
import inventory.sync.ResultHandler;

import shared_preference_dao.AppPreferences;

import P0.I_2;

import U0.C_2;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.model.Subscription;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.model.UserFunctionalAuthority;

import app.sync3.d0_2;
import app.sync3.p0;
import app.sync3.q0;

import java.io.IOException;
import java.util.List;

import m0.O_2;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import v1.s_2;
import v1.y_2;

public final class MultiActionFunction extends Ub.i implements Tb.k_2 {
   /**
    * Fixed at construction. Any value outside 0 to 14 falls to the key-event branch, which casts X
    * to d0_2.
    */
   public final int functionId;

   public MultiActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
      // The superclass takes flags before owner, so the arguments are reordered here.
      super(arity, flags, owner, receiver, name, signature);
      this.functionId = functionId;
   }

   @Override
   public final Object invoke(Object o) {
      // Returned only by case 14 and the key branch, and stays false on every path that does not
      // set it.
      boolean handled = false;
      // Only case 14 fills this. It stays null when there are no focused bounds, which makes that
      // case search from the currently focused view instead of from a rectangle.
      Rect rect = null;
      Gb.q_2 unit = Gb.q_2.a;
      Object receiver = X;
      switch (this.functionId) {
         case 0: {
            int direction = ((N0.b_2) o).a;
            p_2 node = (p_2) receiver;
            View hostView = k_2.c(node);
            N0.p_2 result;
            // When focus is already on or inside the host view, the result is b with no request.
            // Otherwise N0.d_2.D is asked to focus the host view, with the converted direction and
            // the focused rectangle from k_2.b, and the result is b on success and c on failure.
            if (!hostView.isFocused() && !hostView.hasFocus()) {
               N0.h_2 focusOwner = g1.f_2.u(node).getFocusOwner();
               View ownerView = (View) g1.f_2.u(node);
               result = N0.d_2.D(hostView, N0.d_2.I(direction), k_2.b(focusOwner, ownerView, hostView)) ? N0.p_2.b : N0.p_2.c;
            } else {
               result = N0.p_2.b;
            }
            return result;
         }
         case 1: {
            int direction = ((N0.b_2) o).a;
            p_2 node = (p_2) receiver;
            View hostView = k_2.c(node);
            N0.p_2 result;
            // When the host view does not hold focus, it returns b and leaves focus untouched.
            if (!hostView.hasFocus()) {
               result = N0.p_2.b;
            } else {
               N0.h_2 focusOwner = g1.f_2.u(node).getFocusOwner();
               View ownerView = (View) g1.f_2.u(node);
               // A host that is not a ViewGroup has no children to search, so focus goes straight
               // back to the owner view, and a refused request throws.
               if (!(hostView instanceof ViewGroup)) {
                  if (!ownerView.requestFocus()) {
                     throw new IllegalStateException("host view did not take focus");
                  }
                  result = N0.p_2.b;
               } else {
                  Rect focusedRect = k_2.b(focusOwner, ownerView, hostView);
                  Integer androidDirection = N0.d_2.I(direction);
                  int focusDirection;
                  // N0.d_2.I returns null for directions it cannot convert, and the search then
                  // uses 130.
                  if (androidDirection != null) {
                     focusDirection = androidDirection;
                  } else {
                     focusDirection = 130;
                  }
                  FocusFinder focusFinder = FocusFinder.getInstance();
                  View lastFocused = node.j0;
                  View nextFocus;
                  // node.j0 is the last view focused inside the host. When it is set, the search
                  // continues from that view; otherwise it starts from the focused rectangle.
                  if (lastFocused != null) {
                     nextFocus = focusFinder.findNextFocus((ViewGroup) ownerView, lastFocused, focusDirection);
                  } else {
                     nextFocus = focusFinder.findNextFocusFromRect((ViewGroup) ownerView, focusedRect, focusDirection);
                  }
                  // Move focus inside the host view only when the next target belongs to it
                  if (nextFocus != null && k_2.a(hostView, nextFocus)) {
                     nextFocus.requestFocus(focusDirection, focusedRect);
                     result = N0.p_2.c;
                  } else {
                     // If the next target is missing or lies outside the host, focus leaves to the
                     // owner view, which must accept it or an IllegalStateException ends the call.
                     if (!ownerView.requestFocus()) {
                        throw new IllegalStateException("host view did not take focus");
                     }
                     result = N0.p_2.b;
                  }
               }
            }
            return result;
         }
         case 2: {
            CharSequence text = (CharSequence) o;
            ((EditText) receiver).setText(text);
            return unit;
         }
         // Cases 3, 5 and 7 are identical and forward a response body to
         // LoginFragment.handleResponseBody. Cases 4, 6, 8 and 10 forward errors to
         // LoginFragment.handleError.
         case 3: {
            ResponseBody body = (ResponseBody) o;
            LoginFragment.handleResponseBody((LoginFragment) receiver, body);
            return unit;
         }
         case 4: {
            Throwable error = (Throwable) o;
            LoginFragment.handleError((LoginFragment) receiver, error);
            return unit;
         }
         case 5: {
            ResponseBody body = (ResponseBody) o;
            LoginFragment.handleResponseBody((LoginFragment) receiver, body);
            return unit;
         }
         case 6: {
            Throwable error = (Throwable) o;
            LoginFragment.handleError((LoginFragment) receiver, error);
            return unit;
         }
         case 7: {
            ResponseBody body = (ResponseBody) o;
            LoginFragment.handleResponseBody((LoginFragment) receiver, body);
            return unit;
         }
         case 8: {
            Throwable error = (Throwable) o;
            LoginFragment.handleError((LoginFragment) receiver, error);
            return unit;
         }
         case 9: {
            List authorities = (List) o;
            LoginFragment fragment = (LoginFragment) receiver;
            ErrorHandler loginListener = fragment.loginListener;
            // Without a login listener the authority list is ignored and nothing is saved.
            if (loginListener != null) {
               // An empty authority list is reported as an unknown error with a null cause.
               if (authorities.isEmpty()) {
                  loginListener.onUnknownError(null);
               } else {
                  h.i activity = fragment.E();
                  AccountManager accountManager = new AccountManager(activity);
                  // Changed authorities are handed to the sync screen instead of saving the login
                  if (fragment.mfaListener != null && !UserFunctionalAuthority.isSameAuthorities(AppConfig.INSTANCE.functionalAuthorities, authorities)) {
                     MfaCallback mfaListener = fragment.mfaListener;
                     // The listener must be a SyncFragment, or the cast below throws a
                     // ClassCastException.
                     Ub.k_2.d(mfaListener);
                     SyncFragment syncFragment = (SyncFragment) mfaListener;
                     // Marks the sync result, sets finishing and shows it. The login is not saved
                     // on this path.
                     syncFragment.updateUserInfoResult = new UpdateUserInfoResult(null, false, true);
                     syncFragment.finishing = true;
                     syncFragment.showResult();
                  } else {
                     try {
                        String loginResponseContent = fragment.loginResponseContent;
                        // Both stored response strings must have been set before this callback. A
                        // null field ends here with an exception instead of a save.
                        if (loginResponseContent == null) {
                           Ub.k_2.n("loginResponseContent");
                           throw null;
                        }
                        JSONObject loginJson = new JSONObject(loginResponseContent);
                        String subscriptionResponseContent = fragment.subscriptionResponseContent;
                        if (subscriptionResponseContent == null) {
                           Ub.k_2.n("subscriptionResponseContent");
                           throw null;
                        }
                        // Stores the login JSON, the parsed subscription, the authority list and
                        // the fragment's email, password, login token and SAML code together.
                        accountManager.saveUserInfo(loginJson, Subscription.parseFromJson(subscriptionResponseContent), authorities, fragment.email, (String) fragment.password.getValue(),
                              (String) fragment.loginToken.getValue(), (String) fragment.samlCode.getValue());
                     } catch (JSONException e) {
                        // A malformed stored response goes to onError, and the early return skips
                        // the follow-up request.
                        loginListener.onError(e);
                        return unit;
                     }
                     kb.a_2 disposable = fragment.disposable;
                     // With no disposable container, the follow-up request is never made after a
                     // successful save.
                     if (disposable != null) {
                        // This one callback object backs both the success and the error consumers,
                        // so both outcomes reach loginListener and the fragment.
                        SharedPrefs callback = new SharedPrefs(7, loginListener, fragment);
                        ib.q_2 observable = ApiClient.createService("").toObservable().c(Db.f_2.c);
                        jb.e_2 mainScheduler = jb.b_2.a();
                        ResultHandler successHandler = new ResultHandler(callback);
                        ConsumerAdapter successConsumer = new ConsumerAdapter(successHandler, 15);
                        SwitchingLambda errorHandler = new SwitchingLambda(callback, 2);
                        ConsumerAdapter errorConsumer = new ConsumerAdapter(errorHandler, 16);
                        // Combines the success and error consumers into the observer that the
                        // subscription delivers to.
                        qb.a_2 observer = new qb.a_2(1, successConsumer, errorConsumer);
                        try {
                           // Subscribes through tb.p_2, which is given mainScheduler along with
                           // the observer.
                           observable.a(new tb.p_2(observer, mainScheduler, 1));
                        } catch (NullPointerException e) {
                           // A NullPointerException passes through unchanged. Any other throwable
                           // is wrapped by C_2.g with the subscribeActual failed message.
                           throw e;
                        } catch (Throwable e) {
                           throw C_2.g(e, "subscribeActual failed", e);
                        }
                        // Registers the observer with the fragment's disposable container.
                        disposable.a(observer);
                     }
                  }
               }
            }
            return unit;
         }
         case 10: {
            Throwable error = (Throwable) o;
            LoginFragment.handleError((LoginFragment) receiver, error);
            return unit;
         }
         case 11: {
            List subscriptions = (List) o;
            StocktakeCampaignMessageFragment fragment = (StocktakeCampaignMessageFragment) receiver;
            // Only the first subscription on the STANDARD_31_D_CAMPAIGN plan with exactly 0
            // remaining days counts, and the loop stops there.
            for (Subscription subscription : (List<Subscription>) subscriptions) {
               if (subscription.getSubscriptionPlan() != SubscriptionPlan.STANDARD_31_D_CAMPAIGN
                     || subscription.getRemainingDays() != 0) {
                  continue;
               }
               // Records in the UI preferences that the campaign end message was shown, and then
               // passes the page address to the listener.
               SharedPreferences.Editor editor = AppPreferences.getUiPreferences(fragment.E()).edit();
               editor.putBoolean("SP_KEY_HAS_CAMPAIGN_END_MESSAGE_SHOWN", true);
               editor.apply();
               CodeListener listener = fragment.listener;
               if (listener != null) {
                  listener.onCode("https://www.inventory-service.example/wp-content/uploads/2021/02/stocktake_campaign_end.html");
               }
               return unit;
            }
            // No matching subscription, including an empty list, sends an empty string to the
            // listener.
            CodeListener listener = fragment.listener;
            if (listener != null) {
               listener.onCode("");
            }
            return unit;
         }
         case 12: {
            Throwable error = (Throwable) o;
            StocktakeCampaignMessageFragment fragment = (StocktakeCampaignMessageFragment) receiver;
            // Null errors and IOExceptions are not sent to Crashlytics. Every other error is
            // recorded, and in all cases the listener gets an empty string.
            if (error != null) {
               if (!(error instanceof IOException)) {
                  FirebaseCrashlytics.getInstance().recordException(error);
               }
            }
            CodeListener listener = fragment.listener;
            if (listener != null) {
               listener.onCode("");
            }
            return unit;
         }
         case 13: {
            Tb.a_2 action = (Tb.a_2) o;
            x0.d_2 pendingActions = ((AndroidComposeView) receiver).m1;
            // b is called only when i(action) is false, so a callback that i already reports on m1
            // is not queued a second time.
            if (!pendingActions.i(action)) {
               pendingActions.b(action);
            }
            return unit;
         }
         case 14: {
            int direction = ((N0.b_2) o).a;
            AndroidComposeView view = (AndroidComposeView) receiver;
            // Directions for which N0.b_2.a matches 7 or 8 are not searched, and the method
            // returns false.
            if (!N0.b_2.a(direction, 7) && !N0.b_2.a(direction, 8)) {
               Number androidDirection = N0.d_2.I(direction);
               // Any other direction must convert to an Android direction, or the call throws.
               if (androidDirection == null) {
                  throw new IllegalStateException("Invalid focus direction");
               }
               int focusDirection = androidDirection.intValue();
               // The focused bounds from view.x(), converted by I_2.B, become the search rectangle
               // when they exist.
               O0.d_2 focusedBounds = view.x();
               if (focusedBounds != null) {
                  rect = I_2.B(focusedBounds);
               }
               FocusFinder focusFinder = FocusFinder.getInstance();
               View nextFocus;
               if (rect == null) {
                  nextFocus = focusFinder.findNextFocus(view, view.findFocus(), focusDirection);
               } else {
                  nextFocus = focusFinder.findNextFocusFromRect(view, rect, focusDirection);
               }
               if (nextFocus != null) {
                  // A target was found, so handled takes the result of N0.d_2.D on it. With no
                  // target, handled stays false.
                  handled = N0.d_2.D(nextFocus, focusDirection, rect);
               }
            }
            return handled;
         }
         default: {
            KeyEvent keyEvent = ((Y0.b_2) o).a;
            d0_2 keyInput = (d0_2) receiver;
            v1.a_2 commitCommand;
            // Only key-down events whose Unicode character is not an ISO control character can
            // produce text. Every other event goes on to the command path.
            if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
               app.sync3.C_2 deadKeyCombiner = keyInput.i;
               int unicodeChar = keyEvent.getUnicodeChar();
               Integer codePoint;
               // The high bit marks a dead key; it is kept to combine with the next key
               if ((0x80000000 & unicodeChar) != 0) {
                  deadKeyCombiner.a = unicodeChar & 0x7fffffff;
                  // A dead key commits nothing by itself. It waits for the next key.
                  codePoint = null;
               } else {
                  // A stored dead key is cleared on this key either way. getDeadChar returns 0
                  // when the pair does not combine, and then the plain character, for example
                  // 0x78, is committed and the accent is dropped.
                  Integer pendingDeadChar = deadKeyCombiner.a;
                  if (pendingDeadChar != null) {
                     deadKeyCombiner.a = null;
                     int combinedChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                     codePoint = combinedChar;
                     if (combinedChar == 0) {
                        codePoint = null;
                     }
                     if (codePoint == null) {
                        codePoint = unicodeChar;
                     }
                  } else {
                     codePoint = unicodeChar;
                  }
               }
               if (codePoint != null) {
                  int codePointValue = codePoint;
                  String text = new StringBuilder().appendCodePoint(codePointValue).toString();
                  // Wraps the character as a single-character commit for the text input.
                  commitCommand = new v1.a_2(text, 1);
               } else {
                  commitCommand = null;
               }
            } else {
               commitCommand = null;
            }
            O_2 selectionState = keyInput.f;
            boolean editable = keyInput.d;
            if (commitCommand != null) {
               // In a non-editable field the commit is dropped and handled stays false. The
               // command path is also skipped, because it is an else branch.
               if (editable) {
                  keyInput.a(Hb.q_2.F(commitCommand));
                  // Clears selectionState.a after text is committed.
                  selectionState.a = null;
                  handled = true;
               }
            } else if (ac.G_2.y(Y0.c_2.R(keyEvent), 2)) {
               int command = keyInput.j.c(keyEvent);
               if (command != 0) {
                  // 1 for commands that change the text, 0 for the others
                  int editsText;
                  switch (command) {
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                     case 5:
                     case 6:
                     case 7:
                     case 8:
                     case 9:
                     case 10:
                     case 11:
                     case 12:
                     case 13:
                     case 14:
                     case 15:
                     case 16:
                     case 17:
                     case 26:
                     case 27:
                     case 28:
                     case 29:
                     case 30:
                     case 31:
                     case 32:
                     case 33:
                     case 34:
                     case 35:
                     case 36:
                     case 37:
                     case 38:
                     case 39:
                     case 40:
                     case 41:
                     case 42:
                     case 43:
                        editsText = 0;
                        break;
                     case 18:
                     case 19:
                     case 20:
                     case 21:
                     case 22:
                     case 23:
                     case 24:
                     case 25:
                     case 44:
                     case 45:
                     case 46:
                     case 47:
                     case 48:
                        editsText = 1;
                        break;
                     default:
                        // A command outside 1 to 48 ends in a NullPointerException from throw
                        // null.
                        throw null;
                  }
                  // Commands that do not edit the text run even in a non-editable field.
                  // Text-editing commands need editable to be true.
                  if (editsText == 0 || editable) {
                     Ub.t_2 consumed = new Ub.t_2();
                     // Starts as consumed. The command run by F9.g_2 can clear W to report the key
                     // as not handled.
                     consumed.W = true;
                     F9.g_2 applyCommand = new F9.g_2(command, keyInput, consumed);
                     p0 layoutState = keyInput.a.d();
                     y_2 value = keyInput.c;
                     s_2 offsetMapping = keyInput.g;
                     // Builds a working selection over the current value, the offset mapping, the
                     // layout from keyInput.a.d() and the shared selection state, which the
                     // command then changes.
                     m0.F_2 preparedSelection = new m0.F_2(value, offsetMapping, layoutState, selectionState);
                     p1.f_2 text = preparedSelection.g;
                     applyCommand.invoke(preparedSelection);
                     // A new value goes to the update callback only when the selection or the text
                     // differs from the current value. A command that changes nothing sends no
                     // update.
                     if (!p1.G_2.a(preparedSelection.f, value.b) || !Ub.k_2.b(text, value.a)) {
                        y_2 newValue = y_2.a(value, text, preparedSelection.f, 4);
                        keyInput.k.invoke(newValue);
                     }
                     q0 inputState = keyInput.h;
                     if (inputState != null) {
                        // Sets f on the input state whenever a command runs, whether or not the
                        // value changed.
                        inputState.f = true;
                     }
                     handled = consumed.W;
                  }
               }
            }
            return handled;
         }
      }
   }
}
