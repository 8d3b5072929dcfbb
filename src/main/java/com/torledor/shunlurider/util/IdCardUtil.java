/*
 * validate_effective normalizes the text and picks out the birth date by length. It then checks
 * the province, the date and, for 18 characters, the check character, returning false at the first
 * failure. isBirthDate parses the date strictly with a new SimpleDateFormat on each call, so no
 * mutable state is shared between calls.
 */
package com.torledor.shunlurider.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks a mainland Chinese resident ID number (GB 11643): 18 characters, or the old 15 digits.
 */
public class IdCardUtil {

    /**
     * Province codes, the first two digits.
     */
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82"));

    /**
     * The weight of each of the first 17 characters, by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * The check character for each weighted sum modulo 11 (ISO 7064 MOD 11-2).
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @return true when the number has the right form, a known province, a real birth date not in
     * the future, and (18 characters) the right check character
     */
    public static boolean validate_effective(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing accept a lowercase x and surrounding spaces.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.matches("\\d{17}[\\dX]")) {
            birth = id.substring(6, 14);
        } else if (id.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year, read as 19xx: 650101 becomes 19650101.
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        if (!PROVINCES.contains(id.substring(0, 2)) || !isBirthDate(birth)) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The regex made the first 17 characters digits, so each term is a digit times its
                // weight. For example, a sum of 255 gives 255 % 11 = 2, so the last character must
                // be 'X'.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECK_CODES[sum % 11] == id.charAt(17);
        }
        return true;
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March.
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
