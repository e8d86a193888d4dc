/*
 * Boots the quicklet stack twice from ini files written into a JUnit temporary folder, with a data
 * store configuration kept between the two boots. The first boot starts on empty folders, and an
 * element is added to that empty store. The whole configuration is then read out in 64-byte parts,
 * written back as the candidate, and proposed before a shutdown with the restart reason. The
 * second boot must report SUCCESS, find the element by its id, and then allow configuration mode
 * to only one holder at a time.
 */
package com.siemens.fsp.epos.ds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.PanelFc2030Elem;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data store quicklet, booted on configuration files in a temporary folder: an element added in
 * configuration mode is read out as a configuration (upload), stored as the candidate configuration
 * (download), and after the restart it is loaded from that file.
 */
class DataStoreConfigTest
{
    /**
     * JUnit gives each test run a fresh folder, so every file named in ds.ini is written here and
     * deleted after the test.
     */
    @TempDir
    Path dir;

    /**
     * Builds ds.ini, oss.ini and the start list from the temporary folder, then boots that list;
     * it is called once before the shutdown and once after it.
     */
    private void boot() throws Exception
    {
        // The keys are newline-separated KEY=path lines; the persistent storage file sits directly
        // in the temporary folder.
        StringBuilder ds = new StringBuilder("DS_PERSISTENT_FILE=" + dir.resolve("DSStorage.bin") + "\n");
        // Each of the three configuration states gets the same set of keys, six per state.
        for (String state : new String[] {"CURRENT", "PREVIOUS", "CANDIDATE"})
        {
            // Lower-case subfolder per state, for example <dir>/candidate/; the trailing slash
            // matters because file names are appended straight onto it.
            String folder = dir.resolve(state.toLowerCase()) + "/";
            ds.append(state).append("_CONFIG_FILE=").append(folder).append("cfghost.cfg\n");
            for (String kind : new String[] {"CONFIG_APPENDIX", "CONFIG_COMPLETE", "VOICE_XML_CONFIG", "CONFIG_CHANGES",
                "PROCESS_CHANGES"})
            {
                // Example: CANDIDATE_CONFIG_CHANGES_FILE=<dir>/candidate/CONFIG_CHANGES, with the
                // kind name reused as the file name.
                ds.append(state).append('_').append(kind).append("_FILE=").append(folder).append(kind).append('\n');
            }
        }
        // The three ini files are written before boot, because the start list and ds.ini name them
        // by path.
        Path dsIni = Files.write(dir.resolve("ds.ini"), ds.toString().getBytes());
        Path oss = Files.write(dir.resolve("oss.ini"), "TestMode=true\n".getBytes());
        // (?m)^ matches at the start of every line, so each entry gets the common package prefix;
        // an entry with =path hands that ini file to the quicklet, and the data store comes last.
        Path list = Files.write(dir.resolve("start.ini"), String.join("\n", "quickstep.logging_impl.LoggingImpl",
            "quickstep.oss_impl.OSServicesImpl=" + oss, "quickstep.kernel_impl.KernelImpl", "quickstep.codec_impl.CodecImpl",
            "quickstep.storage_impl.StorageImpl", "quickstep.dualwrite_impl.DualWriteImpl", "epos.il_impl.I18nLibraryImpl",
            "epos.tl_impl.TypeLibraryImpl", "epos.rpl_impl.ResourceProviderLibraryImpl",
            "epos.ds_impl.DataStoreImpl=" + dsIni).replaceAll("(?m)^", "com.siemens.fsp.").getBytes());
        QuickSTEP.boot(list.toString());
    }

    @Test
    void configIsReadOutStoredAndLoadedAfterRestart() throws Exception
    {
        try
        {
            boot();
            // The folders are still empty at the first boot, and the state must be FAILED rather
            // than SUCCESS.
            assertEquals(ConfigurationState.FAILED, DataStore.getConfigurationState());
            // Id (1, 42) is looked up again after the restart, and (1, 43) is never added.
            EposObjectId id = TypeLibrary.createEposObjectId(1, 42);
            Map fields = new HashMap();
            fields.put("elementId", id);
            PanelFc2030Elem panel = new PanelFc2030Elem(fields);
            // 17 is the hardware address checked on the reloaded element.
            assertTrue(panel.setHwAddress(17));
            assertTrue(DataStore.getElementServices().addElement(panel));

            ByteArrayOutputStream config = new ByteArrayOutputStream();
            DataReader reader = DataStore.getFileManager().initGetConfig();
            // Reads until an empty array comes back; 64-byte parts make the reader go through many
            // calls.
            for (byte[] part = reader.read(64); part.length > 0; part = reader.read(64))
            {
                config.write(part);
            }
            reader.close();

            FileManager files = DataStore.getFileManager();
            // Nothing has been stored yet, so proposing the candidate must fail.
            assertFalse(files.proposeCandidateVersion(FileManager.USE_CANDIDATE, FileManager.KEEP_PROCESS_FEATURES));
            DataStorage storage = files.initStoreConfig();
            // A second store session while the first is open is refused with DataStorageException.
            assertThrows(DataStorageException.class, files::initStoreConfig);
            storage.store(config.toByteArray());
            storage.close();
            // After the candidate is stored and closed, the same proposal succeeds.
            assertTrue(files.proposeCandidateVersion(FileManager.USE_CANDIDATE, FileManager.KEEP_PROCESS_FEATURES));
            QuickSTEP.triggerShutdown(QuickSTEP.RESTART_BY_COMMAND);
            // Waits for the shutdown to finish, so the second boot does not overlap it.
            QuickSTEP.joinShutdown();

            boot();
            assertEquals(ConfigurationState.SUCCESS, DataStore.getConfigurationState());
            // The cast holds only if the element is restored as the same panel type.
            PanelFc2030Elem loaded = (PanelFc2030Elem) DataStore.getDataStoreAccess().lookupElementById(id);
            assertEquals(17, loaded.getHwAddress());
            assertNull(DataStore.getDataStoreAccess().lookupElementById(TypeLibrary.createEposObjectId(1, 43)));
            // The Object passed in names the holder of configuration mode; leaving takes the same
            // object.
            ConfigurationManager modes = DataStore.getConfigurationManager();
            Object holder = new Object();
            // a second caller is turned away, and the holder's session is still written on leave
            assertTrue(modes.enterConfigurationMode(holder));
            assertThrows(InConfigurationModeException.class, () -> modes.enterConfigurationMode(new Object()));
            assertTrue(modes.leaveConfigurationMode(holder));
        }
        finally
        {
            // the voice checksum files have fixed folders under the working directory
            for (String folder : new String[] {"cfg/current", "cfg/previous", "cfg/candidate", "cfg"})
            {
                // File.delete removes a folder only when it is empty, so the subfolders come
                // before cfg itself.
                new File(folder).delete();
            }
        }
    }
}
