/*
 * Predicate that flags identity containers whose type is any one of a given set of identity types
 * and whose business channel id equals a given id. The static block fills two message slots for
 * the constructor's exceptions; the constructor rejects a null or empty type array and a null id,
 * and complains scans the array for a match.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal.filters;

import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.Filter;
import com.siemens.fsp.f20.fu20.security.identitymanagement.internal.IdentityContainer;

public class ICTypesAndBCFilter extends Filter {

    private static final String[] messages;

    static {
        // Two passes fill the slots: the first (nextState -1) stores slot 0 and sets nextState to
        // 0; the second stores slot 1 and exits. Each char is XORed with a key chosen by position
        // modulo 5.
        String[] decoded = new String[2];
        String[] target = decoded;
        int i = 0;
        int nextState = -1;
        String encoded = "";
        for (;;) {
            int k = nextState;
            char[] myString = encoded.toCharArray();
            char[] chars;
            int m = (chars = myString).length;
            for (int i1 = 0; m > i1; i1++) {
                char c = chars[i1];
                switch (i1 % 5) {
                case 0:
                    c = (char) (c ^ 0x23);
                    break;
                case 1:
                    c = (char) (c ^ 0x6C);
                    break;
                case 2:
                    c = (char) (c ^ 0x58);
                    break;
                case 3:
                    c = (char) (c ^ 0x3D);
                    break;
                default:
                    c = (char) (c ^ 0x1C);
                }
                chars[i1] = c;
            }
            String str = new String(chars).intern();
            switch (k) {
            default:
                target[i] = str;
                target = decoded;
                i = 1;
                encoded = "";
                nextState = 0;
                continue;
            case 0:
                target[i] = str;
                break;
            }
            break;
        }
        messages = decoded;
    }

    private IdentityType[] identityTypes = null;

    private String businessChannelId = null;

    public ICTypesAndBCFilter(IdentityType[] identityTypes, String businessChannelId) {
        // An empty array is rejected as well as null, since with no types complains could never
        // return true.
        if ((identityTypes == null) || (identityTypes.length == 0)) {
            throw new IllegalArgumentException(messages[1]);
        }
        if (businessChannelId == null) {
            throw new IllegalArgumentException(messages[0]);
        }
        // The caller's array itself is kept, not a copy, so later changes to its elements change
        // what this filter accepts.
        this.identityTypes = identityTypes;
        this.businessChannelId = businessChannelId;
    }

    @Override
    public boolean complains(IdentityContainer ic) {
        boolean check = false;
        // Stops at the first match. For types [A, B] and a container of type B whose channel
        // matches, the first round fails and the second sets check to true.
        for (IdentityType identityType : identityTypes) {
            if (identityType.equals(ic.getIdentityType())
                    && businessChannelId.equals(ic.getBusinessChannelId())) {
                check = true;
                break;
            }
        }

        return check;
    }
}
