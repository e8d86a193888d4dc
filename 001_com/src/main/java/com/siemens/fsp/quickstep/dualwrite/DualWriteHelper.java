package com.siemens.fsp.quickstep.dualwrite;

import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * Dualwrite thread helper class. Handles interface between implementation child classes and implementation child thread
 * factories. <br>
 * Sets and gets internal thread instance objects required for java fileio child threads
 */
public abstract class DualWriteHelper
{
   /**
    * The singleton dualwrite support helper instance
    */
   static DualWriteHelper instance = null;

   /**
    * Sets the singleton dual write support helper instance
    * 
    * @param instanceArg
    *           a DualWriteHelper instance
    */
   public static void setInstance(DualWriteHelper instanceArg)
   {
      // First call wins: once set, the helper instance is never replaced by later calls.
      if (instance == null)
      {
         instance = instanceArg;
      }
   }

   /**
    * returns the dualwrite support helper implementation
    */
   public static DualWriteHelper getInstance()
   {
      // Returns null until DualWriteImpl.initQuicklet has published a helper.
      return instance;
   }

   /**
    * Returns a DualShareData threadholder object
    * 
    * @return the DualShareData threadholder object
    */
   abstract public DualShareData getShareDataInstance();

   /**
    * Returns a DualShareData threadholder object
    * 
    * @return the DualShareData threadholder object
    */
   abstract public DualShareData getShareDataInstance(boolean initialValue);

   /**
    * Returns a DualChildThread for updating a file partition as a child thread
    * 
    * @param operation
    *           the operation type
    * @param middleFileName
    *           the filename to be updated
    * @param dualStream
    *           not null, the optional FileOutputStream object
    * @param appendMode
    *           true if the file write will append bytes to the existing file
    * @param shiData
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getCreateInactiveStreamThread(DualChildThread operation, String middleFileName, DualOutputStream dualStream, boolean appendMode, DualShareData shiData);

   /**
    * Returns a DualChildThread for updating a file partition as a child thread
    * 
    * @param operation
    *           the operation type
    * @param fileName
    *           the filename to be updated
    * @param dualSupport
    *           the dual write support
    * @param shiData
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getCreateInactiveStreamThread(DualChildThread operation, String fileName, DualSupport dualSupport, DualShareData shiData);

   /**
    * Returns a DualChildThread for writing a file partition as a child thread
    * 
    * @param operation
    *           the operation type
    * @param outfile
    *           the name of the inactive file
    * @param fouts
    *           the FileOuputStream of the inactive partition
    * @param b
    *           the buffer to be written to the partition
    * @param offset
    *           the buffer offset
    * @param count
    *           the number of bytes to write
    * @param shdata
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getWriteBufferThread(DualChildThread operation, String outfile, FileOutputStream fouts, byte[] b, int offset, int count, DualShareData shdata);

   /**
    * Returns a DualChildThread for writing a file partition as a child thread
    * 
    * @param operation
    *           the operation type
    * @param outfile
    *           the name of the inactive file
    * @param fouts
    *           the FileOuputStream of the inactive partition
    * @param b
    *           byte to be written to the partition
    * @param shdata
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getWriteByteThread(DualChildThread operation, String outfile, FileOutputStream fouts, int b, DualShareData shdata);

   /**
    * Returns a DualChildThread for closing a file partition as a child thread
    * 
    * @param operation
    *           the operation type
    * @param outfile
    *           the name of the inactive file
    * @param fouts
    *           the FileOuputStream of the inactive partition
    * @param shdata
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getCloseThread(DualChildThread operation, String outfile, FileOutputStream fouts, DualShareData shdata);

   /**
    * Returns a DualChildThread to be executed as a child thread for closing every open DualOutputStream in a program
    * related to a file
    * 
    * @param operation
    *           CLOSEALLFD
    * @param file
    *           the filename to be deleted/renamed/changed in the inactive partition
    * @param streamSet
    *           the file table
    */
   abstract public Thread getCloseAllThread(DualChildThread operation, Object file, Hashtable streamSet);

   /**
    * Returns a DualChildThread s executed as a child thread for writing a file partition
    * 
    * @param operation
    *           the operation type
    * @param fileName
    *           the modified file
    * @param shdata
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getFileThread(DualChildThread operation, String fileName, DualShareData shdata);

   /**
    * Returns a DualChildThread for renaming a file partition
    * 
    * @param operation
    *           the operation type
    * @param oldFile
    *           the old file name
    * @param newFile
    *           the new file name
    * @param shdata
    *           the thread result value storer
    * @return the DualChildThread
    */
   abstract public Thread getFileRenameThread(DualChildThread operation, String oldFile, String newFile, DualShareData shdata);
}
