// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (an Rx emitter the Firebase analytics-connector listener feeds). Only members used.
package app.events;

/** Emits event texts. */
public interface EventEmitter {
    void onNext(String value);
}
