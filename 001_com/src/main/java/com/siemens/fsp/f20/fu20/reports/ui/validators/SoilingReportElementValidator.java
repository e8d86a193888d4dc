package com.siemens.fsp.f20.fu20.reports.ui.validators;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.PostorderIterator;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Validates the Soiling values and ask the user to cancel or continue the
 * execution if any value is invalid.
 */
public class SoilingReportElementValidator implements ElementValidator
{

    /** Logger for the class */
    private static final Log LOGGER = LogFactory.getLog(ReportsUIPlugin.getDefault(), SoilingReportElementValidator.class);

    /** Soiling value which indicates no data */
    private static final int SOILING_NO_DATA = 65535;

    /** Determines the user response */
    private Result userResponse = Result.PROCEED;

    /** Determines is the user asked for the proceed */
    private boolean userAsked = false;

    /**
     * {@inheritDoc}
     */
	public synchronized Result validate(ConfigElement panel) {
		// After the user has answered once, every later panel gets the same answer without a scan.
		if (userAsked) {
			return userResponse;
		}

		InterfaceType soilingInterface = panel.getConfigMetadata().getInterfaceType("DiagnosticDetectorSoilingInterface"); //$NON-NLS-1$

		PostorderIterator<ConfigElement> itr = new PostorderIterator<ConfigElement>(panel);

		// The scan stops as soon as the user has been asked, so only the first invalid soiling
		// value triggers a question.
		while (itr.hasNext() && !userAsked) {
			ConfigElement configElement = itr.next();

			if (soilingInterface.isAssignableFrom(configElement.getElementType())) {
				if (!isSoilingDataValid(configElement)) {
					askUserProceedOrCancel();
				}
			}
		}

		return userResponse;
	}

    /**
     * Determines if the soiling value is valid.
     *
     * @param configElement config element which should has soiling property
     * @return true if soiling value is a valid one.
     */
	private boolean isSoilingDataValid(ConfigElement configElement) {
		// compensationValue must be an Integer; a null value would throw when unboxed in the
		// comparison below.
		Integer property = (Integer) configElement.get("compensationValue"); //$NON-NLS-1$

		boolean isSoilingDataValid = true;
		// Only 65535 marks missing data; every other value, including 0, is accepted.
		if(property == SOILING_NO_DATA){

			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(new StringBuilder(".check: Soiling value <NO_DATA>") //$NON-NLS-1$
						.append(" for element ")
						.append(configElement.get("elementId")) //$NON-NLS-1$
						.append(" of type ") //$NON-NLS-1$
						.append(configElement.getElementType().getTypeName()).toString());
			}

			isSoilingDataValid = false;
		}

		return isSoilingDataValid;
	}

    /**
     * {@inheritDoc}
     */
	public void cancel() {
		// Nothing to do here.
	}

	/**
     * Ask the user if we should continue or cancel the execution due to some invalid Soiling value.
     */
	private void askUserProceedOrCancel() {

		final String message = ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SOILING_VALUE_QUESTION_TEXT);

		// runnable is needed to run on UI thread
		Runnable runnable = new Runnable() {
			public void run() {
				// Cancelling or closing the dialog gives CANCEL; OK keeps PROCEED.
				if (!UserInteractionDialog.questionOkCancel(CoreUIPlugin.getDefault()
						.getResourceString(CoreUIResourceKeys.CONFIRMATION_DIALOG_DEFAULT_TITLE), message)) {
					userResponse = Result.CANCEL;
				}

				userAsked = true;
			}

		};
		// The helper makes the dialog run on the UI thread even when validation is called from a
		// worker thread.
		CoreUIUtils.ensureExecOnUIThread(runnable);
	}

    /**
     * Getter for field userResponse
     * @return the name of the field userResponse
     */
    public Result getUserResponse()
    {
        return userResponse;
    }

}
