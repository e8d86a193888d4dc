/*
 * Holds an EMF model object's list of element type names, stored as plain strings, with no other
 * attributes of its own. The getter creates the list lazily, and the reflective eGet, eSet and
 * eUnset paths all go through that getter. eIsSet reads the field directly, and feature IDs this
 * class does not own go to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Element Types From CMD List</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypesFromCMDListImpl#getElementTypes <em>Element Types</em>}</li>
 * </ul>
 * </p>
 */
public class TmdElementTypesFromCMDListImpl extends TmdElementImpl
    implements TmdElementTypesFromCMDList
{
    /**
     * The cached value of the '{@link #getElementTypes() <em>Element Types</em>}' attribute list.
     * @see #getElementTypes()
     */
    protected EList<String> elementTypes;

    /**
     * Protected, so only subclasses and classes in this package can call it; the list stays absent
     * until first requested.
     */
    protected TmdElementTypesFromCMDListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_ELEMENT_TYPES_FROM_CMD_LIST;
    }

    @Override
    public EList<String> getElementTypes()
    {
        if (elementTypes == null)
        {
            // A unique data-type list: the strings are held as values, not as contained objects,
            // and a string already present is not stored a second time.
            elementTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES);
        }
        return elementTypes;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES:
                return getElementTypes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES:
                // Clears first, so the result holds exactly the collection's strings in their
                // order, with any repeats dropped by the unique list. newValue must be a
                // collection of String.
                getElementTypes().clear();
                getElementTypes().addAll((Collection<? extends String>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES:
                // Clearing goes through the getter, so unsetting a never-used feature allocates an
                // empty list, which eIsSet still reports as unset.
                getElementTypes().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES:
                // Uses the field so the check never allocates the list; null and empty both mean
                // unset.
                return elementTypes != null && !elementTypes.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (elementTypes: ");
        // Appends the list's own string form, such as " (elementTypes: [a, b])", or "null" if the
        // getter was never called.
        lResult.append(elementTypes);
        lResult.append(')');
        return lResult.toString();
    }

} //TmdElementTypesFromCMDListImpl
