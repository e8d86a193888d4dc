package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreBaseReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SubReportSDataInterface;

import java.util.HashMap;
import java.util.List;

/**
 * The Class DeviceSubReportParameters.
 */
public class DeviceSubReportParameters extends CoreBaseReportParameters {

    /**
     * Instantiates a new device sub report parameters.
     *
     * @param reportParameters
     *            the base report parameters
     * @param subReportSdi
     *            the sdata interface for retrieving the static data
     * @param labelProvider
     *            the label provider
     * @param modelHolder
     *            the model holder
     */
    public DeviceSubReportParameters(CoreBaseReportParameters reportParameters, SubReportSDataInterface subReportSdi,
            CoreReportBaseLabelProvider labelProvider, CoreReportModelHolder modelHolder) {
        // Builds a fresh parameter map rather than sharing the parent's, so values set on this sub
        // report never leak into the parent parameters.
        super();

        // The map must exist before any setter below runs, since every setter writes into it.
        setParameters(new HashMap<>());
        setLabelProvider(labelProvider);
        setModelHolder(modelHolder);
        // Content provider and file writer are taken from the parent parameters, so the sub report
        // writes through the same output as its parent; reportParameters must not be null.
        setContentProvider(reportParameters.getContentProvider());
        setFileWriter(reportParameters.getFileWriter());
        setSubReportSDataInterface(subReportSdi);
    }

    /**
     * The Enum ParameterKeys contains the keys used to get and set parameters from and to the parameter map.
     */
    private enum ParameterKeys {
        /** The parameters key for the label provider. */
        LABELPROVIDER("label provider"),

        /** The parameters key for the model holder. */
        MODELHOLDER("model holder"),

        /** The parameters key for the indentation step. */
        INDENTATIONSTEP("indentation step"),

        /** The parameters key for the sdata interface. */
        SUBREPORTSDATAINTERFACE("sub report static data interface"),

        /** The parameters key for the list of excluded element types. */
        EXCLUDEDELEMENTLIST("excluded element list");

        /** The key */
        private String _key;

        /**
         * Instantiates a new parameter keys.
         *
         * @param key
         *            the key
         */
        private ParameterKeys(String key) {
            // The key strings are the map keys; two constants sharing a string would overwrite
            // each other's values.
            _key = key;
        }
    }

    /**
     * Sets the label provider.
     *
     * @param labelProvider
     *            the label provider
     */
    public void setLabelProvider(CoreReportBaseLabelProvider labelProvider) {
        getParameters().put(ParameterKeys.LABELPROVIDER._key, labelProvider);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreBaseReportParameters#getLabelProvider()
     */
    public CoreReportLabelProvider getLabelProvider() {
        // Stored as the base label provider type but read back as CoreReportLabelProvider, so a
        // base provider that is not of that subtype fails here with a ClassCastException.
        return (CoreReportLabelProvider) getParameters().get(ParameterKeys.LABELPROVIDER._key);
    }

    /**
     * Sets the model holder.
     *
     * @param modelHolder
     *            the model holder
     */
    public void setModelHolder(CoreReportModelHolder modelHolder) {
        getParameters().put(ParameterKeys.MODELHOLDER._key, modelHolder);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreBaseReportParameters#getModelHolder()
     */
    public CoreReportModelHolder getModelHolder() {
        return (CoreReportModelHolder) getParameters().get(ParameterKeys.MODELHOLDER._key);
    }

    /**
     * Gets the indentation step.
     *
     * @return the indentation step
     */
    public int getIndentationStep() {
        // Unboxing throws a NullPointerException if setIndentationStep was never called, because
        // the map then holds no value for this key.
        return (int) getParameters().get(ParameterKeys.INDENTATIONSTEP._key);
    }

    /**
     * Sets the indentation step.
     *
     * @param indentationStep
     *            the indentation step
     */
    public void setIndentationStep(int indentationStep) {
        getParameters().put(ParameterKeys.INDENTATIONSTEP._key, indentationStep);
    }

    /**
     * Gets an {@link SubReportSDataInterface} that allows to load static data.
     *
     * @return The {@link SubReportSDataInterface} that allows to load static data
     */
    public SubReportSDataInterface getSubReportSDataInterface() {
        return (SubReportSDataInterface) getParameters().get(ParameterKeys.SUBREPORTSDATAINTERFACE._key);
    }

    /**
     * Sets the {@link SubReportSDataInterface} that allows to load static data.
     *
     * @param subReportSDataInterface
     *            The {@link SubReportSDataInterface} that allows to load static data
     */
    public void setSubReportSDataInterface(SubReportSDataInterface subReportSDataInterface) {
        getParameters().put(ParameterKeys.SUBREPORTSDATAINTERFACE._key, subReportSDataInterface);
    }

    /**
     * Gets the list of excluded element types.
     *
     * @return the excluded element list
     */
    @SuppressWarnings("unchecked")
    public List<String> getExcludedElementlist() {
        // Returns null when no list was set; callers must treat null separately from an empty
        // list.
        return (List<String>) getParameters().get(ParameterKeys.EXCLUDEDELEMENTLIST._key);
    }

    /**
     * Sets the list of excluded element types.
     *
     * @param excludedElementList
     *            the excluded element list
     */
    public void setExcludedElementlist(List<String> excludedElementList) {
        getParameters().put(ParameterKeys.EXCLUDEDELEMENTLIST._key, excludedElementList);
    }

}
