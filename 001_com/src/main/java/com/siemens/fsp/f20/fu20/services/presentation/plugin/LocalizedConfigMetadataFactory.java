package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configdata.localization.impl.CopyConfigMetadataImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

/**
 * Adapts the configuration metadata of the BDV the model holder holds to the BDV's localisation: a feature or child
 * group is activated only where the localised metadata of the BDV has it too. Other metadata, and a BDV whose
 * metadata is already the localised one, are not filtered.
 */
public class LocalizedConfigMetadataFactory implements AdaptedConfigMetadataFactory
{
    @Override
    public AdaptedConfigMetadata getAdaptedMetadata(final ConfigMetadata base)
    {
        // A new wrapper per call; the localisation is not looked up here but on each feature or
        // child group lookup.
        return new LocalizedConfigMetadata(base);
    }

    /**
     * The metadata, asking for the localisation when a feature is looked up (the model manager that keeps it is made
     * while its BDV is loaded, before the model holder holds the BDV).
     */
    private static final class LocalizedConfigMetadata extends CopyConfigMetadataImpl
    {
        private final ConfigMetadata _base;

        LocalizedConfigMetadata(final ConfigMetadata base)
        {
            super(base);
            _base = base;
        }

        @Override
        public ChildGroup getChildGroup(final ElementType elementType, final String childGroupName)
        {
            // Returning null makes an inactive child group look absent to callers.
            return isActivated(elementType, childGroupName) ? super.getChildGroup(elementType, childGroupName) : null;
        }

        @Override
        public Feature getFeature(final ElementType elementType, final String featureName)
        {
            return isActivated(elementType, featureName) ? super.getFeature(elementType, featureName) : null;
        }

        private boolean isActivated(final ElementType elementType, final String featureName)
        {
            final ConfigMetadata localized = getLocalizedMetadata();
            // Without localised metadata, or when it is this very metadata, nothing is filtered.
            if (localized == null || localized == _base)
            {
                return true;
            }
            // The type is looked up by name in the localised metadata; if it is missing there, all
            // its features and child groups are inactive.
            final ElementType localizedType = localized.getElementType(elementType.getTypeName());
            // Child groups are checked through getFeature too, so a child group is active only
            // where the localised type has a feature of that name.
            return localizedType != null && localizedType.getFeature(featureName) != null;
        }

        private ConfigMetadata getLocalizedMetadata()
        {
            final ModelHolder modelHolder = ModelHolder.getInstance();
            // The holder may not exist yet, as this can run while a BDV is still being loaded.
            final BDV bdv = modelHolder == null ? null : modelHolder.getCurrentBDV();
            // Identity check: only the metadata of the currently held BDV is filtered; a wrapper
            // of other metadata passes everything.
            if (bdv == null || bdv.getConfigMetadata() != _base)
            {
                return null;
            }
            try
            {
                return bdv.getLocalizedConfigMetadata();
            }
            catch (final ItemException itemException)
            {
                // The failure is reported and the lookup then treats the feature as active instead
                // of failing.
                ExceptionHandlerService.getInstance().handleException(itemException);
                return null;
            }
        }
    }
}
