/*
 * Selects FU20License instances whose license type matches any IdentityType in an array given at
 * construction. The constructor rejects a null or empty array, and complies scans the array in
 * order, stopping at the first match.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

/**
 * This filter filters licenses in dependence of an array of {@link IdentityType} parameter.
 */
public class LicenseTypesFilter extends LicensesFilter {


    private IdentityType[] identityTypes = null;
    private static final String message = decode("");

    public LicenseTypesFilter(IdentityType[] identityTypes) {
        super();
        // Without this check an empty array would make every license fail, and a null array would
        // throw a NullPointerException in complies.
        if (identityTypes == null || identityTypes.length == 0) {
            throw new IllegalArgumentException(message);
        }
        // The array is stored as given rather than copied, so later changes made by the caller
        // change what this filter accepts.
        this.identityTypes = identityTypes;
    }

    @Override
    public boolean complies(TuriaLicense license) {

        boolean result = license instanceof FU20License;

        if (result) {
            FU20License license1 = (FU20License) license;

            // Example: for types {PRIMARY, T} and a license of type T, the first comparison is
            // nonzero and the second returns 0, so the result is true; if neither matches, the
            // loop ends and false is returned.
            for (IdentityType identityType : this.identityTypes) {
                if (identityType.compareTo(license1.getLicenseType()) == 0) {
                    return true;
                }
            }

            return false;
        }
        // Only a value that is not an FU20License reaches this line, so result is false here.
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();

        // Uses the same index-modulo-5 XOR scheme as the other filter but with its own keys, and
        // the result is interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

}
