/*
 * Contract for filling in a log record's source position.
 */
package com.siemens.fsp.quickstep.logging_impl;

public interface SourcePosEvaluator
  {
  void evaluate (LogRecordImpl rec);
  }
