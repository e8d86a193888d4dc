package com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A node of the tool metadata tree compared by the item comparator. Two nodes stand for the same element when
 * their elements have the same class and the same id (or, for elements without id, the same name).
 */
public class ItemComparatorTmdElement
{
    private final TmdElement _element;

    private final TmdPresentationItemComparatorService _service;

    /**
     * The children are built on the first call to getChildren and cached. Later changes to the
     * contents of the element are not seen.
     */
    private List<ItemComparatorTmdElement> _children = null;

    /**
     * @param element the element of the tool metadata
     * @param service the service giving the texts of the elements
     */
    public ItemComparatorTmdElement(final TmdElement element, final TmdPresentationItemComparatorService service)
    {
        _element = element;
        _service = service;
    }

    /**
     * @return the element of the tool metadata
     */
    public TmdElement getTmdElement()
    {
        return _element;
    }

    /**
     * @return the nodes of the elements contained in the element, in their order
     */
    public synchronized List<ItemComparatorTmdElement> getChildren()
    {
        // Synchronized so that concurrent first calls build the list only once.
        if (_children == null)
        {
            _children = new ArrayList<ItemComparatorTmdElement>();
            for (final EObject child : _element.eContents())
            {
                // Contents that are not TmdElements are left out of the tree.
                if (child instanceof TmdElement)
                {
                    _children.add(new ItemComparatorTmdElement((TmdElement) child, _service));
                }
            }
        }
        return _children;
    }

    /**
     * @param other another node, may be <code>null</code>
     * @return <code>true</code> if both nodes stand for the same element
     */
    public boolean isTmdElementEqual(final ItemComparatorTmdElement other)
    {
        // The classes must be identical, and then the identities must match. An id of 0 falls back
        // to the name, as in getIdentity.
        return other != null && _element.eClass() == other._element.eClass()
            && getIdentity(_element).equals(getIdentity(other._element));
    }

    /**
     * @param other the node of the same element in the compared tool metadata
     * @return a difference for each attribute with another value there
     */
    public List<TmdDifference> getAttributeDifference(final ItemComparatorTmdElement other)
    {
        final List<TmdDifference> result = new ArrayList<TmdDifference>();
        for (final EAttribute attribute : _element.eClass().getEAllAttributes())
        {
            // Derived and transient attributes are skipped because they are not stored values of
            // the element.
            if (!attribute.isDerived() && !attribute.isTransient())
            {
                // The other node supplies the old value and this node the new one. The difference
                // is reported at this node.
                addIfModified(result, attribute, toText(other._element.eGet(attribute)),
                    toText(_element.eGet(attribute)));
            }
        }
        return result;
    }

    /**
     * @param other the node of the same element in the compared tool metadata
     * @return a difference for each reference to other elements there
     */
    public List<TmdDifference> getReferenceDifferences(final ItemComparatorTmdElement other)
    {
        final List<TmdDifference> result = new ArrayList<TmdDifference>();
        for (final EReference reference : _element.eClass().getEAllReferences())
        {
            // Containments are compared as children, and the container points back to the parent.
            // Only cross references are compared here.
            if (!reference.isContainment() && !reference.isContainer() && !reference.isDerived()
                && !reference.isTransient())
            {
                addIfModified(result, reference, getReferencedText(other._element, reference),
                    getReferencedText(_element, reference));
            }
        }
        return result;
    }

    /**
     * @param anchor the node the first difference is shown at
     * @param deleted <code>true</code> if the subtree is only in the compared tool metadata, <code>false</code> if
     *            only in the base
     * @return a difference for the element and one for each element below it, each linked to the difference of its
     *         parent
     */
    public List<TmdDifference> getCompleteSubtreeAsDifferences(final ItemComparatorTmdElement anchor,
        final boolean deleted)
    {
        final List<TmdDifference> result = new ArrayList<TmdDifference>();
        addSubtree(result, anchor, deleted ? TmdDifferenceType.DELETED : TmdDifferenceType.NEW);
        return result;
    }

    @Override
    public String toString()
    {
        return _service.getElementText(this);
    }

    private void addSubtree(final List<TmdDifference> result, final Object linkedObject,
        final TmdDifferenceType type)
    {
        // The first difference links to the anchor, and each lower one links to its parent's
        // difference. The feature, old value and new value stay empty.
        final TmdDifference difference = new TmdDifference(type, linkedObject, String.valueOf(_element.getId()),
            toString(), "", "", ""); //-NLS-1$ //-NLS-2$ //-NLS-3$
        result.add(difference);
        for (final ItemComparatorTmdElement child : getChildren())
        {
            child.addSubtree(result, difference, type);
        }
    }

    private void addIfModified(final List<TmdDifference> result, final EStructuralFeature feature,
        final String oldValue, final String newValue)
    {
        if (!Objects.equals(oldValue, newValue))
        {
            // A modification links to this node, not to the compared one.
            result.add(new TmdDifference(TmdDifferenceType.MODIFIED, this, String.valueOf(_element.getId()),
                toString(), feature.getName(), oldValue, newValue));
        }
    }

    private String getReferencedText(final EObject element, final EReference reference)
    {
        final Object value = element.eGet(reference);
        if (value instanceof List<?>)
        {
            final List<String> texts = new ArrayList<String>();
            for (final Object referenced : (List<?>) value)
            {
                // Each entry must be an EObject. A list compares by its identities in order, for
                // example "[12, 15]", so reordering counts as a change.
                texts.add(getIdentity((EObject) referenced));
            }
            return texts.toString();
        }
        // An unset single reference gives an empty text.
        return value == null ? "" : getIdentity((EObject) value); //-NLS-1$
    }

    private static String getIdentity(final EObject element)
    {
        // An id of 0 counts as no id, so such elements are identified by their name.
        if (element instanceof TmdElement && ((TmdElement) element).getId() != 0)
        {
            return String.valueOf(((TmdElement) element).getId());
        }
        final EStructuralFeature name = element.eClass().getEStructuralFeature("name"); //-NLS-1$
        // Without a "name" feature, the containing feature is used. A null name gives the text
        // "null".
        return name == null ? String.valueOf(element.eContainingFeature()) : String.valueOf(element.eGet(name));
    }

    private static String toText(final Object value)
    {
        // Null becomes an empty text, so null and "" compare as equal.
        return value == null ? "" : value.toString(); //-NLS-1$
    }
}
