/*
 * Emits each entry of the owner's table whose control byte marks a full slot, in slot order.
 * Control bytes are packed eight to a Long, so word node covers slots node*8 to node*8+7.
 */
package app.coroutines2

import emitter.Emitter

class HashTableFlowCollector(private val owner: SlotTable) {

    suspend fun invoke(collector: Emitter) {
        val owner = owner
        val table = owner.table
        val slots = table.slots
        val controls = table.controls

        // Words 0 through size - 2 are scanned, so with three words only 0 and 1 are read; fewer
        // than two words emit nothing.
        val last = controls.size - 2
        if (last < 0) return

        var node = 0
        while (true) {
            var sign = controls[node]

            // skip groups that hold no full slot
            if (sign.inv().shl(7).and(sign).and(-0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {

                val limit = if (node == last) 7 else 8
                for (index in 0 until limit) {

                    // a control byte below 0x80 marks a full slot
                    if ((sign and 0xFFL) < 128L) {
                        // Example: word 2, byte 5 gives slot 2*8 + 5 = 21.
                        val slotIndex = node shl 3

                        val entry = slots[slotIndex + index]
                        collector.emit(entry)
                    }
                    sign = sign.shr(8)
                }

                // The limit is 7 only on the last word, so the loop ends after that word.
                if (limit != 8) break
            }

            if (node == last) break
            node++
        }
    }
}
