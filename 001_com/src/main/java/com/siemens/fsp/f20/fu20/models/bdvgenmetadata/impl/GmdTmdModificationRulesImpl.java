package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdTmdModificationRules</b></em>'. <!-- end-user-doc -->
 */
public class GmdTmdModificationRulesImpl extends MinimalEObjectImpl.Container implements GmdTmdModificationRules
{
    protected GmdElementTypeList gmdElementTypeList;

    protected GmdReportList gmdReportList;

    protected GmdTaskcardList gmdTaskcardList;

    protected GmdCreateAndAssignDialogMainSelectorList gmdCreateAndAssignDialogMainSelectorList;

    protected GmdTmdReplaceList gmdTmdReplaceList;

    protected GmdAssignDialogModificationRules gmdAssignDialogModificationRules;

    protected GmdPropertyList gmdPropertyList;

    protected static final int LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT = 1;

    protected int lifecycleBehaviorVersion = LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdTmdModificationRulesImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_TMD_MODIFICATION_RULES;
    }

    @Override
    public GmdElementTypeList getGmdElementTypeList()
    {
        return gmdElementTypeList;
    }

    public NotificationChain basicSetGmdElementTypeList(GmdElementTypeList newGmdElementTypeList, NotificationChain msgs)
    {
        GmdElementTypeList oldGmdElementTypeList = gmdElementTypeList;
        gmdElementTypeList = newGmdElementTypeList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldGmdElementTypeList, newGmdElementTypeList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdElementTypeList(GmdElementTypeList newGmdElementTypeList)
    {
        if (newGmdElementTypeList != gmdElementTypeList)
        {
            NotificationChain msgs = null;
            if (gmdElementTypeList != null)
            {
                msgs = ((InternalEObject) gmdElementTypeList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
            }
            if (newGmdElementTypeList != null)
            {
                msgs = ((InternalEObject) newGmdElementTypeList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
            }
            msgs = basicSetGmdElementTypeList(newGmdElementTypeList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newGmdElementTypeList, newGmdElementTypeList));
        }
    }

    @Override
    public GmdReportList getGmdReportList()
    {
        return gmdReportList;
    }

    public NotificationChain basicSetGmdReportList(GmdReportList newGmdReportList, NotificationChain msgs)
    {
        GmdReportList oldGmdReportList = gmdReportList;
        gmdReportList = newGmdReportList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldGmdReportList, newGmdReportList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdReportList(GmdReportList newGmdReportList)
    {
        if (newGmdReportList != gmdReportList)
        {
            NotificationChain msgs = null;
            if (gmdReportList != null)
            {
                msgs = ((InternalEObject) gmdReportList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            }
            if (newGmdReportList != null)
            {
                msgs = ((InternalEObject) newGmdReportList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            }
            msgs = basicSetGmdReportList(newGmdReportList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newGmdReportList, newGmdReportList));
        }
    }

    @Override
    public GmdTaskcardList getGmdTaskcardList()
    {
        return gmdTaskcardList;
    }

    public NotificationChain basicSetGmdTaskcardList(GmdTaskcardList newGmdTaskcardList, NotificationChain msgs)
    {
        GmdTaskcardList oldGmdTaskcardList = gmdTaskcardList;
        gmdTaskcardList = newGmdTaskcardList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldGmdTaskcardList, newGmdTaskcardList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdTaskcardList(GmdTaskcardList newGmdTaskcardList)
    {
        if (newGmdTaskcardList != gmdTaskcardList)
        {
            NotificationChain msgs = null;
            if (gmdTaskcardList != null)
            {
                msgs = ((InternalEObject) gmdTaskcardList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            }
            if (newGmdTaskcardList != null)
            {
                msgs = ((InternalEObject) newGmdTaskcardList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            }
            msgs = basicSetGmdTaskcardList(newGmdTaskcardList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newGmdTaskcardList, newGmdTaskcardList));
        }
    }

    @Override
    public GmdCreateAndAssignDialogMainSelectorList getGmdCreateAndAssignDialogMainSelectorList()
    {
        return gmdCreateAndAssignDialogMainSelectorList;
    }

    public NotificationChain basicSetGmdCreateAndAssignDialogMainSelectorList(GmdCreateAndAssignDialogMainSelectorList newGmdCreateAndAssignDialogMainSelectorList, NotificationChain msgs)
    {
        GmdCreateAndAssignDialogMainSelectorList oldGmdCreateAndAssignDialogMainSelectorList = gmdCreateAndAssignDialogMainSelectorList;
        gmdCreateAndAssignDialogMainSelectorList = newGmdCreateAndAssignDialogMainSelectorList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldGmdCreateAndAssignDialogMainSelectorList, newGmdCreateAndAssignDialogMainSelectorList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdCreateAndAssignDialogMainSelectorList(GmdCreateAndAssignDialogMainSelectorList newGmdCreateAndAssignDialogMainSelectorList)
    {
        if (newGmdCreateAndAssignDialogMainSelectorList != gmdCreateAndAssignDialogMainSelectorList)
        {
            NotificationChain msgs = null;
            if (gmdCreateAndAssignDialogMainSelectorList != null)
            {
                msgs = ((InternalEObject) gmdCreateAndAssignDialogMainSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            }
            if (newGmdCreateAndAssignDialogMainSelectorList != null)
            {
                msgs = ((InternalEObject) newGmdCreateAndAssignDialogMainSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            }
            msgs = basicSetGmdCreateAndAssignDialogMainSelectorList(newGmdCreateAndAssignDialogMainSelectorList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newGmdCreateAndAssignDialogMainSelectorList, newGmdCreateAndAssignDialogMainSelectorList));
        }
    }

    @Override
    public GmdTmdReplaceList getGmdTmdReplaceList()
    {
        return gmdTmdReplaceList;
    }

    public NotificationChain basicSetGmdTmdReplaceList(GmdTmdReplaceList newGmdTmdReplaceList, NotificationChain msgs)
    {
        GmdTmdReplaceList oldGmdTmdReplaceList = gmdTmdReplaceList;
        gmdTmdReplaceList = newGmdTmdReplaceList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldGmdTmdReplaceList, newGmdTmdReplaceList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdTmdReplaceList(GmdTmdReplaceList newGmdTmdReplaceList)
    {
        if (newGmdTmdReplaceList != gmdTmdReplaceList)
        {
            NotificationChain msgs = null;
            if (gmdTmdReplaceList != null)
            {
                msgs = ((InternalEObject) gmdTmdReplaceList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            }
            if (newGmdTmdReplaceList != null)
            {
                msgs = ((InternalEObject) newGmdTmdReplaceList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            }
            msgs = basicSetGmdTmdReplaceList(newGmdTmdReplaceList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newGmdTmdReplaceList, newGmdTmdReplaceList));
        }
    }

    @Override
    public GmdAssignDialogModificationRules getGmdAssignDialogModificationRules()
    {
        return gmdAssignDialogModificationRules;
    }

    public NotificationChain basicSetGmdAssignDialogModificationRules(GmdAssignDialogModificationRules newGmdAssignDialogModificationRules, NotificationChain msgs)
    {
        GmdAssignDialogModificationRules oldGmdAssignDialogModificationRules = gmdAssignDialogModificationRules;
        gmdAssignDialogModificationRules = newGmdAssignDialogModificationRules;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldGmdAssignDialogModificationRules, newGmdAssignDialogModificationRules);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdAssignDialogModificationRules(GmdAssignDialogModificationRules newGmdAssignDialogModificationRules)
    {
        if (newGmdAssignDialogModificationRules != gmdAssignDialogModificationRules)
        {
            NotificationChain msgs = null;
            if (gmdAssignDialogModificationRules != null)
            {
                msgs = ((InternalEObject) gmdAssignDialogModificationRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            }
            if (newGmdAssignDialogModificationRules != null)
            {
                msgs = ((InternalEObject) newGmdAssignDialogModificationRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            }
            msgs = basicSetGmdAssignDialogModificationRules(newGmdAssignDialogModificationRules, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, newGmdAssignDialogModificationRules, newGmdAssignDialogModificationRules));
        }
    }

    @Override
    public GmdPropertyList getGmdPropertyList()
    {
        return gmdPropertyList;
    }

    public NotificationChain basicSetGmdPropertyList(GmdPropertyList newGmdPropertyList, NotificationChain msgs)
    {
        GmdPropertyList oldGmdPropertyList = gmdPropertyList;
        gmdPropertyList = newGmdPropertyList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldGmdPropertyList, newGmdPropertyList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdPropertyList(GmdPropertyList newGmdPropertyList)
    {
        if (newGmdPropertyList != gmdPropertyList)
        {
            NotificationChain msgs = null;
            if (gmdPropertyList != null)
            {
                msgs = ((InternalEObject) gmdPropertyList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            }
            if (newGmdPropertyList != null)
            {
                msgs = ((InternalEObject) newGmdPropertyList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            }
            msgs = basicSetGmdPropertyList(newGmdPropertyList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newGmdPropertyList, newGmdPropertyList));
        }
    }

    @Override
    public int getLifecycleBehaviorVersion()
    {
        return lifecycleBehaviorVersion;
    }

    @Override
    public void setLifecycleBehaviorVersion(int newLifecycleBehaviorVersion)
    {
        int oldLifecycleBehaviorVersion = lifecycleBehaviorVersion;
        lifecycleBehaviorVersion = newLifecycleBehaviorVersion;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLifecycleBehaviorVersion, lifecycleBehaviorVersion));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 0:
                return basicSetGmdElementTypeList(null, msgs);
            case 1:
                return basicSetGmdReportList(null, msgs);
            case 2:
                return basicSetGmdTaskcardList(null, msgs);
            case 3:
                return basicSetGmdCreateAndAssignDialogMainSelectorList(null, msgs);
            case 4:
                return basicSetGmdTmdReplaceList(null, msgs);
            case 5:
                return basicSetGmdAssignDialogModificationRules(null, msgs);
            case 6:
                return basicSetGmdPropertyList(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getGmdElementTypeList();
            case 1:
                return getGmdReportList();
            case 2:
                return getGmdTaskcardList();
            case 3:
                return getGmdCreateAndAssignDialogMainSelectorList();
            case 4:
                return getGmdTmdReplaceList();
            case 5:
                return getGmdAssignDialogModificationRules();
            case 6:
                return getGmdPropertyList();
            case 7:
                return getLifecycleBehaviorVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                setGmdElementTypeList((GmdElementTypeList) newValue);
                return;
            case 1:
                setGmdReportList((GmdReportList) newValue);
                return;
            case 2:
                setGmdTaskcardList((GmdTaskcardList) newValue);
                return;
            case 3:
                setGmdCreateAndAssignDialogMainSelectorList((GmdCreateAndAssignDialogMainSelectorList) newValue);
                return;
            case 4:
                setGmdTmdReplaceList((GmdTmdReplaceList) newValue);
                return;
            case 5:
                setGmdAssignDialogModificationRules((GmdAssignDialogModificationRules) newValue);
                return;
            case 6:
                setGmdPropertyList((GmdPropertyList) newValue);
                return;
            case 7:
                setLifecycleBehaviorVersion((Integer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 0:
                setGmdElementTypeList((GmdElementTypeList) null);
                return;
            case 1:
                setGmdReportList((GmdReportList) null);
                return;
            case 2:
                setGmdTaskcardList((GmdTaskcardList) null);
                return;
            case 3:
                setGmdCreateAndAssignDialogMainSelectorList((GmdCreateAndAssignDialogMainSelectorList) null);
                return;
            case 4:
                setGmdTmdReplaceList((GmdTmdReplaceList) null);
                return;
            case 5:
                setGmdAssignDialogModificationRules((GmdAssignDialogModificationRules) null);
                return;
            case 6:
                setGmdPropertyList((GmdPropertyList) null);
                return;
            case 7:
                setLifecycleBehaviorVersion(LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 0:
                return gmdElementTypeList != null;
            case 1:
                return gmdReportList != null;
            case 2:
                return gmdTaskcardList != null;
            case 3:
                return gmdCreateAndAssignDialogMainSelectorList != null;
            case 4:
                return gmdTmdReplaceList != null;
            case 5:
                return gmdAssignDialogModificationRules != null;
            case 6:
                return gmdPropertyList != null;
            case 7:
                return lifecycleBehaviorVersion != LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
