/*
 * Tests NetworkSetup routing under the backend.url system property and the container's JSON
 * classes. Each test instance reads the property's value first, and after each test it is restored
 * and NetworkSetup initialized again. With the property unset, URLs pass through unchanged; with
 * it set, https URLs are rewritten under the backend URL and http URLs are not. The JSON tests
 * check typed reads, null for absent or JSON-null values, escapes, pretty printing and the
 * exception for a missing object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONException;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import org.junit.After;
import org.junit.Test;

/** Rules of the container's own code: request routing by backend.url, and its JSON. */
public class ContainerRulesTest {

    /**
     * Read when JUnit creates the instance, that is, before each test; null when the property was
     * unset.
     */
    private final String setting = System.getProperty(NetworkSetup.BACKEND_URL_PROPERTY);

    @After
    public void restoreSetting() {
        if (setting == null) {
            System.clearProperty(NetworkSetup.BACKEND_URL_PROPERTY);
        } else {
            System.setProperty(NetworkSetup.BACKEND_URL_PROPERTY, setting);
        }
        // The tests call initialize after each change of the property, so this restores the
        // routing that was in effect before the test.
        NetworkSetup.initialize();
    }

    @Test
    public void backendUrlRoutesRealHostsOnly() {
        System.clearProperty(NetworkSetup.BACKEND_URL_PROPERTY);
        NetworkSetup.initialize();
        // With the property cleared, an https URL comes back unchanged.
        assertEquals("https://club.payments.example/api/v3/devices/1",
                NetworkSetup.route("https://club.payments.example/api/v3/devices/1"));
        System.setProperty(NetworkSetup.BACKEND_URL_PROPERTY, "http://127.0.0.1:8080/");
        NetworkSetup.initialize();
        assertEquals("http://127.0.0.1:8080/club.payments.example/api/v3/devices/1?tokenType=ONE_TIME",
                NetworkSetup.route("https://club.payments.example/api/v3/devices/1?tokenType=ONE_TIME"));
        // The explicit port 443 is dropped from the rewritten URL.
        assertEquals("http://127.0.0.1:8080/club.payments.example/wallet",
                NetworkSetup.route("https://club.payments.example:443/wallet"));
        // An http URL is left as it is even with a backend set.
        assertEquals("http://other/x", NetworkSetup.route("http://other/x"));
    }

    @Test
    public void jsonKeepsTypesAndTellsAbsentFromEmpty() {
        JSONObject json = new JSONObject(
                "{\"data\":{\"id\":\"A1\",\"attributes\":{\"n\":3,\"ok\":true,\"s\":\"\",\"q\":\"a\\\"b\\u00e9\",\"x\":null},"
                        + "\"list\":[{\"code\":\"FRP010\"}]}}");
        JSONObject attributes = json.getJSONObject("data").getJSONObject("attributes");
        // A number is read back as its text, "3".
        assertEquals("3", attributes.optString("n"));
        assertEquals("", attributes.optString("s"));
        // An absent key and a JSON null both give null, while an empty string gives "", so absent
        // and empty stay apart.
        assertNull(attributes.optString("svc_msg"));
        assertNull(attributes.optString("x"));
        assertEquals("a\"b\u00e9", attributes.getString("q"));
        assertEquals("FRP010", json.getJSONObject("data").optJSONArray("list").optJSONObject(0).optString("code"));
        // Text pretty-printed with indent 4 parses back to the same compact form.
        assertEquals(json.toString(), new JSONObject(json.toString(4)).toString());
    }

    @Test(expected = JSONException.class)
    public void getOfMissingNameThrows() {
        new JSONObject("{\"a\":1}").getJSONObject("data");
    }
}
