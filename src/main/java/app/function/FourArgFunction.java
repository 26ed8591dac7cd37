/*
 * Callback type taking four untyped arguments and returning an untyped result, also a
 * PagingStateHolder.
 */
package app.function;

import app.base.PagingStateHolder;

public interface FourArgFunction extends PagingStateHolder {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4);
}
