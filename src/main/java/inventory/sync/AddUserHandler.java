/*
 * Handles the result of an add-user request. Kind 0 receives the response body on success, and
 * every other kind receives the failure. Both paths read the view model from the owner's first
 * slot and clear its busy and submitting flags. Success then queues a follow-up action when the
 * view model is ready and posts the added user from the owner's second slot. Failure maps HTTP 500
 * and 403 to their own error strings and passes every other error to the view model's general
 * handler.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.model.AdditionalUser;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import app.dispatch6.ConnectionState;

import app.ui.BaseViewModel;

import app.versions.BindingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

public final class AddUserHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final ConnectionState owner;

    public AddUserHandler(ConnectionState owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ConnectionState state = this.owner;
        // Kind 0 is the success path and casts the argument to a ResponseBody. Any other kind
        // treats the argument as a Throwable.
        switch (kind) {
            case 0:
                ResponseBody body = (ResponseBody) p1;
                Intrinsics.checkNotNull(body);
                // Dereferencing the owner makes a null owner fail here with a
                // NullPointerException, before any view model state changes.
                state.getClass();
                AddUserViewModel vm = (AddUserViewModel)state.first;
                // Both flags are cleared before anything else, so the screen leaves its busy state
                // even if a later step throws.
                vm.busy.setValue(false);
                vm.isSubmitting.setValue(false);

                // A BindingAction is queued only when checkReady reports true. Otherwise the
                // follow-up task is skipped for this response.
                if (vm.checkReady()) {
                    BindingAction action = new BindingAction(vm, 9);
                    vm.pendingTasks.add(action);
                }

                AdditionalUser addedUser = (AdditionalUser)state.second;
                // postValue hands the user to LiveData for delivery on the main thread, unlike the
                // setValue calls above, which update the value at once.
                vm.userAdded.postValue(addedUser);
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                state.getClass();
                BaseViewModel vmError = (AddUserViewModel)state.first;
                vmError.busy.setValue((Object) false);
                ((AddUserViewModel) vmError).isSubmitting.setValue(false);

                androidx.lifecycle.MutableLiveData errorResource = vmError.errorResource;
                Response<?> serverResponse;
                // Precedence runs as follows: an HTTP 500 response gets add_user_error_2, an HTTP
                // 403 gets add_user_error, and everything else goes to handleError. An
                // HttpException with no response, or with code 404, and any non-HTTP Throwable all
                // reach handleError.
                if (t instanceof HttpException
                        && (serverResponse = ((HttpException) t).response()) != null
                        && serverResponse.code() == 500) {
                    errorResource.setValue((Object) R.string.add_user_error_2);
                }
                else if (t instanceof HttpException) {
                    HttpException httpException2 = (HttpException) t;
                    Response<?> response2 = httpException2.response();
                    if (response2 != null && response2.code() == 403) {
                        errorResource.setValue((Object) R.string.add_user_error);
                    }
                    else {
                        vmError.handleError(t);
                    }
                }
                else {
                    vmError.handleError(t);
                }
                break;
        }
        return unit;
    }
}
