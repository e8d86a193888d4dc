package com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

/**
 * This class is information object used when searching for specified path expressions.
 * It returns an object and a feature found with the given search path.<br>
 * {@link #getElement()} gives you the last ConfigElement where you find the feature.<br>
 * {@link #getFeature()} gives you the Feature, if the evaluation of the search path does not stop with
 * a navigation step by using the keyword &quot;parent&quot;.<br>
 * {@link #getValue()} gives you the direct value for the found configuration element and feature.
 */
public class PathExpressionTarget {

    private Feature _feature = null;
    private ConfigElement _element = null;
    private Object _value = null;
    
    /**
     * When set, this getter replaces the default identity used by equals and hashCode.
     */
    private GetComparableElement _comparator = null;

    /**
     * Package-private constructor for {@link PathExpressionTarget} instances. These can only be created by {@link PathExpressionUtils}.
     * @param element configuration element representing the object a {@link #getFeature() feature} is applying to 
     * @param feature representing the cross-dimension of a template type
     * @param value of the feature for the element
     * @param comparableElementGetter supplies the object used for equality checks, may be {@code null}
     */
    PathExpressionTarget(final ConfigElement element, final Feature feature, final Object value,
            GetComparableElement comparableElementGetter) {
        _element = element;
        _feature = feature;
        _value = value;
        _comparator = comparableElementGetter;
    }

    /**
     * @return configuration element representing the object a {@link #getFeature() feature} is applying to.
     */
    public ConfigElement getElement() {
        return _element;
    }

    /**
     * @return the Feature of element for which the data is requested, or {@code null} if the path expression found an
     *         element.
     */
    public Feature getFeature() {
        return _feature;
    }

    /**
     * @return direct value for the found configuration element and feature
     */
    public Object getValue() {
        return _value;
    }
    
    /**
     * Returns the ID of the {@link ConfigElement} or ConfigElement if no ID can be found.
     * @return the ID of the {@link ConfigElement} or ConfigElement if no ID can be found
     */
    private Object getComparableElement() {
        // Targets are identified by the "elementId" of their element, so two element objects with
        // the same id count as one target.
        Object comparableObject = null;
        if (_element != null) {
            comparableObject = _element.get("elementId");
            if (comparableObject == null) {
                comparableObject = _element;
            }
        }
        return comparableObject;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash uses the comparable element and the feature name, never the value,
        // matching equals.
        final Object compElement = comparableElementOf(this);
        result = prime * result + ((compElement == null) ? 0 : compElement.hashCode());
        // The feature is hashed by name only, so distinct Feature objects with the same name hash
        // alike.
        result = prime * result + ((_feature == null) ? 0 : _feature.getName().hashCode());
        return result;
    }

    /**
     * @return the object that equals and hashCode use for a target: the custom getter's, else the default identity
     */
    private Object comparableElementOf(final PathExpressionTarget target) {
        return (_comparator == null) ? target.getComparableElement() : _comparator.getComparableElement(target);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PathExpressionTarget other = (PathExpressionTarget) obj;
        final Object thisCompElement = comparableElementOf(this);
        final Object otherCompElement = comparableElementOf(other);
        if (thisCompElement == null) {
            if (otherCompElement != null)
                return false;
        } else if (!thisCompElement.equals(otherCompElement))
            return false;
        // The value is left out of equality, so two targets differing only in their value are
        // treated as duplicates.
        if (_feature == null) {
            if (other._feature != null)
                return false;
        } else if (other._feature == null || !_feature.getName().equals(other._feature.getName()))
            return false;
        return true;
    }

}
