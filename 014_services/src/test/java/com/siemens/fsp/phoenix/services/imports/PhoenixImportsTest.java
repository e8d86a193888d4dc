/*
 * Tests three import steps on files in a JUnit temporary directory. The site import resolves site
 * elements through DSV device models into data-store entries. The DSV import places the package
 * file beside its target folder. The site parser is checked on an element without a technical
 * name. The first test points DSV at a fresh archive and clears the shared data store before
 * importing, so its size check counts only that import.
 */
package com.siemens.fsp.phoenix.services.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.datastore.DataStore;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.devicemodel.base.DSV;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PhoenixImportsTest
{
    /**
     * JUnit gives each test a new directory and deletes it afterwards.
     */
    @TempDir
    Path dir;

    /**
     * The store comes from the singleton manager, so entries from other tests stay until
     * clearStore is called.
     */
    private final DataStore store = DataStoreManager.getInstance().getDataStore();

    /**
     * Builds only the opening of a Property element with its mapping meta info; callers close it
     * with </Property>, after adding more children if needed. extra is inserted as raw attributes,
     * e.g. " id=\"true\"".
     */
    private static String mapped(final String name, final String technicalNames, final String extra)
    {
        return "<Property name=\"" + name + "\" type=\"string\"" + extra + "><MetaInfoExtension name=\"fs20XmlImport\"><MetaInfoElement name=\"mapping\""
                + " technicalNames=\"" + technicalNames + "\"/></MetaInfoExtension>";
    }

    @Test
    void siteElementsOfTheDsvTypesGiveDataStoreEntriesUnderTheirId() throws Exception
    {
        TestExtensionRegistry.contribute("com.siemens.fsp.phoenix.services", "");
        final Path dsv = Files.createDirectory(dir.resolve("dsv"));
        // Model FDOOT241: serial is the id, taken from SerialNo; customerText is taken from Label
        // or Text and is stored in the data store under lookup key TEXT.
        Files.writeString(dsv.resolve("fd.dsv"), "<DeviceData><DeviceModel name=\"FDOOT241\" category=\"FIELD_DEVICE\" hash=\"fd\">"
                + mapped("serial", "SerialNo", " id=\"true\"") + "</Property>" + mapped("fs20ElementTypeNames", "FDOOT241", "") + "</Property>"
                + mapped("customerText", "Label;Text", "") + "<MetaInfoExtension name=\"datastore\"><MetaInfoElement name=\"lookup\" key=\"TEXT\"/>"
                + "</MetaInfoExtension></Property></DeviceModel></DeviceData>");
        // Only the first element's technical name matches the model; its Text value " Hall " has
        // spaces on both sides.
        final Path site = Files.writeString(dir.resolve("site.xml"), "<Site><Element technicalName=\"FDOOT241\"><Property technicalName=\"SerialNo\""
                + " value=\"S-1\"/><Property technicalName=\"Text\" value=\" Hall \"/></Element><Element technicalName=\"Panel\"><Property"
                + " technicalName=\"SerialNo\" value=\"P-1\"/><Property technicalName=\"Text\" value=\"x\"/></Element></Site>");
        DSV.setArchiveDirectory(dsv.toString());
        DSV.getInstance();
        store.clearStore();

        new SiteImportProcessor().importPackage(site.toFile(), dir.toFile());

        // The entry is keyed by the id value S-1 and the key TEXT and holds the trimmed text; a
        // size of 1 shows that the Panel element produced nothing.
        assertEquals("Hall", store.getData("S-1", "TEXT").getValue());
        assertEquals(1, store.getData().size());
    }

    @Test
    void dsvIsCopiedBesideAnEmptyTargetFolderWhichIsRemoved() throws Exception
    {
        final Path dsv = Files.writeString(dir.resolve("new.dsv"), "<DeviceData/>");
        final Path target = Files.createDirectories(dir.resolve("dsv/current"));
        // The target dsv/current is expected to be removed and the file copied into its parent as
        // dsv/new.dsv.
        new DSVProcessor().importPackage(dsv.toFile(), target.toFile());
        assertFalse(Files.exists(target));
        assertTrue(Files.isRegularFile(dir.resolve("dsv/new.dsv")));
    }

    @Test
    void siteElementWithoutTechnicalNameDoesNotUnbalanceTheParse() throws Exception
    {
        // The proxy answers false from every boolean method and null from all others, so the
        // resolver resolves no element.
        final DSVResolver none = (DSVResolver) Proxy.newProxyInstance(DSVResolver.class.getClassLoader(), new Class<?>[] { DSVResolver.class },
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        final String site = "<Site><Element><Element technicalName=\"Panel\"/></Element></Site>";
        // The outer Element has no technical name and encloses a Panel element; the parse must
        // still finish and return an empty result.
        assertTrue(new SiteParser(new ByteArrayInputStream(site.getBytes(StandardCharsets.UTF_8))).parse(none).isEmpty());
    }
}
