/*
 * Equinox application entry point: creates the SWT display and runs the workbench with a
 * UIWorkbenchAdvisor until it exits. It then maps the workbench return code to an application exit
 * code.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * This class is the platform runnable.
 * It creates the display and runs the workbench.
 * 
 *
 */
@SuppressWarnings("restriction")
public class PlatformRunable
        implements IApplication {

    public Object start(final IApplicationContext context) throws Exception {
        Display display = null;
        try {
              final WorkbenchAdvisor workbenchAdvisor =
                new UIWorkbenchAdvisor();
            display = PlatformUI.createDisplay();
            final int returnCode = PlatformUI.createAndRunWorkbench(display, workbenchAdvisor);
            // Only RETURN_RESTART becomes EXIT_RESTART; every other return code is reported as
            // EXIT_OK.
            if (returnCode == PlatformUI.RETURN_RESTART) {
                return IApplication.EXIT_RESTART;
            } else {
                return IApplication.EXIT_OK;
            }
        } finally {
            // display stays null if createDisplay throws, so only a display that was actually
            // created is disposed.
            if (display != null) {
                display.dispose();
            }
        }
    }
    
    public void stop() {
        // NOP
    }
}
