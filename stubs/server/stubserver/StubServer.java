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
    private final List<Route> routes = new ArrayList<>();
    private MockWebServer server;

    public StubServer() {
        AccountRoutes.register(this, store);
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

    public boolean hasUser(String login) {
        synchronized (store) {
            return store.findByLogin(login) != null;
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

    /** The store, for route files of other parts in this package. */
    Store store() {
        return store;
    }
}
