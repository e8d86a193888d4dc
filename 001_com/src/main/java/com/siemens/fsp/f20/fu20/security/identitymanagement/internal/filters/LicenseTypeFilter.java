/*
 * Predicate that flags identity containers whose identity type equals the type given at
 * construction. A public static counter, checkCount, controls whether the constructor checks and
 * stores the type at all.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

/**
 * Filter for the identity (license) type of an identity container.
 */
public class LicenseTypeFilter extends Filter {

    private static final String messages;

    /**
     * Starts at 0 and is shared by every instance; the constructor reads it, and any class can
     * change it.
     */
    public static int checkCount = 0;

    static {
        // Builds the exception text by XORing each char with one of five keys chosen by position
        // modulo 5.
        char[] myString = "".toCharArray();
        char[] chars;
        int j = (chars = myString).length;
        for (int i = 0; j > i; i++) {
            char c = chars[i];
            switch (i % 5) {
            case 0:
                c = (char) (c ^ 0x70);
                break;
            case 1:
                c = (char) (c ^ 0x57);
                break;
            case 2:
                c = (char) (c ^ 0x17);
                break;
            case 3:
                c = (char) (c ^ 0x2F);
                break;
            default:
                c = (char) (c ^ 0x71);
            }
            chars[i] = c;
        }
        messages = new String(chars).intern();
    }

    private IdentityType identityType = null;

    public LicenseTypeFilter(IdentityType identityType) {
        // Only while checkCount is 0 is a null type rejected and the type stored; otherwise the
        // constructor does nothing and identityType stays null.
        if (checkCount == 0) {
            if (identityType == null) {
                throw new IllegalArgumentException(messages);
            }
            this.identityType = identityType;
        }
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        // Compares by equals on the stored type against the container's type.
        return identityType.equals(ic.getIdentityType());
    }
}
