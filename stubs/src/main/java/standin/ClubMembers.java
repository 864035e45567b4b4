// Part of the stand-in back-end server (not any real service): the club's member services that answer by who
// asks rather than by path alone.
// - Rewards (a host folder whose path holds members.json, e.g. rewards.club.example/api/fgbmobileapp/):
//   POST .../GetUserData/ answers the member whose externalRef (sign-in UID) or userId (member number) is the
//   body's ExternalRef; POST .../GeneratePassHash/ answers the pass hash of the member whose userId is the
//   body's MemberID. A JWToken in the body must be one the sign-in service signed for that member (its "sub" is
//   the member's externalRef; Handlers.jwtSubject), else 401. An unknown member is 404. The pass links themselves are plain data files
//   (pass.club.example/Member2Links/<member>/<hash>.json): a wrong hash finds none.
// - Delete account (<host>/gigya/accounts/delete-account with "JWT-Authorization: Bearer <jwt>"): removes the
//   account the (signed, unexpired) token names from the sign-in service's accounts (Handlers), then answers the
//   path's data file; any other token is 401.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class ClubMembers {
    private final StandInServer server;
    private final Handlers accounts;

    ClubMembers(StandInServer server, Handlers accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    /** The computed answer, or null when the request is left to the data files. */
    StandInServer.Response handle(StandInServer.Request request) throws IOException {
        String key = request.key;
        if (key.endsWith("/gigya/accounts/delete-account")) {
            String uid = accounts.jwtSubject(bearer(request.headers.getFirst("JWT-Authorization")));
            if (uid == null || !accounts.removeAccount(uid)) {
                return StandInServer.Response.json(401, StandInServer.error(401, "invalid token"));
            }
            return null;
        }
        if (!"POST".equals(request.method)) {
            return null;
        }
        int slash = key.lastIndexOf('/');
        if (slash < 0) {
            return null;
        }
        String folder = key.substring(0, slash);
        String call = key.substring(slash + 1);
        if (!call.equals("GetUserData") && !call.equals("GeneratePassHash")) {
            return null;
        }
        byte[] raw = server.readData(folder + "/members.json");
        if (raw == null) {
            return null;
        }
        JsonObject body = request.bodyAsObject();
        String ref = call.equals("GetUserData") ? text(body, "ExternalRef") : text(body, "MemberID");
        JsonObject member = null;
        for (JsonElement e : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (ref.equals(text(m, "userId")) || (call.equals("GetUserData") && ref.equals(text(m, "externalRef")))) {
                member = m;
            }
        }
        if (member == null) {
            return StandInServer.Response.json(404, StandInServer.error(404, "no member " + ref));
        }
        String jwt = text(body, "JWToken");
        if (!jwt.isEmpty() && !text(member, "externalRef").equals(accounts.jwtSubject(jwt))) {
            return StandInServer.Response.json(401, StandInServer.error(401, "token of another member"));
        }
        if (call.equals("GetUserData")) {
            JsonObject answer = member.deepCopy();
            answer.remove("passHash");
            return StandInServer.Response.json(200, answer);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", "0");
        answer.addProperty("errorDesc", "Success");
        answer.addProperty("errorNumber", 0);
        answer.addProperty("identifier", ref);
        answer.addProperty("passHash", text(member, "passHash"));
        answer.addProperty("uniqID", ref.matches("\\d{1,9}") ? Integer.parseInt(ref) : 0);
        return StandInServer.Response.json(200, answer);
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
