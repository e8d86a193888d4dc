/*
 * Validator that accepts every package and descriptor: isValid returns true without reading either
 * argument.
 */
package com.siemens.fsp.f20.fu20.externals.resources.providers;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;

public class TrueValidator implements Validator {

	@Override
	public boolean isValid(final File resourcePackage, final ResourceDescriptor resourceDescriptor)
			throws ImportResourceException {
		// nothing to do
		return true;
	}
}
