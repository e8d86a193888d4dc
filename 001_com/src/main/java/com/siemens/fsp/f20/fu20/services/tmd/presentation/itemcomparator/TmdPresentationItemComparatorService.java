package com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n.TmdPresentationI18nService;

import java.text.Collator;
import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

/**
 * Gives the tool metadata of a BDV as the tree the item comparator compares, with its texts.
 */
public class TmdPresentationItemComparatorService
{
    private final TmdRoot _toolMetadata;

    private final TmdPresentationI18nService _i18nService;

    private final BDVResourceManager _resourceManager;

    private ItemComparatorTmdElement _root = null;

    /**
     * @param toolMetadata the tool metadata
     * @param i18nService gives the texts of the elements
     * @param resourceManager gives the localized names of the configuration metadata
     */
    public TmdPresentationItemComparatorService(final TmdRoot toolMetadata,
        final TmdPresentationI18nService i18nService, final BDVResourceManager resourceManager)
    {
        _toolMetadata = toolMetadata;
        _i18nService = i18nService;
        _resourceManager = resourceManager;
    }

    /**
     * @return the node of the root of the tool metadata
     */
    public synchronized ItemComparatorTmdElement getRoot()
    {
        // Built lazily once and then reused. The method is synchronized so concurrent callers get
        // one shared root node.
        if (_root == null)
        {
            _root = new ItemComparatorTmdElement(_toolMetadata, this);
        }
        return _root;
    }

    /**
     * @param element a node of the tree or another object
     * @return the text the object is shown with
     */
    public String getElementText(final Object element)
    {
        // Tree nodes are unwrapped to their model element, and its container is passed along.
        // Objects that are not EObjects get a null parent.
        final Object object = element instanceof ItemComparatorTmdElement
            ? ((ItemComparatorTmdElement) element).getTmdElement() : element;
        return _i18nService.getElementText(object, object instanceof EObject ? ((EObject) object).eContainer() : null,
            _resourceManager, true);
    }

    /**
     * @return the order of nodes by their texts
     */
    public Comparator<Object> getTmdElementComparator()
    {
        // Compares the shown texts with a Collator for the default locale, not with String order.
        // Sorting therefore follows what the user reads, in the user's language.
        return (first, second) -> Collator.getInstance().compare(getElementText(first), getElementText(second));
    }
}
