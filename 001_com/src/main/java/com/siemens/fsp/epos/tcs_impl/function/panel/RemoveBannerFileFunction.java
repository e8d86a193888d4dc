/*
 * Removes the banner through the widget factory when the hardware options report a PMI type other
 * than NO_PMI, then finishes the request; a closing request returns without finishing.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Widgets;

/**
 * Remove custom GUI.
 */

@SuppressWarnings("synthetic-access")
public class RemoveBannerFileFunction
            extends ComFunction
{
    public RemoveBannerFileFunction(Request request, int functionID)
    {
        super(request, functionID);
    }

    public void run()
    {
        if(request.isClosing())
        {
            return;
        }

        // On NO_PMI hardware the banner call is skipped, but the request is still finished.
        if (!TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
        {
            Widgets.getWidgetFactory().removeBanner();
        }

        request.finishRequest();
    }

}
