// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (the tables of Compose's fast float parser, internal in Compose ui graphics): powers of ten
// as floats, and for each decimal exponent -325..308 the top 64 bits of 10^e (the mantissa the
// parser multiplies by), computed here with BigDecimal.
package app.vector;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/** Float parsing tables. */
public final class FloatTables {
    private FloatTables() {
    }

    public static final float[] POWERS_OF_TEN = { 1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f };

    public static final long[] POWER_MANTISSAS = new long[308 + 325 + 1];

    static {
        final MathContext context = new MathContext(60);
        final BigInteger twoTo64 = BigInteger.ONE.shiftLeft(64);
        for (int e = -325; e <= 308; e++) {
            BigDecimal power = e >= 0 ? BigDecimal.TEN.pow(e) : BigDecimal.ONE.divide(BigDecimal.TEN.pow(-e), context);
            // Scale into [2^63, 2^64) and keep the integer part.
            int shift = 63 - (power.unscaledValue().bitLength() - (int) Math.ceil(power.scale() * Math.log(10) / Math.log(2)));
            BigDecimal scaled = shift >= 0 ? power.multiply(new BigDecimal(BigInteger.ONE.shiftLeft(shift))) : power.divide(new BigDecimal(BigInteger.ONE.shiftLeft(-shift)), context);
            BigInteger mantissa = scaled.toBigInteger();
            while (mantissa.bitLength() > 64) {
                mantissa = mantissa.shiftRight(1);
            }
            while (mantissa.bitLength() < 64 && mantissa.signum() > 0) {
                mantissa = mantissa.shiftLeft(1);
            }
            POWER_MANTISSAS[e + 325] = mantissa.mod(twoTo64).longValue();
        }
    }
}
