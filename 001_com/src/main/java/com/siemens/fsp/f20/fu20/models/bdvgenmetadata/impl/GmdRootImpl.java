package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRulesList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdRoot</b></em>'. <!-- end-user-doc -->
 */
public class GmdRootImpl extends MinimalEObjectImpl.Container implements GmdRoot
{
    protected static final String BASIS_BDV_NAME_EDEFAULT = null;

    protected String basisBDVName = BASIS_BDV_NAME_EDEFAULT;

    protected static final int MD_VERSION_EDEFAULT = 1;

    protected int mdVersion = MD_VERSION_EDEFAULT;

    protected GmdElementTemplateList gmdelementtemplatelist;

    protected GmdStationTemplateList gmdstationtemplatelist;

    protected GmdModifiedTemplatePropertyList gmdmodifiedtemplatepropertylist;

    protected GmdPropertyList gmdpropertylist;

    protected GmdTaskcardList gmdtaskcardlist;

    protected GmdAssignDialogMainSelectorList gmdassigndialogmainselectorlist;

    protected GmdReportList gmdreportlist;

    protected GmdElementTypeList gmdelementtypelist;

    protected GmdTmdReplaceList gmdtmdreplacelist;

    protected GmdCreateAndAssignDialogMainSelectorList gmdcreateandassigndialogmainselectorlist;

    protected GMDConverterTableElementTypeList gmdconvertertableelementtypelist;

    protected GMDConverterTableFeatureList gmdconvertertablefeaturelist;

    protected GMDConverterTableReplaceList gmdconvertertablereplacelist;

    protected GmdSpecificConverterTableRulesList gmdSpecificConverterTableRulesList;

    protected GmdTmdModificationRules gmdTmdModificationRules;

    protected GmdTemplatesModificationRules gmdTemplatesModificationRules;

