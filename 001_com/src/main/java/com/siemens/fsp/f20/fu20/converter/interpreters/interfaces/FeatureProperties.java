package com.siemens.fsp.f20.fu20.converter.interpreters.interfaces;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.ValueConverter;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * The FeatureProperties interface represents the feature specific part of the converter properties data.
 * This information is used to configure conversion of features.
 * 
 */
public interface FeatureProperties
{
    /**
     * Checks if the feature should be there at all.
     */

    boolean isFeatureConverted(String featureName);

    /**
     * Checks if the feature changes should be logged.
     */

    boolean isFeatureChangeLogged(String featureName);

    /**
     * Determines name of the target feature to use for specified element and feature.
     */

    String determineFeatureName(ConfigElement element, String featureName);

    /**
     * Determines name of the source feature to use for the specified target feature.
     */

    String determineInverseFeatureName(String featureName);

    /**
     * Determines the direct overwrite object to use for specified element feature.
     */
    public DirectlyOverwriteValue getFeatureDirectlyOverwrite(String featureName);

    /**
     * Determines the feature path to use for specified element feature.
     */
    public FeaturePath getFeaturePath(ConfigElement element, String featureName, Version metadataVersion);

    /**
     * Returns the value converter (if specified) to use for specified element feature.
     */
    public ValueConverter getValueConverter(ConfigElement element, String featureName);

    /**
     * Path that has to be navigated within the structure of the elements and features of the configuration data to address the source and
     * the target feature of the conversion.
     */
    public interface FeaturePath
    {
        /**
         * Path that has to be navigated within the structure of the elements and features of the configuration starting at the configuration
         * root to the feature move to or from.
         */
        public String getInstancePath();

        /**
         * Path that has to be navigated within the references of the element referenced by the feature to the designated target or source.
         * Optional.
         */
        public String getPartnerPath();
    }
}
