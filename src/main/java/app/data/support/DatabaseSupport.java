/*
 * Declares a final, empty subclass of f_2 that adds no members of its own.
 */
package app.data.support;

import D2.f_2;

public final class DatabaseSupport extends f_2 {
}
