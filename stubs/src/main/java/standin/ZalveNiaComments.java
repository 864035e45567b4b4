// Part of the stand-in back-end server (not any real service): the ZalveNia comments API that article comments,
// replies and reactions use, under <host>/v3/ of a host whose data folder holds v3/comment/conversations.json
// (the conversations, each with its "comments" and their "replies") and may hold v3/user/users.json (users,
// with their banned/muted flags). Everything posted is kept in memory until reset():
//   GET  comment/conversations/batch?ids=a,b           the conversations with their counts and reactions
//   GET  comment/conversations/<c>                     one conversation
//   POST comment/conversations/<c>/react               {userid, reaction, reacted}: the user's reaction to it
//   GET  comment/conversations/<c>/comments?cursor&sort  a page of 20 top-level comments (sort newest, oldest,
//                                                      likes, mostreplies), with the conversation
//   POST comment/conversations/<c>/comments            a new comment; .../comments/<id> a reply to <id>
//   GET  comment/conversations/<c>/comments/<id>/replies?childlimit&cursor  the replies, oldest first
//   POST .../comments/<id>/react  {userid, reaction, reacted}; .../comments/<id>/report {userid, reporttype}
//   DELETE .../comments/<id>?userid&force              the author's own comment (force: permanently)
//   POST user/users/<u>                                creates or updates the user
// Answers are {kind, code, message, data, errors}; a missing conversation, comment or user answers 404, a
// banned user's post 403.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

final class ZalveNiaComments {
    private static final String SEED = "v3/comment/conversations.json";
    private static final int PAGE = 20;

    private final StandInServer server;
    /** Per host: conversations by id, comments (and replies) by id, users by id. */
    private final Map<String, State> states = new LinkedHashMap<>();
    private final AtomicLong counter = new AtomicLong(5000);

    private static final class State {
        final Map<String, JsonObject> conversations = new LinkedHashMap<>();
        final Map<String, JsonObject> comments = new LinkedHashMap<>();
        final Map<String, JsonObject> users = new LinkedHashMap<>();
    }

    ZalveNiaComments(StandInServer server) {
        this.server = server;
    }

    synchronized void reset() {
        states.clear();
    }

