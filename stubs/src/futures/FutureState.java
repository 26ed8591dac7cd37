// stand-in for an unidentified library internal an R8-merged branch calls (app/versions/BindingAction.attachCompleter); only called members
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A list future's state: the completer that gets its result, attached once. */
public class FutureState {
    public CallbackToFutureAdapter.Completer completer;
}
