/*
 * Answers the activeView property by checking whether the receiver string contains any of the
 * string arguments as a substring.
 */
package com.siemens.fsp.f20.fu20.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;

public class ViewTester extends BaseConsolidatedTester {

    public final static String ACTIVE_VIEW = "activeView";

    public ViewTester() {
        super();
    }

    @Override
	public boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
        boolean shouldPass = false;
        if (receiver instanceof String) {
            String receiverName = (String) receiver;
            if (ACTIVE_VIEW.equals(property)) {
                for (Object potentialName : args) {
                    if (potentialName instanceof String) {
                        // This is a substring match, not equality: receiver "a.b.view" matches the
                        // argument "b.view". Non-string arguments are skipped, and no arguments,
                        // another property or a non-string receiver give false.
                        shouldPass = receiverName.indexOf((String) potentialName) != -1;
                        if (shouldPass) {
                            break;
                        }
                    }
                }
            }
        }
        return shouldPass;

    }

}
