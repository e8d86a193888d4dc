package com.siemens.fsp.f20.fu20.core.editors.ui.plugin;

/**
 * This implementation contains constant values which are used throughout
 * the application.
 *  
 */
public interface CoreEditorsUIConstants {
  /**
   * Upper bound on the number of entries a combo box built with this constant keeps.
   */
  public static final int MAX_COMBOBOX_ITEMS = 40;
}
