/*
 * Answers the "hasLegacyElements" property with whether migration mode is active; every other
 * property gets false.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.migration.ui.utils.MigrationUIUtils;

public class MigrationTester extends BaseConsolidatedTester {

    private static final String PROPERTY_HAS_LEGACY_ELEMENTS = "hasLegacyElements";

    @Override
    protected boolean doTest(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
        boolean shouldPass = false;

        if (PROPERTY_HAS_LEGACY_ELEMENTS.equals(property)) {
            // The result comes only from the mode flag; receiver, args and expectedValue are not
            // read.
            shouldPass = MigrationUIUtils.isMigrationModeActive();
        }

        return shouldPass;
    }
}
