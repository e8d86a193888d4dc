package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.ValueConverter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.SingleEntityInterpreterUtility;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.Move;

import java.util.Collection;
import java.util.Map;

/**
 * The BaseFeaturePropertiesInterpreter reads for one single entity its conversion rule for changing its features.
 * The entity is the root element of the converter table.
 * 
 */
public class BaseFeaturePropertiesInterpreter extends FeaturePropertiesInterpreter
{
    /**
     * Creator.
     * 
     * @param converterTable - the used converter table for interpretation.
     */
    public BaseFeaturePropertiesInterpreter(ConverterRoot converterTable)
    {
        super(converterTable);
        return;
    }

    /**
     * Protected Creator.
     * 
     */
    protected BaseFeaturePropertiesInterpreter()
    {
        return;
    }
    
    //
    //
    // Implements FeatureProperties
    //

    @Override
    public String determineFeatureName(ConfigElement element, String featureName)
    {
        // Forward lookup uses the table keyed by original feature names; the element argument is
        // not used.
        return SingleEntityInterpreterUtility.determineEntityName(featureName,
                selectFeatureConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT),
                false);
    }

    @Override
    public String determineInverseFeatureName(String featureName)
    {
        // Inverse lookup uses the table keyed by renamed target names, with the inverse flag set.
        return SingleEntityInterpreterUtility.determineEntityName(featureName,
                selectFeatureConverterProperties(ConfigurationType.TARGET_CONFIGURATION),
                true);
    }

    @Override
    public DirectlyOverwriteValue getFeatureDirectlyOverwrite(String featureName)
    {
        return SingleEntityInterpreterUtility.getEntityDirectlyOverwrite(featureName,
                selectFeatureConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT));
    }

    @Override
    public FeaturePath getFeaturePath(ConfigElement element, String featureName, Version metadataVersion)
    {
        FeaturePath featurePath = null;
        final Map<String, FeatureConverterProperties> featureConverterProperties = selectFeatureConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT);
        // An unknown feature yields a null path.
        if (featureConverterProperties.containsKey(featureName))
        {
            final Collection<Move> moveProperties = featureConverterProperties.get(featureName).getMove();
            // Moves are checked in table order and the first one whose version range contains
            // metadataVersion is used; if none match, the result is null.
            for (Move move : moveProperties)
            {
                if (checkMoveVersion(move, metadataVersion))
                {
                    featurePath = createFeaturePath(move);
                    break;
                }
            }
        }

        return featurePath;
    }

    @Override
    public ValueConverter getValueConverter(ConfigElement element, String featureName)
    {
        // This interpreter never supplies value converters.
        return null;
    }

    @Override
    public boolean isFeatureConverted(String featureName)
    {
        return SingleEntityInterpreterUtility.isEntityConverted(featureName,
                selectFeatureConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT));
    }

    @Override
    public boolean isFeatureChangeLogged(String featureName)
    {
        return SingleEntityInterpreterUtility.isEntityChangeLogged(featureName,
                selectFeatureConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT));
    }

    /**
     * Create a FeaturePath based on the path and partner path of a given Move element.
     * <p/>
     * No check of unknown paths is performed.
     * 
     * @param move a parsed Move element containing <instancePath> and <partnerPath> elements.
     * @return the created FeaturePath
     */
    protected final FeaturePath createFeaturePath(final Move move)
    {
        FeaturePath featurePath = null;

        String instancePath = null;
        String partnerPath = null;

        /*
         * <instancePath>...</<instancePath> is represented by a String.
         */
        if (move.getInstancePath() != null && move.getInstancePath().length() > 0)
        {
            instancePath = move.getInstancePath();
        }

        /*
         * <partnerPath>...</<partnerPath> is represented by a String.
         */
        if (move.getPartnerPath() != null && move.getPartnerPath().length() > 0)
        {
            partnerPath = move.getPartnerPath();
        }

        /* If instance path or partner path exists - create a FeaturePath */
        if (instancePath != null || partnerPath != null)
        {
            featurePath = new FeaturePathImpl(instancePath, partnerPath);
        }

        return featurePath;
    }

    /**
     * Check if the current version of the metadata model is
     * greater than or equal to <metadataVersionFromInclusive> and
     * less than or equal to <metadataVersionToInclusive>.
     *
     * @param move a parsed Move element containing <metadataVersionFromInclusive> and <metadataVersionToInclusive>
     *            element.
     * @param metadataVersion the current version of the metadata model
     * @return true: if current metadata version is in the scope of both,
     *            if there are no restrictions;
     *            otherwise false
     */
    protected final boolean checkMoveVersion(final Move move, final Version metadataVersion)
    {
        boolean versionValid = false;

        /*
         * <metadataVersionFromInclusive>...</<metadataVersionFromInclusive> is represented by a String.
         */
        if (move.getMetadataVersionFromInclusive() != null && move.getMetadataVersionFromInclusive().length() > 0)
        {
            // Both bounds are inclusive: for from 2.0 and to 3.0, versions 2.0 and 3.0 pass while
            // 3.1 does not. A missing or empty bound places no limit on that side.
            Version converterPropertiesVersion = new Version(move.getMetadataVersionFromInclusive());
            
            if (converterPropertiesVersion.isGreaterThan(metadataVersion))
            {
                return versionValid;
            }
        }

        /*
         * <metadataVersionToInclusive>...</<metadataVersionToInclusive> is represented by a String.
         */
        if (move.getMetadataVersionToInclusive() != null && move.getMetadataVersionToInclusive().length() > 0)
        {
            Version converterPropertiesVersion = new Version(move.getMetadataVersionToInclusive());

            if (metadataVersion.isGreaterThan(converterPropertiesVersion))
            {
                return versionValid;
            }
        }

        versionValid = true;

        return versionValid;
    }
}
