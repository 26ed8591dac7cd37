/*
 * Callback type taking no arguments and returning an untyped result, also a PagingStateHolder.
 */
package app.function;

import app.base.PagingStateHolder;

public interface Function0 extends PagingStateHolder {
    Object invoke();
}