    /** The answer, or null when the request is not for a comments host. */
    synchronized StandInServer.Response handle(StandInServer.Request request) throws IOException {
        int slash = request.key.indexOf('/');
        if (slash < 0) {
            return null;
        }
        String host = request.key.substring(0, slash);
        String rest = request.key.substring(slash + 1);
        if (!rest.startsWith("v3/comment/") && !rest.startsWith("v3/user/")) {
            return null;
        }
        State state = stateOf(host);
        if (state == null) {
            return null;
        }
        String[] p = rest.substring(3).split("/");
        String method = request.method;
        if (p[0].equals("user") && p.length == 3 && p[1].equals("users")) {
            return "POST".equals(method) ? ok(saveUser(state, p[2], request.bodyAsObject()))
                    : user(state, p[2]) == null ? notFound("user") : ok(user(state, p[2]));
        }
        if (p.length < 3 || !p[1].equals("conversations")) {
            return notFound("path");
        }
        if (p[2].equals("batch")) {
            JsonArray list = new JsonArray();
            for (String id : request.params.getOrDefault("ids", "").split(",")) {
                JsonObject c = state.conversations.get(id.trim());
                if (c != null) {
                    list.add(conversation(state, c));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("kind", "list.comment.conversations");
            data.addProperty("itemcount", list.size());
            data.add("conversations", list);
            return ok(data);
        }
        JsonObject conv = state.conversations.get(p[2]);
        if (conv == null) {
            return notFound("conversation");
        }
        if (p.length == 3) {
            return ok(conversation(state, conv));
        }
        if (p.length == 4 && p[3].equals("react") && "POST".equals(method)) {
            react(state, conv, request.bodyAsObject());
            return ok(conversation(state, conv));
        }
        if (!p[3].equals("comments")) {
            return notFound("path");
        }
        if (p.length == 4) {
            if ("POST".equals(method)) {
                return create(state, conv, null, request.bodyAsObject());
            }
            return ok(commentsPage(state, conv, request.params));
        }
        JsonObject comment = state.comments.get(p[4]);
        if (comment == null || !str(comment, "conversationid").equals(str(conv, "conversationid"))) {
            return notFound("comment");
        }
        if (p.length == 5) {
            if ("DELETE".equals(method)) {
                return delete(state, comment, request.params);
            }
            if ("POST".equals(method)) {
                return create(state, conv, comment, request.bodyAsObject());
            }
            return ok(comment.deepCopy());
        }
        switch (p[5]) {
            case "replies": {
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject c : state.comments.values()) {
                    if (str(c, "parentid").equals(str(comment, "id"))) {
                        replies.add(c);
                    }
                }
                int limit = parse(request.params.get("childlimit"), PAGE);
                return ok(page(state, conv, replies, request.params.get("cursor"), limit));
            }
            case "react":
                react(state, comment, request.bodyAsObject());
                comment.addProperty("likecount", likes(comment));
                return ok(comment.deepCopy());
            case "report": {
                JsonObject body = request.bodyAsObject();
                JsonArray reports = comment.has("reports") && comment.get("reports").isJsonArray()
                        ? comment.getAsJsonArray("reports") : new JsonArray();
                JsonObject report = new JsonObject();
                report.addProperty("userid", str(body, "userid"));
                report.addProperty("reason", body.has("reporttype") ? str(body, "reporttype") : "abuse");
                reports.add(report);
                comment.add("reports", reports);
                return ok(comment.deepCopy());
            }
            default:
                return notFound("path");
        }
    }

    // ---- state

    private State stateOf(String host) throws IOException {
        State state = states.get(host);
        if (state != null) {
            return state;
        }
        byte[] raw = server.readData(host + "/" + SEED);
        if (raw == null) {
            return null;
        }
        state = new State();
        for (JsonElement e : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject conv = e.getAsJsonObject();
            JsonArray comments = conv.has("comments") ? conv.remove("comments").getAsJsonArray() : new JsonArray();
            state.conversations.put(str(conv, "conversationid"), conv);
            for (JsonElement ce : comments) {
                JsonObject c = ce.getAsJsonObject();
                JsonArray replies = c.has("replies") ? c.remove("replies").getAsJsonArray() : new JsonArray();
                seed(state, conv, c, null);
                for (JsonElement re : replies) {
                    seed(state, conv, re.getAsJsonObject(), c);
                }
            }
        }
        byte[] users = server.readData(host + "/v3/user/users.json");
        if (users != null) {
            for (JsonElement e : JsonParser.parseString(new String(users, StandardCharsets.UTF_8)).getAsJsonArray()) {
                state.users.put(str(e.getAsJsonObject(), "userid"), e.getAsJsonObject());
            }
        }
        states.put(host, state);
        return state;
    }

    private void seed(State state, JsonObject conv, JsonObject c, JsonObject parent) {
        c.addProperty("conversationid", str(conv, "conversationid"));
        if (parent != null) {
            c.addProperty("parentid", str(parent, "id"));
        }
        defaults(c);
        c.addProperty("likecount", likes(c));
        state.comments.put(str(c, "id"), c);
    }

    private static void defaults(JsonObject c) {
        c.addProperty("kind", "comment.comment");
        if (!c.has("reactions")) {
            c.add("reactions", new JsonArray());
        }
        if (!c.has("reports")) {
            c.add("reports", new JsonArray());
        }
        if (!c.has("shadowban")) {
            c.addProperty("shadowban", false);
        }
        if (!c.has("deleted")) {
            c.addProperty("deleted", false);
        }
    }

    private JsonObject user(State state, String userid) {
        return state.users.get(userid);
    }

    private JsonObject saveUser(State state, String userid, JsonObject body) {
        JsonObject user = state.users.get(userid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("kind", "app.user");
            user.addProperty("userid", userid);
            state.users.put(userid, user);
        }
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            if (!f.getKey().equals("banned") && !f.getKey().equals("muted") && !f.getValue().isJsonNull()) {
                user.add(f.getKey(), f.getValue());
            }
        }
        user.addProperty("userid", userid);
        return user.deepCopy();
    }

    // ---- answers

    private JsonObject conversation(State state, JsonObject conv) {
        JsonObject c = conv.deepCopy();
        int comments = 0;
        int replies = 0;
        for (JsonObject x : state.comments.values()) {
            if (str(x, "conversationid").equals(str(conv, "conversationid"))) {
                if (str(x, "parentid").isEmpty()) {
                    comments++;
                } else {
                    replies++;
                }
            }
        }
        c.addProperty("kind", "comment.conversation");
        c.addProperty("commentcount", comments);
        c.addProperty("replycount", replies);
        if (!c.has("reactions")) {
            c.add("reactions", new JsonArray());
        }
        c.addProperty("likecount", likes(c));
        return c;
    }

