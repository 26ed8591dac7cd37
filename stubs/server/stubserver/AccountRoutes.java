/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file serves, from the in-memory Store, the
 * endpoints of login and account (api/InventoryManagerApi.kt): sign-in (password, MFA, SAML),
 * session check, sign-up, users, user groups, functional authorities, add-user bills,
 * subscriptions and charge histories, function preference, devices, and the news RSS feed. Not
 * the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

final class AccountRoutes {

    /**
     * Shared minimum for the sign-up password and the password of an added user; the refusal texts
     * of both routes spell out the 6 themselves, so they would not follow a change here.
     */
    private static final int MIN_PASSWORD = 6;
    /**
     * RSS pubDate form, with English day and month names whatever the default locale is; the Z
     * field writes a numeric offset such as +0900, so each formatted published value has to carry
     * an offset.
     */
    private static final DateTimeFormatter RSS_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

    private AccountRoutes() {
    }

    /**
     * Routes given false as the third argument are the ones reached before any sign-in; all the
     * others read ex.user directly and so rely on the route supplying the signed-in user.
     */
    static void register(StubServer s, Store store) {
        s.route("POST", "/users/sign_in.json", false, AccountRoutes::signIn);
        s.route("GET", "/api/session_available.json", ex -> {
            JsonObject o = new JsonObject();
            o.addProperty("available", true);
            // The session check answers available true whenever the route is reached at all, and
            // adds the signed-in user's id.
            o.addProperty("user_id", ex.user.id);
            return Exchange.ok(o);
        });
        // Sign-up: the registration form, sent before there is any session.
        s.route("POST", "/users.json", false, AccountRoutes::signUp);
        s.route("GET", "/users.json", ex -> {
            JsonArray a = new JsonArray();
            // Only users of the caller's own company are listed, in the order store.usersOf gives
            // them.
            for (Store.User u : store.usersOf(store.companyOf(ex.user))) a.add(userJson(u));
            return Exchange.ok(a);
        });
        s.route("POST", "/users/create_additional.json", AccountRoutes::createAdditional);
        s.route("GET", "/users/add_user_bills.json", AccountRoutes::addUserBills);
        s.route("GET", "/users/{id}/user_functional_authorities.json", AccountRoutes::functionalAuthorities);
        s.route("GET", "/user_groups.json", ex -> {
            JsonArray a = new JsonArray();
            for (Store.Group g : store.groupsOf(store.companyOf(ex.user))) a.add(groupJson(g));
            return Exchange.ok(a);
        });
        s.route("GET", "/subscriptions.json", ex -> {
            JsonArray a = new JsonArray();
            // The company's contracts: trials and paid plans. The free plan is no contract (the app
            // takes any listed plan that is no trial for a paid one and shows no trial notices then).
            for (Store.Subscription sub : store.companyOf(ex.user).subscriptions) {
                if (!"free".equals(sub.planCode)) a.add(subscriptionJson(sub));
            }
            return Exchange.ok(a);
        });
        s.route("GET", "/subscriptions/using.json", ex -> {
            // A company with no plan in use gets an empty object {} and not a 404, so the caller
            // has to treat a missing id as no plan.
            Store.Subscription sub = store.using(store.companyOf(ex.user));
            return Exchange.ok(sub == null ? new JsonObject() : subscriptionJson(sub));
        });
        s.route("POST", "/subscriptions.json", AccountRoutes::createSubscription);
        s.route("GET", "/charge_histories.json", AccountRoutes::chargeHistories);
        // Both paths are served by the same handler and give the same list.
        s.route("GET", "/subscriptions/charge_histories.json", AccountRoutes::chargeHistories);
        s.route("GET", "/function_preference.json", ex -> Exchange.ok(functionPreferenceJson(store, store.companyOf(ex.user))));
        s.route("PUT", "/function_preference.json", AccountRoutes::updateFunctionPreference);
        s.route("GET", "/api/devices/is_device_limit_over.json", ex -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_device_limit_over", deviceLimitOver(store.companyOf(ex.user)));
            return Exchange.ok(o);
        });
        s.route("DELETE", "/api/devices/device_uuid.json", ex -> {
            String uuid = ex.deviceUuid();
            Store.Company c = store.companyOf(ex.user);
            // devices maps a device UUID to the id of the user who signed in on it (see signedIn);
            // remove gives null for a UUID never registered, so a missing header and an unknown
            // device both end in the same 404.
            if (uuid == null || c.devices.remove(uuid) == null) {
                return Exchange.message(404, ex.text("This device is not registered.", "この端末は登録されていません。"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("device_uuid", uuid);
            o.addProperty("deleted", true);
            return Exchange.ok(o);
        });
        // The news feed (R.string.itunes_endpoint points at the server): no session.
        s.route("GET", "/itunes_endpoint", false, AccountRoutes::rss);
        s.route("GET", "/news.rss", false, AccountRoutes::rss);
    }

    // ---- sign-in ----

    private static MockResponse signIn(Exchange ex) {
        Store store = ex.store;
        String authMethod = ex.field("auth_method");
        String loginToken = ex.field("login_token");
        // The MFA step is chosen either by auth_method mfa or by any mfa_code field, and it is
        // checked before the SAML and password branches, so a request carrying mfa_code never
        // falls through to the password check.
        if ("mfa".equals(authMethod) || ex.field("mfa_code") != null) {
            Store.MfaPending pending = loginToken == null ? null : store.mfaPending.get(loginToken);
            // Not 401, as for a wrong password: the app takes a 401 on sign-in for an invalid
            // token and shows its own text (LoginFragment.onFailed, LoginDialog.onHttpError); the
            // {"message"} of a 400 is what it shows the user.
            if (pending == null) {
                return Exchange.message(400, ex.text("Your verification has expired. Please sign in again.",
                        "認証の有効期限が切れました。もう一度ログインしてください。"));
            }
            // A wrong code leaves the pending entry in place, so the user can try again with the
            // same login_token; only a match removes it (next step), which makes each code usable
            // once.
            if (!pending.code.equals(ex.field("mfa_code"))) {
                return Exchange.message(400, ex.text("The verification code is incorrect.", "認証コードが正しくありません。"));
            }
            store.mfaPending.remove(loginToken);
            return signedIn(ex, store.users.get(pending.userId));
        }
        if (ex.field("login_verify") != null) {
            Store.SamlToken t = loginToken == null ? null : store.samlTokens.get(loginToken);
            String verify = ex.field("login_verify");
            // The first sign-in with a SAML token binds its verify value, and later sign-ins with
            // that token must send the same value; an empty value is always refused. The token
            // itself is kept, so it can sign in again with the bound value.
            if (t == null || verify.isEmpty() || (t.verify != null && !t.verify.equals(verify))) {
                return Exchange.message(401, ex.text("SAML authentication failed.", "SAML認証に失敗しました。"));
            }
            t.verify = verify;
            return signedIn(ex, store.users.get(t.userId));
        }
        String login = ex.field("user[email]");
        String password = ex.field("user[password]");
        // An unknown login and a wrong password get the same answer, so the reply does not show
        // whether the address exists.
        Store.User u = store.findByLogin(login);
        if (u == null || password == null || !password.equals(u.password)) {
            // Not 401: the app takes a 401 on sign-in for an invalid token and shows its own text
            // without reading the body (LoginFragment.onFailed, LoginDialog.onHttpError); the
            // {"message"} of any other status is what it shows the user.
            return Exchange.message(400, ex.text("Invalid email or password.", "メールアドレスまたはパスワードが違います。"));
        }
        // With MFA set up, no session is made yet: the reply carries only a fresh login_token, and
        // the client has to send that token back with the six-digit code, which the branch above
        // checks.
        if (u.mfaMethod != null) {
            Store.MfaPending pending = new Store.MfaPending();
            pending.userId = u.id;
            pending.code = Store.digits(6);
            // The code is also kept on the user as lastMfaCode, next to the pending entry under
            // the token.
            u.lastMfaCode = pending.code;
            String token = Store.token(16);
            store.mfaPending.put(token, pending);
            JsonObject o = new JsonObject();
            o.addProperty("mfa_required", true);
            o.addProperty("login_token", token);
            o.addProperty("mfa_method", u.mfaMethod);
            return Exchange.ok(o);
        }
        return signedIn(ex, u);
    }

    /** The user JSON with company and device state, and a new session cookie. */
    private static MockResponse signedIn(Exchange ex, Store.User u) {
        Store store = ex.store;
        Store.Company c = store.companyOf(u);
        String uuid = ex.deviceUuid();
        // The device is registered before deviceLimitOver is computed, so the sign-in counts
        // itself: with deviceLimit 1 and one device already listed, a new UUID makes the size 2 >
        // 1 and the reply says over. Signing in again with a known UUID only rewrites its user id
        // and does not grow the map.
        if (uuid != null) c.devices.put(uuid, u.id);
        String session = store.newSession(u);
        JsonObject o = userJson(u);
        o.addProperty("available_flg", u.available);
        // Always false here.
        o.addProperty("is_tier2016", false);
        o.addProperty("approval_authority", u.approvalAuthority);
        o.addProperty("is_device_limit_over", deviceLimitOver(c));
        JsonObject company = new JsonObject();
        company.addProperty("id", c.id);
        company.addProperty("name", c.name);
        company.addProperty("industry", c.industry);
        company.addProperty("enabled_function", c.enabledFunction);
        o.add("company", company);
        // The Set-Cookie value carries the new session; later requests are matched to the user
        // through this cookie.
        return Exchange.ok(o).addHeader("Set-Cookie", StubServer.SESSION_COOKIE + "=" + session + "; path=/; HttpOnly");
    }

    private static boolean deviceLimitOver(Store.Company c) {
        // A null limit means no limit, so the answer is never true then; otherwise it is true only
        // when there are strictly more devices than the limit (limit 3 with 3 devices is not
        // over).
        return c.deviceLimit != null && c.devices.size() > c.deviceLimit;
    }

    // ---- users ----

    private static MockResponse signUp(Exchange ex) {
        Store store = ex.store;
        String email = trim(ex.field("user[email]"));
        String name = trim(ex.field("user[name]"));
        String password = ex.field("user[password]");
        String confirmation = ex.field("user[password_confirmation]");
        if (email.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return signUpError(422, ex.text("Email is invalid.", "メールアドレスが正しくありません。"));
        }
        if (store.findByLogin(email) != null) {
            // 406 is the one status the app's sign-up reads as an address already taken; every
            // other refusal here uses 422.
            return signUpError(406, ex.text("Email has already been taken.", "このメールアドレスは既に登録されています。"));
        }
        if (name.isEmpty()) {
            return signUpError(422, ex.text("Name can't be blank.", "名前を入力してください。"));
        }
        if (password == null || password.length() < MIN_PASSWORD) {
            return signUpError(422, ex.text("Password is too short (minimum is 6 characters).", "パスワードは6文字以上で入力してください。"));
        }
        if (!password.equals(confirmation)) {
            return signUpError(422, ex.text("Password confirmation doesn't match Password.", "確認用パスワードが一致しません。"));
        }
        // Only the exact value "1" counts as accepting the terms.
        if (!"1".equals(ex.field("user[terms]"))) {
            return signUpError(422, ex.text("You must accept the terms of service.", "利用規約に同意してください。"));
        }
        String companyName = trim(ex.field("company[name]"));
        // A blank company name falls back to the user's name.
        Store.User u = store.addCompanyWithUser(email, password, name, companyName.isEmpty() ? name : companyName);
        Store.Company c = store.companyOf(u);
        c.industry = trim(ex.field("company[industry]"));
        c.phoneNumber = trim(ex.field("company[phone_number]"));
        c.numberOfEmployees = trim(ex.field("company[number_of_employees]"));
        String locale = ex.field("user[locale]");
        // A missing or empty locale leaves the default that store.addCompanyWithUser set.
        if (locale != null && !locale.isEmpty()) u.locale = locale;
        // As a registration does, the new user is signed in: the plan screen that follows the
        // sign-up (LorreLixActivity) sends its subscription with this session.
        String session = store.newSession(u);
        return Exchange.json(201, userJson(u)).addHeader("Set-Cookie", StubServer.SESSION_COOKIE + "=" + session + "; path=/; HttpOnly");
    }

    /**
     * A refused registration, answered as a registration answers it: {"errors": {"base": [...]}},
     * with no "message". The app's sign-up (SignUpTask) reads only the status: 406 is an address
     * already taken, any other its generic registration error (a {"message"} body would make
     * ApiRequestHelper.checkResponse throw a ServerMessageException, which the task does not catch).
     */
    private static MockResponse signUpError(int status, String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject errors = new JsonObject();
        errors.add("base", list);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return Exchange.json(status, o);
    }

    private static MockResponse createAdditional(Exchange ex) {
        Store store = ex.store;
        Store.Company c = store.companyOf(ex.user);
        // The admin check comes before the plan check, so a non-admin gets the administrator text
        // even on a plan that could not add users at all.
        if (!"admin".equals(ex.user.authority)) {
            return Exchange.message(403, ex.text("Only administrators can add users.", "ユーザーを追加できるのは管理者だけです。"));
        }
        // A plan of level 0 can still add users when the company was granted additional_user.
        if (store.planOf(c).level < 1 && !c.grantedFunctions.contains("additional_user")) {
            return Exchange.message(403, ex.text("Your plan does not allow adding users.", "ご利用中のプランではユーザーを追加できません。"));
        }
        if (ex.json == null || !ex.json.isJsonObject()) {
            return Exchange.message(400, "A JSON body is required.");
        }
        JsonObject b = ex.json.getAsJsonObject();
        String email = str(b, "email");
        String loginId = str(b, "login_id");
        // The login is the email when one is given, else the login ID; both are also checked
        // separately for duplicates, so an email and a login ID that is already taken are each
        // refused.
        String login = email.isEmpty() ? loginId : email;
        String password = str(b, "password");
        String authority = str(b, "authority");
        if (login.isEmpty()) {
            return Exchange.message(422, ex.text("Email or login ID can't be blank.", "メールアドレスまたはログインIDを入力してください。"));
        }
        if (store.findByLogin(login) != null || (!loginId.isEmpty() && store.findByLogin(loginId) != null)) {
            return Exchange.message(422, ex.text("Email has already been taken.", "このメールアドレスは既に登録されています。"));
        }
        // The password is trimmed by str before its length is counted, so "  abc  " counts as 3
        // characters.
        if (password.length() < MIN_PASSWORD) {
            return Exchange.message(422, ex.text("Password is too short (minimum is 6 characters).", "パスワードは6文字以上で入力してください。"));
        }
        if (!authority.equals("admin") && !authority.equals("edit") && !authority.equals("ref")) {
            return Exchange.message(422, ex.text("Authority is invalid.", "権限が正しくありません。"));
        }
        List<String> groupNames = new ArrayList<>();
        if (b.has("user_group") && b.get("user_group").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("user_group")) {
                // A JSON null in the list becomes the name "", which then has to match a group
                // named "" or the request is refused.
                String g = e.isJsonNull() ? "" : e.getAsString();
                if (store.groupNamed(c, g) == null) {
                    return Exchange.message(422, ex.text("User group not found: " + g, "ユーザーグループが見つかりません: " + g));
                }
                groupNames.add(g);
            }
        }
        // A request with no groups, or an empty list, puts the user in the company's base group.
        if (groupNames.isEmpty()) groupNames.add(store.baseGroup(c).name);
        // The login ID defaults to the login, so a user added with only an email gets that email
        // as login ID, and the stored email is null when none was sent.
        Store.User u = store.newUser(c, email.isEmpty() ? null : email, loginId.isEmpty() ? login : loginId, password, str(b, "name"));
        // This mark is what addUserBills counts as a paid extra user.
        u.userType = "added";
        u.authority = authority;
        u.groups.addAll(groupNames);
        if (!str(b, "locale").isEmpty()) u.locale = str(b, "locale");
        u.department = str(b, "department");
        u.position = str(b, "position");
        return Exchange.json(201, userJson(u));
    }

    private static MockResponse functionalAuthorities(Exchange ex) {
        Store.User target;
        try {
            // A non-numeric id makes parseInt throw; it is turned into null, so it gets the same
            // 404 as an unknown id.
            target = ex.store.users.get(Integer.parseInt(ex.params.get("id")));
        } catch (NumberFormatException e) {
            target = null;
        }
        // A user of another company is reported as not found, not as forbidden.
        if (target == null || target.companyId != ex.user.companyId) {
            return Exchange.message(404, ex.text("User not found.", "ユーザーが見つかりません。"));
        }
        JsonArray a = new JsonArray();
        // One entry per function, in the map's iteration order.
        target.functionalAuthorities.forEach((name, enabled) -> {
            JsonObject o = new JsonObject();
            o.addProperty("function_name", name);
            o.addProperty("enabled", enabled);
            a.add(o);
        });
        return Exchange.ok(a);
    }

    private static MockResponse addUserBills(Exchange ex) {
        Store store = ex.store;
        Store.Company c = store.companyOf(ex.user);
        Store.Plan plan = store.planOf(c);
        int added = 0;
        for (Store.User u : store.usersOf(c)) if ("added".equals(u.userType)) added++;
        // Included users are free and only the rest are billed; min keeps paid from going below 0.
        // For example, with 5 added, 2 included, a unit price of 500 and a base of 1000: paid 3,
        // addedPrice 1500, subTotal 2500, tax floor(250) = 250, grand total 2750. With 1 added and
        // 3 included, paid is 0.
        int paid = added - Math.min(added, plan.includedAdditionalUsers);
        double addedPrice = paid * plan.additionalUserUnitPrice;
        double subTotal = plan.basePrice + addedPrice;
        // Tax is 10% of the subtotal, rounded down to a whole unit.
        double tax = Math.floor(subTotal * 0.1);
        JsonObject o = new JsonObject();
        o.addProperty("plan_code", plan.code);
        o.addProperty("base_price", plan.basePrice);
        o.addProperty("additional_user_unit_price", plan.additionalUserUnitPrice);
        // This is the count of all added users, not only the billed ones.
        o.addProperty("contracted_additional_user_num", added);
        o.addProperty("contracted_additional_user_price", addedPrice);
        o.addProperty("sub_total", subTotal);
        o.addProperty("tax", tax);
        o.addProperty("grand_total", subTotal + tax);
        o.addProperty("included_additional_user_num", plan.includedAdditionalUsers);
        return Exchange.ok(o);
    }

    // ---- plan ----

    private static MockResponse createSubscription(Exchange ex) {
        Store store = ex.store;
        Store.Company c = store.companyOf(ex.user);
        String planCode = trim(ex.field("subscription[plan_code]"));
        String way = trim(ex.field("subscription[purchasing_way]"));
        String token = trim(ex.field("subscription[token]"));
        // An unknown plan code is refused before the authority check, so a non-admin with an
        // unknown code sees the plan error.
        Store.Plan plan = Store.PLANS.get(planCode);
        if (plan == null) {
            return Exchange.message(422, ex.text("Unknown plan.", "プランが正しくありません。"));
        }
        if (!"admin".equals(ex.user.authority)) {
            return Exchange.message(403, ex.text("Only administrators can change the plan.", "プランを変更できるのは管理者だけです。"));
        }
        Store.Subscription sub;
        if ("Google".equals(way)) {
            // The Google token has to have been recorded in verifiedPurchases for this very plan
            // code; a token recorded for another plan is refused.
            if (token.isEmpty() || !planCode.equals(store.verifiedPurchases.get(token))) {
                return Exchange.message(422, ex.text("The purchase could not be verified.", "購入を確認できませんでした。"));
            }
            sub = store.startPlan(c, planCode, true);
            // Only Google purchases are charged: each one adds a charge at the plan's base price,
            // made by the caller and dated now.
            Store.Charge ch = new Store.Charge();
            ch.id = store.nextId();
            ch.userId = ex.user.id;
            ch.productId = planCode;
            ch.planCode = planCode;
            ch.purchaseDate = Store.now();
            ch.way = "Google";
            ch.price = plan.basePrice;
            ch.createdAt = ch.purchaseDate;
            c.charges.add(ch);
        } else if ("Android".equals(way)) {
            // A trial can be started only once per company: the plan has to be a trial, and remove
            // both checks and uses up the company's right to it, so a second start gets 422.
            if (!plan.trial || !c.trialsAvailable.remove(planCode)) {
                return Exchange.message(422, ex.text("This trial is not available.", "このお試しプランはご利用いただけません。"));
            }
            sub = store.startPlan(c, planCode, false);
        } else {
            return Exchange.message(422, ex.text("Unknown purchasing way.", "購入方法が正しくありません。"));
        }
        return Exchange.json(201, subscriptionJson(sub));
    }

    private static MockResponse chargeHistories(Exchange ex) {
        JsonArray a = new JsonArray();
        Store.Company c = ex.store.companyOf(ex.user);
        for (Store.Charge ch : c.charges) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ch.id);
            // The ids of users are sent as strings, while id and company_id stay numbers.
            o.addProperty("user_id", String.valueOf(ch.userId));
            o.addProperty("product_id", ch.productId);
            o.addProperty("plan_code", ch.planCode);
            o.addProperty("purchase_date", ch.purchaseDate);
            o.addProperty("way", ch.way);
            // common_id is derived from the charge id, so it is unique for as long as charge ids
            // are.
            o.addProperty("common_id", "charge-" + ch.id);
            o.addProperty("company_id", c.id);
            o.addProperty("del_flg", "0");
            o.addProperty("update_user_id", String.valueOf(ch.userId));
            o.addProperty("create_user_id", String.valueOf(ch.userId));
            o.addProperty("created_at", ch.createdAt);
            o.addProperty("updated_at", ch.createdAt);
            o.addProperty("price", ch.price);
            o.addProperty("amount", ch.price);
            a.add(o);
        }
        return Exchange.ok(a);
    }

    private static JsonObject functionPreferenceJson(Store store, Store.Company c) {
        JsonObject o = new JsonObject();
        for (String f : Store.FUNCTION_SWITCHES) {
            // A switch reads true only when it is on and the plan still allows it, so a switch
            // left on after a downgrade reports false without being removed from switchedOn.
            o.addProperty(f, c.switchedOn.contains(f) && store.functionAllowed(c, f));
        }
        o.addProperty("order_point_mail_send_time", c.orderPointMailSendTime);
        return o;
    }

    private static MockResponse updateFunctionPreference(Exchange ex) {
        Store store = ex.store;
        Store.Company c = store.companyOf(ex.user);
        // Only ref users are refused; admin and edit users may change the settings.
        if ("ref".equals(ex.user.authority)) {
            return Exchange.message(403, ex.text("You are not allowed to change settings.", "設定を変更する権限がありません。"));
        }
        List<String> on = new ArrayList<>();
        List<String> off = new ArrayList<>();
        // Every field is checked before anything changes: one unknown function or one function the
        // plan disallows returns an error with nothing applied. Keys that are not
        // function_enabled[...] are skipped.
        for (String key : ex.fields.keySet()) {
            if (!key.startsWith("function_enabled[") || !key.endsWith("]")) continue;
            String f = key.substring("function_enabled[".length(), key.length() - 1);
            if (!java.util.Arrays.asList(Store.FUNCTION_SWITCHES).contains(f)) {
                return Exchange.message(422, ex.text("Unknown function: " + f, "機能が正しくありません: " + f));
            }
            // Only "1" or "true" turns a switch on; any other value, including an empty one, turns
            // it off, and turning off needs no plan check.
            if ("1".equals(ex.field(key)) || "true".equals(ex.field(key))) {
                if (!store.functionAllowed(c, f)) {
                    return Exchange.message(403, ex.text("Your plan does not include this function.", "ご利用中のプランではこの機能を使えません。"));
                }
                on.add(f);
            } else {
                off.add(f);
            }
        }
        c.switchedOn.addAll(on);
        c.switchedOn.removeAll(off);
        String sendTime = ex.field("order_point_mail[send_time]");
        // A missing or empty send time keeps the current one.
        if (sendTime != null && !sendTime.isEmpty()) c.orderPointMailSendTime = sendTime;
        return Exchange.ok(functionPreferenceJson(store, c));
    }

    // ---- news ----

    private static MockResponse rss(Exchange ex) {
        // The list is copied before sorting, so the store's own news list keeps its order; the
        // feed lists the newest item first.
        List<Store.News> items = new ArrayList<>(ex.store.news);
        items.sort((a, b) -> b.published.compareTo(a.published));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>News</title><link>").append(xml(ex.url == null ? "" : ex.url.toString()))
                .append("</link><description>News of the inventory app</description>");
        for (Store.News n : items) {
            xml.append("<item><guid>").append(xml(n.guid)).append("</guid><title>").append(xml(n.title))
                    .append("</title><link>").append(xml(n.link)).append("</link><pubDate>")
                    .append(RSS_DATE.format(n.published)).append("</pubDate><description>")
                    .append(xml(n.description)).append("</description></item>");
        }
        xml.append("</channel></rss>\n");
        // The feed is sent as RSS XML with status 200, directly rather than through the Exchange
        // JSON helpers.
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/rss+xml; charset=utf-8")
                .setBody(xml.toString());
    }

    // ---- JSON of the model classes ----

    /** The app's User model (plus login_id, department, position). */
    static JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("login_id", u.loginId);
        o.addProperty("email", u.email);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("company_id", u.companyId);
        o.addProperty("name", u.name);
        o.addProperty("authority", u.authority);
        o.addProperty("user_type", u.userType);
        // Groups go out as one comma-joined string, for example "Base,Warehouse"; a user in no
        // group gets "".
        o.addProperty("user_group", String.join(",", u.groups));
        o.addProperty("locale", u.locale);
        o.addProperty("disabled_date", u.disabledDate);
        // Derived from whether an email is stored, so a user added with only a login ID gets
        // false.
        o.addProperty("having_available_email", u.email != null);
        // token and mail_delivery_options are always sent as explicit JSON nulls and not left out.
        o.add("token", JsonNull.INSTANCE);
        o.add("mail_delivery_options", JsonNull.INSTANCE);
        o.addProperty("department", u.department);
        o.addProperty("position", u.position);
        return o;
    }

    static JsonObject groupJson(Store.Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("company_id", g.companyId);
        o.addProperty("name", g.name);
        // The base flag and del_flg are sent as the strings "1" and "0", not as booleans.
        o.addProperty("base_flg", g.base ? "1" : "0");
        o.addProperty("common_id", g.commonId);
        o.addProperty("del_flg", "0");
        o.addProperty("create_user_id", String.valueOf(g.createUserId));
        // The updater is always reported as the creator, and updated_at as created_at.
        o.addProperty("update_user_id", String.valueOf(g.createUserId));
        o.addProperty("created_at", g.createdAt);
        o.addProperty("updated_at", g.createdAt);
        return o;
    }

    /** The app's Subscription model. */
    static JsonObject subscriptionJson(Store.Subscription s) {
        // The plan is looked up from the subscription's plan code only to fill base_plan_code.
        Store.Plan p = Store.PLANS.get(s.planCode);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("base_plan_code", p.basePlanCode);
        o.addProperty("plan_code", s.planCode);
        o.addProperty("contracted_at", Store.CONTRACTED_AT.format(s.contractedAt));
        // remaining_days is computed by Store.remainingDays at the time of each answer, not
        // stored.
        o.addProperty("remaining_days", Store.remainingDays(s));
        o.addProperty("auto_extend_enabled", s.autoExtend);
        o.addProperty("has_available_payment", s.hasAvailablePayment);
        o.addProperty("using", s.using);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and a JSON null both give "", and other values are trimmed, so callers can
        // test isEmpty without any null checks.
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String trim(String s) {
        // Null becomes "", so the form fields read with trim can be tested with isEmpty directly.
        return s == null ? "" : s.trim();
    }

    private static String xml(String s) {
        if (s == null) return "";
        // & is replaced first, so the entities added afterwards are not escaped a second time:
        // "a<b&c" becomes "a&lt;b&amp;c".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
