/*
 * Keeps one shared Canvas and returns the Canvas held by a c_2 receiver.
 */
@file:JvmName("d_2")

package P0

import android.graphics.Canvas

@JvmField
val a = Canvas()

fun q_2.a(): Canvas {
    return (this as c_2).a
}
