/*
 * Callback type taking three untyped arguments and returning an untyped result, also a
 * PagingStateHolder.
 */
package app.function;

import app.base.PagingStateHolder;

public interface Function3 extends PagingStateHolder {
    Object apply(Object obj, Object obj2, Object obj3);
}
