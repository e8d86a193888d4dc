/*
 * Tests the data store's CSV import and export and its saving to and loading from
 * DataStore.properties. Before all tests, the platform instance location is pointed at a temporary
 * workspace and the data store bundle's extensions are processed, which registers its importer and
 * exporter. Each test clears the shared store, fills it or writes a CSV file, runs an executor
 * from DataStoreExecutorFactory as a monitored job and waits for it, then checks entries by device
 * id and attribute. The expectations show a semicolon separator, quoted fields, lines starting
 * with # skipped, and ids and attribute names matched regardless of case.
 */
package com.siemens.fsp.turia.datastore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.datastore.importexport.DataStoreImpExpManager;
import com.siemens.fsp.turia.datastore.plugin.DataStoreExtensionProcessor;
import com.siemens.fsp.turia.datastore.plugin.DataStorePlugin;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataStoreCsvTest
{
    @TempDir
    File dir;

    /**
     * The store belongs to the manager singleton and is shared by all tests, so each test clears
     * it first.
     */
    private final DataStore store = DataStoreManager.getInstance().getDataStore();

    @TempDir
    static File workspace;

    @BeforeAll
    static void start() throws Exception
    {
        // the instance location (-data); the bundle's importer and exporter as DataStorePlugin.start registers them
        Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        // IPath.fromFile gives the temporary directory in the form the cached field holds; the
        // properties test later reads Technicalfiles below it.
        location.set(InternalPlatform.getDefault(), IPath.fromFile(workspace));
        TestExtensionRegistry.contributeBundle(DataStorePlugin.PLUGIN_ID);
        // Processing must follow the contribution above, since it reads the extensions that were
        // just contributed.
        DataStoreExtensionProcessor.processExtension();
    }

    /** Performs the executor inside a monitored work, as the program runs executors. */
    private static void perform(Executor executor) throws InterruptedException
    {
        BaseMonitoredWork work = new BaseMonitoredWork("datastore")
        {
            @Override
            protected IStatus work()
            {
                try
                {
                    executor.perform();
                    return Status.OK_STATUS;
                }
                catch (Exception e)
                {
                    // An exception becomes an error status with the exception attached, so the
                    // status assertion below reports its message.
                    return Status.error(e.getMessage(), e);
                }
            }
        };
        JobService.startMonitoredWork(work);
        // Polls every 20 ms for at most 500 rounds, about 10 seconds; work still running after
        // that fails the assertion below.
        for (int i = 0; i < 500 && !work.isFinished(); i++)
        {
            Thread.sleep(20);
        }
        assertTrue(work.isFinished());
        // The status text is the assertion message, so an executor's error shows in the test
        // output.
        assertTrue(work.getStatus().isOK(), work.getStatus().toString());
    }

    @Test
    void importReadsEachValueOfACsvRowUnderItsDeviceId() throws Exception
    {
        File csv = new File(dir, "values.csv");
        // The # line is not a row; the DEVICE_ID column names the device and the other headers
        // become attribute names, and the quoted label keeps its semicolon.
        Files.write(csv.toPath(), Arrays.asList("# panel values", "DEVICE_ID;Address;Label", "fd-1;12;\"Hall; east\"",
            "FD-2;7;Stairs"), StandardCharsets.UTF_8);
        store.clearStore();
        perform(DataStoreExecutorFactory.getImportExecutor(csv));
        // fd-1 and Address from the file are found as FD-1 and ADDRESS.
        assertEquals("12", store.getData("FD-1", "ADDRESS").getValue());
        assertEquals("Hall; east", store.getData("FD-1", "LABEL").getValue());
        assertEquals("Stairs", store.getData("FD-2", "LABEL").getValue());
        // Two devices with two attributes each give four entries; DEVICE_ID itself is not stored
        // as an entry.
        assertEquals(4, store.getData().size());
    }

    @Test
    void exportedStoreImportsBackToTheSameValues() throws Exception
    {
        store.clearStore();
        // The quotes inside the NAME value must be written so that the import reads them back
        // unchanged.
        store.setData(Arrays.asList(new DataEntry("D1", "NAME", "Lobby \"A\""), new DataEntry("D1", "ZONE", "3"),
            new DataEntry("D2", "ZONE", "4")));
        File csv = new File(dir, "export.csv");
        // Here the export target already exists; the next test exports to a file that has not been
        // created.
        assertTrue(csv.createNewFile());
        perform(DataStoreExecutorFactory.getExportExecutor(csv, "exported", Arrays.asList("round trip")));
        store.clearStore();
        perform(DataStoreExecutorFactory.getImportExecutor(csv));
        assertEquals("Lobby \"A\"", store.getData("D1", "NAME").getValue());
        assertEquals("3", store.getData("D1", "ZONE").getValue());
        assertEquals("4", store.getData("D2", "ZONE").getValue());
        // Exactly three entries come back, so nothing else that the export writes is read as data.
        assertEquals(3, store.getData().size());
    }

    @Test
    void exportWritesANewCsvFileWhileNoExporterTakesAnotherFileType() throws Exception
    {
        store.clearStore();
        store.setData(Arrays.asList(new DataEntry("D1", "ZONE", "3")));
        File csv = new File(dir, "new.csv");
        // A null name and null comments are accepted; the file then holds only the header and one
        // row per device.
        perform(DataStoreExecutorFactory.getExportExecutor(csv, null, null));
        assertEquals(Arrays.asList("DEVICE_ID;ZONE", "D1;3"), Files.readAllLines(csv.toPath()));
        // Exporters are chosen per file, and none is registered for a .txt file, so the lookup
        // gives null.
        assertNull(DataStoreImpExpManager.getInstance().getExporter(new File(dir, "new.txt")));
    }

    /** The store is kept in DataStore.properties of the technical files: saved at stop, merged into the store at start. */
    @Test
    void storeIsSavedToAndMergedFromDataStoreProperties() throws Exception
    {
        store.clearStore();
        // The = in Hall=east must be escaped as \= in the file, and each key joins device id and
        // attribute with ~.
        store.setData(Arrays.asList(new DataEntry("FD-1", "Label", "Hall=east"), new DataEntry("FD-2", "Zone", "4")));
        DataStoreSerialization serialization = DataStoreManager.getInstance().getDataStoreSerialization();
        serialization.saveStore();
        String saved = Files.readString(workspace.toPath().resolve("Technicalfiles/DataStore.properties"));
        assertTrue(saved.contains("FD-1~Label=Hall\\=east") && saved.contains("FD-2~Zone=4"), saved);

        store.clearStore();
        // Before loading, the store holds fd-2/ZONE=7 and FD-3/Zone=1. Loading merges: FD-1 is
        // added, FD-2's value becomes the saved 4 despite the different case, and FD-3 stays,
        // which gives three entries.
        store.setData(Arrays.asList(new DataEntry("fd-2", "ZONE", "7"), new DataEntry("FD-3", "Zone", "1")));
        serialization.loadStore();
        assertEquals("Hall=east", store.getData("fd-1", "label").getValue());
        assertEquals("4", store.getData("FD-2", "Zone").getValue());
        assertEquals("1", store.getData("FD-3", "Zone").getValue());
        assertEquals(3, store.getData().size());
    }
}
