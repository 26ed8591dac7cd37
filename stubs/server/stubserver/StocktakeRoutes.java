/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file serves the stocktake endpoints
 * (/api/stocktakings, api/InventoryManagerApi.kt) over its own in-memory data: the list (paged,
 * newest first), create, show, start (the stocks of the company, as SyncRoutes keeps them, become
 * the stocktake's items), cancel, and the counting of items (and of their variants, and variants found while
 * counting). Status changes follow the app's
 * Stocktake.Status: before_stocktaking -> progress -> finishing/stocked, or cancelled. Stocktake
 * is a paid function: a company whose plan does not include it gets 403. It starts empty; only
 * the app's requests and the seeding methods of StubServer put data in. Not the real service.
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
import okhttp3.mockwebserver.MockResponse;

final class StocktakeRoutes {

    static final String BEFORE = "before_stocktaking";
    static final String PROGRESS = "progress";
    static final String CANCELLED = "cancelled";
    static final String FINISHING = "finishing";
    static final String STOCKED = "stocked";

    /** Stocktakes per page of the list. */
    static final int PAGE_SIZE = 20;

    /** One counted stock of a stocktake: the stock as it stood at start, and what was counted. */
    static final class Item {
        int id;
        int inventoryId;
        String commonId;
        String title;
        String code;
        String unit;
        String category;
        String place;
        BigDecimal quantity;
        /** The counted quantity; null while not counted. */
        BigDecimal stockedQuantity;
        String stockedAt;
        Integer stockedUserId;
        String stockedUserName;
        String notes = "";
        /** scan or list: how it was counted. */
        String stocktakeMethod;
        String createdAt;
        String updatedAt;
        /** The stock's enabled variant setting at start (null without one) and its variants as they stood then. */
        JsonObject variantSetting;
        final List<VariantItem> variants = new ArrayList<>();
    }

    /** One variant (lot) of a counted stock: its values and quantity at start, and what was counted. */
    static final class VariantItem {
        int id;
        long inventoryVariantId;
        String commonId;
        String dataKey;
        String code;
        JsonObject items;
        BigDecimal quantity;
        BigDecimal stockedQuantity;
        String stockedAt;
        Integer stockedUserId;
        String stockedUserName;
        String createdAt;
        String updatedAt;
    }

    static final class Stocktaking {
        int id;
        int companyId;
        String title;
        String status = BEFORE;
        String creationStatus = "not_started";
        String updateType;
        int createUserId;
        String createUserName;
        Integer startUserId;
        String startUserName;
        String startedAt;
        Integer finishUserId;
        String finishUserName;
        String finishedAt;
        String createdAt;
        String updatedAt;
        String startedCreateAt;
        String finishedCreateAt;
        final List<Item> items = new ArrayList<>();
    }

    private final Store store;
    private final SyncRoutes sync;
    /** Every stocktake by id, in id order. */
    final Map<Integer, Stocktaking> stocktakings = new LinkedHashMap<>();

    StocktakeRoutes(Store store, SyncRoutes sync) {
        this.store = store;
        this.sync = sync;
    }

    static StocktakeRoutes register(StubServer s, Store store, SyncRoutes sync) {
        StocktakeRoutes r = new StocktakeRoutes(store, sync);
        s.route("GET", "/api/stocktakings.json", r::list);
        s.route("POST", "/api/stocktakings.json", r::create);
        s.route("GET", "/api/stocktakings/{id}.json", ex -> r.withStocktake(ex, st -> Exchange.ok(wrapped(st))));
        s.route("POST", "/api/stocktakings/{id}/start.json", ex -> r.withStocktake(ex, st -> r.start(ex, st)));
        s.route("POST", "/api/stocktakings/{id}/cancel.json", ex -> r.withStocktake(ex, st -> r.cancel(ex, st)));
        s.route("POST", "/api/stocktakings/{id}/stocked/async.json", ex -> r.withStocktake(ex, st -> r.finish(ex, st)));
        // The counting of a stocktake's items
        s.route("POST", "/api/stocktakings/{id}/inventories/search.json", ex -> r.withStocktake(ex, st -> r.search(ex, st)));
        s.route("POST", "/api/stocktakings/{id}/inventories/total.json", ex -> r.withStocktake(ex, st -> r.total(ex, st)));
        s.route("GET", "/api/stocktakings/{id}/inventories/{inventory_id}.json", ex -> r.withStocktake(ex, st -> r.withItem(ex, st, i -> Exchange.ok(itemWrapped(st, i)))));
        s.route("POST", "/api/stocktakings/{id}/inventories/{inventory_id}/stocked.json", ex -> r.withStocktake(ex, st -> r.withItem(ex, st, i -> r.stocked(ex, st, i))));
        s.route("POST", "/api/stocktakings/{id}/inventories/{inventory_id}/bulk_stocked.json", ex -> r.withStocktake(ex, st -> r.withItem(ex, st, i -> r.bulkStocked(ex, st, i))));
        // The counting of an item's variants
        s.route("POST", "/api/stocktakings/{id}/inventories/{inventory_id}/inventory_variants/search.json", ex -> r.withStocktake(ex, st -> r.withItem(ex, st, i -> r.searchVariants(ex, st, i))));
        s.route("POST", "/api/stocktakings/{id}/inventories/{inventory_id}/inventory_variants/{variant_id}/stocked.json", ex -> r.withStocktake(ex, st -> r.withItem(ex, st, i -> r.variantStocked(ex, st, i))));
        s.route("POST", "/api/stocktakings/{id}/inventories/{inventory_id}/variants.json", ex -> r.withStocktake(ex, st -> r.withItem(ex, st, i -> r.addVariant(ex, st, i))));
        return r;
    }

