/*
 * Serves several unrelated roles selected by the constructor, all sharing one long field and one
 * Object field. Built with the no-argument constructor it is a growable bit set: bits holds
 * indexes 0 to 63 and overflow chains another instance for the rest, each link taking the index
 * minus 64, and reads and removals past 63 create links on demand. Built with a q_2 callback, bits
 * records when retrying started and getRetryDelay derives a backoff from it. onMenuItemClick uses
 * bits as the last click time to debounce clicks. The other constructors mostly just store their
 * argument.
 */
package app.binding;

import android.os.SystemClock;
import android.view.MenuItem;

import b0.W_2;

import com.google.android.gms.common.internal.F_2;

import n.J0_2;

import app.listeners.q_2;

import Tb.k_2;

public final class ChainedLongBitSet implements J0_2 {
    /**
     * Only kind 1 changes toString; every other value falls back to Object.toString.
     */
    public final int kind;
    public long bits;
    public Object overflow;

    public ChainedLongBitSet() {
        this.kind = 1;
        this.bits = 0L;
    }

    public ChainedLongBitSet(Za.i obj, long j) {
        this.kind = 2;
        this.overflow = obj;
        this.bits = j;
    }

    public void clear(int i) {
        if (i < 64) {
            this.bits &= ~(1L << i);
            return;
        }
        ChainedLongBitSet chainedLongBitSet = (ChainedLongBitSet) this.overflow;
        if (chainedLongBitSet != null) {
            chainedLongBitSet.clear(i - 64);
        }
    }

    public void clearAll() {
        this.bits = 0L;
        ChainedLongBitSet chainedLongBitSet = (ChainedLongBitSet) this.overflow;
        if (chainedLongBitSet != null) {
            chainedLongBitSet.clearAll();
        }
    }

    /**
     * Counts the set bits at indexes below i across the chain; for i=70 it is all the bits of this
     * word plus the next link's count below 6.
     */
    public int countBitsBefore(int i) {
        ChainedLongBitSet chainedLongBitSet = (ChainedLongBitSet) this.overflow;
        if (chainedLongBitSet == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        return chainedLongBitSet.countBitsBefore(i - 64) + Long.bitCount(this.bits);
    }

    public void ensureOverflow() {
        if (((ChainedLongBitSet) this.overflow) == null) {
            this.overflow = new ChainedLongBitSet();
        }
    }

    /**
     * A read past 63 allocates an empty link on the way.
     */
    public boolean get(int i) {
        if (i < 64) {
            return (this.bits & (1L << i)) != 0;
        }
        ensureOverflow();
        return ((ChainedLongBitSet) this.overflow).get(i - 64);
    }

    // The delay grows the longer the retries have been going on.
    public int getRetryDelay() {
        // While the callback's c() is false, a fixed 700 is returned and the start time is left
        // untouched.
        if (!((q_2) this.overflow).c()) {
            return 700;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // -1 marks not started, so the first call records the uptime; for example, 200000 ms after
        // that, the delay is 2000.
        if (this.bits == -1) {
            this.bits = uptimeMillis;
        }
        long j = uptimeMillis - this.bits;
        if (j <= 120000) {
            return 1000;
        }
        return j <= 300000 ? 2000 : 4000;
    }

    public void insertBit(int i, boolean z3) {
        if (i >= 64) {
            ensureOverflow();
            ((ChainedLongBitSet) this.overflow).insertBit(i - 64, z3);
            return;
        }
        long j = this.bits;
        // The top bit would be shifted out, so it is saved and pushed into index 0 of the next
        // link.
        boolean z5 = (j & Long.MIN_VALUE) != 0;
        long j2 = (1L << i) - 1L;
        // Bits at i and above move up one and bits below stay; for example, bits 0b1011 with
        // insertBit(1,false) become 0b10101.
        this.bits = ((j & (~j2)) << 1) | (j & j2);
        if (z3) {
            set(i);
        } else {
            clear(i);
        }
        // An existing link is shifted even when the carried bit is 0, which keeps higher indexes
        // aligned.
        if (z5 || ((ChainedLongBitSet) this.overflow) != null) {
            ensureOverflow();
            ((ChainedLongBitSet) this.overflow).insertBit(0, z5);
        }
    }

    // Ignores a click that comes within 500 ms of the previous one.
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int i;
        long j = this.bits;
        long currentTimeMillis = System.currentTimeMillis();
        this.bits = currentTimeMillis;
        // The time is stored before comparing, so each click, even an ignored one, restarts the
        // 500 ms window: of clicks at 1000, 1300 and 1700 ms, all but the first are dropped.
        if (currentTimeMillis - j < 500) {
            i = 0;
        } else {
            ((k_2) this.overflow).invoke(menuItem);
            i = 1;
        }
        return i != 0;
    }

    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureOverflow();
            return ((ChainedLongBitSet) this.overflow).removeBit(i - 64);
        }
        long j = 1L << i;
        boolean z3 = (this.bits & j) != 0;
        long j2 = this.bits & (~j);
        this.bits = j2;
        long j4 = j - 1L;
        // Bit i is cleared first, so rotating the upper part right moves the indexes above i down
        // by one and wraps a 0 into bit 63; for example, 0b10110 with removeBit(1) becomes 0b1010
        // and returns true.
        this.bits = (j2 & j4) | Long.rotateRight(j2 & (~j4), 1);
        if (((ChainedLongBitSet) this.overflow) != null) {
            // Bit 0 of the next link fills the freed bit 63, and then that link shifts down in
            // turn.
            if (((ChainedLongBitSet) this.overflow).get(0)) {
                set(63);
            }
            ((ChainedLongBitSet) this.overflow).removeBit(0);
        }
        return z3;
    }

    public void set(int i) {
        if (i < 64) {
            this.bits = (1L << i) | this.bits;
        } else {
            ensureOverflow();
            ((ChainedLongBitSet) this.overflow).set(i - 64);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                if (((ChainedLongBitSet) this.overflow) == null) {
                    return Long.toBinaryString(bits);
                }
                // Higher links print first, separated by xx; Long.toBinaryString drops the leading
                // zeros of each word.
                return ((ChainedLongBitSet) overflow).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }

    public ChainedLongBitSet(ImageBinder imageBinder) {
        this.kind = 0;
        this.overflow = imageBinder;
    }

    public ChainedLongBitSet(h5.a_2 source) {
        this.kind = 4;
        F_2.i(source);
        this.overflow = source;
    }

    public ChainedLongBitSet(W_2 source) {
        this.kind = 3;
        this.overflow = source;
        this.bits = 0L;
    }

    public ChainedLongBitSet(q_2 callback) {
        this.kind = 5;
        this.overflow = callback;
        this.bits = -1L;
    }
}
