/*
 * Pairs each of four constants with a fixed integer type, 0 to 3.
 */
package home

enum class NoticeTarget(val type: Int) {
    ALL(0),
    PLAN(1),
    TENANT(2),
    USER(3),
}
