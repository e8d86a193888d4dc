package com.siemens.fsp.f20.fu20.chimera.ui.plugin;

/**
 * This is the interface holding the Resource keys.<br>
 */

public interface ChimeraUIResourceKeys
{

   /**
    * These keys are built when the interface is first loaded, so the plugin must already exist or
    * this throws.
    */
   String STATUS_LINE_MODE = ChimeraUIPlugin.getDefault().getFullKey("statusline.mode."); //$NON-NLS-1$

   String STATUS_LINE_MODE_TOOLTIP = ChimeraUIPlugin.getDefault().getFullKey("statusline.mode.tooltip"); //$NON-NLS-1$
   
}
