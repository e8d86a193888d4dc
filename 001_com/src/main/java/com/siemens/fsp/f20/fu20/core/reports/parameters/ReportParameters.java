package com.siemens.fsp.f20.fu20.core.reports.parameters;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;

/**
 * This parameters class encapsulates fields and logic related to all core reports.
 */
public class ReportParameters extends CoreReportParameters
{
    /**
     * These keys are the map keys inside the shared parameter map, so two constants with the same
     * text would overwrite each other's value.
     */
    private enum ParameterKeys
    {
        /** identifier for the label provider parameter */
        LABELPROVIDER("label provider"),

        /**
         * Identifier for model holder.
         */
        MODELHOLDER("model holder"),

        /**
         * Identifier for taskcard.
         */
        TASKCARD("taskcard name"),

        /**
         * Identifier for site xml export global context.
         */
        SITE_XMLESPORTER_GLOBAL_CONTEXT("site XML Exporter Global Context");

        private String _key;

        ParameterKeys(String key)
        {
            _key = key;
        }
    }

    /***
     * Sets a label provider that will be used by the core report to obtain labels.
     * 
     * @param labelProvider
     *            the label provider to be used
     */
    public void setLabelProvider(CoreReportLabelProvider labelProvider)
    {
        getParameters().put(ParameterKeys.LABELPROVIDER._key, labelProvider);
    }

    /**
     * Gets the label provider.
     * 
     * @return the label provider
     */
    public CoreReportLabelProvider getLabelProvider()
    {
        // Returns null if no provider has been set.
        return (CoreReportLabelProvider) getParameters().get(ReportParameters.ParameterKeys.LABELPROVIDER._key);
    }

    /***
     * Sets a model holder that will be use by the core report to get access to the model map.
     * 
     * @param modelHolder
     *            the model holder to be used
     */
    public void setModelHolder(CoreReportModelHolder modelHolder)
    {
        getParameters().put(ParameterKeys.MODELHOLDER._key, modelHolder);
    }

    /**
     * Gets the model holder.
     * 
     * @return the model holder
     */
    public CoreReportModelHolder getModelHolder()
    {
        // Returns null if no model holder has been set.
        return (CoreReportModelHolder) getParameters().get(ReportParameters.ParameterKeys.MODELHOLDER._key);
    }

    /***
     * Sets the taskcard.
     * 
     * @param taskcard
     *            the taskcard
     */
    public void setTaskcard(Taskcard taskcard)
    {
        getParameters().put(ParameterKeys.TASKCARD._key, taskcard);
    }

    /**
     * Gets the taskcard.
     * 
     * @return the taskcard
     */
    public Taskcard getTaskcard()
    {
        // Returns null if no taskcard has been set.
        return (Taskcard) getParameters().get(ReportParameters.ParameterKeys.TASKCARD._key);
    }
}
