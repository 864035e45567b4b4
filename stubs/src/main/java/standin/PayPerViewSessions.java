// Part of the stand-in back-end server (not any real service): the pay-per-view payment platform's session API,
// under <host>/api/v1/session/ of a host whose data folder holds api/v1/session/customers.json (the customers
// by the sign-in service's UID, with their comma-separated CustomerPackages and an Expiry) and
// api/v1/session/packages.json (each package's Id and the video EntryIds it opens). The caller is the user of
// the JWT it sends as apijwttoken, as the sign-in stand-in issued it (Handlers.jwtSubject checks the signature
// and expiry); buying is done on the club's web page, so nothing here adds a package.
//   GET prescence/?apijwttoken            the customer session: CurrentCustomerSession with the user's packages
//                                         (none for a user who is no customer, or whose packages expired)
//   GET ksession/?entryId&apijwttoken     a KSession for the entry when one of the user's packages opens it;
//                                         else no KSession and an ErrorMessage
// A missing or invalid token answers 401.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

final class PayPerViewSessions {
    private static final String BASE = "api/v1/session/";

    private final StandInServer server;
    private final Handlers handlers;

    PayPerViewSessions(StandInServer server, Handlers handlers) {
        this.server = server;
        this.handlers = handlers;
    }

    /** The answer, or null when the request is not for a pay-per-view session host. */
    StandInServer.Response handle(StandInServer.Request request) throws IOException {
        int slash = request.key.indexOf('/');
        if (slash <= 0 || !"GET".equals(request.method)) {
            return null;
        }
        String host = request.key.substring(0, slash);
        String rest = request.key.substring(slash + 1);
        if (!rest.equals(BASE + "prescence") && !rest.equals(BASE + "ksession")) {
            return null;
        }
        JsonElement customers = server.resolveJson(host + "/" + BASE + "customers");
        if (customers == null) {
            return null;
        }
        String uid = handlers.jwtSubject(request.params.get("apijwttoken"));
        if (uid == null) {
            JsonObject refused = answer(null);
            refused.addProperty("Status", 0);
            refused.addProperty("ErrorMessage", "Invalid or expired token");
            return StandInServer.Response.json(401, refused);
        }
        JsonObject customer = find(customers, "UID", uid);
        Set<String> owned = customer == null ? new HashSet<>() : ownedPackages(customer);
        JsonObject session = new JsonObject();
        session.addProperty("Id", UUID.nameUUIDFromBytes(("session-" + uid).getBytes(StandardCharsets.UTF_8)).toString());
        session.addProperty("CustomerId", customer == null ? uid : str(customer, "CustomerId"));
        if (customer != null) {
            for (String f : new String[] {"CustomerEmailAddress", "CustomerFirstName", "CustomerLastName", "Expiry"}) {
                session.addProperty(f, str(customer, f));
            }
        }
        session.addProperty("CustomerPackages", String.join(",", owned));
        session.addProperty("CustomerSubscriptionCount", owned.size());
        JsonObject body = answer(session);
        if (rest.endsWith("prescence")) {
            return StandInServer.Response.json(200, body);
        }
        String entryId = request.params.getOrDefault("entryId", "");
        if (!entryId.isEmpty() && opens(host, owned, entryId)) {
            body.addProperty("KSession", "ks-" + UUID.nameUUIDFromBytes(
                    (uid + "/" + entryId).getBytes(StandardCharsets.UTF_8)));
        } else {
            body.add("KSession", null);
            body.addProperty("ErrorMessage", "No package of this customer opens " + entryId);
        }
        return StandInServer.Response.json(200, body);
    }

    /** The customer's packages that have not expired. */
    private static Set<String> ownedPackages(JsonObject customer) {
        Set<String> owned = new HashSet<>();
        String expiry = str(customer, "Expiry");
        if (!expiry.isEmpty() && Instant.parse(expiry).isBefore(Instant.now())) {
            return owned;
        }
        for (String p : str(customer, "CustomerPackages").split(",")) {
            if (!p.trim().isEmpty()) {
                owned.add(p.trim());
            }
        }
        return owned;
    }

    private boolean opens(String host, Set<String> owned, String entryId) throws IOException {
        JsonElement packages = server.resolveJson(host + "/" + BASE + "packages");
        if (packages == null || !packages.isJsonArray()) {
            return false;
        }
        for (JsonElement p : packages.getAsJsonArray()) {
            if (p.isJsonObject() && owned.contains(str(p.getAsJsonObject(), "Id"))) {
                JsonElement entries = p.getAsJsonObject().get("EntryIds");
                if (entries != null && entries.isJsonArray()
                        && new HashSet<>(Arrays.asList(StandInServer.GSON.fromJson(entries, String[].class))).contains(entryId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject answer(JsonObject session) {
        JsonObject body = new JsonObject();
        body.addProperty("UtcNow", System.currentTimeMillis() / 1000);
        JsonObject location = new JsonObject();
        location.addProperty("Name", "United Kingdom");
        location.addProperty("Country", "United Kingdom");
        location.addProperty("CountryCode", "GB");
        body.add("LocationFromIp", location);
        body.addProperty("CurrentCustomerSessionStatus", session == null ? 0 : 1);
        body.add("CurrentCustomerSession", session);
        body.add("ModelErrors", new JsonObject());
        body.addProperty("Status", 1);
        return body;
    }

    private static JsonObject find(JsonElement list, String field, String value) {
        JsonArray array = list.isJsonArray() ? list.getAsJsonArray() : null;
        if (array == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
