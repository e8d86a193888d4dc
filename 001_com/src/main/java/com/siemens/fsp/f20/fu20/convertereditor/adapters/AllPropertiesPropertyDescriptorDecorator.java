package com.siemens.fsp.f20.fu20.convertereditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * <p>
 * Property descriptor for a localized drop down list with all properties.
 * </p>
 */
public class AllPropertiesPropertyDescriptorDecorator extends
        LocalizedItemPropertyDescriptorDecorator {

    /**
     * @param obj Adapted object.
     * @param itemPropertyDesc PropertyDescriptor to adapt.
     */
    public AllPropertiesPropertyDescriptorDecorator(Object obj,
            IItemPropertyDescriptor itemPropertyDesc) {
        super(obj, itemPropertyDesc);
    }

    @Override
    public Collection<?> getChoiceOfValues(Object thisObject) {
        // Both branches replace this null, so the result is always one of the two caches.
        Collection<?> result = null;
        // Feature renames choose from the features cache. PropertyData names and every other
        // element choose from the properties cache.
        if (thisObject instanceof FeatureConverterProperties) {
            // features are treated differently and need different values
            result = TMDModelHolder.getInstance().getLocalizedFeaturesCache();
        } else {
            // all kinds of properties are possible
            result = TMDModelHolder.getInstance().getLocalizedPropertiesCache();
        }

        return result;
    }

}