    interface StocktakeHandler {
        MockResponse handle(Stocktaking st) throws Exception;
    }

    /** The plan check, then the stocktake of the path's id in the user's company (404 otherwise). */
    MockResponse withStocktake(Exchange ex, StocktakeHandler h) throws Exception {
        MockResponse denied = planCheck(ex);
        if (denied != null) return denied;
        Stocktaking st = find(ex, ex.params.get("id"));
        if (st == null) return Exchange.message(404, "Not Found");
        return h.handle(st);
    }

    MockResponse planCheck(Exchange ex) {
        if (!store.functionAllowed(store.companyOf(ex.user), "stocktake")) {
            return Exchange.message(403, ex.text("Your plan does not include stocktake.",
                    "ご利用のプランでは棚卸機能を利用できません。"));
        }
        return null;
    }

    Stocktaking find(Exchange ex, String id) {
        try {
            Stocktaking st = stocktakings.get(Integer.parseInt(id));
            return st != null && st.companyId == ex.user.companyId ? st : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- JSON ----

    static BigDecimal count(Stocktaking st, boolean checked) {
        int n = 0;
        for (Item i : st.items) if (!checked || i.stockedQuantity != null) n++;
        return BigDecimal.valueOf(n);
    }

    static BigDecimal differences(Stocktaking st) {
        int n = 0;
        for (Item i : st.items) {
            if (i.stockedQuantity != null && i.stockedQuantity.compareTo(i.quantity) != 0) n++;
        }
        return BigDecimal.valueOf(n);
    }

    static JsonObject json(Stocktaking st) {
        JsonObject o = new JsonObject();
        o.addProperty("id", st.id);
        o.addProperty("company_id", st.companyId);
        o.addProperty("title", st.title);
        o.addProperty("status", st.status);
        o.addProperty("creation_status", st.creationStatus);
        o.add("bulk_update_status", JsonNull.INSTANCE);
        o.addProperty("del_flg", false);
        o.addProperty("items_count", count(st, false));
        o.addProperty("difference_items_count", differences(st));
        o.addProperty("checked_items_count", count(st, true));
        o.addProperty("update_type", st.updateType);
        o.addProperty("create_user_id", st.createUserId);
        o.addProperty("create_user_name", st.createUserName);
        o.addProperty("started_create_stocktaking_items_at", st.startedCreateAt);
        o.addProperty("finished_create_stocktaking_items_at", st.finishedCreateAt);
        o.addProperty("start_user_id", st.startUserId);
        o.addProperty("start_user_name", st.startUserName);
        o.addProperty("started_at", st.startedAt);
        o.addProperty("finish_user_id", st.finishUserId);
        o.addProperty("finish_user_name", st.finishUserName);
        o.addProperty("finished_at", st.finishedAt);
        o.addProperty("location_id", 0);
        o.addProperty("created_at", st.createdAt);
        o.addProperty("updated_at", st.updatedAt);
        o.addProperty("can_export", !BEFORE.equals(st.status));
        o.add("stocktaking_items", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject wrapped(Stocktaking st) {
        JsonObject o = new JsonObject();
        o.add("stocktaking", json(st));
        return o;
    }

    // ---- list, create, status changes ----

    List<Stocktaking> ofCompany(int companyId) {
        List<Stocktaking> list = new ArrayList<>();
        for (Stocktaking st : stocktakings.values()) if (st.companyId == companyId) list.add(st);
        java.util.Collections.reverse(list);
        return list;
    }

    int liveInventories(Store.Company c) {
        int n = 0;
        for (JsonObject o : sync.data(c).inventories.values()) if (!SyncRoutes.deleted(o)) n++;
        return n;
    }

    /** One page (page from 1) of the company's stocktakes, newest first, with the totals. */
    MockResponse list(Exchange ex) {
        MockResponse denied = planCheck(ex);
        if (denied != null) return denied;
        int page;
        try {
            page = ex.query("page") == null ? 1 : Integer.parseInt(ex.query("page"));
        } catch (NumberFormatException e) {
            return Exchange.message(400, "page must be a number");
        }
        List<Stocktaking> all = ofCompany(ex.user.companyId);
        boolean finishing = false;
        for (Stocktaking st : all) if (FINISHING.equals(st.status)) finishing = true;
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < all.size() && i < page * PAGE_SIZE; i++) {
            rows.add(json(all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("stocktakings", rows);
        o.addProperty("total", all.size());
        o.addProperty("can_create_stocktaking", !finishing);
        o.addProperty("can_export", true);
        o.addProperty("inventories_count", liveInventories(store.companyOf(ex.user)));
        return Exchange.ok(o);
    }

    Stocktaking newStocktaking(Store.Company c, Store.User by, String title, String updateType) {
        Stocktaking st = new Stocktaking();
        st.id = store.nextId();
        st.companyId = c.id;
        st.title = title;
        st.updateType = updateType == null || updateType.isEmpty() ? "unit" : updateType;
        st.createUserId = by.id;
        st.createUserName = by.name;
        st.createdAt = Store.now();
        st.updatedAt = st.createdAt;
        stocktakings.put(st.id, st);
        return st;
    }

    /** POST /api/stocktakings.json {company_id, title, update_type}: a new stocktake, not started. */
    MockResponse create(Exchange ex) {
        MockResponse denied = planCheck(ex);
        if (denied != null) return denied;
        JsonObject body = ex.json != null && ex.json.isJsonObject() ? ex.json.getAsJsonObject() : new JsonObject();
        String title = SyncRoutes.str(body, "title");
        String updateType = SyncRoutes.str(body, "update_type");
        if (title == null || title.trim().isEmpty()) {
            return Exchange.message(422, ex.text("Title can't be blank", "タイトルを入力してください"));
        }
        if (updateType != null && !updateType.equals("unit") && !updateType.equals("bulk")) {
            return Exchange.message(422, "update_type must be unit or bulk");
        }
        for (Stocktaking other : ofCompany(ex.user.companyId)) {
            if (FINISHING.equals(other.status)) {
                return Exchange.message(422, ex.text("A stocktake is being finished.", "確定処理中の棚卸があります。"));
            }
        }
        Stocktaking st = newStocktaking(store.companyOf(ex.user), ex.user, title.trim(), updateType);
        return Exchange.ok(json(st));
    }

    /** Takes the company's live stocks as the stocktake's items and sets it in progress. */
    void begin(Stocktaking st, Store.User by) {
        String now = Store.now();
        st.startedCreateAt = now;
        st.items.clear();
        for (JsonObject inv : sync.data(store.companies.get(st.companyId)).inventories.values()) {
            if (SyncRoutes.deleted(inv)) continue;
            Item i = new Item();
            i.id = store.nextId();
            i.inventoryId = inv.get("id").getAsInt();
            i.commonId = SyncRoutes.str(inv, "common_id");
            i.title = SyncRoutes.str(inv, "title");
            i.code = SyncRoutes.str(inv, "code");
            i.unit = SyncRoutes.str(inv, "unit");
            i.category = SyncRoutes.str(inv, "category");
            i.place = SyncRoutes.str(inv, "place");
            String q = SyncRoutes.str(inv, "quantity");
            i.quantity = q == null || q.isEmpty() ? BigDecimal.ZERO : new BigDecimal(q);
            i.createdAt = now;
            i.updatedAt = now;
            takeVariants(st, i, inv, now);
            st.items.add(i);
        }
        st.creationStatus = "finished";
        st.finishedCreateAt = now;
        st.status = PROGRESS;
        st.startUserId = by.id;
        st.startUserName = by.name;
        st.startedAt = now;
        st.updatedAt = now;
    }

    MockResponse start(Exchange ex, Stocktaking st) {
        if (!BEFORE.equals(st.status) && !"none".equals(st.status)) {
            return Exchange.message(422, ex.text("This stocktake can't be started (" + st.status + ").",
                    "この棚卸は開始できません。"));
        }
        begin(st, ex.user);
        return Exchange.ok(json(st));
    }

    MockResponse cancel(Exchange ex, Stocktaking st) {
        if (!BEFORE.equals(st.status) && !PROGRESS.equals(st.status) && !"none".equals(st.status)) {
            return Exchange.message(422, ex.text("This stocktake can't be cancelled (" + st.status + ").",
                    "この棚卸は中断できません。"));
        }
        st.status = CANCELLED;
        st.finishUserId = ex.user.id;
        st.finishUserName = ex.user.name;
        st.finishedAt = Store.now();
        st.updatedAt = st.finishedAt;
        return Exchange.ok(wrapped(st));
    }

    /**
     * Finishes a stocktake in progress: every counted quantity becomes its stock's quantity
     * (SyncRoutes' stocks), then the stocktake is stocked.
     */
    MockResponse finish(Exchange ex, Stocktaking st) {
        if (!PROGRESS.equals(st.status)) {
            return Exchange.message(422, ex.text("This stocktake is not in progress.", "実施中の棚卸ではありません。"));
        }
        st.status = FINISHING;
        SyncRoutes.Data d = sync.data(store.companies.get(st.companyId));
        for (Item i : st.items) {
            if (i.stockedQuantity == null) continue;
            JsonObject inv = d.inventories.get(i.inventoryId);
            if (inv == null || SyncRoutes.deleted(inv)) continue;
            inv.addProperty("quantity", i.stockedQuantity.toPlainString());
            inv.add("logical_quantity", inv.get("quantity"));
            inv.addProperty("checked_at", i.stockedAt);
            sync.touch(inv, ex.user);
        }
        st.status = STOCKED;
        st.finishUserId = ex.user.id;
        st.finishUserName = ex.user.name;
        st.finishedAt = Store.now();
        st.updatedAt = st.finishedAt;
        return Exchange.ok(wrapped(st));
    }

    // ---- items: search, total, show, count ----

    interface ItemHandler {
        MockResponse handle(Item i) throws Exception;
    }

    /** The item of the path's inventory_id (the stock's id) in the stocktake, 404 otherwise. */
    MockResponse withItem(Exchange ex, Stocktaking st, ItemHandler h) throws Exception {
        for (Item i : st.items) {
            if (String.valueOf(i.inventoryId).equals(ex.params.get("inventory_id"))) return h.handle(i);
        }
        return Exchange.message(404, ex.text("The item is not in this stocktake.", "この棚卸に含まれない在庫です。"));
    }

    static String status(Item i) {
        return i.stockedQuantity == null ? BEFORE : STOCKED;
    }

    static JsonObject itemJson(Stocktaking st, Item i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("stocktaking_id", st.id);
        o.addProperty("inventory_id", i.inventoryId);
        o.addProperty("place", i.place);
        o.addProperty("title", i.title);
        o.add("item_image", JsonNull.INSTANCE);
        // The name the app shows for the item (work list rows, action view, variant list): the stock's title.
        o.addProperty("custom_name", i.title);
        o.addProperty("stocktaking_status", status(i));
        o.addProperty("unit", i.unit);
        JsonArray categories = new JsonArray();
        if (i.category != null) categories.add(i.category);
        o.add("categories", categories);
        o.addProperty("quantity", i.stockedQuantity != null ? i.stockedQuantity : i.quantity);
        o.add("state", JsonNull.INSTANCE);
        o.addProperty("code", i.code);
        o.add("etc", JsonNull.INSTANCE);
        o.add("order_point_quantity", JsonNull.INSTANCE);
        o.add("group_tag", JsonNull.INSTANCE);
        o.add("optional_attributes_json", new JsonObject());
        o.addProperty("before_quantity", i.quantity);
        o.addProperty("after_quantity", i.stockedQuantity);
        o.addProperty("before_logical_quantity", i.quantity);
        o.addProperty("after_logical_quantity", i.stockedQuantity);
        o.addProperty("checked_at", i.stockedAt);
        o.addProperty("check_user_name", i.stockedUserName);
        o.addProperty("check_user_id", i.stockedUserId);
        o.addProperty("difference_quantity", i.stockedQuantity == null ? null : i.stockedQuantity.subtract(i.quantity));
        o.add("unit_price", JsonNull.INSTANCE);
        o.addProperty("inventory_amount", BigDecimal.ZERO);
        o.addProperty("notes", i.notes);
        o.addProperty("is_quantity_auto_conversion_by_unit", false);
        o.add("quantity_auto_conversion_by_unit_name", JsonNull.INSTANCE);
        o.add("quantity_auto_conversion_by_unit_factor", JsonNull.INSTANCE);
        o.addProperty("created_at", i.createdAt);
        o.addProperty("updated_at", i.updatedAt);
        o.add("variant_setting", i.variantSetting == null ? JsonNull.INSTANCE : i.variantSetting);
        JsonArray variants = new JsonArray();
        for (VariantItem v : i.variants) variants.add(variantJson(i, v));
        o.add("inventory_variants", variants);
        o.add("variant_summary", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject itemWrapped(Stocktaking st, Item i) {
        JsonObject o = new JsonObject();
        o.add("stocktaking_item", itemJson(st, i));
        return o;
    }

    static String field(Item i, String column) {
        switch (column) {
            case "title": return i.title;
            case "code": return i.code;
            case "place": return i.place;
            case "unit": return i.unit;
            case "category": case "categories": return i.category;
            case "stocktaking_status": case "status": return status(i);
            case "notes": return i.notes;
            case "check_user_name": return i.stockedUserName;
            default: return null;
        }
    }

    /**
     * The items matching the request: keyword (in title or code, without case), and each multipart
     * field conditions[column] (equal; stocktaking_status is before_stocktaking or stocked), sorted
     * by sort_target (title, code, quantity, checked_at; else id) in sort_order (asc unless desc).
     */
    List<Item> matching(Exchange ex, Stocktaking st) {
        String keyword = ex.query("keyword");
        List<Item> out = new ArrayList<>();
        for (Item i : st.items) {
            if (keyword != null && !keyword.isEmpty()) {
                String k = keyword.toLowerCase(java.util.Locale.ROOT);
                boolean hit = (i.title != null && i.title.toLowerCase(java.util.Locale.ROOT).contains(k))
                        || (i.code != null && i.code.toLowerCase(java.util.Locale.ROOT).contains(k));
                if (!hit) continue;
            }
            boolean ok = true;
            for (Map.Entry<String, String> f : ex.fields.entrySet()) {
                String key = f.getKey();
                if (!key.startsWith("conditions[") || !key.endsWith("]") || f.getValue() == null || f.getValue().isEmpty()) continue;
                String column = key.substring("conditions[".length(), key.length() - 1);
                if (!f.getValue().equals(field(i, column))) ok = false;
            }
            if (ok) out.add(i);
        }
        String target = ex.query("sort_target");
        java.util.Comparator<Item> order = java.util.Comparator.comparingInt(i -> i.id);
        if ("title".equals(target) || "code".equals(target)) {
            order = java.util.Comparator.comparing(i -> String.valueOf(field(i, target)));
        } else if ("quantity".equals(target)) {
            order = java.util.Comparator.comparing(i -> i.stockedQuantity != null ? i.stockedQuantity : i.quantity);
        } else if ("checked_at".equals(target)) {
            order = java.util.Comparator.comparing(i -> i.stockedAt == null ? "" : i.stockedAt);
        }
        if ("desc".equals(ex.query("sort_order"))) order = order.reversed();
        out.sort(order);
        return out;
    }

    MockResponse search(Exchange ex, Stocktaking st) {
        int page;
        try {
            page = ex.query("page") == null ? 1 : Integer.parseInt(ex.query("page"));
        } catch (NumberFormatException e) {
            return Exchange.message(400, "page must be a number");
        }
        List<Item> all = matching(ex, st);
        JsonArray rows = new JsonArray();
        for (int k = Math.max(0, (page - 1) * PAGE_SIZE); k < all.size() && k < page * PAGE_SIZE; k++) {
            rows.add(itemJson(st, all.get(k)));
        }
        JsonObject body = json(st);
        body.add("stocktaking_items", rows);
        JsonObject o = new JsonObject();
        o.add("stocktaking", body);
        o.addProperty("total", all.size());
        return Exchange.ok(o);
    }

    MockResponse total(Exchange ex, Stocktaking st) {
        JsonObject o = new JsonObject();
        o.addProperty("total", matching(ex, st).size());
        o.addProperty("items_count", st.items.size());
        o.addProperty("checked_items_count", count(st, true).intValue());
        return Exchange.ok(o);
    }

    MockResponse notInProgress(Exchange ex) {
        return Exchange.message(422, ex.text("This stocktake is not in progress.", "実施中の棚卸ではありません。"));
    }

    void count(Item i, BigDecimal quantity, String notes, String method, Store.User by) {
        i.stockedQuantity = quantity;
        if (notes != null) i.notes = notes;
        i.stocktakeMethod = method;
        i.stockedAt = Store.now();
        i.stockedUserId = by.id;
        i.stockedUserName = by.name;
        i.updatedAt = i.stockedAt;
    }

    /**
     * POST stocked.json {stocktaking_item: {stocktaking_status, after_quantity, notes,
     * stocktake_method}, from}: the counted quantity of the item (stocked or restocked).
     */
    MockResponse stocked(Exchange ex, Stocktaking st, Item i) {
        if (!PROGRESS.equals(st.status)) return notInProgress(ex);
        JsonObject p = countedPart(ex, "stocktaking_item");
        if (p == null) {
            return Exchange.message(422, ex.text("Enter the counted quantity.", "数量を入力してください。"));
        }
        String state = SyncRoutes.str(p, "stocktaking_status");
        if (state != null && !state.equals(STOCKED) && !state.equals("restocked")) {
            return Exchange.message(422, "stocktaking_status must be stocked or restocked");
        }
        MockResponse bad = badQuantity(ex, p);
        if (bad != null) return bad;
        BigDecimal quantity = p.get("after_quantity").getAsBigDecimal();
        count(i, quantity, SyncRoutes.str(p, "notes"), SyncRoutes.str(p, "stocktake_method"), ex.user);
        st.updatedAt = i.updatedAt;
        return Exchange.ok(itemWrapped(st, i));
    }

    /**
     * The 422 answer when the counted quantity (after_quantity, present in p) is not a number or is
     * negative; null when it is a count.
     */
    static MockResponse badQuantity(Exchange ex, JsonObject p) {
        BigDecimal quantity;
        try {
            quantity = p.get("after_quantity").getAsBigDecimal();
        } catch (NumberFormatException e) {
            return Exchange.message(422, ex.text("The quantity is not a number.", "数量は数値で入力してください。"));
        }
        if (quantity.signum() < 0) {
            return Exchange.message(422, ex.text("The quantity can't be negative.", "数量は0以上で入力してください。"));
        }
        return null;
    }

    /** POST bulk_stocked.json (no body): the item is counted as its quantity at start. */
    MockResponse bulkStocked(Exchange ex, Stocktaking st, Item i) {
        if (!PROGRESS.equals(st.status)) return notInProgress(ex);
        count(i, i.quantity, null, "list", ex.user);
        st.updatedAt = i.updatedAt;
        return Exchange.ok(itemWrapped(st, i));
    }

    static JsonElement orNull(String s) {
        return s == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s);
    }

    // ---- variants of an item: taken at start, searched, counted ----

    /**
     * The stock's enabled variant setting (SyncRoutes' inventory_master_variant_settings of its
     * master, with its items) and its live variants, as the item's variants at start.
     */
    void takeVariants(Stocktaking st, Item i, JsonObject inv, String now) {
        SyncRoutes.Data d = sync.data(store.companies.get(st.companyId));
        Map<Integer, JsonObject> settings = d.feeds.get("inventory_master_variant_settings");
        Map<Integer, JsonObject> settingItems = d.feeds.get("inventory_master_variant_setting_items");
        Map<Integer, JsonObject> variantRows = d.feeds.get("inventory_variants");
        if (settings != null && inv.get("inventory_master_id") != null) {
            for (JsonObject s : settings.values()) {
                if (SyncRoutes.deleted(s) || !inv.get("inventory_master_id").equals(s.get("inventory_master_id"))) continue;
                if (s.has("enabled") && !s.get("enabled").isJsonNull() && !s.get("enabled").getAsBoolean()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", store.nextId());
                o.addProperty("stocktaking_item_id", i.id);
                o.add("inventory_master_variant_setting_id", s.get("id"));
                o.add("inventory_master_id", s.get("inventory_master_id"));
                o.addProperty("company_id", st.companyId);
                o.add("common_id", s.get("common_id"));
                o.addProperty("enabled", true);
                JsonArray positions = new JsonArray();
                JsonObject items = new JsonObject();
                if (settingItems != null) {
                    for (JsonObject si : settingItems.values()) {
                        if (SyncRoutes.deleted(si) || !s.get("id").equals(si.get("inventory_master_variant_setting_id"))) continue;
                        positions.add(si.get("id").getAsString());
                        JsonObject item = new JsonObject();
                        item.addProperty("id", store.nextId());
                        item.addProperty("stocktaking_item_id", i.id);
                        item.add("stocktaking_item_variant_setting_item_id", si.get("id"));
                        item.add("inventory_master_variant_setting_id", s.get("id"));
                        item.addProperty("company_id", st.companyId);
                        item.add("common_id", si.get("common_id"));
                        item.add("label", si.get("label"));
                        item.add("item_type", si.get("item_type"));
                        item.add("enabled_deadline_alert", si.get("enabled_deadline_alert"));
                        item.add("deadline_alert_day", si.get("deadline_alert_day"));
                        item.addProperty("created_at", now);
                        item.addProperty("updated_at", now);
                        items.add(si.get("id").getAsString(), item);
                    }
                }
                o.add("position_item_ids", positions);
                o.add("items", items);
                o.addProperty("created_at", now);
                o.addProperty("updated_at", now);
                i.variantSetting = o;
                break;
            }
        }
        if (variantRows == null) return;
        for (JsonObject row : variantRows.values()) {
            if (SyncRoutes.deleted(row) || row.get("inventory_id").getAsInt() != i.inventoryId) continue;
            VariantItem v = new VariantItem();
            v.id = store.nextId();
            v.inventoryVariantId = row.get("id").getAsLong();
            v.commonId = SyncRoutes.str(row, "common_id");
            v.dataKey = SyncRoutes.str(row, "data_key");
            v.code = SyncRoutes.str(row, "code");
            v.items = row.has("items") && row.get("items").isJsonObject() ? row.getAsJsonObject("items").deepCopy() : new JsonObject();
            String q = SyncRoutes.str(row, "quantity");
            v.quantity = q == null || q.isEmpty() ? BigDecimal.ZERO : new BigDecimal(q);
            v.createdAt = now;
            v.updatedAt = now;
            i.variants.add(v);
        }
    }

    /** Whether one of the variant's values is empty (as VariantRoutes' summary counts a missing value). */
    static boolean hasMissingValue(VariantItem v) {
        return VariantRoutes.values(v.items).containsValue("");
    }

    static JsonObject variantJson(Item i, VariantItem v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("inventory_variant_id", v.inventoryVariantId);
        o.addProperty("inventory_id", i.inventoryId);
        o.addProperty("company_id", 0);
        o.addProperty("common_id", v.commonId == null ? "" : v.commonId);
        o.addProperty("stocktaking_status", v.stockedQuantity == null ? BEFORE : STOCKED);
        o.addProperty("data_key", v.dataKey == null ? "" : v.dataKey);
        o.add("items", v.items);
        o.addProperty("code", v.code == null ? "" : v.code);
        o.addProperty("before_quantity", v.quantity);
        o.addProperty("after_quantity", v.stockedQuantity);
        o.addProperty("before_logical_quantity", v.quantity);
        o.addProperty("after_logical_quantity", v.stockedQuantity);
        o.addProperty("checked_at", v.stockedAt);
        o.addProperty("check_user_name", v.stockedUserName);
        o.addProperty("check_user_id", v.stockedUserId == null ? null : String.valueOf(v.stockedUserId));
        o.addProperty("difference_quantity", v.stockedQuantity == null ? null : v.stockedQuantity.subtract(v.quantity));
        o.add("planned_purchase_items_quantity", JsonNull.INSTANCE);
        o.add("planned_deliveries_quantity", JsonNull.INSTANCE);
        o.addProperty("has_missing_value", hasMissingValue(v));
        o.add("deadline_alert_expired_date", JsonNull.INSTANCE);
        o.add("purchase_unit_price", JsonNull.INSTANCE);
        o.add("packing_slip_unit_price", JsonNull.INSTANCE);
        o.addProperty("created_at", v.createdAt);
        o.addProperty("updated_at", v.updatedAt);
        return o;
    }

    /**
     * POST inventory_variants/search.json: the item's variants matching the multipart fields
     * conditions[stocktaking_status] (before_stocktaking or stocked) and conditions[keyword] (in the
     * code or a value, without case) and conditions[N][missing_value] = 1 (the variant filter's
     * "Missing values": only variants with an empty value); other fields are ignored.
     */
    MockResponse searchVariants(Exchange ex, Stocktaking st, Item i) {
        String status = ex.fields.get("conditions[stocktaking_status]");
        String keyword = ex.fields.get("conditions[keyword]");
        boolean missingOnly = false;
        for (Map.Entry<String, String> f : ex.fields.entrySet()) {
            if (f.getKey().matches("conditions\\[\\d+\\]\\[missing_value\\]") && "1".equals(f.getValue())) missingOnly = true;
        }
        JsonArray rows = new JsonArray();
        for (VariantItem v : i.variants) {
            String s = v.stockedQuantity == null ? BEFORE : STOCKED;
            if (status != null && !status.isEmpty() && !status.equals(s)) continue;
            if (missingOnly && !hasMissingValue(v)) continue;
            if (keyword != null && !keyword.isEmpty()) {
                String k = keyword.toLowerCase(java.util.Locale.ROOT);
                String all = (v.code == null ? "" : v.code) + " " + v.items;
                if (!all.toLowerCase(java.util.Locale.ROOT).contains(k)) continue;
            }
            rows.add(variantJson(i, v));
        }
        JsonObject o = new JsonObject();
        o.add("inventory_variants", rows);
        o.addProperty("total", rows.size());
        return Exchange.ok(o);
    }

    /**
     * POST inventory_variants/{variant_id}/stocked.json {variant: {stocktaking_status, after_quantity,
     * stocktake_method}, from}: the counted quantity of one variant of the item (the path's id is the
     * stocktake variant's id or its stock variant's id). The item's count is the sum of its counted
     * variants (uncounted ones at their quantity at start) once any variant is counted.
     */
    MockResponse variantStocked(Exchange ex, Stocktaking st, Item i) {
        if (!PROGRESS.equals(st.status)) return notInProgress(ex);
        String vid = ex.params.get("variant_id");
        VariantItem v = null;
        for (VariantItem c : i.variants) {
            if (String.valueOf(c.id).equals(vid) || String.valueOf(c.inventoryVariantId).equals(vid)) v = c;
        }
        if (v == null) return Exchange.message(404, ex.text("The variant is not in this stocktake.", "この棚卸に含まれないバリエーションです。"));
        JsonObject p = countedPart(ex, "variant");
        if (p == null) {
            return Exchange.message(422, ex.text("Enter the counted quantity.", "数量を入力してください。"));
        }
        MockResponse bad = badQuantity(ex, p);
        if (bad != null) return bad;
        BigDecimal quantity = p.get("after_quantity").getAsBigDecimal();
        v.stockedQuantity = quantity;
        v.stockedAt = Store.now();
        v.stockedUserId = ex.user.id;
        v.stockedUserName = ex.user.name;
        v.updatedAt = v.stockedAt;
        count(i, variantSum(i), null, SyncRoutes.str(p, "stocktake_method"), ex.user);
        st.updatedAt = v.updatedAt;
        JsonObject o = new JsonObject();
        o.add("inventory_variant", variantJson(i, v));
        return Exchange.ok(o);
    }

    /**
     * POST variants.json {inventory_variant: {after_quantity, purchase_unit_price, packing_slip_unit_price,
     * code, items: {item id: {id, value}}}}: a variant found while counting: a new variant of the stock
     * (none of it stood at start) and of the item, counted at after_quantity; the item's count is the sum
     * of its variants as variantStocked sums them.
     */
    MockResponse addVariant(Exchange ex, Stocktaking st, Item i) {
        if (!PROGRESS.equals(st.status)) return notInProgress(ex);
        JsonObject p = countedPart(ex, "inventory_variant");
        if (p == null) {
            return Exchange.message(422, ex.text("Enter the counted quantity.", "数量を入力してください。"));
        }
        MockResponse bad = badQuantity(ex, p);
        if (bad != null) return bad;
        Map<Long, String> values = p.has("items") && p.get("items").isJsonObject()
                ? VariantRoutes.values(p.getAsJsonObject("items")) : new LinkedHashMap<>();
        Store.Company c = store.companies.get(st.companyId);
        JsonObject inv = SyncRoutes.findBy(sync.data(c).inventories, "id", String.valueOf(i.inventoryId));
        if (inv == null) return Exchange.message(404, ex.text("The stock no longer exists.", "在庫が存在しません。"));
        JsonObject row = sync.newVariant(c, inv, SyncRoutes.str(p, "code"), "0", values, ex.user);
        String now = Store.now();
        VariantItem v = new VariantItem();
        v.id = store.nextId();
        v.inventoryVariantId = row.get("id").getAsLong();
        v.commonId = SyncRoutes.str(row, "common_id");
        v.dataKey = SyncRoutes.str(row, "data_key");
        v.code = SyncRoutes.str(row, "code");
        v.items = row.getAsJsonObject("items").deepCopy();
        v.quantity = BigDecimal.ZERO;
        v.stockedQuantity = p.get("after_quantity").getAsBigDecimal();
        v.stockedAt = now;
        v.stockedUserId = ex.user.id;
        v.stockedUserName = ex.user.name;
        v.createdAt = now;
        v.updatedAt = now;
        i.variants.add(v);
        count(i, variantSum(i), null, "list", ex.user);
        st.updatedAt = now;
        JsonObject o = new JsonObject();
        o.add("inventory_variant", variantJson(i, v));
        return Exchange.ok(o);
    }

    /** The request's counted part (the body's object under key) when it holds after_quantity, else null. */
    static JsonObject countedPart(Exchange ex, String key) {
        JsonObject body = ex.json != null && ex.json.isJsonObject() ? ex.json.getAsJsonObject() : null;
        JsonObject p = body == null || !body.has(key) || !body.get(key).isJsonObject() ? null : body.getAsJsonObject(key);
        return p == null || !p.has("after_quantity") || p.get("after_quantity").isJsonNull() ? null : p;
    }

    /** The item's count from its variants: each counted variant's count, an uncounted one's quantity at start. */
    static BigDecimal variantSum(Item i) {
        BigDecimal sum = BigDecimal.ZERO;
        for (VariantItem v : i.variants) sum = sum.add(v.stockedQuantity != null ? v.stockedQuantity : v.quantity);
        return sum;
    }

    /** The counted quantity of the variant (its stock variant's id) in the stocktake, or null. */
    BigDecimal variantCount(int stocktakeId, long inventoryVariantId) {
        Stocktaking st = stocktakings.get(stocktakeId);
        if (st == null) return null;
        for (Item i : st.items) {
            for (VariantItem v : i.variants) if (v.inventoryVariantId == inventoryVariantId) return v.stockedQuantity;
        }
        return null;
    }
}
