package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
* This interface is responsibility for implentation of access to plementation specific persistent data storage.
*
* History entry data are writen to the storage.
*/
public interface LHmemDataStore extends DataStore
{

   /**
    * Initialize the data storage.
    */
   void initialize();

   /**
    * This operation reads the history entry from the data storage.
    *  
    * @param heSId SID (Storage ID) of the History Entry (the position in the data storage).
    * @return byte[] data of the history entry.
    * @exception EncodeDataException if the data can't be converted to bytes.
    */
   byte[] read(int heSId) throws EncodeDataException;

   /**
    * It erases all content of the data storage.
    */
   void clear();

   /**
    * It erases all content of the data storage.
    *
    * @param backup a flag to release resources.
    */
   void clear( boolean backup );

   /**
    * It closes all resources related to the storage.
    */
   void close();
}
