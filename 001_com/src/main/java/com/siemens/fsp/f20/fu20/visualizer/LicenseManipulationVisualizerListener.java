/*
 * Reacts to license manager events by disconnecting the visualizer just before a license
 * manipulation. It does this only when the plugin's shared visualizer state reports a connection.
 */
package com.siemens.fsp.f20.fu20.visualizer;

import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManipulationPreEvent;

public class LicenseManipulationVisualizerListener
  implements LicenseManagerListener
{
  @Override
  public void handle(LicenseManagerEvent event)
  {
    if (event instanceof LicenseManipulationPreEvent)
    {
      // Other event types fall through untouched, and a pre-manipulation event with no live
      // connection does nothing.
      if (VisualizerPlugin.getDefault()
                          .getVisualizerState()
                          .isConnected())
      {
        VisualizerUtils.disconnectVisualizer();
      }
    }
  }
}
