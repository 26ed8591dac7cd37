/*
 * A marker interface with no members; it serves only as a type.
 */
package app.dialog

interface OnPickerChanged
