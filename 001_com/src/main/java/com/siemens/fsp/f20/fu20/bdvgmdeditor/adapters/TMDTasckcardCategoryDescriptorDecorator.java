package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * This dynamic decorator offers the sorted task card categories as choices.
 */
public class TMDTasckcardCategoryDescriptorDecorator
    extends ItemPropertyDescriptorDecorator {

    /**
     * Constructor.
     *
     * @param object The object on which this IItemPropertyDescriptor is associated
     * @param itemPropertyDesc IItemPropertyDescriptor which is being decorated
     */
    public TMDTasckcardCategoryDescriptorDecorator(final Object object,
            final IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object thisObject) {
        List<Category> choices = new ArrayList<Category>();
        // Choices are offered only when the decorated object is a TmdTaskCard; otherwise the list
        // stays empty.
        if (object instanceof TmdTaskCard) {
            // TaskCard categories
            for (Category category : GMDModelHolder.getInstance().getCategoriesCache()) {
                choices.add(category);
            }
        }

        Collections.sort(choices);
        return choices;
    }
}
