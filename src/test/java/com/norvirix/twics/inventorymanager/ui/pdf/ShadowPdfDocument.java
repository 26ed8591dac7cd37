package com.norvirix.twics.inventorymanager.ui.pdf;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host stand-in for the device's native PDF writer (Skia's PDF backend behind
 * android.graphics.pdf.PdfDocument). Robolectric shadows none of PdfDocument's natives: they
 * answer 0, so startPage's canvas refuses the null pointer (IllegalStateException) and writeTo
 * writes nothing. Here each document keeps its pages' sizes, and writeTo writes a plain PDF
 * 1.4 file with one page of that size per finished page (the drawing itself stays with
 * Robolectric's canvas).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static final Map<Long, List<int[]>> DOCUMENTS = new HashMap<>();
    private static long lastId;

    @Implementation
    protected synchronized long nativeCreateDocument() {
        long id = ++lastId;
        synchronized (DOCUMENTS) {
            DOCUMENTS.put(id, new ArrayList<>());
        }
        return id;
    }

    /** Canvases whose native part the pages' canvases took over (kept, so that part is freed once, by the page). */
    private static final List<Canvas> LENT = new ArrayList<>();

    /**
     * Starts a page of the size. Its canvas takes the native part of a fresh Robolectric canvas
     * (registered where Robolectric's canvas looks it up, and released with the page).
     */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        Canvas lent = new Canvas();
        synchronized (DOCUMENTS) {
            DOCUMENTS.get(document).add(new int[] {width, height, 0});
            LENT.add(lent);
        }
        return ReflectionHelpers.<Long>getField(lent, "mNativeCanvasWrapper");
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        synchronized (DOCUMENTS) {
            List<int[]> pages = DOCUMENTS.get(document);
            pages.get(pages.size() - 1)[2] = 1;
        }
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages = new ArrayList<>();
        synchronized (DOCUMENTS) {
            for (int[] page : DOCUMENTS.get(document)) {
                if (page[2] == 1) pages.add(page);
            }
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(3 + i).append(" 0 R ");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>\nendobj\n");
        for (int i = 0; i < pages.size(); i++) {
            offsets.add(pdf.size());
            write(pdf, (3 + i) + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(i)[0] + " " + pages.get(i)[1] + "] >>\nendobj\n");
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        out.write(pdf.toByteArray());
        out.flush();
    }

    @Implementation
    protected void nativeClose(long document) {
        synchronized (DOCUMENTS) {
            DOCUMENTS.remove(document);
        }
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
