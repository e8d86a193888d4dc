/*
 * Supplies the shared splash handler with the application mode, taken directly from the tool
 * startup mode setting.
 */
package com.siemens.fsp.f20.fu20.chimera.ui.handlers;

import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;
import com.siemens.fsp.f20.fu20.core.ui.handlers.SplashHandler;

public class ChimeraUISplashHandler extends SplashHandler
{

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.core.ui.handlers.SplashHandler#getApplicationMode()
    */
   @Override
   protected String getApplicationMode()
   {
      String applicationMode = "";
      // The setting's value is returned as is, so the empty initial value never reaches callers.
      applicationMode = ChimeraSettings.getToolStartupMode();
      return applicationMode;

   }

}
