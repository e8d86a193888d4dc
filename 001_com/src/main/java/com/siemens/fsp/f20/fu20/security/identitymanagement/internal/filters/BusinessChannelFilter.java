/*
 * Predicate that flags identity containers whose business channel id equals the id given at
 * construction; a null id is rejected up front.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

public class BusinessChannelFilter extends Filter {

    private static final String messages;

    static {
        // Builds the exception text by XORing each char with a key picked by its position modulo
        // 5.
        char[] myString = "".toCharArray();
        char[] chars;
        int j = (chars = myString).length;
        for (int i = 0; j > i; i++) {
            char c = chars[i];
            switch (i % 5) {
            case 0:
                c = (char) (c ^ 0x15);
                break;
            case 1:
                c = (char) (c ^ 0x40);
                break;
            case 2:
                c = (char) (c ^ 0x52);
                break;
            case 3:
                c = (char) (c ^ 0x1A);
                break;
            default:
                c = (char) (c ^ 0x56);
            }
            chars[i] = c;
        }
        messages = new String(chars).intern();
    }

    private String businessChannelId = null;

    public BusinessChannelFilter(String businessChannelId) {
        if (businessChannelId == null) {
            throw new IllegalArgumentException(messages);
        }
        this.businessChannelId = businessChannelId;
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        // equals is called on the stored non-null id, so a container with a null channel id yields
        // false instead of throwing.
        return businessChannelId.equals(ic.getBusinessChannelId());
    }
}
