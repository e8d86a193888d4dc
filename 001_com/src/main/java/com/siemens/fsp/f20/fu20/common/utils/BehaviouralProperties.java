package com.siemens.fsp.f20.fu20.common.utils;

/**
 * This class handles behavioural startup properties passed to the JVM via -DpropertyXX=true arguments
 */
public final class BehaviouralProperties {
  /**
   * Hide ctor.
   */
  private BehaviouralProperties() {
  }

  /**
   * Behavioural property to enable 'invisible' auto test feature.
   */
  private static boolean _multiToolHack = System.getProperty("MULTI_TOOL_HACK") != null;

  /**
   * Behavioural property to enable 'No action taken' errors in graphical layer.
   */
  private static boolean _debugGraphics = System.getProperty("DEBUG_GRAPHICS") != null;

  /**
   * Behavioural property to allow loading of non-compatible data in non-production systems if
   * there are different versions of the tested data.
   */
  private static boolean _weakLoadPolicy = System.getProperty("WEAK_LOAD_POLICY") != null;

  /**
   * Returns if the invisible multi tool hack is enabled.
   * 
   * @return true the multi tool hack is enabled, otherwise false
   */
  public static boolean isMultiToolHackEnabled() {
    // Each flag is read once when the class loads and only checks that the property is present, so
    // any value, even "false", enables it.
    return _multiToolHack;
  }

  /**
   * Returns true if the graphics should be debugged.
   * 
   * @return true if the graphics should be debugged, otherwise false
   */
  public static boolean isDebugGraphicsEnabled() {
    return _debugGraphics;
  }

  /**
   * Returns true if a weak load policy is active.
   * 
   * @return true if a weak load policy is active, otherwise false
   */
  public static boolean isWeakLoadPolicy() {
    return _weakLoadPolicy;
  }
}
