/*
 * Shape choices for symbol lookup; EncoderContext starts with FORCE_NONE.
 */
package app.datamatrix;

public enum SymbolShape {

    FORCE_NONE, FORCE_SQUARE, FORCE_RECTANGLE
}
