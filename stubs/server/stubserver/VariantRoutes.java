/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file serves the stock variant (lot)
 * endpoints of api/InventoryManagerApi.kt over SyncRoutes' in-memory data of each company: moving
 * quantity between two variants of a stock (/api/inventory_variants/move.json), creating and
 * changing variants (/api/inventory_variants/bulk_update.json) and deleting one
 * (DELETE /api/inventory_variants/{id}.json), and counting one on the older stocktake scan
 * (POST /api/inventory_variants/{id}/stocktake.json). The variant rows, the stock masters' variant settings
 * and setting items, and the per-stock variant summaries live in SyncRoutes' synchronize feeds, so
 * the app's sync brings every change to the device; the summaries are computed again from the
 * variants after each change. Not the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;

final class VariantRoutes {

    private final Store store;
    private final SyncRoutes sync;

    VariantRoutes(Store store, SyncRoutes sync) {
        this.store = store;
        this.sync = sync;
    }

    static VariantRoutes register(StubServer s, Store store, SyncRoutes sync) {
        VariantRoutes r = new VariantRoutes(store, sync);
        s.route("POST", "/api/inventory_variants/move.json", r::move);
        s.route("POST", "/api/inventory_variants/bulk_update.json", r::bulkUpdate);
        s.route("DELETE", "/api/inventory_variants/{id}.json", r::delete);
        s.route("POST", "/api/inventory_variants/{id}/stocktake.json", r::stocktake);
        return r;
    }

    Map<Integer, JsonObject> feed(Store.Company c, String name) {
        return sync.data(c).feeds.get(name);
    }

    JsonObject stockById(Store.Company c, long inventoryId) {
        return SyncRoutes.findBy(sync.data(c).inventories, "id", String.valueOf(inventoryId));
    }

    // ---- seeding (StubServer) ----

    /**
     * The enabled variant setting of the stock's inventory master with items of these labels and
     * types (text, number, date); returns the item ids in label order.
     */
    List<Long> addSetting(Store.Company c, JsonObject inv, String[] labels, String[] types) {
        String now = Store.now();
        int settingId = store.nextId();
        JsonObject setting = new JsonObject();
        setting.addProperty("id", settingId);
        setting.add("inventory_master_id", inv.get("inventory_master_id"));
        setting.addProperty("common_id", java.util.UUID.randomUUID().toString());
        setting.addProperty("enabled", true);
        List<Long> ids = new java.util.ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            int id = store.nextId();
            ids.add((long) id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("inventory_master_variant_setting_id", settingId);
            item.addProperty("company_id", c.id);
            item.addProperty("common_id", java.util.UUID.randomUUID().toString());
            item.addProperty("label", labels[i]);
            item.addProperty("item_type", types == null ? "text" : types[i]);
            item.addProperty("enabled_deadline_alert", false);
            item.addProperty("deadline_alert_day", -1);
            item.addProperty("del_flg", false);
            item.addProperty("updated_on", now.substring(0, 10));
            item.addProperty("updated_at", now);
            item.addProperty("created_at", now);
            feed(c, "inventory_master_variant_setting_items").put(id, item);
        }
        setting.addProperty("position_item_ids", ids.toString());
        setting.addProperty("del_flg", false);
        setting.addProperty("updated_on", now.substring(0, 10));
        setting.addProperty("updated_at", now);
        setting.addProperty("created_at", now);
        feed(c, "inventory_master_variant_settings").put(settingId, setting);
        return ids;
    }

    /** A variant of the stock with these item values; the stock's summary is computed again. */
    JsonObject addVariant(Store.Company c, JsonObject inv, String quantity, Map<Long, String> items, Store.User by) {
        JsonObject v = sync.newVariant(c, inv, "", quantity, items, by);
        summarize(c, inv);
        return v;
    }

    // ---- rules ----

