// Stand-in back-end server (not any real service): a small loopback HTTP server that answers the app's HTTP
// clients, and the stand-in SDKs, from plain data files. A request for ${backend.url}/<host>/<path>?<query> is
// answered from the resource backend/<host>/<path>(.json) (stubs/src/main/resources/backend/...):
// - a path with no file of its own, under a file that holds a list, is the element of that list whose id
//   (id, ID, UID, nid, uuid, entryId, matchId, articleId, slug) is the path's last segment;
// - a list answer (a JSON array, or the first array field of a JSON object) is filtered by the query parameters
//   that name fields of its elements, searched by q/query/search/searchTerm/term (any text field contains
//   the term), and paged by pageIndex (0-based) or page (1-based) with pageSize/size/limit/per_page, or by
//   offset+limit; a "paging"/"pagination"/"pagingData" object next to it is updated;
// - POST stores its body (JSON, form or query parameters) as a new element of that path's list (an "id" is
//   given when it has none) and answers it, or, when the path is an existing element (no list of its own),
//   merges into it like PUT/PATCH; PUT/PATCH merges its body into the element or file; DELETE removes it. Later GETs show these changes. Stored changes live as long as the server.
// - "${backend.url}" in a served text file is replaced by this server's base URL.
// - swap(path, otherPath) answers a path from another data file until reset() (e.g. a live game for a test).
// Some hosts have their own handlers (see Handlers: the Gigya accounts API).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInServer {
    /** The setting that points the app's HTTP clients here. */
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    /** Optional folder read before the class path (same layout as the backend/ resources). */
    public static final String DATA_DIR_PROPERTY = "standin.data";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final List<String> ID_FIELDS =
            Arrays.asList("id", "ID", "UID", "nid", "uuid", "entryId", "matchId", "articleId", "slug");
    private static final List<String> LIST_FIELDS = Arrays.asList(
            "data", "items", "results", "hits", "list", "content", "comments", "messages", "entries", "objects");
    private static final Set<String> SEARCH_PARAMS =
            new HashSet<>(Arrays.asList("q", "query", "search", "searchTerm", "term", "keyword"));
    private static final Set<String> PAGE_SIZE_PARAMS =
            new HashSet<>(Arrays.asList("pageSize", "page_size", "size", "limit", "per_page"));
    private static final Set<String> PAGING_PARAMS =
            new HashSet<>(Arrays.asList("pageIndex", "page", "offset", "pageSize", "page_size", "size", "limit", "per_page"));

    private static StandInServer shared;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    /** Elements POSTed to a path (the path's list answer shows them after the file's own). */
    final Map<String, List<JsonObject>> posted = new ConcurrentHashMap<>();
    /** Fields PUT to a path (merged into its answer). */
    final Map<String, JsonObject> updates = new ConcurrentHashMap<>();
    /** Paths DELETEd. */
    final Set<String> deleted = ConcurrentHashMap.newKeySet();
    /** Paths answered from another data file (see swap). */
    final Map<String, String> swaps = new ConcurrentHashMap<>();
    final Handlers handlers = new Handlers(this);
    private final AtomicLong nextId = new AtomicLong(1000);

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- API for tests and the start command

    /**
     * Starts the shared server on a free loopback port (once; later calls return the same URL), sets the
     * backend.url system property to it and returns it.
     */
    public static synchronized String start() {
        if (shared == null) {
            try {
                shared = new StandInServer(0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty(BACKEND_URL_PROPERTY, shared.baseUrl);
        return shared.baseUrl;
    }

    /** Forgets everything POSTed/PUT/DELETEd since the start (the data files are as they were). */
    public static synchronized void reset() {
        if (shared != null) {
            shared.posted.clear();
            shared.updates.clear();
            shared.deleted.clear();
            shared.swaps.clear();
            shared.handlers.reset();
        }
    }

    /**
     * Answers {@code path} ("<host>/<path>") from the data file of {@code withPath} instead of its own, until
     * reset() (e.g. a live pay-per-view game: {@code swap("www.club.example/feeds/8.14/ppv/live",
     * "www.club.example/feeds/8.14/ppv/live-friendly")}); PUTs to {@code path} still apply on top.
     */
    public static synchronized void swap(String path, String withPath) {
        if (shared == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        shared.swaps.put(path, withPath);
    }

    /** Stops the shared server and clears the backend.url property. */
    public static synchronized void stop() {
        if (shared != null) {
            shared.server.stop(0);
            shared.executor.shutdownNow();
            shared = null;
            System.clearProperty(BACKEND_URL_PROPERTY);
        }
    }

    /** The running server's base URL, or null. */
    public static synchronized String url() {
        return shared == null ? null : shared.baseUrl;
    }

    /** Runs the server standalone: {@code java -cp ... standin.StandInServer [port]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer s = new StandInServer(port);
        synchronized (StandInServer.class) {
            shared = s;
        }
        System.out.println("stand-in server: " + s.baseUrl);
        Thread.currentThread().join();
    }

    // ---- request handling

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            Response response = handlers.handle(request);
            if (response == null) {
                response = answer(request);
            }
            send(exchange, response);
        } catch (Exception e) {
            send(exchange, Response.json(500, error(500, String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] body = "HEAD".equalsIgnoreCase(exchange.getRequestMethod()) ? new byte[0] : response.body;
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", message);
        return o;
    }

    private Response answer(Request request) throws IOException {
        switch (request.method) {
            case "GET":
            case "HEAD":
                return get(request);
            case "POST":
                return post(request);
            case "PUT":
            case "PATCH":
                return put(request);
            case "DELETE":
                return delete(request);
            default:
                return Response.json(405, error(405, "method not allowed"));
        }
    }

    private Response get(Request request) throws IOException {
        if (deleted.contains(request.key)) {
            return Response.json(404, error(404, "deleted: " + request.key));
        }
        JsonElement json = resolveJson(request.key);
        if (json == null) {
            byte[] raw = readData(request.key);
            if (raw != null) {
                return Response.file(request.key, substitute(raw));
            }
            return Response.json(404, error(404, "no data for " + request.key));
        }
        return Response.json(200, query(json, request.params));
    }

    private Response post(Request request) throws IOException {
        JsonObject item = request.bodyAsObject();
        JsonElement target = resolveJson(request.key);
        if (target != null && target.isJsonObject() && listOf(target) == null) {
            return put(request); // an existing element: POST updates it
        }
        if (!hasId(item)) {
            item.addProperty("id", String.valueOf(nextId.incrementAndGet()));
        }
        posted.computeIfAbsent(request.key, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(item);
        return Response.json(200, item);
    }

    private Response put(Request request) throws IOException {
        JsonObject fields = request.bodyAsObject();
        JsonObject current = updates.get(request.key);
        if (current == null) {
            current = new JsonObject();
            updates.put(request.key, current);
        }
        merge(current, fields);
        deleted.remove(request.key);
        JsonElement now = resolveJson(request.key);
        return Response.json(200, now == null ? current : now);
    }

    private Response delete(Request request) {
        String parent = parentOf(request.key);
        String last = lastSegment(request.key);
        List<JsonObject> list = parent == null ? null : posted.get(parent);
        if (list != null && list.removeIf(o -> idMatches(o, last))) {
            return Response.json(200, new JsonObject());
        }
        deleted.add(request.key);
        return Response.json(200, new JsonObject());
    }

    // ---- data

    /** The JSON answer for a path (file, posted elements and updates applied), or null. */
    JsonElement resolveJson(String key) throws IOException {
        JsonElement json = readJson(key);
        if (json == null) {
            List<JsonObject> own = posted.get(key);
            if (own != null && !own.isEmpty()) {
                json = new JsonArray();
            }
        }
        if (json != null) {
            List<JsonObject> own = posted.get(key);
            if (own != null && !own.isEmpty()) {
                JsonArray list = listOf(json);
                if (list != null) {
                    for (JsonObject o : own) {
                        list.add(o.deepCopy());
                    }
                }
            }
            JsonObject update = updates.get(key);
            if (update != null && json.isJsonObject()) {
                merge(json.getAsJsonObject(), update);
            }
            applyChildChanges(key, json);
            return json;
        }
        // an element of the parent's list
        String parent = parentOf(key);
        if (parent == null) {
            return updates.containsKey(key) ? updates.get(key).deepCopy() : null;
        }
        JsonElement parentJson = resolveJson(parent);
        if (parentJson == null) {
            return null;
        }
        JsonArray list = listOf(parentJson);
        if (list == null) {
            return null;
        }
        String last = lastSegment(key);
        for (JsonElement e : list) {
            if (e.isJsonObject() && idMatches(e.getAsJsonObject(), last)) {
                JsonObject element = e.getAsJsonObject().deepCopy();
                JsonObject update = updates.get(key);
                if (update != null) {
                    merge(element, update);
                }
                return element;
            }
        }
        return null;
    }

    /** Applies the PUTs and DELETEs made to the elements of this path's list ("<path>/<id>"). */
    private void applyChildChanges(String key, JsonElement json) {
        if (deleted.isEmpty() && updates.isEmpty()) {
            return;
        }
        JsonArray list = listOf(json);
        if (list == null) {
            return;
        }
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (!e.isJsonObject()) {
                continue;
            }
            for (String f : ID_FIELDS) {
                JsonElement id = e.getAsJsonObject().get(f);
                if (id == null || !id.isJsonPrimitive()) {
                    continue;
                }
                String child = key + "/" + id.getAsString();
                if (deleted.contains(child)) {
                    it.remove();
                } else if (updates.containsKey(child)) {
                    merge(e.getAsJsonObject(), updates.get(child));
                }
                break;
            }
        }
    }

    private JsonElement readJson(String key) throws IOException {
        key = swaps.getOrDefault(key, key);
        byte[] raw = readData(key + ".json");
        if (raw == null && key.endsWith(".json")) {
            raw = readData(key);
        }
        if (raw == null) {
            raw = readData(key + "/index.json");
        }
        if (raw == null) {
            return null;
        }
        return JsonParser.parseString(new String(substitute(raw), StandardCharsets.UTF_8));
    }

    /** The bytes of data file backend/<name>, or null (directories are no files). */
    byte[] readData(String name) throws IOException {
        if (name.isEmpty() || name.contains("..")) {
            return null;
        }
        String dir = System.getProperty(DATA_DIR_PROPERTY);
        if (dir != null) {
            File f = new File(dir, name);
            if (f.isFile()) {
                return Files.readAllBytes(f.toPath());
            }
        }
        URL url = StandInServer.class.getClassLoader().getResource("backend/" + name);
        if (url == null) {
            return null;
        }
        if ("file".equals(url.getProtocol())) {
            try {
                File f = new File(url.toURI());
                return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            } catch (java.net.URISyntaxException e) {
                return null;
            }
        }
        if (name.endsWith("/")) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return readAll(in);
        } catch (IOException e) {
            return null; // a directory inside a jar
        }
    }

    byte[] substitute(byte[] raw) {
        String marker = "${backend.url}";
        String text = new String(raw, StandardCharsets.UTF_8);
        if (!text.contains(marker)) {
            return raw;
        }
        return text.replace(marker, baseUrl).getBytes(StandardCharsets.UTF_8);
    }

    // ---- computed answers

    /** Filters, searches and pages the list of a JSON answer by the query parameters. */
    static JsonElement query(JsonElement json, Map<String, String> params) {
        JsonArray list = listOf(json);
        if (list == null || params.isEmpty()) {
            return json;
        }
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String name = p.getKey();
            String value = p.getValue();
            if (value == null || PAGING_PARAMS.contains(name)) {
                continue;
            }
            if (SEARCH_PARAMS.contains(name)) {
                String term = value.toLowerCase(Locale.ROOT).trim();
                java.util.regex.Matcher fieldTerm = FIELD_TERM.matcher(value.trim());
                if (fieldTerm.matches()) {
                    // "(a.b:(x OR y))" or "(a.b:x)": items whose field at the dotted path is one of the values
                    String[] path = fieldTerm.group(1).split("\\.");
                    List<String> values = Arrays.asList(fieldTerm.group(2).trim().split("\\s+OR\\s+"));
                    items.removeIf(e -> !values.contains(stringAt(e, path)));
                } else if (!term.isEmpty()) {
                    items.removeIf(e -> !containsText(e, term));
                }
            } else if (hasField(items, name)) {
                items.removeIf(e -> !fieldEquals(e, name, value));
            }
        }
        int total = items.size();
        int from = 0;
        int size = total;
        Integer pageSize = firstInt(params, PAGE_SIZE_PARAMS);
        Integer pageIndex = null;
        if (params.containsKey("offset")) {
            from = parseInt(params.get("offset"), 0);
            size = pageSize == null ? total : pageSize;
        } else if (params.containsKey("pageIndex") || params.containsKey("page")) {
            size = pageSize == null ? 10 : pageSize;
            pageIndex = params.containsKey("pageIndex")
                    ? parseInt(params.get("pageIndex"), 0) : parseInt(params.get("page"), 1) - 1;
            from = Math.max(pageIndex, 0) * size;
        } else if (pageSize != null) {
            size = pageSize;
        }
        from = Math.max(0, Math.min(from, total));
        int to = Math.max(from, Math.min(total, from + Math.max(size, 0)));
        JsonArray result = new JsonArray();
        for (JsonElement e : items.subList(from, to)) {
            result.add(e);
        }
        if (json.isJsonArray()) {
            return result;
        }
        JsonObject object = json.getAsJsonObject();
        String field = listFieldOf(object);
        object.add(field, result);
        for (String pagingField : new String[] {"paging", "pagination", "pagingData"}) {
            JsonElement paging = object.get(pagingField);
            if (paging != null && paging.isJsonObject()) {
                JsonObject po = paging.getAsJsonObject();
                int effectiveSize = Math.max(1, size);
                po.addProperty("itemCount", total);
                po.addProperty("pageCount", (total + effectiveSize - 1) / effectiveSize);
                po.addProperty("pageIndex", pageIndex == null ? from / effectiveSize : pageIndex);
                po.addProperty("pageSize", effectiveSize);
            }
        }
        return object;
    }

    static JsonArray listOf(JsonElement json) {
        if (json == null) {
            return null;
        }
        if (json.isJsonArray()) {
            return json.getAsJsonArray();
        }
        if (json.isJsonObject()) {
            String field = listFieldOf(json.getAsJsonObject());
            return field == null ? null : json.getAsJsonObject().getAsJsonArray(field);
        }
        return null;
    }

    private static String listFieldOf(JsonObject object) {
        for (String f : LIST_FIELDS) {
            JsonElement e = object.get(f);
            if (e != null && e.isJsonArray()) {
                return f;
            }
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonArray()) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A search term in the video platform's form: (field.path:value) or (field.path:(v1 OR v2)). */
    private static final java.util.regex.Pattern FIELD_TERM =
            java.util.regex.Pattern.compile("\\(\\s*([\\w.]+)\\s*:\\s*\\(?([^()]+)\\)?\\s*\\)");

    private static String stringAt(JsonElement e, String[] path) {
        for (String name : path) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(name);
        }
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean hasField(List<JsonElement> items, String name) {
        for (JsonElement e : items) {
            if (e.isJsonObject() && e.getAsJsonObject().has(name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean fieldEquals(JsonElement e, String name, String value) {
        if (!e.isJsonObject()) {
            return false;
        }
        JsonElement f = e.getAsJsonObject().get(name);
        if (f == null || f.isJsonNull()) {
            return false;
        }
        if (f.isJsonArray()) {
            for (JsonElement x : f.getAsJsonArray()) {
                if (x.isJsonPrimitive() && x.getAsString().equalsIgnoreCase(value)) {
                    return true;
                }
            }
            return false;
        }
        return f.isJsonPrimitive() && f.getAsString().equalsIgnoreCase(value);
    }

    private static boolean containsText(JsonElement e, String term) {
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && p.getAsString().toLowerCase(Locale.ROOT).contains(term);
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (containsText(x, term)) {
                    return true;
                }
            }
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (containsText(x.getValue(), term)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Integer firstInt(Map<String, String> params, Set<String> names) {
        for (String n : names) {
            if (params.containsKey(n)) {
                return parseInt(params.get(n), 10);
            }
        }
        return null;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static boolean hasId(JsonObject o) {
        for (String f : ID_FIELDS) {
            if (o.has(f) && !o.get(f).isJsonNull()) {
                return true;
            }
        }
        return false;
    }

    static boolean idMatches(JsonObject o, String id) {
        for (String f : ID_FIELDS) {
            JsonElement e = o.get(f);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static void merge(JsonObject target, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    static String parentOf(String key) {
        int slash = key.lastIndexOf('/');
        return slash <= 0 ? null : key.substring(0, slash);
    }

    static String lastSegment(String key) {
        return key.substring(key.lastIndexOf('/') + 1);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: method, the path key "<host>/<path>" (no leading or trailing slash), query and body. */
    static final class Request {
        final String method;
        final String key;
        final Map<String, String> params;
        final byte[] body;
        final String contentType;
        /** The request headers (none for a request made in code). */
        com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();

        Request(String method, String key, Map<String, String> params, byte[] body, String contentType) {
            this.method = method;
            this.key = key;
            this.params = params;
            this.body = body;
            this.contentType = contentType;
        }

        static Request read(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath();
            String key = decode(path).replaceAll("/+", "/");
            while (key.startsWith("/")) {
                key = key.substring(1);
            }
            while (key.endsWith("/")) {
                key = key.substring(0, key.length() - 1);
            }
            Map<String, String> params = parseForm(uri.getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = readAll(in);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            // a client without PATCH (HttpURLConnection) sends it as POST with this header
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null && !override.isEmpty() ? override : exchange.getRequestMethod();
            Request request = new Request(method.toUpperCase(Locale.ROOT), key, params, body, type == null ? "" : type);
            request.headers = exchange.getRequestHeaders();
            return request;
        }

        /** The first value of a request header, or null. */
        String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as a JSON object: a JSON body, else the form/query parameters. */
        JsonObject bodyAsObject() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> p : params.entrySet()) {
                String v = p.getValue();
                if (v != null && (v.startsWith("{") || v.startsWith("["))) {
                    try {
                        o.add(p.getKey(), JsonParser.parseString(v));
                        continue;
                    } catch (RuntimeException notJson) {
                        // a plain value
                    }
                }
                o.addProperty(p.getKey(), v);
            }
            if (text.startsWith("[")) {
                o.add("items", JsonParser.parseString(text));
            }
            return o;
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                map.put(name, value);
            }
            return map;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }
    }

    /** One answer. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        /** Extra response headers (e.g. ETag). */
        final Map<String, String> headers = new java.util.LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, JsonElement json) {
            return new Response(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Response file(String name, byte[] body) {
            String n = name.toLowerCase(Locale.ROOT);
            String type = "application/octet-stream";
            if (n.endsWith(".json")) {
                type = "application/json; charset=utf-8";
            } else if (n.endsWith(".html") || n.endsWith(".htm")) {
                type = "text/html; charset=utf-8";
            } else if (n.endsWith(".xml")) {
                type = "application/xml; charset=utf-8";
            } else if (n.endsWith(".txt")) {
                type = "text/plain; charset=utf-8";
            } else if (n.endsWith(".png")) {
                type = "image/png";
            } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
                type = "image/jpeg";
            } else if (n.endsWith(".svg")) {
                type = "image/svg+xml";
            } else if (n.endsWith(".m3u8")) {
                type = "application/vnd.apple.mpegurl";
            } else if (n.endsWith(".mp3")) {
                type = "audio/mpeg";
            }
            return new Response(200, type, body);
        }
    }
}
