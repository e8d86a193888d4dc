/*
 * Validates a data store CSV file by asking a fresh ImporterCSV whether it can read it; the
 * descriptor is ignored.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.turia.datastore.importexport.ImporterCSV;

import java.io.File;

public class DataStoreCSVValidator implements Validator {
    /**
     * This provides validating of the data store CSV file
     */
    @Override
    public boolean isValid(File file, ResourceDescriptor descriptor)
            throws ImportResourceException {
        // The same importer class that DataStoreCSVProcessor uses, so a file is judged by the
        // reader that later imports it.
        return new ImporterCSV().isValid(file);
    }
}
