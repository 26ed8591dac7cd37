/*
 * Supplies the bar widths and check-digit arithmetic for UPC/EAN symbols. The static block builds
 * the digit width tables once, at class load, and appends a reversed copy of each digit's widths
 * after the first ten rows. isValidChecksum splits off the last character and compares it with the
 * digit that computeChecksumDigit derives from the characters before it.
 */
package barcode;

import app.data.support.ButtonBindingAdapter;

import com.google.zxing.FormatException;

public abstract class UpcEanReader extends ButtonBindingAdapter {
    public static final int[] startEndPattern = {1, 1, 1};
    public static final int[] middlePattern = {1, 1, 1, 1, 1};
    public static final int[] extensionPattern = {1, 1, 1, 1, 1, 1};
    /**
     * Rows indexed by digit value 0 to 9, each holding four widths.
     */
    public static final int[][] lCodePatterns;
    /**
     * Twenty rows: rows 0 to 9 are the lCodePatterns rows, and row d+10 holds digit d's widths in
     * reverse, so row 13 is {1, 1, 4, 1}.
     */
    public static final int[][] lgCodePatterns;

    static {
        int[][] lPatterns = {
                { 3, 2, 1, 1 }, // 0
                { 2, 2, 2, 1 }, // 1
                { 2, 1, 2, 2 }, // 2
                { 1, 4, 1, 1 }, // 3
                { 1, 1, 3, 2 }, // 4
                { 1, 2, 3, 1 }, // 5
                { 1, 1, 1, 4 }, // 6
                { 1, 3, 1, 2 }, // 7
                { 1, 2, 1, 3 }, // 8
                { 3, 1, 1, 2 }
        };
        lCodePatterns = lPatterns;
        lgCodePatterns = new int[lCodePatterns.length * 2][];
        // Copies references, so the first ten rows are the very arrays held in lCodePatterns.
        System.arraycopy(lCodePatterns, 0, lgCodePatterns, 0, lCodePatterns.length);
        // The second half holds each pattern in reverse order
        for (int i = lCodePatterns.length; i < lgCodePatterns.length; i++) {
            int[] lPattern = lCodePatterns[i - lCodePatterns.length];
            int[] widths = new int[lPattern.length];
            for (int j = 0; j < lPattern.length; j++) {
                widths[j] = lPattern[lPattern.length - j - 1];
            }
            lgCodePatterns[i] = widths;
        }
    }
    /**
     * Check checksum
     *
     * @param s string of digits to check
     * @return true iff string of digits passes the UPC/EAN checksum algorithm
     * @throws FormatException if the digits before the check digit are not all digits
     */
    public static boolean isValidChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        // An empty input has no check digit and fails; a single character passes only if it is 0,
        // because the checksum of an empty prefix is (1000-0)%10 = 0.
        if (length == 0) {
            return false;
        }

        // Character.digit yields -1 for a non-digit last character.
        int check = Character.digit(s.charAt(length - 1), 10);
        return computeChecksumDigit(s.subSequence(0, length - 1)) == check;
    }
    /**
     * Weights digits from the right: the rightmost digit and every second one to its left count
     * three times, the others once, and the result is what lifts the sum to a multiple of ten; for
     * 03600029145 the tripled group is 5+1+2+0+6+0=14, so 42, the rest add 4+9+0+0+3=16, the sum
     * is 58, and (1000-58)%10=2.
     */
    public static int computeChecksumDigit(CharSequence s) throws FormatException {
        int sum = 0;
        for (int i = s.length() - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = s.length() - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        return (1000 - sum) % 10;
    }
}
