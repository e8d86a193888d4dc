/*
 * Selects licenses whose license type equals a single IdentityType given at construction. complies
 * accepts only FU20License instances and compares their type using compareTo. The assertion
 * message is built by decode when the class loads.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

import org.eclipse.core.runtime.Assert;

public class LicenseTypeFilter extends LicensesFilter {

    private IdentityType identityType = null;
    private static final String message = decode("");




    public LicenseTypeFilter(IdentityType identityType) {
        super();
        // A null type fails here, at construction, rather than later in complies, where
        // identityType is dereferenced.
        Assert.isNotNull(identityType, message);
        this.identityType = identityType;
    }





    @Override
    public boolean complies(TuriaLicense license) {
        // Any license that is not an FU20License, including null, fails the filter.
        boolean result = license instanceof FU20License;

        if (result) {
            FU20License license1 = (FU20License) license;

            // A compareTo result of 0 counts as a match, so this acts as an equality test on the
            // type.
            result = 0 == this.identityType.compareTo(license1.getLicenseType());
        }
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();

        // Each character is XORed with a key picked by its index modulo 5, so index 5 uses the
        // same key as index 0.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 40;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        return (new String(chars)).intern();
    }

}
