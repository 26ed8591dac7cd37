/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file is its in-memory storage: companies,
 * users, user groups, sessions, sign-in tokens, subscriptions, charge histories, devices and news.
 * It starts empty; only callers' seeding methods put data in it. Not the real service.
 */
package stubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The server's data. Every access goes through the one lock of this object (synchronized). */
public final class Store {

    /** A plan as the server knows it: its code, base plan code, level and prices for add_user_bills. */
    public static final class Plan {
        public final String code;
        public final String basePlanCode;
        public final int level;
        public final boolean trial;
        public final double basePrice;
        public final double additionalUserUnitPrice;
        public final int includedAdditionalUsers;

        Plan(String code, String basePlanCode, int level, boolean trial, double basePrice, double unitPrice, int included) {
            this.code = code;
            this.basePlanCode = basePlanCode;
            this.level = level;
            this.trial = trial;
            this.basePrice = basePrice;
            this.additionalUserUnitPrice = unitPrice;
            this.includedAdditionalUsers = included;
        }
    }

    /** The plans (codes and base plan codes as the app's SubscriptionPlan/BasePlan name them); prices are this stand-in's own. */
    static final Map<String, Plan> PLANS = new LinkedHashMap<>();

    static {
        for (Plan p : new Plan[] {
                new Plan("free", "Free", 0, false, 0, 0, 0),
                new Plan("free_trial", "Full", 4, true, 0, 0, 5),
                new Plan("minimum_trial", "Minimum", 1, true, 0, 0, 0),
                new Plan("minimum_31_d", "Minimum", 1, false, 980, 500, 0),
                new Plan("lite_trial", "Lite", 2, true, 0, 0, 2),
                new Plan("lite_31_d", "Lite", 2, false, 2980, 500, 2),
                new Plan("full_31_d", "Full", 4, false, 6980, 500, 5),
                new Plan("pro", "Pro", 5, false, 12980, 400, 10),
                new Plan("entry", "Entry", 1, false, 980, 500, 0),
                new Plan("premium", "Premium", 1, false, 1980, 500, 1),
                new Plan("standard", "Standard", 2, false, 4980, 500, 2),
                new Plan("standard_31_d_campaign", "Standard", 2, true, 0, 0, 2),
                new Plan("shipping", "Shipping", 4, false, 7980, 500, 5) }) {
            PLANS.put(p.code, p);
        }
    }

    /**
     * The function_preference switches that cost a plan: the lowest plan level that includes each
     * (the app's AccountFeature minimum plans). Switches not named here are free settings.
     */
    static final Map<String, Integer> PAID_FUNCTION_LEVEL = new LinkedHashMap<>();

    static {
        PAID_FUNCTION_LEVEL.put("stocktake", 1);
        PAID_FUNCTION_LEVEL.put("order_point", 2);
        PAID_FUNCTION_LEVEL.put("optimal_inventory_level", 2);
        PAID_FUNCTION_LEVEL.put("inventory_transaction", 2);
        PAID_FUNCTION_LEVEL.put("logical_quantity", 4);
        PAID_FUNCTION_LEVEL.put("api", 4);
    }

    /** The boolean switches of function_preference, in the app's FunctionPreference order. */
    static final String[] FUNCTION_SWITCHES = {
            "stocktake", "order_point", "logical_quantity", "api", "barcode_reader",
            "disable_delete_inventory_history", "inventory_csv_download_as_sjis_option",
            "inventory_transaction", "inventory_csv_download_with_order_point_option",
            "inventory_csv_download_with_checked_at_option",
            "inventory_csv_download_with_system_id_option", "optimal_inventory_level" };

    /** The functional authorities every user is listed with (the app knows "stocktake"). */
    static final String[] FUNCTIONAL_AUTHORITIES = { "stocktake" };

