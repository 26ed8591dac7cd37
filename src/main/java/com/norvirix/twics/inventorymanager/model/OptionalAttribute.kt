/*
 * Holds one named text attribute and converts maps of them to and from a single delimited string.
 * Each entry is written as name, title/content separator, then value, and entries are joined with
 * the attribute separator. Parsing splits the string the same way and keeps only well-formed,
 * non-empty entries. When a name is in the user's hidden list, serializing writes the original
 * value instead of the edited one.
 */
package com.norvirix.twics.inventorymanager.model

import java.io.Serializable

data class OptionalAttribute(
        val displayName: String,
        val originalValue: String?,
        var value: String?
) : Serializable {

    /**
     * Returns null when the chosen value is null or empty, so getSerializedAttribute drops that
     * attribute from the joined string.
     */
    fun getSerializedString(userHiddenAttributeList: List<String>): String? {
        val targetValue =
                if (userHiddenAttributeList.contains(displayName)) {
                    originalValue
                } else {
                    value
                }

        if (targetValue.isNullOrEmpty()) {
            return null
        }

        return displayName + SEPARATOR_ATTRIBUTE_TITLE_AND_CONTENT + targetValue
    }

    companion object {
        /**
         * Kotlin's String.split treats these raw separators as literal text, so parseAttribute
         * needs no escaping.
         */
        const val SEPARATOR_ATTRIBUTE = "##\$?*+##"
        const val SEPARATOR_ATTRIBUTE_ESCAPED = "##\\\$\\?\\*\\+##" //　正規表現用のエスケープをつける
        const val SEPARATOR_ATTRIBUTE_TITLE_AND_CONTENT = "+*?$" // タイトルと本文とを分かつもの
        const val SEPARATOR_ATTRIBUTE_TITLE_AND_CONTENT_ESCAPED = "\\+\\*\\?\\$" //　エスケープ
        const val SEPARATOR_ATTRIBUTE_LINK_TEXT_AND_URL = "\n"
        const val SEPARATOR_ATTRIBUTE_LINK_TEXT_AND_URL_ESCAPED = "\\n"

        fun getSerializedAttribute(optionalAttributes: Map<String, OptionalAttribute>?): String {
            return optionalAttributes
                    ?.let { map ->
                        val hiddenList = UserHiddenAttribute.getAllHiddenAttributeDisplayNames()

                        val tempList = map.values.mapNotNull { it.getSerializedString(hiddenList) }
                        return tempList.joinToString(SEPARATOR_ATTRIBUTE)
                    }
                    .orEmpty()
        }

        /**
         * Copies only titles whose base value is missing, null or empty, so existing non-empty
         * values win. This changes base in place and returns it; if either map is null, the other
         * is returned.
         */
        fun merge(base: HashMap<String, OptionalAttribute>?, toMerge: HashMap<String, OptionalAttribute>?): HashMap<String, OptionalAttribute>? {
            return if (base == null) {
                toMerge
            } else if (toMerge == null) {
                base
            } else {
                for ((title, optionalAttribute) in toMerge) {
                    val oldValue = base[title]

                    if (oldValue?.value.isNullOrEmpty()) {
                        base[title] = optionalAttribute
                    }
                }
                base
            }

        }

        fun parseAttribute(optionalAttributeString: String): HashMap<String, OptionalAttribute>? {
            return if (optionalAttributeString.isEmpty()) {
                null
            } else {
                val optionalAttributeMap = HashMap<String, OptionalAttribute>()

                val optionalValues = optionalAttributeString.split(SEPARATOR_ATTRIBUTE).toTypedArray()

                for (optionalValue in optionalValues) {
                    val splitOptionalValue = optionalValue.split(SEPARATOR_ATTRIBUTE_TITLE_AND_CONTENT).toTypedArray()

                    // A value that contains the title separator splits into more than two pieces
                    // and is dropped, for example "a+*?$b+*?$c".
                    if (splitOptionalValue.size == 2 && !splitOptionalValue[1].isNullOrEmpty()) {
                        optionalAttributeMap[splitOptionalValue[0]] = OptionalAttribute(splitOptionalValue[0], splitOptionalValue[1], splitOptionalValue[1])
                    }
                }

                if (optionalAttributeMap.isNotEmpty()) {

                    return optionalAttributeMap
                }

                // A string with no valid entries gives null, the same result as empty input.
                null
            }
        }
    }
}
