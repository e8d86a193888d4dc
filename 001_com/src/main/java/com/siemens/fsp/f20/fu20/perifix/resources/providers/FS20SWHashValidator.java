/*
 * Supplies the signature step of FS20SWValidator.isValid by running FWSignatureChecker over the
 * unpacked directory with the compatibility version read from it.
 */
package com.siemens.fsp.f20.fu20.perifix.resources.providers;

import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.FirmwareSignatureException;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.UpdatepackageException;
import com.siemens.fsp.f20.fu20.updatepackage.hashvalidator.FWSignatureChecker;

import java.io.File;

public class FS20SWHashValidator extends FS20SWValidator {

    @Override
    protected void checkHashWithSignature(File tmpDir, Version compatibilityVersion) throws ImportResourceException {
	try {
	    new FWSignatureChecker().validateSignature(tmpDir, compatibilityVersion);
	} catch (FirmwareSignatureException | UpdatepackageException e) {
	    // Both checker exception types become an ImportResourceException that keeps the localized
	    // message and cause, so isValid aborts with its declared exception and still deletes the
	    // temp directory.
	    throw new ImportResourceException(e.getLocalizedMessage(), e);
	}
    }

}
