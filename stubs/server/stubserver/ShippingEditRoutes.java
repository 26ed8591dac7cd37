/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file serves the edits of a stored packing
 * slip or purchase from their details screens, over ShippingRoutes' in-memory data:
 *   PATCH /packing_slips/{id}.json, /purchases/{id}.json         header and line changes (status, dates, quantity, price)
 *   POST  /packing_slips/{id}/add_inventory.json, /purchases/... add a line
 *   POST  /packing_slips/{id}/post_split.json, /purchases/...    split lines: quantity_2 leaves the line as a new line
 *   DELETE /deliveries/{id}.json, /purchase_items/{id}.json       delete a line (del_flg)
 *   GET   /api/delivery_variants.json, /api/purchase_item_variants.json   a line's variants
 * A line that turns delivered (packing slip) or purchased (purchase) changes its stock's quantity
 * (a delivery takes away, a purchase adds) with one history entry; a line that turns back, or a
 * done line deleted, gives the change back. Same plan gate as ShippingRoutes. Not the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.MockResponse;

final class ShippingEditRoutes {

    /** What differs between packing slips and purchases. */
    static final class Kind {
        final String model;
        final String itemsKey;
        final String dateKey;
        final String estimatedKey;
        final String done;
        final String firstStatus;
        final String priceField;
        final int sign;
        final String operation;
        final Pattern itemKey;

        Kind(String model, String itemsKey, String attributes, String dateKey, String estimatedKey, String done,
                String firstStatus, String priceField, int sign, String operation) {
            this.model = model;
            this.itemsKey = itemsKey;
            this.dateKey = dateKey;
            this.estimatedKey = estimatedKey;
            this.done = done;
            this.firstStatus = firstStatus;
            this.priceField = priceField;
            this.sign = sign;
            this.operation = operation;
            this.itemKey = Pattern.compile("^" + Pattern.quote(model + "[" + attributes + "][") + "(\\d+)\\]\\[([a-z_0-9]+)\\](.*)$");
        }

        Map<Integer, JsonObject> rows(ShippingRoutes.Data d) {
            return sign < 0 ? d.packingSlips : d.purchases;
        }
    }

    static final Kind SLIP = new Kind("packing_slip", "deliveries", "deliveries_attributes", "delivery_date",
            "estimated_delivery_date", ShippingRoutes.DELIVERED, "before_delivery", "new_unit_price", -1, "delivery");
    static final Kind PURCHASE = new Kind("purchase", "purchase_items", "purchase_items_attributes", "purchase_date",
            "estimated_purchase_date", ShippingRoutes.PURCHASED, "none", "unit_price", 1, "purchase");

    private final ShippingRoutes shipping;

    ShippingEditRoutes(ShippingRoutes shipping) {
        this.shipping = shipping;
    }

    static void register(StubServer s, ShippingRoutes shipping) {
        ShippingEditRoutes r = new ShippingEditRoutes(shipping);
        for (Kind k : new Kind[] {SLIP, PURCHASE}) {
            String base = k == SLIP ? "/packing_slips/{id}" : "/purchases/{id}";
            s.route("PATCH", base + ".json", ex -> shipping.planned(ex, () -> r.update(k, ex)));
            s.route("POST", base + "/add_inventory.json", ex -> shipping.planned(ex, () -> r.addLine(k, ex)));
            s.route("POST", base + "/post_split.json", ex -> shipping.planned(ex, () -> r.split(k, ex)));
        }
        s.route("DELETE", "/deliveries/{id}.json", ex -> shipping.planned(ex, () -> r.deleteLine(SLIP, ex)));
        s.route("DELETE", "/purchase_items/{id}.json", ex -> shipping.planned(ex, () -> r.deleteLine(PURCHASE, ex)));
        s.route("GET", "/api/delivery_variants.json", ex -> shipping.planned(ex, () -> r.variants(SLIP, ex, "delivery_id")));
        s.route("GET", "/api/purchase_item_variants.json", ex -> shipping.planned(ex, () -> r.variants(PURCHASE, ex, "purchase_item_id")));
    }

    // ---- helpers ----

