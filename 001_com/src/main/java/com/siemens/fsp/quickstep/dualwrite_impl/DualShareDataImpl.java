package com.siemens.fsp.quickstep.dualwrite_impl;

import com.siemens.fsp.quickstep.dualwrite.DualShareData;

/**
 * A simple thread result return value holder.<br>
 */
public final class DualShareDataImpl extends DualShareData
{
   /**
    * The thread run result.
    */
   private boolean result;

   /**
    * Constructor set up a default result false
    */
   protected DualShareDataImpl()
   {
      // Reads and writes are synchronized so a result set by a child thread is visible to the
      // waiting thread.
      result = false;
   }

   /**
    * Constructor with value settings
    */
   protected DualShareDataImpl(boolean resultArg)
   {
      result = resultArg;
   }

   /**
    * Sets the thread result.
    * 
    * @param resultArg
    *           the thread result.
    */
   public synchronized void setResult(boolean resultArg)
   {
      result = resultArg;
   }

   /**
    * Return the thread result.
    * 
    * @return the thread result.
    */
   public synchronized boolean getResult()
   {
      return result;
   }
}
