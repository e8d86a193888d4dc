/*
 * Imports a CSV resource into the application data store: ImporterCSV reads the file into data
 * entries, which are then passed to the data store's setData; the destination folder argument is
 * not used.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.datastore.importexport.ImporterCSV;

import java.io.File;
import java.util.Collection;

public class DataStoreCSVProcessor implements Processor {
    /**
     * Importer for CSV files
     */
    @Override
    public void importPackage(File resource, File destination) throws ImportResourceException {
        
        ImporterCSV importer = new ImporterCSV();
        Collection<DataEntry> importedData = importer.importData(resource);
        try {
            // A BaseException from storing goes to the global exception handler instead of being
            // thrown, so importPackage returns normally even when storing fails.
            DataStoreManager.getInstance().getDataStore().setData(importedData);
        } catch (BaseException e) {
            ExceptionHandlerService.getInstance().handleException(e);
        }
    }
}
