/*
 * Gathers many unrelated callbacks and helpers into one class. Each instance holds one untyped
 * target and an int kind, and every method casts target to the type it expects. An instance
 * therefore works only for the methods that match the constructor that built it; a mismatch throws
 * ClassCastException. The constructors fix kind (22 for a spring, 6 from an activity holder, 21
 * for a state value, 25 for an empty deque) or take it from the caller, and only onAction reads
 * it. The largest piece, parsePathData, is a static SVG path-data parser that reads numbers with
 * its own float parser and collects arguments in the handler's growable float array. The other
 * methods serve Compose drawing transforms, Glide asset loading and engine job pooling,
 * list-loading and subscription callbacks, tag reads, barcode model logging and class descriptor
 * lookup.
 */
package app.dispatch5;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.Animations;
import app.ui.BaseViewModel;
import app.billing2.ActivityHolder;
import app.billing.ProductEntry;
import app.cysavel.PackingSlipCallback;
import app.databinding.VariantItemBinding;
import app.descriptors.ClassDescriptorSpec;
import app.descriptors.ClassifierSpec;
import app.dialog.FragmentActionListener;
import app.dialog.ScreenCallbacks;
import app.engine.EngineTask;
import app.engine.EngineJobFactory;
import app.engine.ResourceReleaseListener;
import app.engine.TaskListener;
import app.executor.TaskExecutor;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import androidx.fragment.app.DialogFragment;
import app.geometry.OffsetUtil;
import app.geometry.SizeUtil;
import app.graphics.DrawCanvas;
import app.graphics.DrawContextState;
import app.dispatch6.MultiStateHolder;
import app.javapackages.ClassFinderScope;
import app.javapackages.PackageFragmentSpec;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import app.wrappers.LoaderHost;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import app.mlkit.BarcodeModelConfig;
import app.names.QualifiedName;
import app.net.EndpointConfig;
import app.notification.NotificationChannelType;
import app.notification.AppNotifier;
import dialog.ConfirmDialogBuilder;
import app.origins.ClassOrigin;
import app.packages.PackageFragmentSource;
import androidx.core.util.Pools;
import app.reader.ReadResult;
import app.reflect.JavaClassModel;
import app.resource.ResourceHolder;
import app.rfid.BatchSink;
import app.scopes.MemberScopeSpec;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.state.StateValue;
import app.task.DeferredCall;
import app.util.EnumUtil;
import androidx.compose.ui.graphics.vector.PathNode;
import app.vector.FloatTables;
import app.vector.ValueUtil;

import collections.ArrayHelpers;
import kotlin.collections.CollectionsKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.NotificationPayload;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Subscription;
import com.norvirix.twics.inventorymanager.service.DailyWorker;
import com.norvirix.twics.inventorymanager.service.Sp1Binder;
import com.norvirix.twics.inventorymanager.service.Sp1Service;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;

import inventory.sync.PurchaseListCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Two methods pass this handler onward: build gives it to AssetUriLoader as the fetcher factory,
 * so the loader calls back into buildFetcher, and onRead puts it into a DeferredCall.
 */
public final class MultiRoleHandler implements ScreenCallbacks, zzwo, PackingSlipCallback, FragmentActionListener, PurchaseListCallback, BatchSink, Animations, FactoryPools.Factory<Object>, LoaderHost, AssetFetcherFactory {
    /**
     * Its runtime type is set by the constructor: a FloatSpringSpec, a holder's target, a
     * StateValue, an ArrayDeque or a caller-supplied object. MultiRoleHandler(int) leaves it null.
     * Within this class only parsePathData reassigns it after construction, when it swaps a full
     * float array for a larger copy.
     */
    public Object target;
    /**
     * Fixed at construction. Only onAction branches on it: 9 is the BraviFenActivity case, and
     * every other value is the CysaVelDetailsActivity case.
     */
    public final int kind;

    public MultiRoleHandler(float x, float y) {
        this.kind = 22;
        // x becomes the damping ratio, y the stiffness and 0.01f the visibility threshold. get
        // later returns this same spec for every index.
        FloatSpringSpec spring = new FloatSpringSpec(x, y, 0.01f);
        this.target = spring;
    }

