package com.siemens.fsp.f20.fu20.converter.base;

import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * Data used to convert a site.
 */
public interface ConverterContext {

    /**
     * @return target site of the conversion.
     */
    public Site getTargetSite();


    /**
     * @return source site of the conversion.
     */
    public Site getSourceSite();

    /**
     * @return The configuration specific business logger used for loging the process of the conversion {@link BusinessLogger}
     */
    public BusinessLogger getConvertionLog();

    /**
     * @return data collected for post processing of the conversion.
     */
    public PostProcessingData getPostProcessingData();

    /**
     * Looks up the value converter registered under the given identifier; what happens for an
     * unknown identifier is up to the implementation.
     */
    ValueConverter getValueConverter(String identifier);

    /**
     * System id of the conversion, used alongside the sites and converters returned above.
     */
    String getSystemID();
}
