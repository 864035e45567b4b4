/*
 * Feeds small XML strings, encoded as UTF-8 bytes, to the subscription validation parser and
 * checks the AuthResponse it builds. It reads isValid into a boolean, keeps the username and maps
 * the refusal reason onto the UnvalidityReason enum.
 */
package com.cylano.official.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cylano.official.objects.AuthResponse;
import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subscription validation answer of the old login screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthReponseXMLParserTest {

    private static AuthResponse parse(String xml) throws Exception {
        return new AuthReponseXMLParser().parseAuthResponse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    @Test
    public void validAnswerSkipsUnknownElements() throws Exception {
        // The expiry element, with a date nested inside, is unknown to the parser; parsing must
        // step over it, subtree and all, and still read the isValid after it, where yes gives
        // true.
        AuthResponse response = parse("<subscriptionValidation><username>fan@club.example</username>"
                + "<expiry><date>2030-01-01</date></expiry><isValid>yes</isValid></subscriptionValidation>");
        assertTrue(response.isValid);
        assertEquals("fan@club.example", response.username);
        // No reason element gives a null reason.
        assertNull(response.reason);
    }

    @Test
    public void refusedAnswerGivesItsReason() throws Exception {
        AuthResponse response = parse("<subscriptionValidation><isValid>no</isValid>"
                + "<reason>passwordIncorrect</reason></subscriptionValidation>");
        assertFalse(response.isValid);
        // passwordIncorrect maps to PASSWORDINCORRECT; a reason text with no matching constant,
        // such as other, gives null rather than an error.
        assertEquals(AuthResponse.UnvalidityReason.PASSWORDINCORRECT, response.reason);
        assertNull(parse("<subscriptionValidation><isValid>no</isValid><reason>other</reason>"
                + "</subscriptionValidation>").reason);
    }
}
