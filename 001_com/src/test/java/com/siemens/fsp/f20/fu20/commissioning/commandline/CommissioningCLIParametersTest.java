/*
 * Checks the named parameters of the commissioning processors without connecting to a panel. A
 * CLILogger proxy records every ResultCode passed to finish. command wraps a parameter map in a
 * Command whose ID is download_config. Both tests start the test plug-in and the commissioning
 * plug-in before they build a processor. The first test walks download_config from missing
 * parameters to a valid set, then refuses one changed parameter at a time. The second checks where
 * an upload puts its output.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The commissioning commands (download_config and the uploads) take named parameters: one without a default is
 * mandatory, a value its setter refuses fails the command, and the IP connection mode needs an address.
 */
class CommissioningCLIParametersTest
{
    /**
     * Filled only by the logger proxy; JUnit creates a new instance for each test method, so each
     * test starts with an empty list.
     */
    private final List<ResultCode> _finished = new ArrayList<ResultCode>();

    /**
     * finish appends its ResultCode argument; every other logger call returns null.
     */
    private final CLILogger _log = proxy(CLILogger.class, (self, method, args) -> "finish".equals(method.getName())
        ? _finished.add((ResultCode) args[0]) : null);

    @Test
    void downloadConfigChecksItsParametersBeforeTouchingThePanels(@TempDir File dir) throws Exception
    {
        PeriUpdateTestPlugin.start();
        new CommissioningPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.commissioning"));
        final DownloadSiteConfigurationProcessor download = new DownloadSiteConfigurationProcessor();
        final Map<String, String> parameters = new HashMap<String, String>(Map.of("ip", "127.0.0.1"));
        // Only ip is given and site is missing, so the command fails.
        assertEquals(ResultCode.FAILED, download.process(command(parameters), _log));
        parameters.put("site", new File(dir, "none.fsc").getPath());
        // site names a file that does not exist, which fails as well.
        assertEquals(ResultCode.FAILED, download.process(command(parameters), _log));
        // Each failed process call reported exactly one finish.
        assertEquals(List.of(ResultCode.FAILED, ResultCode.FAILED), _finished);

        final File site = new File(dir, "site.fsc");
        assertTrue(site.createNewFile());
        parameters.put("site", site.getPath());
        // Blanks around the host numbers are accepted: " 3, 7" yields the hosts 3 and 7.
        parameters.put("ignoreHosts", " 3, 7");
        assertTrue(download.canProcessParameters(parameters, _log));
        assertEquals(Set.of(3, 7), download.getHostsToIgnore());

        // Each row changes one parameter of the valid set; a null value means the parameter is
        // dropped. For example, "3,,7" has an empty item, and the site and ip rows remove those
        // parameters.
        for (String[] refused : new String[][] { { "ignoreHosts", "3,,7" }, { "connMode", "serial" },
            { "withEmbeddedBackup", "yes" }, { "ip", null }, { "site", null } })
        {
            final Map<String, String> changed = new HashMap<String, String>(parameters);
            changed.put(refused[0], refused[1]);
            // Removing null through the values view deletes the single entry whose value was set
            // to null.
            changed.values().remove(null);
            // The parameter name is the failure message, so a failing row identifies itself.
            assertFalse(download.canProcessParameters(changed, _log), refused[0]);
        }
    }

    @Test
    void anUploadWritesItsOutputNextToASiteWithoutExtensionInADottedFolder(@TempDir File dir) throws Exception
    {
        PeriUpdateTestPlugin.start();
        new CommissioningPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.commissioning"));
        // The site file has no extension, but its folder name contains a dot.
        final File site = new File(new File(dir, "plant.v2"), "site");
        assertTrue(site.getParentFile().mkdir() && site.createNewFile());
        final UploadEventsProcessor upload = new UploadEventsProcessor();
        assertTrue(upload.canProcessParameters(Map.of("site", site.getPath(), "ip", "127.0.0.1"), _log));
        // ".xml" is appended to the whole site path, giving plant.v2/site.xml; the dot in the
        // folder name is not treated as the extension.
        assertEquals(new File(site.getAbsolutePath() + ".xml").toPath(), upload.getOutputAsPath());
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }

    private static Command command(Map<String, String> parameters)
    {
        // getID answers download_config, and any other Command method returns the parameter map.
        return proxy(Command.class, (self, method, args) -> "getID".equals(method.getName()) ? "download_config"
            : parameters);
    }
}
