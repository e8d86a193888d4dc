/*
 * Declares the mode-manager extension point in the test registry and contributes four managers to
 * it, then calls initModeManagers twice. The contributions are a class that does not exist, Other
 * marked non-default, String marked default though it is no ModeManager, and Named marked default.
 * Only Named may record its setup in the shared SET_UP list, and the second call must add nothing.
 */
package com.siemens.fsp.f20.fu20.core.presentation.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.common.plugin.ModeManager;
import com.siemens.fsp.f20.fu20.core.presentation.plugin.CorePresentationPlugin;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Mode managers contributed to com.siemens.fsp.f20.fu20.common.modeManagers: only the default one sets its mode up,
 * a contribution whose class cannot be made is skipped, and the initialization runs once.
 */
class ModeManagerInitializerTest
{
    /**
     * Static so instances that the initializer creates from class names write where the test
     * reads; it is never cleared.
     */
    static final List<String> SET_UP = new ArrayList<>();

    /**
     * Public, with the implicit no-argument constructor, so it can be created from its class name;
     * it records its simple name, which for a subclass is the subclass's own.
     */
    public static class Named implements ModeManager
    {
        @Override
        public void setUpDefaultMode()
        {
            SET_UP.add(getClass().getSimpleName());
        }
    }

    /**
     * Would record "Other" if set up; it is contributed with isDefault false, and the assertion
     * excludes it.
     */
    public static class Other extends Named
    {
    }

    @Test
    void theDefaultModeManagerIsSetUpOnceAndAFailingOneIsSkipped() throws Exception
    {
        PeriUpdateTestPlugin.start();
        // Constructed only for its side effects before the initializer runs; the instance is not
        // kept.
        new CorePresentationPlugin();
        final String m = "<extension point=\"com.siemens.fsp.f20.fu20.common.modeManagers\"><modeManager class=\"";
        // The extension point is declared before the contributions that name it.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.common", "<extension-point id=\"modeManagers\" name=\"m\"/>");
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation", m + "no.such.Manager\" isDefault=\"true\"/></extension>"
                + m + Other.class.getName() + "\" isDefault=\"false\"/></extension>" + m + String.class.getName() + "\" isDefault=\"true\"/></extension>"
                + m + Named.class.getName() + "\" isDefault=\"true\"/></extension>");

        ModeManagerInitializer.getInstance().initModeManagers();
        assertEquals(List.of("Named"), SET_UP);
        // The second call on the same singleton must leave SET_UP unchanged.
        ModeManagerInitializer.getInstance().initModeManagers();
        assertEquals(List.of("Named"), SET_UP);
    }
}