    // Parses SVG path data into path nodes, collecting the arguments in the float buffer held by the handler.
    public static ArrayList parsePathData(MultiRoleHandler handler, String pathData) {
        // Nodes are appended in input order. One command letter can yield several nodes when its
        // arguments repeat, so the list can be longer than the number of command letters.
        ArrayList nodes = new ArrayList<>();
        int end = pathData.length();
        int index;
        // Trims leading characters whose code is at or below the space (32), such as spaces, tabs
        // and newlines. The next loop trims the same from the end by lowering end, and all later
        // scanning stops at end.
        for (index = 0; index < end && Intrinsics.compare(pathData.charAt(index), 32) <= 0; index++) {}
        for (; end > index && Intrinsics.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        // Counts the floats stored in the handler's array for the current command. It is reset to
        // zero before each command's arguments are read.
        int argCount = 0;
        while (index < end) {
            while (true) {
                // One past the command character; argument scanning starts here.
                int position = index + 1;
                char command = pathData.charAt(index);
                // OR-ing 0x20 folds ASCII upper case to lower case, so one range test covers both
                // cases. For example, 'M' (0x4D) becomes 'm' (0x6D).
                int lower = command | 0x20;
                // The product is positive only when lower lies outside 'a'..'z'. Digits, commas
                // and other symbols are therefore skipped, and so is 'e', which the number parser
                // reads as an exponent. For '1' (49) the product is (49-122)*(49-97) = 3504 > 0,
                // so '1' is skipped.
                if ((lower - 122) * (lower - 97) > 0 || lower == 101) {
                    if (position < end) {
                        index = position;
                        continue;
                    }
                    // A skippable character at the very end leaves no command, which is marked by
                    // '\0'.
                    command = '\0';
                }
                if (command != '\0') {
                    // Close commands (z or Z) take no arguments, so argument parsing is bypassed
                    // for them.
                    if ((command | 0x20) != 122) {
                        argCount = 0;
                        while (true) {
                            // Skips whitespace before each number; commas after a number are
                            // skipped further down.
                            if (position < end && Intrinsics.compare(pathData.charAt(position), 32) <= 0) {
                                position++;
                                continue;
                            }
                            // The end position is packed into the upper 32 bits, the float bits into the lower 32 bits.
                            long packed;
                            int count;
                            // The labeled block computes packed for one number. Every early exit
                            // through break parse reports NaN, meaning no number was found at that
                            // point.
                            parse: {
                                long shiftedPosition;
                                int nanBits;
                                if (position != end) {
                                    char ch = pathData.charAt(position);
                                    int negative;
                                    // A leading minus is remembered and applied to the finished
                                    // value. A leading '+' finds no digits, gives NaN and so ends
                                    // the argument list.
                                    if (ch == '-') {
                                        negative = 1;
                                    } else {
                                        negative = 0;
                                    }
                                    int digitsStart;
                                    if (negative != 0) {
                                        digitsStart = position + 1;
                                        // A lone minus at the end of the data yields NaN, with the
                                        // position just after the minus.
                                        if (digitsStart == end) {
                                            shiftedPosition = (long) digitsStart << 32;
                                            nanBits = Float.floatToRawIntBits(Float.NaN);
                                            packed = shiftedPosition | nanBits & 0xffffffffL;
                                            count = argCount;
                                            break parse;
                                        }
                                        ch = pathData.charAt(digitsStart);
                                        // Subtracting '0' and comparing as char makes any
                                        // non-digit at least 10, because chars below '0' wrap to
                                        // large values. After a minus, only a digit or '.'
                                        // continues the number.
                                        if ((char) (ch - 48) >= '\n' && ch != '.') {
                                            shiftedPosition = (long) digitsStart << 32;
                                            nanBits = Float.floatToRawIntBits(Float.NaN);
                                            packed = shiftedPosition | nanBits & 0xffffffffL;
                                            count = argCount;
                                            break parse;
                                        }
                                    } else {
                                        digitsStart = position;
                                    }
                                    // Reads are bounded by the full string length rather than end.
                                    // A read past the string gives '\0' instead of throwing, and
                                    // the != end tests keep the trimmed tail out of the number.
                                    int totalLength = pathData.length();
                                    long signBit = 0L;
                                    int integerEnd = digitsStart;
                                    long significand = 0L;
                                    // Accumulates integer digits into significand; "123" gives
                                    // 123, with integerEnd three past digitsStart. More than 19
                                    // digits can overflow the long, and the digitCount > 19 branch
                                    // below rebuilds the value in that case.
                                    while (integerEnd != end) {
                                        int digit = ch - 48;
                                        if ((char) digit >= '\n') {
                                            break;
                                        }
                                        significand = significand * 10L + digit;
                                        if (++integerEnd < totalLength) {
                                            ch = pathData.charAt(integerEnd);
                                            continue;
                                        }
                                        ch = '\0';
                                    }
                                    // Counts integer digits here; fraction digits are added later.
                                    // Leading zeros are included until the long-number branch
                                    // discounts them.
                                    int digitCount = integerEnd - digitsStart;
                                    int fractionEnd;
                                    int exponent;
                                    int fractionStart;
                                    if (integerEnd != end && ch == '.') {
                                        // fractionStart is the first character after the point,
                                        // and fractionEnd advances past each fraction digit
                                        // consumed.
                                        fractionStart = integerEnd + 1;
                                        fractionEnd = fractionStart;
                                        // Reads four fraction digits at a time.
                                        while (true) {
                                            // A block needs four characters before end; a shorter
                                            // tail goes to the one-digit loop.
                                            if (end - fractionEnd < 4) {
                                                count = argCount;
                                                break;
                                            }
                                            char first = pathData.charAt(fractionEnd);
                                            count = argCount;
                                            // Packs four UTF-16 chars into one long, 16 bits each,
                                            // with the first char in the lowest bits.
                                            long chunk = first | (long) pathData.charAt(fractionEnd + 1) << 16
                                                    | (long) pathData.charAt(fractionEnd + 2) << 32 | (long) pathData.charAt(fractionEnd + 3) << 48;
                                            long offsetChunk = chunk - 13511005043687472L;
                                            int chunkValue;
                                            // When the mask test is nonzero, chunkValue is -1 and
                                            // the block is left to the one-digit loop. Otherwise
                                            // chunkValue joins significand as four more decimal
                                            // places through the multiply by 10000.
                                            if (((chunk + 19703549022044230L | offsetChunk) & ~0x7f007f007f007fL) != 0L) {
                                                chunkValue = -1;
                                            } else {
                                                chunkValue = (int) (offsetChunk * 281475406208040961L >>> 48);
                                            }
                                            if (chunkValue < 0) {
                                                break;
                                            }
                                            significand = significand * 10000L + chunkValue;
                                            fractionEnd += 4;
                                            argCount = count;
                                        }
                                        char fractionChar = 0;
                                        int hasChar;
                                        // fractionChar is the character at fractionEnd; hasChar is
                                        // 0 when the string has already ended there.
                                        if (fractionEnd < totalLength) {
                                            fractionChar = pathData.charAt(fractionEnd);
                                            hasChar = 1;
                                        } else {
                                            hasChar = 0;
                                        }
                                        // Takes the remaining fraction digits one at a time until
                                        // a non-digit, end, or the end of the string. When the
                                        // string runs out, fractionChar becomes '\0', so the loop
                                        // exits with that as the following character.
                                        while (true) {
                                            if (hasChar != 0) {
                                                if (fractionEnd != end) {
                                                    int tailDigit = fractionChar - 48;
                                                    if ((char) tailDigit < '\n') {
                                                        significand = significand * 10L + tailDigit;
                                                        if (++fractionEnd < totalLength) {
                                                            fractionChar = pathData.charAt(fractionEnd);
                                                            hasChar = 1;
                                                            continue;
                                                        }
                                                        hasChar = 0;
                                                        continue;
                                                    }
                                                }
                                                // exponent becomes minus the number of fraction
                                                // digits, and those digits are added to digitCount.
                                                // For "1.25", significand is 125, exponent is -2 and
                                                // digitCount is 3.
                                                exponent = fractionStart - fractionEnd;
                                                digitCount -= exponent;
                                                ch = fractionChar;
                                                break;
                                            }
                                            fractionChar = '\0';
                                            hasChar = 1;
                                        }
                                    } else {
                                        // Without a point there are no fraction digits, so
                                        // exponent starts at 0 and fractionEnd equals integerEnd.
                                        count = argCount;
                                        fractionStart = integerEnd;
                                        fractionEnd = fractionStart;
                                        exponent = 0;
                                    }
                                    // No digits at all, as in "." or "-.", yields NaN with the
                                    // position after the consumed point.
                                    if (digitCount == 0) {
                                        packed = (long) fractionEnd << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                    } else {
                                        int numberEnd;
                                        int explicitExponent;
                                        // An 'e' or 'E' after the mantissa starts an explicit
                                        // exponent with an optional sign, and numberEnd moves past
                                        // that sign.
                                        if ((ch | 0x20) == 101) {
                                            numberEnd = fractionEnd + 1;
                                            char sign;
                                            if (numberEnd < totalLength) {
                                                sign = pathData.charAt(numberEnd);
                                            } else {
                                                sign = '\0';
                                            }
                                            int negativeExponent;
                                            if (sign == '-') {
                                                negativeExponent = 1;
                                            } else {
                                                negativeExponent = 0;
                                            }
                                            if (negativeExponent != 0 || sign == '+') {
                                                numberEnd = fractionEnd + 2;
                                            }
                                            int expChar = pathData.charAt(numberEnd);
                                            explicitExponent = 0;
                                            while (numberEnd != end) {
                                                expChar -= 48;
                                                if ((char) expChar >= '\n') {
                                                    break;
                                                }
                                                // Stops growing the exponent once it reaches 1024,
                                                // so a long exponent cannot overflow int. Its
                                                // remaining digits are still consumed.
                                                if (explicitExponent < 1024) {
                                                    explicitExponent = explicitExponent * 10 + expChar;
                                                }
                                                if (++numberEnd < totalLength) {
                                                    expChar = pathData.charAt(numberEnd);
                                                } else {
                                                    expChar = 0;
                                                }
                                            }
                                            if (negativeExponent != 0) {
                                                explicitExponent = -explicitExponent;
                                            }
                                            // The explicit exponent adds to the fraction offset.
                                            // For "1.5e3", exponent is -1 + 3 = 2 and significand
                                            // is 15.
                                            exponent += explicitExponent;
                                        } else {
                                            numberEnd = fractionEnd;
                                            explicitExponent = 0;
                                        }
                                        int truncated;
                                        // More than 19 counted digits may have overflowed
                                        // significand. Leading zeros and the point are uncounted
                                        // first, since they add no magnitude, and the rebuild runs
                                        // only if the count still exceeds 19.
                                        if (digitCount > 19) {
                                            char leading = pathData.charAt(digitsStart);
                                            int scan = digitsStart;
                                            while (numberEnd != end && (leading == '0' || leading == '.')) {
                                                if (leading == '0') {
                                                    digitCount--;
                                                }
                                                if (++scan < totalLength) {
                                                    leading = pathData.charAt(scan);
                                                    continue;
                                                }
                                                leading = '\0';
                                            }
                                            if (digitCount > 19) {
                                                // Too many digits: keep only the first 19 significant ones.
                                                char digitChar = pathData.charAt(digitsStart);
                                                significand = 0L;
                                                // Rebuilds significand from the integer digits,
                                                // stopping once it reaches 10^18 in an unsigned
                                                // comparison; that takes 19 digits.
                                                while (digitsStart != integerEnd && Long.compareUnsigned(significand, 1000000000000000000L) < 0) {
                                                    significand = significand * 10L + (digitChar - 48);
                                                    digitChar = ++digitsStart < totalLength ? pathData.charAt(digitsStart) : '\0';
                                                }
                                                // If the integer part alone filled significand, the
                                                // unread integer digits become a positive power of
                                                // ten. For example, 25 integer digits with 19 read
                                                // leaves exponent 6, plus any explicit exponent.
                                                if (Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                                                    exponent = integerEnd - digitsStart + explicitExponent;
                                                } else {
                                                    // Otherwise fraction digits keep filling
                                                    // significand, and exponent becomes minus the number
                                                    // of fraction digits read, plus the explicit
                                                    // exponent.
                                                    char fractionDigit = pathData.charAt(fractionStart);
                                                    int fractionScan = fractionStart;
                                                    while (fractionScan != fractionEnd
                                                            && Long.compareUnsigned(significand, 1000000000000000000L) < 0) {
                                                        significand = significand * 10L + (fractionDigit - 48);
                                                        fractionDigit = ++fractionScan < totalLength ? pathData.charAt(fractionScan) : '\0';
                                                    }
                                                    exponent = fractionStart - fractionScan + explicitExponent;
                                                }
                                                // Marks the value as inexact, which keeps it out of
                                                // the exact fast path below.
                                                truncated = 1;
                                            } else {
                                                truncated = 0;
                                            }
                                        } else {
                                            truncated = 0;
                                        }
                                        long shiftedEnd;
                                        int valueBits;
                                        // The fast path requires exponent in -10..10 and
                                        // significand at most 16777216 (2^24), so both the digits
                                        // and the power of ten are exact in a float and one
                                        // multiply or divide rounds once. "1.25" gives 125 / 100 =
                                        // 1.25.
                                        if (-10 <= exponent && exponent < 11 && truncated == 0
                                                && Long.compareUnsigned(significand, 16777216L) <= 0) {
                                            // Exact fast path: the significand and the power of ten both fit in a float.
                                            float value = significand;
                                            float[] powersOfTen = FloatTables.POWERS_OF_TEN;
                                            float scaled;
                                            if (exponent < 0) {
                                                scaled = value / powersOfTen[-exponent];
                                            } else {
                                                scaled = value * powersOfTen[exponent];
                                            }
                                            // The sign is applied last, so "-0.5" becomes -(5 /
                                            // 10).
                                            if (negative != 0) {
                                                scaled = -scaled;
                                            }
                                            // The upper 32 bits carry numberEnd and the lower 32
                                            // the raw float bits. The mask stops negative float
                                            // bits from spilling into the position.
                                            shiftedEnd = (long) numberEnd << 32;
                                            valueBits = Float.floatToRawIntBits(scaled);
                                            packed = shiftedEnd | valueBits & 0xffffffffL;
                                        } else if (significand != 0L) {
                                            // Exponents outside -126..127 are handed to
                                            // Float.parseFloat in the else branch.
                                            if (-126 <= exponent && exponent < 128) {
                                                // Multiplies by a 64-bit power-of-ten approximation; falls back to parseFloat when rounding is ambiguous.
                                                long power = FloatTables.POWER_MANTISSAS[exponent + 325];
                                                // Shifts significand left until its top bit is set;
                                                // leadingZeros records the shift for the exponent
                                                // calculation.
                                                int leadingZeros = Long.numberOfLeadingZeros(significand);
                                                long normalized = significand << leadingZeros;
                                                long normalizedLow = normalized & 0xffffffffL;
                                                long normalizedHigh = normalized >>> 32;
                                                long powerLow = power & 0xffffffffL;
                                                long powerHigh = power >>> 32;
                                                // Builds the upper 64 bits of the 128-bit product of
                                                // normalized and power from 32-bit halves, carrying
                                                // the low partial sums into the result.
                                                long cross = powerHigh * normalizedLow;
                                                long product = normalizedHigh * powerHigh
                                                        + (normalizedHigh * powerLow + (normalizedLow * powerLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                        + (cross >>> 32);
                                                // upperBit is 1 when the product's top bit is set.
                                                // The shift keeps 54 significant bits either way,
                                                // one more than a double's 53, for rounding. shift
                                                // adds one when the top bit was clear.
                                                int upperBit = (int) (product >>> 63);
                                                long mantissa = product >>> upperBit + 9;
                                                int shift = leadingZeros + (upperBit ^ 1);
                                                // lowBits are the nine discarded bits. A value of
                                                // 511, or 0 with the mantissa ending in binary 01,
                                                // means rounding cannot be settled from this
                                                // product, so both cases go to parseFloat.
                                                long lowBits = product & 0x1ffL;
                                                if (lowBits != 511L && (lowBits != 0L || (3L & mantissa) != 1L)) {
                                                    // Rounds half up by adding one and dropping the
                                                    // extra bit, which leaves a 53-bit mantissa.
                                                    long rounded = mantissa + 1L >>> 1;
                                                    // Rounding up to 2^53 (9007199254740992) overflows
                                                    // the mantissa. It is reset to 2^52 and shift--
                                                    // raises the exponent by one.
                                                    if (rounded >= 9007199254740992L) {
                                                        shift--;
                                                        rounded = 4503599627370496L;
                                                    }
                                                    // Clears bit 52, the implicit leading one, leaving
                                                    // the 52 stored fraction bits.
                                                    long fraction = ~0x10000000000000L & rounded;
                                                    // Derives the biased double exponent from the
                                                    // decimal exponent, the fixed bias 1024 + 63, and
                                                    // the normalization shift.
                                                    long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - shift;
                                                    long shiftedNumberEnd;
                                                    long bits;
                                                    // Only normal double exponents, 1..2046, are
                                                    // assembled directly; any other result is parsed by
                                                    // Float.parseFloat.
                                                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                        long doubleBits = fraction | biasedExponent << 52;
                                                        if (negative != 0) {
                                                            // signBit stays 0 for positive numbers and becomes
                                                            // the double's sign bit for negative ones.
                                                            signBit = Long.MIN_VALUE;
                                                        }
                                                        // The assembled double is narrowed to a float for
                                                        // the result.
                                                        float converted = (float) Double.longBitsToDouble(doubleBits | signBit);
                                                        shiftedNumberEnd = (long) numberEnd << 32;
                                                        bits = Float.floatToRawIntBits(converted);
                                                    } else {
                                                        // The substring starts at position, so it includes
                                                        // any minus sign and Float.parseFloat returns the
                                                        // signed value.
                                                        String number = pathData.substring(position, numberEnd);
                                                        Intrinsics.checkNotNullExpressionValue(number,
                                                                "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                        float parsed = Float.parseFloat(number);
                                                        shiftedNumberEnd = (long) numberEnd << 32;
                                                        bits = Float.floatToRawIntBits(parsed);
                                                    }
                                                    packed = shiftedNumberEnd | bits & 0xffffffffL;
                                                } else {
                                                    String number = pathData.substring(position, numberEnd);
                                                    Intrinsics.checkNotNullExpressionValue(number,
                                                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                    packed = (long) numberEnd << 32 | Float.floatToRawIntBits(Float.parseFloat(number))
                                                            & 0xffffffffL;
                                                }
                                            } else {
                                                String number = pathData.substring(position, numberEnd);
                                                Intrinsics.checkNotNullExpressionValue(number, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                packed = (long) numberEnd << 32
                                                        | Float.floatToRawIntBits(Float.parseFloat(number)) & 0xffffffffL;
                                            }
                                        } else {
                                            // A zero significand gives 0.0, or -0.0 when a minus
                                            // was read, as in "-0".
                                            shiftedEnd = (long) numberEnd << 32;
                                            valueBits = Float.floatToRawIntBits(negative != 0 ? -0.0F : 0.0F);
                                            packed = shiftedEnd | valueBits & 0xffffffffL;
                                        }
                                    }
                                } else {
                                    // Reaching end before any character reports NaN at end, which
                                    // ends the argument list.
                                    shiftedPosition = (long) position << 32;
                                    nanBits = Float.floatToRawIntBits(Float.NaN);
                                    packed = shiftedPosition | nanBits & 0xffffffffL;
                                    count = argCount;
                                }
                            }
                            // Unpacks the end position and the value. NaN means no number was
                            // read, and position stays where scanning stopped.
                            position = (int) (packed >>> 32);
                            float parsedValue = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                            if (!Float.isNaN(parsedValue)) {
                                // target must already hold a float array with at least one slot.
                                // Each command's values go in order from index 0.
                                float[] buffer = (float[]) handler.target;
                                argCount = count + 1;
                                buffer[count] = parsedValue;
                                // When the array fills, it is replaced by one twice the count,
                                // with the old values copied over. A 4-slot array becomes 8 slots
                                // after the fourth value, and the larger array stays in target for
                                // later commands and calls.
                                if (argCount >= buffer.length) {
                                    System.arraycopy(buffer, 0, handler.target = new float[argCount * 2], 0, buffer.length);
                                }
                            } else {
                                argCount = count;
                            }
                            // Skips any commas after a number, so "1,2" and "1 2" both give two
                            // arguments.
                            for (; position < end && pathData.charAt(position) == ','; position++) {}
                            // End of data or a non-number, such as the next command letter, stops
                            // argument reading with position at that character.
                            if (position >= end || Float.isNaN(parsedValue)) {
                                break;
                            }
                        }
                    }
                    // Resumes the command scan at the character that stopped the arguments, so in
                    // "M1 2L3 4" the L is read next.
                    index = position;
                    // Reads target again because growth may have replaced the array.
                    float[] args = (float[]) handler.target;
                    // Each command consumes its arguments in fixed-size groups: 2 for line, move,
                    // smooth quadratic; 1 for horizontal or vertical; 6 for cubic; 4 for smooth
                    // cubic and quadratic; 7 for arcs. A partial trailing group is dropped, so "L1
                    // 2 3" gives one LineTo.
                    if (command == 'z' || command == 'Z') {
                        nodes.add(PathNode.Close.INSTANCE);
                    } else {
                        // Starts at 2 because a move's first pair is the move itself.
                        int pairIndex = 2;
                        // Pairs after a move become line nodes with the same relativity: "m1 2 3
                        // 4" gives RelativeMoveTo(1, 2), then RelativeLineTo(3, 4). Fewer than two
                        // values give no node.
                        if (command == 'm') {
                            int last = argCount - 2;
                            if (last >= 0) {
                                nodes.add(new PathNode.RelativeMoveTo(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    nodes.add(new PathNode.RelativeLineTo(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                        } else if (command == 'M') {
                            int last = argCount - 2;
                            if (last >= 0) {
                                nodes.add(new PathNode.MoveTo(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    nodes.add(new PathNode.LineTo(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                        } else if (command == 'l') {
                            int last = argCount - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new PathNode.RelativeLineTo(args[offset], args[offset + 1]));
                            }
                        } else if (command == 'L') {
                            int last = argCount - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new PathNode.LineTo(args[offset], args[offset + 1]));
                            }
                        } else if (command == 'h') {
                            int last = argCount - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new PathNode.RelativeHorizontalTo(args[offset]));
                            }
                        } else if (command == 'H') {
                            int last = argCount - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new PathNode.HorizontalTo(args[offset]));
                            }
                        } else if (command == 'v') {
                            int last = argCount - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new PathNode.RelativeVerticalTo(args[offset]));
                            }
                        } else if (command == 'V') {
                            int last = argCount - 1;
                            for (int offset = 0; offset <= last; offset++) {
                                nodes.add(new PathNode.VerticalTo(args[offset]));
                            }
                        } else if (command == 'c') {
                            int last = argCount - 6;
                            for (int offset = 0; offset <= last; offset += 6) {
                                nodes.add(new PathNode.RelativeCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3], args[offset + 4], args[offset + 5]));
                            }
                        } else if (command == 'C') {
                            int last = argCount - 6;
                            for (int offset = 0; offset <= last; offset += 6) {
                                nodes.add(new PathNode.CurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3], args[offset + 4], args[offset + 5]));
                            }
                        } else if (command == 's') {
                            int last = argCount - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new PathNode.RelativeReflectiveCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                        } else if (command == 'S') {
                            int last = argCount - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new PathNode.ReflectiveCurveTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                        } else if (command == 'q') {
                            int last = argCount - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new PathNode.RelativeQuadTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                        } else if (command == 'Q') {
                            int last = argCount - 4;
                            for (int offset = 0; offset <= last; offset += 4) {
                                nodes.add(new PathNode.QuadTo(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                            }
                        } else if (command == 't') {
                            int last = argCount - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new PathNode.RelativeReflectiveQuadTo(args[offset], args[offset + 1]));
                            }
                        } else if (command == 'T') {
                            int last = argCount - 2;
                            for (int offset = 0; offset <= last; offset += 2) {
                                nodes.add(new PathNode.ReflectiveQuadTo(args[offset], args[offset + 1]));
                            }
                        } else if (command == 'a') {
                            // The arc flags come from the fourth and fifth values, and any value
                            // Float.compare does not rank equal to 0.0 is true. So 1 gives true,
                            // and -0.0 also gives true because Float.compare ranks it below 0.0.
                            int last = argCount - 7;
                            for (int offset = 0; offset <= last; offset += 7) {
                                PathNode.RelativeArcTo arc;
                                arc = new PathNode.RelativeArcTo(args[offset], args[offset + 1], args[offset + 2], Float.compare(args[offset + 3], 0.0F) != 0,
                                        Float.compare(args[offset + 4], 0.0F) != 0, args[offset + 5], args[offset + 6]);
                                nodes.add(arc);
                            }
                        } else {
                            // Letters that pass the earlier a-z filter but are not path commands,
                            // such as 'x', throw here and abort the whole parse.
                            if (command != 'A') {
                                throw new IllegalArgumentException(ValueUtil.concat("Unknown command for: ", command));
                            }
                            int last = argCount - 7;
                            for (int offset = 0; offset <= last; offset += 7) {
                                PathNode.ArcTo arc;
                                arc = new PathNode.ArcTo(args[offset], args[offset + 1], args[offset + 2], Float.compare(args[offset + 3], 0.0F) != 0,
                                        Float.compare(args[offset + 4], 0.0F) != 0, args[offset + 5], args[offset + 6]);
                                nodes.add(arc);
                            }
                        }
                    }
                } else {
                    // No command was found before end, so index moves to end and the outer loop
                    // finishes.
                    index = position;
                }
                // Leaves the inner loop after one command, so the outer loop checks index against
                // end again.
                break;
            }
        }
        // Empty or blank input returns an empty list.
        return nodes;
    }

    /**
     * Logs a completion event for the ListLoadingViewModel target, together with the DELIVERED
     * status value and two labels. The first label says whether any stock has a unit price; the
     * second says whether any stock has an estimated purchase delivery date.
     */
    @Override
    public void onSuccess() {
        ListLoadingViewModel model = (ListLoadingViewModel) this.target;
        Iterable stocks = (ArrayList) model.stockList.getValue();
        Object scheduledStock = null;
        LoadingStock pricedStock;
        // A null stock list counts as having no priced stock.
        if (stocks != null) {
            Iterator iterator = stocks.iterator();
            // Finds the first stock whose unit price is non-null. pricedStock stays null when no
            // stock has one.
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    if (((LoadingStock) candidate).mUnitPrice == null) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                pricedStock = (LoadingStock) candidate;
                break;
            }
        } else {
            pricedStock = null;
        }
        String status = pricedStock != null ? "単価あり" : "単価なし";
        // Reads the list value again for the second search, this time for the first stock with an
        // estimated purchase delivery date; a null list leaves scheduledStock null.
        Iterable scheduledStocks = (ArrayList) model.stockList.getValue();
        if (scheduledStocks != null) {
            for (Object candidate : scheduledStocks) {
                if (((LoadingStock) candidate).mEstimatedPurchaseDeliveryDate != null) {
                    scheduledStock = candidate;
                    break;
                }
            }
            scheduledStock = (LoadingStock) scheduledStock;
        }
        // The two labels become a String array in that order, price label first.
        String[] params = (String[]) ((Collection) CollectionsKt.listOf(new String[]{status,
                scheduledStock != null ? "予定日あり" : "予定日なし"}))
                .toArray(new String[0]);
        // Goes through the application's static instance, which must be set before this callback
        // runs or the call throws NullPointerException.
        InventoryManagerApplication.instance.logEvent("出庫データ登録完了", PackingSlipStatus.DELIVERED.getValue(), params);
    }

