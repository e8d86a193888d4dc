package com.siemens.fsp.epos.nx_impl.connection;

/**
 * Strategy for normal mode; the standby handling of the base class applies.
 */
public class StrategyNormal extends StrategyBase {
  /**
   * Inherits every base-class action, so all standby input is dropped and all standby getters
   * return null.
   */
  StrategyNormal(Connection aConnection) {
    super(aConnection);
  }

  StrategyEnum getCurrentStrategy() {
    return StrategyEnum.NORMAL;
  }
}
