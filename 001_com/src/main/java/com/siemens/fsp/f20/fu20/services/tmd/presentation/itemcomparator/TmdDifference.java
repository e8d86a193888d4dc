package com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator;

/**
 * A difference between two tool metadata: an element new or deleted, or a feature of an element modified.
 */
public class TmdDifference
{
    /**
     * NEW and DELETED concern a whole element; only MODIFIED carries a feature name and its two
     * values.
     */
    private final TmdDifferenceType _differenceType;

    /**
     * Typed as Object because it holds either an element of the tool metadata or the TmdDifference
     * of the parent element.
     */
    private final Object _linkedObject;

    private final String _elementId;

    private final String _elementName;

    private final String _featureName;

    /**
     * Old is the compared tool metadata and new is the base. This matches DELETED meaning only in
     * the compared one and NEW meaning only in the base.
     */
    private final String _oldFeatureValue;

    private final String _newFeatureValue;

    /**
     * @param differenceType the kind of the difference
     * @param linkedObject where the difference is shown: an element or the difference of its parent
     * @param elementId the id of the element
     * @param elementName the text of the element
     * @param featureName the name of the modified feature, <code>null</code> for a new or deleted element
     * @param oldFeatureValue the value in the compared tool metadata
     * @param newFeatureValue the value in the base tool metadata
     */
    public TmdDifference(final TmdDifferenceType differenceType, final Object linkedObject, final String elementId,
        final String elementName, final String featureName, final String oldFeatureValue,
        final String newFeatureValue)
    {
        _differenceType = differenceType;
        _linkedObject = linkedObject;
        _elementId = elementId;
        _elementName = elementName;
        _featureName = featureName;
        _oldFeatureValue = oldFeatureValue;
        _newFeatureValue = newFeatureValue;
    }

    /** @return the kind of the difference */
    public TmdDifferenceType getDifferenceType()
    {
        return _differenceType;
    }

    /** @return where the difference is shown: an element or the difference of its parent */
    public Object getLinkedObject()
    {
        return _linkedObject;
    }

    /** @return the id of the element */
    public String getElementId()
    {
        return _elementId;
    }

    /** @return the text of the element */
    public String getElementName()
    {
        return _elementName;
    }

    /** @return the name of the modified feature, <code>null</code> for a new or deleted element */
    public String getFeatureName()
    {
        return _featureName;
    }

    /** @return the value in the compared tool metadata */
    public String getOldFeatureValue()
    {
        return _oldFeatureValue;
    }

    /** @return the value in the base tool metadata */
    public String getNewFeatureValue()
    {
        return _newFeatureValue;
    }
}
