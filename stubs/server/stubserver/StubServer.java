/*
 * The replacement of the app's REST server, for Robolectric runs and tests: a MockWebServer
 * dispatcher over in-memory storage (Store), run in-process on a loopback port (127.0.0.1). It is
 * not the real service; it starts with no data, and only the seeding methods below put any in.
 *
 * Use: StubServer server = new StubServer(); server.start(); then point the app at it with
 * System.setProperty("inventorymanager.base_url", server.url()) (or the SP_KEY_BASE_URL setting,
 * see api/ApiClient.kt); server.shutdown() at the end.
 *
 * The plan and the paid functions it answers are a purchase check: every company is on the free
 * plan, unpaid, and only a test's own call (setPlanForTest, grantFunctionForTest,
 * setEnabledFunctionForTest, setFunctionalAuthorityForTest, addVerifiedPurchaseForTest,
 * allowTrialForTest) changes that. No start option, property, setting or date does.
 *
 * Other parts add their endpoints with route(...), in a file of this package of their own.
 */
package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {

    /** The system property that api/ApiClient.kt reads the server address from. */
    public static final String BASE_URL_PROPERTY = "inventorymanager.base_url";
    public static final String SESSION_COOKIE = "_session_id";

    /** A route's work: the answer to one request. */
    public interface Handler {
        MockResponse handle(Exchange ex) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean needsSession;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean needsSession, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    private final Store store = new Store();
    /** The storage and sync endpoints (SyncRoutes) with their per-company data. */
    private final SyncRoutes sync;
    /** The stocktake endpoints (StocktakeRoutes) with their stocktakes. */
    private final StocktakeRoutes stocktakes;
    /** The shipping and receiving endpoints (ShippingRoutes): customers, purchases, packing slips. */
    private final ShippingRoutes shipping;
    /** The stock variant endpoints (VariantRoutes): move, bulk update, delete; settings and summaries. */
    private final VariantRoutes variants;
    private final List<Route> routes = new ArrayList<>();
    private MockWebServer server;
    /** Stocktake item searches still to hold, those held now, and the latch that lets them go (tests only). */
    private int searchHoldsLeft;
    private int searchesHeld;
    private java.util.concurrent.CountDownLatch searchRelease = new java.util.concurrent.CountDownLatch(0);

    public StubServer() {
        AccountRoutes.register(this, store);
        sync = SyncRoutes.register(this, store);
        stocktakes = StocktakeRoutes.register(this, store, sync);
        shipping = ShippingRoutes.register(this, store, sync);
        ShippingEditRoutes.register(this, shipping);
        PurchaseOrderRoutes.register(this, shipping);
        OrderPointRoutes.register(this, store, sync, shipping);
        variants = VariantRoutes.register(this, store, sync);
    }

    // ---- lifecycle ----

    /** Starts serving on 127.0.0.1 at a free port. */
    public void start() throws IOException {
        if (server != null) return;
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        releaseStocktakeSearchesForTest();
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:40123/ */
    public String url() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Starts the server and points the app at it (the inventorymanager.base_url property). */
    public String startAndPointApp() throws IOException {
        start();
        System.setProperty(BASE_URL_PROPERTY, url());
        return url();
    }

    // ---- routing ----

    /** Adds an endpoint that needs the session cookie (401 without it). */
    public void route(String method, String pathPattern, Handler handler) {
        route(method, pathPattern, true, handler);
    }

    /** Adds an endpoint; pathPattern names path parameters in braces: /users/{id}/x.json */
    public void route(String method, String pathPattern, boolean needsSession, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder("^");
        Matcher m = Pattern.compile("\\{([a-zA-Z_]+)\\}").matcher(pathPattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pathPattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pathPattern.substring(last))).append("$");
        synchronized (routes) {
            routes.add(new Route(method, Pattern.compile(regex.toString()), names, needsSession, handler));
        }
    }

    MockResponse dispatch(RecordedRequest request) {
        holdIfAsked(request);
        try {
            Exchange ex = new Exchange(request, store);
            List<Route> snapshot;
            synchronized (routes) {
                snapshot = new ArrayList<>(routes);
            }
            for (Route r : snapshot) {
                if (!r.method.equals(ex.method)) continue;
                Matcher m = r.pattern.matcher(ex.path);
                if (!m.matches()) continue;
                for (int i = 0; i < r.names.size(); i++) ex.params.put(r.names.get(i), m.group(i + 1));
                synchronized (store) {
                    String session = ex.cookie(SESSION_COOKIE);
                    Integer userId = session == null ? null : store.sessions.get(session);
                    ex.user = userId == null ? null : store.users.get(userId);
                    if (r.needsSession && ex.user == null) {
                        return Exchange.message(401, ex.text(
                                "You need to sign in or sign up before continuing.",
                                "ログインもしくはアカウント登録してください。"));
                    }
                    return r.handler.handle(ex);
                }
            }
            return Exchange.message(404, "Not Found: " + ex.method + " " + ex.path);
        } catch (Exception e) {
            return Exchange.message(500, "Stub server error: " + e);
        }
    }

    // ---- seeding (plain data; no plan or purchase) ----

    /** A new company on the free plan with this user as its admin; returns the user's id. */
    public int addUser(String email, String password) {
        return addUser(email, password, email.contains("@") ? email.substring(0, email.indexOf('@')) : email, "Company of " + email);
    }

    public int addUser(String email, String password, String name, String companyName) {
        synchronized (store) {
            if (store.findByLogin(email) != null) throw new IllegalArgumentException("user exists: " + email);
            return store.addCompanyWithUser(email, password, name, companyName).id;
        }
    }

    /** Another user (user_type added) in the company of ownerEmail; authority admin, edit or ref. */
    public int addMember(String ownerEmail, String email, String password, String name, String authority) {
        synchronized (store) {
            if (store.findByLogin(email) != null) throw new IllegalArgumentException("user exists: " + email);
            Store.User owner = store.requireUser(ownerEmail);
            Store.Company c = store.companyOf(owner);
            Store.User u = store.newUser(c, email, email, password, name);
            u.userType = "added";
            u.authority = authority;
            u.groups.add(store.baseGroup(c).name);
            return u.id;
        }
    }

    /** A user group in the company of memberEmail; returns its id. */
    public int addUserGroup(String memberEmail, String name) {
        synchronized (store) {
            Store.User u = store.requireUser(memberEmail);
            return store.addGroup(store.companyOf(u), name, false, u.id).id;
        }
    }

    /** Turns MFA on for the user (method email, sms or software); sign-in then asks for a code. */
    public void enableMfa(String email, String method) {
        synchronized (store) {
            store.requireUser(email).mfaMethod = method;
        }
    }

    /** The last MFA code the server "sent" to the user, or null. */
    public String lastMfaCode(String email) {
        synchronized (store) {
            return store.requireUser(email).lastMfaCode;
        }
    }

    /**
     * A SAML login token for the user, as the IdP hands it to the app in
     * inventory-app://saml-auth-result?login_token=...; the login_verify it is signed in with must be
     * [verify], or, when that is null, the one it is first signed in with.
     */
    public String issueSamlLoginToken(String email, String verify) {
        synchronized (store) {
            Store.SamlToken t = new Store.SamlToken();
            t.userId = store.requireUser(email).id;
            t.verify = verify;
            String token = Store.token(16);
            store.samlTokens.put(token, t);
            return token;
        }
    }

    /** Marks the user unavailable (available_flg false at sign-in). */
    public void disableUser(String email) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            u.available = false;
            u.disabledDate = Store.now();
        }
    }

    /** Ends every session of the user, as an expired session would. */
    public void expireSessions(String email) {
        synchronized (store) {
            int id = store.requireUser(email).id;
            store.sessions.values().removeIf(v -> v == id);
        }
    }

    public void expireAllSessions() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    /** How many devices the company of the user may use (null: no limit). */
    public void setDeviceLimit(String email, Integer limit) {
        synchronized (store) {
            store.companyOf(store.requireUser(email)).deviceLimit = limit;
        }
    }

    /** A news item of the RSS feed. */
    public void addNews(String guid, String title, String link, Instant published, String description) {
        synchronized (store) {
            Store.News n = new Store.News();
            n.guid = guid;
            n.title = title;
            n.link = link;
            n.published = OffsetDateTime.ofInstant(published, ZoneOffset.UTC);
            n.description = description;
            store.news.add(n);
        }
    }

    // ---- the purchase check: only a test's own call changes it ----

    /** Sets the plan in use of the user's company (a plan code of SubscriptionPlan, e.g. standard). */
    public void setPlanForTest(String email, String planCode) {
        synchronized (store) {
            store.startPlan(store.companyOf(store.requireUser(email)), planCode, !"free".equals(planCode));
        }
    }

    /** Grants a paid function_preference switch (stocktake, order_point, ...) whatever the plan. */
    public void grantFunctionForTest(String email, String function) {
        synchronized (store) {
            store.companyOf(store.requireUser(email)).grantedFunctions.add(function);
        }
    }

    /** The company's enabled_function (comma-separated, e.g. "RFID,zweight"). */
    public void setEnabledFunctionForTest(String email, String enabledFunction) {
        synchronized (store) {
            store.companyOf(store.requireUser(email)).enabledFunction = enabledFunction == null ? "" : enabledFunction;
        }
    }

    /** The user's approval_authority ("approver" approves packing slips where the company has ent_approval). */
    public void setApprovalAuthorityForTest(String email, String approvalAuthority) {
        synchronized (store) {
            store.requireUser(email).approvalAuthority = approvalAuthority == null ? "" : approvalAuthority;
        }
    }

    /** The packing slip's latest_approval_action_log_status and actor_name, as "status / actor" ("null / null" before approval). */
    public String packingSlipApproval(String email, int packingSlipId) {
        synchronized (store) {
            com.google.gson.JsonObject p = shipping.data(store.requireUser(email)).packingSlips.get(packingSlipId);
            return ShippingRoutes.text(p.get("latest_approval_action_log_status")) + " / " + ShippingRoutes.text(p.get("actor_name"));
        }
    }

    /** A functional authority of the user (e.g. stocktake). */
    public void setFunctionalAuthorityForTest(String email, String functionName, boolean enabled) {
        synchronized (store) {
            store.requireUser(email).functionalAuthorities.put(functionName, enabled);
        }
    }

    /** A Google Play purchase token that POST /subscriptions.json accepts as paid for planCode. */
    public void addVerifiedPurchaseForTest(String token, String planCode) {
        synchronized (store) {
            if (!Store.PLANS.containsKey(planCode)) throw new IllegalArgumentException("unknown plan " + planCode);
            store.verifiedPurchases.put(token, planCode);
        }
    }

    /**
     * A trial of trialPlanCode (e.g. lite_trial) in use for the user's company, started earlier so
     * that daysLeft days of its term remain, today included (as remaining_days answers).
     */
    public void setTrialForTest(String email, String trialPlanCode, int daysLeft) {
        synchronized (store) {
            Store.Plan plan = Store.PLANS.get(trialPlanCode);
            if (plan == null || !plan.trial) throw new IllegalArgumentException("not a trial plan " + trialPlanCode);
            Store.Subscription sub = store.startPlan(store.companyOf(store.requireUser(email)), trialPlanCode, false);
            sub.expiresOn = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(daysLeft - 1);
        }
    }

    /** Lets the user's company start the trial planCode (purchasing way Android, no token). */
    public void allowTrialForTest(String email, String planCode) {
        synchronized (store) {
            store.companyOf(store.requireUser(email)).trialsAvailable.add(planCode);
        }
    }

    // ---- reading back ----

    /** The plan code in use for the user's company. */
    public String planCode(String email) {
        synchronized (store) {
            return store.planOf(store.companyOf(store.requireUser(email))).code;
        }
    }

    /** Days left of the term of the plan in use of the user's company (0 without a term). */
    public int remainingDays(String email) {
        synchronized (store) {
            Store.Subscription sub = store.using(store.companyOf(store.requireUser(email)));
            return sub == null ? 0 : Store.remainingDays(sub);
        }
    }

    public boolean hasUser(String login) {
        synchronized (store) {
            return store.findByLogin(login) != null;
        }
    }

    /** The stored user as "name / authority / password / group, group" (for tests of adding users). */
    public String userSummary(String login) {
        synchronized (store) {
            Store.User u = store.requireUser(login);
            return u.name + " / " + u.authority + " / " + u.password + " / " + String.join(", ", u.groups);
        }
    }

    /** The user's company as sign-up stored it: "industry / number of employees". */
    public String companyProfile(String email) {
        synchronized (store) {
            Store.Company c = store.companyOf(store.requireUser(email));
            return c.industry + " / " + c.numberOfEmployees;
        }
    }

    /** The e-mail addresses of the users of the user's company. */
    public List<String> companyUserEmails(String email) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Store.User u : store.usersOf(store.companyOf(store.requireUser(email)))) list.add(u.email);
            return list;
        }
    }

    /** The number of live sessions of the user. */
    public int sessionCount(String email) {
        synchronized (store) {
            int id = store.requireUser(email).id;
            int n = 0;
            for (Integer v : store.sessions.values()) if (v == id) n++;
            return n;
        }
    }

    // ---- seeding and reading back: stocks and master data (SyncRoutes) ----

    /** A category of the user's company; returns its common_id. */
    public String addCategory(String email, String name) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            return SyncRoutes.str(sync.newNamed(store.companyOf(u), sync.data(u).categories, null, name, u), "common_id");
        }
    }

    /** A unit of the user's company; returns its common_id. */
    public String addUnit(String email, String name) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            return SyncRoutes.str(sync.newNamed(store.companyOf(u), sync.data(u).units, null, name, u), "common_id");
        }
    }

    /** A place (storage location) of the user's company; returns its id. */
    public int addPlace(String email, String value) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            return sync.newPlace(store.companyOf(u), value).get("id").getAsInt();
        }
    }

    /** An optional stock attribute (attr_type e.g. text, number, date, select); returns its common_id. */
    public String addInventoryAttribute(String email, String title, String attrType) {
        return addInventoryAttribute(email, title, attrType, null);
    }

    /** The same with its etc (a Selectable's choices: {"selectable":["Red","Blue"]}). */
    public String addInventoryAttribute(String email, String title, String attrType, String etc) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            return SyncRoutes.str(sync.newAttribute(store.companyOf(u), null, title, attrType, etc, u), "common_id");
        }
    }

    /** Marks the attribute of that common_id required (as the settings' Required switch saves it). */
    public void setAttributeRequired(String email, String commonId) {
        synchronized (store) {
            SyncRoutes.findBy(sync.data(store.requireUser(email)).attributes, "common_id", commonId).addProperty("required", "true");
        }
    }

    /** A stock with these fields; returns its common_id. quantity as text (e.g. "12"), others may be null. */
    public String addInventory(String email, String title, String quantity, String unit, String category, String place, String code) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", quantity);
        fields.put("unit", unit);
        fields.put("category", category);
        fields.put("place", place);
        fields.put("code", code);
        return addInventory(email, fields);
    }

    /**
     * A stock with the given fields (the names the app sends: title, quantity, unit, category,
     * place, state, code, etc, order_point_quantity, optional_attributes, ...); returns its common_id.
     */
    public String addInventory(String email, java.util.Map<String, String> fields) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject o = sync.newInventory(store.companyOf(u), u, fields.get("common_id"));
            SyncRoutes.applyStockFields(o, fields);
            return SyncRoutes.str(o, "common_id");
        }
    }

    /** A variant (lot) of the stock commonId with its code and quantity; returns the variant's id. */
    public int addInventoryVariant(String email, String commonId, String code, String quantity) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject inv = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
            if (inv == null) throw new IllegalArgumentException("no stock " + commonId);
            return sync.newVariant(store.companyOf(u), inv, code, quantity, null, u).get("id").getAsInt();
        }
    }

    /**
     * The photo of the stock commonId as uploaded with inventory[item_image] (the bytes its
     * item_image url serves), or null when it has none.
     */
    public byte[] inventoryPhoto(String email, String commonId) {
        synchronized (store) {
            SyncRoutes.Data d = sync.data(store.requireUser(email));
            com.google.gson.JsonObject o = SyncRoutes.findBy(d.inventories, "common_id", commonId);
            if (o == null || !o.has("item_image") || !o.get("item_image").isJsonObject()) return null;
            String url = o.getAsJsonObject("item_image").get("url").getAsString();
            return d.photos.get(url.startsWith("/") ? url : okhttp3.HttpUrl.get(url).encodedPath());
        }
    }

    /** The server id (inventory_id) of the stock commonId, or -1. */
    public int inventoryId(String email, String commonId) {
        synchronized (store) {
            com.google.gson.JsonObject o = SyncRoutes.findBy(sync.data(store.requireUser(email)).inventories, "common_id", commonId);
            return o == null ? -1 : o.get("id").getAsInt();
        }
    }

    /** Changes fields of a stock on the server (as another device would); false when there is none. */
    public boolean updateInventory(String email, String commonId, java.util.Map<String, String> fields) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject o = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
            if (o == null) return false;
            SyncRoutes.applyStockFields(o, fields);
            sync.touch(o, u);
            return true;
        }
    }

    /**
     * The stock of that common_id as the server holds it (field name to text, null values left
     * out; del_flg "1" once deleted), or null when there is none.
     */
    public java.util.Map<String, String> inventory(String email, String commonId) {
        synchronized (store) {
            com.google.gson.JsonObject o = SyncRoutes.findBy(sync.data(store.requireUser(email)).inventories, "common_id", commonId);
            if (o == null) return null;
            java.util.Map<String, String> out = new java.util.LinkedHashMap<>();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
            }
            return out;
        }
    }

    /** The histories uploaded for the stock commonId (quantity, quantity_diff, memo, operation_type, ...), oldest first. */
    public List<java.util.Map<String, String>> inventoryHistories(String email, String commonId) {
        synchronized (store) {
            List<java.util.Map<String, String>> out = new ArrayList<>();
            for (com.google.gson.JsonObject h : sync.data(store.requireUser(email)).histories.values()) {
                if (!commonId.equals(SyncRoutes.str(h, "inventory_common_id"))) continue;
                java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : h.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
                }
                out.add(m);
            }
            return out;
        }
    }

    /** A history of the stock commonId (as a device's upload would leave it); returns its id. */
    public String addInventoryHistory(String email, String commonId, String quantity, String quantityDiff, String memo) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            if (SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId) == null) throw new IllegalArgumentException("no stock " + commonId);
            int id = store.nextId();
            com.google.gson.JsonObject h = new com.google.gson.JsonObject();
            h.addProperty("id", String.valueOf(id));
            h.addProperty("company_id", String.valueOf(store.companyOf(u).id));
            h.addProperty("inventory_common_id", commonId);
            h.addProperty("quantity", quantity);
            h.addProperty("quantity_diff", quantityDiff);
            h.addProperty("memo", memo == null ? "" : memo);
            h.addProperty("update_user_name", u.name);
            h.addProperty("updated_datetime_by_user", Store.now());
            h.addProperty("updated_at", Store.now());
            h.addProperty("operation_type", "inventories");
            h.addProperty("operation_subtype", "update");
            h.addProperty("operation_note", "");
            h.addProperty("can_delete", true);
            h.addProperty("is_cancel", false);
            sync.data(u).histories.put(id, h);
            return String.valueOf(id);
        }
    }

    /** The ids of the attachments of the stock commonId on the server. */
    public List<String> inventoryAttachmentIds(String email, String commonId) {
        synchronized (store) {
            List<String> ids = new ArrayList<>();
            for (com.google.gson.JsonObject o : sync.data(store.requireUser(email)).attachments.values()) {
                if (commonId.equals(SyncRoutes.str(o, "common_id"))) ids.add(SyncRoutes.str(o, "id"));
            }
            return ids;
        }
    }

    /** The common_ids of the company's stocks, deleted ones included, in creation order. */
    public List<String> inventoryCommonIds(String email) {
        synchronized (store) {
            List<String> ids = new ArrayList<>();
            for (com.google.gson.JsonObject o : sync.data(store.requireUser(email)).inventories.values()) {
                ids.add(SyncRoutes.str(o, "common_id"));
            }
            return ids;
        }
    }

    /** Names of the company's categories or units ("category"/"unit"), deleted ones left out. */
    public List<String> masterNames(String email, String kind) {
        synchronized (store) {
            SyncRoutes.Data d = sync.data(store.requireUser(email));
            List<String> names = new ArrayList<>();
            for (com.google.gson.JsonObject o : ("unit".equals(kind) ? d.units : d.categories).values()) {
                if (!SyncRoutes.deleted(o)) names.add(SyncRoutes.str(o, "name"));
            }
            return names;
        }
    }

    /** Titles of the company's optional stock attributes, deleted ones (del_flg 1) left out, in the order they were added. */
    public List<String> attributeTitles(String email) {
        synchronized (store) {
            List<String> titles = new ArrayList<>();
            for (com.google.gson.JsonObject o : sync.data(store.requireUser(email)).attributes.values()) {
                if (!SyncRoutes.deleted(o)) titles.add(SyncRoutes.str(o, "title"));
            }
            return titles;
        }
    }

    /** Values of the company's places (POST /places.json adds them), in the order they were added. */
    public List<String> placeValues(String email) {
        synchronized (store) {
            List<String> values = new ArrayList<>();
            for (com.google.gson.JsonObject o : sync.data(store.requireUser(email)).places.values()) {
                values.add(SyncRoutes.str(o, "value"));
            }
            return values;
        }
    }

    /** The next [times] stock downloads (/api/inventories/since) answer 503, as a server down would. */
    public void failStockDownloadsForTest(int times) {
        synchronized (store) {
            sync.unavailableLeft = times;
        }
    }

    /** Rows per page of the since_id paged answers (100 unless a test sets fewer to see paging). */
    public void setSyncPageSize(int rows) {
        synchronized (store) {
            sync.pageSize = rows;
        }
    }

    /**
     * The next [times] stocktake item searches (POST /api/stocktakings/{id}/inventories/search.json) wait,
     * unanswered, until releaseStocktakeSearchesForTest: as a slow answer would, with its moment chosen.
     */
    public void holdStocktakeSearchesForTest(int times) {
        synchronized (routes) {
            searchHoldsLeft = times;
            searchRelease = new java.util.concurrent.CountDownLatch(1);
        }
    }

    /** How many stocktake item searches wait now (holdStocktakeSearchesForTest). */
    public int heldStocktakeSearches() {
        synchronized (routes) {
            return searchesHeld;
        }
    }

    /** Lets the held stocktake item searches be answered. */
    public void releaseStocktakeSearchesForTest() {
        synchronized (routes) {
            searchRelease.countDown();
        }
    }

    private void holdIfAsked(RecordedRequest request) {
        java.util.concurrent.CountDownLatch release;
        synchronized (routes) {
            String path = request.getPath() == null ? "" : request.getPath().replaceFirst("\\?.*", "");
            if (searchHoldsLeft == 0 || !"POST".equals(request.getMethod())
                    || !path.matches("/api/stocktakings/[^/]+/inventories/search\\.json")) return;
            searchHoldsLeft--;
            searchesHeld++;
            release = searchRelease;
        }
        try {
            release.await(30, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (routes) {
            searchesHeld--;
        }
    }

    // ---- seeding and reading back: stocktakes (StocktakeRoutes) ----

    /** A stocktake of the user's company, created by the user and not started; returns its id. */
    public int addStocktake(String email, String title, String updateType) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            return stocktakes.newStocktaking(store.companyOf(u), u, title, updateType).id;
        }
    }

    /** Starts a stocktake as POST start.json does: the company's stocks become its items. */
    public void startStocktake(String email, int stocktakeId) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            StocktakeRoutes.Stocktaking st = stocktakes.stocktakings.get(stocktakeId);
            if (st == null || st.companyId != u.companyId) throw new IllegalArgumentException("no stocktake " + stocktakeId);
            stocktakes.begin(st, u);
        }
    }

    /** The ids of the company's stocktakes, newest first. */
    public List<Integer> stocktakeIds(String email) {
        synchronized (store) {
            List<Integer> ids = new ArrayList<>();
            for (StocktakeRoutes.Stocktaking st : stocktakes.ofCompany(store.requireUser(email).companyId)) ids.add(st.id);
            return ids;
        }
    }

    /** A stocktake as the server answers it (title, status, update_type, items_count, checked_items_count, ...). */
    public java.util.Map<String, String> stocktake(int stocktakeId) {
        synchronized (store) {
            StocktakeRoutes.Stocktaking st = stocktakes.stocktakings.get(stocktakeId);
            if (st == null) throw new IllegalArgumentException("no stocktake " + stocktakeId);
            java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : StocktakeRoutes.json(st).entrySet()) {
                m.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            return m;
        }
    }

    /** The counted quantity of the stock commonId in the stocktake (null while not counted). */
    public java.math.BigDecimal stocktakeCount(int stocktakeId, String commonId) {
        synchronized (store) {
            StocktakeRoutes.Stocktaking st = stocktakes.stocktakings.get(stocktakeId);
            if (st == null) throw new IllegalArgumentException("no stocktake " + stocktakeId);
            for (StocktakeRoutes.Item i : st.items) if (i.commonId.equals(commonId)) return i.stockedQuantity;
            throw new IllegalArgumentException("no item " + commonId);
        }
    }

    /** The counted quantity of the stock variant inventoryVariantId in the stocktake (null while not counted). */
    public java.math.BigDecimal stocktakeVariantCount(int stocktakeId, long inventoryVariantId) {
        synchronized (store) {
            return stocktakes.variantCount(stocktakeId, inventoryVariantId);
        }
    }

    // ---- seeding and reading back: customers, purchases, packing slips (ShippingRoutes) ----

    /** A customer of the user's company (type purchase: supplier, packing_slip: delivery destination, null: either); returns its id. */
    public int addCustomer(String email, String name, String type) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            return shipping.newCustomer(store.companyOf(u), name, type).get("id").getAsInt();
        }
    }

    /** The purchases of the user's company as the server answers them (JSON text each), oldest first. */
    public List<String> purchases(String email) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (com.google.gson.JsonObject o : shipping.data(store.requireUser(email)).purchases.values()) list.add(o.toString());
            return list;
        }
    }

    /** The packing slips of the user's company as the server answers them (JSON text each), oldest first. */
    public List<String> packingSlips(String email) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (com.google.gson.JsonObject o : shipping.data(store.requireUser(email)).packingSlips.values()) list.add(o.toString());
            return list;
        }
    }

    /**
     * The inventory history entries that purchases and packing slips made for the stock commonId,
     * oldest first (operation, quantity_before, quantity_change, quantity, purchase_id or packing_slip_id, ...).
     */
    public List<java.util.Map<String, String>> shippingHistories(String email, String commonId) {
        synchronized (store) {
            List<java.util.Map<String, String>> list = new ArrayList<>();
            for (com.google.gson.JsonObject h : shipping.data(store.requireUser(email)).histories) {
                if (!commonId.equals(ShippingRoutes.text(h.get("common_id")))) continue;
                java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : h.entrySet()) {
                    m.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
                list.add(m);
            }
            return list;
        }
    }

    /**
     * A purchase (receiving) of the user's company from the supplier, one item of the stock
     * commonId with its quantity, in the status given (none, ordered, purchased), as POST
     * /purchases.json keeps one but without changing the stock; returns its id.
     */
    public int addPurchase(String email, String supplier, String commonId, String quantity, String status) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject inv = shipping.stock(u, commonId);
            if (inv == null) throw new IllegalArgumentException("no stock " + commonId);
            java.math.BigDecimal q = new java.math.BigDecimal(quantity);
            ShippingRoutes.Data d = shipping.data(u);
            com.google.gson.JsonObject item = new com.google.gson.JsonObject();
            item.addProperty("id", store.nextId());
            item.add("common_id", inv.get("common_id"));
            item.add("inventory_id", inv.get("id"));
            item.addProperty("title", SyncRoutes.str(inv, "title"));
            item.addProperty("unit", SyncRoutes.str(inv, "unit"));
            item.addProperty("quantity", ShippingRoutes.plain(q));
            item.addProperty("unit_price", (String) null);
            item.addProperty("status", status);
            item.addProperty("estimated_purchase_date", (String) null);
            item.addProperty("purchase_date", ShippingRoutes.PURCHASED.equals(status) ? ShippingRoutes.today() : null);
            item.addProperty("etc", "");
            item.add("unit_snapshot", com.google.gson.JsonNull.INSTANCE);
            item.add("variants_attributes", new com.google.gson.JsonArray());
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            items.add(item);
            int id = store.nextId();
            com.google.gson.JsonObject p = shipping.header(u, id, String.format("P%06d", ++d.purchaseNum));
            com.google.gson.JsonObject customer = shipping.customerNamed(u, supplier, "purchase");
            p.add("customer_id", customer == null ? com.google.gson.JsonNull.INSTANCE : customer.get("id"));
            p.addProperty("customer_name", supplier == null ? "" : supplier);
            p.addProperty("memo", "");
            p.addProperty("etc", "");
            p.addProperty("status", status);
            p.addProperty("purchase_date", ShippingRoutes.PURCHASED.equals(status) ? ShippingRoutes.today() : null);
            p.addProperty("earliest_estimated_purchase_date", (String) null);
            p.addProperty("total_amount", 0.0);
            p.add("purchase_items", items);
            d.purchases.put(id, p);
            return id;
        }
    }

    /**
     * The same purchase with a unit price on its item: the purchase's total_amount is quantity x
     * unitPrice, as POST /purchases.json sums it; returns its id.
     */
    public int addPurchase(String email, String supplier, String commonId, String quantity, String status, String unitPrice) {
        synchronized (store) {
            int id = addPurchase(email, supplier, commonId, quantity, status);
            java.math.BigDecimal price = new java.math.BigDecimal(unitPrice);
            com.google.gson.JsonObject p = shipping.data(store.requireUser(email)).purchases.get(id);
            com.google.gson.JsonObject item = p.getAsJsonArray("purchase_items").get(0).getAsJsonObject();
            item.addProperty("unit_price", ShippingRoutes.plain(price));
            p.addProperty("total_amount", new java.math.BigDecimal(quantity).multiply(price).doubleValue());
            return id;
        }
    }

    /**
     * A packing slip (before delivery) of the user's company to the customer, with one line per
     * pair of commonIds[i] (a stock of the company) and quantities[i], in the shape the server
     * stores one POSTed without create_inventory_history (stock quantities stay); returns its id.
     */
    public int addPackingSlip(String email, String customerName, String memo, String[] commonIds, String[] quantities) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            ShippingRoutes.Data d = shipping.data(u);
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (int i = 0; i < commonIds.length; i++) {
                com.google.gson.JsonObject inv = shipping.stock(u, commonIds[i]);
                if (inv == null) throw new IllegalArgumentException("no stock " + commonIds[i]);
                com.google.gson.JsonObject item = new com.google.gson.JsonObject();
                item.addProperty("id", store.nextId());
                item.add("common_id", inv.get("common_id"));
                item.add("inventory_id", inv.get("id"));
                item.addProperty("title", SyncRoutes.str(inv, "title"));
                item.addProperty("unit", SyncRoutes.str(inv, "unit"));
                item.addProperty("quantity", ShippingRoutes.plain(new java.math.BigDecimal(quantities[i])));
                item.add("unit_price", com.google.gson.JsonNull.INSTANCE);
                item.addProperty("status", "before_delivery");
                item.add("estimated_delivery_date", com.google.gson.JsonNull.INSTANCE);
                item.add("delivery_date", com.google.gson.JsonNull.INSTANCE);
                item.addProperty("etc", "");
                item.addProperty("del_flg", false);
                item.add("unit_snapshot", com.google.gson.JsonNull.INSTANCE);
                item.add("variants_attributes", new com.google.gson.JsonArray());
                items.add(item);
            }
            int id = store.nextId();
            com.google.gson.JsonObject p = shipping.header(u, id, String.format("D%06d", ++d.packingSlipNum));
            com.google.gson.JsonObject customer = shipping.customerNamed(u, customerName, "packing_slip");
            p.add("customer_id", customer == null ? com.google.gson.JsonNull.INSTANCE : customer.get("id"));
            p.addProperty("customer_name", customerName == null ? "" : customerName);
            p.addProperty("memo", memo == null ? "" : memo);
            p.addProperty("status", "before_delivery");
            p.add("delivery_date", com.google.gson.JsonNull.INSTANCE);
            p.add("earliest_estimated_delivery_date", com.google.gson.JsonNull.INSTANCE);
            p.addProperty("total_amount", 0.0);
            p.add("deliveries", items);
            p.add("optional_attributes", new com.google.gson.JsonObject());
            shipping.enterApproval(u, p);
            d.packingSlips.put(id, p);
            return id;
        }
    }

    /**
     * Sets a field of line [line] (from 0) of the user's packing slip or purchase [id], as an edit
     * stores it: estimated_delivery_date / estimated_purchase_date (yyyy/MM/dd), del_flg (true: deleted).
     */
    public void setShippingLineForTest(String email, int id, int line, String key, String value) {
        synchronized (store) {
            ShippingRoutes.Data d = shipping.data(store.requireUser(email));
            com.google.gson.JsonObject record = d.packingSlips.containsKey(id) ? d.packingSlips.get(id) : d.purchases.get(id);
            ShippingRoutes.items(record).get(line).getAsJsonObject().addProperty(key, value);
        }
    }

    /**
     * Gives line [line] (from 0) of the user's packing slip or purchase [id] the unit snapshot a
     * line saved in its stock's box unit keeps (piece and box unit names, pieces a box).
     */
    public void setShippingLineSnapshotForTest(String email, int id, int line, String pieceName, String boxName, String factor) {
        synchronized (store) {
            java.util.Map<String, String> sent = new java.util.HashMap<>();
            sent.put("unit_snapshot][piece_name", pieceName);
            sent.put("unit_snapshot][box_name", boxName);
            sent.put("unit_snapshot][factor", factor);
            ShippingRoutes.Data d = shipping.data(store.requireUser(email));
            com.google.gson.JsonObject record = d.packingSlips.containsKey(id) ? d.packingSlips.get(id) : d.purchases.get(id);
            ShippingRoutes.items(record).get(line).getAsJsonObject().add("unit_snapshot", ShippingEditRoutes.snapshot(sent));
        }
    }

    /** Gives the user's packing slip a delivery date (yyyy/MM/dd). */
    public void setPackingSlipDeliveryDate(String email, int id, String date) {
        synchronized (store) {
            shipping.data(store.requireUser(email)).packingSlips.get(id).addProperty("delivery_date", date);
        }
    }

    /**
     * The same packing slip with unit prices on its lines (unitPrices[i] for line i): the slip's
     * total_amount is the sum of quantity x unit price, as POST /packing_slips.json sums it.
     */
    public int addPackingSlip(String email, String customerName, String memo, String[] commonIds, String[] quantities, String[] unitPrices) {
        synchronized (store) {
            int id = addPackingSlip(email, customerName, memo, commonIds, quantities);
            com.google.gson.JsonObject p = shipping.data(store.requireUser(email)).packingSlips.get(id);
            com.google.gson.JsonArray lines = p.getAsJsonArray("deliveries");
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (int i = 0; i < lines.size(); i++) {
                java.math.BigDecimal price = new java.math.BigDecimal(unitPrices[i]);
                lines.get(i).getAsJsonObject().addProperty("unit_price", price.doubleValue());
                total = total.add(new java.math.BigDecimal(quantities[i]).multiply(price));
            }
            p.addProperty("total_amount", total.doubleValue());
            return id;
        }
    }

    /**
     * The same packing slip whose first line carries one variant breakdown (a delivery of the
     * line's whole quantity) with the items of these ids and labels, their values still empty.
     */
    public int addPackingSlipWithBreakdown(String email, String customerName, String commonId, String quantity, java.util.Map<Long, String> itemLabels) {
        synchronized (store) {
            int id = addPackingSlip(email, customerName, "", new String[] {commonId}, new String[] {quantity});
            com.google.gson.JsonObject line = shipping.data(store.requireUser(email)).packingSlips.get(id)
                    .getAsJsonArray("deliveries").get(0).getAsJsonObject();
            com.google.gson.JsonObject attribute = new com.google.gson.JsonObject();
            attribute.add("id", com.google.gson.JsonNull.INSTANCE);
            attribute.addProperty("variant_attribute_type", "DELIVERY");
            attribute.add("inventory_common_id", line.get("common_id"));
            attribute.add("inventory_id", line.get("inventory_id"));
            attribute.addProperty("total_quantity", quantity);
            attribute.addProperty("quantity", quantity);
            attribute.addProperty("code", "");
            attribute.add("unit_price", com.google.gson.JsonNull.INSTANCE);
            attribute.add("unit", line.get("unit"));
            attribute.add("unit_snapshot", com.google.gson.JsonNull.INSTANCE);
            com.google.gson.JsonObject items = new com.google.gson.JsonObject();
            for (java.util.Map.Entry<Long, String> e : itemLabels.entrySet()) {
                com.google.gson.JsonObject item = new com.google.gson.JsonObject();
                item.addProperty("id", e.getKey());
                item.addProperty("value", "");
                item.addProperty("label", e.getValue());
                item.addProperty("formType", "text");
                items.add(String.valueOf(e.getKey()), item);
            }
            attribute.add("items", items);
            attribute.addProperty("is_editable", true);
            line.getAsJsonArray("variants_attributes").add(attribute);
            return id;
        }
    }

    /** The same purchase (ordered) whose item carries one variant breakdown (a purchase of the whole quantity), as addPackingSlipWithBreakdown. */
    public int addPurchaseWithBreakdown(String email, String supplier, String commonId, String quantity, java.util.Map<Long, String> itemLabels) {
        synchronized (store) {
            int id = addPurchase(email, supplier, commonId, quantity, "ordered");
            int slip = addPackingSlipWithBreakdown(email, supplier, commonId, quantity, itemLabels);
            ShippingRoutes.Data d = shipping.data(store.requireUser(email));
            com.google.gson.JsonObject attribute = d.packingSlips.remove(slip).getAsJsonArray("deliveries").get(0).getAsJsonObject()
                    .getAsJsonArray("variants_attributes").get(0).getAsJsonObject();
            attribute.addProperty("variant_attribute_type", "PURCHASE");
            d.purchases.get(id).getAsJsonArray("purchase_items").get(0).getAsJsonObject().getAsJsonArray("variants_attributes").add(attribute);
            return id;
        }
    }

    /** The store, for route files of other parts in this package. */
    Store store() {
        return store;
    }

    // ---- stock variants (VariantRoutes) ----

    /** An enabled variant setting of the stock's master with items of these labels (type text); returns the item ids. */
    public List<Long> addVariantSetting(String email, String commonId, String... labels) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject inv = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
            if (inv == null) throw new IllegalArgumentException("no stock " + commonId);
            return variants.addSetting(store.companyOf(u), inv, labels, null);
        }
    }

    /** A variant of the stock with these item values (item id to value) and quantity; returns its id. */
    public int addInventoryVariant(String email, String commonId, String quantity, java.util.Map<Long, String> items) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject inv = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
            if (inv == null) throw new IllegalArgumentException("no stock " + commonId);
            return variants.addVariant(store.companyOf(u), inv, quantity, items, u).get("id").getAsInt();
        }
    }

    /** The same variant with a code of its own (scanned to find it); returns its id. */
    public int addInventoryVariant(String email, String commonId, String code, String quantity, java.util.Map<Long, String> items) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject inv = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
            if (inv == null) throw new IllegalArgumentException("no stock " + commonId);
            com.google.gson.JsonObject v = variants.addVariant(store.companyOf(u), inv, quantity, items, u);
            v.addProperty("code", code);
            return v.get("id").getAsInt();
        }
    }

    /** The live variants of the stock: their item values (in item id order, joined by "/") to quantity. */
    public java.util.Map<String, String> variantQuantities(String email, String commonId) {
        synchronized (store) {
            Store.User u = store.requireUser(email);
            com.google.gson.JsonObject inv = SyncRoutes.findBy(sync.data(u).inventories, "common_id", commonId);
            java.util.Map<String, String> out = new java.util.TreeMap<>();
            for (com.google.gson.JsonObject v : variants.variantsOf(store.companyOf(u), inv.get("id").getAsLong())) {
                java.util.Map<Long, String> values = new java.util.TreeMap<>(VariantRoutes.values(v.getAsJsonObject("items")));
                out.put(String.join("/", values.values()), VariantRoutes.quantity(v).stripTrailingZeros().toPlainString());
            }
            return out;
        }
    }
}
