/*
 * Static helpers that throw IllegalArgumentException naming the field and its value, plus a check
 * for running as the Android system user.
 */
package com.mellerix.bhtsdk.barcode;

class Utils {
    public Utils() {
    }

    public static void checkValidRange(int variable, int min, int max, String variableName)
    {
        if (variable < min || variable > max)
            throw new IllegalArgumentException(variableName + "(" + variable + ") must be " + min + " to " + max +".");
    }
    
    public static void  checkValidStringFormat(String variable, String regularExpression, String variableName, String expectedFriendly)
    {
        // matches needs the whole string to match, so "NN" fails the pattern "[NS]".
        if (! variable.matches(regularExpression))
            throw new IllegalArgumentException(variableName + "(" + variable + ") must be \"" + expectedFriendly  +"\".");
    }
    
    public static boolean isSystemApp() {
        return android.os.Process.myUid() == android.os.Process.SYSTEM_UID;
    }
}
