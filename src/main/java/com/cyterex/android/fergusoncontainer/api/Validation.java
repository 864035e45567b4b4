/*
 * Static checks that return true when input is missing: strings and byte arrays go to
 * null-or-empty helpers, and a BigInteger fails only when null.
 */
package com.cyterex.android.fergusoncontainer.api;

import com.cyterex.android.fergusoncontainer.utilities.BinUtil;

import java.math.BigInteger;

import unnamed.StringUtil;

public class Validation
{
	public static boolean validateString( String in )
	{
		return StringUtil.isNullOrEmpty(in);
	}
	public static boolean validateStrings( String ... in )
	{
		return StringUtil.isNullOrEmpty(in);
	}
	public static boolean validateByteArray( byte[] bin)
	{
		return BinUtil.isNullOrEmpty(bin);
	}
	public static boolean validateByteArrays( byte[] ...bin )
	{
		return BinUtil.isNullOrEmpty(bin);
	}
	public static boolean validateBigInteger( BigInteger bi )
	{
		// A true result means invalid, which is why HTTPRequest.Builder.build throws when
		// validateString returns true.
		return bi == null;
	}
}
