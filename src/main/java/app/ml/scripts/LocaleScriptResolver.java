/*
 * Resolves a locale or script name to an array of script codes, and a code point to a single
 * script code. resolveScripts first tries a bare script-name lookup, then resolveLocaleScripts on
 * the parsed tag, then on the same tag with likely subtags added, then the name lookup it skipped,
 * and returns null if every step fails.
 */
package app.ml.scripts;

import common.StaticSetup;

import locale.LocaleTag;

import script.Script;

import scriptdata.ScriptTable;

public abstract class LocaleScriptResolver {
    public static final int SCRIPT_NONE;

    static {
        SCRIPT_NONE = 0;
        StaticSetup.prepare(6);
    }

    public static final int[] resolveScripts(String str) {
        String str2 = str;
        boolean z = false;
        // Only a string containing neither '_' nor '-' is first looked up as a script name; a hit
        // returns a one-element array at once.
        if (str2.indexOf(95) < 0 && str2.indexOf(45) < 0) {
            int findScriptCode = Script.findScriptCode(str2);
            if (findScriptCode != -1) {
                return new int[]{findScriptCode};
            }
            z = true;
        }

        LocaleTag localeTag = new LocaleTag(str2);
        int[] scriptsForLocaleTag = resolveLocaleScripts(localeTag);
        if (scriptsForLocaleTag == null) {
            scriptsForLocaleTag = resolveLocaleScripts(LocaleTag.addLikelySubtags(localeTag));
        }
        if (scriptsForLocaleTag != null) {
            return scriptsForLocaleTag;
        }
        // A plain name that was already looked up above is not tried again
        if (!z) {
            int findScriptCode2 = Script.findScriptCode(str2);
            if (findScriptCode2 != -1) {
                return new int[]{findScriptCode2};
            }
        }
        return null;
    }

    /**
     * Tags with language ja or ko, or zh with script Hant, get fixed lists before any subtag is
     * read; otherwise the script subtag's code is returned alone, with 73 and 74 replaced by the
     * fallback 17, and null comes back when the subtag is empty or unknown.
     */
    public static int[] resolveLocaleScripts(LocaleTag localeTag) {
        String str = localeTag.getParts().language;
        String script;
        int scriptCode;
        int fallback = 17;

        if (str.equals("ja"))
            return new int[]{22, 20, 17};

        if (str.equals("ko"))
            return new int[]{18, 17};

        script = localeTag.getParts().script;
        if (str.equals("zh") && script.equals("Hant"))
            return new int[]{17, 5};

        if (script.length() != 0) {
            scriptCode = Script.findScriptCode(script);
            if (scriptCode != -1) {
                return new int[]{scriptCode != 73 && scriptCode != 74 ? scriptCode : fallback};
            }
        }

        return null;
    }

    public static final int getCodePointScript(int codePoint) {
        int codepoints;
        int script;
        if ((codePoint >= 0) & (codePoint <= Character.MAX_CODE_POINT)) {
            ScriptTable table = ScriptTable.DATA;
            codepoints = table.lookup(codePoint, 0);
            // The flag bits select a direct code, code 0, code 1 or an entry of the scripts table
            script = 0xc000ff & codepoints;
            // Example: a masked value of 0x400005 is at least 0x400000 but under 0x800000, so 0 is
            // returned; anything below 0x400000 is already the script code itself.
            if (script < 4194304)
                return script;
            if (script < 8388608)
                return 0;
            if (script < 12582912)
                return 1;
            return table.scripts[codepoints & 0xff];
        } else {
            throw new IllegalArgumentException(Integer.toString(codePoint));
        }
    }
}
