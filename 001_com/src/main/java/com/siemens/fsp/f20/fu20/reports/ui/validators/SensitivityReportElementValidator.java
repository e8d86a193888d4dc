package com.siemens.fsp.f20.fu20.reports.ui.validators;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.models.common.datatypes.FloatThreeDecimalPlacesAsInt;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.PostorderIterator;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Validates the Sensitivity values and ask the user to cancel or continue the
 * execution if any value is invalid.
 */
public class SensitivityReportElementValidator implements ElementValidator
{

    /** Logger for the class */
    private static final Log LOGGER = LogFactory.getLog(SensitivityReportElementValidator.class);

    /** Sensitivity value which indicates error */
    private static final int SENSITIVITY_ERROR = 65534;

    /** Sensitivity value which indicates no data */
    private static final int SENSITIVITY_NO_DATA = 65535;

    /** Determines the user response */
    private Result userResponse = Result.PROCEED;

    /** Determines is the user asked for the proceed */
    private boolean userAsked = false;

    /**
     * {@inheritDoc}
     */
    public synchronized Result validate(ConfigElement panel)
    {
        // Once the user has answered, later calls skip the scan and return the stored answer for
        // every remaining panel.
        if (!userAsked)
        {

            ConfigMetadata metadata = panel.getConfigMetadata();
            // The interface type is looked up by name in the panel's metadata; the scan below
            // dereferences it, so the metadata must define it.
            InterfaceType sensitivtyInterface = metadata.getInterfaceType("DiagnosticDetectorSensitivityInterface"); //$NON-NLS-1$

            PostorderIterator<ConfigElement> itr = new PostorderIterator<ConfigElement>(panel);

            // The loop stops after the first invalid value that leads to a question, so the user
            // is asked at most once per validator instance.
            while (itr.hasNext() && !userAsked)
            {
                ConfigElement configElement = itr.next();

                if (sensitivtyInterface.isAssignableFrom(configElement.getElementType()))
                {
                    if (!isSensitivityDataValid(configElement))
                    {
                        // The dialog runs through the UI-thread helper; userAsked is only set
                        // inside that runnable, so the loop ends only after it has run.
                        askUserProceedOrCancel();
                    }
                }
            }
        }

        return userResponse;
    }

    /**
     * {@inheritDoc}
     * No action.
     */
    public void cancel()
    {
        // Nothing to do here.
    }

    /**
     * Determines if the sensitivity value is valid.
     *
     * @param configElement valid config element, which has sensitivity value.
     * @return true if the sensitivity value is valid.
     */
    private boolean isSensitivityDataValid(ConfigElement configElement)
    {
        // The property must be a FloatThreeDecimalPlacesAsInt; any other type makes the cast
        // throw.
        FloatThreeDecimalPlacesAsInt property = (FloatThreeDecimalPlacesAsInt) configElement.get("sensitivityPercentagePerFoot"); //$NON-NLS-1$

        boolean isSensitivityDataValid = true;

        long value = property.getAsLong();

        // The raw long is compared with the two reserved codes, 65534 for error and 65535 for no
        // data; every other value counts as valid.
        if (value == SENSITIVITY_ERROR || value == SENSITIVITY_NO_DATA)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error(new StringBuilder(".check: Sensitivity value <") //$NON-NLS-1$
                             .append(value == SENSITIVITY_ERROR ? "ERROR" : "NO_DATA") //$NON-NLS-1$ //$NON-NLS-2$
                             .append("> for element ") //$NON-NLS-1$
                             .append(configElement.get("elementId")) //$NON-NLS-1$
                             .append(" of type ") //$NON-NLS-1$
                             .append(configElement.getElementType().getTypeName()).toString());
            }

            isSensitivityDataValid = false;
        }

        return isSensitivityDataValid;
    }

    /**
     * Ask the user if we should continue or cancel the execution due to some invalid sensitivity value.
     */
    private void askUserProceedOrCancel()
    {
        final String message = ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SENSITIVITY_VALUE_QUESTION_TEXT);

        // runnable is needed to run on UI thread
        Runnable runnable = new Runnable()
        {
            public void run()
            {
                // Any answer other than OK, including closing the dialog, is recorded as CANCEL;
                // OK leaves the default PROCEED.
                if (!UserInteractionDialog.questionOkCancel(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.CONFIRMATION_DIALOG_DEFAULT_TITLE), message))
                {
                    userResponse = Result.CANCEL;
                }

                // Set after either answer, which ends the scan and makes later validate calls
                // return the stored answer.
                userAsked = true;
            }
        };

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
