/*
 * Contract for one encoding step that works on a shared EncoderContext.
 */
package app.datamatrix;

public interface Encoder {

    void encode(EncoderContext context);
}
