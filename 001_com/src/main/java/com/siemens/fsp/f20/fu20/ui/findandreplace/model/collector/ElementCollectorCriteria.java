package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector;

import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ListBasedPropertyDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.ui.elementtypes.PropertyInfo;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;

import org.eclipse.core.runtime.Assert;

/**
 * Search criteria descriptor class supporting the creation of the UI dialog for
 * setting the particular filtering parameters. Search criterion also means the
 * feature to be searched or filter type.
 */
public class ElementCollectorCriteria {
    /** Name of the filter by problems. */
    private static final String PROBLEMS_FEATURE_NAME = UIPlugin.getDefault().getResourceString(
            "perspectives.findandreplace.searchcriteriadescriptor.problems"); //$NON-NLS-1$

    /** Name of the filter by linked objects. */
    private static final String NOT_LINKED_FEATURE_NAME = UIPlugin.getDefault().getResourceString(
            "perspectives.findandreplace.searchcriteriadescriptor.notlinked"); //$NON-NLS-1$

    public interface Type {
        int PROBLEMS = 1;

        int NOTLINKED = 2;

        int FEATURE = 3;

        int PARAMETER_SET = 4;
    }

    /**
     * This stays false for criteria built from a type. Only a property that has a descriptor makes
     * the criterion valid.
     */
    private boolean _isValid = false;

    private ElementFeatureDescriptor _editorDesriptor = null;

    private String _featureName = null;

    private String _featureModelName = null;

    private int _type = Type.FEATURE;

    /**
     * Constructs a descriptor for feature search. Sets appropriate values of
     * the internal variables of the description for the searched feature.
     *
     * @param property
     *            Property, whose value is used as a feature to be searched for.
     */
    public ElementCollectorCriteria(final PropertyInfo property) {
        Assert.isNotNull(property);

        final ModelHolder modelHolder = ModelHolder.getInstance();
        // A property with no editor descriptor leaves the criterion invalid, and its feature names
        // stay null.
        _editorDesriptor = modelHolder.getDescriptorFactory().getElementPropertyDescriptor(property);

        if (_editorDesriptor != null) {
            _isValid = true;
            _featureModelName = property.getName();
            _featureName = modelHolder.getCurrentBDV().getResourceManager().getPropertyText(property.getName(), false);

            _type = Type.FEATURE;
            // Editor widget 12 with a list based descriptor denotes a parameter set.
            if (12 == _editorDesriptor.getEditorWidget()
                    && _editorDesriptor instanceof ListBasedPropertyDescriptor) {
                _type = Type.PARAMETER_SET;
            }
        }
    }

    /**
     * Creates a descriptor for non-feature search. In this case there is just
     * set the type of the filtering and its name.
     *
     * @param type
     *            Type of the filter.
     */
    public ElementCollectorCriteria(final int type) {
        switch (type) {
        case Type.PROBLEMS:
            _featureName = PROBLEMS_FEATURE_NAME;
            break;

        case Type.NOTLINKED:
            _featureName = NOT_LINKED_FEATURE_NAME;
            break;

        // FEATURE and PARAMETER_SET, or unknown values, leave the feature name null here. All such
        // criteria are then equal to one another.
        default:
            // Nothing to do here. The feature name is set in different way in
            // case of concrete feature search.
            break;
        }

        // The type is stored unchanged even when it is not one of the Type constants.
        _type = type;
    }

    /**
     * Method to obtain the descriptor of the editor widget for the
     * feature/property currently to be searched for.
     *
     * @return Descriptor of the editor widget.
     */
    public ElementFeatureDescriptor getEditorDesriptor() {
        return _editorDesriptor;
    }

    /**
     * Method to obtain feature name to be searched for.
     *
     * @return Attribute name to be searched for.
     */
    public String getFeatureName() {
        return _featureName;
    }

    /**
     * Method to obtain the model name of the feature to be searched for.
     *
     * @return Getter of the feature model name.
     */
    public String getFeatureModelName() {
        return _featureModelName;
    }

    /**
     * Flag to check if the created descriptor is valid.
     *
     * @return <code>true</code> if the searched dialog can be provided to the
     *         user for filtering of the found results.
     */
    public boolean isValid() {
        return _isValid;
    }

    /**
     * Method to get the type of this search criterion.
     *
     * @return Type of the criterion, one of {@link Type}.
     */
    public int getType() {
        return _type;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Equality and hashing use only the feature name. Criteria of different types that share a
        // name therefore compare equal.
        result = prime * result + (_featureName == null ? 0 : _featureName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ElementCollectorCriteria other = (ElementCollectorCriteria) obj;
        if (_featureName == null) {
            if (other._featureName != null) {
                return false;
            }
        }
        else if (!_featureName.equals(other._featureName)) {
            return false;
        }
        return true;
    }

}
