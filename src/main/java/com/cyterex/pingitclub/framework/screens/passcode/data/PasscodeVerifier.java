/*
 * Checks numeric passcodes against two rules. isRestricted looks for any of a fixed set of digit
 * strings anywhere inside the passcode. isValid inspects the whole passcode as one sequence,
 * checking for a single repeated digit or a constant step between neighbouring digits. The two
 * checks are independent and share no state, so callers decide which to apply and in what order.
 */
package com.cyterex.pingitclub.framework.screens.passcode.data;

import java.util.ArrayList;
import java.util.List;

public class PasscodeVerifier
{
    /**
     * Builds a new list on every call. It holds three- and four-digit strings, and each one is
     * matched as a substring by isRestricted.
     */
    private List<String> getInvalidPasscodesList()
    {
        List<String> invalidPasscodes = new ArrayList<>();

        invalidPasscodes.add("1212");
        invalidPasscodes.add("0852");
        invalidPasscodes.add("5683");
        invalidPasscodes.add("2580");
        invalidPasscodes.add("1998");
        invalidPasscodes.add("123");
        invalidPasscodes.add("234");
        invalidPasscodes.add("345");
        invalidPasscodes.add("456");
        invalidPasscodes.add("567");
        invalidPasscodes.add("678");
        invalidPasscodes.add("789");
        invalidPasscodes.add("1234");
        invalidPasscodes.add("2345");
        invalidPasscodes.add("3456");
        invalidPasscodes.add("4567");
        invalidPasscodes.add("5678");
        invalidPasscodes.add("6789");
        invalidPasscodes.add("9876");
        invalidPasscodes.add("8765");
        invalidPasscodes.add("7654");
        invalidPasscodes.add("6543");
        invalidPasscodes.add("5432");
        invalidPasscodes.add("4321");
        invalidPasscodes.add("3210");
        invalidPasscodes.add("111");
        invalidPasscodes.add("222");
        invalidPasscodes.add("333");
        invalidPasscodes.add("444");
        invalidPasscodes.add("555");
        invalidPasscodes.add("666");
        invalidPasscodes.add("777");
        invalidPasscodes.add("888");
        invalidPasscodes.add("999");
        invalidPasscodes.add("000");
        invalidPasscodes.add("321");
        invalidPasscodes.add("432");
        invalidPasscodes.add("543");
        invalidPasscodes.add("765");
        invalidPasscodes.add("876");
        invalidPasscodes.add("987");

        return invalidPasscodes;
    }

    /**
     * Matching uses contains, so a code is flagged wherever it appears: "91234" matches "123" and
     * returns true on the first hit. Only when no listed string occurs does the result stay false.
     */
    public boolean isRestricted(String passCode)
    {
        boolean restrictedCode = false;

        List<String> restrictedCodes = getInvalidPasscodesList();

        for (String code : restrictedCodes)
        {
            if (passCode.contains(code))
            {
                restrictedCode = true;

                return restrictedCode;
            }
        }

        return restrictedCode;
    }

    // Rejects passcodes made of one repeated digit, or whose digits step by 1 or 2 in either direction.
    public boolean isValid(StringBuffer passCode)
    {
        boolean valid = false;

        // Requires a non-empty buffer, because charAt(0) throws on an empty one. A one-character
        // passcode ends the first loop at once with currIndex equal to the length and is rejected.
        char fisrtChar = passCode.charAt(0);

        int srcLength = passCode.length();
        int currIndex = 1;

        // Stops at the first digit that differs from the first one. Reaching the end means every
        // digit is the same, as in "7777".
        while (currIndex < srcLength)
        {
            if (passCode.charAt(currIndex) != fisrtChar)
            {
                break;
            }
            currIndex++;
        }

        if (currIndex == srcLength)
        {
            return false;
        }

        currIndex = 0;

        // Checks each digit against the next: the current one must be one higher, as in "4321".
        while (currIndex < srcLength - 1)
        {
            if (passCode.charAt(currIndex) != passCode.charAt(currIndex + 1) + 1)
            {
                break;
            }
            currIndex++;
        }

        if (currIndex == srcLength - 1)
        {
            return false;
        }

        currIndex = 0;

        // Checks for digits rising by one, as in "1234".
        while (currIndex < srcLength - 1)
        {
            if (passCode.charAt(currIndex) != passCode.charAt(currIndex + 1) - 1)
            {
                break;
            }
            currIndex++;
        }

        if (currIndex == srcLength - 1)
        {
            return false;
        }

        currIndex = 0;

        // Checks for digits rising by two, as in "1357".
        while (currIndex < srcLength - 1)
        {
            if (passCode.charAt(currIndex) != passCode.charAt(currIndex + 1) - 2)
            {
                break;
            }
            currIndex++;
        }

        if (currIndex == srcLength - 1)
        {
            return false;
        }

        currIndex = 0;

        // Checks for digits falling by two, as in "8642". If the loop reaches the end, valid is
        // still false here, so the passcode is rejected.
        while (currIndex < srcLength - 1)
        {
            if (passCode.charAt(currIndex) != passCode.charAt(currIndex + 1) + 2)
            {
                break;
            }
            currIndex++;
        }

        if (currIndex == srcLength - 1)
        {
            return valid;
        }

        // A passcode reaches this point only when none of the five patterns covers it; for example
        // "1243" fails every loop early and is accepted.
        return true;
    }
}
