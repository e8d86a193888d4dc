package com.siemens.fsp.f20.fu20.common.utils;

/**
 * This class provides an overview of all switchable features in FuTuRiA.
 */
public final class BehaviouralProperties {

  private BehaviouralProperties() {
    // prevent instanziation.
  }

  /** detects if the hack for multi-tool should be enabled. */
  private static boolean _multiToolHack = System.getProperty("MULTI_TOOL_HACK") != null;

  /** detects if debug graphics should be enabled. */
  private static boolean _debugGraphics = System.getProperty("DEBUG_GRAPHICS") != null;

  /** detects if the model should be loaded with a weak policy. */
  private static boolean _weakLoadPolicy = System.getProperty("WEAK_LOAD_POLICY") != null;

  /**
   * Detects if the hack for multi-tool should be enabled.
   * 
   * Enabled if the system property MULTI_TOOL_HACK is set (Java VM argument -DMULTI_TOOL_HACK).
   * 
   * @return <code>true</code>, if the multi-tool hack should be used, <code>false</code> otherwise.
   */
  public static boolean isMultiToolHackEnabled() {
    return _multiToolHack;
  }

  /**
   * Detects if debug graphics should be enabled.
   * 
   * Enabled if the system property DEBUG_GRAPHICS is set (Java VM argument -DDEBUG_GRAPHICS).
   * 
   * @return <code>true</code>, if debug graphics are enabled, <code>false</code> otherwise.
   */
  public static boolean isDebugGraphicsEnabled() {
    return _debugGraphics;
  }

  /**
   * Detects if the model should be loaded with a weak policy.
   * 
   * Enabled if the system property WEAK_LOAD_POLICY is set.
   * 
   * @return <code>true</code>, if the model should be loaded with a weak policy, <code>false</code> if the model
   * should be loaded with a strong policy.
   */
  public static boolean isWeakLoadPolicy() {
    return _weakLoadPolicy;
  }
}
