package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.LinkedList;
import java.util.List;

/**
 * Implementation of ISearchComparator to search for not linked elements of a
 * specific type
 * 
 */
public class NotLinkedComparator implements ISearchComparator {

    /** list with references to be checked */
    private static final List<String> REFERENCES_TO_BE_CHECKED = createList();

    /** the name of the searched element type name */
    private String                    _elementTypeName         = null;

    /**
     * @see ISearchComparator#setSearchedValue(java.lang.Object)
     */
    @Override
    public boolean setSearchedValue(Object newValue) {
        // determine the name of the searched elementType
        boolean result = false;
        try {
            // A string is stored even when empty; only a conversion failure makes the type name
            // null, which then matches every element type.
            _elementTypeName = (String) TypeConverterService.getInstance()
                    .convertToType(newValue, ""); //$NON-NLS-1$
            result = true;
        }
        catch (ConvertException e) {
            _elementTypeName = null;
        }
        return result;
    }

    /**
     * @see ISearchComparator#getSearchedValue()
     */
    @Override
    public Object getSearchedValue() {
        return null;
    }
    
    @Override
    public void setSubWordCondition(boolean isSubWord) {
    }
    
    @Override
    public boolean getSubWordCondition() {
        return false;
    }

    @Override
    public String getSearchedFeature() {
        return null;
    }

    /**
     * checks for any direct references. Checks whether the element type of the
     * element is desired. If the desired element type name isn't defined, any
     * element type will match.
     * 
     * @param aExaminee
     *            the examined element
     * @param aSearchedType
     *            the searched element type
     * @return whether the given element has any references
     */
    private boolean checkDirectReferences(ConfigElement aExaminee,
            ElementType aSearchedType) {
        // check whether the element has any of the defined references
        boolean result = false;
        // Without a searched type any element with an unlinked reference matches; with one, the
        // element's type must also be assignable to it.
        result = aExaminee.hasUnlinkedReferences(REFERENCES_TO_BE_CHECKED);

        // if element has reference, but the name of searched element type is
        // defined => check whether the element's type matches with the desired
        // ones
        if (result && (_elementTypeName != null)) {
            result = aSearchedType.isAssignableFrom(aExaminee.getElementType());
        }

        return result;
    }

    /**
     * checks the children. Checks whether the element has a element type of
     * searched type and has children, none of which uses any of the checked
     * references.
     * 
     * @param aExaminee
     *            the examined element
     * @param aSearchedType
     *            the searched element type
     * @return whether the given element matches
     */
    private boolean checkForAnyChildWithReference(ConfigElement aExaminee,
            ElementType aSearchedType) {
        boolean result = false;

        // elements of type DeviceP2UnlinkedElem are ignored in the search
        ElementType deviceP2UnlinkedElemType = aExaminee.getConfigMetadata().
                getElementType("DeviceP2UnlinkedElem"); //$NON-NLS-1$
        if (deviceP2UnlinkedElemType.isAssignableFrom(aExaminee.getElementType())) {
            return result; // never matches
        }

        // the element matches if it is of the searched type, has children and
        // none of the children uses any of the checked references
        if (aSearchedType.isAssignableFrom(aExaminee.getElementType())
                && !aExaminee.getChildren().isEmpty()) {
            // The result is reset to true for every child and set back to false by the first child
            // using a checked reference, so it is true only when no child uses one.
            for (ConfigElement ce : aExaminee.getChildren())
            {
                result = true;
                if (ce.getReferences().size() > 0) {
                    // if the child has any channel reference the parent has not
                    // matched
                    if (checkUsedReferences(ce, REFERENCES_TO_BE_CHECKED)) {
                        result = false;
                        break;
                    }
                }
            }

        }
        return result;
    }

    /**
     * checks for used references
     * 
     * @param aExaminee
     *            the examined element
     * @param referenceNames
     *            List of allowed named references which should be checked
     * @return whether the given element has any references
     */
    private boolean checkUsedReferences(ConfigElement aExaminee,
            List<String> referenceNames) {
        // check whether the element has any of the defined references
        boolean result = false;
        // Only linked references are looked at, so a child whose listed references are all
        // unlinked still lets the parent match.
        for (Reference curReference : aExaminee.getLinkedElementsMap().values()) {
            if (referenceNames.contains(curReference.getName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @see ISearchComparator#compare(java.lang.Object)
     */
    @Override
    public boolean compare(Object obj) {
        boolean result = false;
        ConfigElement examinee = null;

        // check whether element has specific reference
        if (obj instanceof ConfigElement) {
            // cast the object to ConfigElement for easier access
            examinee = (ConfigElement) obj;
            // if the seached element type name is not set => check all elements
            if (_elementTypeName == null) {
                result = examinee
                        .hasUnlinkedReferences(REFERENCES_TO_BE_CHECKED);
            }
            else {
                ElementType seachedElemType = ((ConfigElement) obj)
                        .getConfigMetadata().getElementType(_elementTypeName);

                // device elements are checked by their children
                if (!_elementTypeName.equals("DeviceElem")) { //$NON-NLS-1$
                    result = checkDirectReferences(examinee, seachedElemType);
                }
                else {
                    result = checkForAnyChildWithReference(examinee,
                            seachedElemType);
                }

            }
        }
        return result;
    }

    /**
     * @see ISearchComparator#translateValue(java.lang.Object)
     */
    @Override
    public Object translateValue(Object value) {
        return value;
    }

    /**
     * @return a newly initialized list containing all references, which
     *         disqualify a <code>elementType</code> to match
     */
    private static List<String> createList() {
        // Reference names that count as a channel or configuration link for both the direct and
        // the child checks.
        List<String> references = new LinkedList<String>();
        references.add("physicalChannel"); //$NON-NLS-1$
        references.add("logicalChannel"); //$NON-NLS-1$
        references.add("logicalConfig"); //$NON-NLS-1$
        references.add("physicalInterface"); //$NON-NLS-1$
        references.add("physicalMimicChannel"); //$NON-NLS-1$
        references.add("frtConfig"); //$NON-NLS-1$
        references.add("frtChannel"); //$NON-NLS-1$
        references.add("fbfConfig"); //$NON-NLS-1$
        references.add("fbfChannel"); //$NON-NLS-1$
        references.add("fsdConfig"); //$NON-NLS-1$
        references.add("fsdChannel"); //$NON-NLS-1$
        references.add("logicalMimicConfig"); //$NON-NLS-1$
        references.add("frxConfig"); //$NON-NLS-1$
        references.add("frxChannel"); //$NON-NLS-1$
        references.add("physicalElement"); //$NON-NLS-1$
        return references;
    }

}
