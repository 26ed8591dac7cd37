package app.datamatrix;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    /**
     * The string that needs to be encoded which contains only chars from ISO 8859-1 charset.
     */
    public final String message;

    public SymbolShape shape;

    public int padding;

    public final StringBuilder codewords;
    public int position;

    /**
     * Holds the current used encodation mode.
     */
    public int stateFlag;

    /**
     * Holds the minimum symbol size needed to hold the current message.
     */
    public SymbolInfo symbolInfo;

    /**
     * Builds message as one char per ISO-8859-1 byte. Throws IllegalArgumentException for
     * characters the charset cannot map.
     */
    public EncoderContext(String msg) {
        //Initialize string without encoding information to enable character checks.
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte c : bytes) {
            char ch = (char) (c & 0xff);
            // getBytes puts '?' in place of unmappable characters. A '?' byte where the input held
            // another char at the same index therefore means that char is outside ISO-8859-1.
            if (ch == '?' && msg.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.message = sb.toString();
        this.shape = SymbolShape.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        // -1 means no encodation mode has been chosen yet.
        this.stateFlag = -1;
    }

    public final char currentChar() {
        return message.charAt(position);
    }

    public final boolean hasMore() {
        // The last padding chars of message are never treated as remaining input.
        return position < message.length() - padding;
    }

    public final void updateSymbolInfo(int dataCount) {
        // Only ever moves to a larger symbol. A count that still fits keeps the current
        // symbolInfo.
        if (symbolInfo == null || dataCount > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(dataCount, shape);
        }
    }

    public final void appendChar(char c) {
        codewords.append(c);
    }
}
