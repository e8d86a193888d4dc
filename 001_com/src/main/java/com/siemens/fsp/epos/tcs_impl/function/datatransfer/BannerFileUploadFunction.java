/*
 * Supplies the banner file for upload by reading it from the widget factory; with no PMI it
 * supplies null, and an undefined file is reported as a cancelled request.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Widgets;

import java.io.File;

public class BannerFileUploadFunction extends FileUploadFunction
{

	/**
	 * {@inheritDoc}
	 */ 
	public BannerFileUploadFunction(Request request, int functionID) {
		super(request, functionID);
	}

	/**
	 * {@inheritDoc}
	 */ 
	protected File getFile()
	{
        // No PMI means there is no banner to read, so null is returned without touching the widget
        // factory.
        if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI)) {
            return null;
        }
		File file = Widgets.getWidgetFactory().readBanner();
		return file;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean isUndefinedFileReportedAsCancelRequest()
	{
		return true;
	}

}
