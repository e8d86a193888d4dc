/*
 * Performs no check at all: neither the file nor the descriptor is read, so the
 * ImportResourceException in the signature is never thrown here.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;

public class SiteImportValidator implements Validator {
	/**
	 * Site import packages are always accepted as valid.
	 */
	@Override
	public boolean isValid(File file, ResourceDescriptor descriptor)
			throws ImportResourceException {
		return true;
	}
}
