package com.siemens.fsp.f20.fu20.commissioning.commandline;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The commissioning commands of the command line, run as the command-line handler runs them on a site the model
 * holder holds, behind the authorization check. The uploads prepare their stations by connecting to the access
 * station (here loopback) through the tool's QuickSTEP; the connection stops at the key store before anything is sent
 * to a panel: the crypto service's key store derives its password from the machine IDs of the security library,
 * whose lookup names hidden strings (and no licence gives the tool an identity). The five uploads take the same path
 * there (parameters, site, prepare executor, connection), so one test runs them. download_config and init_station
 * stop before connecting, at the authorization of the engineering mode. No command reaches the panel.
 */
class CommissioningCommandLineTest
{
    @TempDir
    static File _dir;

    private static File _site;

    @BeforeAll
    static void start() throws Exception
    {
        CommandLineTestSetup.startTool(_dir, "com.siemens.fsp.f20.fu20.commissioning");
        new CommissioningPlugin();
        new CommunicatorPlugin();
        final ConfigDataEPackage ePackage = TestConfigModel.load();
        // The panel "7/1" goes with the --hostID=7 that init_station is given.
        final ConfigElement root = TestConfigModel.create(ePackage, "SiteElem", "255/1");
        ((List<ConfigElement>) TestConfigModel.get(root, "panels")).add(TestConfigModel.create(ePackage, "PanelElem",
            "7/1"));
        _site = Files.createFile(new File(_dir, "site.fsc").toPath()).toFile();
        // The handler works on the site in the holder's item, whatever --site is passed.
        CommandLineTestSetup.Holder.item = CommandLineTestSetup.site(_site, CommandLineTestSetup.bdv(_dir,
            "F-FXS2004-DE_de_1-20.1.0_01.BDV"), root, null);
    }

    /** Runs the command, which ends in an exception thrown from the method of the class (in its cause chain). */
    private static void assertStopsIn(final Class<?> type, final String method, final String... arguments)
    {
        // Any Throwable counts here; the stack frames below decide whether the run stopped at the
        // right place.
        Throwable stop = assertThrows(Throwable.class,
            () -> CommandLineTestSetup.run(new CommandLineTestSetup.Log(), arguments), arguments[0]);
        boolean found = false;
        // The loop walks the cause chain until one frame matches both class and method by exact
        // name. Frames of nested classes carry a different class name and do not count.
        for (; stop != null && !found; stop = stop.getCause())
        {
            found = Arrays.stream(stop.getStackTrace()).anyMatch(frame -> type.getName().equals(frame.getClassName())
                && method.equals(frame.getMethodName()));
        }
        assertTrue(found, arguments[0]);
    }

    private static void assertStopsAtTheKeyStore(final String... arguments)
    {
        assertStopsIn(FS20CryptoService.class, "getKeyStoreManager", arguments);
    }

    @Test
    void theUploadCommandsConnectToTheAccessStationAndStopAtTheKeyStore()
    {
        final String site = "--site=" + _site;
        final String ip = "--ip=127.0.0.1";
        assertStopsAtTheKeyStore("--command=upload_config", site, ip);
        // upload_create makes a new site, so its --site names a file that does not exist yet.
        assertStopsAtTheKeyStore("--command=upload_create", "--site=" + new File(_dir, "uploaded.fsc"), ip);
        assertStopsAtTheKeyStore("--command=upload_events", site, ip);
        // Only upload_diagnosis is given an --output.
        assertStopsAtTheKeyStore("--command=upload_diagnosis", site, ip, "--output=" + new File(_dir, "diag.fsc"));
        assertStopsAtTheKeyStore("--command=upload_logs", site, ip);
    }

    /**
     * The station checks of the command's prepare executor ask whether the tool is in engineering mode; the first
     * question in a run (each command is a run of its own) authorizes an action whose id is a hidden string.
     */
    private static void assertStopsAtTheEngineeringMode(final String... arguments) throws Exception
    {
        // engineeringMode is cleared before each command. The next question then authorizes again
        // instead of using an answer kept from an earlier command in the same JVM; without the
        // reset the expected frame may be missing.
        final Field engineeringMode = AuthorizationUtils.class.getDeclaredField("engineeringMode");
        engineeringMode.setAccessible(true);
        engineeringMode.set(null, null);
        assertStopsIn(AuthorizationUtils.class, "isInEngineeringMode", arguments);
    }

    @Test
    void downloadConfigStopsAtTheAuthorizationOfTheEngineeringMode() throws Exception
    {
        assertStopsAtTheEngineeringMode("--command=download_config", "--site=" + _site, "--ip=127.0.0.1");
    }

    @Test
    void initStationStopsAtTheAuthorizationOfTheEngineeringMode() throws Exception
    {
        // init_station needs a host ID and, for connection mode IP, an address.
        assertStopsAtTheEngineeringMode("--command=init_station", "--site=" + _site, "--hostID=7", "--connMode=IP",
            "--ip=127.0.0.1");
    }
}