    /** The request's line fields by index: model[attributes][i][key] (nested keys such as [unit_snapshot][x] as "unit_snapshot][x"). */
    static Map<Integer, Map<String, String>> lines(Kind k, Exchange ex) {
        Map<Integer, Map<String, String>> out = new TreeMap<>();
        for (Map.Entry<String, String> e : ex.fields.entrySet()) {
            Matcher m = k.itemKey.matcher(e.getKey());
            if (!m.matches()) continue;
            String key = m.group(3).isEmpty() ? m.group(2) : m.group(2) + "]" + m.group(3).substring(0, m.group(3).length() - 1);
            out.computeIfAbsent(Integer.parseInt(m.group(1)), x -> new LinkedHashMap<>()).put(key, e.getValue());
        }
        return out;
    }

    /** The header fields model[key] (no nested keys). */
    static Map<String, String> header(Kind k, Exchange ex) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : SyncRoutes.modelFields(ex, k.model).entrySet()) {
            if (!e.getKey().contains("[") && !e.getKey().contains("]")) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    static JsonArray items(Kind k, JsonObject record) {
        if (!record.has(k.itemsKey) || !record.get(k.itemsKey).isJsonArray()) record.add(k.itemsKey, new JsonArray());
        return record.getAsJsonArray(k.itemsKey);
    }

    static JsonObject item(Kind k, JsonObject record, String id) {
        for (JsonElement e : items(k, record)) {
            if (id != null && id.equals(ShippingRoutes.text(e.getAsJsonObject().get("id")))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean live(JsonObject item) {
        return !item.has("del_flg") || item.get("del_flg").isJsonNull() || !item.get("del_flg").getAsBoolean();
    }

    /** The line's unit_snapshot as sent ([unit_snapshot][piece_name], [box_name], [factor]), or JSON null. */
    static JsonElement snapshot(Map<String, String> l) {
        if (!l.containsKey("unit_snapshot][piece_name")) return JsonNull.INSTANCE;
        JsonObject snap = new JsonObject();
        snap.addProperty("piece_name", l.get("unit_snapshot][piece_name"));
        snap.addProperty("box_name", l.get("unit_snapshot][box_name"));
        snap.addProperty("factor", l.get("unit_snapshot][factor"));
        return snap;
    }

    static String blankToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** Changes the line's stock by the line's quantity: +1 as it turns done, -1 as it turns back. */
    void stockFor(Kind k, Store.User u, JsonObject record, JsonObject item, int direction) {
        JsonObject inv = shipping.stock(u, ShippingRoutes.text(item.get("common_id")));
        BigDecimal q = ShippingRoutes.decimal(ShippingRoutes.text(item.get("quantity")));
        if (inv == null || q == null) return;
        BigDecimal delta = k.sign * direction > 0 ? q : q.negate();
        shipping.changeQuantity(u, inv, delta, k.operation, record, ShippingRoutes.text(record.get("memo")));
        shipping.moveLots(u, inv, item, delta);
    }

    /** Sets the record's total and, when every live line is done, its status done. */
    void settle(Kind k, JsonObject record) {
        BigDecimal total = BigDecimal.ZERO;
        boolean allDone = true;
        int count = 0;
        for (JsonElement e : items(k, record)) {
            JsonObject it = e.getAsJsonObject();
            if (!live(it)) continue;
            count++;
            allDone &= k.done.equals(ShippingRoutes.text(it.get("status")));
            BigDecimal price = ShippingRoutes.decimal(ShippingRoutes.text(it.get("unit_price")));
            BigDecimal q = ShippingRoutes.decimal(ShippingRoutes.text(it.get("quantity")));
            if (price != null && q != null) total = total.add(price.multiply(q));
        }
        record.addProperty("total_amount", total.doubleValue());
        if (count > 0 && allDone && !k.done.equals(ShippingRoutes.text(record.get("status")))) {
            record.addProperty("status", k.done);
            if (record.get(k.dateKey) == null || record.get(k.dateKey).isJsonNull()) record.addProperty(k.dateKey, ShippingRoutes.today());
        }
        record.addProperty("updated_at", Store.now());
    }

    static MockResponse answer(JsonObject record) {
        JsonObject a = new JsonObject();
        a.add("id", record.get("id"));
        a.add("num", record.get("num"));
        a.add("created_at", record.get("created_at"));
        a.add("updated_at", record.get("updated_at"));
        return Exchange.ok(a);
    }

    // ---- PATCH: header and lines ----

    MockResponse update(Kind k, Exchange ex) {
        JsonObject record = ShippingRoutes.row(k.rows(shipping.data(ex.user)), ex);
        if (record == null) return Exchange.message(404, "Not Found");
        Map<Integer, Map<String, String>> lines = lines(k, ex);
        // Check every line first: nothing is kept when one is wrong.
        for (Map<String, String> l : lines.values()) {
            if (item(k, record, l.get("id")) == null) return Exchange.message(422, ex.text("Line not found: " + l.get("id"), "明細が見つかりません"));
            if (l.containsKey("quantity")) {
                BigDecimal q = ShippingRoutes.decimal(l.get("quantity"));
                if (q == null || q.signum() <= 0) return Exchange.message(422, ex.text("Quantity must be greater than 0", "数量は0より大きい数値で入力してください"));
            }
        }
        Map<String, String> h = header(k, ex);
        for (String key : new String[] {"customer_name", "num", "memo", "etc"}) {
            if (h.containsKey(key) && !(key.equals("num") && h.get(key).isEmpty())) record.addProperty(key, h.get(key));
        }
        if (h.containsKey("customer_id")) {
            Integer cid = null;
            try {
                cid = h.get("customer_id").isEmpty() ? null : Integer.valueOf(h.get("customer_id"));
            } catch (NumberFormatException ignored) {
                // left as it is
            }
            if (cid != null) record.addProperty("customer_id", cid);
        }
        for (Map<String, String> l : lines.values()) {
            JsonObject it = item(k, record, l.get("id"));
            boolean wasDone = k.done.equals(ShippingRoutes.text(it.get("status")));
            BigDecimal oldQ = ShippingRoutes.decimal(ShippingRoutes.text(it.get("quantity")));
            BigDecimal newQ = l.containsKey("quantity") ? ShippingRoutes.decimal(l.get("quantity")) : oldQ;
            boolean quantityChanged = oldQ == null || newQ.compareTo(oldQ) != 0;
            String status = blankToNull(l.get("status"));
            boolean nowDone = k.done.equals(status != null ? status : ShippingRoutes.text(it.get("status")));
            // A done line gives its stock change back before it changes (turns back or changes its quantity).
            if (wasDone && (!nowDone || quantityChanged)) stockFor(k, ex.user, record, it, -1);
            if (newQ != null) it.addProperty("quantity", ShippingRoutes.plain(newQ));
            if (l.containsKey(k.priceField)) {
                BigDecimal p = ShippingRoutes.decimal(l.get(k.priceField));
                if (p == null) it.add("unit_price", JsonNull.INSTANCE);
                else it.addProperty("unit_price", p.doubleValue());
            }
            if (l.containsKey(k.estimatedKey)) it.addProperty(k.estimatedKey, blankToNull(l.get(k.estimatedKey)));
            if (status != null) it.addProperty("status", status);
            if (l.containsKey(k.dateKey)) it.addProperty(k.dateKey, blankToNull(l.get(k.dateKey)));
            if (nowDone && (it.get(k.dateKey) == null || it.get(k.dateKey).isJsonNull())) it.addProperty(k.dateKey, ShippingRoutes.today());
            if (!nowDone) it.add(k.dateKey, JsonNull.INSTANCE);
            // The line's new lot parts before its stock change, which moves them.
            JsonArray breakdown = breakdown(it, l);
            if (breakdown != null) it.add("variants_attributes", breakdown);
            if (nowDone && (!wasDone || quantityChanged)) stockFor(k, ex.user, record, it, 1);
            // The app sends the snapshot of a line shown in the box unit, an empty unit_snapshot otherwise.
            if (l.containsKey("unit_snapshot][piece_name") || l.containsKey("unit_snapshot")) it.add("unit_snapshot", snapshot(l));
        }
        String status = blankToNull(h.get("status"));
        if (status != null) record.addProperty("status", status);
        if (h.containsKey(k.dateKey)) record.addProperty(k.dateKey, blankToNull(h.get(k.dateKey)));
        settle(k, record);
        return answer(record);
    }

    private static final Pattern BREAKDOWN_KEY = Pattern.compile("^variants_attributes\\]\\[(\\d+)\\]\\[(.+)$");

    /**
     * The line's variant breakdown as sent (variants_attributes[i][field], [items][id][value]);
     * each item keeps its label and form type from the line's stored breakdown. Null when the line
     * sends none.
     */
    static JsonArray breakdown(JsonObject line, Map<String, String> l) {
        Map<String, JsonObject> known = new LinkedHashMap<>();
        JsonElement old = line.get("variants_attributes");
        if (old != null && old.isJsonArray()) {
            for (JsonElement a : old.getAsJsonArray()) {
                JsonElement items = a.getAsJsonObject().get("items");
                if (items != null && items.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : items.getAsJsonObject().entrySet()) known.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        }
        Map<Integer, JsonObject> out = new TreeMap<>();
        for (Map.Entry<String, String> e : l.entrySet()) {
            Matcher m = BREAKDOWN_KEY.matcher(e.getKey());
            if (!m.matches()) continue;
            JsonObject a = out.computeIfAbsent(Integer.parseInt(m.group(1)), x -> {
                JsonObject o = new JsonObject();
                o.add("id", JsonNull.INSTANCE);
                o.add("inventory_common_id", line.get("common_id"));
                o.add("items", new JsonObject());
                o.addProperty("is_editable", true);
                return o;
            });
            String field = m.group(2);
            if (field.startsWith("items][")) {
                String[] parts = field.substring("items][".length()).split("\\]\\[");
                JsonObject items = a.getAsJsonObject("items");
                if (!items.has(parts[0])) {
                    JsonObject item = known.containsKey(parts[0]) ? known.get(parts[0]).deepCopy() : new JsonObject();
                    item.addProperty("id", Long.parseLong(parts[0]));
                    items.add(parts[0], item);
                }
                if (parts.length > 1 && "value".equals(parts[1])) items.getAsJsonObject(parts[0]).addProperty("value", e.getValue());
            } else if (!field.contains("]")) {
                if (e.getValue().isEmpty() && !"code".equals(field)) a.add(field, JsonNull.INSTANCE);
                else a.addProperty(field, e.getValue());
            }
        }
        if (out.isEmpty()) return null;
        JsonArray array = new JsonArray();
        for (JsonObject a : out.values()) {
            if (a.has("quantity")) a.add("total_quantity", line.get("quantity"));
            array.add(a);
        }
        return array;
    }

    // ---- add a line ----

    MockResponse addLine(Kind k, Exchange ex) {
        JsonObject record = ShippingRoutes.row(k.rows(shipping.data(ex.user)), ex);
        if (record == null) return Exchange.message(404, "Not Found");
        Map<Integer, Map<String, String>> lines = lines(k, ex);
        if (lines.isEmpty()) return Exchange.message(422, ex.text("Add at least one item", "物品を1つ以上追加してください"));
        for (Map<String, String> l : lines.values()) {
            if (shipping.stock(ex.user, l.get("common_id")) == null) return Exchange.message(422, ex.text("Stock not found: " + l.get("common_id"), "在庫が見つかりません"));
            BigDecimal q = ShippingRoutes.decimal(l.get("quantity"));
            if (q == null || q.signum() <= 0) return Exchange.message(422, ex.text("Quantity must be greater than 0", "数量は0より大きい数値で入力してください"));
        }
        for (Map<String, String> l : lines.values()) {
            JsonObject inv = shipping.stock(ex.user, l.get("common_id"));
            JsonObject it = new JsonObject();
            it.addProperty("id", ex.store.nextId());
            it.add("common_id", inv.get("common_id"));
            it.add("inventory_id", inv.get("id"));
            it.addProperty("title", blankToNull(l.get("title")) != null ? l.get("title") : SyncRoutes.str(inv, "title"));
            it.addProperty("unit", blankToNull(l.get("unit")) != null ? l.get("unit") : SyncRoutes.str(inv, "unit"));
            it.addProperty("quantity", ShippingRoutes.plain(ShippingRoutes.decimal(l.get("quantity"))));
            BigDecimal p = ShippingRoutes.decimal(l.get(k.priceField));
            it.addProperty("unit_price", p == null ? null : p.doubleValue());
            it.addProperty("status", k.firstStatus);
            it.addProperty(k.estimatedKey, blankToNull(l.get(k.estimatedKey)));
            it.add(k.dateKey, JsonNull.INSTANCE);
            it.addProperty("etc", l.getOrDefault("etc", ""));
            it.addProperty("del_flg", false);
            it.add("unit_snapshot", snapshot(l));
            it.add("variants_attributes", new JsonArray());
            items(k, record).add(it);
        }
        // A done record with a new open line is open again.
        if (k.done.equals(ShippingRoutes.text(record.get("status")))) record.addProperty("status", k.firstStatus);
        settle(k, record);
        return Exchange.ok(record);
    }

    // ---- split ----

    /**
     * Each named line keeps its id with its own status and dates; with quantity_2 the line gives
     * that much to a new line (status_2 and the second dates) and keeps the rest, which must stay
     * above zero. A part that is done changes the stock as a done line does.
     */
    MockResponse split(Kind k, Exchange ex) {
        JsonObject record = ShippingRoutes.row(k.rows(shipping.data(ex.user)), ex);
        if (record == null) return Exchange.message(404, "Not Found");
        Map<Integer, Map<String, String>> lines = lines(k, ex);
        if (lines.isEmpty()) return Exchange.message(422, ex.text("Choose a line to split", "分割する明細を選択してください"));
        for (Map<String, String> l : lines.values()) {
            JsonObject it = item(k, record, l.get("id"));
            if (it == null || !live(it)) return Exchange.message(422, ex.text("Line not found: " + l.get("id"), "明細が見つかりません"));
            if (blankToNull(l.get("quantity_2")) != null) {
                BigDecimal q2 = ShippingRoutes.decimal(l.get("quantity_2"));
                BigDecimal q = ShippingRoutes.decimal(ShippingRoutes.text(it.get("quantity")));
                if (q2 == null || q2.signum() <= 0 || q == null || q.compareTo(q2) <= 0) {
                    return Exchange.message(422, ex.text("The split quantity must be above 0 and below the line's quantity",
                            "分割数量は0より大きく、明細の数量より小さい数値で入力してください"));
                }
            }
        }
        for (Map<String, String> l : lines.values()) {
            JsonObject it = item(k, record, l.get("id"));
            boolean wasDone = k.done.equals(ShippingRoutes.text(it.get("status")));
            if (wasDone) stockFor(k, ex.user, record, it, -1);
            BigDecimal q2 = ShippingRoutes.decimal(l.get("quantity_2"));
            if (q2 != null) {
                JsonObject part = it.deepCopy();
                part.addProperty("id", ex.store.nextId());
                part.addProperty("quantity", ShippingRoutes.plain(q2));
                String s2 = blankToNull(l.get("status_2"));
                part.addProperty("status", s2 != null ? s2 : ShippingRoutes.text(it.get("status")));
                part.addProperty(k.estimatedKey, blankToNull(l.get(k.estimatedKey + "_2")));
                part.addProperty(k.dateKey, k.done.equals(ShippingRoutes.text(part.get("status")))
                        ? (blankToNull(l.get(k.dateKey + "_2")) != null ? l.get(k.dateKey + "_2") : ShippingRoutes.today()) : null);
                part.add("variants_attributes", new JsonArray());
                it.addProperty("quantity", ShippingRoutes.plain(ShippingRoutes.decimal(ShippingRoutes.text(it.get("quantity"))).subtract(q2)));
                items(k, record).add(part);
                if (k.done.equals(ShippingRoutes.text(part.get("status")))) stockFor(k, ex.user, record, part, 1);
            }
            String s = blankToNull(l.get("status"));
            if (s != null) it.addProperty("status", s);
            if (l.containsKey(k.estimatedKey)) it.addProperty(k.estimatedKey, blankToNull(l.get(k.estimatedKey)));
            boolean nowDone = k.done.equals(ShippingRoutes.text(it.get("status")));
            it.addProperty(k.dateKey, nowDone ? (blankToNull(l.get(k.dateKey)) != null ? l.get(k.dateKey) : ShippingRoutes.today()) : null);
            if (nowDone) stockFor(k, ex.user, record, it, 1);
        }
        settle(k, record);
        return Exchange.ok(record);
    }

    // ---- delete a line ----

    MockResponse deleteLine(Kind k, Exchange ex) {
        String id = ex.params.get("id");
        for (JsonObject record : k.rows(shipping.data(ex.user)).values()) {
            JsonObject it = item(k, record, id);
            if (it == null || !live(it)) continue;
            if (k.done.equals(ShippingRoutes.text(it.get("status")))) stockFor(k, ex.user, record, it, -1);
            it.addProperty("del_flg", true);
            settle(k, record);
            return new MockResponse().setResponseCode(204);
        }
        return Exchange.message(404, "Not Found");
    }

    // ---- variants ----

    MockResponse variants(Kind k, Exchange ex, String param) {
        String id = ex.query(param);
        for (JsonObject record : k.rows(shipping.data(ex.user)).values()) {
            JsonObject it = item(k, record, id);
            if (it == null) continue;
            JsonElement v = it.get("variants_attributes");
            return Exchange.ok(v == null || !v.isJsonArray() ? new JsonArray() : v);
        }
        return Exchange.message(404, "Not Found");
    }
}
