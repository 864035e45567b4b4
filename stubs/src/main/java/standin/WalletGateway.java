// Part of the stand-in back-end server (not any real service): the club payment-card wallet's gateway
// (host club.payments.example, path api/v3), whose device-binding calls need state and signature checks, so
// they are computed here rather than read from a file:
//   POST  devices/{id}              device registration: answers the registration id (ARID) and a challenge
//   POST  devices/{id}/keys         the passcode public key, proven by its signature of that challenge
//   GET   devices/{id}/tokens       a log-in challenge (?tokenType= ONE_TIME etc. is kept with it)
//   POST  devices/{id}/tokens       the challenge signed with the passcode key -> a token; a wrong signature
//                                   counts as a failed attempt, and maxPasscodeAttempts of them lock the device
//   PATCH devices/{id} (Bearer)     passcode change: first a challenge, then the new public key proven by the
//                                   old key's signature (signature1) and the new key's (signature2)
//   POST  applicationRegistrations/{arid} (Bearer)   binds the registration to the fan (fanId, clubId)
//   GET   applicationRegistrations/{arid}/accessCards (Bearer)  the fan's cards
// Everything else (configuration, sslPinningHashes) is served from the data files. The fans, the gateway's
// settings and its error texts are read from backend/club.payments.example/api/v3/{fans,gateway}.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class WalletGateway {
    static final String PREFIX = "club.payments.example/api/v3/";

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Application registrations by ARID. */
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    /** Issued tokens: token -> device id and type. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    private static final class Device {
        String id;
        String arid;
        String publicKey;
        String challenge;
        String tokenType;
        String status;
        int failedAttempts;
        boolean locked;
    }

    WalletGateway(StandInServer server) {
        this.server = server;
    }

    void reset() {
        devices.clear();
        registrations.clear();
        tokens.clear();
    }

    /** The computed answer, or null to leave the request to the data files. */
    synchronized StandInServer.Response handle(StandInServer.Request request) throws IOException {
        if (!request.key.startsWith(PREFIX)) {
            return null;
        }
        String[] path = request.key.substring(PREFIX.length()).split("/");
        String method = request.method;
        if (path[0].equals("devices") && path.length >= 2) {
            Device device = devices.get(path[1]);
            if (path.length == 2 && method.equals("POST")) {
                return register(path[1], request);
            }
            if (path.length == 2 && method.equals("PATCH")) {
                return changePasscode(device, request);
            }
            if (path.length == 3 && path[2].equals("keys") && method.equals("POST")) {
                return exchangeKeys(device, request);
            }
            if (path.length == 3 && path[2].equals("tokens") && method.equals("GET")) {
                return tokenChallenge(device, request.params.get("tokenType"));
            }
            if (path.length == 3 && path[2].equals("tokens") && method.equals("POST")) {
                return issueToken(device, request);
            }
        }
        if (path[0].equals("applicationRegistrations") && path.length >= 2) {
            Device device = deviceOfToken(request, null);
            if (device == null || !device.arid.equalsIgnoreCase(path[1])) {
                return error(401, "FRP030");
            }
            if (path.length == 2 && method.equals("POST")) {
                return bindFan(device, request);
            }
            if (path.length == 3 && path[2].equals("accessCards") && method.equals("GET")) {
                JsonObject attributes = new JsonObject();
                attributes.add("accessCards", accessCards(registrations.get(device.arid)));
                return data(200, "AccessCards", device.arid, attributes);
            }
        }
        return null;
    }

    private StandInServer.Response register(String id, StandInServer.Request request) {
        JsonObject attributes = attributes(request);
        if (attributes == null || !attributes.has("deviceModelName") || !attributes.has("sdkVersion")) {
            return error(400, "FRP001");
        }
        Device device = new Device();
        device.id = id;
        device.arid = UUID.randomUUID().toString().toUpperCase();
        device.challenge = challenge();
        device.status = "DEVICE_RECORD_CREATED";
        devices.put(id, device);
        JsonObject out = new JsonObject();
        out.addProperty("applicationRegistrationId", device.arid);
        out.addProperty("challengeCode", device.challenge);
        out.addProperty("registrationStatus", device.status);
        return data(201, "Device", device.arid, out);
    }

    private StandInServer.Response exchangeKeys(Device device, StandInServer.Request request) {
        JsonObject attributes = attributes(request);
        if (device == null || device.challenge == null || attributes == null) {
            return error(404, "FRP819");
        }
        String key = string(attributes, "passcodePublicKey");
        if (!device.challenge.equals(string(attributes, "challengeCode"))
                || !verify(key, device.challenge, string(attributes, "signature1"))) {
            return error(400, "FRP020");
        }
        device.publicKey = key;
        device.challenge = null;
        device.status = "KEYS_EXCHANGED";
        JsonObject out = new JsonObject();
        out.addProperty("registrationStatus", device.status);
        return data(200, "Device", device.arid, out);
    }

    private StandInServer.Response tokenChallenge(Device device, String tokenType) {
        if (device == null || device.publicKey == null) {
            return error(404, "FRP819");
        }
        if (device.locked) {
            return error(403, "FRP015");
        }
        device.challenge = challenge();
        device.tokenType = tokenType == null || tokenType.isEmpty() ? "ACCESS" : tokenType;
        JsonObject out = new JsonObject();
        out.addProperty("challengeCode", device.challenge);
        return data(200, "TokenChallenge", device.arid, out);
    }

    private StandInServer.Response issueToken(Device device, StandInServer.Request request) throws IOException {
        JsonObject attributes = attributes(request);
        if (device == null || device.publicKey == null || device.challenge == null || attributes == null) {
            return error(404, "FRP819");
        }
        if (device.locked) {
            return error(403, "FRP015");
        }
        String challenge = device.challenge;
        device.challenge = null;
        if (!challenge.equals(string(attributes, "challengeCode"))
                || !verify(device.publicKey, challenge, string(attributes, "signature1"))) {
            return failedAttempt(device);
        }
        device.failedAttempts = 0;
        return tokenAnswer(device, device.tokenType);
    }

    private StandInServer.Response changePasscode(Device device, StandInServer.Request request) throws IOException {
        if (device == null || device.publicKey == null) {
            return error(404, "FRP819");
        }
        if (deviceOfToken(request, "ACCESS") != device) {
            return error(401, "FRP030");
        }
        if (device.locked) {
            return error(403, "FRP015");
        }
        JsonObject body = request.bodyAsObject();
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        String type = data == null ? null : string(data, "type");
        if ("PasscodeChangeChallengeRequest".equals(type)) {
            device.challenge = challenge();
            JsonObject out = new JsonObject();
            out.addProperty("challengeCode", device.challenge);
            return data(200, "PasscodeChangeChallenge", device.arid, out);
        }
        JsonObject attributes = attributes(request);
        String challenge = device.challenge;
        if (!"PasscodeChangeRequest".equals(type) || attributes == null || challenge == null
                || !challenge.equals(string(attributes, "challengeCode"))) {
            return error(400, "FRP001");
        }
        device.challenge = null;
        if (!verify(device.publicKey, challenge, string(attributes, "signature1"))) {
            return failedAttempt(device);
        }
        String newKey = string(attributes, "passcodePublicKey");
        if (!verify(newKey, challenge, string(attributes, "signature2"))) {
            return error(400, "FRP020");
        }
        device.publicKey = newKey;
        device.failedAttempts = 0;
        for (Map.Entry<String, String[]> e : tokens.entrySet()) {
            if (e.getValue()[0].equals(device.id)) {
                tokens.remove(e.getKey());
            }
        }
        return tokenAnswer(device, "ACCESS");
    }

    private StandInServer.Response bindFan(Device device, StandInServer.Request request) throws IOException {
        JsonObject attributes = attributes(request);
        String fanId = attributes == null ? null : string(attributes, "fanId");
        String clubId = attributes == null ? null : string(attributes, "clubId");
        if (fanId == null || fanId.isEmpty() || clubId == null || clubId.isEmpty()) {
            return error(400, "FRP001");
        }
        JsonObject fan = fan(clubId, fanId);
        JsonObject registration = new JsonObject();
        registration.addProperty("fanId", fanId);
        registration.addProperty("clubId", clubId);
        registration.addProperty("registrationStatus", fan != null && fan.has("registrationStatus")
                ? string(fan, "registrationStatus") : string(settings(), "newRegistrationStatus"));
        registrations.put(device.arid, registration);
        return data(200, "ApplicationRegistration", device.arid, registration.deepCopy());
    }

    private StandInServer.Response tokenAnswer(Device device, String type) throws IOException {
        String token = "tk-" + UUID.randomUUID();
        tokens.put(token, new String[] {device.id, type});
        JsonObject registration = registrations.get(device.arid);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("tokenType", type);
        out.addProperty("registrationStatus",
                registration != null ? string(registration, "registrationStatus") : device.status);
        out.add("accessCards", accessCards(registration));
        return data(200, "Token", device.arid, out);
    }

    private StandInServer.Response failedAttempt(Device device) throws IOException {
        device.failedAttempts++;
        int max = settings().get("maxPasscodeAttempts").getAsInt();
        if (device.failedAttempts >= max) {
            device.locked = true;
            return error(403, "FRP015");
        }
        return error(401, "FRP010");
    }

    private JsonObject accessCards(JsonObject registration) throws IOException {
        JsonObject fan = registration == null ? null
                : fan(string(registration, "clubId"), string(registration, "fanId"));
        return fan != null && fan.has("accessCards") ? fan.getAsJsonObject("accessCards").deepCopy() : new JsonObject();
    }

    private Device deviceOfToken(StandInServer.Request request, String type) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String[] owner = tokens.get(auth.substring("Bearer ".length()).trim());
        if (owner == null || (type != null && !type.equals(owner[1]))) {
            return null;
        }
        return devices.get(owner[0]);
    }

    // ---- data

    private JsonObject settings() throws IOException {
        return json("gateway.json").getAsJsonObject();
    }

    private JsonObject fan(String clubId, String fanId) throws IOException {
        for (JsonElement e : json("fans.json").getAsJsonArray()) {
            JsonObject fan = e.getAsJsonObject();
            if (fanId.equals(string(fan, "fanId")) && clubId.equals(string(fan, "clubId"))) {
                return fan;
            }
        }
        return null;
    }

    private JsonElement json(String name) throws IOException {
        byte[] raw = server.readData(PREFIX + name);
        if (raw == null) {
            throw new IOException("missing data file " + PREFIX + name);
        }
        return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
    }

    private StandInServer.Response error(int status, String code) {
        String detail;
        try {
            JsonObject errors = settings().getAsJsonObject("errors");
            detail = errors.has(code) ? errors.get(code).getAsString() : code;
        } catch (IOException e) {
            detail = code;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("title", code);
        entry.addProperty("detail", detail);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject body = new JsonObject();
        body.add("errors", list);
        return StandInServer.Response.json(status, body);
    }

    private static StandInServer.Response data(int status, String type, String id, JsonObject attributes) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("id", id);
        data.add("attributes", attributes);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return StandInServer.Response.json(status, body);
    }

    private static JsonObject attributes(StandInServer.Request request) {
        try {
            JsonObject data = request.bodyAsObject().getAsJsonObject("data");
            return data == null ? null : data.getAsJsonObject("attributes");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String challenge() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return String.format("%032x", new BigInteger(1, bytes));
    }

    /** Checks a hex SHA256withECDSA signature of the challenge with a hex X.509 EC public key. */
    private static boolean verify(String publicKeyHex, String challenge, String signatureHex) {
        if (publicKeyHex == null || signatureHex == null) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(hex(publicKeyHex)));
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initVerify(key);
            signature.update(challenge.getBytes(StandardCharsets.UTF_8));
            return signature.verify(hex(signatureHex));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
