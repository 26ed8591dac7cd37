/*
 * Marker interface that adds no members of its own to PagingStateHolder.
 */
package app.function;

import app.base.PagingStateHolder;

public interface FunctionTagR extends PagingStateHolder {
}