    /**
     * Instances are created by the package factory.
     */
    protected GmdRootImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ROOT;
    }

    @Override
    public String getBasisBDVName()
    {
        return basisBDVName;
    }

    @Override
    public void setBasisBDVName(String newBasisBDVName)
    {
        String oldBasisBDVName = basisBDVName;
        basisBDVName = newBasisBDVName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldBasisBDVName, basisBDVName));
        }
    }

    @Override
    public int getMdVersion()
    {
        return mdVersion;
    }

    @Override
    public void setMdVersion(int newMdVersion)
    {
        int oldMdVersion = mdVersion;
        mdVersion = newMdVersion;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMdVersion, mdVersion));
        }
    }

    @Override
    public GmdElementTemplateList getGmdelementtemplatelist()
    {
        return gmdelementtemplatelist;
    }

    public NotificationChain basicSetGmdelementtemplatelist(GmdElementTemplateList newGmdelementtemplatelist, NotificationChain msgs)
    {
        GmdElementTemplateList oldGmdelementtemplatelist = gmdelementtemplatelist;
        gmdelementtemplatelist = newGmdelementtemplatelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldGmdelementtemplatelist, newGmdelementtemplatelist);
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
    public void setGmdelementtemplatelist(GmdElementTemplateList newGmdelementtemplatelist)
    {
        if (newGmdelementtemplatelist != gmdelementtemplatelist)
        {
            NotificationChain msgs = null;
            if (gmdelementtemplatelist != null)
            {
                msgs = ((InternalEObject) gmdelementtemplatelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            }
            if (newGmdelementtemplatelist != null)
            {
                msgs = ((InternalEObject) newGmdelementtemplatelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            }
            msgs = basicSetGmdelementtemplatelist(newGmdelementtemplatelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newGmdelementtemplatelist, newGmdelementtemplatelist));
        }
    }

    @Override
    public GmdStationTemplateList getGmdstationtemplatelist()
    {
        return gmdstationtemplatelist;
    }

    public NotificationChain basicSetGmdstationtemplatelist(GmdStationTemplateList newGmdstationtemplatelist, NotificationChain msgs)
    {
        GmdStationTemplateList oldGmdstationtemplatelist = gmdstationtemplatelist;
        gmdstationtemplatelist = newGmdstationtemplatelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldGmdstationtemplatelist, newGmdstationtemplatelist);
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
    public void setGmdstationtemplatelist(GmdStationTemplateList newGmdstationtemplatelist)
    {
        if (newGmdstationtemplatelist != gmdstationtemplatelist)
        {
            NotificationChain msgs = null;
            if (gmdstationtemplatelist != null)
            {
                msgs = ((InternalEObject) gmdstationtemplatelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            }
            if (newGmdstationtemplatelist != null)
            {
                msgs = ((InternalEObject) newGmdstationtemplatelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            }
            msgs = basicSetGmdstationtemplatelist(newGmdstationtemplatelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newGmdstationtemplatelist, newGmdstationtemplatelist));
        }
    }

    @Override
    public GmdModifiedTemplatePropertyList getGmdmodifiedtemplatepropertylist()
    {
        return gmdmodifiedtemplatepropertylist;
    }

    public NotificationChain basicSetGmdmodifiedtemplatepropertylist(GmdModifiedTemplatePropertyList newGmdmodifiedtemplatepropertylist, NotificationChain msgs)
    {
        GmdModifiedTemplatePropertyList oldGmdmodifiedtemplatepropertylist = gmdmodifiedtemplatepropertylist;
        gmdmodifiedtemplatepropertylist = newGmdmodifiedtemplatepropertylist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldGmdmodifiedtemplatepropertylist, newGmdmodifiedtemplatepropertylist);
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
    public void setGmdmodifiedtemplatepropertylist(GmdModifiedTemplatePropertyList newGmdmodifiedtemplatepropertylist)
    {
        if (newGmdmodifiedtemplatepropertylist != gmdmodifiedtemplatepropertylist)
        {
            NotificationChain msgs = null;
            if (gmdmodifiedtemplatepropertylist != null)
            {
                msgs = ((InternalEObject) gmdmodifiedtemplatepropertylist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            }
            if (newGmdmodifiedtemplatepropertylist != null)
            {
                msgs = ((InternalEObject) newGmdmodifiedtemplatepropertylist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            }
            msgs = basicSetGmdmodifiedtemplatepropertylist(newGmdmodifiedtemplatepropertylist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newGmdmodifiedtemplatepropertylist, newGmdmodifiedtemplatepropertylist));
        }
    }

    @Override
    public GmdPropertyList getGmdpropertylist()
    {
        return gmdpropertylist;
    }

    public NotificationChain basicSetGmdpropertylist(GmdPropertyList newGmdpropertylist, NotificationChain msgs)
    {
        GmdPropertyList oldGmdpropertylist = gmdpropertylist;
        gmdpropertylist = newGmdpropertylist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldGmdpropertylist, newGmdpropertylist);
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
    public void setGmdpropertylist(GmdPropertyList newGmdpropertylist)
    {
        if (newGmdpropertylist != gmdpropertylist)
        {
            NotificationChain msgs = null;
            if (gmdpropertylist != null)
            {
                msgs = ((InternalEObject) gmdpropertylist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            }
            if (newGmdpropertylist != null)
            {
                msgs = ((InternalEObject) newGmdpropertylist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            }
            msgs = basicSetGmdpropertylist(newGmdpropertylist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, newGmdpropertylist, newGmdpropertylist));
        }
    }

    @Override
    public GmdTaskcardList getGmdtaskcardlist()
    {
        return gmdtaskcardlist;
    }

    public NotificationChain basicSetGmdtaskcardlist(GmdTaskcardList newGmdtaskcardlist, NotificationChain msgs)
    {
        GmdTaskcardList oldGmdtaskcardlist = gmdtaskcardlist;
        gmdtaskcardlist = newGmdtaskcardlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldGmdtaskcardlist, newGmdtaskcardlist);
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
    public void setGmdtaskcardlist(GmdTaskcardList newGmdtaskcardlist)
    {
        if (newGmdtaskcardlist != gmdtaskcardlist)
        {
            NotificationChain msgs = null;
            if (gmdtaskcardlist != null)
            {
                msgs = ((InternalEObject) gmdtaskcardlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            }
            if (newGmdtaskcardlist != null)
            {
                msgs = ((InternalEObject) newGmdtaskcardlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            }
            msgs = basicSetGmdtaskcardlist(newGmdtaskcardlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newGmdtaskcardlist, newGmdtaskcardlist));
        }
    }

    @Override
    public GmdAssignDialogMainSelectorList getGmdassigndialogmainselectorlist()
    {
        return gmdassigndialogmainselectorlist;
    }

    public NotificationChain basicSetGmdassigndialogmainselectorlist(GmdAssignDialogMainSelectorList newGmdassigndialogmainselectorlist, NotificationChain msgs)
    {
        GmdAssignDialogMainSelectorList oldGmdassigndialogmainselectorlist = gmdassigndialogmainselectorlist;
        gmdassigndialogmainselectorlist = newGmdassigndialogmainselectorlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldGmdassigndialogmainselectorlist, newGmdassigndialogmainselectorlist);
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
    public void setGmdassigndialogmainselectorlist(GmdAssignDialogMainSelectorList newGmdassigndialogmainselectorlist)
    {
        if (newGmdassigndialogmainselectorlist != gmdassigndialogmainselectorlist)
        {
            NotificationChain msgs = null;
            if (gmdassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) gmdassigndialogmainselectorlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            }
            if (newGmdassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) newGmdassigndialogmainselectorlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            }
            msgs = basicSetGmdassigndialogmainselectorlist(newGmdassigndialogmainselectorlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newGmdassigndialogmainselectorlist, newGmdassigndialogmainselectorlist));
        }
    }

    @Override
    public GmdReportList getGmdreportlist()
    {
        return gmdreportlist;
    }

    public NotificationChain basicSetGmdreportlist(GmdReportList newGmdreportlist, NotificationChain msgs)
    {
        GmdReportList oldGmdreportlist = gmdreportlist;
        gmdreportlist = newGmdreportlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldGmdreportlist, newGmdreportlist);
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
    public void setGmdreportlist(GmdReportList newGmdreportlist)
    {
        if (newGmdreportlist != gmdreportlist)
        {
            NotificationChain msgs = null;
            if (gmdreportlist != null)
            {
                msgs = ((InternalEObject) gmdreportlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            }
            if (newGmdreportlist != null)
            {
                msgs = ((InternalEObject) newGmdreportlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            }
            msgs = basicSetGmdreportlist(newGmdreportlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, newGmdreportlist, newGmdreportlist));
        }
    }

    @Override
    public GmdElementTypeList getGmdelementtypelist()
    {
        return gmdelementtypelist;
    }

    public NotificationChain basicSetGmdelementtypelist(GmdElementTypeList newGmdelementtypelist, NotificationChain msgs)
    {
        GmdElementTypeList oldGmdelementtypelist = gmdelementtypelist;
        gmdelementtypelist = newGmdelementtypelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldGmdelementtypelist, newGmdelementtypelist);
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
    public void setGmdelementtypelist(GmdElementTypeList newGmdelementtypelist)
    {
        if (newGmdelementtypelist != gmdelementtypelist)
        {
            NotificationChain msgs = null;
            if (gmdelementtypelist != null)
            {
                msgs = ((InternalEObject) gmdelementtypelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            }
            if (newGmdelementtypelist != null)
            {
                msgs = ((InternalEObject) newGmdelementtypelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            }
            msgs = basicSetGmdelementtypelist(newGmdelementtypelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newGmdelementtypelist, newGmdelementtypelist));
        }
    }

    @Override
    public GmdTmdReplaceList getGmdtmdreplacelist()
    {
        return gmdtmdreplacelist;
    }

    public NotificationChain basicSetGmdtmdreplacelist(GmdTmdReplaceList newGmdtmdreplacelist, NotificationChain msgs)
    {
        GmdTmdReplaceList oldGmdtmdreplacelist = gmdtmdreplacelist;
        gmdtmdreplacelist = newGmdtmdreplacelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldGmdtmdreplacelist, newGmdtmdreplacelist);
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
    public void setGmdtmdreplacelist(GmdTmdReplaceList newGmdtmdreplacelist)
    {
        if (newGmdtmdreplacelist != gmdtmdreplacelist)
        {
            NotificationChain msgs = null;
            if (gmdtmdreplacelist != null)
            {
                msgs = ((InternalEObject) gmdtmdreplacelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            }
            if (newGmdtmdreplacelist != null)
            {
                msgs = ((InternalEObject) newGmdtmdreplacelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            }
            msgs = basicSetGmdtmdreplacelist(newGmdtmdreplacelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, newGmdtmdreplacelist, newGmdtmdreplacelist));
        }
    }

    @Override
    public GmdCreateAndAssignDialogMainSelectorList getGmdcreateandassigndialogmainselectorlist()
    {
        return gmdcreateandassigndialogmainselectorlist;
    }

    public NotificationChain basicSetGmdcreateandassigndialogmainselectorlist(GmdCreateAndAssignDialogMainSelectorList newGmdcreateandassigndialogmainselectorlist, NotificationChain msgs)
    {
        GmdCreateAndAssignDialogMainSelectorList oldGmdcreateandassigndialogmainselectorlist = gmdcreateandassigndialogmainselectorlist;
        gmdcreateandassigndialogmainselectorlist = newGmdcreateandassigndialogmainselectorlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldGmdcreateandassigndialogmainselectorlist, newGmdcreateandassigndialogmainselectorlist);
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
    public void setGmdcreateandassigndialogmainselectorlist(GmdCreateAndAssignDialogMainSelectorList newGmdcreateandassigndialogmainselectorlist)
    {
        if (newGmdcreateandassigndialogmainselectorlist != gmdcreateandassigndialogmainselectorlist)
        {
            NotificationChain msgs = null;
            if (gmdcreateandassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) gmdcreateandassigndialogmainselectorlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
            }
            if (newGmdcreateandassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) newGmdcreateandassigndialogmainselectorlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
            }
            msgs = basicSetGmdcreateandassigndialogmainselectorlist(newGmdcreateandassigndialogmainselectorlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 11, newGmdcreateandassigndialogmainselectorlist, newGmdcreateandassigndialogmainselectorlist));
        }
    }

    @Override
    public GMDConverterTableElementTypeList getGmdconvertertableelementtypelist()
    {
        return gmdconvertertableelementtypelist;
    }

    public NotificationChain basicSetGmdconvertertableelementtypelist(GMDConverterTableElementTypeList newGmdconvertertableelementtypelist, NotificationChain msgs)
    {
        GMDConverterTableElementTypeList oldGmdconvertertableelementtypelist = gmdconvertertableelementtypelist;
        gmdconvertertableelementtypelist = newGmdconvertertableelementtypelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldGmdconvertertableelementtypelist, newGmdconvertertableelementtypelist);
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
    public void setGmdconvertertableelementtypelist(GMDConverterTableElementTypeList newGmdconvertertableelementtypelist)
    {
        if (newGmdconvertertableelementtypelist != gmdconvertertableelementtypelist)
        {
            NotificationChain msgs = null;
            if (gmdconvertertableelementtypelist != null)
            {
                msgs = ((InternalEObject) gmdconvertertableelementtypelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
            }
            if (newGmdconvertertableelementtypelist != null)
            {
                msgs = ((InternalEObject) newGmdconvertertableelementtypelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
            }
            msgs = basicSetGmdconvertertableelementtypelist(newGmdconvertertableelementtypelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, newGmdconvertertableelementtypelist, newGmdconvertertableelementtypelist));
        }
    }

    @Override
    public GMDConverterTableFeatureList getGmdconvertertablefeaturelist()
    {
        return gmdconvertertablefeaturelist;
    }

    public NotificationChain basicSetGmdconvertertablefeaturelist(GMDConverterTableFeatureList newGmdconvertertablefeaturelist, NotificationChain msgs)
    {
        GMDConverterTableFeatureList oldGmdconvertertablefeaturelist = gmdconvertertablefeaturelist;
        gmdconvertertablefeaturelist = newGmdconvertertablefeaturelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldGmdconvertertablefeaturelist, newGmdconvertertablefeaturelist);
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
    public void setGmdconvertertablefeaturelist(GMDConverterTableFeatureList newGmdconvertertablefeaturelist)
    {
        if (newGmdconvertertablefeaturelist != gmdconvertertablefeaturelist)
        {
            NotificationChain msgs = null;
            if (gmdconvertertablefeaturelist != null)
            {
                msgs = ((InternalEObject) gmdconvertertablefeaturelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            }
            if (newGmdconvertertablefeaturelist != null)
            {
                msgs = ((InternalEObject) newGmdconvertertablefeaturelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            }
            msgs = basicSetGmdconvertertablefeaturelist(newGmdconvertertablefeaturelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 13, newGmdconvertertablefeaturelist, newGmdconvertertablefeaturelist));
        }
    }

    @Override
    public GMDConverterTableReplaceList getGmdconvertertablereplacelist()
    {
        return gmdconvertertablereplacelist;
    }

    public NotificationChain basicSetGmdconvertertablereplacelist(GMDConverterTableReplaceList newGmdconvertertablereplacelist, NotificationChain msgs)
    {
        GMDConverterTableReplaceList oldGmdconvertertablereplacelist = gmdconvertertablereplacelist;
        gmdconvertertablereplacelist = newGmdconvertertablereplacelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldGmdconvertertablereplacelist, newGmdconvertertablereplacelist);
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
    public void setGmdconvertertablereplacelist(GMDConverterTableReplaceList newGmdconvertertablereplacelist)
    {
        if (newGmdconvertertablereplacelist != gmdconvertertablereplacelist)
        {
            NotificationChain msgs = null;
            if (gmdconvertertablereplacelist != null)
            {
                msgs = ((InternalEObject) gmdconvertertablereplacelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
            }
            if (newGmdconvertertablereplacelist != null)
            {
                msgs = ((InternalEObject) newGmdconvertertablereplacelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
            }
            msgs = basicSetGmdconvertertablereplacelist(newGmdconvertertablereplacelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 14, newGmdconvertertablereplacelist, newGmdconvertertablereplacelist));
        }
    }

    @Override
    public GmdSpecificConverterTableRulesList getGmdSpecificConverterTableRulesList()
    {
        return gmdSpecificConverterTableRulesList;
    }

    public NotificationChain basicSetGmdSpecificConverterTableRulesList(GmdSpecificConverterTableRulesList newGmdSpecificConverterTableRulesList, NotificationChain msgs)
    {
        GmdSpecificConverterTableRulesList oldGmdSpecificConverterTableRulesList = gmdSpecificConverterTableRulesList;
        gmdSpecificConverterTableRulesList = newGmdSpecificConverterTableRulesList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldGmdSpecificConverterTableRulesList, newGmdSpecificConverterTableRulesList);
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
    public void setGmdSpecificConverterTableRulesList(GmdSpecificConverterTableRulesList newGmdSpecificConverterTableRulesList)
    {
        if (newGmdSpecificConverterTableRulesList != gmdSpecificConverterTableRulesList)
        {
            NotificationChain msgs = null;
            if (gmdSpecificConverterTableRulesList != null)
            {
                msgs = ((InternalEObject) gmdSpecificConverterTableRulesList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            }
            if (newGmdSpecificConverterTableRulesList != null)
            {
                msgs = ((InternalEObject) newGmdSpecificConverterTableRulesList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            }
            msgs = basicSetGmdSpecificConverterTableRulesList(newGmdSpecificConverterTableRulesList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 15, newGmdSpecificConverterTableRulesList, newGmdSpecificConverterTableRulesList));
        }
    }

    @Override
    public GmdTmdModificationRules getGmdTmdModificationRules()
    {
        return gmdTmdModificationRules;
    }

    public NotificationChain basicSetGmdTmdModificationRules(GmdTmdModificationRules newGmdTmdModificationRules, NotificationChain msgs)
    {
        GmdTmdModificationRules oldGmdTmdModificationRules = gmdTmdModificationRules;
        gmdTmdModificationRules = newGmdTmdModificationRules;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldGmdTmdModificationRules, newGmdTmdModificationRules);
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
    public void setGmdTmdModificationRules(GmdTmdModificationRules newGmdTmdModificationRules)
    {
        if (newGmdTmdModificationRules != gmdTmdModificationRules)
        {
            NotificationChain msgs = null;
            if (gmdTmdModificationRules != null)
            {
                msgs = ((InternalEObject) gmdTmdModificationRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            }
            if (newGmdTmdModificationRules != null)
            {
                msgs = ((InternalEObject) newGmdTmdModificationRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            }
            msgs = basicSetGmdTmdModificationRules(newGmdTmdModificationRules, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 16, newGmdTmdModificationRules, newGmdTmdModificationRules));
        }
    }

    @Override
    public GmdTemplatesModificationRules getGmdTemplatesModificationRules()
    {
        return gmdTemplatesModificationRules;
    }

    public NotificationChain basicSetGmdTemplatesModificationRules(GmdTemplatesModificationRules newGmdTemplatesModificationRules, NotificationChain msgs)
    {
        GmdTemplatesModificationRules oldGmdTemplatesModificationRules = gmdTemplatesModificationRules;
        gmdTemplatesModificationRules = newGmdTemplatesModificationRules;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldGmdTemplatesModificationRules, newGmdTemplatesModificationRules);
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
    public void setGmdTemplatesModificationRules(GmdTemplatesModificationRules newGmdTemplatesModificationRules)
    {
        if (newGmdTemplatesModificationRules != gmdTemplatesModificationRules)
        {
            NotificationChain msgs = null;
            if (gmdTemplatesModificationRules != null)
            {
                msgs = ((InternalEObject) gmdTemplatesModificationRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
            }
            if (newGmdTemplatesModificationRules != null)
            {
                msgs = ((InternalEObject) newGmdTemplatesModificationRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
            }
            msgs = basicSetGmdTemplatesModificationRules(newGmdTemplatesModificationRules, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 17, newGmdTemplatesModificationRules, newGmdTemplatesModificationRules));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 2:
                return basicSetGmdelementtemplatelist(null, msgs);
            case 3:
                return basicSetGmdstationtemplatelist(null, msgs);
            case 4:
                return basicSetGmdmodifiedtemplatepropertylist(null, msgs);
            case 5:
                return basicSetGmdpropertylist(null, msgs);
            case 6:
                return basicSetGmdtaskcardlist(null, msgs);
            case 7:
                return basicSetGmdassigndialogmainselectorlist(null, msgs);
            case 8:
                return basicSetGmdreportlist(null, msgs);
            case 9:
                return basicSetGmdelementtypelist(null, msgs);
            case 10:
                return basicSetGmdtmdreplacelist(null, msgs);
            case 11:
                return basicSetGmdcreateandassigndialogmainselectorlist(null, msgs);
            case 12:
                return basicSetGmdconvertertableelementtypelist(null, msgs);
            case 13:
                return basicSetGmdconvertertablefeaturelist(null, msgs);
            case 14:
                return basicSetGmdconvertertablereplacelist(null, msgs);
            case 15:
                return basicSetGmdSpecificConverterTableRulesList(null, msgs);
            case 16:
                return basicSetGmdTmdModificationRules(null, msgs);
            case 17:
                return basicSetGmdTemplatesModificationRules(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getBasisBDVName();
            case 1:
                return getMdVersion();
            case 2:
                return getGmdelementtemplatelist();
            case 3:
                return getGmdstationtemplatelist();
            case 4:
                return getGmdmodifiedtemplatepropertylist();
            case 5:
                return getGmdpropertylist();
            case 6:
                return getGmdtaskcardlist();
            case 7:
                return getGmdassigndialogmainselectorlist();
            case 8:
                return getGmdreportlist();
            case 9:
                return getGmdelementtypelist();
            case 10:
                return getGmdtmdreplacelist();
            case 11:
                return getGmdcreateandassigndialogmainselectorlist();
            case 12:
                return getGmdconvertertableelementtypelist();
            case 13:
                return getGmdconvertertablefeaturelist();
            case 14:
                return getGmdconvertertablereplacelist();
            case 15:
                return getGmdSpecificConverterTableRulesList();
            case 16:
                return getGmdTmdModificationRules();
            case 17:
                return getGmdTemplatesModificationRules();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                setBasisBDVName((String) newValue);
                return;
            case 1:
                setMdVersion((Integer) newValue);
                return;
            case 2:
                setGmdelementtemplatelist((GmdElementTemplateList) newValue);
                return;
            case 3:
                setGmdstationtemplatelist((GmdStationTemplateList) newValue);
                return;
            case 4:
                setGmdmodifiedtemplatepropertylist((GmdModifiedTemplatePropertyList) newValue);
                return;
            case 5:
                setGmdpropertylist((GmdPropertyList) newValue);
                return;
            case 6:
                setGmdtaskcardlist((GmdTaskcardList) newValue);
                return;
            case 7:
                setGmdassigndialogmainselectorlist((GmdAssignDialogMainSelectorList) newValue);
                return;
            case 8:
                setGmdreportlist((GmdReportList) newValue);
                return;
            case 9:
                setGmdelementtypelist((GmdElementTypeList) newValue);
                return;
            case 10:
                setGmdtmdreplacelist((GmdTmdReplaceList) newValue);
                return;
            case 11:
                setGmdcreateandassigndialogmainselectorlist((GmdCreateAndAssignDialogMainSelectorList) newValue);
                return;
            case 12:
                setGmdconvertertableelementtypelist((GMDConverterTableElementTypeList) newValue);
                return;
            case 13:
                setGmdconvertertablefeaturelist((GMDConverterTableFeatureList) newValue);
                return;
            case 14:
                setGmdconvertertablereplacelist((GMDConverterTableReplaceList) newValue);
                return;
            case 15:
                setGmdSpecificConverterTableRulesList((GmdSpecificConverterTableRulesList) newValue);
                return;
            case 16:
                setGmdTmdModificationRules((GmdTmdModificationRules) newValue);
                return;
            case 17:
                setGmdTemplatesModificationRules((GmdTemplatesModificationRules) newValue);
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
                setBasisBDVName(BASIS_BDV_NAME_EDEFAULT);
                return;
            case 1:
                setMdVersion(MD_VERSION_EDEFAULT);
                return;
            case 2:
                setGmdelementtemplatelist((GmdElementTemplateList) null);
                return;
            case 3:
                setGmdstationtemplatelist((GmdStationTemplateList) null);
                return;
            case 4:
                setGmdmodifiedtemplatepropertylist((GmdModifiedTemplatePropertyList) null);
                return;
            case 5:
                setGmdpropertylist((GmdPropertyList) null);
                return;
            case 6:
                setGmdtaskcardlist((GmdTaskcardList) null);
                return;
            case 7:
                setGmdassigndialogmainselectorlist((GmdAssignDialogMainSelectorList) null);
                return;
            case 8:
                setGmdreportlist((GmdReportList) null);
                return;
            case 9:
                setGmdelementtypelist((GmdElementTypeList) null);
                return;
            case 10:
                setGmdtmdreplacelist((GmdTmdReplaceList) null);
                return;
            case 11:
                setGmdcreateandassigndialogmainselectorlist((GmdCreateAndAssignDialogMainSelectorList) null);
                return;
            case 12:
                setGmdconvertertableelementtypelist((GMDConverterTableElementTypeList) null);
                return;
            case 13:
                setGmdconvertertablefeaturelist((GMDConverterTableFeatureList) null);
                return;
            case 14:
                setGmdconvertertablereplacelist((GMDConverterTableReplaceList) null);
                return;
            case 15:
                setGmdSpecificConverterTableRulesList((GmdSpecificConverterTableRulesList) null);
                return;
            case 16:
                setGmdTmdModificationRules((GmdTmdModificationRules) null);
                return;
            case 17:
                setGmdTemplatesModificationRules((GmdTemplatesModificationRules) null);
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
                return BASIS_BDV_NAME_EDEFAULT == null ? basisBDVName != null : !BASIS_BDV_NAME_EDEFAULT.equals(basisBDVName);
            case 1:
                return mdVersion != MD_VERSION_EDEFAULT;
            case 2:
                return gmdelementtemplatelist != null;
            case 3:
                return gmdstationtemplatelist != null;
            case 4:
                return gmdmodifiedtemplatepropertylist != null;
            case 5:
                return gmdpropertylist != null;
            case 6:
                return gmdtaskcardlist != null;
            case 7:
                return gmdassigndialogmainselectorlist != null;
            case 8:
                return gmdreportlist != null;
            case 9:
                return gmdelementtypelist != null;
            case 10:
                return gmdtmdreplacelist != null;
            case 11:
                return gmdcreateandassigndialogmainselectorlist != null;
            case 12:
                return gmdconvertertableelementtypelist != null;
            case 13:
                return gmdconvertertablefeaturelist != null;
            case 14:
                return gmdconvertertablereplacelist != null;
            case 15:
                return gmdSpecificConverterTableRulesList != null;
            case 16:
                return gmdTmdModificationRules != null;
            case 17:
                return gmdTemplatesModificationRules != null;
        }
        return super.eIsSet(featureID);
    }
}
