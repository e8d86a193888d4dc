/*
 * Groups under one object a basisBDVName string, an int mdVersion, and sixteen single-valued child
 * objects held through EMF containment, so each child, while set, has this object as its
 * container. Every child feature repeats one pattern: a getter returning the field; a basicSet
 * method that swaps the field and queues one SET notification; and a setter that detaches the old
 * child and attaches the new one through their inverse calls, then calls basicSet and dispatches
 * everything queued at once. The reflective switches at the end map feature ids onto these
 * methods, and eInverseRemove lets a child taken away from its own side clear the matching field
 * without being called back.
 */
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
    /**
     * Default for basisBDVName. Because it is null, a new root reads the name as unset until a
     * non-null name is stored.
     */
    protected static final String BASIS_BDV_NAME_EDEFAULT = null;

    protected String basisBDVName = BASIS_BDV_NAME_EDEFAULT;

    /**
     * Default for mdVersion. A new root starts at 1, and since eIsSet compares against this value,
     * a root whose version equals 1 reads as unset whether or not setMdVersion was ever called.
     */
    protected static final int MD_VERSION_EDEFAULT = 1;

    protected int mdVersion = MD_VERSION_EDEFAULT;

    /**
     * Each child field here and below starts null and holds at most one object. The code in this
     * class changes it only through the matching basicSet method, which is called either by the
     * setter or by eInverseRemove when the child leaves.
     */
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

    /**
     * Supplies the EClass that EMF reports for this object when no other class has been set on the
     * instance.
     */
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
        // A SET notification with the old and new names goes out whenever listeners may be
        // present, even if the name is unchanged. A string has no container, so no inverse calls
        // are needed.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__BASIS_BDV_NAME, oldBasisBDVName, basisBDVName));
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
        // The int form of the notification carries primitive old and new values. For example,
        // going from 1 to 2 reports old 1 and new 2, after which eIsSet treats the version as set.
        mdVersion = newMdVersion;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__MD_VERSION, oldMdVersion, mdVersion));
        }
    }

    /**
     * Returns the held object itself, not a copy, or null when nothing is set. Changes made
     * through it change this root's content.
     */
    @Override
    public GmdElementTemplateList getGmdelementtemplatelist()
    {
        return gmdelementtemplatelist;
    }

    /**
     * Swaps the field and, when listeners could receive it, adds one SET notification to msgs, but
     * leaves both children's container links alone. The setter, or the child that called
     * eInverseRemove, handles those links, so calling this method by itself would leave an old
     * child still naming this root as its container. The caller must dispatch the returned chain.
     */
    public NotificationChain basicSetGmdelementtemplatelist(GmdElementTemplateList newGmdelementtemplatelist, NotificationChain msgs)
    {
        GmdElementTemplateList oldGmdelementtemplatelist = gmdelementtemplatelist;
        gmdelementtemplatelist = newGmdelementtemplatelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST, oldGmdelementtemplatelist, newGmdelementtemplatelist);
            // A null msgs means nothing is queued yet, so this notification becomes the chain.
            // Otherwise it is appended and fires only when the caller dispatches the whole chain.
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
        // Compares by identity. A different value, including null replacing a held child, runs the
        // detach, attach and swap steps. Passing the value already held, even null when nothing is
        // set, only sends the touch notification in the else branch.
        if (newGmdelementtemplatelist != gmdelementtemplatelist)
        {
            NotificationChain msgs = null;
            if (gmdelementtemplatelist != null)
            {
                // Tells the old child it no longer has a container. EOPPOSITE_FEATURE_BASE minus
                // the feature id yields a negative id, which EMF reads as a containment with no
                // opposite reference. With EOPPOSITE_FEATURE_BASE at -1, a feature id of 3 would
                // be passed as -1 - 3 = -4. Any notification this produces is added to msgs rather
                // than sent.
                msgs = ((InternalEObject) gmdelementtemplatelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST, null, msgs);
            }
            if (newGmdelementtemplatelist != null)
            {
                // The new child records this root as its container under the same negative id. If
                // another container held it, the child is removed from there first, and that
                // container's own notification joins msgs.
                msgs = ((InternalEObject) newGmdelementtemplatelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST, null, msgs);
            }
            // The field changes only after both children are updated, and this root's SET
            // notification is appended last to the same chain.
            msgs = basicSetGmdelementtemplatelist(newGmdelementtemplatelist, msgs);
            if (msgs != null)
            {
                // One dispatch at the end delivers every queued notification only after the
                // detach, attach and field swap have all finished, so no listener observes a
                // half-done move.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Re-setting the held object changes no links but still sends a SET whose old and new
            // values are the same object, so listeners can see that the feature was touched.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST, newGmdelementtemplatelist, newGmdelementtemplatelist));
        }
    }

    @Override
    public GmdStationTemplateList getGmdstationtemplatelist()
    {
        return gmdstationtemplatelist;
    }

    /**
     * Same contract as basicSetGmdelementtemplatelist: only the field and one queued notification
     * change, and the caller handles container links and dispatch.
     */
    public NotificationChain basicSetGmdstationtemplatelist(GmdStationTemplateList newGmdstationtemplatelist, NotificationChain msgs)
    {
        GmdStationTemplateList oldGmdstationtemplatelist = gmdstationtemplatelist;
        gmdstationtemplatelist = newGmdstationtemplatelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST, oldGmdstationtemplatelist, newGmdstationtemplatelist);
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
                msgs = ((InternalEObject) gmdstationtemplatelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST, null, msgs);
            }
            if (newGmdstationtemplatelist != null)
            {
                // Example: if the list now belongs to another root, that root's eInverseRemove
                // runs from inside this call. It clears its own station template field through
                // basicSet with null and adds its notification to msgs, so both roots' changes are
                // dispatched together below.
                msgs = ((InternalEObject) newGmdstationtemplatelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST, null, msgs);
            }
            msgs = basicSetGmdstationtemplatelist(newGmdstationtemplatelist, msgs);
            // Skipped when nothing was queued, for instance when no listener is attached to this
            // root or to the children involved.
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST, newGmdstationtemplatelist, newGmdstationtemplatelist));
        }
    }

    @Override
    public GmdModifiedTemplatePropertyList getGmdmodifiedtemplatepropertylist()
    {
        return gmdmodifiedtemplatepropertylist;
    }

    /**
     * Reached with the new value from the setter and with null from eInverseRemove. In both cases
     * the old and new values in the notification describe exactly this one swap.
     */
    public NotificationChain basicSetGmdmodifiedtemplatepropertylist(GmdModifiedTemplatePropertyList newGmdmodifiedtemplatepropertylist, NotificationChain msgs)
    {
        GmdModifiedTemplatePropertyList oldGmdmodifiedtemplatepropertylist = gmdmodifiedtemplatepropertylist;
        gmdmodifiedtemplatepropertylist = newGmdmodifiedtemplatepropertylist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST, oldGmdmodifiedtemplatepropertylist, newGmdmodifiedtemplatepropertylist);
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
        // Example: replacing list A with list B runs the eInverseRemove of A, then the eInverseAdd
        // of B, then this root's SET from A to B, all in one chain. Afterwards A has no container
        // and B names this root.
        if (newGmdmodifiedtemplatepropertylist != gmdmodifiedtemplatepropertylist)
        {
            NotificationChain msgs = null;
            if (gmdmodifiedtemplatepropertylist != null)
            {
                msgs = ((InternalEObject) gmdmodifiedtemplatepropertylist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST, null, msgs);
            }
            if (newGmdmodifiedtemplatepropertylist != null)
            {
                msgs = ((InternalEObject) newGmdmodifiedtemplatepropertylist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST, null, msgs);
            }
            msgs = basicSetGmdmodifiedtemplatepropertylist(newGmdmodifiedtemplatepropertylist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // No inverse calls are made here, because the held object keeps this root as its
            // container.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST, newGmdmodifiedtemplatepropertylist, newGmdmodifiedtemplatepropertylist));
        }
    }

    @Override
    public GmdPropertyList getGmdpropertylist()
    {
        return gmdpropertylist;
    }

    /**
     * Queues a SET from the previous property list to the new one. The caller decides when it is
     * dispatched.
     */
    public NotificationChain basicSetGmdpropertylist(GmdPropertyList newGmdpropertylist, NotificationChain msgs)
    {
        GmdPropertyList oldGmdpropertylist = gmdpropertylist;
        gmdpropertylist = newGmdpropertylist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST, oldGmdpropertylist, newGmdpropertylist);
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
            // When newGmdpropertylist is null, only this branch and the field swap run. The old
            // property list loses its container, the field becomes null, and eIsSet then reports
            // the feature as unset.
            if (gmdpropertylist != null)
            {
                msgs = ((InternalEObject) gmdpropertylist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST, null, msgs);
            }
            if (newGmdpropertylist != null)
            {
                msgs = ((InternalEObject) newGmdpropertylist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST, null, msgs);
            }
            msgs = basicSetGmdpropertylist(newGmdpropertylist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Also taken when null is set while nothing is held.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST, newGmdpropertylist, newGmdpropertylist));
        }
    }

    @Override
    public GmdTaskcardList getGmdtaskcardlist()
    {
        return gmdtaskcardlist;
    }

    /**
     * Does not compare the old and new values. The identity check that skips redundant work lives
     * in setGmdtaskcardlist.
     */
    public NotificationChain basicSetGmdtaskcardlist(GmdTaskcardList newGmdtaskcardlist, NotificationChain msgs)
    {
        GmdTaskcardList oldGmdtaskcardlist = gmdtaskcardlist;
        gmdtaskcardlist = newGmdtaskcardlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST, oldGmdtaskcardlist, newGmdtaskcardlist);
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
            // On the first assignment the field is still null, so there is no old child to release
            // and the chain starts with the new child's eInverseAdd.
            if (gmdtaskcardlist != null)
            {
                msgs = ((InternalEObject) gmdtaskcardlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST, null, msgs);
            }
            if (newGmdtaskcardlist != null)
            {
                msgs = ((InternalEObject) newGmdtaskcardlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST, null, msgs);
            }
            msgs = basicSetGmdtaskcardlist(newGmdtaskcardlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Sent only when listeners may be present. Without listeners, re-setting the same task
            // card list does nothing at all.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST, newGmdtaskcardlist, newGmdtaskcardlist));
        }
    }

    @Override
    public GmdAssignDialogMainSelectorList getGmdassigndialogmainselectorlist()
    {
        return gmdassigndialogmainselectorlist;
    }

    /**
     * Builds the notification from the value passed in, which after the assignment is also the
     * value of the field.
     */
    public NotificationChain basicSetGmdassigndialogmainselectorlist(GmdAssignDialogMainSelectorList newGmdassigndialogmainselectorlist, NotificationChain msgs)
    {
        GmdAssignDialogMainSelectorList oldGmdassigndialogmainselectorlist = gmdassigndialogmainselectorlist;
        gmdassigndialogmainselectorlist = newGmdassigndialogmainselectorlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST, oldGmdassigndialogmainselectorlist, newGmdassigndialogmainselectorlist);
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
            // The old selector list is released before the new one is attached, so for a moment
            // neither is contained here. Listeners see only the final result, after dispatch.
            if (gmdassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) gmdassigndialogmainselectorlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST, null, msgs);
            }
            if (newGmdassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) newGmdassigndialogmainselectorlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST, null, msgs);
            }
            msgs = basicSetGmdassigndialogmainselectorlist(newGmdassigndialogmainselectorlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST, newGmdassigndialogmainselectorlist, newGmdassigndialogmainselectorlist));
        }
    }

    @Override
    public GmdReportList getGmdreportlist()
    {
        return gmdreportlist;
    }

    /**
     * When msgs already holds the children's notifications from the setter, this SET is appended
     * rather than replacing them, so nothing queued earlier is lost.
     */
    public NotificationChain basicSetGmdreportlist(GmdReportList newGmdreportlist, NotificationChain msgs)
    {
        GmdReportList oldGmdreportlist = gmdreportlist;
        gmdreportlist = newGmdreportlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST, oldGmdreportlist, newGmdreportlist);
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
                // Releases the report list currently held. Its own contents stay inside it and
                // move along with it, since only the list's own container changes.
                msgs = ((InternalEObject) gmdreportlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST, null, msgs);
            }
            if (newGmdreportlist != null)
            {
                msgs = ((InternalEObject) newGmdreportlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST, null, msgs);
            }
            msgs = basicSetGmdreportlist(newGmdreportlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST, newGmdreportlist, newGmdreportlist));
        }
    }

    @Override
    public GmdElementTypeList getGmdelementtypelist()
    {
        return gmdelementtypelist;
    }

    /**
     * Also runs when another container takes the held element type list away. That container's
     * attach step makes the list leave this root, this root's eInverseRemove receives the call,
     * and this method sets the field to null and queues its notification on the other side's
     * chain.
     */
    public NotificationChain basicSetGmdelementtypelist(GmdElementTypeList newGmdelementtypelist, NotificationChain msgs)
    {
        GmdElementTypeList oldGmdelementtypelist = gmdelementtypelist;
        gmdelementtypelist = newGmdelementtypelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST, oldGmdelementtypelist, newGmdelementtypelist);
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
        // Identity, not equals, decides whether anything is released or attached. Two distinct but
        // equal lists are still swapped.
        if (newGmdelementtypelist != gmdelementtypelist)
        {
            NotificationChain msgs = null;
            if (gmdelementtypelist != null)
            {
                msgs = ((InternalEObject) gmdelementtypelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST, null, msgs);
            }
            if (newGmdelementtypelist != null)
            {
                msgs = ((InternalEObject) newGmdelementtypelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST, null, msgs);
            }
            msgs = basicSetGmdelementtypelist(newGmdelementtypelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST, newGmdelementtypelist, newGmdelementtypelist));
        }
    }

    @Override
    public GmdTmdReplaceList getGmdtmdreplacelist()
    {
        return gmdtmdreplacelist;
    }

    /**
     * Returns the chain it was given when one was passed. Otherwise it returns the new
     * notification, or null when no listener could receive one.
     */
    public NotificationChain basicSetGmdtmdreplacelist(GmdTmdReplaceList newGmdtmdreplacelist, NotificationChain msgs)
    {
        GmdTmdReplaceList oldGmdtmdreplacelist = gmdtmdreplacelist;
        gmdtmdreplacelist = newGmdtmdreplacelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST, oldGmdtmdreplacelist, newGmdtmdreplacelist);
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
                msgs = ((InternalEObject) gmdtmdreplacelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST, null, msgs);
            }
            if (newGmdtmdreplacelist != null)
            {
                // The replace list now names this root as its container, under the negative id
                // derived from GMD_ROOT__GMDTMDREPLACELIST.
                msgs = ((InternalEObject) newGmdtmdreplacelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST, null, msgs);
            }
            msgs = basicSetGmdtmdreplacelist(newGmdtmdreplacelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST, newGmdtmdreplacelist, newGmdtmdreplacelist));
        }
    }

    @Override
    public GmdCreateAndAssignDialogMainSelectorList getGmdcreateandassigndialogmainselectorlist()
    {
        return gmdcreateandassigndialogmainselectorlist;
    }

    /**
     * Pairs with the setter below. Used alone, it changes only this root's field and leaves the
     * selector list's container link as it was.
     */
    public NotificationChain basicSetGmdcreateandassigndialogmainselectorlist(GmdCreateAndAssignDialogMainSelectorList newGmdcreateandassigndialogmainselectorlist, NotificationChain msgs)
    {
        GmdCreateAndAssignDialogMainSelectorList oldGmdcreateandassigndialogmainselectorlist = gmdcreateandassigndialogmainselectorlist;
        gmdcreateandassigndialogmainselectorlist = newGmdcreateandassigndialogmainselectorlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST, oldGmdcreateandassigndialogmainselectorlist, newGmdcreateandassigndialogmainselectorlist);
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
        // eUnset reaches this setter with null, so unsetting the feature releases the held
        // selector list and notifies exactly as an explicit set to null does.
        if (newGmdcreateandassigndialogmainselectorlist != gmdcreateandassigndialogmainselectorlist)
        {
            NotificationChain msgs = null;
            if (gmdcreateandassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) gmdcreateandassigndialogmainselectorlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST, null, msgs);
            }
            if (newGmdcreateandassigndialogmainselectorlist != null)
            {
                msgs = ((InternalEObject) newGmdcreateandassigndialogmainselectorlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST, null, msgs);
            }
            msgs = basicSetGmdcreateandassigndialogmainselectorlist(newGmdcreateandassigndialogmainselectorlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST, newGmdcreateandassigndialogmainselectorlist, newGmdcreateandassigndialogmainselectorlist));
        }
    }

    @Override
    public GMDConverterTableElementTypeList getGmdconvertertableelementtypelist()
    {
        return gmdconvertertableelementtypelist;
    }

    /**
     * Queues the SET for the converter-table element type list. As in every basicSet here,
     * identical old and new values still produce a notification, since no comparison is made.
     */
    public NotificationChain basicSetGmdconvertertableelementtypelist(GMDConverterTableElementTypeList newGmdconvertertableelementtypelist, NotificationChain msgs)
    {
        GMDConverterTableElementTypeList oldGmdconvertertableelementtypelist = gmdconvertertableelementtypelist;
        gmdconvertertableelementtypelist = newGmdconvertertableelementtypelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST, oldGmdconvertertableelementtypelist, newGmdconvertertableelementtypelist);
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
        // Reflective writes through eSet land here after a cast to
        // GMDConverterTableElementTypeList. A value of another type therefore fails before this
        // check and leaves the field as it was.
        if (newGmdconvertertableelementtypelist != gmdconvertertableelementtypelist)
        {
            NotificationChain msgs = null;
            if (gmdconvertertableelementtypelist != null)
            {
                msgs = ((InternalEObject) gmdconvertertableelementtypelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST, null, msgs);
            }
            if (newGmdconvertertableelementtypelist != null)
            {
                msgs = ((InternalEObject) newGmdconvertertableelementtypelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST, null, msgs);
            }
            msgs = basicSetGmdconvertertableelementtypelist(newGmdconvertertableelementtypelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Touch notification only. The held element type list is not asked to do anything.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST, newGmdconvertertableelementtypelist, newGmdconvertertableelementtypelist));
        }
    }

    @Override
    public GMDConverterTableFeatureList getGmdconvertertablefeaturelist()
    {
        return gmdconvertertablefeaturelist;
    }

    /**
     * Called with null from eInverseRemove when the held feature list is leaving this root. If the
     * feature id were 3, the list would have stored -1 - 3 = -4 and would pass -1 - (-4) = 3 back,
     * which selects the case that calls this.
     */
    public NotificationChain basicSetGmdconvertertablefeaturelist(GMDConverterTableFeatureList newGmdconvertertablefeaturelist, NotificationChain msgs)
    {
        GMDConverterTableFeatureList oldGmdconvertertablefeaturelist = gmdconvertertablefeaturelist;
        gmdconvertertablefeaturelist = newGmdconvertertablefeaturelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST, oldGmdconvertertablefeaturelist, newGmdconvertertablefeaturelist);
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
                // Any notification the outgoing feature list produces is collected on msgs here,
                // not delivered yet.
                msgs = ((InternalEObject) gmdconvertertablefeaturelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST, null, msgs);
            }
            if (newGmdconvertertablefeaturelist != null)
            {
                msgs = ((InternalEObject) newGmdconvertertablefeaturelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST, null, msgs);
            }
            msgs = basicSetGmdconvertertablefeaturelist(newGmdconvertertablefeaturelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST, newGmdconvertertablefeaturelist, newGmdconvertertablefeaturelist));
        }
    }

    @Override
    public GMDConverterTableReplaceList getGmdconvertertablereplacelist()
    {
        return gmdconvertertablereplacelist;
    }

    /**
     * The returned chain may still be null, and setGmdconvertertablereplacelist checks for that
     * before dispatching.
     */
    public NotificationChain basicSetGmdconvertertablereplacelist(GMDConverterTableReplaceList newGmdconvertertablereplacelist, NotificationChain msgs)
    {
        GMDConverterTableReplaceList oldGmdconvertertablereplacelist = gmdconvertertablereplacelist;
        gmdconvertertablereplacelist = newGmdconvertertablereplacelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST, oldGmdconvertertablereplacelist, newGmdconvertertablereplacelist);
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
        // Example: setting a replace list while none is held skips the release step. It attaches
        // the new list, taking it from any previous container, then swaps null for it and
        // dispatches.
        if (newGmdconvertertablereplacelist != gmdconvertertablereplacelist)
        {
            NotificationChain msgs = null;
            if (gmdconvertertablereplacelist != null)
            {
                msgs = ((InternalEObject) gmdconvertertablereplacelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST, null, msgs);
            }
            if (newGmdconvertertablereplacelist != null)
            {
                msgs = ((InternalEObject) newGmdconvertertablereplacelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST, null, msgs);
            }
            msgs = basicSetGmdconvertertablereplacelist(newGmdconvertertablereplacelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST, newGmdconvertertablereplacelist, newGmdconvertertablereplacelist));
        }
    }

    @Override
    public GmdSpecificConverterTableRulesList getGmdSpecificConverterTableRulesList()
    {
        return gmdSpecificConverterTableRulesList;
    }

    /**
     * The notification uses GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST, the same id the
     * setter uses to derive the child's negative container id, so listeners and the child refer to
     * the same feature.
     */
    public NotificationChain basicSetGmdSpecificConverterTableRulesList(GmdSpecificConverterTableRulesList newGmdSpecificConverterTableRulesList, NotificationChain msgs)
    {
        GmdSpecificConverterTableRulesList oldGmdSpecificConverterTableRulesList = gmdSpecificConverterTableRulesList;
        gmdSpecificConverterTableRulesList = newGmdSpecificConverterTableRulesList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST, oldGmdSpecificConverterTableRulesList, newGmdSpecificConverterTableRulesList);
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
                msgs = ((InternalEObject) gmdSpecificConverterTableRulesList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST, null, msgs);
            }
            if (newGmdSpecificConverterTableRulesList != null)
            {
                // If this rules list was held elsewhere, it is taken from there before it records
                // this root, so it never names two containers at once.
                msgs = ((InternalEObject) newGmdSpecificConverterTableRulesList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST, null, msgs);
            }
            msgs = basicSetGmdSpecificConverterTableRulesList(newGmdSpecificConverterTableRulesList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST, newGmdSpecificConverterTableRulesList, newGmdSpecificConverterTableRulesList));
        }
    }

    @Override
    public GmdTmdModificationRules getGmdTmdModificationRules()
    {
        return gmdTmdModificationRules;
    }

    /**
     * Replaces the held rules object without asking it or the incoming one to update. Use
     * setGmdTmdModificationRules unless the caller handles those links.
     */
    public NotificationChain basicSetGmdTmdModificationRules(GmdTmdModificationRules newGmdTmdModificationRules, NotificationChain msgs)
    {
        GmdTmdModificationRules oldGmdTmdModificationRules = gmdTmdModificationRules;
        gmdTmdModificationRules = newGmdTmdModificationRules;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES, oldGmdTmdModificationRules, newGmdTmdModificationRules);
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
                // Any notification the released rules object produces is put on msgs here and
                // delivered with this root's SET later, not immediately.
                msgs = ((InternalEObject) gmdTmdModificationRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES, null, msgs);
            }
            if (newGmdTmdModificationRules != null)
            {
                msgs = ((InternalEObject) newGmdTmdModificationRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES, null, msgs);
            }
            msgs = basicSetGmdTmdModificationRules(newGmdTmdModificationRules, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Sent with old and new both equal to the rules object already held.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES, newGmdTmdModificationRules, newGmdTmdModificationRules));
        }
    }

    @Override
    public GmdTemplatesModificationRules getGmdTemplatesModificationRules()
    {
        return gmdTemplatesModificationRules;
    }

    /**
     * The last of the child basicSet methods. eInverseRemove calls it with null for
     * GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES.
     */
    public NotificationChain basicSetGmdTemplatesModificationRules(GmdTemplatesModificationRules newGmdTemplatesModificationRules, NotificationChain msgs)
    {
        GmdTemplatesModificationRules oldGmdTemplatesModificationRules = gmdTemplatesModificationRules;
        gmdTemplatesModificationRules = newGmdTemplatesModificationRules;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES, oldGmdTemplatesModificationRules, newGmdTemplatesModificationRules);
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
        // Follows the same sequence as the other child setters: release the old rules object,
        // attach the new one, swap the field, then dispatch once.
        if (newGmdTemplatesModificationRules != gmdTemplatesModificationRules)
        {
            NotificationChain msgs = null;
            if (gmdTemplatesModificationRules != null)
            {
                msgs = ((InternalEObject) gmdTemplatesModificationRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES, null, msgs);
            }
            if (newGmdTemplatesModificationRules != null)
            {
                msgs = ((InternalEObject) newGmdTemplatesModificationRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES, null, msgs);
            }
            msgs = basicSetGmdTemplatesModificationRules(newGmdTemplatesModificationRules, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES, newGmdTemplatesModificationRules, newGmdTemplatesModificationRules));
        }
    }

    /**
     * Entry point for a child that is leaving this root from its own side, for example when it is
     * added to another container. The child passes back the id of the feature it was stored under,
     * and each case clears the matching field. otherEnd is not checked against the held object, so
     * the field is cleared whichever object arrives.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST:
                // Uses basicSet with null rather than the setter, because the setter would call
                // eInverseRemove on the child that is already leaving.
                return basicSetGmdelementtemplatelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST:
                return basicSetGmdstationtemplatelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST:
                return basicSetGmdmodifiedtemplatepropertylist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST:
                return basicSetGmdpropertylist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST:
                return basicSetGmdtaskcardlist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST:
                return basicSetGmdassigndialogmainselectorlist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST:
                return basicSetGmdreportlist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST:
                return basicSetGmdelementtypelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST:
                return basicSetGmdtmdreplacelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST:
                return basicSetGmdcreateandassigndialogmainselectorlist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST:
                return basicSetGmdconvertertableelementtypelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST:
                return basicSetGmdconvertertablefeaturelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST:
                return basicSetGmdconvertertablereplacelist(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST:
                return basicSetGmdSpecificConverterTableRulesList(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES:
                return basicSetGmdTmdModificationRules(null, msgs);
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES:
                return basicSetGmdTemplatesModificationRules(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Returns the live field values, or null for any child not set. resolve and coreType are not
     * used for any of these features.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ROOT__BASIS_BDV_NAME:
                return getBasisBDVName();
            case BdvgenmetadataPackage.GMD_ROOT__MD_VERSION:
                // The int is boxed to an Integer, so a reflective read of the version never yields
                // null.
                return getMdVersion();
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST:
                return getGmdelementtemplatelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST:
                return getGmdstationtemplatelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST:
                return getGmdmodifiedtemplatepropertylist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST:
                return getGmdpropertylist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST:
                return getGmdtaskcardlist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST:
                return getGmdassigndialogmainselectorlist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST:
                return getGmdreportlist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST:
                return getGmdelementtypelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST:
                return getGmdtmdreplacelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST:
                return getGmdcreateandassigndialogmainselectorlist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST:
                return getGmdconvertertableelementtypelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST:
                return getGmdconvertertablefeaturelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST:
                return getGmdconvertertablereplacelist();
            case BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST:
                return getGmdSpecificConverterTableRulesList();
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES:
                return getGmdTmdModificationRules();
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES:
                return getGmdTemplatesModificationRules();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Routes each reflective write to the typed setter, so it gets the same container bookkeeping
     * and notifications as a direct call. newValue is cast to the feature's type first, so a value
     * of the wrong type throws ClassCastException before anything changes.
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ROOT__BASIS_BDV_NAME:
                // A null newValue stores null, which makes the name read as unset.
                setBasisBDVName((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__MD_VERSION:
                // Unboxes the value, so a null newValue throws NullPointerException instead of
                // resetting the version. eUnset is the way back to 1.
                setMdVersion((Integer) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST:
                // Passing null detaches the held element template list, which is the same as
                // eUnset for this feature.
                setGmdelementtemplatelist((GmdElementTemplateList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST:
                setGmdstationtemplatelist((GmdStationTemplateList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST:
                setGmdmodifiedtemplatepropertylist((GmdModifiedTemplatePropertyList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST:
                setGmdpropertylist((GmdPropertyList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST:
                setGmdtaskcardlist((GmdTaskcardList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST:
                setGmdassigndialogmainselectorlist((GmdAssignDialogMainSelectorList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST:
                setGmdreportlist((GmdReportList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST:
                setGmdelementtypelist((GmdElementTypeList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST:
                setGmdtmdreplacelist((GmdTmdReplaceList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST:
                setGmdcreateandassigndialogmainselectorlist((GmdCreateAndAssignDialogMainSelectorList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST:
                setGmdconvertertableelementtypelist((GMDConverterTableElementTypeList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST:
                setGmdconvertertablefeaturelist((GMDConverterTableFeatureList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST:
                setGmdconvertertablereplacelist((GMDConverterTableReplaceList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST:
                setGmdSpecificConverterTableRulesList((GmdSpecificConverterTableRulesList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES:
                setGmdTmdModificationRules((GmdTmdModificationRules) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES:
                setGmdTemplatesModificationRules((GmdTemplatesModificationRules) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Returns each feature to its default through its setter: the name to null, the version to 1,
     * and every child to null. Setting a child to null detaches it and notifies like any other
     * set.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ROOT__BASIS_BDV_NAME:
                setBasisBDVName(BASIS_BDV_NAME_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__MD_VERSION:
                // Resets through the setter, so listeners get a notification from the old version
                // back to 1.
                setMdVersion(MD_VERSION_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST:
                setGmdelementtemplatelist((GmdElementTemplateList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST:
                setGmdstationtemplatelist((GmdStationTemplateList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST:
                setGmdmodifiedtemplatepropertylist((GmdModifiedTemplatePropertyList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST:
                setGmdpropertylist((GmdPropertyList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST:
                setGmdtaskcardlist((GmdTaskcardList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST:
                setGmdassigndialogmainselectorlist((GmdAssignDialogMainSelectorList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST:
                setGmdreportlist((GmdReportList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST:
                setGmdelementtypelist((GmdElementTypeList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST:
                setGmdtmdreplacelist((GmdTmdReplaceList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST:
                setGmdcreateandassigndialogmainselectorlist((GmdCreateAndAssignDialogMainSelectorList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST:
                setGmdconvertertableelementtypelist((GMDConverterTableElementTypeList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST:
                setGmdconvertertablefeaturelist((GMDConverterTableFeatureList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST:
                setGmdconvertertablereplacelist((GMDConverterTableReplaceList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST:
                setGmdSpecificConverterTableRulesList((GmdSpecificConverterTableRulesList) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES:
                setGmdTmdModificationRules((GmdTmdModificationRules) null);
                return;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES:
                setGmdTemplatesModificationRules((GmdTemplatesModificationRules) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports a feature as set when its value differs from the default, reading the fields
     * directly: the name when it is non-null, the version when it is not 1, and each child when it
     * is present.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ROOT__BASIS_BDV_NAME:
                // With a null default this is simply basisBDVName != null.
                return BASIS_BDV_NAME_EDEFAULT == null ? basisBDVName != null : !BASIS_BDV_NAME_EDEFAULT.equals(basisBDVName);
            case BdvgenmetadataPackage.GMD_ROOT__MD_VERSION:
                // Example: a root still at version 1, and a root whose version was set to 5 and
                // then back to 1, both return false here.
                return mdVersion != MD_VERSION_EDEFAULT;
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTEMPLATELIST:
                // Presence alone decides for every child feature. The child's own content is not
                // examined.
                return gmdelementtemplatelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDSTATIONTEMPLATELIST:
                return gmdstationtemplatelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST:
                return gmdmodifiedtemplatepropertylist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDPROPERTYLIST:
                return gmdpropertylist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDTASKCARDLIST:
                return gmdtaskcardlist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST:
                return gmdassigndialogmainselectorlist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDREPORTLIST:
                return gmdreportlist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDELEMENTTYPELIST:
                return gmdelementtypelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDTMDREPLACELIST:
                return gmdtmdreplacelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST:
                return gmdcreateandassigndialogmainselectorlist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST:
                return gmdconvertertableelementtypelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEFEATURELIST:
                return gmdconvertertablefeaturelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMDCONVERTERTABLEREPLACELIST:
                return gmdconvertertablereplacelist != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST:
                return gmdSpecificConverterTableRulesList != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TMD_MODIFICATION_RULES:
                return gmdTmdModificationRules != null;
            case BdvgenmetadataPackage.GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES:
                return gmdTemplatesModificationRules != null;
        }
        return super.eIsSet(featureID);
    }
}
