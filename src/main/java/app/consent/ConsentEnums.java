/*
 * Converts between small integer codes (1 to 3) and the constant names of two consent status sets,
 * and holds two small hashing and text helpers. Each lookup is a chain of equality checks, so
 * adding a code means adding a branch in both directions.
 */
package app.consent;

public final class ConsentEnums {

  public static int combineHash(String value, int seed, int multiplier) {
    // Overflow wraps silently in int arithmetic; for example a hash of 10, seed 5 and multiplier
    // 31 gives 465.
    return (value.hashCode() + seed) * multiplier;
  }

  public static StringBuilder startBuilder(String prefix) {
    return new StringBuilder().append(prefix);
  }

  // Always ends with a NullPointerException.
  public static void throwNull(Object value) {
    throw null;
  }

  public static String privacyRequirementName(int value) {
    if (value == 1) {
      return "UNKNOWN";
    }
    if (value == 2) {
      return "NOT_REQUIRED";
    }
    // Codes other than 1, 2 and 3 end here with a NullPointerException.
    if (value != 3) {
      throw null;
    }
    return "REQUIRED";
  }

  public static String consentStatusName(int value) {
    if (value == 1) {
      return "OK";
    }
    if (value == 2) {
      return "BAD_CONFIG";
    }
    if (value == 3) {
      return "AUTH_ERROR";
    }
    // Codes outside 1 to 3 return the four-letter text "null", not a null reference.
    return "null";
  }

  public static int privacyRequirementValue(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    if (name.equals("UNKNOWN")) {
      return 1;
    }
    if (name.equals("NOT_REQUIRED")) {
      return 2;
    }
    // The match is exact and case-sensitive, so "required" is rejected.
    if (!name.equals("REQUIRED")) {
      throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus."
              .concat(name));
    }
    return 3;
  }
}
