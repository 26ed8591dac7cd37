// stand-in for an unidentified library internal that the R8-merged branch 4 of app/misc/DispatchingThunk calls; only the called members
package i0

/** Sets the holder's value and returns Unit, as the branch's lambda does. */
fun n0(target: b0.W_2, value: Float): Any {
    target.value = value
    return Unit
}