    /**
     * Copies the holder's target reference at construction, so later reassignment of the holder's
     * field is not seen here. Sets kind to 6.
     */
    public MultiRoleHandler(ActivityHolder activityHolder) {
        this.kind = 6;
        this.target = activityHolder.target;
    }

    @Override
    public void onAction(DialogFragment dialog) {
        // Kind 9 expects a BraviFenActivity target; every other kind expects a
        // CysaVelDetailsActivity and finishes it.
        switch (this.kind) {
            case 9: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                BraviFenActivity activity;
                // Opens InventoryEditActivity for a new Stock created from the activity and
                // carrying the activity's scanned code.
                Intent intent = new Intent(activity = (BraviFenActivity) this.target, InventoryEditActivity.class);
                Stock stock = Stock.create(activity);
                stock.mCode = activity.getScannedCode();
                intent.putExtra("EXTRA_STOCK", stock);
                // Exactly one purpose extra is set, chosen by whether the activity is in
                // loading-scan mode.
                if (activity.isLoadingScan()) {
                    intent.putExtra("EXTRA_PURPOSE_LOADING_SCAN", true);
                } else {
                    intent.putExtra("EXTRA_PURPOSE_UNLOADING_SCAN", true);
                }
                activity.launchScanList(intent);
                return;
            }
            default:
                // Only the dialog's non-null check is made; the dialog itself is not used, and the
                // target activity is finished.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                ((CysaVelDetailsActivity) this.target).finish();
                return;
        }
    }

    /**
     * Returns the stored spring for every index, so all animated values share one spec. target
     * must be the FloatSpringSpec set by the float constructor.
     */
    @Override
    public FloatAnimationSpec get(int index) {
        return (FloatSpringSpec) this.target;
    }

    /**
     * Creates an asset loader over the target AssetManager and passes this handler as its fetcher
     * factory, so fetchers come from buildFetcher. The registry argument is not used.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new AssetUriLoader((AssetManager) this.target, this);
    }

    /** Glide's ModelLoaderFactory.teardown: the asset loader factory holds nothing to release. */
    @Override
    public void teardown() {
    }

    /**
     * Uses only the manager and path it is given, not target, so any instance can serve as the
     * factory.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager manager, String path) {
        return new StreamAssetPathFetcher(manager, path);
    }

    /**
     * Sets the model type to TYPE_THICK or TYPE_THIN depending on
     * BarcodeModelConfig.usesThickModel(). It then attaches the target, which must be a zzrb,
     * through a zzrs, and wraps the result with zzws.zzf.
     */
    @Override
    public zzwe zza() {
        zzrd playCategory = new zzrd();
        playCategory.zze(BarcodeModelConfig.usesThickModel() ? zzra.TYPE_THICK : zzra.TYPE_THIN);
        zzrs category = new zzrs();
        category.zzb((zzrb) this.target);
        playCategory.zzh(category.zzc());
        return zzws.zzf(playCategory);
    }

    /**
     * Stores the caller's target and kind without checks. The kind must suit the methods that will
     * be called, since onAction treats only 9 specially.
     */
    public MultiRoleHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps the handle in a StateValue that uses Compose's structural equality policy, which
     * compares values with equals. Sets kind to 21.
     */
    public MultiRoleHandler(ResourceHolder targetHandle) {
        this.kind = 21;
        this.target = new StateValue(SnapshotStateKt.structuralEqualityPolicy(), targetHandle);
    }

    /**
     * target must be a DrawContextState; the translation affects later drawing through its
     * transform.
     */
    public void translate(float deltaX, float deltaY) {
        ((DrawContextState) this.target).getTransform().translate(deltaX, deltaY);
    }

    /**
     * Scales by x and y about pivot: it translates to the pivot, scales, then translates back, so
     * the pivot point stays fixed. In any other order the scale would happen about the origin.
     */
    public void rotateAround(float x, float y, long pivot) {
        DrawCanvas canvas = ((DrawContextState) this.target).getTransform();
        // pivot is a packed offset long, and OffsetUtil extracts its x and y.
        canvas.translate(OffsetUtil.x(pivot), OffsetUtil.y(pivot));
        canvas.scale(x, y);
        canvas.translate(-OffsetUtil.x(pivot), -OffsetUtil.y(pivot));
    }

    /**
     * Shrinks the drawing area by the insets: width loses left + right and height loses top +
     * bottom, then drawing moves by (left, top). A 100x50 area with insets 10, 5, 20, 5 becomes
     * 70x40, drawn from (10, 5).
     */
    public void adjustViewport(float left, float top, float right, float bottom) {
        DrawContextState holder = (DrawContextState) this.target;
        DrawCanvas canvas = holder.getTransform();
        long size = SizeKt.Size(SizeUtil.width(holder.getSize()) - (right + left), SizeUtil.height(holder.getSize()) - (bottom + top));
        boolean valid = false;
        // Either dimension below zero throws before anything changes, so a failed call leaves both
        // size and transform as they were.
        if ((SizeUtil.width(size) >= 0.0f) && (SizeUtil.height(size) >= 0.0f)) {
            valid = true;
        }
        if (valid) {
            holder.setSize(size);
            canvas.translate(left, top);
            return;
        }
        throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
    }

    /**
     * Forwards read tags only while the bound service has a listener. Otherwise it records a
     * non-fatal exception with Crashlytics and drops the result. target must be an Sp1Binder.
     */
    @Override
    public void onRead(ReadResult result) {
        Sp1Service service = ((Sp1Binder) this.target).service;
        if (service.listener == null) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("バインドされてないのにRFIDタグが読み込まれた"));
            return;
        }
        List tags = result.tags;
        // The tags list is passed by reference, with this handler, into a DeferredCall that the
        // service runs on the main thread.
        service.runOnMainThread(new DeferredCall(this, (ArrayList) tags, false, 15));
    }

    /**
     * Clears the model's busy flag before passing the error to handleError, so the flag is already
     * false whatever handleError does.
     */
    @Override
    public void onFailure(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        BaseViewModel model = (ListLoadingViewModel) this.target;
        model.busy.setValue(Boolean.FALSE);
        model.handleError(ex);
    }

    /**
     * Dismissal needs no action for this handler.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * target must be a list whose first element is a ProductEntry; an empty list throws
     * IndexOutOfBoundsException.
     */
    public String getFirstValue() {
        return ((ProductEntry) ((java.util.List) this.target).get(0)).value();
    }

    public MultiRoleHandler() {
        this.kind = 25;
        this.target = new ArrayDeque<>();
    }

    /**
     * Maps the endpoint scheme's ordinal to a port: 0 gives 443, 1 gives 80, and any other ordinal
     * throws an AssertionError naming the scheme.
     */
    public int getDefaultPort() {
        int scheme = ((EndpointConfig) this.target).schemeType;
        int ordinal = EnumUtil.ordinalOf(scheme);
        if (ordinal == 0) {
            return 443;
        }
        if (ordinal == 1) {
            return 80;
        }
        throw new AssertionError(ValueUtil.nameOf(scheme).concat(" not handled"));
    }

    /**
     * target stays null, so any method on such an instance that dereferences target throws
     * NullPointerException.
     */
    public MultiRoleHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Shows a trial-ending notification when the first in-use subscription is a trial with exactly
     * 3 or 7 days left, on a plan that is neither pro nor full-or-shipping. With no in-use
     * subscription it does nothing.
     */
    @Override
    public void onSuccess(List subscriptions) {
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        Iterable candidates = (Iterable) subscriptions;
        ArrayList usingSubscriptions = new ArrayList<>();
        // Keeps in-use subscriptions in list order; only the first one is checked.
        for (Object candidate : candidates) {
            if (((Subscription) candidate).isUsing()) {
                usingSubscriptions.add(candidate);
            }
        }
        if (usingSubscriptions.isEmpty()) {
            return;
        }
        Subscription it = (Subscription) usingSubscriptions.get(0);
        // A trial with 7 days left triggers the notification; one with 5 days left does not.
        if (it.getSubscriptionPlan().isTrial()
                && ArrayHelpers.contains(new Integer[]{3, 7}, it.getRemainingDays())
                && !it.getSubscriptionPlan().getBasePlan().isProPlan()
                && !it.getSubscriptionPlan().getBasePlan().isFullOrShipping()) {
            // The detail string is formatted with the remaining days first and the plan's display
            // name second, both read through the DailyWorker target's context.
            Object[] formatArgs = new Object[2];
            DailyWorker dailyWorker = (DailyWorker) this.target;
            String string = dailyWorker.context.getString(R.string.notify_free_trial_ending_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            formatArgs[0] = it.getRemainingDays();
            int planNameResId = it.getSubscriptionPlan().getPlanNameResId();
            Context context = dailyWorker.context;
            formatArgs[1] = context.getString(planNameResId);
            String message = context.getString(R.string.notify_free_trial_ending_detail, formatArgs);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            NotificationPayload payload = new NotificationPayload(string, message, 100);
            // Tapping the notification opens LoginActivity, which receives the payload as an
            // extra.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(268468224);
            Intent payloadIntent = intent.putExtra("extra_notification_payload", payload);
            Intrinsics.checkNotNullExpressionValue(payloadIntent, "putExtra(...)");
            // SDK 31 and above get a different PendingIntent flag value than older versions; both
            // branches use request code 0.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(context, 0, payloadIntent, 167772160)
                    : PendingIntent.getActivity(context, 0, payloadIntent, 134217728);
            // Posts on the CONTRACT channel through a new AppNotifier built on the worker's
            // context.
            new AppNotifier(context).showNotification(NotificationChannelType.CONTRACT, pendingIntent, payload);
        }
    }

    /**
     * Records the failure with the DailyWorker target's Crashlytics instance; no notification is
     * shown.
     */
    @Override
    public void onError(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        ((DailyWorker) this.target).crashlytics.recordException(ex);
    }

    /**
     * Glide's FactoryPools calls this when its pool has no EngineTask to reuse. It reads the four
     * executors, two listeners and pool from the target EngineJobFactory.
     */
    @Override
    public Object create() {
        EngineJobFactory binding = (EngineJobFactory) this.target;
        TaskExecutor firstExecutor = (TaskExecutor) binding.firstExecutor;
        TaskListener jobListener = (TaskListener) binding.jobListener;
        ResourceReleaseListener resourceListener = (ResourceReleaseListener) binding.resourceListener;
        TaskExecutor secondExecutor = (TaskExecutor) binding.secondExecutor;
        TaskExecutor thirdExecutor = (TaskExecutor) binding.thirdExecutor;
        TaskExecutor fourthExecutor = (TaskExecutor) binding.fourthExecutor;
        Pools.Pool pool = (Pools.Pool) binding.pool;
        // The constructor takes the four executors first, then the job listener, resource listener
        // and pool. This differs from the order the fields are read above.
        return new EngineTask(firstExecutor, secondExecutor, thirdExecutor, fourthExecutor, jobListener, resourceListener, pool);
    }

    /**
     * Dismisses the ConfirmDialogBuilder's dialog if one was created; when the dialog is null,
     * confirming does nothing.
     */
    @Override
    public void onConfirm() {
        DialogFragment dialogFragment = ((ConfirmDialogBuilder) this.target).dialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Resolves nested classes recursively: it resolves the declaring class, then looks up the
     * simple name in that class's inner-classes scope. Top-level classes are searched in the first
     * package fragment for the parent name. Any missing step returns null.
     */
    public ClassDescriptorSpec resolveClassDescriptor(JavaClassModel javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        QualifiedName fqName = javaClass.getFqName();
        ClassOrigin[] origins = ClassOrigin.$VALUES;
        // getDeclaringClass returns null for top-level classes, which selects the package lookup.
        Class clazz = javaClass.klass.getDeclaringClass();
        ClassDescriptorSpec descriptor = null;
        JavaClassModel outerClass;
        if (clazz != null) {
            outerClass = new JavaClassModel(clazz);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            // Recursion depth equals nesting depth. For A.B.C it resolves A through the package,
            // then finds B inside A and C inside B.
            ClassDescriptorSpec classifier = resolveClassDescriptor(outerClass);
            MemberScopeSpec scope;
            if (classifier != null) {
                scope = classifier.getInnerClassesScope();
            } else {
                scope = null;
            }
            ClassifierSpec contributedClassifier;
            if (scope != null) {
                contributedClassifier = scope.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER);
            } else {
                contributedClassifier = null;
            }
            // A classifier that is not a ClassDescriptorSpec gives null, because descriptor is
            // still null at this point.
            return contributedClassifier instanceof ClassDescriptorSpec ? (ClassDescriptorSpec) contributedClassifier : descriptor;
        }
        // For a top-level class, the parent of the qualified name is its package name.
        QualifiedName parent = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(parent, "parent(...)");
        // target must be a PackageFragmentSource. Only the first fragment is searched, and an
        // empty fragment list gives null.
        PackageFragmentSpec parentPackageFragment = (PackageFragmentSpec) CollectionsKt.firstOrNull(((PackageFragmentSource) this.target).getPackageFragments(parent));
        if (parentPackageFragment != null) {
            ClassFinderScope scope2 = parentPackageFragment.members.scope;
            // Dereferences the scope so that a null scope throws NullPointerException here rather
            // than inside findClass.
            scope2.getClass();
            descriptor = scope2.findClass(javaClass.getName(), javaClass);
        }
        return descriptor;
    }
}
