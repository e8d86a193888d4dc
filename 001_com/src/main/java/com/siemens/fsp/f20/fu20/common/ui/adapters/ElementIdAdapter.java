package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.Collection;
import java.util.Collections;

/**
 * Provides the element with the given element id, looked up in the current model when asked (so an element
 * replaced by an executor is found again).
 */
public class ElementIdAdapter implements CollectionProvider
{
    /**
     * Only the id is kept, not the element, so a replaced element instance is still found by the
     * lookup below.
     */
    private final ElementId _elementId;

    /**
     * @param elementId the element id
     */
    public ElementIdAdapter(final ElementId elementId)
    {
        _elementId = elementId;
    }

    @Override
    public Collection<?> getCollection()
    {
        // Without a model manager, or when the id matches no element, the result is an empty list,
        // keeping the never-null rule of the provider.
        final ModelManager modelManager = ModelHolder.getInstance().getModelManager();
        final ConfigElement element = modelManager == null ? null
            : modelManager.getElementForElementId(_elementId, true);
        return element == null ? Collections.emptyList() : Collections.singletonList(element);
    }
}
