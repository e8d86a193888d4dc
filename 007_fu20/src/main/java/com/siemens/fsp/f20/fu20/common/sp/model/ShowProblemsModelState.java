package com.siemens.fsp.f20.fu20.common.sp.model;

/**
 * Show problems model state
 */
public enum ShowProblemsModelState {
  /**
   * Model not calculated yet
   */
  NOT_CALCULATED,
  /**
   * Model calculated
   */
  CALCULATED,
  /**
   * Model invalid
   */
  INVALID;
}
