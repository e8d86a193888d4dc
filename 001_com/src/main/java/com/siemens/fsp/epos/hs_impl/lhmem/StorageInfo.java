/*
 * Gives a store's entry count and the trace ID that is put in front of its log messages.
 */
package com.siemens.fsp.epos.hs_impl.lhmem;

public interface StorageInfo
{
  int getNumberOfEntries();
  String getTraceID();

}
