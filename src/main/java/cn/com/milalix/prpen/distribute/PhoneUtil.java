/*
 * Accepts only 11-digit numbers that start with 1; matches() requires the whole string to fit, and
 * null or empty input returns false.
 */
package cn.com.milalix.prpen.distribute;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtil {
    private static final Pattern phonePattern = Pattern.compile("1\\d{10}");

    public static boolean isPhoneNumber(String number) {
        return TextUtils.isEmpty(number) ? false : phonePattern.matcher(number).matches();
    }
}
