/*
 * Evaluates audience filter conditions against string and numeric values, returning a three-valued
 * Boolean where null means the filter or the value could not be evaluated. matchString handles
 * string filters (exact, prefix, suffix, substring, regex, list membership) with optional case
 * folding. compareDecimal handles less-than, greater-than, equal with an optional tolerance, and
 * inclusive between. compareLong converts a long for compareDecimal. negate flips a result while
 * letting null pass through, so an unevaluable filter stays unevaluable after negation.
 */
package app.font;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzff;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilterEvaluator {
    public Boolean matchResult;
    public Boolean negatedResult;
    public Long lowerBound;
    public Long upperBound;

    public abstract boolean isOptional();

    public abstract int getComparisonType();

    public abstract boolean isNumeric();

    /**
     * Uses zero tolerance, so EQUAL requires exact equality; a NumberFormatException escaping
     * compareDecimal becomes null.
     */
    public static Boolean compareLong(long j, zzff.zzd filter) {
        BigDecimal bigDecimal = new BigDecimal(j);
        try {
            return compareDecimal(bigDecimal, filter, 0.0d);
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Computes bool XOR z: (TRUE, true) gives FALSE, (FALSE, true) gives TRUE, (TRUE, false) stays
     * TRUE.
     */
    public static Boolean negate(Boolean bool, boolean z) {
        if (bool == null) {
            return null;
        }
        return Boolean.valueOf(bool.booleanValue() != z);
    }

    public static Boolean matchString(String str, zzff.zzf filter, Logger logger) {
        List<String> valueList;
        String expected;
        Boolean valueOf;
        Preconditions.checkNotNull(filter);
        if (str == null) {
            return null;
        }
        // A filter without zzj() or with an unknown match type is unevaluable and falls through to
        // the null at the end.
        if (filter.zzj() && filter.zzb() != zzff.zzf.zza.UNKNOWN_MATCH_TYPE) {
            zzff.zzf.zza declaredType = filter.zzb();
            zzff.zzf.zza inList = zzff.zzf.zza.IN_LIST;
            // IN_LIST requires a nonzero list count from zza(); every other match type requires
            // zzi() instead.
            if (declaredType != inList ? filter.zzi() : filter.zza() != 0) {
                zzff.zzf.zza matchType = filter.zzb();
                boolean caseSensitive = filter.zzg();
                // The expected string is upper-cased only for case-insensitive EXACT, BEGINS_WITH,
                // ENDS_WITH and PARTIAL; a regex keeps its source and relies on pattern flags, and
                // IN_LIST compares against the list.
                if (caseSensitive || matchType == zzff.zzf.zza.REGEXP || matchType == inList) {
                    expected = filter.zze();
                } else {
                    expected = filter.zze().toUpperCase(Locale.ENGLISH);
                }
                if (filter.zza() == 0) {
                    valueList = null;
                } else {
                    List<String> values = filter.zzf();
                    // List entries are upper-cased with the English locale so they compare equal
                    // to the upper-cased input below.
                    if (!caseSensitive) {
                        ArrayList<String> arrayList2 = new ArrayList<>(values.size());
                        for (String str2 : values) {
                            arrayList2.add(str2.toUpperCase(Locale.ENGLISH));
                        }
                        values = Collections.unmodifiableList(arrayList2);
                    }
                    valueList = values;
                }
                String str3 = null;
                if (matchType == zzff.zzf.zza.REGEXP) {
                    str3 = expected;
                }
                // An empty or absent list makes IN_LIST unevaluable; for other types a null
                // expected string does the same.
                if (matchType == inList) {
                    if (valueList == null || valueList.isEmpty()) {
                        return null;
                    }
                } else if (expected == null) {
                    return null;
                }
                // A fixed English locale keeps case folding independent of the device locale; for
                // example, "abc" against a case-insensitive PARTIAL "b" becomes "ABC" containing
                // "B", which is true.
                if (!caseSensitive && matchType != zzff.zzf.zza.REGEXP) {
                    str = str.toUpperCase(Locale.ENGLISH);
                }
                switch (matchType) {
                    case EXACT:
                        valueOf = Boolean.valueOf(str.equals(expected));
                        break;
                    case BEGINS_WITH:
                        valueOf = Boolean.valueOf(str.startsWith(expected));
                        break;
                    case ENDS_WITH:
                        valueOf = Boolean.valueOf(str.endsWith(expected));
                        break;
                    case PARTIAL:
                        valueOf = Boolean.valueOf(str.contains(expected));
                        break;
                    case REGEXP:
                        if (str3 == null) {
                            return null;
                        }
                        try {
                            // 66 = CASE_INSENSITIVE | UNICODE_CASE
                            valueOf = Boolean.valueOf(Pattern.compile(str3, caseSensitive ? 0 : 66).matcher(str).matches());
                            break;
                        } catch (PatternSyntaxException unused) {
                            // A malformed pattern is logged with its text and yields null rather
                            // than false.
                            logger.warnings.log("Invalid regular expression in REGEXP audience filter. expression", str3);
                            return null;
                        }
                    case IN_LIST:
                        if (valueList != null) {
                            valueOf = Boolean.valueOf(valueList.contains(str));
                            break;
                        } else {
                            return null;
                        }
                    default:
                        return null;
                }
                return valueOf;
            }
        }
        return null;
    }

    /**
     * d is a tolerance used only by EQUAL. Returns null when the filter lacks a usable comparison
     * type or operands, or when an operand is not a number string.
     */
    public static Boolean compareDecimal(BigDecimal bigDecimal, zzff.zzd filter, double d) {
        BigDecimal bigDecimal3;
        BigDecimal bigDecimal4;
        BigDecimal bigDecimal5;
        Preconditions.checkNotNull(filter);
        if (!filter.zzh() || filter.zza() == zzff.zzd.zza.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        // BETWEEN needs both bounds, zzl() and zzk(); every other comparison needs the single
        // operand zzi().
        if (filter.zza() == zzff.zzd.zza.BETWEEN) {
            if (!filter.zzl() || !filter.zzk()) {
                return null;
            }
        } else if (!filter.zzi()) {
            return null;
        }
        zzff.zzd.zza comparison = filter.zza();
        if (filter.zza() == zzff.zzd.zza.BETWEEN) {
            // zzf() becomes the lower bound and zze() the upper bound; both must pass
            // isNumberString, and a parse failure still yields null.
            if (BindingBase.isNumberString(filter.zzf()) && BindingBase.isNumberString(filter.zze())) {
                try {
                    bigDecimal5 = new BigDecimal(filter.zzf());
                    bigDecimal4 = new BigDecimal(filter.zze());
                    bigDecimal3 = null;
                } catch (NumberFormatException unused) {
                    return null;
                }
            } else {
                return null;
            }
        } else if (BindingBase.isNumberString(filter.zzd())) {
            try {
                bigDecimal3 = new BigDecimal(filter.zzd());
                bigDecimal4 = null;
                bigDecimal5 = null;
            } catch (NumberFormatException unused2) {
                return null;
            }
        } else {
            return null;
        }
        if (comparison == zzff.zzd.zza.BETWEEN) {
            if (bigDecimal5 == null) {
                return null;
            }
        } else if (bigDecimal3 == null) {
            return null;
        }
        switch (comparison) {
            case LESS_THAN:
                return Boolean.valueOf(bigDecimal.compareTo(bigDecimal3) < 0);
            case GREATER_THAN:
                return Boolean.valueOf(bigDecimal.compareTo(bigDecimal3) > 0);
            case EQUAL:
                if (d != 0.0d) {
                    // Equality within twice the given tolerance
                    BigDecimal bigDecimal6 = new BigDecimal(d);
                    BigDecimal bigDecimal7 = new BigDecimal(2);
                    // Example: operand 10 with d 0.5 gives the open interval (9, 11), so 10.9
                    // matches and 11 does not. new BigDecimal(double) takes the exact binary value
                    // of d.
                    return Boolean.valueOf(bigDecimal.compareTo(bigDecimal3.subtract(bigDecimal6.multiply(bigDecimal7))) > 0 && bigDecimal.compareTo(bigDecimal3.add(bigDecimal6.multiply(bigDecimal7))) < 0);
                }
                return Boolean.valueOf(bigDecimal.compareTo(bigDecimal3) == 0);
            case BETWEEN:
                // Both ends are inclusive: between 1 and 5, the value 5 matches. If the lower
                // bound exceeds the upper, nothing matches.
                return Boolean.valueOf(bigDecimal.compareTo(bigDecimal5) >= 0 && bigDecimal.compareTo(bigDecimal4) <= 0);
            default:
                return null;
        }
    }
}
