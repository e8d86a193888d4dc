package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.io.IOException;

/**
* This interface is responsibility for implentation of access to plementation specific persistent data storage.
*
* History entry data are writen to the storage.
*/
public interface DataStore
{
   /**
    * Appends a new data to the storage.
    *
    * @param hismsg  History entry data to be written to the storage.
    * @param index   Position (SID) of the history entry in the storage.
    * @exception IOException if an I/O error occurs.
    * @exception EncodeDataException if the data can't be converted to bytes.
    */   
   void append( HistoryEntry hismsg, int index ) throws IOException, EncodeDataException;
}