    /** The live variants of a stock. */
    List<JsonObject> variantsOf(Store.Company c, long inventoryId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject v : feed(c, "inventory_variants").values()) {
            if (v.get("inventory_id").getAsLong() == inventoryId && !SyncRoutes.deleted(v)) out.add(v);
        }
        return out;
    }

    /** The values of a variant by item id ("" for an item without a value). */
    static Map<Long, String> values(JsonObject itemsObject) {
        Map<Long, String> out = new LinkedHashMap<>();
        if (itemsObject == null) return out;
        for (Map.Entry<String, JsonElement> e : itemsObject.entrySet()) {
            JsonElement item = e.getValue();
            String value = null;
            if (item.isJsonObject()) {
                JsonElement v = item.getAsJsonObject().get("value");
                value = v == null || v.isJsonNull() ? null : v.getAsString();
            }
            out.put(Long.parseLong(e.getKey()), value == null ? "" : value);
        }
        return out;
    }

    static JsonObject itemsObject(Map<Long, String> values) {
        JsonObject o = new JsonObject();
        for (Map.Entry<Long, String> e : values.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            item.addProperty("value", e.getValue());
            o.add(String.valueOf(e.getKey()), item);
        }
        return o;
    }

    /** The variant of the stock whose item values are these (items not given count as empty). */
    JsonObject findByValues(Store.Company c, long inventoryId, Map<Long, String> wanted) {
        for (JsonObject v : variantsOf(c, inventoryId)) {
            Map<Long, String> have = values(v.getAsJsonObject("items"));
            Set<Long> keys = new LinkedHashSet<>(have.keySet());
            keys.addAll(wanted.keySet());
            boolean same = true;
            for (Long k : keys) {
                String a = have.getOrDefault(k, "");
                String b = wanted.getOrDefault(k, "");
                if (!a.equals(b)) {
                    same = false;
                    break;
                }
            }
            if (same) return v;
        }
        return null;
    }

    static BigDecimal quantity(JsonObject v) {
        String q = SyncRoutes.str(v, "quantity");
        return q == null || q.isEmpty() ? BigDecimal.ZERO : new BigDecimal(q);
    }

    static void setQuantity(JsonObject v, BigDecimal q, Store.User by) {
        String text = q.stripTrailingZeros().toPlainString();
        v.addProperty("quantity", text);
        v.addProperty("logical_quantity", text);
        touch(v, by);
    }

    static void touch(JsonObject v, Store.User by) {
        String now = Store.now();
        v.addProperty("updated_at", now);
        v.addProperty("update_date", now);
        v.addProperty("updated_on", now.substring(0, 10));
        if (by != null) {
            v.addProperty("update_user_id", (long) by.id);
            v.addProperty("update_user_name", by.name);
        }
    }

    /**
     * The stock's variant summary: per setting item, how many different values its live variants
     * hold (and whether some variant lacks a value).
     */
    void summarize(Store.Company c, JsonObject inv) {
        long inventoryId = inv.get("id").getAsLong();
        Map<Long, Set<String>> distinct = new LinkedHashMap<>();
        Map<Long, Boolean> missing = new LinkedHashMap<>();
        for (JsonObject v : variantsOf(c, inventoryId)) {
            for (Map.Entry<Long, String> e : values(v.getAsJsonObject("items")).entrySet()) {
                distinct.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>());
                if (e.getValue().isEmpty()) missing.put(e.getKey(), true);
                else distinct.get(e.getKey()).add(e.getValue());
            }
        }
        Map<Integer, JsonObject> rows = feed(c, "inventory_variant_summaries");
        JsonObject summary = null;
        for (JsonObject s : rows.values()) {
            if (s.get("inventory_id").getAsLong() == inventoryId) summary = s;
        }
        String now = Store.now();
        if (summary == null) {
            int id = store.nextId();
            summary = new JsonObject();
            summary.addProperty("id", id);
            summary.addProperty("inventory_id", inventoryId);
            summary.addProperty("company_id", c.id);
            summary.add("common_id", inv.get("common_id"));
            summary.addProperty("created_at", now);
            rows.put(id, summary);
        }
        JsonObject items = new JsonObject();
        boolean anyMissing = false;
        for (Map.Entry<Long, Set<String>> e : distinct.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            item.addProperty("count", e.getValue().size());
            boolean m = missing.getOrDefault(e.getKey(), false);
            anyMissing |= m;
            item.addProperty("has_missing_value", m);
            item.add("deadline_alert_expired_date", JsonNull.INSTANCE);
            items.add(String.valueOf(e.getKey()), item);
        }
        summary.add("summaries", items);
        summary.addProperty("has_missing_value", anyMissing);
        summary.add("deadline_alert_expired_date", JsonNull.INSTANCE);
        summary.addProperty("updated_on", now.substring(0, 10));
        summary.addProperty("updated_at", now);
    }

    // ---- endpoints ----

    /** The "items" map of a move side: {"items": {"<id>": {"id", "value"}}}. */
    static Map<Long, String> side(JsonObject body, String key) {
        JsonElement s = body.get(key);
        if (s == null || !s.isJsonObject()) return null;
        JsonElement items = s.getAsJsonObject().get("items");
        return items != null && items.isJsonObject() ? values(items.getAsJsonObject()) : new LinkedHashMap<>();
    }

    /**
     * Moves quantity from the variant holding the "from" values to the one holding the "to" values
     * (made when the stock has none); the stock's own quantity stays the same.
     */
    MockResponse move(Exchange ex) {
        if (ex.json == null || !ex.json.isJsonObject()) return Exchange.message(400, "JSON body expected");
        JsonObject body = ex.json.getAsJsonObject();
        Store.Company c = store.companyOf(ex.user);
        JsonObject inv = body.has("inventory_id") ? stockById(c, body.get("inventory_id").getAsLong()) : null;
        if (inv == null || SyncRoutes.deleted(inv)) return Exchange.message(404, ex.text("Stock not found", "在庫が見つかりません"));
        BigDecimal q;
        try {
            q = new BigDecimal(body.get("quantity").getAsString());
        } catch (RuntimeException e) {
            return Exchange.message(422, ex.text("Quantity is invalid", "数量が不正です"));
        }
        if (q.signum() <= 0) return Exchange.message(422, ex.text("Quantity must be greater than 0", "数量は0より大きい値にしてください"));
        Map<Long, String> fromValues = side(body, "from");
        Map<Long, String> toValues = side(body, "to");
        if (fromValues == null || toValues == null) return Exchange.message(422, "from and to are required");
        long inventoryId = inv.get("id").getAsLong();
        JsonObject from = findByValues(c, inventoryId, fromValues);
        if (from == null) return Exchange.message(404, ex.text("Source variant not found", "移動元が見つかりません"));
        if (quantity(from).compareTo(q) < 0) {
            return Exchange.message(422, ex.text("Quantity exceeds the source variant's quantity", "移動元の数量を超えています"));
        }
        JsonObject to = findByValues(c, inventoryId, toValues);
        if (to == from) return Exchange.message(422, ex.text("Source and destination are the same", "移動元と移動先が同じです"));
        if (to == null) to = sync.newVariant(c, inv, "", "0", toValues, ex.user);
        setQuantity(from, quantity(from).subtract(q), ex.user);
        setQuantity(to, quantity(to).add(q), ex.user);
        summarize(c, inv);
        JsonObject out = new JsonObject();
        out.add("from", from);
        out.add("to", to);
        return Exchange.ok(out);
    }

    /**
     * Saves the given variants of one stock: one with an id is changed (quantity, items, code, prices, del_flg),
     * one without is made; the sum of the live variants becomes the stock's quantity.
     */
    MockResponse bulkUpdate(Exchange ex) {
        if (ex.json == null || !ex.json.isJsonObject()) return Exchange.message(400, "JSON body expected");
        JsonObject body = ex.json.getAsJsonObject();
        Store.Company c = store.companyOf(ex.user);
        JsonObject inv = body.has("inventory_id") ? stockById(c, body.get("inventory_id").getAsLong()) : null;
        if (inv == null || SyncRoutes.deleted(inv)) return Exchange.message(404, ex.text("Stock not found", "在庫が見つかりません"));
        JsonElement list = body.get("inventory_variants");
        if (list == null || !list.isJsonArray()) return Exchange.message(422, "inventory_variants is required");
        long inventoryId = inv.get("id").getAsLong();
        JsonArray saved = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String qText = SyncRoutes.str(in, "quantity");
            BigDecimal q;
            try {
                q = qText == null ? BigDecimal.ZERO : new BigDecimal(qText);
            } catch (NumberFormatException nfe) {
                return Exchange.message(422, ex.text("Quantity is invalid", "数量が不正です"));
            }
            if (q.signum() < 0) return Exchange.message(422, ex.text("Quantity must be 0 or more", "数量は0以上にしてください"));
            Map<Long, String> values = in.has("items") && in.get("items").isJsonObject() ? values(in.getAsJsonObject("items")) : new LinkedHashMap<>();
            JsonObject v = null;
            String id = SyncRoutes.str(in, "id");
            if (id != null && !"0".equals(id)) {
                v = feed(c, "inventory_variants").get(Integer.parseInt(id));
                if (v == null || v.get("inventory_id").getAsLong() != inventoryId) {
                    return Exchange.message(404, ex.text("Variant not found", "バリエーションが見つかりません"));
                }
            } else {
                JsonObject same = findByValues(c, inventoryId, values);
                if (same != null) return Exchange.message(422, ex.text("A variant with these values exists", "同じ内容のバリエーションがあります"));
                v = sync.newVariant(c, inv, "", "0", values, ex.user);
            }
            if (!values.isEmpty()) v.add("items", itemsObject(values));
            setQuantity(v, q, ex.user);
            for (String key : new String[] {"code", "purchase_unit_price", "packing_slip_unit_price"}) {
                if (in.has(key)) v.add(key, in.get(key));
            }
            if (in.has("del_flg") && !in.get("del_flg").isJsonNull() && in.get("del_flg").getAsBoolean()) v.addProperty("del_flg", true);
            saved.add(v);
        }
        restock(c, inv, ex.user);
        summarize(c, inv);
        return Exchange.ok(saved);
    }

    /** Deletes a variant (del_flg) of the stock named by inventory_id. */
    MockResponse delete(Exchange ex) {
        Store.Company c = store.companyOf(ex.user);
        JsonObject v;
        try {
            v = feed(c, "inventory_variants").get(Integer.parseInt(ex.params.get("id")));
        } catch (NumberFormatException e) {
            v = null;
        }
        String inventoryId = ex.query("inventory_id");
        if (v == null || SyncRoutes.deleted(v) || inventoryId == null || !inventoryId.equals(v.get("inventory_id").getAsString())) {
            return Exchange.message(404, ex.text("Variant not found", "バリエーションが見つかりません"));
        }
        v.addProperty("del_flg", true);
        touch(v, ex.user);
        JsonObject inv = stockById(c, v.get("inventory_id").getAsLong());
        restock(c, inv, ex.user);
        summarize(c, inv);
        return Exchange.ok(v);
    }

    /**
     * Counts a variant of the stock named by inventory_id as a stock's count (its saved quantity and
     * checked time) counts a stock: the counted quantity and stocktake_checked_at become the variant's,
     * and the stock's quantity is the sum of its live variants again. Answers the variant.
     */
    MockResponse stocktake(Exchange ex) {
        if (ex.json == null || !ex.json.isJsonObject()) return Exchange.message(400, "JSON body expected");
        JsonObject body = ex.json.getAsJsonObject();
        Store.Company c = store.companyOf(ex.user);
        JsonObject v;
        try {
            v = feed(c, "inventory_variants").get(Integer.parseInt(ex.params.get("id")));
        } catch (NumberFormatException e) {
            v = null;
        }
        String inventoryId = SyncRoutes.str(body, "inventory_id");
        if (v == null || SyncRoutes.deleted(v) || inventoryId == null || !inventoryId.equals(v.get("inventory_id").getAsString())) {
            return Exchange.message(404, ex.text("Variant not found", "バリエーションが見つかりません"));
        }
        BigDecimal q;
        try {
            q = new BigDecimal(body.get("quantity").getAsString());
        } catch (RuntimeException e) {
            return Exchange.message(422, ex.text("Quantity is invalid", "数量が不正です"));
        }
        setQuantity(v, q, ex.user);
        v.add("stocktake_checked_at", body.get("stocktake_checked_at"));
        JsonObject inv = stockById(c, v.get("inventory_id").getAsLong());
        restock(c, inv, ex.user);
        summarize(c, inv);
        return Exchange.ok(v);
    }

    /** The stock's quantity (and logical quantity) becomes the sum of its live variants' quantities. */
    void restock(Store.Company c, JsonObject inv, Store.User by) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject v : variantsOf(c, inv.get("id").getAsLong())) sum = sum.add(quantity(v));
        inv.addProperty("quantity", sum.stripTrailingZeros().toPlainString());
        inv.add("logical_quantity", inv.get("quantity"));
        String now = Store.now();
        inv.addProperty("updated_at", now);
        inv.addProperty("update_date", now);
    }
}
