/*
 * Pins the phone-number check: eleven digits starting with 1 pass, while empty, null, ten or
 * twelve digits, a leading 2 or a letter fail.
 */
package cn.com.milalix.prpen.distribute;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone-number rule that login checks before it sends anything. */
public class PhoneUtilTest {
    @Test
    public void acceptsElevenDigitsStartingWithOne() {
        assertTrue(PhoneUtil.isPhoneNumber("13800138000"));
    }

    @Test
    public void refusesEmptyShortLongAndWrongLead() {
        assertFalse(PhoneUtil.isPhoneNumber(""));
        // null must give false rather than throw.
        assertFalse(PhoneUtil.isPhoneNumber(null));
        assertFalse(PhoneUtil.isPhoneNumber("1380013800"));
        assertFalse(PhoneUtil.isPhoneNumber("138001380001"));
        assertFalse(PhoneUtil.isPhoneNumber("23800138000"));
        assertFalse(PhoneUtil.isPhoneNumber("1380013800a"));
    }
}
