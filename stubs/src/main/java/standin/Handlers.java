// Part of the stand-in back-end server (not any real service): the hosts whose answers are computed by code
// rather than read from a file. A host folder that holds accounts.json is a sign-in service with the Gigya
// accounts REST API (accounts.login, accounts.getAccountInfo, accounts.setAccountInfo, accounts.logout,
// accounts.getJWT, accounts.initRegistration, accounts.register, accounts.finalizeRegistration,
// accounts.resetPassword); the accounts are read from that file and changed in memory. A host folder that holds
// one/quatato.json is a Quatato ONE tenant server (see QuatatoOne). <host>/multi_search is the search engine's
// multi-search (see MultiSearch). accounts.getJWT issues an HS256 token signed with this server's own random key,
// for the session's user only; the pay-per-view session API (PayPerViewSessions) takes its user from such a
// token. <host>/geo_targeting/cdn_country_code answers its data file with the country in the x-country-code
// header, where the CDN puts it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Handlers {
    private final StandInServer server;
    /** The club payment-card wallet's gateway. */
    private final WalletGateway wallet;
    /** The ZalveNia comments API. */
    private final ZalveNiaComments comments;
    /** Accounts by host, loaded from <host>/accounts.json on first use. */
    private final Map<String, List<JsonObject>> accounts = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pendingRegistrations = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(2000);
    /** The key that signs the JWTs this server issues (new at each start). */
    private final byte[] jwtKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    /** The pay-per-view payment platform's session API. */
    private final PayPerViewSessions payPerView;

    /** Quatato ONE tenant servers (hosts with one/quatato.json). */
    private final QuatatoOne quatato;

    Handlers(StandInServer server) {
        this.server = server;
        this.quatato = new QuatatoOne(server);
        this.wallet = new WalletGateway(server);
        this.comments = new ZalveNiaComments(server);
        this.payPerView = new PayPerViewSessions(server, this);
    }

    void reset() {
        quatato.reset();
        wallet.reset();
        comments.reset();
        accounts.clear();
        pendingRegistrations.clear();
    }

    /** The computed answer, or null when the request is left to the data files. */
    StandInServer.Response handle(StandInServer.Request request) throws IOException {
        StandInServer.Response walletAnswer = wallet.handle(request);
        if (walletAnswer != null) {
            return walletAnswer;
        }
        StandInServer.Response commentsAnswer = comments.handle(request);
        if (commentsAnswer != null) {
            return commentsAnswer;
        }
        StandInServer.Response payPerViewAnswer = payPerView.handle(request);
        if (payPerViewAnswer != null) {
            return payPerViewAnswer;
        }
        int slash = request.key.indexOf('/');
        if (slash > 0) {
            String host = request.key.substring(0, slash);
            String rest = request.key.substring(slash + 1);
            if (rest.equals("geo_targeting/cdn_country_code") && "GET".equals(request.method)) {
                JsonElement geo = server.resolveJson(request.key);
                if (geo != null && geo.isJsonObject()) {
                    StandInServer.Response answer = StandInServer.Response.json(200, geo);
                    answer.headers.put("x-country-code", str(geo.getAsJsonObject(), "country_code"));
                    return answer;
                }
            }
            if (rest.startsWith("one/")) {
                StandInServer.Response one = quatato.handle(host, rest, request);
                if (one != null) {
                    return one;
                }
            }
            if (rest.equals("multi_search") && "POST".equals(request.method)) {
                return StandInServer.Response.json(200, MultiSearch.answer(server, host, request.body));
            }
            if (rest.startsWith("accounts.") && !rest.contains("/")) {
                List<JsonObject> list = accountsOf(host);
                if (list != null) {
                    synchronized (list) {
                        return StandInServer.Response.json(200, gigya(list, rest, request.params));
                    }
                }
            }
        }
        return null;
    }

    private List<JsonObject> accountsOf(String host) throws IOException {
        List<JsonObject> list = accounts.get(host);
        if (list == null) {
            byte[] raw = server.readData(host + "/accounts.json");
            if (raw == null) {
                return null;
            }
            list = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
            accounts.putIfAbsent(host, list);
            list = accounts.get(host);
        }
        return list;
    }

    // ---- Gigya accounts API

    private JsonObject gigya(List<JsonObject> list, String method, Map<String, String> p) {
        switch (method) {
            case "accounts.login": {
                JsonObject account = findByLoginId(list, p.get("loginID"));
                if (account == null || !str(account, "password").equals(p.getOrDefault("password", ""))) {
                    return gigyaError(403042, "Invalid LoginID", "invalid loginID or password", 403);
                }
                return withSession(account);
            }
            case "accounts.getAccountInfo": {
                JsonObject account = findByUid(list, uidOf(p));
                if (account == null) {
                    return gigyaError(403005, "Unauthorized user", "Unauthorized user", 403);
                }
                return ok(view(account));
            }
            case "accounts.setAccountInfo": {
                JsonObject account = findByUid(list, uidOf(p));
                if (account == null) {
                    return gigyaError(403005, "Unauthorized user", "Unauthorized user", 403);
                }
                if (p.containsKey("newPassword")) {
                    if (!str(account, "password").equals(p.getOrDefault("password", ""))) {
                        return gigyaError(403042, "Invalid LoginID", "invalid password", 403);
                    }
                    account.addProperty("password", p.get("newPassword"));
                }
                for (String field : new String[] {"profile", "data"}) {
                    String json = p.get(field);
                    if (json != null && json.trim().startsWith("{")) {
                        JsonObject target = account.has(field) && account.get(field).isJsonObject()
                                ? account.getAsJsonObject(field) : new JsonObject();
                        StandInServer.merge(target, JsonParser.parseString(json).getAsJsonObject());
                        account.add(field, target);
                    }
                }
                account.addProperty("lastUpdatedTimestamp", System.currentTimeMillis());
                return ok(new JsonObject());
            }
            case "accounts.logout":
                return ok(new JsonObject());
            case "accounts.getJWT": {
                // A user's session gets a token for its own account only.
                String sessionUid = uidOf(p);
                String target = p.containsKey("targetUID") ? p.get("targetUID") : sessionUid;
                JsonObject account = sessionUid == null || !sessionUid.equals(target) ? null : findByUid(list, target);
                if (account == null) {
                    return gigyaError(403005, "Unauthorized user", "Unauthorized user", 403);
                }
                JsonObject result = new JsonObject();
                result.addProperty("id_token", jwt(account, p.get("expiration")));
                return ok(result);
            }
            case "accounts.initRegistration": {
                String token = "rt-" + counter.incrementAndGet();
                pendingRegistrations.put(token, new JsonObject());
                JsonObject result = new JsonObject();
                result.addProperty("regToken", token);
                return ok(result);
            }
            case "accounts.register": {
                String email = p.get("email");
                String username = p.get("username");
                String loginId = email != null ? email : username;
                if (loginId == null || loginId.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                    return gigyaError(400002, "Missing required parameter", "loginID and password are required", 400);
                }
                if (findByLoginId(list, loginId) != null) {
                    return gigyaError(400003, "Unique identifier exists", "email already exists", 400);
                }
                JsonObject account = new JsonObject();
                String uid = "u-" + counter.incrementAndGet();
                account.addProperty("UID", uid);
                account.addProperty("password", p.get("password"));
                if (username != null) {
                    account.addProperty("username", username);
                }
                account.addProperty("loginProvider", "site");
                account.addProperty("socialProviders", "site");
                account.addProperty("registeredTimestamp", System.currentTimeMillis());
                account.addProperty("isActive", true);
                account.addProperty("isRegistered", true);
                account.addProperty("isVerified", false);
                JsonObject profile = parseObject(p.get("profile"));
                if (email != null) {
                    profile.addProperty("email", email);
                }
                account.add("profile", profile);
                account.add("data", parseObject(p.get("data")));
                list.add(account);
                String token = p.getOrDefault("regToken", "");
                pendingRegistrations.put(token, account);
                JsonObject result = new JsonObject();
                result.addProperty("UID", uid);
                result.addProperty("regToken", token);
                return ok(result);
            }
            case "accounts.finalizeRegistration": {
                JsonObject account = pendingRegistrations.remove(p.getOrDefault("regToken", ""));
                if (account == null || !account.has("UID")) {
                    return gigyaError(400006, "Invalid parameter value", "invalid regToken", 400);
                }
                return withSession(account);
            }
            case "accounts.resetPassword": {
                if (findByLoginId(list, p.get("loginID")) == null) {
                    return gigyaError(403047, "Login ID does not exist", "no account with this login ID", 403);
                }
                return ok(new JsonObject());
            }
            default:
                return gigyaError(400096, "Not supported", method + " is not supported here", 400);
        }
    }

    private static String uidOf(Map<String, String> p) {
        String uid = p.get("UID");
        if (uid == null) {
            uid = p.get("uid");
        }
        String token = p.get("login_token");
        if (uid == null && token == null) {
            token = p.get("oauth_token");
        }
        if (uid == null && token != null && token.startsWith("st-")) {
            uid = token.substring(3);
        }
        return uid;
    }

    private static JsonObject findByLoginId(List<JsonObject> list, String loginId) {
        if (loginId == null) {
            return null;
        }
        for (JsonObject a : list) {
            JsonObject profile = a.has("profile") && a.get("profile").isJsonObject() ? a.getAsJsonObject("profile") : null;
            if ((profile != null && loginId.equalsIgnoreCase(str(profile, "email")))
                    || loginId.equalsIgnoreCase(str(a, "username")) || loginId.equals(str(a, "UID"))) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject findByUid(List<JsonObject> list, String uid) {
        if (uid == null) {
            return null;
        }
        for (JsonObject a : list) {
            if (uid.equals(str(a, "UID"))) {
                return a;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject parseObject(String json) {
        if (json != null && json.trim().startsWith("{")) {
            return JsonParser.parseString(json).getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The account as the API shows it (no password). */
    private static JsonObject view(JsonObject account) {
        JsonObject v = account.deepCopy();
        v.remove("password");
        return v;
    }

    private JsonObject withSession(JsonObject account) {
        JsonObject v = view(account);
        JsonObject session = new JsonObject();
        session.addProperty("sessionToken", "st-" + str(account, "UID"));
        session.addProperty("sessionSecret", UUID.nameUUIDFromBytes(str(account, "UID").getBytes(StandardCharsets.UTF_8)).toString());
        session.addProperty("expires_in", "0");
        v.add("sessionInfo", session);
        long now = System.currentTimeMillis();
        account.addProperty("lastLoginTimestamp", now);
        v.addProperty("lastLoginTimestamp", now);
        return ok(v);
    }

    private String jwt(JsonObject account, String expiration) {
        long now = System.currentTimeMillis() / 1000;
        long seconds = 300;
        try {
            if (expiration != null) {
                seconds = Long.parseLong(expiration.trim());
            }
        } catch (NumberFormatException ignored) {
            // default lifetime
        }
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", str(account, "UID"));
        JsonObject profile = account.has("profile") ? account.getAsJsonObject("profile") : new JsonObject();
        claims.addProperty("email", str(profile, "email"));
        claims.addProperty("firstName", str(profile, "firstName"));
        claims.addProperty("lastName", str(profile, "lastName"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + seconds);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + b64.encodeToString(hmac(signed));
    }

    /** The UID (sub) of a JWT this server signed and that has not expired, or null. */
    String jwtSubject(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length != 3 || !java.security.MessageDigest.isEqual(
                Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(parts[0] + "." + parts[1]))
                        .getBytes(StandardCharsets.US_ASCII), parts[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!claims.has("exp") || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        String sub = str(claims, "sub");
        return sub.isEmpty() ? null : sub;
    }

    private byte[] hmac(String data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject ok(JsonObject result) {
        result.addProperty("callId", Long.toHexString(counter.incrementAndGet()));
        result.addProperty("errorCode", 0);
        result.addProperty("apiVersion", 2);
        result.addProperty("statusCode", 200);
        result.addProperty("statusReason", "OK");
        result.addProperty("time", now());
        return result;
    }

    private JsonObject gigyaError(int code, String message, String details, int status) {
        JsonObject result = new JsonObject();
        result.addProperty("callId", Long.toHexString(counter.incrementAndGet()));
        result.addProperty("errorCode", code);
        result.addProperty("errorDetails", details);
        result.addProperty("errorMessage", message);
        result.addProperty("apiVersion", 2);
        result.addProperty("statusCode", status);
        result.addProperty("statusReason", status == 403 ? "Forbidden" : "Bad Request");
        result.addProperty("time", now());
        return result;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
