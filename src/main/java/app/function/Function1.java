/*
 * Callback type taking one untyped argument and returning an untyped result, also a
 * PagingStateHolder.
 */
package app.function;

import app.base.PagingStateHolder;

public interface Function1 extends PagingStateHolder {
    Object invoke(Object obj);
}
