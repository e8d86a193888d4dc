package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.ItemArchiveHandler;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility class to get access and get filesystem informations about the CSV Importer definitions
 * 
 * 
 */
public class CSVImportResourceProvider {

    private static final Log logger = LogFactory.getLog(ItemPlugin.getDefault(), CSVImportResourceProvider.class);


    public final static String TOOL_MODEL_INTERFACE_DIRECTORY = "tool" + File.separator + "modelinterface";

    // ---------- MODELINTERFACE -------------------------------------------------------------------------------------
    private static final String TOOL_CSV_IMPORTER_TEMPLATE_LIST_FILENAME = TOOL_MODEL_INTERFACE_DIRECTORY
            + File.separator + "csv_exchange_template_list.xml";

    private static final String TOOL_CSV_IMPORTER_EXCHANGE_FORMAT_FILENAME = TOOL_MODEL_INTERFACE_DIRECTORY
            + File.separator + "csv_exchange_format.xml";

    private final ItemArchiveHandler _vfs;


    CSVImportResourceProvider(ItemArchiveHandler lvfs) {
        this._vfs = lvfs;
    }

    /**
     * Read the resource at the given path from the editable archive
     * 
     * @return the loaded object, or null if the archive does not contain the path
     * 
     * @throws DefectBDVException
     *             if it could not be read
     */
    @SneakyThrows
    private EObject readResource(String path) throws DefectBDVException {
        // Resources are always read from the editable copy of the archive, so unsaved changes in
        // it are seen.
        final Archive archive = this._vfs.getEditableLocation();
        final FileFormatHandler formatHandler = new FileFormatHandler();

        // A missing entry is not an error: null is returned, so the typed getters return null as
        // well.
        if (!archive.contains(path)) {
            return null;
        }
        else {
            try {
                final ArchiveEntry entry = archive.get(path);
                // The stream is closed by try-with-resources after the XMI has been loaded, even
                // when loading fails.
                try (InputStream inputStream = entry.getInputStream()) {
                    return formatHandler.loadXmiFile(inputStream);
                }
            }
            catch (ArchiveException | IOException e) {
                logger.error(".readResource: ", e);
                // The exception names the original archive location, not the editable copy that
                // was read, so the report points at the user's file.
                throw ItemException.createDefectBDVException(this._vfs.getOriginalLocation().getAbsolutePath(), e);
            }

        }
    }


    /**
     * Get the defined csv importer templates definitions
     * 
     * @return instance of {@link CSVTemplatesDefinitionsRoot}
     * 
     * @throws DefectBDVException
     *             if it could not be read
     */
    public CSVTemplatesDefinitionsRoot getCsvImporterTemplatesDefinitions() throws DefectBDVException {
        // The cast fails with ClassCastException if the file holds a different root type; null
        // passes through.
        return (CSVTemplatesDefinitionsRoot) readResource(TOOL_CSV_IMPORTER_TEMPLATE_LIST_FILENAME);
    }

    /**
     * Get the defined columns definitions
     * 
     * @return instance of {@link CSVColumnsDefinitionsRoot}
     * 
     * @throws DefectBDVException
     *             if it could not be read
     */
    public CSVColumnsDefinitionsRoot getCsvImporterColumnsDefinitions() throws DefectBDVException {
        return (CSVColumnsDefinitionsRoot) readResource(TOOL_CSV_IMPORTER_EXCHANGE_FORMAT_FILENAME);
    }
};
