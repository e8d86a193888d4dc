package com.siemens.fsp.phoenix.services.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.datastore.DataStore;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The phoenix imports: a site XML and a data store CSV into the data store, a DSV next to the DSV folder.
 */
class PhoenixImportsTest
{
    private static String mapped(final String name, final String technicalNames, final String storeKey)
    {
        return "<Property name=\"" + name + "\" type=\"string\"" + (name.equals("serial") ? " id=\"true\"" : "") + "><MetaInfoExtension name=\"fs20XmlImport\">"
                + "<MetaInfoElement name=\"mapping\" technicalNames=\"" + technicalNames + "\"/></MetaInfoExtension>" + (storeKey == null ? ""
                        : "<MetaInfoExtension name=\"datastore\"><MetaInfoElement name=\"lookup\" key=\"" + storeKey + "\"/></MetaInfoExtension>") + "</Property>";
    }

    @TempDir
    Path dir;

    private final DataStore store = DataStoreManager.getInstance().getDataStore();

    @Test
    void siteElementsOfTheDsvTypesGiveDataStoreEntriesUnderTheirId() throws Exception
    {
        TestExtensionRegistry.contribute("com.siemens.fsp.phoenix.services", "");
        final Path dsv = Files.createDirectory(dir.resolve("dsv"));
        Files.writeString(dsv.resolve("fd.dsv"), "<DeviceData><DeviceModel name=\"FDOOT241\" category=\"FIELD_DEVICE\" hash=\"fd\">"
                + mapped("serial", "SerialNo", null) + mapped("fs20ElementTypeNames", "FDOOT241;FDOOT271", null)
                + mapped("customerText", "CustomerText;Label", "TEXT") + "</DeviceModel></DeviceData>");
        final Path site = Files.writeString(dir.resolve("site.xml"), "<Site><Element technicalName=\"FDOOT241\"><Property technicalName=\"SerialNo\""
                + " value=\"S-1\"/><Property technicalName=\"CustomerText\" value=\" Hall \"/><Property technicalName=\"Color\" value=\"red\"/>"
                + "</Element><Element technicalName=\"Panel\"><Property technicalName=\"SerialNo\" value=\"P-1\"/><Property technicalName=\"CustomerText\""
                + " value=\"x\"/></Element><Element technicalName=\"FDOOT271\"><Property technicalName=\"Label\" value=\"y\"/></Element></Site>");
        DSV.setArchiveDirectory(dsv.toString());
        DSV.getInstance();
        store.clearStore();

        new SiteImportProcessor().importPackage(site.toFile(), dir.toFile());

        assertEquals("Hall", store.getData("S-1", "TEXT").getValue());
        assertEquals(1, store.getData().size());
    }

    @Test
    void dataStoreCsvRowsReplaceTheStoreContents() throws Exception
    {
        final Path csv = Files.writeString(dir.resolve("store.csv"), "# values\nDEVICE_ID;Text\nS-2;Lobby\n");
        store.clearStore();

        // the import reads in a job of its own, as the program imports
        final BaseMonitoredWork work = new BaseMonitoredWork("import")
        {
            @Override
            protected IStatus work()
            {
                try
                {
                    new DataStoreCSVProcessor().importPackage(csv.toFile(), dir.toFile());
                    return Status.OK_STATUS;
                }
                catch (final Exception e)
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
        assertTrue(work.getStatus().isOK(), work.getStatus().toString());

        assertEquals("Lobby", store.getData("S-2", "TEXT").getValue());
    }

    @Test
    void dsvIsCopiedBesideAnEmptyTargetFolderWhichIsRemoved() throws Exception
    {
        final Path dsv = Files.writeString(dir.resolve("new.dsv"), "<DeviceData/>");
        final Path target = Files.createDirectories(dir.resolve("dsv/current"));

        new DSVProcessor().importPackage(dsv.toFile(), target.toFile());

        assertFalse(Files.exists(target));
        assertTrue(Files.isRegularFile(dir.resolve("dsv/new.dsv")));
    }
}
