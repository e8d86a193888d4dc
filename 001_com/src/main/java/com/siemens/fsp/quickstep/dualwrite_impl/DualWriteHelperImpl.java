package com.siemens.fsp.quickstep.dualwrite_impl;

import com.siemens.fsp.quickstep.dualwrite.DualChildThread;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.dualwrite.DualShareData;
import com.siemens.fsp.quickstep.dualwrite.DualSupport;
import com.siemens.fsp.quickstep.dualwrite.DualWriteHelper;

import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * DualWrite thread helper implementation.Dual partition Operations Helper class used for solving implementation
 * indipendence. gets internal thread instance objects required for java fileio child threads runnable
 * 
 */
public final class DualWriteHelperImpl extends DualWriteHelper
{
   /**
    * @return the DualShareData threadholder instance
    */
   public DualShareData getShareDataInstance()
   {
      return new DualShareDataImpl();
   }

   /**
    * @return the DualShareData threadholder object
    */
   public DualShareData getShareDataInstance(boolean value)
   {
      return new DualShareDataImpl(value);
   }

   /**
    * @return the DualChildThread for updating a file partition as a child thread
    */
   public Thread getCreateInactiveStreamThread(DualChildThread operation, String middleFileName, DualOutputStream dualOutputStream, boolean appendToFile, DualShareData shiData)
   {
      // Each call builds a new, unstarted thread; starting and joining it is the caller's job.
      return new DualChildThreadImpl(operation, middleFileName, dualOutputStream, appendToFile, shiData);
   }

   /**
    * @return the DualChildThread for updating a file partition as a child thread
    */
   public Thread getCreateInactiveStreamThread(DualChildThread operation, String fileName, DualSupport dualSupport, DualShareData shiData)
   {
      return new DualChildThreadImpl(operation, fileName, dualSupport, shiData);
   }

   /**
    * Returns a DualChildThread for writing a file partition as a child thread
    * 
    * @return the DualChildThread for writing a file partition as a child thread
    */
   public Thread getWriteBufferThread(DualChildThread operation, String middleFileName, FileOutputStream middleFos, byte[] b, int off, int len, DualShareData shiData)
   {
      return new DualChildThreadImpl(operation, middleFileName, middleFos, b, off, len, shiData);
   }

   /**
    * @return the DualChildThread for writing a file partition as a child thread
    */
   public Thread getWriteByteThread(DualChildThread operation, String middleFileName, FileOutputStream middleFos, int b, DualShareData shiData)
   {
      return new DualChildThreadImpl(operation, middleFileName, middleFos, b, shiData);
   }

   /**
    * @return the DualChildThread for closing a file partition as a child thread
    */
   public Thread getCloseThread(DualChildThread operation, String middleFileName, FileOutputStream middleFos, DualShareData shiData)
   {
      return new DualChildThreadImpl(operation, middleFileName, middleFos, shiData);
   }

   /**
    * @return the DualChildThread executed as a child thread for closing every open DualOutputStream in a program
    */
   public Thread getCloseAllThread(DualChildThread operation, Object lock, Hashtable localset)
   {
      // Here the Object argument is passed on as a lock, although the abstract method documents it
      // as a file name.
      return new DualChildThreadImpl(operation, lock, localset);
   }

   /**
    * @return the DualChildThread executed as a child thread for updating a file partition
    */
   public Thread getFileThread(DualChildThread operation, String changedFileName, DualShareData shiData)
   {
      return new DualChildThreadImpl(operation, changedFileName, shiData);
   }

   /**
    * @return the DualChildThread for renaming a file partition
    */
   public Thread getFileRenameThread(DualChildThread operation, String oldFileName, String newFileName, DualShareData shiData)
   {
      return new DualChildThreadImpl(operation, oldFileName, newFileName, shiData);
   }
}