    public static final class Company {
        public int id;
        public String name;
        public String industry = "";
        public String phoneNumber = "";
        public String numberOfEmployees = "";
        /** Comma-separated optional functions (RFID, zweight); empty unless a test sets it. */
        public String enabledFunction = "";
        /** Devices allowed; null is no limit. */
        public Integer deviceLimit;
        /** device_uuid to the id of the user who signed in on it. */
        public final Map<String, Integer> devices = new LinkedHashMap<>();
        /** The switches the company turned on (function_preference). */
        public final Set<String> switchedOn = new LinkedHashSet<>();
        /** Paid functions a test's own call granted regardless of plan. */
        public final Set<String> grantedFunctions = new LinkedHashSet<>();
        public String orderPointMailSendTime = "not_receive";
        public final List<Subscription> subscriptions = new ArrayList<>();
        public final List<Charge> charges = new ArrayList<>();
        /** Plan codes a test allowed to be started as a trial. */
        public final Set<String> trialsAvailable = new LinkedHashSet<>();
    }

    public static final class User {
        public int id;
        public int companyId;
        public String email;
        public String loginId;
        public String password;
        public String name;
        /** admin, edit, ref or twics_admin. */
        public String authority = "admin";
        /** The login answer's approval_authority: "approver" approves packing slips; "" for everyone unless a test sets it. */
        public String approvalAuthority = "";
        /** base or added. */
        public String userType = "base";
        public final List<String> groups = new ArrayList<>();
        public String locale = "ja";
        public String department;
        public String position;
        public boolean available = true;
        public String disabledDate;
        public String createdAt;
        public String updatedAt;
        /** null: no MFA; else the method (email, sms, software). */
        public String mfaMethod;
        /** The last MFA code sent to this user. */
        public String lastMfaCode;
        public final Map<String, Boolean> functionalAuthorities = new LinkedHashMap<>();
    }

    public static final class Group {
        public int id;
        public int companyId;
        public String name;
        public boolean base;
        public String commonId;
        public int createUserId;
        public String createdAt;
    }

    public static final class Subscription {
        public int id;
        public String planCode;
        public OffsetDateTime contractedAt;
        /** The last day of the term; null for the free plan (no term). */
        public LocalDate expiresOn;
        public boolean autoExtend;
        public boolean hasAvailablePayment;
        public boolean using;
    }

    public static final class Charge {
        public int id;
        public int userId;
        public String productId;
        public String planCode;
        public String purchaseDate;
        public String way;
        public double price;
        public String createdAt;
    }

    public static final class News {
        public String guid;
        public String title;
        public String link;
        public OffsetDateTime published;
        public String description;
    }

    /** A sign-in that waits for its MFA code. */
    static final class MfaPending {
        int userId;
        String code;
    }

    /** A SAML login token: the user, and the login_verify it is bound to (on first use when null). */
    static final class SamlToken {
        int userId;
        String verify;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    /** contracted_at as Subscription.getContractedAt parses it (offset like +0900). */
    static final DateTimeFormatter CONTRACTED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx", Locale.ENGLISH);

    final Map<Integer, Company> companies = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    /** _session_id value to user id. */
    final Map<String, Integer> sessions = new LinkedHashMap<>();
    final Map<String, MfaPending> mfaPending = new LinkedHashMap<>();
    final Map<String, SamlToken> samlTokens = new LinkedHashMap<>();
    /** Google Play purchase tokens a test recorded as paid, to the plan code bought. */
    final Map<String, String> verifiedPurchases = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    private int nextId = 1;

