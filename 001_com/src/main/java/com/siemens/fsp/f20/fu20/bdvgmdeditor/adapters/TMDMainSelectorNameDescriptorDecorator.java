package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This dynamic decorator offers the sorted main selector names as choices.
 */
public class TMDMainSelectorNameDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator {

    /**
     * Constructor.
     *
     * @param object The object on which this IItemPropertyDescriptor is associated
     * @param itemPropertyDesc IItemPropertyDescriptor which is being decorated
     */
    public TMDMainSelectorNameDescriptorDecorator(final Object object,
            final IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object thisObject) {
        // Copies the cache before sorting so the shared holder collection keeps its own order.
        List<String> choices = new ArrayList<String>(GMDModelHolder.getInstance().getMainSelectorsCache());
        Collections.sort(choices);
        return choices;
    }
}
