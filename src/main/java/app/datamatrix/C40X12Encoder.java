package app.datamatrix;

import common.Dimens;

import encoding.ConfirmAction;

public final class C40X12Encoder extends ConfirmAction {

    @Override
    public final int getSegmentSize() {
        return mode == 0 ? 2 : 3;
    }

    @Override
    public final int encodeChar(char chr, StringBuilder sb) {
        switch (mode) {
            case 0:
                {
                    int count = 1;
                    if (chr == ' ') {
                        sb.append('\3');
                    } else if (chr >= '0' && chr <= '9') {
                        sb.append((char) (chr - 44));
                    } else if (chr >= 'a' && chr <= 'z') {
                        sb.append((char) (chr - 83));
                    } else {
                        if (chr < ' ') {
                            sb.append('\0');
                            sb.append(chr);
                        } else if (chr <= '/') {
                            sb.append('\1');
                            sb.append((char) (chr - 33));
                        } else if (chr <= '@') {
                            sb.append('\1');
                            sb.append((char) (chr - 43));
                        } else if (chr >= '[' && chr <= '_') {
                            sb.append('\1');
                            sb.append((char) (chr - 69));
                        } else if (chr == '`') {
                            sb.append('\2');
                            sb.append((char) (chr - 96));
                        } else if (chr <= 'Z') {
                            sb.append('\2');
                            sb.append((char) (chr - 64));
                        } else {
                            if (chr > '\u007f') {
                                // Characters above 127: two prefix values, then the character shifted down by 128
                                sb.append("\u0001\u001e");
                                return encodeChar((char) (chr - 128), sb) + 2;
                            }
                            sb.append('\2');
                            sb.append((char) (chr - 96));
                        }
                        count = 2;
                    }
                    return count;
                }
            default:
                switch (chr) {
                    case '\r':
                        sb.append('\0');
                        break;
                    case '*':
                        sb.append('\1');
                        break;
                    case '>':
                        sb.append('\2');
                        break;
                    case ' ':
                        sb.append('\3');
                        break;
                    default:
                        if (chr >= '0' && chr <= '9') {
                            sb.append((char) (chr - 44));
                        } else if (chr >= 'A' && chr <= 'Z') {
                            sb.append((char) (chr - 51));
                        } else {
                            Dimens.reportInvalid(chr);
                            throw null;
                        }
                        break;
                }
                return 1;
        }
    }

    public final int mode;

    public C40X12Encoder(int mode) {
        super(17);
        this.mode = mode;
    }

    @Override
    public void encode(EncoderContext context) {
        switch (mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                while (context.hasMore()) {
                    char c = context.currentChar();
                    context.position += 1;
                    encodeChar(c, sb);
                    if (sb.length() % 3 == 0) {
                        flushTriplet(context, sb);
                        int nextMode = Dimens.lookAheadTest(context.message, context.position, 3);
                        if (nextMode != 3) {
                            context.stateFlag = 0;
                            break;
                        }
                    }
                }
                finishEncoding(context, sb);
                break;
            default:
                super.encode(context);
                break;
        }
    }

    @Override
    public void finishEncoding(EncoderContext context, StringBuilder sb) {
        switch (mode) {
            case 1:
                StringBuilder codewords = context.codewords;

                context.updateSymbolInfo(codewords.length());
                int available = context.symbolInfo.dataCapacity - codewords.length();
                int count = sb.length();
                context.position -= count;
                if (context.message.length() - context.padding - context.position > 1 ||
                        available > 1 ||
                        context.message.length() - context.padding - context.position != available) {
                    context.appendChar('\u00fe');
                }
                if (context.stateFlag < 0) {
                    context.stateFlag = 0;
                }
                break;
            default:
                super.finishEncoding(context, sb);
                break;
        }
    }
}
