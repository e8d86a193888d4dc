/*
 * Stores a child group's display mode and sort priority, each with an EMF default, and reports
 * changes to attached adapters. The typed setters are the only write path, because eSet and eUnset
 * call them, so notification and the null-to-default rule also apply to reflective writes.
 * isShowAsVirtualNode derives a flag from the stored mode. eIsSet treats a value equal to its
 * default as unset, and other feature IDs go to the inherited feature handling.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdChildGroup</b></em>'. <!-- end-user-doc -->
 */
public class TmdChildGroupImpl extends TmdFeatureImpl implements TmdChildGroup
{
    /**
     * The default literal is looked up once by its name when the class loads.
     */
    protected static final ChildGroupDisplayMode DISPLAY_MODE_EDEFAULT = ChildGroupDisplayMode.get("Flat");

    protected ChildGroupDisplayMode displayMode = DISPLAY_MODE_EDEFAULT;

    protected static final int SORT_PRIORITY_EDEFAULT = 0;

    protected int sortPriority = SORT_PRIORITY_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdChildGroupImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_CHILD_GROUP;
    }

    @Override
    public ChildGroupDisplayMode getDisplayMode()
    {
        return displayMode;
    }

    @Override
    public void setDisplayMode(ChildGroupDisplayMode newDisplayMode)
    {
        ChildGroupDisplayMode oldDisplayMode = displayMode;
        // A null argument is stored as the default, so this setter never writes null. For example,
        // setDisplayMode(null) leaves the Flat default in place and the notification carries that
        // default as the new value.
        displayMode = newDisplayMode == null ? DISPLAY_MODE_EDEFAULT : newDisplayMode;
        // The old value is captured before assignment so the notification can report both values;
        // the notification is only built when some adapter is listening.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_CHILD_GROUP__DISPLAY_MODE, oldDisplayMode, displayMode));
        }
    }

    @Override
    public int getSortPriority()
    {
        return sortPriority;
    }

    @Override
    public void setSortPriority(int newSortPriority)
    {
        int oldSortPriority = sortPriority;
        // Any int is accepted without a range check; a priority equal to the default 0 later reads
        // as unset in eIsSet.
        sortPriority = newSortPriority;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_CHILD_GROUP__SORT_PRIORITY, oldSortPriority, sortPriority));
        }
    }

    /**
     * @return <code>true</code> if the child group is shown as a virtual node in the tree
     */
    @Override
    public boolean isShowAsVirtualNode()
    {
        // Compares by reference against the enum constant, so any other display mode, including
        // the default, yields false.
        return getDisplayMode() == ChildGroupDisplayMode.VIRTUAL_NODE;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP__DISPLAY_MODE:
                return getDisplayMode();
            case ToolmetadataPackage.TMD_CHILD_GROUP__SORT_PRIORITY:
                return getSortPriority();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP__DISPLAY_MODE:
                setDisplayMode((ChildGroupDisplayMode) newValue);
                return;
            case ToolmetadataPackage.TMD_CHILD_GROUP__SORT_PRIORITY:
                // The Integer cast unboxes, so newValue must be a non-null Integer.
                setSortPriority((Integer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP__DISPLAY_MODE:
                setDisplayMode(DISPLAY_MODE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_CHILD_GROUP__SORT_PRIORITY:
                setSortPriority(SORT_PRIORITY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CHILD_GROUP__DISPLAY_MODE:
                // Compares with the default by equals, so a mode equal to the default counts as
                // unset even if it was set explicitly.
                return DISPLAY_MODE_EDEFAULT == null ? displayMode != null : !DISPLAY_MODE_EDEFAULT.equals(displayMode);
            case ToolmetadataPackage.TMD_CHILD_GROUP__SORT_PRIORITY:
                // Explicitly setting 0 cannot be told apart from never setting it.
                return sortPriority != SORT_PRIORITY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
