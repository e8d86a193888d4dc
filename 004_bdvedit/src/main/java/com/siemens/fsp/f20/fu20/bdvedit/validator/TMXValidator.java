package com.siemens.fsp.f20.fu20.bdvedit.validator;

import java.io.File;

/**
 * The validator for the TMX file.
 */
public class TMXValidator
{
   /**
    * Is the TMX file valid?
    * 
    * @param tmxFile
    *           The TMX file.
    * @return <code>true</code> for every file.
    */
   public boolean isValid(File tmxFile)
   {
      // No check is performed; every file is accepted.
      boolean isValid = true;

      // Always true, so callers relying on this validator never see a rejected TMX file.
      return isValid;
   }
}
