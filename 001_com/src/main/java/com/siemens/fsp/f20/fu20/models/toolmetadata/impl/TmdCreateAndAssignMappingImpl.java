/*
 * Maps one source child element type, held as a single string, to a set of excluded destination
 * child element type names. The string is written through setSourceChildElementType, which eSet
 * and eUnset also use, and that setter notifies listening adapters. The excluded names live in a
 * lazily created unique string list shared by all reflective methods. eIsSet counts the string as
 * set only when non-null and the list only when non-empty; feature IDs not handled here fall
 * through to the inherited id handling.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdCreateAndAssignMapping</b></em>'. <!-- end-user-doc -->
 */
public class TmdCreateAndAssignMappingImpl extends TmdElementImpl implements TmdCreateAndAssignMapping
{
    /**
     * A null default means a new mapping has no source type until one is set.
     */
    protected static final String SOURCE_CHILD_ELEMENT_TYPE_EDEFAULT = null;

    protected String sourceChildElementType = SOURCE_CHILD_ELEMENT_TYPE_EDEFAULT;

    protected EList<String> excludedDestinationChildElementTypes;

    /**
     * Instances are created by the package factory.
     */
    protected TmdCreateAndAssignMappingImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_CREATE_AND_ASSIGN_MAPPING;
    }

    @Override
    public String getSourceChildElementType()
    {
        return sourceChildElementType;
    }

    @Override
    public void setSourceChildElementType(String newSourceChildElementType)
    {
        String oldSourceChildElementType = sourceChildElementType;
        // Null is stored as given; there is no substitution with a default.
        sourceChildElementType = newSourceChildElementType;
        // A SET notification with the old and new string is created only when an adapter is
        // listening.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE, oldSourceChildElementType, sourceChildElementType));
        }
    }

    @Override
    public EList<String> getExcludedDestinationChildElementTypes()
    {
        if (excludedDestinationChildElementTypes == null)
        {
            // The unique list drops values already present. For example, addAll with "A", "B", "A"
            // stores only "A" and "B", and a single add of a duplicate returns false. The entries
            // are plain strings, so no container bookkeeping is involved.
            excludedDestinationChildElementTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES);
        }
        return excludedDestinationChildElementTypes;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE:
                return getSourceChildElementType();
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES:
                return getExcludedDestinationChildElementTypes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE:
                setSourceChildElementType((String) newValue);
                return;
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES:
                // Clear then addAll replaces the whole set of names, and duplicates inside
                // newValue collapse to one entry.
                getExcludedDestinationChildElementTypes().clear();
                getExcludedDestinationChildElementTypes().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE:
                setSourceChildElementType(SOURCE_CHILD_ELEMENT_TYPE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES:
                getExcludedDestinationChildElementTypes().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE:
                // With the null default this is a plain non-null check.
                return SOURCE_CHILD_ELEMENT_TYPE_EDEFAULT == null ? sourceChildElementType != null : !SOURCE_CHILD_ELEMENT_TYPE_EDEFAULT.equals(sourceChildElementType);
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES:
                // Reads the field directly, so a list that was never created and one that has been
                // cleared both count as unset.
                return excludedDestinationChildElementTypes != null && !excludedDestinationChildElementTypes.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
