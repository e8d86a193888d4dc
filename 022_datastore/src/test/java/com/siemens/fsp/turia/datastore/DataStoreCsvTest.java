package com.siemens.fsp.turia.datastore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.turia.datastore.importexport.DataStoreImpExpManager;
import com.siemens.fsp.turia.datastore.importexport.ExporterCSV;
import com.siemens.fsp.turia.datastore.importexport.ImporterCSV;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataStoreCsvTest
{
    @TempDir
    File dir;

    private final DataStore store = DataStoreManager.getInstance().getDataStore();

    @BeforeAll
    static void registerCsv()
    {
        // what DataStoreExtensionProcessor and an "exporter" contribution register
        DataStoreImpExpManager.getInstance().addImporter(new ImporterCSV());
        DataStoreImpExpManager.getInstance().addExporter(new ExporterCSV());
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
                    return Status.error(e.getMessage(), e);
                }
            }
        };
        JobService.startMonitoredWork(work);
        for (int i = 0; i < 500 && !work.isFinished(); i++)
        {
            Thread.sleep(20);
        }
        assertTrue(work.isFinished());
        assertTrue(work.getStatus().isOK(), work.getStatus().toString());
    }

    @Test
    void importReadsEachValueOfACsvRowUnderItsDeviceId() throws Exception
    {
        File csv = new File(dir, "values.csv");
        Files.write(csv.toPath(), Arrays.asList("# panel values", "DEVICE_ID;Address;Label", "fd-1;12;\"Hall; east\"",
            "FD-2;7;Stairs"), StandardCharsets.UTF_8);
        store.clearStore();
        perform(DataStoreExecutorFactory.getImportExecutor(csv));
        assertEquals("12", store.getData("FD-1", "ADDRESS").getValue());
        assertEquals("Hall; east", store.getData("FD-1", "LABEL").getValue());
        assertEquals("Stairs", store.getData("FD-2", "LABEL").getValue());
        assertEquals(4, store.getData().size());
    }

    @Test
    void exportedStoreImportsBackToTheSameValues() throws Exception
    {
        store.clearStore();
        store.setData(Arrays.asList(new DataEntry("D1", "NAME", "Lobby \"A\""), new DataEntry("D1", "ZONE", "3"),
            new DataEntry("D2", "ZONE", "4")));
        File csv = new File(dir, "export.csv");
        assertTrue(csv.createNewFile());
        perform(DataStoreExecutorFactory.getExportExecutor(csv, "exported", Arrays.asList("round trip")));
        store.clearStore();
        perform(DataStoreExecutorFactory.getImportExecutor(csv));
        assertEquals("Lobby \"A\"", store.getData("D1", "NAME").getValue());
        assertEquals("3", store.getData("D1", "ZONE").getValue());
        assertEquals("4", store.getData("D2", "ZONE").getValue());
        assertEquals(3, store.getData().size());
    }
}
