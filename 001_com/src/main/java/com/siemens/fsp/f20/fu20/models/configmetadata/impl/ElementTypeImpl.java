package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class ElementTypeImpl extends EOITypeImpl implements ElementType
{
    public static final Log logger = LogFactory.getLog(ElementTypeImpl.class);
    private volatile EList<InterfaceType> _allImplements;

    /**
     * The cached value of the '{@link #getAddressRelevantCategory() <em>Address Relevant Category</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAddressRelevantCategory()
     **/
    protected volatile ElementCategory addressRelevantCategory;

    /**
     * The cached value of the '{@link #getCategory() <em>Category</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCategory()
     **/
    protected ElementCategory category;

    /**
     * The cached value of the '{@link #getDiscipline() <em>Discipline</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getDiscipline()
     */
    protected EnumValue discipline;

    /**
     * The cached value of the '{@link #getExtendsList() <em>Extends List</em>}' list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getExtendsList()
     */
    protected volatile EList<EOIType> extendsList = null;

    /**
     * The default value of the '{@link #isShareable() <em>Shareable</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isShareable()
     **/
    protected static final boolean SHAREABLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isShareable() <em>Shareable</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isShareable()
     **/
    protected boolean shareable = SHAREABLE_EDEFAULT;

    protected boolean isSiteElem = false;

    /**
     * The default value of the '{@link #isSystemDefinition() <em>System Definition</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isSystemDefinition()
     */
    protected static final boolean SYSTEM_DEFINITION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSystemDefinition() <em>System Definition</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isSystemDefinition()
     */
    protected boolean systemDefinition = SYSTEM_DEFINITION_EDEFAULT;

    /**
     * The default value of the '{@link #isSystemElement() <em>System Element</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isSystemElement()
     */
    protected static final boolean SYSTEM_ELEMENT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSystemElement() <em>System Element</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isSystemElement()
     */
    protected boolean systemElement = SYSTEM_ELEMENT_EDEFAULT;

    /**
     * The default value of the '{@link #isAbstract() <em>Abstract</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isAbstract()
     */
    protected static final boolean ABSTRACT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAbstract() <em>Abstract</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isAbstract()
     */
    protected boolean abstract_ = ABSTRACT_EDEFAULT;

    /**
     * The cached value of the '{@link #getImplements() <em>Implements</em>}' reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getImplements()
     */
    protected EList<InterfaceType> implements_;

    /**
     * The cached value of the '{@link #getExtends() <em>Extends</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getExtends()
     */
    protected ElementType extends_;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     **/
    protected ElementTypeImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ElementCategory basicGetCategory()
    {
        return category;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EnumValue basicGetDiscipline()
    {
        return discipline;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ElementType basicGetExtends()
    {
        return extends_;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ELEMENT_TYPE__CATEGORY:
            if (resolve)
                return getCategory();
            return basicGetCategory();
        case ConfigMetadataPackage.ELEMENT_TYPE__DISCIPLINE:
            if (resolve)
                return getDiscipline();
            return basicGetDiscipline();
        case ConfigMetadataPackage.ELEMENT_TYPE__SHAREABLE:
            return isShareable() ? Boolean.TRUE : Boolean.FALSE;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_DEFINITION:
            return isSystemDefinition() ? Boolean.TRUE : Boolean.FALSE;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_ELEMENT:
            return isSystemElement() ? Boolean.TRUE : Boolean.FALSE;
        case ConfigMetadataPackage.ELEMENT_TYPE__ABSTRACT:
            return isAbstract() ? Boolean.TRUE : Boolean.FALSE;
        case ConfigMetadataPackage.ELEMENT_TYPE__IMPLEMENTS:
            return getImplements();
        case ConfigMetadataPackage.ELEMENT_TYPE__EXTENDS:
            if (resolve)
                return getExtends();
            return basicGetExtends();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ELEMENT_TYPE__CATEGORY:
            return category != null;
        case ConfigMetadataPackage.ELEMENT_TYPE__DISCIPLINE:
            return discipline != null;
        case ConfigMetadataPackage.ELEMENT_TYPE__SHAREABLE:
            return shareable != SHAREABLE_EDEFAULT;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_DEFINITION:
            return systemDefinition != SYSTEM_DEFINITION_EDEFAULT;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_ELEMENT:
            return systemElement != SYSTEM_ELEMENT_EDEFAULT;
        case ConfigMetadataPackage.ELEMENT_TYPE__ABSTRACT:
            return abstract_ != ABSTRACT_EDEFAULT;
        case ConfigMetadataPackage.ELEMENT_TYPE__IMPLEMENTS:
            return implements_ != null && !implements_.isEmpty();
        case ConfigMetadataPackage.ELEMENT_TYPE__EXTENDS:
            return extends_ != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ELEMENT_TYPE__CATEGORY:
            setCategory((ElementCategory)newValue);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__DISCIPLINE:
            setDiscipline((EnumValue)newValue);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__SHAREABLE:
            setShareable(((Boolean)newValue).booleanValue());
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_DEFINITION:
            setSystemDefinition(((Boolean)newValue).booleanValue());
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_ELEMENT:
            setSystemElement(((Boolean)newValue).booleanValue());
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__ABSTRACT:
            setAbstract(((Boolean)newValue).booleanValue());
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__IMPLEMENTS:
            getImplements().clear();
            getImplements().addAll((Collection<? extends InterfaceType>)newValue);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__EXTENDS:
            setExtends((ElementType)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case ConfigMetadataPackage.ELEMENT_TYPE__CATEGORY:
            setCategory((ElementCategory)null);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__DISCIPLINE:
            setDiscipline((EnumValue)null);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__SHAREABLE:
            setShareable(SHAREABLE_EDEFAULT);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_DEFINITION:
            setSystemDefinition(SYSTEM_DEFINITION_EDEFAULT);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_ELEMENT:
            setSystemElement(SYSTEM_ELEMENT_EDEFAULT);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__ABSTRACT:
            setAbstract(ABSTRACT_EDEFAULT);
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__IMPLEMENTS:
            getImplements().clear();
            return;
        case ConfigMetadataPackage.ELEMENT_TYPE__EXTENDS:
            setExtends((ElementType)null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public ElementCategory getAddressRelevantCategory()
    {
        if (addressRelevantCategory == null)
        {
            synchronized (this)
            {
                if (addressRelevantCategory == null)
                {
                    ElementCategory ec = getCategory();
                    if (ec.getAddressType() == getConfigMetadata().getElementAddressTypeJoinParentElcat())
                    {
                        ElementCategory parentEc;
                        while (ec.getAddressType() == getConfigMetadata().getElementAddressTypeJoinParentElcat() || ec.getAddressType() == getConfigMetadata().getElementAddressTypeNone())
                        {
                            parentEc = (ElementCategory)ec.getParent();
                            if (parentEc == null)
                            {
                                // Bad metadata: stop resolving and log the error
                                logger.error(".getAddressRelevantCategory: bad metadata! ElementCategory '" + ec.getName() + "' has no parent with valid address type");
                                return null;
                            }
                            ec = parentEc;
                        }
                    }
                    addressRelevantCategory = ec;
                }
            }
        }
        return addressRelevantCategory;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public EList<ElementType> getAllAssignableElementTypes()
    {
        if (_allAssignableElementTypes == null)
        {
            synchronized (this)
            {
                if (_allAssignableElementTypes == null)
                {
                    EList<EOIType> lSubTypes = getAllSubTypes();
                    EList<ElementType> allAssignableElementTypes = new BasicEList<ElementType>(lSubTypes.size() + 1);

                    for (EOIType subType : lSubTypes)
                    {
                        allAssignableElementTypes.add((ElementType) subType);
                    }
                    allAssignableElementTypes.add(this);

                    _allAssignableElementTypes = ECollections.unmodifiableEList(new BasicEList<ElementType>(allAssignableElementTypes));
                }
            }
        }
        return _allAssignableElementTypes;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public EList<Command> getAllCommands()
    {
        if (_allCommands == null)
        {
            synchronized (this)
            {
                if (_allCommands == null)
                {
                    Collection<Command> lCommands = new LinkedHashSet<Command>(super.getAllCommands());

                    EList<InterfaceType> allInterfaceTypes = getAllImplements();

                    for (InterfaceType interfaceType : allInterfaceTypes)
                    {
                        lCommands.addAll(interfaceType.getCommands());
                    }
                    _allCommands = ECollections.unmodifiableEList(new BasicEList<Command>(lCommands));
                }
            }
        }
        return _allCommands;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public EList<Constraint> getAllConstraints()
    {
        if (_allConstraints == null)
        {
            synchronized (this)
            {
                if (_allConstraints == null)
                {
                    Collection<Constraint> lConstraints = new LinkedHashSet<Constraint>(super.getAllConstraints());

                    EList<InterfaceType> interfaceTypes = getAllImplements();
                    // Add the constraints from the interface type itself and from all interface types of the hierarchy
                    for (InterfaceType interfaceType : interfaceTypes)
                    {
                        lConstraints.addAll(interfaceType.getConstraints());

                        for (Feature feature : interfaceType.getFeatures())
                        {
                            lConstraints.addAll(feature.getConstraints());
                        }
                    }
                    _allConstraints = ECollections.unmodifiableEList(new BasicEList<Constraint>(lConstraints));
                }
            }
        }
        return _allConstraints;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EList<Feature> getAllFeatures()
    {
        if (_allFeatures == null)
        {
            synchronized (this)
            {
                if (_allFeatures == null)
                {
                    EList<Feature> lFeatures = new BasicEList<Feature>(super.getAllFeatures());

                    EList<InterfaceType> allInterfaceTypes = getAllImplements();

                    for (InterfaceType interfaceType : allInterfaceTypes)
                    {
                        for (Feature feature : interfaceType.getFeatures())
                        {
                            boolean newFeature = true;
                            // check if feature with same name already exists
                            for (Feature processedFeature : lFeatures)
                            {
                                if (processedFeature.getName().equals(feature.getName()))
                                {
                                    newFeature = false;
                                    break;
                                }
                            }
                            if (newFeature)
                            {
                                lFeatures.add(feature);
                            }
                        }
                    }

                    _allFeatures = ECollections.unmodifiableEList(new BasicEList<Feature>(lFeatures));
                }
            }
        }
        return _allFeatures;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EList<InterfaceType> getAllImplements()
    {
        if (_allImplements == null)
        {
            synchronized (this)
            {
                if (_allImplements == null)
                {
                    Collection<InterfaceType> interfaceTypes = new LinkedHashSet<InterfaceType>();
                    for (InterfaceType internface : getImplements())
                    {
                        interfaceTypes.add(internface);
                        for (EOIType superTypeOfInterface : internface.getAllSuperTypes())
                            interfaceTypes.add((InterfaceType)superTypeOfInterface);
                    }
                    if (getExtends() != null)
                    {
                        EList<InterfaceType> superImplements = getExtends().getAllImplements();
                        interfaceTypes.addAll(superImplements);
                    }
                    _allImplements = ECollections.unmodifiableEList(new BasicEList<InterfaceType>(interfaceTypes));
                }
            }
        }
        return _allImplements;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ElementCategory getCategory()
    {
        if (category != null && category.eIsProxy())
        {
            InternalEObject oldCategory = (InternalEObject)category;
            category = (ElementCategory)eResolveProxy(oldCategory);
            if (category != oldCategory)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.ELEMENT_TYPE__CATEGORY, oldCategory, category));
            }
        }
        return category;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EnumValue getDiscipline()
    {
        if (discipline != null && discipline.eIsProxy())
        {
            InternalEObject oldDiscipline = (InternalEObject)discipline;
            discipline = (EnumValue)eResolveProxy(oldDiscipline);
            if (discipline != oldDiscipline)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.ELEMENT_TYPE__DISCIPLINE, oldDiscipline, discipline));
            }
        }
        return discipline;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ElementType getExtends()
    {
        if (extends_ != null && extends_.eIsProxy())
        {
            InternalEObject oldExtends = (InternalEObject)extends_;
            extends_ = (ElementType)eResolveProxy(oldExtends);
            if (extends_ != oldExtends)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.ELEMENT_TYPE__EXTENDS, oldExtends, extends_));
            }
        }
        return extends_;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EList<EOIType> getExtendsList()
    {
        if (extendsList == null)
        {
            synchronized (this)
            {
                if (extendsList == null)
                {
                    EList<EOIType> allExtends = new BasicEList<EOIType>();
                    ElementType parent = getExtends();
                    if (parent != null)
                    {
                        allExtends.add(parent);
                    }
                    extendsList = ECollections.unmodifiableEList(allExtends);
                }
            }
        }
        return extendsList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public ChildGroup getChildGroupForChildType(EOIType childElementType)
    {
        ChildGroup foundGroup = childGroupMap.get(childElementType);

        if (foundGroup == null)
        {
            synchronized (this)
            {
                foundGroup = childGroupMap.get(childElementType);

                if (foundGroup == null)
                {
                    for (ChildGroup childGroup : getAllChildGroups())
                    {
                        if (childGroup.getType().isAssignableFrom(childElementType)
                                && !((isSiteElem && "embeddedElementTemplates".equals(childGroup.getName()))
                                || ("toolElementTemplates".equals(childGroup.getName()))))
                        {
                            // "toolElementTemplates" groups are always skipped,
                            // "embeddedElementTemplates" groups only for site elements.
                            childGroupMap.put(childElementType, childGroup);
                            foundGroup = childGroup;
                            break;
                        }
                    }
                }
            }
        }
        return foundGroup;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EList<InterfaceType> getImplements()
    {
        if (implements_ == null)
        {
            implements_ = new EObjectResolvingEList<InterfaceType>(InterfaceType.class, this, ConfigMetadataPackage.ELEMENT_TYPE__IMPLEMENTS);
        }
        return implements_;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isAbstract()
    {
        return abstract_;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated 
     */
    public boolean isShareable()
    {
        return shareable;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isSystemDefinition()
    {
        return systemDefinition;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isSystemElement()
    {
        return systemElement;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setAbstract(boolean newAbstract)
    {
        boolean oldAbstract = abstract_;
        abstract_ = newAbstract;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__ABSTRACT, oldAbstract, abstract_));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setCategory(ElementCategory newCategory)
    {
        ElementCategory oldCategory = category;
        category = newCategory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__CATEGORY, oldCategory, category));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setDiscipline(EnumValue newDiscipline)
    {
        EnumValue oldDiscipline = discipline;
        discipline = newDiscipline;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__DISCIPLINE, oldDiscipline, discipline));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setExtends(ElementType newExtends)
    {
        ElementType oldExtends = extends_;
        extends_ = newExtends;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__EXTENDS, oldExtends, extends_));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setShareable(boolean newShareable)
    {
        boolean oldShareable = shareable;
        shareable = newShareable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__SHAREABLE, oldShareable, shareable));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setSystemDefinition(boolean newSystemDefinition)
    {
        boolean oldSystemDefinition = systemDefinition;
        systemDefinition = newSystemDefinition;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_DEFINITION, oldSystemDefinition, systemDefinition));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setSystemElement(boolean newSystemElement)
    {
        boolean oldSystemElement = systemElement;
        systemElement = newSystemElement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ELEMENT_TYPE__SYSTEM_ELEMENT, oldSystemElement, systemElement));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public void setTypeName(String newTypeName)
    {
        synchronized (this)
        {
            super.setTypeName(newTypeName);
            isSiteElem = "SiteElem".equals(typeName);
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
        {
            return super.toString();
        }

        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (shareable: ");
        lResult.append(shareable);
        lResult.append(", systemDefinition: ");
        lResult.append(systemDefinition);
        lResult.append(", systemElement: ");
        lResult.append(systemElement);
        lResult.append(", abstract: ");
        lResult.append(abstract_);
        lResult.append(')');
        return lResult.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass()
    {
        return ConfigMetadataPackage.Literals.ELEMENT_TYPE;
    }

} // ElementTypeImpl
