package app.wrappers

/** Compose's packed TextRange (start in the high 32 bits, end in the low ones): b tells whether it is collapsed. */
object TextRanges {
    @JvmStatic
    fun b(packedRange: Long): Boolean = (packedRange shr 32).toInt() == (packedRange and 0xFFFFFFFFL).toInt()
}
