package app.billing2;

import com.ibm.icu.impl.IllegalIcuArgumentException;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.icu.lang.UScript;
import com.ibm.icu.impl.Utility;
import com.ibm.icu.util.UResourceBundle;

import com.ibm.icu.impl.ICUData;


import preferences.AppPreferences;

/**
 * Holds a locale or script identifier and resolves the next identifier to fall back to.
 */
public final class LocaleIdentity {
    /** The transliteration bundle loaded for the identifier */
    public Object bundle;
    
    /** The locale identifier */
    public String localeId;
    
    /** The identifier currently in use */
    public String canonicalLocaleId;
    
    /** The script name resolved from the identifier */
    public Serializable resolvedName;
    
    /** Whether this is a fallback locale */
    public boolean isFallback;
    
    /** Whether this locale has a parent */
    public boolean hasParent;
    
    /** The parent locale identifier */
    public Object parentId;

    /**
     * Creates a new LocaleIdentity for the specified locale.
     *
     * @param localeId The locale identifier
     */
    public LocaleIdentity(String localeId) {
        canonicalLocaleId = null;
        this.localeId = localeId;
        resolvedName = null;
        try {
            int script = UScript.COMMON;
            int propertyIndex = UScript.getCodeFromName(localeId);
            if (propertyIndex == -1) {
                propertyIndex = -1;
            }
            int[] scripts = UScript.getCode(localeId);
            if (scripts != null) {
                int primaryScript = scripts[0];
                ApiClient apiClient = ApiClient.instance;
                int property = apiClient.propertyIndex(4106);
                if (property == 0) {
                    throw new IllegalArgumentException("Invalid property enum 4106 (0x" + Integer.toHexString(4106) + ")");
                }
                int index = apiClient.table[property + 1];
                // Look up the name offset of the script value, either in ranges or in a sorted list
                int nameIndex;
                lookup: {
                    if (index != 0) {
                        int j = apiClient.table[index + 1];
                        index += 2;
                        if (j < 16) {
                            for (; j > 0; j--) {
                                int start = apiClient.table[index];
                                int end = apiClient.table[index + 1];
                                index += 2;
                                if (primaryScript < start) {
                                    break;
                                }
                                if (primaryScript < end) {
                                    nameIndex = apiClient.table[index + primaryScript - start];
                                    break lookup;
                                }
                                index += end - start;
                            }
                        } else {
                            int end = j + index - 16;
                            int position = index;
                            do {
                                int value = apiClient.table[position];
                                if (primaryScript < value) {
                                    break;
                                }
                                if (primaryScript == value) {
                                    nameIndex = apiClient.table[end + position - index];
                                    break lookup;
                                }
                            } while (++position < end);
                        }
                    }
                    nameIndex = 0;
                }
                if (nameIndex == 0) {
                    throw new IllegalArgumentException("Property 4106 (0x" + Integer.toHexString(4106) + ") does not have named values");
                }
                String nameChoice = apiClient.names;
                int offset = nameIndex + 1;
                if (nameChoice.charAt(nameIndex) <= '\u0001') {
                    throw new IllegalIcuArgumentException("Invalid property (value) name choice");
                } else {
                    // Skip the first name of the group
                    int count = 1;
                    while (count > 0) {
                        int next;
                        while (true) {
                            next = offset + 1;
                            if (apiClient.names.charAt(offset) == '\0') {
                                break;
                            }
                            offset = next;
                        }
                        count--;
                        offset = next;
                    }
                    int start;
                    for (start = offset; apiClient.names.charAt(start) != '\0'; start++) {
                    }
                    String variant;
                    if (offset == start) {
                        variant = null;
                    } else {
                        variant = apiClient.names.substring(offset, start);
                    }
                    resolvedName = variant;
                    if (variant.equalsIgnoreCase(localeId)) {
                        resolvedName = null;
                    }
                }
            }
            isFallback = false;
            bundle = null;
            if (propertyIndex == -1) {
                int parentId = localeId.indexOf(95);
                String localeCode;
                String countryCode;
                String variantName;
                String fullName;
                if (parentId < 0) {
                    localeCode = localeId;
                    countryCode = "";
                    variantName = "";
                } else {
                    localeCode = localeId.substring(0, parentId);
                    int index = parentId + 1;
                    parentId = localeId.indexOf(95, index);
                    if (parentId < 0) {
                        countryCode = localeId.substring(index);
                        variantName = "";
                    } else {
                        countryCode = localeId.substring(index, parentId);
                        variantName = localeId.substring(parentId + 1);
                    }
                }
                Locale locale = new Locale(localeCode, countryCode, variantName);
                // The transliteration bundle of the locale (ICU falls back to its nearest parent).
                bundle = UResourceBundle.getBundleInstance(ICUData.ICU_TRANSLIT_BASE_NAME, locale);
                fullName = ((UResourceBundle) bundle).getULocale().getName();
                if (localeId.startsWith(fullName)) {
                    parentId = fullName.length();
                    if (parentId == localeId.length() || localeId.charAt(parentId) == '_') {
                        isFallback = true;
                    }
                }
            }
        } catch (MissingResourceException e) {
            resolvedName = null;
        }
        if (!Utility.sameObjects(canonicalLocaleId, localeId)) {
            canonicalLocaleId = localeId;
            isFallback = (bundle != null);
            resolveParent();
        }
    }

    public LocaleIdentity() {
    }

    /**
     * Resolves the next identifier: the current one with its last segment removed,
     * otherwise the resolved script name.
     */
    public void resolveParent() {
        hasParent = false;
        if (isFallback) {
            parentId = canonicalLocaleId;
            int lastUnderscore = ((String) parentId).lastIndexOf(95);
            if (lastUnderscore > 0) {
                hasParent = true;
                parentId = canonicalLocaleId.substring(0, lastUnderscore);
            } else {
                parentId = ((String) resolvedName);
            }
        } else if (!Utility.sameObjects((String) parentId, (String) resolvedName)) {
            parentId = (String) resolvedName;
        } else {
            parentId = null;
        }
    }
}