    private JsonObject commentsPage(State state, JsonObject conv, Map<String, String> params) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : state.comments.values()) {
            if (str(c, "conversationid").equals(str(conv, "conversationid")) && str(c, "parentid").isEmpty()) {
                top.add(c);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> str(c, "added")).reversed();
        switch (params.getOrDefault("sort", "newest")) {
            case "oldest":
                top.sort(newest.reversed());
                break;
            case "likes":
                top.sort(Comparator.comparingInt((JsonObject c) -> likes(c)).reversed().thenComparing(newest));
                break;
            case "mostreplies":
                top.sort(Comparator.comparingInt((JsonObject c) -> c.has("replycount") ? c.get("replycount").getAsInt() : 0)
                        .reversed().thenComparing(newest));
                break;
            default:
                top.sort(newest);
        }
        return page(state, conv, top, params.get("cursor"), PAGE);
    }

    private JsonObject page(State state, JsonObject conv, List<JsonObject> all, String cursor, int size) {
        int from = Math.min(parse(cursor, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(size, 1));
        JsonArray list = new JsonArray();
        for (JsonObject c : all.subList(from, to)) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("replycount", replyCount(state, c));
            list.add(copy);
        }
        JsonObject data = new JsonObject();
        data.addProperty("kind", "list.comments");
        data.addProperty("cursor", to < all.size() ? String.valueOf(to) : "");
        data.addProperty("more", to < all.size());
        data.addProperty("itemcount", list.size());
        data.add("comments", list);
        data.add("conversation", conversation(state, conv));
        return data;
    }

    private StandInServer.Response create(State state, JsonObject conv, JsonObject parent, JsonObject body) {
        String userid = str(body, "userid");
        JsonObject user = user(state, userid);
        if (userid.isEmpty() || user == null) {
            return error(404, "The specified user was not found.");
        }
        if (user.has("banned") && user.get("banned").getAsBoolean()) {
            return error(403, "The user is banned.");
        }
        if (str(body, "body").trim().isEmpty()) {
            return error(400, "The comment body is empty.");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "c-" + counter.incrementAndGet());
        c.addProperty("body", str(body, "body"));
        c.addProperty("userid", userid);
        c.add("user", user.deepCopy());
        c.addProperty("added", now());
        c.addProperty("conversationid", str(conv, "conversationid"));
        if (parent != null) {
            c.addProperty("parentid", str(parent, "id"));
        }
        c.addProperty("replycount", 0);
        defaults(c);
        c.addProperty("likecount", 0);
        state.comments.put(str(c, "id"), c);
        return ok(c.deepCopy());
    }

    private StandInServer.Response delete(State state, JsonObject comment, Map<String, String> params) {
        if (!str(comment, "userid").equals(params.getOrDefault("userid", ""))) {
            return error(403, "Only the author can delete this comment.");
        }
        boolean permanent = Boolean.parseBoolean(params.getOrDefault("force", "false"));
        JsonObject data = new JsonObject();
        data.addProperty("kind", "delete.comment");
        data.addProperty("permanentdelete", permanent);
        if (permanent) {
            state.comments.remove(str(comment, "id"));
            state.comments.values().removeIf(c -> str(c, "parentid").equals(str(comment, "id")));
        } else {
            comment.addProperty("deleted", true);
            comment.addProperty("body", "(comment deleted)");
        }
        data.add("comment", comment.deepCopy());
        return ok(data);
    }

    /** Sets or clears the user's reaction of this type on a comment or conversation. */
    private void react(State state, JsonObject target, JsonObject action) {
        String userid = str(action, "userid");
        String type = str(action, "reaction");
        boolean on = !action.has("reacted") || action.get("reacted").getAsBoolean();
        JsonArray reactions = target.has("reactions") && target.get("reactions").isJsonArray()
                ? target.getAsJsonArray("reactions") : new JsonArray();
        JsonObject entry = null;
        for (JsonElement e : reactions) {
            if (str(e.getAsJsonObject(), "type").equals(type)) {
                entry = e.getAsJsonObject();
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("type", type);
            entry.add("users", new JsonArray());
            reactions.add(entry);
        }
        JsonArray users = entry.getAsJsonArray("users");
        for (int i = users.size() - 1; i >= 0; i--) {
            if (str(users.get(i).getAsJsonObject(), "userid").equals(userid)) {
                users.remove(i);
            }
        }
        if (on) {
            JsonObject user = user(state, userid);
            JsonObject u = user != null ? user.deepCopy() : new JsonObject();
            u.addProperty("userid", userid);
            users.add(u);
        }
        entry.addProperty("count", users.size());
        target.add("reactions", reactions);
    }

    private static int likes(JsonObject target) {
        int n = 0;
        if (target.has("reactions") && target.get("reactions").isJsonArray()) {
            for (JsonElement e : target.getAsJsonArray("reactions")) {
                JsonObject r = e.getAsJsonObject();
                n += r.has("count") ? r.get("count").getAsInt()
                        : r.has("users") ? r.getAsJsonArray("users").size() : 0;
            }
        }
        return n;
    }

    private static int replyCount(State state, JsonObject comment) {
        int n = 0;
        for (JsonObject c : state.comments.values()) {
            if (str(c, "parentid").equals(str(comment, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static StandInServer.Response ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "api.result");
        o.addProperty("message", "Success");
        o.addProperty("code", 200);
        o.add("data", data);
        o.add("errors", new JsonObject());
        return StandInServer.Response.json(200, o);
    }

    private static StandInServer.Response error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "api.result");
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("data", new JsonObject());
        o.add("errors", new JsonObject());
        return StandInServer.Response.json(code, o);
    }

    private static StandInServer.Response notFound(String what) {
        return error(404, "The specified " + what + " was not found.");
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
