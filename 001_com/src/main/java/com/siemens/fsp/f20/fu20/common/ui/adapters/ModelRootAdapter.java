/*
 * Supplies the loaded model's root, read anew on each call, as a one-element collection, or an
 * empty list while no model is loaded.
 */
package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.Collection;
import java.util.Collections;

/**
 * Provides the root element of the loaded model.
 */
public class ModelRootAdapter implements CollectionProvider
{
    @Override
    public Collection<?> getCollection()
    {
        final ConfigElement root = ModelHolder.getInstance().getModel();
        return root == null ? Collections.emptyList() : Collections.singletonList(root);
    }
}
