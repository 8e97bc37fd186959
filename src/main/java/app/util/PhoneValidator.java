/*
 * Accepts exactly 11 digits starting with 1, e.g. 13800000000; null or empty gives false.
 */
package app.util;

import android.text.TextUtils;

public class PhoneValidator {
    public static boolean isValidPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            return phoneNumber.matches("^1[0-9]{10}$");
        }

    }

}
