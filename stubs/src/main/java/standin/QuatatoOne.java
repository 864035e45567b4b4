// Part of the stand-in back-end server (not the real Quatato ONE service): a Quatato ONE tenant server for the
// bundled SDK com.quatato, answered by code from the host's one/quatato.json (sites and their workspace,
// API clients, admin users, the allowed interaction map, interactions with their tracking points, capture
// points and optimizations, releases, propositions, data attributes, activity types). Design-time changes
// (touchpoints, interactions, points, attributes) are kept in memory until StandInServer.reset().
//
//   POST one/oauth2/token                 password grant; client by Basic apiKey!userId:sharedSecret
//   POST one/rt/{siteKey}/interaction     the interaction's tid, trackers, captures and optimizations
//   GET  one/rt/{siteKey}/interactionmap  allowed interaction paths, ETag / If-None-Match (304)
//   one/dt/...                            design time (Bearer token): workspaces, releases, interactions,
//                                         touchpoints, trackingpoints, capturepoints, propositions,
//                                         attributes, activitytypes; answers {status, success, message, data}
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class QuatatoOne {
    private final StandInServer server;
    /** The tenant's data by host: the file's content, changed in memory by design-time calls. */
    private final Map<String, JsonObject> tenants = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong counter = new AtomicLong(1);

    QuatatoOne(StandInServer server) {
        this.server = server;
    }

    void reset() {
        tenants.clear();
        tokens.clear();
    }

    /** The answer for a one/... path of a tenant host, or null when the host is no tenant. */
    StandInServer.Response handle(String host, String path, StandInServer.Request request) throws IOException {
        JsonObject tenant = tenant(host);
        if (tenant == null) {
            return null;
        }
        synchronized (tenant) {
            String[] parts = path.split("/");
            if (path.equals("one/oauth2/token") && request.method.equals("POST")) {
                return token(tenant, request);
            }
            if (parts.length == 4 && parts[1].equals("rt")) {
                JsonObject site = site(tenant, parts[2]);
                if (site == null) {
                    return StandInServer.Response.json(404, envelope(404, "Unknown site key " + parts[2], JsonNull.INSTANCE));
                }
                if (parts[3].equals("interaction") && request.method.equals("POST")) {
                    return interaction(tenant, request);
                }
                if (parts[3].equals("interactionmap") && request.method.equals("GET")) {
                    return interactionMap(tenant, request);
                }
            }
            if (parts.length >= 3 && parts[1].equals("dt")) {
                String auth = request.header("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                    return StandInServer.Response.json(401, envelope(401, "Unauthorized", JsonNull.INSTANCE));
                }
                return designTime(tenant, parts, request);
            }
        }
        return null;
    }

    private JsonObject tenant(String host) throws IOException {
        JsonObject tenant = tenants.get(host);
        if (tenant == null) {
            byte[] raw = server.readData(host + "/one/quatato.json");
            if (raw == null) {
                return null;
            }
            tenant = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject known = tenants.putIfAbsent(host, tenant);
            if (known != null) {
                tenant = known;
            }
        }
        return tenant;
    }

    // ---- authentication

    private StandInServer.Response token(JsonObject tenant, StandInServer.Request request) {
        String basic = request.header("Authorization");
        boolean client = false;
        if (basic != null && basic.startsWith("Basic ")) {
            String decoded = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            for (JsonElement e : array(tenant, "clients")) {
                JsonObject c = e.getAsJsonObject();
                if (decoded.equals(str(c, "apiKey") + "!" + str(c, "userId") + ":" + str(c, "sharedSecret"))) {
                    client = true;
                }
            }
        }
        if (!client) {
            return StandInServer.Response.json(401, error("invalid_client", "Unknown API key, user id or shared secret"));
        }
        if (!"password".equals(request.params.get("grant_type"))) {
            return StandInServer.Response.json(400, error("unsupported_grant_type", "Only the password grant is supported"));
        }
        for (JsonElement e : array(tenant, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "username").equals(request.params.get("username"))
                    && str(u, "password").equals(request.params.get("password"))) {
                String token = "one-token-" + counter.getAndIncrement();
                tokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
                o.addProperty("token_type", "bearer");
                // The token is announced with OAuth 2.0's expires_in of 3600 seconds, but this
                // stub keeps it in tokens until reset(), so design-time calls never find it
                // expired.
                o.addProperty("expires_in", 3600L);
                return StandInServer.Response.json(200, o);
            }
        }
        return StandInServer.Response.json(401, error("invalid_grant", "Bad credentials"));
    }

    // ---- runtime

    /**
     * The interaction at the request URI's path: its trackers and captures, and its optimizations unless the
     * request opts out; the tid sent back (or a new one), none when opted out. A response code or a
     * properties-only request gets the tid and no optimizations.
     */
    private StandInServer.Response interaction(JsonObject tenant, StandInServer.Request request) {
        JsonObject body = request.bodyAsObject();
        String uri = str(body, "uri");
        String path = interactionPath(uri);
        boolean optedOut = "true".equalsIgnoreCase(request.header("X-Quatato-Opt-Out"));
        JsonObject interaction = interactionByPath(tenant, path);

        JsonObject answer = new JsonObject();
        if (!optedOut) {
            String tid = request.header("X-Quatato-Tid");
            answer.addProperty("tid", tid == null || tid.isEmpty() ? "tid-" + Long.toHexString(0x5eed0000L + counter.getAndIncrement()) : tid);
        }
        answer.addProperty("interactionPath", path);
        answer.add("trackers", interaction == null ? new JsonArray() : array(interaction, "trackingPoints").deepCopy());
        answer.add("captures", interaction == null ? new JsonArray() : array(interaction, "capturePoints").deepCopy());
        JsonArray optimizations = new JsonArray();
        boolean responseCode = body.has("responseCode") && !body.get("responseCode").isJsonNull();
        if (interaction != null && !optedOut && !responseCode) {
            for (JsonElement e : array(interaction, "optimizations")) {
                optimizations.add(optimization(e.getAsJsonObject(), path, properties(body)));
            }
        }
        answer.add("optimizations", optimizations);
        answer.addProperty("trace", "stand-in " + path);
        return StandInServer.Response.json(200, answer);
    }

    /** An optimization as the SDK gets it: its actions as Base64 JSON, each asset's content as a JSON string. */
    private static JsonObject optimization(JsonObject configured, String path, JsonObject properties) {
        JsonObject o = new JsonObject();
        o.addProperty("responseId", str(configured, "responseId"));
        o.addProperty("path", configured.has("path") ? str(configured, "path") : path);
        o.addProperty("name", str(configured, "name"));
        o.addProperty("dataMimeType", "application/json");
        if (configured.has("directives")) {
            o.add("directives", configured.get("directives"));
        }
        if (configured.has("viewpoint")) {
            o.add("viewpoint", configured.get("viewpoint"));
        }
        JsonArray actions = new JsonArray();
        for (JsonElement e : array(configured, "actions")) {
            JsonObject action = e.getAsJsonObject().deepCopy();
            JsonObject asset = action.getAsJsonObject("asset");
            if (asset != null && asset.has("content") && !asset.get("content").isJsonPrimitive()) {
                // {{name}} in the content is filled in from the request's properties
                String content = asset.get("content").toString();
                for (Map.Entry<String, JsonElement> p : properties.entrySet()) {
                    content = content.replace("{{" + p.getKey() + "}}", p.getValue().getAsString());
                }
                asset.addProperty("content", content);
            }
            actions.add(action);
        }
        JsonObject data = new JsonObject();
        data.add("actions", actions);
        o.addProperty("data", Base64.getEncoder().encodeToString(data.toString().getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    private static JsonObject properties(JsonObject body) {
        JsonObject out = new JsonObject();
        if (body.has("properties") && body.get("properties").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("properties")) {
                JsonObject p = e.getAsJsonObject();
                out.addProperty(str(p, "name"), str(p, "value"));
            }
        }
        return out;
    }

    private StandInServer.Response interactionMap(JsonObject tenant, StandInServer.Request request) {
        JsonObject map = tenant.has("allowedInteractions") ? tenant.getAsJsonObject("allowedInteractions") : new JsonObject();
        String eTag = map.has("eTag") ? str(map, "eTag") : "\"0\"";
        StandInServer.Response response;
        // In this stub, 304 comes only when the whole If-None-Match header equals the ETag
        // exactly. HTTP also allows a list of ETags, weak tags and "*", and here each of those
        // gets the full 200 answer instead.
        if (eTag.equals(request.header("If-None-Match"))) {
            response = new StandInServer.Response(304, "application/json; charset=utf-8", new byte[0]);
        } else {
            JsonObject o = new JsonObject();
            o.add("interactions", array(map, "interactions").deepCopy());
            response = StandInServer.Response.json(200, o);
        }
        response.headers.put("ETag", eTag);
        return response;
    }

    // ---- design time

    private StandInServer.Response designTime(JsonObject tenant, String[] parts, StandInServer.Request request) {
        String what = parts[2];
        String id = parts.length > 3 ? parts[3] : null;
        String method = request.method;
        switch (what) {
            case "workspaces": {
                JsonArray data = new JsonArray();
                JsonObject site = site(tenant, request.params.get("siteKey"));
                if (site != null && site.has("workspace")) {
                    data.add(site.get("workspace"));
                }
                return ok(data);
            }
            case "releases":
            case "propositions":
            case "activitytypes":
                return ok(array(tenant, what));
            case "attributes":
                if (method.equals("POST")) {
                    JsonObject attribute = request.bodyAsObject();
                    if (!attribute.has("id") || attribute.get("id").isJsonNull()) {
                        attribute.addProperty("id", "attr-" + counter.getAndIncrement());
                    }
                    attribute.addProperty("enabled", true);
                    array(tenant, "attributes").add(attribute);
                    return ok(attribute);
                }
                return ok(array(tenant, "attributes"));
            case "touchpoints": {
                JsonObject body = request.bodyAsObject();
                for (JsonElement e : array(tenant, "touchpoints")) {
                    if (str(e.getAsJsonObject(), "path").equals(str(body, "baseUrl"))) {
                        return ok(e);
                    }
                }
                JsonObject touchpoint = new JsonObject();
                touchpoint.addProperty("id", "tp-" + counter.getAndIncrement());
                touchpoint.addProperty("name", str(body, "name"));
                touchpoint.addProperty("path", str(body, "baseUrl"));
                array(tenant, "touchpoints").add(touchpoint);
                return ok(touchpoint);
            }
            case "interactions":
                return interactions(tenant, id, request);
            case "trackingpoints":
                return points(tenant, "trackingPoints", id, request);
            case "capturepoints":
                return points(tenant, "capturePoints", id, request);
            default:
                return StandInServer.Response.json(404, envelope(404, "Not found", JsonNull.INSTANCE));
        }
    }

    private StandInServer.Response interactions(JsonObject tenant, String id, StandInServer.Request request) {
        if (request.method.equals("GET")) {
            JsonObject interaction = interactionByPath(tenant, interactionPath(request.params.get("url")));
            return interaction == null
                    ? StandInServer.Response.json(404, envelope(404, "No interaction at " + request.params.get("url"), JsonNull.INSTANCE))
                    : ok(region(interaction));
        }
        JsonObject body = request.bodyAsObject();
        if (request.method.equals("PUT") && id != null) {
            JsonObject interaction = byId(array(tenant, "interactions"), id);
            if (interaction == null) {
                return StandInServer.Response.json(404, envelope(404, "No interaction " + id, JsonNull.INSTANCE));
            }
            interaction.addProperty("name", str(body, "pagename"));
            return ok(region(interaction));
        }
        if (request.method.equals("POST")) {
            String path = interactionPath(str(body, "url").isEmpty() ? str(body, "path") : str(body, "url"));
            JsonObject interaction = interactionByPath(tenant, path);
            if (interaction == null) {
                interaction = new JsonObject();
                interaction.addProperty("id", "int-" + counter.getAndIncrement());
                interaction.addProperty("path", path);
                array(tenant, "interactions").add(interaction);
            }
            interaction.addProperty("name", str(body, "pagename").isEmpty() ? path : str(body, "pagename"));
            return ok(region(interaction));
        }
        return StandInServer.Response.json(405, envelope(405, "Method not allowed", JsonNull.INSTANCE));
    }

    /** Tracking or capture points: created in the interaction the body names, updated or deleted by id. */
    private StandInServer.Response points(JsonObject tenant, String kind, String id, StandInServer.Request request) {
        if (request.method.equals("POST")) {
            JsonObject point = request.bodyAsObject();
            JsonObject interaction = byId(array(tenant, "interactions"), str(point, "interactionId"));
            if (interaction == null) {
                return StandInServer.Response.json(404, envelope(404, "No interaction " + str(point, "interactionId"), JsonNull.INSTANCE));
            }
            point.addProperty("id", (kind.startsWith("tracking") ? "tp-" : "cp-") + counter.getAndIncrement());
            array(interaction, kind).add(point);
            return ok(point);
        }
        for (JsonElement e : array(tenant, "interactions")) {
            JsonArray points = array(e.getAsJsonObject(), kind);
            for (int i = 0; i < points.size(); i++) {
                JsonObject point = points.get(i).getAsJsonObject();
                if (str(point, "id").equals(id)) {
                    if (request.method.equals("DELETE")) {
                        points.remove(i);
                        return ok(point);
                    }
                    for (Map.Entry<String, JsonElement> f : request.bodyAsObject().entrySet()) {
                        if (!f.getKey().equals("id")) {
                            point.add(f.getKey(), f.getValue());
                        }
                    }
                    return ok(point);
                }
            }
        }
        return StandInServer.Response.json(404, envelope(404, "No point " + id, JsonNull.INSTANCE));
    }

    /** An interaction as design time shows it (optimizations without their actions). */
    private static JsonObject region(JsonObject interaction) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(interaction, "id"));
        o.addProperty("name", str(interaction, "name"));
        o.addProperty("path", str(interaction, "path"));
        o.add("trackingPoints", array(interaction, "trackingPoints").deepCopy());
        o.add("capturePoints", array(interaction, "capturePoints").deepCopy());
        JsonArray optimizations = new JsonArray();
        for (JsonElement e : array(interaction, "optimizations")) {
            JsonObject opt = e.getAsJsonObject().deepCopy();
            opt.remove("actions");
            optimizations.add(opt);
        }
        o.add("optimizationPoints", optimizations);
        return o;
    }

    // ---- helpers

    /** "/checkout" for "android://com.example/checkout?x=1", "/" for none. */
    static String interactionPath(String uri) {
        if (uri == null || uri.isEmpty()) {
            return "/";
        }
        try {
            String path = uri.contains("://") ? new URI(uri).getPath() : uri;
            if (path == null || path.isEmpty()) {
                return "/";
            }
            return path.startsWith("/") ? path : "/" + path;
        } catch (Exception e) {
            return uri;
        }
    }

    private static JsonObject interactionByPath(JsonObject tenant, String path) {
        for (JsonElement e : array(tenant, "interactions")) {
            if (str(e.getAsJsonObject(), "path").equals(path)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject site(JsonObject tenant, String siteKey) {
        for (JsonElement e : array(tenant, "sites")) {
            if (str(e.getAsJsonObject(), "siteKey").equals(siteKey)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The named array of an object (added, empty, when absent). */
    private static JsonArray array(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static StandInServer.Response ok(JsonElement data) {
        return StandInServer.Response.json(200, envelope(200, "OK", data));
    }

    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("success", status < 300);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        return o;
    }
}
