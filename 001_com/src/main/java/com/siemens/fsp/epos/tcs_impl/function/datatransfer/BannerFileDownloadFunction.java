/*
 * Writes received download data to a fixed temporary GIF path and, on finish, passes that file to
 * the widget factory as the banner unless the hardware reports no PMI; it answers OK only if the
 * banner write succeeded.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Widgets;

import java.io.File;

public class BannerFileDownloadFunction extends FileDownloadFunction
{
	private static String TMP_BANNER_FILE_PATH = "./tmp/banner.gif";
 
	/**
	 * {@inheritDoc}
	 */
	public BannerFileDownloadFunction(Request request, int functionID) {
		super(request, functionID);
	}

    /**
     * {@inheritDoc}
     */
    protected File createFile() {
        return new File(TMP_BANNER_FILE_PATH);
    }

	/**
	 * {@inheritDoc}
	 */
	protected int complete(File file)
	{
		boolean success = false;
        if (! TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI)) {
            success = Widgets.getWidgetFactory().writeBanner(file) ;
        }
		// Deleted before the result is chosen, so the temporary file is removed on both success
		// and failure, and also when no PMI skipped the write.
		delete(file);
		if (success) {
			return TCSFunctionSet.OK_CODE;		
		}
		else {
			return TCSFunctionSet.NOT_OK_ERROR_CODE;
		}
	}

}
