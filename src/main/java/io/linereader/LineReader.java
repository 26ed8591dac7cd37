package io.linereader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    /**
     * Every line is decoded with this charset; the constructor rejects a null one with a
     * NullPointerException.
     */
    public final Charset charset;
    public final InputStream stream;
    public byte[] buffer;
    public int bufferPos;
    public int bufferLimit;

    public LineReader(FileInputStream stream) {
        final Charset charset = CharsetHolder.CHARSET;
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        // Fixed 8192-byte block; a line longer than this is gathered across several fills.
        buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        // Locking on the stream makes close and readLine exclusive; a null buffer marks the reader
        // closed, so a second close does nothing.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * 行を読み取ります
     *
     * <p>終端を超えた場合は {@link java.io.EOFException}をスローします</p>
     *
     * @return 行
     * @throws IOException
     */
    public final String readLine() throws IOException {
        // Leitura de linhas requer sincronizacao
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Se o buffer estiver esgotado, preenche o buffer
            if (bufferPos >= bufferLimit) {
                // At end of stream this throws EOFException, so a call after the last line never
                // returns null.
                fillBuffer();
            }
            // Tenta encontrar um fim-de-linha
            int newline = findLineEnd();
            // Se encontrou
            if (newline != -1) {
                // Ignora um '\r' antes do '\n'
                int end = newline;
                // The check against bufferPos keeps newline - 1 from reading before the current
                // chunk when the line is empty.
                if (newline != bufferPos && buffer[newline - 1] == '\r') {
                    end = newline - 1;
                }
                // Retorna a string encontrada
                String line = new String(buffer, bufferPos, end - bufferPos, charset.name());
                // Skips past the '\n' so the next call starts on the following line.
                bufferPos = newline + 1;
                return line;
            }
            // Aloca um buffer temporario, com uma capacidade
            // inicial razoavel
            PagingCallbackHolder out = new PagingCallbackHolder(this, bufferLimit - bufferPos + 80);
            for ( ;; ) {
                // Neste ponto, nao ha fim-de-linha no
                // pedaco entre bufferPos e bufferLimit
                // Acrescenta o pedaco no buffer temporario
                out.write(this.buffer, bufferPos, bufferLimit - bufferPos);
                // Marks the chunk as consumed before refilling; if fillBuffer throws EOFException,
                // the bytes already copied into out are lost.
                bufferLimit = -1;
                // Preenche o buffer
                fillBuffer();
                // Se encontrou um fim-de-linha
                int end = findLineEnd();
                if (end != -1) {
                    // Acrescenta o ultimo pedaco no buffer temporario
                    // e retorna a string
                    if (end != bufferPos) {
                        // Here a '\r' before the '\n' is kept in the line, unlike the
                        // single-buffer path.
                        out.write(buffer, bufferPos, end - bufferPos);
                    }
                    bufferPos = end + 1;
                    return out.toString();
                }
            }
        }
    }

    // Retorna a posicao do '\n' entre bufferPos e bufferLimit, ou -1
    private int findLineEnd() {
        // Scans only [bufferPos, bufferLimit); returns -1 when the range is empty.
        for (int i = bufferPos; i != bufferLimit; i++) {
            if (buffer[i] == '\n') {
                return i;
            }
        }
        return -1;
    }

    // Le o proximo bloco do stream; no fim do stream lanca EOFException
    private void fillBuffer() throws IOException {
        byte[] buf = buffer;
        int len = buf.length;
        // Always refills from index 0, so only unread bytes that were first copied elsewhere
        // survive.
        int read = stream.read(buf, 0, len);
        if (read == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferLimit = read;
    }

}
