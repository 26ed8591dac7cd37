/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file serves the shipping and receiving
 * endpoints of api/InventoryManagerApi.kt over its own in-memory data: customers (suppliers and
 * delivery destinations), purchases (receiving) and packing slips (shipping) with their items.
 * A purchase registered as purchased, or a packing slip registered as delivered, with
 * create_inventory_history=1 changes the quantities of its stocks (the stocks SyncRoutes keeps:
 * a purchase adds, a packing slip takes away), and of the lots that its items' lot parts name
 * (variants_attributes: the lot's item values and a quantity), and records one inventory history
 * entry per item.
 * Purchases and packing slips are a paid function (the app's PackingSlipAndPurchase: Lite and
 * up): a company whose plan does not include it gets 403. It starts empty; only the app's requests
 * and the seeding methods of StubServer put data in. The history entries also go to the stock's
 * history list that SyncRoutes serves. Not the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.MockResponse;

final class ShippingRoutes {

    /** The lowest plan level that includes purchases and packing slips (Lite). */
    static final int PLAN_LEVEL = 2;
    static final int PAGE_SIZE = 50;
    static final String PURCHASED = "purchased";
    static final String DELIVERED = "completed_delivery";

    /** One company's data. Rows are JSON objects as the server sends them, keyed by id in id order. */
    static final class Data {
        final Map<Integer, JsonObject> customers = new LinkedHashMap<>();
        final Map<Integer, JsonObject> purchases = new LinkedHashMap<>();
        final Map<Integer, JsonObject> packingSlips = new LinkedHashMap<>();
        /** Inventory history entries made by purchases and packing slips, oldest first. */
        final List<JsonObject> histories = new ArrayList<>();
        int purchaseNum;
        int packingSlipNum;
    }

    private final Store store;
    private final SyncRoutes sync;
    /** The stocks' lots (SyncRoutes' inventory_variants), which a line's lot parts move. */
    private final VariantRoutes lots;
    private final Map<Integer, Data> byCompany = new LinkedHashMap<>();

    ShippingRoutes(Store store, SyncRoutes sync) {
        this.store = store;
        this.sync = sync;
        this.lots = new VariantRoutes(store, sync);
    }

    Data data(Store.Company c) {
        return byCompany.computeIfAbsent(c.id, k -> new Data());
    }

    Data data(Store.User u) {
        return data(store.companyOf(u));
    }

    static ShippingRoutes register(StubServer s, Store store, SyncRoutes sync) {
        ShippingRoutes r = new ShippingRoutes(store, sync);
        s.route("GET", "/customers.json", r::customers);
        s.route("GET", "/purchases.json", ex -> r.planned(ex, () -> r.list(ex, r.data(ex.user).purchases)));
        s.route("POST", "/purchases.json", ex -> r.planned(ex, () -> r.createPurchase(ex)));
        s.route("GET", "/purchases/{id}.json", ex -> r.planned(ex, () -> r.show(r.data(ex.user).purchases, ex)));
        s.route("DELETE", "/purchases/{id}.json", ex -> r.planned(ex, () -> r.delete(r.data(ex.user).purchases, ex)));
        s.route("GET", "/packing_slips.json", ex -> r.planned(ex, () -> r.list(ex, r.counted(ex.user))));
        s.route("POST", "/packing_slips.json", ex -> r.planned(ex, () -> r.createPackingSlip(ex)));
        s.route("GET", "/packing_slips/{id}.json", ex -> r.planned(ex, () -> r.show(r.counted(ex.user), ex)));
        s.route("DELETE", "/packing_slips/{id}.json", ex -> r.planned(ex, () -> r.delete(r.data(ex.user).packingSlips, ex)));
        s.route("POST", "/approval_action_log/approve.json", ex -> r.planned(ex, () -> r.approve(ex)));
        return r;
    }

    // ---- packing slip approval ----

    /** The company's optional function that puts packing slips through approval (the app's hasApprovalEntitlement). */
    static final String APPROVAL_FUNCTION = "ent_approval";
    static final String PENDING = "pending";
    static final String APPROVED = "approved";

    boolean approvalEntitled(Store.Company c) {
        return java.util.Arrays.asList(c.enabledFunction.split(",")).contains(APPROVAL_FUNCTION);
    }

    /**
     * A new packing slip of a company with the approval function awaits approval: its latest
     * approval action log is "pending" (no actor yet). Without the function a slip has none.
     */
    void enterApproval(Store.User u, JsonObject p) {
        boolean entitled = approvalEntitled(store.companyOf(u));
        p.addProperty("latest_approval_action_log_status", entitled ? PENDING : null);
        p.add("actor_name", JsonNull.INSTANCE);
        p.add("actioned_at", JsonNull.INSTANCE);
    }

    /**
     * The company's packing slips, each carrying pending_approval_count: how many of the company's
     * slips await approval now (the app flags pending approvals from it).
     */
    Map<Integer, JsonObject> counted(Store.User u) {
        Map<Integer, JsonObject> rows = data(u).packingSlips;
        int pending = 0;
        for (JsonObject o : rows.values()) if (PENDING.equals(text(o.get("latest_approval_action_log_status")))) pending++;
        for (JsonObject o : rows.values()) o.addProperty("pending_approval_count", pending);
        return rows;
    }

    /**
     * POST /approval_action_log/approve.json, multipart loggable_type (PackingSlip) and loggable_id:
     * an approver of a company with the approval function approves a slip that awaits approval;
     * its latest approval action log becomes "approved" with the approver's name and the time.
     */
    MockResponse approve(Exchange ex) {
        if (!approvalEntitled(store.companyOf(ex.user)) || !"approver".equals(ex.user.approvalAuthority)) {
            return Exchange.message(403, ex.text("You are not allowed to approve.", "承認する権限がありません。"));
        }
        if (!"PackingSlip".equals(ex.field("loggable_type"))) return Exchange.message(422, "loggable_type must be PackingSlip");
        JsonObject p;
        try {
            p = data(ex.user).packingSlips.get(Integer.parseInt(String.valueOf(ex.field("loggable_id")).trim()));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) return Exchange.message(404, "Not Found");
        if (!PENDING.equals(text(p.get("latest_approval_action_log_status")))) {
            return Exchange.message(422, ex.text("This packing slip is not awaiting approval.", "この出庫は承認待ちではありません。"));
        }
        String now = Store.now();
        p.addProperty("latest_approval_action_log_status", APPROVED);
        p.addProperty("actor_name", ex.user.name);
        p.addProperty("actioned_at", now);
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId());
        log.addProperty("loggable_type", "PackingSlip");
        log.add("loggable_id", p.get("id"));
        log.addProperty("status", APPROVED);
        log.addProperty("actor_name", ex.user.name);
        log.addProperty("actioned_at", now);
        return Exchange.ok(log);
    }

    // ---- helpers ----

    /** A request's work once the plan check passed. */
    interface Work {
        MockResponse run() throws Exception;
    }

    MockResponse planned(Exchange ex, Work then) throws Exception {
        if (store.planOf(store.companyOf(ex.user)).level < PLAN_LEVEL) {
            return Exchange.message(403, ex.text("Your plan does not include purchases and packing slips.",
                    "ご利用のプランでは入出庫データを利用できません。"));
        }
        return then.run();
    }

    static BigDecimal decimal(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String today() {
        return Store.now().substring(0, 10).replace('-', '/');
    }

    /** The user's company's live stock of this common_id, or null. */
    JsonObject stock(Store.User u, String commonId) {
        JsonObject inv = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
        return inv == null || SyncRoutes.deleted(inv) ? null : inv;
    }

    /**
     * Changes the stock's quantity by delta and records an inventory history entry: the quantity
     * before and after, the operation (purchase or delivery) and the record it came from.
     */
    void changeQuantity(Store.User u, JsonObject inv, BigDecimal delta, String operation, JsonObject record, String memo) {
        BigDecimal before = decimal(SyncRoutes.str(inv, "quantity"));
        if (before == null) before = BigDecimal.ZERO;
        BigDecimal after = before.add(delta);
        inv.addProperty("quantity", plain(after));
        inv.add("logical_quantity", inv.get("quantity"));
        sync.touch(inv, u);
        JsonObject h = new JsonObject();
        h.addProperty("id", store.nextId());
        h.add("inventory_id", inv.get("id"));
        h.add("common_id", inv.get("common_id"));
        h.add("title", inv.get("title"));
        h.add("unit", inv.has("unit") ? inv.get("unit") : JsonNull.INSTANCE);
        h.addProperty("quantity", plain(after));
        h.addProperty("quantity_before", plain(before));
        h.addProperty("quantity_change", plain(delta));
        h.addProperty("operation", operation);
        h.addProperty(operation.equals("purchase") ? "purchase_id" : "packing_slip_id", record.get("id").getAsInt());
        h.addProperty("memo", memo == null ? "" : memo);
        h.addProperty("create_user_id", u.id);
        h.addProperty("create_user_name", u.name);
        h.addProperty("created_at", Store.now());
        h.addProperty("updated_at", Store.now());
        data(u).histories.add(h);
        // The same change in the stock's history list (SyncRoutes' histories, GET
        // /api/inventories/{common_id}/histories.json), in the shape that list serves.
        JsonObject row = new JsonObject();
        int rowId = store.nextId();
        row.addProperty("id", String.valueOf(rowId));
        row.addProperty("company_id", String.valueOf(u.companyId));
        row.add("inventory_common_id", inv.get("common_id"));
        row.addProperty("quantity", plain(after));
        row.addProperty("quantity_diff", plain(delta));
        row.addProperty("memo", memo == null ? "" : memo);
        row.addProperty("update_user_name", u.name);
        row.addProperty("updated_datetime_by_user", Store.now());
        row.addProperty("updated_at", Store.now());
        row.addProperty("operation_type", operation);
        row.addProperty("operation_subtype", "create");
        row.addProperty("operation_note", text(record.get("num")));
        // A history made by a purchase or packing slip goes with it; it is not deleted on its own.
        row.addProperty("can_delete", false);
        row.addProperty("is_cancel", false);
        sync.data(u).histories.put(rowId, row);
    }

    /**
     * Moves each lot part of the line (its variants_attributes: the lot's item values and a
     * quantity) on that lot of the stock, the way delta moves the stock: added when delta is
     * above zero, taken away when below. A part whose values name no lot of the stock moves nothing.
     */
    void moveLots(Store.User u, JsonObject inv, JsonObject line, BigDecimal delta) {
        JsonElement parts = line.get("variants_attributes");
        if (parts == null || !parts.isJsonArray()) return;
        Store.Company c = store.companyOf(u);
        for (JsonElement e : parts.getAsJsonArray()) {
            JsonObject part = e.getAsJsonObject();
            BigDecimal q = decimal(text(part.get("quantity")));
            JsonElement items = part.get("items");
            JsonObject lot = lots.findByValues(c, inv.get("id").getAsLong(),
                    VariantRoutes.values(items != null && items.isJsonObject() ? items.getAsJsonObject() : null));
            if (q == null || lot == null) continue;
            VariantRoutes.setQuantity(lot, VariantRoutes.quantity(lot).add(delta.signum() < 0 ? q.negate() : q), u);
        }
    }

    MockResponse list(Exchange ex, Map<Integer, JsonObject> rows) {
        int page = 1;
        try {
            if (ex.query("page") != null) page = Math.max(1, Integer.parseInt(ex.query("page")));
        } catch (NumberFormatException e) {
            return Exchange.message(400, "page must be a number");
        }
        String status = ex.query("status");
        String customer = ex.query("customer_name");
        String num = ex.query("num");
        String memo = ex.query("memo");
        String title = ex.query("inventory_title");
        boolean notCompleted = "true".equals(ex.query("not_completed")) || "1".equals(ex.query("not_completed"));
        String approval = ex.query("latest_approval_action_log_status");
        String createUser = ex.query("create_user_name");
        // Date conditions as the app's filter sends them (yyyy/MM/dd, both ends included): the
        // purchase date of a purchase / delivery date of a packing slip (the filter's "Purchased on"
        // / "Delivered on"), and any of its live lines' estimated date (a deleted line matches nothing).
        String from = ex.query("start_date"), to = ex.query("end_date");
        String estFrom = ex.query("start_estimated_date"), estTo = ex.query("end_estimated_date");
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject o : rows.values()) {
            String s = text(o.get("status"));
            // status may name several, comma-separated (the app's "not ordered and ordered": none,ordered).
            if (status != null && !status.isEmpty() && !java.util.Arrays.asList(status.split(",")).contains(s)) continue;
            if (notCompleted && (PURCHASED.equals(s) || DELIVERED.equals(s))) continue;
            if (approval != null && !approval.isEmpty() && !approval.equals(text(o.get("latest_approval_action_log_status")))) continue;
            if (!contains(o, "customer_name", customer) || !contains(o, "num", num) || !contains(o, "memo", memo)) continue;
            if (!contains(o, "create_user_name", createUser) || !within(text(o.get(o.has("purchase_date") ? "purchase_date" : "delivery_date")), from, to)) continue;
            if (!empty(estFrom) || !empty(estTo)) {
                boolean any = false;
                for (JsonElement item : items(answered(o))) {
                    String est = estimated(item.getAsJsonObject());
                    any |= est != null && within(est, estFrom, estTo);
                }
                if (!any) continue;
            }
            if (title != null && !title.isEmpty()) {
                boolean any = false;
                for (JsonElement item : items(answered(o))) any |= contains(item.getAsJsonObject(), "title", title);
                if (!any) continue;
            }
            match.add(o);
        }
        // Newest first (the app's order=id); order=estimated_date (the app's "not delivered / not
        // purchased yet" lists) puts the earliest estimated date of a live line first, the ones
        // without such a date last, newest first among equals.
        java.util.Collections.reverse(match);
        if ("estimated_date".equals(ex.query("order"))) {
            match.sort(java.util.Comparator.comparing(ShippingRoutes::earliest, java.util.Comparator.nullsLast(java.util.Comparator.naturalOrder())));
        }
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE, n = 0; i < match.size() && n < PAGE_SIZE; i++, n++) a.add(answered(match.get(i)));
        return Exchange.ok(a);
    }

    /** A line's estimated purchase or delivery date as stored (null: none). */
    static String estimated(JsonObject line) {
        return text(line.has("estimated_purchase_date") ? line.get("estimated_purchase_date") : line.get("estimated_delivery_date"));
    }

    /** The earliest estimated date (yyyy/MM/dd) of the record's live lines; null when none has one. */
    static String earliest(JsonObject record) {
        String first = null;
        for (JsonElement item : items(record)) {
            String est = ShippingEditRoutes.live(item.getAsJsonObject()) ? estimated(item.getAsJsonObject()) : null;
            String day = est == null || est.length() < 10 ? null : est.substring(0, 10).replace('-', '/');
            if (day != null && (first == null || day.compareTo(first) < 0)) first = day;
        }
        return first;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Whether the date (yyyy/MM/dd or yyyy-MM-dd...) lies from..to, each end included when given. */
    static boolean within(String date, String from, String to) {
        if (empty(from) && empty(to)) return true;
        if (date == null || date.length() < 10) return false;
        String day = date.substring(0, 10).replace('-', '/');
        return (empty(from) || day.compareTo(from.replace('-', '/')) >= 0) && (empty(to) || day.compareTo(to.replace('-', '/')) <= 0);
    }

    static boolean contains(JsonObject o, String key, String part) {
        if (part == null || part.isEmpty()) return true;
        String v = text(o.get(key));
        return v != null && v.contains(part);
    }

    static JsonArray items(JsonObject record) {
        JsonElement e = record.has("purchase_items") ? record.get("purchase_items") : record.get("deliveries");
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    MockResponse show(Map<Integer, JsonObject> rows, Exchange ex) {
        JsonObject o = row(rows, ex);
        return o == null ? Exchange.message(404, "Not Found") : Exchange.ok(answered(o));
    }

    /**
     * The record as the list and show answer it: a copy without its deleted lines (kept here with
     * del_flg true), with the earliest estimated date of its live lines.
     */
    static JsonObject answered(JsonObject record) {
        JsonObject o = record.deepCopy();
        String key = o.has("purchase_items") ? "purchase_items" : "deliveries";
        o.addProperty(key.equals("purchase_items") ? "earliest_estimated_purchase_date" : "earliest_estimated_delivery_date", earliest(record));
        JsonArray live = new JsonArray();
        for (JsonElement item : items(record)) if (ShippingEditRoutes.live(item.getAsJsonObject())) live.add(item);
        if (o.has(key)) o.add(key, live);
        return o;
    }

    MockResponse delete(Map<Integer, JsonObject> rows, Exchange ex) {
        JsonObject o = row(rows, ex);
        if (o == null) return Exchange.message(404, "Not Found");
        rows.remove(o.get("id").getAsInt());
        return Exchange.ok(o);
    }

    static JsonObject row(Map<Integer, JsonObject> rows, Exchange ex) {
        try {
            return rows.get(Integer.parseInt(ex.params.get("id")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonObject header(Store.User u, int id, String num) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("company_id", u.companyId);
        o.addProperty("create_user_id", u.id);
        o.addProperty("create_user_name", u.name);
        String now = Store.now();
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        o.addProperty("issue_date", today());
        o.addProperty("num", num);
        return o;
    }

    /** The customer of this name (of the type), made when it is new; null for a blank name. */
    JsonObject customerNamed(Store.User u, String name, String type) {
        if (name == null || name.trim().isEmpty()) return null;
        for (JsonObject c : data(u).customers.values()) {
            if (name.equals(text(c.get("name")))) return c;
        }
        return newCustomer(store.companyOf(u), name, type);
    }

    JsonObject newCustomer(Store.Company c, String name, String type) {
        JsonObject o = new JsonObject();
        int id = store.nextId();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("customer_type", type);
        o.addProperty("name_postfix", "");
        o.addProperty("zip", "");
        o.addProperty("address", "");
        o.addProperty("building_name", "");
        o.addProperty("phone_number", "");
        data(c).customers.put(id, o);
        return o;
    }

    // ---- customers ----

    /** Customers of a type (purchase: suppliers, packing_slip: delivery destinations); include_null_customer_type adds the untyped. */
    MockResponse customers(Exchange ex) {
        String type = ex.query("sc[customer_type]");
        boolean withUntyped = "true".equals(ex.query("include_null_customer_type"));
        JsonArray a = new JsonArray();
        for (JsonObject c : data(ex.user).customers.values()) {
            String t = text(c.get("customer_type"));
            if (type == null || type.isEmpty() || type.equals(t) || withUntyped && (t == null || t.isEmpty())) a.add(c);
        }
        return Exchange.ok(a);
    }

    // ---- purchases (receiving) ----

    private static final Pattern ITEM_KEY = Pattern.compile("^purchase\\[purchase_items_attributes\\]\\[(\\d+)\\]\\[([a-z_]+)\\](.*)$");

    /**
     * POST /purchases.json, the multipart fields purchase[...] and
     * purchase[purchase_items_attributes][i][...]. Every item must name a live stock and a
     * quantity other than zero (422 otherwise, nothing kept). Registered as purchased with
     * create_inventory_history=1, each item's quantity is added to its stock.
     */
    MockResponse createPurchase(Exchange ex) {
        Map<String, String> f = SyncRoutes.modelFields(ex, "purchase");
        Map<Integer, Map<String, String>> rawItems = new TreeMap<>();
        // Each item's variant breakdown fields (variants_attributes][i][...), kept as the PATCH keeps them.
        Map<Integer, Map<String, String>> breakdowns = new TreeMap<>();
        for (Map.Entry<String, String> e : ex.fields.entrySet()) {
            Matcher m = ITEM_KEY.matcher(e.getKey());
            if (m.matches() && "variants_attributes".equals(m.group(2)) && !m.group(3).isEmpty()) {
                breakdowns.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new LinkedHashMap<>())
                        .put(m.group(2) + "]" + m.group(3).substring(0, m.group(3).length() - 1), e.getValue());
            }
            if (!m.matches() || !m.group(3).isEmpty()) continue;
            rawItems.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new LinkedHashMap<>()).put(m.group(2), e.getValue());
        }
        String status = f.get("status") == null || f.get("status").isEmpty() ? "none" : f.get("status");
        boolean history = "1".equals(ex.field("create_inventory_history")) && PURCHASED.equals(status);
        Data d = data(ex.user);
        List<JsonObject> stocks = new ArrayList<>();
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<Integer, Map<String, String>> raw : rawItems.entrySet()) {
            Map<String, String> it = raw.getValue();
            JsonObject inv = stock(ex.user, it.get("common_id"));
            BigDecimal q = decimal(it.get("quantity"));
            if (inv == null) return Exchange.message(422, ex.text("Stock not found: " + it.get("common_id"), "在庫が見つかりません"));
            if (q == null || q.signum() == 0) return Exchange.message(422, ex.text("Quantity must be a number other than 0", "数量は0以外の数値で入力してください"));
            JsonObject item = new JsonObject();
            item.addProperty("id", store.nextId());
            item.add("common_id", inv.get("common_id"));
            item.add("inventory_id", inv.get("id"));
            item.addProperty("title", it.getOrDefault("title", SyncRoutes.str(inv, "title")));
            item.addProperty("unit", it.getOrDefault("unit", SyncRoutes.str(inv, "unit")));
            item.addProperty("quantity", plain(q));
            BigDecimal price = decimal(it.get("unit_price"));
            item.addProperty("unit_price", price == null ? null : plain(price));
            if (price != null) total = total.add(price.multiply(q));
            item.addProperty("status", status);
            item.addProperty("estimated_purchase_date", it.get("estimated_purchase_date"));
            item.addProperty("purchase_date", PURCHASED.equals(status) ? f.getOrDefault("purchase_date", today()) : null);
            item.addProperty("etc", it.getOrDefault("etc", ""));
            item.add("unit_snapshot", JsonNull.INSTANCE);
            JsonArray breakdown = ShippingEditRoutes.breakdown(item, breakdowns.getOrDefault(raw.getKey(), new LinkedHashMap<>()));
            item.add("variants_attributes", breakdown == null ? new JsonArray() : breakdown);
            items.add(item);
            stocks.add(inv);
        }
        if (items.size() == 0) return Exchange.message(422, ex.text("Add at least one item", "物品を1つ以上追加してください"));
        int id = store.nextId();
        String num = f.get("num") == null || f.get("num").isEmpty() ? String.format("P%06d", ++d.purchaseNum) : f.get("num");
        JsonObject p = header(ex.user, id, num);
        JsonObject customer = customerNamed(ex.user, f.get("customer_name"), "purchase");
        p.add("customer_id", customer == null ? JsonNull.INSTANCE : customer.get("id"));
        p.addProperty("customer_name", f.getOrDefault("customer_name", ""));
        p.addProperty("memo", f.getOrDefault("memo", ""));
        p.addProperty("etc", f.getOrDefault("etc", ""));
        p.addProperty("status", status);
        p.addProperty("purchase_date", PURCHASED.equals(status) ? f.getOrDefault("purchase_date", today()) : null);
        p.addProperty("earliest_estimated_purchase_date", (String) null);
        p.addProperty("total_amount", total.doubleValue());
        p.add("purchase_items", items);
        d.purchases.put(id, p);
        if (history) {
            for (int i = 0; i < items.size(); i++) {
                BigDecimal q = decimal(text(items.get(i).getAsJsonObject().get("quantity")));
                changeQuantity(ex.user, stocks.get(i), q, "purchase", p, p.get("memo").getAsString());
                moveLots(ex.user, stocks.get(i), items.get(i).getAsJsonObject(), q);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("num", num);
        answer.add("created_at", p.get("created_at"));
        answer.add("updated_at", p.get("updated_at"));
        return Exchange.ok(answer);
    }

    // ---- packing slips (shipping) ----

    /**
     * POST /packing_slips.json, a JSON body {packing_slip: {..., deliveries_attributes: {"0": {...}}},
     * create_inventory_history, optional_attributes}. Every item must name a live stock and a
     * quantity above zero (the app sends the shipped amount as a positive number); 422 otherwise,
     * nothing kept. Registered as delivered with create_inventory_history=1, each item's quantity
     * is taken from its stock.
     */
    MockResponse createPackingSlip(Exchange ex) {
        if (ex.json == null || !ex.json.isJsonObject() || !ex.json.getAsJsonObject().has("packing_slip")) {
            return Exchange.message(400, "packing_slip is missing");
        }
        JsonObject body = ex.json.getAsJsonObject();
        JsonObject slip = body.getAsJsonObject("packing_slip");
        String status = text(slip.get("status"));
        if (status == null || status.isEmpty()) status = "before_delivery";
        JsonElement flag = body.get("create_inventory_history");
        boolean history = flag != null && !flag.isJsonNull() && "1".equals(flag.getAsString()) && DELIVERED.equals(status);
        JsonObject raw = slip.has("deliveries_attributes") && slip.get("deliveries_attributes").isJsonObject()
                ? slip.getAsJsonObject("deliveries_attributes") : new JsonObject();
        Map<Integer, JsonObject> ordered = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : raw.entrySet()) {
            try {
                ordered.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
            } catch (NumberFormatException ignored) {
                return Exchange.message(400, "bad deliveries_attributes key " + e.getKey());
            }
        }
        Data d = data(ex.user);
        List<JsonObject> stocks = new ArrayList<>();
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject it : ordered.values()) {
            JsonObject inv = stock(ex.user, text(it.get("common_id")));
            BigDecimal q = decimal(text(it.get("quantity")));
            if (inv == null) return Exchange.message(422, ex.text("Stock not found: " + text(it.get("common_id")), "在庫が見つかりません"));
            if (q == null || q.signum() <= 0) return Exchange.message(422, ex.text("Quantity must be greater than 0", "数量は0より大きい数値で入力してください"));
            JsonObject item = new JsonObject();
            item.addProperty("id", store.nextId());
            item.add("common_id", inv.get("common_id"));
            item.add("inventory_id", inv.get("id"));
            item.addProperty("title", text(it.get("title")) != null ? text(it.get("title")) : SyncRoutes.str(inv, "title"));
            item.addProperty("unit", text(it.get("unit")) != null ? text(it.get("unit")) : SyncRoutes.str(inv, "unit"));
            item.addProperty("quantity", plain(q));
            BigDecimal price = decimal(text(it.get("unit_price")));
            item.addProperty("unit_price", price == null ? null : price.doubleValue());
            if (price != null) total = total.add(price.multiply(q));
            item.addProperty("status", status);
            item.addProperty("estimated_delivery_date", text(it.get("estimated_delivery_date")));
            item.addProperty("delivery_date", DELIVERED.equals(status) ? (text(slip.get("delivery_date")) != null ? text(slip.get("delivery_date")) : today()) : null);
            item.addProperty("etc", "");
            item.addProperty("del_flg", false);
            item.add("unit_snapshot", it.has("unit_snapshot") ? it.get("unit_snapshot") : JsonNull.INSTANCE);
            // The line's lot parts as sent (the app's VariantAttribute: items, quantity, code, ...).
            item.add("variants_attributes", it.has("variants_attributes") && it.get("variants_attributes").isJsonArray() ? it.get("variants_attributes") : new JsonArray());
            items.add(item);
            stocks.add(inv);
        }
        if (items.size() == 0) return Exchange.message(422, ex.text("Add at least one item", "物品を1つ以上追加してください"));
        int id = store.nextId();
        String num = text(slip.get("num"));
        if (num == null || num.isEmpty()) num = String.format("D%06d", ++d.packingSlipNum);
        JsonObject p = header(ex.user, id, num);
        String customerName = text(slip.get("customer_name"));
        JsonObject customer = customerNamed(ex.user, customerName, "packing_slip");
        p.add("customer_id", customer == null ? JsonNull.INSTANCE : customer.get("id"));
        p.addProperty("customer_name", customerName == null ? "" : customerName);
        p.addProperty("memo", text(slip.get("memo")) == null ? "" : text(slip.get("memo")));
        p.addProperty("status", status);
        p.addProperty("delivery_date", DELIVERED.equals(status) ? (text(slip.get("delivery_date")) != null ? text(slip.get("delivery_date")) : today()) : null);
        p.addProperty("earliest_estimated_delivery_date", (String) null);
        p.addProperty("total_amount", total.doubleValue());
        p.add("deliveries", items);
        p.add("optional_attributes", body.has("optional_attributes") ? body.get("optional_attributes") : new JsonObject());
        enterApproval(ex.user, p);
        d.packingSlips.put(id, p);
        if (history) {
            for (int i = 0; i < items.size(); i++) {
                BigDecimal q = decimal(text(items.get(i).getAsJsonObject().get("quantity")));
                changeQuantity(ex.user, stocks.get(i), q.negate(), "delivery", p, p.get("memo").getAsString());
                moveLots(ex.user, stocks.get(i), items.get(i).getAsJsonObject(), q.negate());
            }
        }
        return Exchange.ok(p);
    }
}
