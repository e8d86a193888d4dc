/*
 * Validates resource packages by accepting every package without inspecting the file or
 * descriptor.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;

public class SphinxSWValidator implements Validator
{

   /**
    * Never throws and always returns true.
    */
   @Override
   public boolean isValid(File resourcePackage, ResourceDescriptor resourceDescriptor) throws ImportResourceException
   {
      return true;
   }

}