    synchronized int nextId() {
        return nextId++;
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(ISO);
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    // ---- look-ups (callers hold the lock) ----

    /** The user whose e-mail or login id is [login], without case; null when none. */
    User findByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.email) || login.equalsIgnoreCase(u.loginId)) return u;
        }
        return null;
    }

    User requireUser(String login) {
        User u = findByLogin(login);
        if (u == null) throw new IllegalArgumentException("no user " + login);
        return u;
    }

    Company companyOf(User u) {
        return companies.get(u.companyId);
    }

    Subscription using(Company c) {
        for (Subscription s : c.subscriptions) if (s.using) return s;
        return null;
    }

    Plan planOf(Company c) {
        Subscription s = using(c);
        Plan p = s == null ? null : PLANS.get(s.planCode);
        // A term that ended leaves the company on the free plan.
        if (p == null || remainingDays(s) == 0 && s.expiresOn != null) return PLANS.get("free");
        return p;
    }

    /** Days left of the term, today included; 0 without a term or after it. */
    static int remainingDays(Subscription s) {
        if (s.expiresOn == null) return 0;
        long days = ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), s.expiresOn) + 1;
        return (int) Math.max(0, days);
    }

    /** Whether the company may use a paid function: its plan includes it, or a test granted it. */
    boolean functionAllowed(Company c, String function) {
        Integer level = PAID_FUNCTION_LEVEL.get(function);
        return level == null || c.grantedFunctions.contains(function) || planOf(c).level >= level;
    }

    List<User> usersOf(Company c) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.companyId == c.id) list.add(u);
        return list;
    }

    List<Group> groupsOf(Company c) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) if (g.companyId == c.id) list.add(g);
        return list;
    }

    Group groupNamed(Company c, String name) {
        for (Group g : groupsOf(c)) if (g.name.equals(name)) return g;
        return null;
    }

    Group baseGroup(Company c) {
        for (Group g : groupsOf(c)) if (g.base) return g;
        return null;
    }

    // ---- changes (callers hold the lock) ----

    Group addGroup(Company c, String name, boolean base, int createUserId) {
        Group g = new Group();
        g.id = nextId();
        g.companyId = c.id;
        g.name = name;
        g.base = base;
        g.commonId = token(8);
        g.createUserId = createUserId;
        g.createdAt = now();
        groups.put(g.id, g);
        return g;
    }

    /** A new company with its base group, on the free plan, and its first (admin, base) user, who holds every functional authority. */
    User addCompanyWithUser(String email, String password, String name, String companyName) {
        Company c = new Company();
        c.id = nextId();
        c.name = companyName;
        companies.put(c.id, c);
        User u = newUser(c, email, email, password, name);
        u.userType = "base";
        u.authority = "admin";
        // The user who signs the company up holds its functional authorities (its later users start without).
        u.functionalAuthorities.replaceAll((authority, on) -> true);
        Group base = addGroup(c, companyName, true, u.id);
        u.groups.add(base.name);
        Subscription free = new Subscription();
        free.id = nextId();
        free.planCode = "free";
        free.contractedAt = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        free.using = true;
        c.subscriptions.add(free);
        return u;
    }

    User newUser(Company c, String email, String loginId, String password, String name) {
        User u = new User();
        u.id = nextId();
        u.companyId = c.id;
        u.email = email;
        u.loginId = loginId;
        u.password = password;
        u.name = name;
        u.createdAt = now();
        u.updatedAt = u.createdAt;
        for (String a : FUNCTIONAL_AUTHORITIES) u.functionalAuthorities.put(a, false);
        users.put(u.id, u);
        return u;
    }

    /** Starts [planCode] for the company: the one in use stops, the new one runs 31 days (a trial 14), today included. */
    Subscription startPlan(Company c, String planCode, boolean autoExtend) {
        Plan p = PLANS.get(planCode);
        if (p == null) throw new IllegalArgumentException("unknown plan " + planCode);
        for (Subscription s : c.subscriptions) s.using = false;
        Subscription s = new Subscription();
        s.id = nextId();
        s.planCode = planCode;
        s.contractedAt = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        if (p.level > 0 || p.trial) {
            s.expiresOn = LocalDate.now(ZoneOffset.UTC).plusDays(p.trial ? 13 : 30);
        }
        s.autoExtend = autoExtend && !p.trial;
        s.hasAvailablePayment = autoExtend && !p.trial;
        s.using = true;
        c.subscriptions.add(s);
        return s;
    }

    String newSession(User u) {
        String id = token(16);
        sessions.put(id, u.id);
        return id;
    }
}
