/*
 * Contract that checks a resources package file against its ResourceDescriptor and returns a
 * verdict, or throws ImportResourceException.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.providers;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;

public interface Validator {

   boolean isValid(File resourcesPackage, ResourceDescriptor descriptor) throws ImportResourceException;
}
