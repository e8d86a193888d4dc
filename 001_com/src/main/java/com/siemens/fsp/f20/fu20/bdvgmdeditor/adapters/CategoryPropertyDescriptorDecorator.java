package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Item property descriptor that provides the support of displaying a drop-down list of possible values for Category field.
 */
public class CategoryPropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {

    private final Collection<String> _categories;

    /**
     * Constructor.
     * 
     * @param obj
     *            the EMF object for which we have
     *            to implement a LabelProvider
     * @param itemPropertyDesc
     *            item property descriptor used for
     *            retrieving any other information from
     *            EMF object.
     */
    public CategoryPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
        super(obj, itemPropertyDesc);

        _categories = new ArrayList<String>();

        initialize(obj);
    }

    /**
     * Initialize the list of categories that are currently available in a model of manual category-dialog.
     * 
     * @param obj
     *            the EMF object for which we have to implement a LabelProvider
     */
    private void initialize(Object obj) {
        // The element must be a taskcard held directly in a GmdTaskcardList; the container cast
        // fails otherwise.
        Assert.isTrue(obj instanceof GmdTaskcard, "Object has to be the GmdTaskcard instance.");
        // The field set by the super constructor is cast here, so this must run after super().
        GmdTaskcard currentTaskcard = (GmdTaskcard) object;
        String currentCategory = currentTaskcard.getCategory();
        List<GmdTaskcard> gmdTaskCards = ((GmdTaskcardList) currentTaskcard.eContainer()).getGmdtaskcard();

        Collection<String> existingValues = new ArrayList<String>();
        for (GmdTaskcard taskcard : gmdTaskCards) {
            // Taskcards without a category add nothing to the used values.
            if (taskcard.getCategory() != null) {
                existingValues.add(taskcard.getCategory());
            }
        }

        Collection<String> allValues = new ArrayList<String>();
        for (Category category : GMDModelHolder.getInstance().getCategoriesCache()) {
            // Categories are compared by their toString form, so that text must match what
            // getCategory returns.
            allValues.add(category.toString());
        }

        // The list is built once in the constructor; categories assigned later by other taskcards
        // are not reflected until a new descriptor is created.
        this._categories.addAll(computeListOfChoices(currentCategory, existingValues, allValues));
    }

    /**
     * {@inheritDoc}
     * 
     * @return the collection of possible values.
     */
    @Override
    public Collection<?> getChoiceOfValues(Object obj) {
        return _categories;
    }
}
