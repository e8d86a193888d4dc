package com.siemens.fsp.sphinx.communication.base;

/**
 * Represents the target Type for eg. GW, FDCW241, Adapterboard, tool node, field device
 */
public enum TargetType
{
  /**
   * Kinds of nodes a request can be addressed to.
   */
  FDCW_241,
  GW_NODE,
  ADAPTER_BOARD,
  TOOL_NODE,
  FIELD_DEVICE;
}
