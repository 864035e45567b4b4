// Part of the stand-in back-end server (not any real service): the search engine's multi_search endpoint.
// POST <host>/multi_search with {"searches":[{collection, q, query_by, filter_by, page, per_page}, ...]}
// searches the documents of <host>/collections/<collection>.json: a document is a hit when every word
// of q occurs (ignoring case) in one of its query_by fields; a blank q or "*" matches every document;
// filter_by "field:value" (joined by "&&") keeps documents whose field equals the value. The hits are
// paged (page is 1-based) and each result says how many were found.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Parses the multi-search body and answers each search in order with a result shaped like the real
 * engine's, reading the collection file anew on every call.
 */
final class MultiSearch {
    private MultiSearch() {
    }

    static JsonObject answer(StandInServer server, String host, byte[] body) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray results = new JsonArray();
        for (JsonElement s : request.getAsJsonArray("searches")) {
            results.add(search(server, host, s.getAsJsonObject()));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private static JsonObject search(StandInServer server, String host, JsonObject search) throws IOException {
        String collection = text(search, "collection");
        String q = text(search, "q").trim().toLowerCase(Locale.ROOT);
        String[] fields = text(search, "query_by").split(",");
        int page = Math.max(1, intOf(search, "page", 1));
        int perPage = Math.max(1, intOf(search, "per_page", 10));

        List<JsonObject> documents = new ArrayList<>();
        byte[] raw = server.readData(host + "/collections/" + collection + ".json");
        if (raw != null) {
            for (JsonElement e : JsonParser.parseString(new String(server.substitute(raw), StandardCharsets.UTF_8)).getAsJsonArray()) {
                documents.add(e.getAsJsonObject());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject document : documents) {
            if (passesFilter(document, text(search, "filter_by")) && matches(document, q, fields)) {
                found.add(document);
            }
        }

        JsonArray hits = new JsonArray();
        int from = Math.min(found.size(), (page - 1) * perPage);
        int to = Math.min(found.size(), from + perPage);
        for (JsonObject document : found.subList(from, to)) {
            JsonObject hit = new JsonObject();
            hit.add("document", document);
            hit.add("highlights", new JsonArray());
            hit.addProperty("text_match", 100);
            hits.add(hit);
        }
        JsonObject params = new JsonObject();
        params.addProperty("collection_name", collection);
        params.addProperty("per_page", perPage);
        params.addProperty("q", text(search, "q"));

        JsonObject result = new JsonObject();
        result.add("facet_counts", new JsonArray());
        result.addProperty("found", found.size());
        result.add("hits", hits);
        result.addProperty("out_of", documents.size());
        result.addProperty("page", page);
        result.add("request_params", params);
        result.addProperty("search_cutoff", false);
        result.addProperty("search_time_ms", 0);
        return result;
    }

    /**
     * Unlike the real engine, which tokenizes, tolerates typos and ranks hits, a word here matches
     * as a plain substring of the field's JSON text, so hits keep file order and text_match is
     * fixed.
     */
    private static boolean matches(JsonObject document, String q, String[] fields) {
        if (q.isEmpty() || q.equals("*")) {
            return true;
        }
        for (String word : q.split("\\s+")) {
            boolean inSomeField = false;
            for (String field : fields) {
                JsonElement value = document.get(field.trim());
                if (value != null && !value.isJsonNull()
                        && value.toString().toLowerCase(Locale.ROOT).contains(word)) {
                    inSomeField = true;
                    break;
                }
            }
            if (!inSomeField) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only field:value equality (ignoring case) is understood; other operators, such as ranges or
     * ||, are not.
     */
    private static boolean passesFilter(JsonObject document, String filterBy) {
        for (String condition : filterBy.split("&&")) {
            int colon = condition.indexOf(':');
            if (colon < 0) {
                continue;
            }
            JsonElement value = document.get(condition.substring(0, colon).trim());
            String wanted = condition.substring(colon + 1).trim();
            if (value == null || value.isJsonNull() || !value.getAsString().equalsIgnoreCase(wanted)) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String field, int fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }
}
