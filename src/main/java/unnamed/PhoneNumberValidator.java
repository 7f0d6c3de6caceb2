package unnamed;

/**
 * Checks a typed phone number before it is sent: mainland mobile numbers have 11 digits.
 */
public class PhoneNumberValidator {

    public static boolean isPhoneNumberLength(String phone) {
        // Only the length is checked, so any 11 characters pass and null fails.
        return phone != null && phone.length() == 11;
    }
}
