/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file serves the endpoints of storage and
 * sync (api/InventoryManagerApi.kt) over its own in-memory data, one set per company: stocks
 * (/api/inventories: since/{id} paging, POST, PUT, DELETE), the five /api/synchronize/* feeds
 * paged by since_id (inventory masters are the stocks' masters), categories, units, inventory
 * attributes, places, inventories sets and their items, and user hidden attributes. It starts
 * empty; only the app's requests and the seeding methods of StubServer put data in. Not the real
 * service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class SyncRoutes {

    /** The five /api/synchronize feeds, by the key their answer carries the rows under. */
    static final String[] FEEDS = {
            "inventory_masters", "inventory_variants", "inventory_master_variant_settings",
            "inventory_master_variant_setting_items", "inventory_variant_summaries" };

    /** One company's data. Rows are JSON objects as the server sends them, keyed by id in id order. */
    static final class Data {
        final Map<Integer, JsonObject> inventories = new LinkedHashMap<>();
        final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
        final Map<Integer, JsonObject> units = new LinkedHashMap<>();
        final Map<Integer, JsonObject> attributes = new LinkedHashMap<>();
        final Map<Integer, JsonObject> places = new LinkedHashMap<>();
        final Map<Integer, JsonObject> sets = new LinkedHashMap<>();
        final Map<Integer, JsonObject> setItems = new LinkedHashMap<>();
        final Map<Integer, JsonObject> hiddenAttributes = new LinkedHashMap<>();
        /** Rows of the synchronize feeds other than inventory_masters (derived from the stocks). */
        final Map<String, Map<Integer, JsonObject>> feeds = new LinkedHashMap<>();
        /** Stock histories (POST /api/inventory_histories), by id. */
        final Map<Integer, JsonObject> histories = new LinkedHashMap<>();
        /** Attachments of stocks (POST /api/inventory_attachments), by id. */
        final Map<Integer, JsonObject> attachments = new LinkedHashMap<>();
        /** Photos of stocks uploaded with item_image, and attachment files, by their path. */
        final Map<String, byte[]> photos = new LinkedHashMap<>();

        Data() {
            for (String f : FEEDS) feeds.put(f, new LinkedHashMap<>());
        }
    }

    private final Store store;
    private final Map<Integer, Data> byCompany = new LinkedHashMap<>();
    /** Rows per page of the since_id paged answers. */
    int pageSize = 100;
    /** How many of the next stock downloads answer 503 (a test's own call sets it). */
    int unavailableLeft;

    SyncRoutes(Store store) {
        this.store = store;
    }

    Data data(Store.Company c) {
        return byCompany.computeIfAbsent(c.id, k -> new Data());
    }

    Data data(Store.User u) {
        return data(store.companyOf(u));
    }

    static SyncRoutes register(StubServer s, Store store) {
        SyncRoutes r = new SyncRoutes(store);
        // Stocks
        s.route("GET", "/api/inventories/since/{since_id}.json", r::inventoriesSince);
        s.route("POST", "/api/inventories.json", ex -> r.saveInventory(ex, null));
        s.route("PUT", "/api/inventories/{common_id}.json", ex -> r.saveInventory(ex, ex.params.get("common_id")));
        s.route("DELETE", "/api/inventories/{common_id}.json", r::deleteInventory);
        s.route("GET", "/uploads/inventories/{id}/{name}", r::photo);
        s.route("POST", "/api/inventory_histories.json", r::createHistory);
        s.route("GET", "/api/inventories/{common_id}/histories.json", r::listHistories);
        s.route("PATCH", "/api/inventory_histories/{id}.json", r::updateHistory);
        s.route("DELETE", "/api/inventory_histories/{id}.json", r::deleteHistory);
        s.route("GET", "/api/inventory_attachments/{common_id}.json", r::listAttachments);
        s.route("POST", "/api/inventory_attachments/{common_id}.json", r::createAttachment);
        s.route("DELETE", "/api/inventory_attachments/{common_id}/{id}.json", r::deleteAttachment);
        // An attachment's file opens without the session: the app loads it with Coil and a plain OkHttp
        // call and hands its url to a viewer app, none of which sends the session cookie.
        s.route("GET", "/uploads/attachments/{id}/{name}", false, r::attachmentFile);
        // The synchronize feeds
        for (String feed : FEEDS) {
            s.route("GET", "/api/synchronize/" + feed + ".json", ex -> r.feed(ex, feed));
        }
        // Master data
        s.route("GET", "/categories.json", ex -> Exchange.ok(list(r.data(ex.user).categories)));
        s.route("POST", "/categories/external_post.json", ex -> r.saveNamed(ex, r.data(ex.user).categories, "category", null));
        s.route("PUT", "/categories/{id}.json", ex -> r.saveNamed(ex, r.data(ex.user).categories, "category", ex.params.get("id")));
        s.route("GET", "/units.json", ex -> Exchange.ok(list(r.data(ex.user).units)));
        s.route("POST", "/units/external_post.json", ex -> r.saveNamed(ex, r.data(ex.user).units, "unit", null));
        s.route("PUT", "/units/{id}.json", ex -> r.saveNamed(ex, r.data(ex.user).units, "unit", ex.params.get("id")));
        s.route("GET", "/inventory_attributes.json", ex -> Exchange.ok(list(r.data(ex.user).attributes)));
        s.route("POST", "/inventory_attributes/external_post.json", ex -> r.saveAttribute(ex, null));
        s.route("PUT", "/inventory_attributes/{id}.json", ex -> r.saveAttribute(ex, ex.params.get("id")));
        s.route("DELETE", "/inventory_attributes/{id}.json", r::deleteAttribute);
        s.route("GET", "/places.json", ex -> Exchange.ok(list(r.data(ex.user).places)));
        s.route("POST", "/places.json", r::createPlace);
        s.route("DELETE", "/places/{id}.json", r::deletePlace);
        s.route("GET", "/api/inventories_sets.json", ex -> Exchange.ok(wrap("inventories_sets", r.data(ex.user).sets)));
        s.route("GET", "/api/inventories_set_items.json", ex -> Exchange.ok(wrap("inventories_set_items", r.data(ex.user).setItems)));
        s.route("GET", "/api/user_hidden_attributes.json", ex -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : r.data(ex.user).hiddenAttributes.values()) {
                if (o.get("user_id").getAsInt() == ex.user.id) a.add(o);
            }
            return Exchange.ok(a);
        });
        return r;
    }

    // ---- helpers ----

    static JsonArray list(Map<Integer, JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows.values()) a.add(o);
        return a;
    }

    static JsonObject wrap(String key, Map<Integer, JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add(key, list(rows));
        return o;
    }

    static OffsetDateTime time(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Whether the row changed at or after [since] (null: every row). */
    static boolean changedSince(JsonObject row, OffsetDateTime since) {
        if (since == null) return true;
        OffsetDateTime at = time(str(row, "updated_at"));
        return at == null || !at.isBefore(since);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean deleted(JsonObject o) {
        JsonElement e = o.get("del_flg");
        if (e == null || e.isJsonNull()) return false;
        String v = e.getAsString();
        return "1".equals(v) || "true".equals(v);
    }

    /** The multipart/form fields of the model name[key] (and name[key][]), by key. */
    static Map<String, String> modelFields(Exchange ex, String model) {
        Map<String, String> out = new LinkedHashMap<>();
        String prefix = model + "[";
        for (Map.Entry<String, String> f : ex.fields.entrySet()) {
            String k = f.getKey();
            if (!k.startsWith(prefix)) continue;
            String key = k.substring(prefix.length());
            if (key.endsWith("][]")) key = key.substring(0, key.length() - 3);
            else if (key.endsWith("]")) key = key.substring(0, key.length() - 1);
            out.put(key, f.getValue());
        }
        return out;
    }

    static JsonObject findBy(Map<Integer, JsonObject> rows, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : rows.values()) if (value.equals(str(o, key))) return o;
        return null;
    }

    // ---- stocks ----

    /** A new stock row of the company, made by user (null: the company's first user). */
    JsonObject newInventory(Store.Company c, Store.User by, String commonId) {
        Data d = data(c);
        int id = store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("inventory_master_id", store.nextId());
        o.addProperty("common_id", commonId == null || commonId.isEmpty() ? UUID.randomUUID().toString() : commonId);
        o.addProperty("company_id", c.id);
        o.addProperty("del_flg", 0);
        String now = Store.now();
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        o.addProperty("update_date", now);
        if (by != null) {
            o.addProperty("create_user_id", String.valueOf(by.id));
            o.addProperty("create_user_name", by.name);
            o.addProperty("update_user_id", String.valueOf(by.id));
            o.addProperty("update_user_name", by.name);
        }
        o.add("item_image", JsonNull.INSTANCE);
        d.inventories.put(id, o);
        return o;
    }

    /**
     * The stock fields the app sends and reads back (Stock.getPropertyForServerWithoutImage), and
     * the unit auto conversion the app only reads (Stock.setPropertyWithServerData; a seed sets it).
     */
    static final String[] STOCK_FIELDS = {
            "title", "category", "quantity", "order_point_quantity", "order_point_warning_disabled",
            "optimal_inventory_level", "place", "state", "unit", "code", "etc", "user_group",
            "checked_at", "receive_zaicon", "optional_attributes", "del_flg",
            "is_quantity_auto_conversion_by_unit", "quantity_auto_conversion_by_unit_name",
            "quantity_auto_conversion_by_unit_factor" };

    static void applyStockFields(JsonObject o, Map<String, String> f) {
        for (String key : STOCK_FIELDS) {
            if (!f.containsKey(key)) continue;
            String v = f.get(key);
            if (key.equals("del_flg")) {
                o.addProperty("del_flg", "1".equals(v) || "true".equals(v) ? 1 : 0);
            } else {
                o.addProperty(key, v == null || v.isEmpty() ? null : v);
            }
        }
        // No purchases or deliveries are planned here, so the logical quantity is the quantity.
        o.add("logical_quantity", o.get("quantity") == null ? JsonNull.INSTANCE : o.get("quantity"));
    }

    JsonObject touch(JsonObject o, Store.User by) {
        String now = Store.now();
        o.addProperty("updated_at", now);
        o.addProperty("update_date", now);
        if (by != null) {
            o.addProperty("update_user_id", String.valueOf(by.id));
            o.addProperty("update_user_name", by.name);
        }
        return o;
    }

    MockResponse inventoriesSince(Exchange ex) {
        int since;
        try {
            since = Integer.parseInt(ex.params.get("since_id"));
        } catch (NumberFormatException e) {
            return Exchange.message(400, "since_id must be a number");
        }
        if (unavailableLeft > 0) {
            unavailableLeft--;
            // As a proxy in front of a server that is down answers: a page, no JSON message.
            return new MockResponse().setResponseCode(503).setHeader("Content-Type", "text/html")
                    .setBody("<html><body>503 Service Unavailable</body></html>");
        }
        OffsetDateTime after = time(ex.query("last_sync_time"));
        boolean notDeleted = "true".equals(ex.query("not_deleted"));
        JsonArray page = new JsonArray();
        for (Map.Entry<Integer, JsonObject> e : data(ex.user).inventories.entrySet()) {
            if (e.getKey() <= since) continue;
            JsonObject o = e.getValue();
            if (notDeleted && deleted(o)) continue;
            if (!changedSince(o, after)) continue;
            page.add(o);
            if (page.size() >= pageSize) break;
        }
        return Exchange.ok(page);
    }

    MockResponse saveInventory(Exchange ex, String commonId) {
        Data d = data(ex.user);
        Map<String, String> f = modelFields(ex, "inventory");
        JsonObject o = findBy(d.inventories, "common_id", commonId != null ? commonId : f.get("common_id"));
        if (o == null) {
            if (commonId != null) return Exchange.message(404, "Not Found");
            o = newInventory(store.companyOf(ex.user), ex.user, f.get("common_id"));
        }
        applyStockFields(o, f);
        // A stock with lots keeps their sum as its quantity (VariantRoutes.restock): the server sums the lots.
        java.math.BigDecimal lots = null;
        for (JsonObject v : d.feeds.get("inventory_variants").values()) {
            if (str(o, "id").equals(str(v, "inventory_id")) && !deleted(v)) lots = (lots == null ? java.math.BigDecimal.ZERO : lots).add(VariantRoutes.quantity(v));
        }
        if (lots != null) {
            o.addProperty("quantity", lots.stripTrailingZeros().toPlainString());
            o.add("logical_quantity", o.get("quantity"));
        }
        // A stock sent without user groups belongs to the groups of the user who sent it.
        if (str(o, "user_group") == null && ex.user != null) o.addProperty("user_group", String.join(",", ex.user.groups));
        byte[] photo = ex.files.get("inventory[item_image]");
        if (photo != null) {
            String path = "/uploads/inventories/" + o.get("id").getAsInt() + "/" + Store.token(6) + ".jpg";
            d.photos.put(path, photo);
            JsonObject image = new JsonObject();
            // Absolute, as the app downloads a stock photo only from an http(s) address (Stock.downloadNotDownloadedPhotos),
            // on the host the app asked (its session cookie is kept for that host).
            image.addProperty("url", "http://" + ex.request.getHeader("Host") + path);
            o.add("item_image", image);
        } else if ("".equals(f.get("item_image")) && o.get("item_image").isJsonObject()) {
            // An empty item_image (a stock without a photo on the device) drops the stock's photo.
            d.photos.remove(okhttp3.HttpUrl.get(o.getAsJsonObject("item_image").get("url").getAsString()).encodedPath());
            o.add("item_image", JsonNull.INSTANCE);
        }
        return Exchange.ok(touch(o, ex.user));
    }

    MockResponse deleteInventory(Exchange ex) {
        JsonObject o = findBy(data(ex.user).inventories, "common_id", ex.params.get("common_id"));
        if (o == null || deleted(o)) return Exchange.message(404, "Not Found");
        o.addProperty("del_flg", 1);
        return Exchange.ok(touch(o, ex.user));
    }

    MockResponse photo(Exchange ex) {
        byte[] bytes = data(ex.user).photos.get(ex.path);
        if (bytes == null) return Exchange.message(404, "Not Found");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg")
                .setBody(new okio.Buffer().write(bytes));
    }

    /**
     * A stock history that a sync uploads after the stock (StockHistoryQueue): the stock's fields
     * under inventory_history[...], the memo, and the operation (type, subtype, transaction_type,
     * relative quantities). quantity_diff is after minus before for a relative operation, else the
     * change from the stock's previous history (none: from zero). The answer carries the stock's
     * latest quantity on the server.
     */
    MockResponse createHistory(Exchange ex) {
        Data d = data(ex.user);
        Map<String, String> f = modelFields(ex, "inventory_history");
        JsonObject inv = findBy(d.inventories, "common_id", f.get("common_id"));
        if (inv == null) return Exchange.message(404, ex.text("Inventory not found", "在庫が見つかりません"));
        java.math.BigDecimal quantity = decimal(f.get("quantity"));
        java.math.BigDecimal diff;
        String before = ex.field("operation[params][local][inventory][quantity_before]");
        String after = ex.field("operation[params][local][inventory][quantity_after]");
        if ("relative".equals(ex.field("operation[transaction_type]")) && before != null && after != null) {
            diff = decimal(after).subtract(decimal(before));
        } else {
            java.math.BigDecimal previous = java.math.BigDecimal.ZERO;
            for (JsonObject h : d.histories.values()) {
                if (str(inv, "common_id").equals(str(h, "inventory_common_id"))) previous = decimal(str(h, "quantity"));
            }
            diff = quantity.subtract(previous);
        }
        int id = store.nextId();
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(id));
        h.addProperty("company_id", String.valueOf(store.companyOf(ex.user).id));
        h.addProperty("inventory_common_id", str(inv, "common_id"));
        h.addProperty("quantity", quantity.toPlainString());
        h.addProperty("quantity_diff", diff.toPlainString());
        h.addProperty("memo", f.get("memo") == null ? "" : f.get("memo"));
        h.addProperty("update_user_name", ex.user.name);
        h.addProperty("updated_datetime_by_user", f.get("updated_datetime_by_user") == null ? Store.now() : f.get("updated_datetime_by_user"));
        h.addProperty("updated_at", Store.now());
        h.addProperty("operation_type", ex.field("operation[type]"));
        h.addProperty("operation_subtype", ex.field("operation[subtype]"));
        h.addProperty("operation_note", "");
        h.addProperty("can_delete", true);
        h.addProperty("is_cancel", false);
        d.histories.put(id, h);
        JsonObject answer = h.deepCopy();
        String latest = str(inv, "quantity");
        answer.addProperty("latest_inventory_quantity", latest == null ? "" : latest);
        answer.add("latest_inventory_updated_at", inv.get("updated_at"));
        answer.add("latest_inventory_updated_at_micro", inv.get("updated_at"));
        return Exchange.ok(answer);
    }

    /** The histories of a stock, newest first, as the history list reads them (GalviDor). */
    MockResponse listHistories(Exchange ex) {
        Data d = data(ex.user);
        if (findBy(d.inventories, "common_id", ex.params.get("common_id")) == null) {
            return Exchange.message(404, ex.text("Inventory not found", "在庫が見つかりません"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : d.histories.values()) {
            if (ex.params.get("common_id").equals(str(h, "inventory_common_id"))) list.add(0, h);
        }
        JsonArray a = new JsonArray();
        for (JsonObject h : list) a.add(h);
        return Exchange.ok(a);
    }

    /** Edits a history's memo (the only field the history edit screen sends). */
    MockResponse updateHistory(Exchange ex) {
        JsonObject h = findBy(data(ex.user).histories, "id", ex.params.get("id"));
        if (h == null) return Exchange.message(404, ex.text("Not Found", "履歴が見つかりません"));
        String memo = modelFields(ex, "inventory_history").get("memo");
        if (memo != null) h.addProperty("memo", memo);
        h.addProperty("updated_at", Store.now());
        return Exchange.ok(h);
    }

    MockResponse deleteHistory(Exchange ex) {
        JsonObject h = findBy(data(ex.user).histories, "id", ex.params.get("id"));
        if (h == null) return Exchange.message(404, ex.text("Not Found", "履歴が見つかりません"));
        if (!h.get("can_delete").getAsBoolean()) {
            return Exchange.message(422, ex.text("This history can't be deleted", "この履歴は削除できません"));
        }
        data(ex.user).histories.remove(Integer.parseInt(str(h, "id")));
        // Cancelling takes the history's change back off its stock's quantity.
        JsonObject inv = findBy(data(ex.user).inventories, "common_id", str(h, "inventory_common_id"));
        if (inv != null) {
            String back = decimal(str(inv, "quantity")).subtract(decimal(str(h, "quantity_diff"))).toPlainString();
            inv.addProperty("quantity", back);
            inv.addProperty("logical_quantity", back);
            touch(inv, ex.user);
        }
        return Exchange.ok(h);
    }

    // ---- attachments ----

    MockResponse listAttachments(Exchange ex) {
        JsonArray a = new JsonArray();
        for (JsonObject o : data(ex.user).attachments.values()) {
            if (ex.params.get("common_id").equals(str(o, "common_id"))) a.add(o);
        }
        return Exchange.ok(a);
    }

    MockResponse createAttachment(Exchange ex) {
        Data d = data(ex.user);
        String commonId = ex.params.get("common_id");
        if (findBy(d.inventories, "common_id", commonId) == null) {
            return Exchange.message(404, ex.text("Inventory not found", "在庫が見つかりません"));
        }
        byte[] file = ex.files.get("inventory_attachment[item_file]");
        if (file == null) return Exchange.message(422, ex.text("File can't be blank", "ファイルを選択してください"));
        String name = ex.fileNames.get("inventory_attachment[item_file]");
        if (name == null || name.isEmpty()) name = "file";
        int id = store.nextId();
        String path = "/uploads/attachments/" + id + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        d.photos.put(path, file);
        JsonObject o = new JsonObject();
        o.addProperty("common_id", commonId);
        o.addProperty("id", String.valueOf(id));
        // The app opens attachments (PDF) with a plain OkHttp call, so the address is absolute, on the host the app asked.
        o.addProperty("url", "http://" + ex.request.getHeader("Host") + path);
        o.addProperty("original_filename", name);
        o.addProperty("created_at", Store.now());
        d.attachments.put(id, o);
        return Exchange.ok(o);
    }

    MockResponse attachmentFile(Exchange ex) {
        for (Data d : byCompany.values()) {
            if (d.photos.containsKey(ex.path)) return new MockResponse().setResponseCode(200).setBody(new okio.Buffer().write(d.photos.get(ex.path)));
        }
        return Exchange.message(404, "Not Found");
    }

    MockResponse deleteAttachment(Exchange ex) {
        Data d = data(ex.user);
        JsonObject o = findBy(d.attachments, "id", ex.params.get("id"));
        if (o == null || !ex.params.get("common_id").equals(str(o, "common_id"))) {
            return Exchange.message(404, "Not Found");
        }
        d.attachments.remove(Integer.parseInt(str(o, "id")));
        return Exchange.ok(o);
    }

    static java.math.BigDecimal decimal(String text) {
        try {
            return text == null || text.isEmpty() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(text);
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    /** The inventory master of a stock, as the inventory_masters feed carries it. */
    static JsonObject master(JsonObject inv) {
        JsonObject m = new JsonObject();
        m.add("id", inv.get("inventory_master_id"));
        m.add("common_id", inv.get("common_id"));
        m.add("company_id", inv.get("company_id"));
        for (String k : new String[] { "title", "code", "etc", "unit", "category", "user_group",
                "item_image", "created_at", "updated_at", "update_date" }) {
            m.add(k, inv.has(k) ? inv.get(k) : JsonNull.INSTANCE);
        }
        m.addProperty("del_flg", deleted(inv));
        m.addProperty("create_user_id", parseLong(str(inv, "create_user_id")));
        m.addProperty("update_user_id", parseLong(str(inv, "update_user_id")));
        m.addProperty("create_user_name", str(inv, "create_user_name") == null ? "" : str(inv, "create_user_name"));
        m.addProperty("update_user_name", str(inv, "update_user_name") == null ? "" : str(inv, "update_user_name"));
        String updated = str(inv, "updated_at");
        m.addProperty("updated_on", updated == null ? null : updated.substring(0, 10));
        return m;
    }

    static long parseLong(String s) {
        try {
            return s == null ? 0L : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // ---- the synchronize feeds ----

    /**
     * One page of a feed: the rows with id above since_id (changed at or after last_sync_time when
     * given), in id order; since_id is the last id of the page while more rows follow, else null;
     * sync_time is the server's time of the answer.
     */
    MockResponse feed(Exchange ex, String feed) {
        int since;
        try {
            since = ex.query("since_id") == null ? 0 : Integer.parseInt(ex.query("since_id"));
        } catch (NumberFormatException e) {
            return Exchange.message(400, "since_id must be a number");
        }
        OffsetDateTime after = time(ex.query("last_sync_time"));
        Data d = data(ex.user);
        Map<Integer, JsonObject> rows;
        if (feed.equals("inventory_masters")) {
            rows = new java.util.TreeMap<>();
            for (JsonObject inv : d.inventories.values()) {
                JsonObject m = master(inv);
                rows.put(m.get("id").getAsInt(), m);
            }
        } else {
            rows = new java.util.TreeMap<>(d.feeds.get(feed));
        }
        List<JsonObject> matching = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : rows.entrySet()) {
            if (e.getKey() > since && changedSince(e.getValue(), after)) matching.add(e.getValue());
        }
        JsonArray page = new JsonArray();
        for (int i = 0; i < matching.size() && i < pageSize; i++) page.add(matching.get(i));
        JsonObject o = new JsonObject();
        if (matching.size() > pageSize) {
            o.addProperty("since_id", matching.get(pageSize - 1).get("id").getAsInt());
        } else {
            o.add("since_id", JsonNull.INSTANCE);
        }
        o.addProperty("sync_time", Store.now());
        o.add(feed, page);
        return Exchange.ok(o);
    }

    /**
     * A variant (lot) of a stock, as the inventory_variants feed carries it (InventoryVariant's
     * fields in snake case); items maps variant setting item ids to values (may be empty).
     */
    JsonObject newVariant(Store.Company c, JsonObject inv, String code, String quantity, Map<Long, String> items, Store.User by) {
        int id = store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("inventory_id", inv.get("id"));
        o.addProperty("company_id", c.id);
        o.add("common_id", inv.get("common_id"));
        o.addProperty("data_key", Store.token(8));
        o.addProperty("code", code == null ? "" : code);
        o.addProperty("quantity", quantity);
        o.addProperty("logical_quantity", quantity);
        o.add("planned_purchase_items_quantity", JsonNull.INSTANCE);
        o.add("planned_deliveries_quantity", JsonNull.INSTANCE);
        o.addProperty("has_missing_value", false);
        o.add("deadline_alert_expired_date", JsonNull.INSTANCE);
        o.add("purchase_unit_price", JsonNull.INSTANCE);
        o.add("packing_slip_unit_price", JsonNull.INSTANCE);
        JsonObject itemMap = new JsonObject();
        if (items != null) {
            for (Map.Entry<Long, String> e : items.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", e.getKey());
                item.addProperty("value", e.getValue());
                itemMap.add(String.valueOf(e.getKey()), item);
            }
        }
        o.add("items", itemMap);
        o.addProperty("update_user_id", by == null ? null : (long) by.id);
        o.addProperty("update_user_name", by == null ? null : by.name);
        o.addProperty("create_user_id", by == null ? null : (long) by.id);
        o.addProperty("create_user_name", by == null ? null : by.name);
        o.addProperty("del_flg", false);
        String now = Store.now();
        o.addProperty("update_date", now);
        o.addProperty("updated_on", now.substring(0, 10));
        o.addProperty("updated_at", now);
        o.addProperty("created_at", now);
        o.add("stocktake_checked_at", JsonNull.INSTANCE);
        data(c).feeds.get("inventory_variants").put(id, o);
        return o;
    }

    // ---- categories and units ----

    JsonObject newNamed(Store.Company c, Map<Integer, JsonObject> rows, String commonId, String name, Store.User by) {
        int id = store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("common_id", commonId == null || commonId.isEmpty() ? UUID.randomUUID().toString() : commonId);
        o.addProperty("name", name);
        o.addProperty("company_id", String.valueOf(c.id));
        o.addProperty("del_flg", "0");
        o.addProperty("position", String.valueOf(rows.size()));
        String now = Store.now();
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        String user = by == null ? null : String.valueOf(by.id);
        o.addProperty("create_user_id", user);
        o.addProperty("update_user_id", user);
        rows.put(id, o);
        return o;
    }

    /** Creates (POST, or the row of the same common_id) or updates (PUT by id) a category or unit. */
    MockResponse saveNamed(Exchange ex, Map<Integer, JsonObject> rows, String model, String id) {
        Map<String, String> f = modelFields(ex, model);
        JsonObject o = id != null ? findBy(rows, "id", id) : findBy(rows, "common_id", f.get("common_id"));
        if (o == null) {
            if (id != null) return Exchange.message(404, "Not Found");
            String name = f.get("name");
            if (name == null || name.isEmpty()) return Exchange.message(422, ex.text("Name can't be blank", "名前を入力してください"));
            o = newNamed(store.companyOf(ex.user), rows, f.get("common_id"), name, ex.user);
        }
        String old = deleted(o) ? null : str(o, "name");
        if (f.get("name") != null && !f.get("name").isEmpty()) o.addProperty("name", f.get("name"));
        if (f.get("del_flg") != null) o.addProperty("del_flg", "1".equals(f.get("del_flg")) ? "1" : "0");
        if (f.get("position") != null) o.addProperty("position", f.get("position"));
        o.addProperty("updated_at", Store.now());
        o.addProperty("update_user_id", String.valueOf(ex.user.id));
        carryIntoStocks(ex, model, old, deleted(o) ? null : str(o, "name"));
        return Exchange.ok(o);
    }

    // ---- inventory attributes ----

    JsonObject newAttribute(Store.Company c, String commonId, String title, String type, String etc, Store.User by) {
        Map<Integer, JsonObject> rows = data(c).attributes;
        int id = store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("common_id", commonId == null || commonId.isEmpty() ? UUID.randomUUID().toString() : commonId);
        o.addProperty("title", title);
        o.addProperty("attr_type", type);
        o.addProperty("attr_type_original", type);
        o.addProperty("etc", etc);
        o.addProperty("order", String.valueOf(rows.size()));
        o.addProperty("required", "false");
        o.addProperty("company_id", String.valueOf(c.id));
        o.addProperty("del_flg", "0");
        String now = Store.now();
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        String user = by == null ? null : String.valueOf(by.id);
        o.addProperty("create_user_id", user);
        o.addProperty("update_user_id", user);
        rows.put(id, o);
        return o;
    }

    MockResponse saveAttribute(Exchange ex, String id) {
        Map<Integer, JsonObject> rows = data(ex.user).attributes;
        Map<String, String> f = modelFields(ex, "inventory_attribute");
        // The app sends a Selectable's choices as "__>>>>Red,Blue<<<<__" and required as 1/0; it
        // reads them back as {"selectable":["Red","Blue"]} and true/false.
        String marked = f.get("etc");
        if (marked != null && marked.startsWith("__>>>>") && marked.endsWith("<<<<__")) {
            String list = marked.substring(6, marked.length() - 6);
            JsonArray choices = new JsonArray();
            for (String choice : list.isEmpty() ? new String[0] : list.split(",", -1)) choices.add(choice);
            JsonObject etc = new JsonObject();
            etc.add("selectable", choices);
            f.put("etc", etc.toString());
        }
        if (f.get("required") != null) f.put("required", String.valueOf("1".equals(f.get("required"))));
        JsonObject o = id != null ? findBy(rows, "id", id) : findBy(rows, "common_id", f.get("common_id"));
        if (o == null) {
            if (id != null) return Exchange.message(404, "Not Found");
            String title = f.get("title");
            if (title == null || title.isEmpty()) return Exchange.message(422, ex.text("Title can't be blank", "項目名を入力してください"));
            o = newAttribute(store.companyOf(ex.user), f.get("common_id"), title, f.get("attr_type"), f.get("etc"), ex.user);
        }
        String old = deleted(o) ? null : str(o, "title");
        for (String k : new String[] { "title", "order", "etc", "required" }) {
            if (f.get(k) != null) o.addProperty(k, f.get(k));
        }
        if (f.get("attr_type") != null) {
            o.addProperty("attr_type", f.get("attr_type"));
            o.addProperty("attr_type_original", f.get("attr_type"));
        }
        if (f.get("del_flg") != null) o.addProperty("del_flg", "1".equals(f.get("del_flg")) ? "1" : "0");
        o.addProperty("updated_at", Store.now());
        o.addProperty("update_user_id", String.valueOf(ex.user.id));
        carryIntoStocks(ex, "optional_attributes", old, deleted(o) ? null : str(o, "title"));
        return Exchange.ok(o);
    }

    MockResponse deleteAttribute(Exchange ex) {
        JsonObject o = findBy(data(ex.user).attributes, "id", ex.params.get("id"));
        if (o == null) return Exchange.message(404, "Not Found");
        if (!deleted(o)) carryIntoStocks(ex, "optional_attributes", str(o, "title"), null);
        o.addProperty("del_flg", "1");
        o.addProperty("updated_at", Store.now());
        return Exchange.ok(o);
    }

    // ---- places ----

    JsonObject newPlace(Store.Company c, String value) {
        Map<Integer, JsonObject> rows = data(c).places;
        int id = store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("value", value);
        o.addProperty("position", rows.size());
        rows.put(id, o);
        return o;
    }

    MockResponse createPlace(Exchange ex) {
        String value = modelFields(ex, "multi_master").get("value");
        if (value == null || value.trim().isEmpty()) {
            return Exchange.message(422, ex.text("Value can't be blank", "保管場所を入力してください"));
        }
        Data d = data(ex.user);
        if (findBy(d.places, "value", value) != null) {
            return Exchange.message(422, ex.text("Value has already been taken", "すでに登録されています"));
        }
        return Exchange.ok(newPlace(store.companyOf(ex.user), value));
    }

    MockResponse deletePlace(Exchange ex) {
        JsonObject o = findBy(data(ex.user).places, "id", ex.params.get("id"));
        if (o == null) return Exchange.message(404, "Not Found");
        data(ex.user).places.remove(o.get("id").getAsInt());
        carryIntoStocks(ex, "place", str(o, "value"), null);
        return Exchange.ok(o);
    }

    /**
     * Carries a rename (to: the new name) or a delete (to: null) of a category, unit, place or
     * stock field into the company's stocks whose field key names it (a stock's categories are
     * comma-separated; its stock fields are title+*?$value pieces joined by ##$?*+##, as
     * OptionalAttribute writes them) and marks them changed, so that the next sync brings them to
     * every device.
     */
    void carryIntoStocks(Exchange ex, String key, String from, String to) {
        if (from == null || from.equals(to)) return;
        boolean field = key.equals("optional_attributes");
        String separator = field ? "##$?*+##" : key.equals("category") ? "," : null;
        for (JsonObject inv : data(ex.user).inventories.values()) {
            String v = str(inv, key);
            if (v == null) continue;
            List<String> kept = new ArrayList<>();
            boolean named = false;
            for (String part : separator == null ? new String[] { v } : v.split(java.util.regex.Pattern.quote(separator), -1)) {
                String rest = field ? (part.startsWith(from + "+*?$") ? part.substring(from.length()) : null) : part.equals(from) ? "" : null;
                named |= rest != null;
                if (rest == null) kept.add(part);
                else if (to != null) kept.add(to + rest);
            }
            if (!named) continue;
            inv.addProperty(key, kept.isEmpty() ? null : String.join(separator == null ? "" : separator, kept));
            touch(inv, ex.user);
        }
    }
}
