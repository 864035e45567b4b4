/*
 * Reads a subscription-validation XML reply from a stream into an AuthResponse. parseAuthResponse
 * sets up a pull parser with namespaces off, steps to the root element and hands it to
 * readAuthResponse. That method walks the root's children: username is copied, isValid becomes a
 * boolean, reason maps to an enum value, and any other element is passed to the inherited skip.
 */
package com.cylano.official.parsers;

import android.util.Xml;

import com.cylano.official.objects.AuthResponse;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AuthReponseXMLParser extends XMLParser
{
	private static final String namespace = null;
	
	public static final String KEY_SUBSCRIPTIONVALIDATION = "subscriptionValidation";
	public static final String KEY_USERNAME = "username";	
	public static final String KEY_ISVALID = "isValid";
	public static final String KEY_REASON = "reason";
	public static final String IS_VALID = "yes";
	public static final String PASSWORDINCORRECT = "passwordIncorrect";
	public static final String USERNAMEUNKNOWN = "usernameUnknown";
	

	public AuthResponse parseAuthResponse(InputStream in) throws XmlPullParserException, IOException
	{
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

		// A null encoding lets the parser detect the encoding from the document; nextTag then
		// moves past the prolog to the root start tag.
		parser.setInput(in, null);
		parser.nextTag();
		// The stream is read while parsing, so it is closed only afterwards
		try
		{
			return readAuthResponse(parser);
		}
		finally
		{
			in.close();
		}
	}
	
	private AuthResponse readAuthResponse(XmlPullParser parser) throws XmlPullParserException,
			IOException
	{
		AuthResponse authResponse = new AuthResponse();

		// Throws XmlPullParserException if the root is not subscriptionValidation. The loop ends
		// at the root's END_TAG because each child handler leaves the parser on that child's own
		// end tag, so nested end tags are never seen by this condition.
		parser.require(XmlPullParser.START_TAG, namespace, KEY_SUBSCRIPTIONVALIDATION);
		while (parser.next() != XmlPullParser.END_TAG)
		{
			// Text and whitespace between the children are passed over.
			if (parser.getEventType() != XmlPullParser.START_TAG)
			{
				continue;
			}
			String name = parser.getName();
			
			if (name.equals(KEY_USERNAME))
			{
				authResponse.username = readUsername(parser);
			}
			else if (name.equals(KEY_ISVALID))
			{
				String valid = readIsValid(parser);
				// Only the exact text yes gives true; Yes, no or an empty element all give false.
				authResponse.isValid = IS_VALID.equals(valid) ? true : false;
			}
			else if (name.equals(KEY_REASON))
			{
				String valid = readReason(parser);
				// A reason other than the two known codes leaves reason unchanged.
				if (PASSWORDINCORRECT.equals(valid))
				{
					authResponse.reason = AuthResponse.UnvalidityReason.PASSWORDINCORRECT;
				}
				else if (USERNAMEUNKNOWN.equals(valid))
				{
					authResponse.reason = AuthResponse.UnvalidityReason.USERNAMEUNKNOWN;
				}
				
			}
			else
			{
				skip(parser);
			}
		}
		return authResponse;
	}

	private String readUsername(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.require(XmlPullParser.START_TAG, namespace, KEY_USERNAME);
		String username = readText(parser);
		parser.require(XmlPullParser.END_TAG, namespace, KEY_USERNAME);
		return username;
	}

	private String readIsValid(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.require(XmlPullParser.START_TAG, namespace, KEY_ISVALID);
		String isValid = readText(parser);
		parser.require(XmlPullParser.END_TAG, namespace, KEY_ISVALID);
		return isValid;
	}
	
	private String readReason(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.require(XmlPullParser.START_TAG, namespace, KEY_REASON);
		String reason = readText(parser);
		parser.require(XmlPullParser.END_TAG, namespace, KEY_REASON);
		return reason;
	}
}
