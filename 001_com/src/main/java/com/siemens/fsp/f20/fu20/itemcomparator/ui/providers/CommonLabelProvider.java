package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.Collections;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * CommonLabelProvider helper class for label providers being used in comparison dialog.
 */
class CommonLabelProvider
{

    /**
     * Resolves the LabelProvider to be used for a given element within the comparison result dialog.
     * 
     * @param element given element
     * @return <code>ILabelProvider label provider entity</code> label provider of the element
     */
    protected ILabelProvider getLabelProvider(Object element)
    {

        ILabelProvider labelProvider = null;
        // The cast throws ClassCastException for anything that is not a Difference, so callers
        // must pass only Difference objects.
        Difference difference = (Difference) element;

        // Checking that the selected Difference refers to an element in
        // the Configuration model,
        // rather than to a parameter in the Difference object tree, or a string
        if (difference.getLinkedObject() instanceof ConfigElementID)
        {
            // Getting a reference to the ModelHolder
            ModelHolder modelHolder = ModelHolder.getInstance();

            // get the ConfigElement this difference is applied to
            ConfigElement linkedElement = modelHolder.getModelManager().getElementForId(
                    (ConfigElementID) difference.getLinkedObject(), true);

            // An ID that the model manager cannot resolve leaves labelProvider null, and the
            // caller then shows the raw value.
            if (linkedElement != null)
            {
                // Getting the element's property descriptor
                ElementFeatureDescriptor descriptor = modelHolder.getDescriptorFactory().getElementPropertyDescriptor(
                        linkedElement, difference.getFeatureName());

                if (descriptor != null)
                {
                    // Getting suitable label provider for the property
                    labelProvider = PresentationFactory.getInstance().getLabelProvider(descriptor,
                            Collections.singletonList(linkedElement));
                }

                // Checking if we got a label provider and if the feature is
                // non-scalar
                if (labelProvider != null)
                {
                    // The feature is looked up by the same name used for the descriptor, so both
                    // refer to the same property of the linked element.
                    Feature feature = linkedElement.getElementType().getFeature(difference.getFeatureName());

                    // Multi-valued features hold several values in one string, so the found
                    // provider is wrapped to label each entry as a list item.
                    if (feature != null && feature.isMany())
                    {
                        // A list of Elements should have its value represented as
                        // list too
                        labelProvider = new StringToListLabelProvider(labelProvider);
                    }
                }
            }
        }
        // Null for string or nested-Difference linked objects, unresolved IDs, missing
        // descriptors, or when no provider matches.
        return labelProvider;
    }
}
