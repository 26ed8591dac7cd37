/*
 * Decides whether the running device belongs to one of several model families by taking a
 * fixed-length prefix of Build.MODEL, hashing it with SHA-256 and comparing the lowercase hex
 * digest against stored digests. Each family check pairs its own digest array with its own prefix
 * length (4, 5 or 6 characters) and returns true on the first match. The grouped checks OR the
 * individual ones, so one matching family is enough. Every call recomputes the hashes and no state
 * is kept.
 */
package com.fendelin.autoid.sdk;

import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ModelUtil {

    // SHA-256 hashes of the leading characters of Build.MODEL for each device family
    static final String[] mdd = {
            "4e159997b5c575f56cd9bfe9bd07629fe2ba29e94ba823fc03dfc1ad6132ba26",
            "dd269d9c9cfe81f4c959951af51af20083782993d74967f6621cf52975cd18e0",
            "728c110a7498316f683a5a61766c9ab2ae88028ee775f3ec9e308a23dc756ed2"
    };
    /**
     * Compared only against 6-character prefixes in is4DA, unlike the 5-character prefixes used
     * for m4de.
     */
    static final String[] m4da = {
            "26b3e54688c21cf7f628549002e50eadd3f04b89b0868b7de7ce9405dbb0eb6a",
            "6056ca946cf1c55ab8797b48d714137ba16634bcbab371a2db9e24e8cc3a8ce6"
    };
    static final String[] m4de = {
            "4cf4845108e404a8a5c2e7d6f6a80cc3bb211cad090a34d589dc05f720067750"
    };
    static final String[] m6b = {
            "016dfcba9e17e862321f57a8c1b51690db82b9b1e2f92899c7c7a795fa9f1973",
            "ef77c4ad9aaeb72b251243d2a12d9a9092e60b64e8e94c17442aa785b034bda3"
    };
    static final String[] mfb = {
            "1743b20ea691565d5c619a9c5ab4dc980e3d3a95016424c9f75dcb81ab27fa9d"
    };
    static final String[] m3a = {
            "8ef0715c4db58034a22fed5dc28cc7cff007c36e1ac45ff13ddb0b9d81a349e9"
    };

    /**
     * The length test comes before substring, so a model shorter than the prefix yields false
     * instead of throwing StringIndexOutOfBoundsException.
     */
    public static boolean is3A() {
        for (String s : m3a) {
            ModelUtil md = new ModelUtil();
            if (Build.MODEL.length() >= 4 && s.equals(md.makeHash(Build.MODEL.substring(0, 4)))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Short-circuit evaluation means is4DE runs only when is4DA finds no match.
     */
    public static boolean is4D() {
        return is4DA() || is4DE();
    }

    public static boolean is4DA() {
        for (String s : m4da) {
            ModelUtil md = new ModelUtil();
            if (Build.MODEL.length() >= 6 && s.equals(md.makeHash(Build.MODEL.substring(0, 6)))) {
                return true;
            }
        }

        return false;
    }

    public static boolean is4DE() {
        for (String s : m4de) {
            ModelUtil md = new ModelUtil();
            if (Build.MODEL.length() >= 5 && s.equals(md.makeHash(Build.MODEL.substring(0, 5)))) {
                return true;
            }
        }

        return false;
    }

    public static boolean is6B() {
        for (String s : m6b) {
            ModelUtil md = new ModelUtil();
            if (Build.MODEL.length() >= 5 && s.equals(md.makeHash(Build.MODEL.substring(0, 5)))) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDD() {
        for (String s : mdd) {
            ModelUtil md = new ModelUtil();
            if (Build.MODEL.length() >= 5 && s.equals(md.makeHash(Build.MODEL.substring(0, 5)))) {
                return true;
            }
        }

        return false;
    }

    public static boolean isFB() {
        for (String s : mfb) {
            ModelUtil md = new ModelUtil();
            if (Build.MODEL.length() >= 4 && s.equals(md.makeHash(Build.MODEL.substring(0, 4)))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks run left to right and stop at the first true result.
     */
    public static boolean isFendelinDevice() {
        return is4D() || isDD() || is6B() || isFB() || is3A();
    }

    /**
     * Bytes come from the platform default charset. Each digest byte is masked to 0..255 and
     * printed as two hex digits, so a byte of -1 becomes "ff" and the 32-byte digest becomes 64
     * characters. If SHA-256 is unavailable or str is null, the exception is printed and an empty
     * string is returned, which equals none of the stored digests.
     */
    public String makeHash(String str) {
        StringBuffer result = new StringBuffer();

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes();
            byte[] digested = digest.digest(bytes);

            for (int i = 0; i < digested.length; i++) {
                result.append(String.format("%02x", digested[i] & 0xff));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return result.toString();
    }
}
