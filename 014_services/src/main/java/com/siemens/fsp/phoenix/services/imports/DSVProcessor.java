/*
 * Imports a DSV resource by copying the file beside the target folder, into that folder's parent,
 * under the resource's own name; an existing empty target folder is removed first.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;
import java.io.IOException;

public class DSVProcessor implements Processor {

    /**
     * This provides importing of the DSV
     */
    @Override
    public void importPackage(File resource, File targetFolder) throws ImportResourceException {

        // An existing target folder is deleted only when it holds no files; a non-empty one is
        // left in place.
        if (targetFolder.exists()) {
            if (targetFolder.listFiles().length == 0) {
                FileUtils.delete(targetFolder);
            }
        }
        // Example: resource x.zip with target folder base/dsv gives base/x.zip, outside the target
        // folder itself.
        File targetFile = new File(targetFolder.getParentFile(), resource.getName());
        try {
            FileUtils.copyFile(resource, targetFile);
        } catch (IOException e) {
            // Copy failures are wrapped as an import error keyed by IMPORT_ERROR, keeping the
            // IOException as cause.
            throw new ImportResourceException(ExternalsResourceKeys.IMPORT_ERROR, e);
        }
    }
}
