/*
 * Callback type taking two untyped arguments and returning an untyped result, also a
 * PagingStateHolder.
 */
package app.function;

import app.base.PagingStateHolder;

public interface Function2 extends PagingStateHolder {
    Object invoke(Object obj, Object obj2);
}
