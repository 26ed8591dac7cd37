/*
 * Holds two static MultiStateHolder values: a, built once, and b, unset.
 */
package Mb;

import app.dispatch6.MultiStateHolder;

public abstract class f_2 {
    public static MultiStateHolder b;
    public static final MultiStateHolder a = new MultiStateHolder(9, null, null, null);
}
