package com.siemens.fsp.f20.fu20.item.bdv;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * A BDV (the data description of a panel family): its metadata, tool metadata, templates, converter tables, texts
 * and further resources.
 */
public interface BDV extends BaseItem
{
    /**
     * The resource folders of a BDV; {@link #toString()} gives the folder as a path prefix.
     */
    enum Resource
    {
        /** resources of the tool */
        TOOL("tool");

        /**
         * Folder name without a separator; toString adds it.
         */
        private final String _directory;

        Resource(String directory)
        {
            _directory = directory;
        }

        /**
         * Meant as a path prefix, so a name can be appended directly: TOOL with "a.xml" gives
         * "tool/a.xml" where the separator is '/' and "tool\a.xml" where it is '\'.
         */
        @Override
        public String toString()
        {
            return _directory + File.separator;
        }
    }

    BDVInfo getBDVInfo();

    /**
     * Loads the content of the BDV.
     */
    void load() throws ItemException, OperationCancelledException;

    /**
     * @return the config metadata, which must already be loaded
     */
    ConfigMetadata getConfigMetadata();

    /**
     * @return the config metadata, loaded on the first call
     */
    ConfigMetadata getGlobalConfigMetadata() throws ItemException;

    ConfigMetadata getLocalizedConfigMetadata() throws ItemException;

    void loadLocalizedConfigMetadata() throws ItemException;

    ConfigDataEPackage getConfigDataEPackage();

    InputStream getConfigMetadataAsStream() throws IOException;

    /**
     * @return the stream of the BDV archive
     */
    InputStream getInputStream() throws IOException;

    TmdRoot getToolMetadata();

    TmdServices getToolMetadataServices();

    BDVResourceManager getResourceManager();

    Collection<Locale> getSupportedLanguages();

    ConfigElement getElementTemplates();

    ConfigElement getPanelTemplates();

    TLC getTextLengthChecker();

    List<String> getConverterTableIdentifiers();

    /**
     * These four readers report a part that cannot be read as DefectBDVException, not as an I/O
     * error, so callers handle a broken BDV in one place.
     */
    ConverterRoot getConverterTable(String identifier) throws DefectBDVException;

    DiscreteValueConverterRoot getDiscreteValueConverter(String identifier) throws DefectBDVException;

    CSVTemplatesDefinitionsRoot getCsvImporterTemplatesDefinitions() throws DefectBDVException;

    CSVColumnsDefinitionsRoot getCsvImporterColumnsDefinitions() throws DefectBDVException;

    /**
     * Reading fails with IOException, while size, writing and listing fail with ItemException;
     * exists reports a missing file through its result instead of throwing.
     */
    InputStream getResourceInputStream(Resource resource, String relativePath) throws IOException;

    boolean exists(Resource resource, String fileName);

    long getResourceSize(Resource resource, String fileName) throws ItemException;

    OutputStream getResourceOutputStream(Resource resource, String path) throws ItemException;

    /**
     * @return the names of the files in the folder, relative to the resource folder
     */
    Collection<String> getResourceFileNames(Resource resource, String path) throws ItemException;

    /**
     * Replaces the text file of the BDV by the given one.
     *
     * @return <code>true</code> if it was replaced
     */
    boolean replaceTmxFile(File inputFile) throws ArchiveException;
}
