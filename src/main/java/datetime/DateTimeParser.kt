/*
 * Turns a yyyy/MM/dd date string into midnight of that day in the device's time zone, returning
 * null instead of throwing when the text doesn't match the pattern.
 */
package datetime

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * 画面に表示した日付（yyyy/MM/dd）を端末のタイムゾーンの0時として読み取る
 */
object DateTimeParser {
    private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    @JvmStatic
    fun parse(text: String): ZonedDateTime? {
        return try {
            LocalDate.parse(text, FORMAT).atStartOfDay(ZoneId.systemDefault())
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
