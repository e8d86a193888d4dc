/*
 * Adds two features to the inherited assign-dialog selector: an element type string and an owned
 * list of create-and-assign exclusion mappings. Both are exposed through typed accessors and EMF's
 * reflective feature switch. The string is written only through setElementType, which eSet and
 * eUnset also call, so every change to it notifies listening adapters. The mapping list is a
 * lazily created containment list shared by all reflective methods. eIsSet reports a feature as
 * set only when it differs from its default, meaning a non-null type or a non-empty mapping list;
 * other feature IDs go to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdCreateAndAssignDialogTypeMainGroupSelector</b></em>'. <!-- end-user-doc -->
 */
public class TmdCreateAndAssignDialogTypeMainGroupSelectorImpl extends TmdAbstractAssignDialogTypeMainSelectorImpl implements TmdCreateAndAssignDialogTypeMainGroupSelector
{
    /**
     * The default is null, so an unset element type reads as null.
     */
    protected static final String ELEMENT_TYPE_EDEFAULT = null;

    protected String elementType = ELEMENT_TYPE_EDEFAULT;

    protected EList<TmdCreateAndAssignMapping> tmdCreateAndAssignExclusionMapping;

    /**
     * Instances are created by the package factory.
     */
    protected TmdCreateAndAssignDialogTypeMainGroupSelectorImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR;
    }

    @Override
    public String getElementType()
    {
        return elementType;
    }

    @Override
    public void setElementType(String newElementType)
    {
        String oldElementType = elementType;
        // Null is stored as given, with no substitution; eUnset relies on this to restore the null
        // default.
        elementType = newElementType;
        // The notification is built only when an adapter is listening, and it carries the old and
        // new strings.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE, oldElementType, elementType));
        }
    }

    @Override
    public EList<TmdCreateAndAssignMapping> getTmdCreateAndAssignExclusionMapping()
    {
        if (tmdCreateAndAssignExclusionMapping == null)
        {
            // Containment makes this selector the container of each mapping, and a mapping added
            // here leaves any previous container.
            tmdCreateAndAssignExclusionMapping = new EObjectContainmentEList<TmdCreateAndAssignMapping>(TmdCreateAndAssignMapping.class, this, ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING);
        }
        return tmdCreateAndAssignExclusionMapping;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING:
                // EMF calls this when a contained mapping is removed or moved away. basicRemove
                // drops the mapping from the list and appends the resulting notification to msgs
                // instead of sending it.
                return ((InternalEList<?>) getTmdCreateAndAssignExclusionMapping()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE:
                return getElementType();
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING:
                return getTmdCreateAndAssignExclusionMapping();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE:
                setElementType((String) newValue);
                return;
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING:
                // Clear then addAll replaces the whole list; the cast requires a collection of
                // TmdCreateAndAssignMapping.
                getTmdCreateAndAssignExclusionMapping().clear();
                getTmdCreateAndAssignExclusionMapping().addAll((Collection<? extends TmdCreateAndAssignMapping>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE:
                setElementType(ELEMENT_TYPE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING:
                getTmdCreateAndAssignExclusionMapping().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE:
                // With a null default this reduces to a non-null check, so any non-null string
                // counts as set.
                return ELEMENT_TYPE_EDEFAULT == null ? elementType != null : !ELEMENT_TYPE_EDEFAULT.equals(elementType);
            case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING:
                // The field is read directly, so the check does not create the list and an empty
                // list does not count as set.
                return tmdCreateAndAssignExclusionMapping != null && !tmdCreateAndAssignExclusionMapping.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
