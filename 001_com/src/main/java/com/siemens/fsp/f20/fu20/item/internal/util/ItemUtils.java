/*
 * Offers a static check that rejects using the same archive as both source and destination.
 */
package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.File;

public final class ItemUtils
{
   private ItemUtils()
   {
      
   }
   
   
   /**
    * Verifies whether the source and destination are different archives
    * @param source_p
    * @param destination_p
    * @throws ItemException 
    */
   
   public static void checkDifferentArchives( final Archive source_p, final Archive destination_p) throws ItemException
   {
      final File sourceFile = new File( source_p.getAbsolutePath() );
      final File destinationFile = new File( destination_p.getAbsolutePath() );
      
      // File.equals compares abstract path names, so two different paths that reach one file
      // through a link do not match; equal paths raise a write error naming the source path.
      if( sourceFile.equals(destinationFile) )
      {
         throw ItemException.createWriteIOFileError( source_p.getAbsolutePath(), null );
      }
   }
}
