/*
 * Predicate that flags identity containers whose expiry date lies before a date fixed at
 * construction.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

import java.util.Date;

public class AfterDateFilter extends Filter {

    private static final String messages;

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
                c = (char) (c ^ 75);
                break;
            case 1:
                c = (char) (c ^ 94);
                break;
            case 2:
                c = (char) (c ^ 69);
                break;
            case 3:
                c = (char) (c ^ 44);
                break;
            default:
                c = (char) (c ^ 46);
            }
            chars[i] = c;
        }
        messages = new String(chars).intern();
    }

    private Date date = null;

    public AfterDateFilter(Date date) {
        if (date == null) {
            throw new IllegalArgumentException(messages);
        }
        // Stores a copy, so later changes to the caller's Date do not shift the cut-off.
        this.date = (Date) date.clone();
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        // True when the cut-off is strictly later: a cut-off of 10 March against an expiry of 1
        // March gives true, and equal dates give false.
        return date.after(ic.getExpiryDate());
    }

}
