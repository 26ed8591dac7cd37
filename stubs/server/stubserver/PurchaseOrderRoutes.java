/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests (see
 * StubServer). This file serves the purchase order file of api/InventoryManagerApi.kt,
 * GET /purchases/{id}/download_order_file.json: a PDF purchase order made from the purchase that
 * ShippingRoutes keeps (its number, supplier, lines with quantity, unit and unit price, the
 * total) and the labels the app sends (pdf_title, customer_name_postfix, currency_unit, tax, etc;
 * num overrides the purchase's number). A plain PDF 1.4 of text pages (Helvetica; characters
 * outside Latin-1 are written as '?'), 40 lines a page. Purchases are a paid function as in
 * ShippingRoutes (403 below Lite). Not the real service.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class PurchaseOrderRoutes {

    static final int LINES_PER_PAGE = 40;

    private final ShippingRoutes shipping;

    PurchaseOrderRoutes(ShippingRoutes shipping) {
        this.shipping = shipping;
    }

    static void register(StubServer s, ShippingRoutes shipping) {
        PurchaseOrderRoutes r = new PurchaseOrderRoutes(shipping);
        s.route("GET", "/purchases/{id}/download_order_file.json", ex -> shipping.planned(ex, () -> r.orderFile(ex)));
    }

    MockResponse orderFile(Exchange ex) {
        JsonObject p = ShippingRoutes.row(shipping.data(ex.user).purchases, ex);
        if (p == null) return Exchange.message(404, "Not Found");
        byte[] pdf = pdf(orderLines(p, ex));
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf));
    }

    /** The text of the purchase order, line by line. */
    static List<String> orderLines(JsonObject p, Exchange ex) {
        String currency = orEmpty(ex.query("currency_unit"));
        List<String> lines = new ArrayList<>();
        lines.add(orDefault(ex.query("pdf_title"), "Purchase order"));
        lines.add("No. " + orDefault(ex.query("num"), ShippingRoutes.text(p.get("num"))));
        lines.add(orEmpty(ShippingRoutes.text(p.get("customer_name"))) + " " + orEmpty(ex.query("customer_name_postfix")));
        lines.add("");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : ShippingRoutes.items(p)) {
            JsonObject item = e.getAsJsonObject();
            if (!ShippingEditRoutes.live(item)) continue; // a deleted line is no longer ordered
            BigDecimal q = ShippingRoutes.decimal(ShippingRoutes.text(item.get("quantity")));
            BigDecimal price = ShippingRoutes.decimal(ShippingRoutes.text(item.get("unit_price")));
            String line = orEmpty(ShippingRoutes.text(item.get("title"))) + "  " + (q == null ? "" : q.toPlainString())
                    + orEmpty(ShippingRoutes.text(item.get("unit")));
            if (price != null && q != null) {
                line += "  " + currency + price.toPlainString() + "  " + currency + price.multiply(q).toPlainString();
                total = total.add(price.multiply(q));
            }
            lines.add(line);
        }
        lines.add("");
        lines.add("Total " + currency + total.toPlainString() + (ex.query("tax") == null ? "" : " (" + ex.query("tax") + ")"));
        String etc = ex.query("etc") != null ? ex.query("etc") : ShippingRoutes.text(p.get("etc"));
        if (etc != null && !etc.isEmpty()) lines.add(etc);
        return lines;
    }

    /** A PDF 1.4 file of the lines, LINES_PER_PAGE to an A4 page. */
    static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        StringBuilder kids = new StringBuilder();
        int pages = 0;
        for (int start = 0; start < lines.size() || start == 0; start += LINES_PER_PAGE) {
            StringBuilder content = new StringBuilder("BT /F1 11 Tf 14 TL 50 790 Td\n");
            for (int i = start; i < Math.min(lines.size(), start + LINES_PER_PAGE); i++) {
                content.append('(').append(escape(lines.get(i))).append(") Tj T*\n");
            }
            content.append("ET");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
            int contentId = objects.size();
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + contentId + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
            pages++;
            if (lines.isEmpty()) break;
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        write(out, table + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c < 256 ? c : '?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String orDefault(String s, String fallback) {
        return s == null || s.isEmpty() ? fallback : s;
    }
}
