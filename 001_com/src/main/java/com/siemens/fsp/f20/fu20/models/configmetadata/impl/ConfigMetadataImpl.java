/*
 * Holds the root of a configuration metadata model as an EMF object. Its containment lists hold
 * element, interface, data, property, reference, child-group and command types, command parameter
 * and result types, and element and event category trees. It also keeps single references to
 * marker enum values for element addressing, template and feature categories, four version
 * attributes and a contained parameter set table. Named lookups either scan these lists linearly
 * or, once precache has run, read the hash maps precache builds for element types, interface types
 * and event categories. The reflective eGet, eSet, eIsSet and eUnset switches route feature IDs
 * from ConfigMetadataPackage to the typed accessors. createInstance turns an element type's name
 * into a new object from the referenced EPackage's factory.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Config Metadata</b></em>'.
 */
public class ConfigMetadataImpl extends ConfigMetadataObjectBaseImpl implements ConfigMetadata {

    /**
     * Element types of this config metadata.
     *
     * @see #getElementTypes()
     */
    protected EList<ElementType> elementTypes;
    /**
     * Element categories, possibly nested in a hierarchy.
     *
     * @see #getElementCategories()
     */
    protected EList<ElementCategory> elementCategories;
    /**
     * EnumValue for element addressing type - elcat unique
     *
     * @see #getElementAddressTypeElcatUnique()
     */
    protected EnumValue elementAddressTypeElcatUnique;
    /**
     * EnumValue for element addressing type - parent related grandparent unique
     *
     * @see #getElementAddressTypeParentRelatedGrandparentUnique()
     */
    protected EnumValue elementAddressTypeParentRelatedGrandparentUnique;
    /**
     * EnumValue for element addressing type - parent related
     *
     * @see #getElementAddressTypeParentRelated()
     */
    protected EnumValue elementAddressTypeParentRelated;
    /**
     * EnumValue for element addressing type - join parent elcat
     *
     * @see #getElementAddressTypeJoinParentElcat()
     */
    protected EnumValue elementAddressTypeJoinParentElcat;
    /**
     * EnumValue for element addressing type - none
     *
     * @see #getElementAddressTypeNone()
     */
    protected EnumValue elementAddressTypeNone;
    /**
     * EnumValue for template type - normal
     *
     * @see #getTemplateTypeNormal()
     */
    protected EnumValue templateTypeNormal;
    /**
     * EnumValue for template type - mandatory child
     *
     * @see #getTemplateTypeMandatoryChild()
     */
    protected EnumValue templateTypeMandatoryChild;
    /**
     * EnumValue for template type - default child
     *
     * @see #getTemplateTypeDefaultChild()
     */
    protected EnumValue templateTypeDefaultChild;
    /**
     * EnumValue for feature category - config
     *
     * @see #getFeatureCategoryConfig()
     */
    protected EnumValue featureCategoryConfig;
    /**
     * EnumValue for feature category - process
     *
     * @see #getFeatureCategoryProcess()
     */
    protected EnumValue featureCategoryProcess;
    /**
     * EnumValue for feature category - tool
     *
     * @see #getFeatureCategoryTool()
     */
    protected EnumValue featureCategoryTool;
    /**
     * EnumValue for feature category - application
     *
     * @see #getFeatureCategoryApplication()
     */
    protected EnumValue featureCategoryApplication;
    /**
     * EnumValue for feature category - metadata
     *
     * @see #getFeatureCategoryMetadata()
     */
    protected EnumValue featureCategoryMetadata;

    /**
     * Default for metalanguageVersion. Because it is null, eIsSet reports the attribute as set
     * exactly when the field is non-null. eUnset writes this null back through the setter, which
     * still sends a SET notification when adapters listen.
     */
    protected static final Version METALANGUAGE_VERSION_EDEFAULT = null;

    /**
     * Metalanguage Version.
     *
     * @see #getMetalanguageVersion()
     */
    protected Version metalanguageVersion = METALANGUAGE_VERSION_EDEFAULT;

    /**
     * Null default for metadataVersion, used the same way by eIsSet and eUnset. isValid
     * dereferences the field directly, so this default must be replaced before validity checks
     * run.
     */
    protected static final Version METADATA_VERSION_EDEFAULT = null;

    /**
     * Metadata Version.
     *
     * @see #getMetadataVersion()
     */
    protected Version metadataVersion = METADATA_VERSION_EDEFAULT;

    /**
     * Null default for localizedMetadataVersion. eIsSet reduces to a non-null test, and eUnset
     * restores null through the notifying setter.
     */
    protected static final Version LOCALIZED_METADATA_VERSION_EDEFAULT = null;

    /**
     * Version of the localized text properties of the metadata.
     *
     * @see #getLocalizedMetadataVersion()
     */
    protected Version localizedMetadataVersion = LOCALIZED_METADATA_VERSION_EDEFAULT;

    /**
     * Null default for mdVersionLegacyDeExport. It works like the other version defaults: unset
     * means null, and any non-null value counts as set.
     */
    protected static final Version MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT = null;

    /**
     * MD Version provided by the legacy DE export functionality.
     *
     * @see #getMdVersionLegacyDeExport()
     */
    protected Version mdVersionLegacyDeExport = MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT;

    /**
     * Command parameter types.
     *
     * @see #getCommandParmTypes()
     */
    protected EList<CommandParamType> commandParmTypes;
    /**
     * Command result types.
     *
     * @see #getCommandResultTypes()
     */
    protected EList<CommandResultType> commandResultTypes;

    /**
     * Interface types of this config metadata.
     *
     * @see #getInterfaceTypes()
     */
    protected EList<InterfaceType> interfaceTypes;
    /**
     * The cached value of the '{@link #getEventCategories() <em>Event Categories</em>}' containment reference list.
     */
    protected EList<EventCategory> eventCategories;
    /**
     * The cached value of the '{@link #getDataTypes() <em>Data Types</em>}' containment reference list.
     */
    protected EList<DataType> dataTypes;
    /**
     * The cached value of the '{@link #getPropertyTypes() <em>Property Types</em>}' containment reference list.
     */
    protected EList<PropertyType> propertyTypes;
    /**
     * The cached value of the '{@link #getReferenceTypes() <em>Reference Types</em>}' containment reference list.
     */
    protected EList<ReferenceType> referenceTypes;
    /**
     * The cached value of the '{@link #getChildGroupTypes() <em>Child Group Types</em>}' containment reference list.
     */
    protected EList<ChildGroupType> childGroupTypes;
    /**
     * The cached value of the '{@link #getCommandTypes() <em>Command Types</em>}' containment reference list.
     */
    protected EList<CommandType> commandTypes;
    /**
     * The cached value of the '{@link #getParameterSetTable() <em>Parameter Set Table</em>}' containment reference.
     */
    protected ParametersetTable parameterSetTable;

    /**
     * The cached value of the '{@link #getEPackage() <em>EPackage</em>}' reference.
     */
    protected EPackage ePackage;

    /**
     * Protected, so code outside this package and its subclasses cannot construct it with new.
     * Every list field starts null and is created on the first call to its getter, so fresh
     * instances hold no lists at all.
     */
    protected ConfigMetadataImpl() {
        super();
    }

    /**
     * Returns the stored reference without proxy resolution. eGet uses it when resolve is false,
     * so the result may be an unresolved proxy, and no RESOLVE notification is sent.
     */
    public EnumValue basicGetElementAddressTypeElcatUnique() {
        return elementAddressTypeElcatUnique;
    }

    /**
     * Raw field access without proxy resolution, used by eGet for the join-parent-elcat marker
     * when the caller asks not to resolve.
     */
    public EnumValue basicGetElementAddressTypeJoinParentElcat() {
        return elementAddressTypeJoinParentElcat;
    }

    /**
     * Returns the "none" addressing marker exactly as stored, possibly as a proxy. This is the
     * non-resolving path of eGet.
     */
    public EnumValue basicGetElementAddressTypeNone() {
        return elementAddressTypeNone;
    }

    /**
     * Non-resolving read of the parent-related addressing marker, used by eGet when resolve is
     * false.
     */
    public EnumValue basicGetElementAddressTypeParentRelated() {
        return elementAddressTypeParentRelated;
    }

    /**
     * Non-resolving read of the grandparent-unique addressing marker. The field is left untouched
     * even if it holds a proxy.
     */
    public EnumValue basicGetElementAddressTypeParentRelatedGrandparentUnique() {
        return elementAddressTypeParentRelatedGrandparentUnique;
    }

    /**
     * Returns the EPackage field without resolving a proxy. eIsSet also uses this, so checking
     * whether the feature is set never triggers loading of the package.
     */
    public EPackage basicGetEPackage() {
        return ePackage;
    }

    /**
     * Non-resolving read of the application feature-category marker, used by eGet when resolve is
     * false.
     */
    public EnumValue basicGetFeatureCategoryApplication() {
        return featureCategoryApplication;
    }

    /**
     * Raw read of the config feature-category marker, with no proxy resolution.
     */
    public EnumValue basicGetFeatureCategoryConfig() {
        return featureCategoryConfig;
    }

    /**
     * Raw read of the process feature-category marker, with no proxy resolution.
     */
    public EnumValue basicGetFeatureCategoryProcess() {
        return featureCategoryProcess;
    }

    /**
     * Raw read of the tool feature-category marker, with no proxy resolution.
     */
    public EnumValue basicGetFeatureCategoryTool() {
        return featureCategoryTool;
    }

    /**
     * Raw read of the default-child template marker, with no proxy resolution.
     */
    public EnumValue basicGetTemplateTypeDefaultChild() {
        return templateTypeDefaultChild;
    }

    /**
     * Raw read of the mandatory-child template marker, with no proxy resolution.
     */
    public EnumValue basicGetTemplateTypeMandatoryChild() {
        return templateTypeMandatoryChild;
    }

    /**
     * Raw read of the normal template marker, with no proxy resolution.
     */
    public EnumValue basicGetTemplateTypeNormal() {
        return templateTypeNormal;
    }

    /**
     * Swaps the containment field without touching the child's container link;
     * setParameterSetTable and eInverseRemove handle that side. The SET notification is added to
     * msgs, or becomes the chain itself when msgs is null. It is not dispatched here, so whoever
     * receives the returned chain must dispatch it or the notification is lost.
     */
    public NotificationChain basicSetParameterSetTable(ParametersetTable newParameterSetTable,
            NotificationChain msgs) {
        ParametersetTable oldParameterSetTable = parameterSetTable;
        parameterSetTable = newParameterSetTable;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE,
                    oldParameterSetTable, newParameterSetTable);
            // An empty chain is represented by null, so the first notification becomes the chain
            // object. Later ones are appended to it and are delivered when the chain is
            // dispatched.
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Builds a model instance for an element type through the referenced EPackage's factory. The
     * EPackage must be set, because getEPackage() is dereferenced directly. A null elementType
     * fails at getTypeName(). The cast expects the classifier stored under that name to be an
     * EClass; a classifier of another kind raises ClassCastException.
     */
    @Override
    public EObject createInstance(ElementType elementType) {
        // getEPackage resolves a proxy before returning, so the package reference is loaded here
        // if it was still a proxy.
        final EFactory factory = getEPackage().getEFactoryInstance();

        // Use Eclass name to retrieve Eclass from the resource
        final EClass eClass = (EClass) getEPackage().getEClassifier(elementType.getTypeName());
        final EObject instance = factory.create(eClass);

        return instance;
    }

    /**
     * Goes through getElementType, so the precached map is used once precache has run. An unknown
     * name yields null, and the overload above then fails with a NullPointerException at
     * elementType.getTypeName().
     */
    @Override
    public EObject createInstance(String elementTypeName) {
        return createInstance(getElementType(elementTypeName));
    }

    /**
     * Dispatches reflective reads by feature ID. For the non-containment references (EPackage and
     * every marker EnumValue), the resolve flag chooses between the proxy-resolving getter and the
     * basicGet variant. Containment lists, the parameter set table and the version attributes
     * ignore it. Lists are returned live, and reading one creates it if it was still null.
     * Unlisted IDs fall through to ConfigMetadataObjectBaseImpl, and coreType is not used in this
     * class.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ConfigMetadataPackage.CONFIG_METADATA__EPACKAGE:
            if (resolve) {
                return getEPackage();
            } else {
                return basicGetEPackage();
            }
        case ConfigMetadataPackage.CONFIG_METADATA__METALANGUAGE_VERSION:
            return getMetalanguageVersion();
        case ConfigMetadataPackage.CONFIG_METADATA__METADATA_VERSION:
            return getMetadataVersion();
        case ConfigMetadataPackage.CONFIG_METADATA__LOCALIZED_METADATA_VERSION:
            return getLocalizedMetadataVersion();
        case ConfigMetadataPackage.CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT:
            return getMdVersionLegacyDeExport();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_CATEGORIES:
            return getElementCategories();
        case ConfigMetadataPackage.CONFIG_METADATA__EVENT_CATEGORIES:
            return getEventCategories();
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_PARM_TYPES:
            return getCommandParmTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_RESULT_TYPES:
            return getCommandResultTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__DATA_TYPES:
            return getDataTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__PROPERTY_TYPES:
            return getPropertyTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__REFERENCE_TYPES:
            return getReferenceTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__CHILD_GROUP_TYPES:
            return getChildGroupTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__INTERFACE_TYPES:
            return getInterfaceTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_TYPES:
            return getElementTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_TYPES:
            return getCommandTypes();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE:
            if (resolve) {
                return getElementAddressTypeElcatUnique();
            }
            return basicGetElementAddressTypeElcatUnique();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE:
            if (resolve) {
                return getElementAddressTypeParentRelatedGrandparentUnique();
            }
            return basicGetElementAddressTypeParentRelatedGrandparentUnique();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED:
            if (resolve) {
                return getElementAddressTypeParentRelated();
            }
            return basicGetElementAddressTypeParentRelated();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT:
            if (resolve) {
                return getElementAddressTypeJoinParentElcat();
            }
            return basicGetElementAddressTypeJoinParentElcat();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE:
            if (resolve) {
                return getElementAddressTypeNone();
            }
            return basicGetElementAddressTypeNone();
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_NORMAL:
            if (resolve) {
                return getTemplateTypeNormal();
            }
            return basicGetTemplateTypeNormal();
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD:
            if (resolve) {
                return getTemplateTypeMandatoryChild();
            }
            return basicGetTemplateTypeMandatoryChild();
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD:
            if (resolve) {
                return getTemplateTypeDefaultChild();
            }
            return basicGetTemplateTypeDefaultChild();
        // The parameter set table is a containment reference, so it is returned through the plain
        // getter whatever the resolve flag says.
        case ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE:
            return getParameterSetTable();
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_CONFIG:
            if (resolve) {
                return getFeatureCategoryConfig();
            }
            return basicGetFeatureCategoryConfig();
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_PROCESS:
            if (resolve) {
                return getFeatureCategoryProcess();
            }
            return basicGetFeatureCategoryProcess();
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_TOOL:
            if (resolve) {
                return getFeatureCategoryTool();
            }
            return basicGetFeatureCategoryTool();
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION:
            if (resolve) {
                return getFeatureCategoryApplication();
            }
            return basicGetFeatureCategoryApplication();
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_METADATA:
            if (resolve) {
                return getFeatureCategoryMetadata();
            }
            return basicGetFeatureCategoryMetadata();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * EMF calls this when a contained child leaves this container, for example when it is added to
     * a different container. The child is removed from the matching containment list with
     * basicRemove, which does not call back into the child again. For the parameter set table, the
     * field is cleared through basicSetParameterSetTable. Each case is a containment feature of
     * this class; other IDs go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_CATEGORIES:
            return ((InternalEList<?>) getElementCategories()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__EVENT_CATEGORIES:
            return ((InternalEList<?>) getEventCategories()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_PARM_TYPES:
            return ((InternalEList<?>) getCommandParmTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_RESULT_TYPES:
            return ((InternalEList<?>) getCommandResultTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__DATA_TYPES:
            return ((InternalEList<?>) getDataTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__PROPERTY_TYPES:
            return ((InternalEList<?>) getPropertyTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__REFERENCE_TYPES:
            return ((InternalEList<?>) getReferenceTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__CHILD_GROUP_TYPES:
            return ((InternalEList<?>) getChildGroupTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__INTERFACE_TYPES:
            return ((InternalEList<?>) getInterfaceTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_TYPES:
            return ((InternalEList<?>) getElementTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_TYPES:
            return ((InternalEList<?>) getCommandTypes()).basicRemove(otherEnd, msgs);
        case ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE:
            return basicSetParameterSetTable(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reports whether a feature differs from its default. Lists count as set only when they are
     * non-empty, so a list created lazily but still empty is treated as unset. References count as
     * set when non-null, and they are read without resolving proxies, so this check never loads
     * anything.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ConfigMetadataPackage.CONFIG_METADATA__EPACKAGE:
            return basicGetEPackage() != null;
        case ConfigMetadataPackage.CONFIG_METADATA__METALANGUAGE_VERSION:
            // With a null default the ternary always takes the first branch, so this is a plain
            // non-null test. The equals branch would only run if the default constant were
            // non-null.
            return METALANGUAGE_VERSION_EDEFAULT == null ? metalanguageVersion != null
                    : !METALANGUAGE_VERSION_EDEFAULT.equals(metalanguageVersion);
        case ConfigMetadataPackage.CONFIG_METADATA__METADATA_VERSION:
            return METADATA_VERSION_EDEFAULT == null ? metadataVersion != null
                    : !METADATA_VERSION_EDEFAULT.equals(metadataVersion);
        case ConfigMetadataPackage.CONFIG_METADATA__LOCALIZED_METADATA_VERSION:
            return LOCALIZED_METADATA_VERSION_EDEFAULT == null ? localizedMetadataVersion != null
                    : !LOCALIZED_METADATA_VERSION_EDEFAULT.equals(localizedMetadataVersion);
        case ConfigMetadataPackage.CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT:
            return MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT == null ? mdVersionLegacyDeExport != null
                    : !MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT.equals(mdVersionLegacyDeExport);
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_CATEGORIES:
            // The null check comes first because the list is created lazily. An untouched list is
            // still null and must not be dereferenced here.
            return elementCategories != null && !elementCategories.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__EVENT_CATEGORIES:
            return eventCategories != null && !eventCategories.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_PARM_TYPES:
            return commandParmTypes != null && !commandParmTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_RESULT_TYPES:
            return commandResultTypes != null && !commandResultTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__DATA_TYPES:
            return dataTypes != null && !dataTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__PROPERTY_TYPES:
            return propertyTypes != null && !propertyTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__REFERENCE_TYPES:
            return referenceTypes != null && !referenceTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__CHILD_GROUP_TYPES:
            return childGroupTypes != null && !childGroupTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__INTERFACE_TYPES:
            return interfaceTypes != null && !interfaceTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_TYPES:
            return elementTypes != null && !elementTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_TYPES:
            return commandTypes != null && !commandTypes.isEmpty();
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE:
            return elementAddressTypeElcatUnique != null;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE:
            return elementAddressTypeParentRelatedGrandparentUnique != null;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED:
            return elementAddressTypeParentRelated != null;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT:
            return elementAddressTypeJoinParentElcat != null;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE:
            return elementAddressTypeNone != null;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_NORMAL:
            return templateTypeNormal != null;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD:
            return templateTypeMandatoryChild != null;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD:
            return templateTypeDefaultChild != null;
        case ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE:
            return parameterSetTable != null;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_CONFIG:
            return featureCategoryConfig != null;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_PROCESS:
            return featureCategoryProcess != null;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_TOOL:
            return featureCategoryTool != null;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION:
            return featureCategoryApplication != null;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_METADATA:
            return featureCategoryMetadata != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Dispatches reflective writes by feature ID. A list feature is cleared and then filled from
     * newValue, so newValue must be a different collection from the current list: clearing first
     * would empty it before addAll reads it. Adding to a containment list also takes each object
     * out of its previous container. A newValue of the wrong type fails the unchecked cast with
     * ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ConfigMetadataPackage.CONFIG_METADATA__EPACKAGE:
            setEPackage((EPackage) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__METALANGUAGE_VERSION:
            setMetalanguageVersion((Version) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__METADATA_VERSION:
            setMetadataVersion((Version) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__LOCALIZED_METADATA_VERSION:
            setLocalizedMetadataVersion((Version) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT:
            setMdVersionLegacyDeExport((Version) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_CATEGORIES:
            getElementCategories().clear();
            getElementCategories().addAll((Collection<? extends ElementCategory>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__EVENT_CATEGORIES:
            getEventCategories().clear();
            getEventCategories().addAll((Collection<? extends EventCategory>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_PARM_TYPES:
            getCommandParmTypes().clear();
            getCommandParmTypes().addAll((Collection<? extends CommandParamType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_RESULT_TYPES:
            getCommandResultTypes().clear();
            getCommandResultTypes().addAll((Collection<? extends CommandResultType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__DATA_TYPES:
            getDataTypes().clear();
            getDataTypes().addAll((Collection<? extends DataType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__PROPERTY_TYPES:
            getPropertyTypes().clear();
            getPropertyTypes().addAll((Collection<? extends PropertyType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__REFERENCE_TYPES:
            getReferenceTypes().clear();
            getReferenceTypes().addAll((Collection<? extends ReferenceType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__CHILD_GROUP_TYPES:
            getChildGroupTypes().clear();
            getChildGroupTypes().addAll((Collection<? extends ChildGroupType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__INTERFACE_TYPES:
            getInterfaceTypes().clear();
            getInterfaceTypes().addAll((Collection<? extends InterfaceType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_TYPES:
            getElementTypes().clear();
            getElementTypes().addAll((Collection<? extends ElementType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_TYPES:
            getCommandTypes().clear();
            getCommandTypes().addAll((Collection<? extends CommandType>) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE:
            setElementAddressTypeElcatUnique((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE:
            setElementAddressTypeParentRelatedGrandparentUnique((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED:
            setElementAddressTypeParentRelated((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT:
            setElementAddressTypeJoinParentElcat((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE:
            setElementAddressTypeNone((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_NORMAL:
            setTemplateTypeNormal((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD:
            setTemplateTypeMandatoryChild((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD:
            setTemplateTypeDefaultChild((EnumValue) newValue);
            return;
        // Goes through setParameterSetTable rather than the field, so the old table is detached
        // and the new one attached as its container.
        case ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE:
            setParameterSetTable((ParametersetTable) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_CONFIG:
            setFeatureCategoryConfig((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_PROCESS:
            setFeatureCategoryProcess((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_TOOL:
            setFeatureCategoryTool((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION:
            setFeatureCategoryApplication((EnumValue) newValue);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_METADATA:
            setFeatureCategoryMetadata((EnumValue) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Returns the generated metaclass literal. EMF resolves feature IDs against it, so the
     * ConfigMetadataPackage IDs in the switches must belong to this EClass.
     */
    @Override
    protected EClass eStaticClass() {
        return ConfigMetadataPackage.Literals.CONFIG_METADATA;
    }

    /**
     * Restores defaults. Lists are cleared rather than set to null, so the list object survives
     * and eIsSet then reports false. References, versions and the parameter set table are set to
     * null through their setters, which send notifications; for the table, the setter also
     * detaches the old child.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ConfigMetadataPackage.CONFIG_METADATA__EPACKAGE:
            setEPackage((EPackage) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__METALANGUAGE_VERSION:
            setMetalanguageVersion(METALANGUAGE_VERSION_EDEFAULT);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__METADATA_VERSION:
            setMetadataVersion(METADATA_VERSION_EDEFAULT);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__LOCALIZED_METADATA_VERSION:
            setLocalizedMetadataVersion(LOCALIZED_METADATA_VERSION_EDEFAULT);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT:
            setMdVersionLegacyDeExport(MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_CATEGORIES:
            getElementCategories().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__EVENT_CATEGORIES:
            getEventCategories().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_PARM_TYPES:
            getCommandParmTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_RESULT_TYPES:
            getCommandResultTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__DATA_TYPES:
            getDataTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__PROPERTY_TYPES:
            getPropertyTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__REFERENCE_TYPES:
            getReferenceTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__CHILD_GROUP_TYPES:
            getChildGroupTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__INTERFACE_TYPES:
            getInterfaceTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_TYPES:
            getElementTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__COMMAND_TYPES:
            getCommandTypes().clear();
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE:
            setElementAddressTypeElcatUnique((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE:
            setElementAddressTypeParentRelatedGrandparentUnique((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED:
            setElementAddressTypeParentRelated((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT:
            setElementAddressTypeJoinParentElcat((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE:
            setElementAddressTypeNone((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_NORMAL:
            setTemplateTypeNormal((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD:
            setTemplateTypeMandatoryChild((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD:
            setTemplateTypeDefaultChild((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE:
            setParameterSetTable((ParametersetTable) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_CONFIG:
            setFeatureCategoryConfig((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_PROCESS:
            setFeatureCategoryProcess((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_TOOL:
            setFeatureCategoryTool((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION:
            setFeatureCategoryApplication((EnumValue) null);
            return;
        case ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_METADATA:
            setFeatureCategoryMetadata((EnumValue) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public EList<ElementType> getAllParentElementTypes(final ElementType type) {
        Set<ElementType> resultSet = new HashSet<>();
        EList<EOIType> eoiTypes = getEOITypes();
        for (EOIType eoiType : eoiTypes) {
            // Skips an owner already in the result, such as a subtype added earlier because its
            // supertype matched, so its child groups are not scanned again. Only element types are
            // ever put into the set, so this check can only hit for element types.
            if (resultSet.contains(eoiType)) {
                continue;
            }
            EList<ChildGroup> childGroups = eoiType.getChildGroups();
            for (ChildGroup cg : childGroups) {
                if (cg.getType().isAssignableFrom(type)) {
                    if (eoiType instanceof ElementType) {
                        resultSet.add((ElementType) eoiType);
                        // subtypes of an element type are element types as well
                        for (EOIType eoiSubType : eoiType.getAllSubTypes()) {
                            resultSet.add((ElementType) eoiSubType);
                        }
                    } else {
                        // should be InterfaceType
                        resultSet.addAll(((InterfaceType) eoiType).getAllAssignableElementTypes());
                    }
                    // One matching child group is enough for an owner. The inner loop stops, and
                    // the next owner in getEOITypes is examined.
                    break;
                }
            }
        }
        // The set is copied into a new modifiable list, so callers may change the result without
        // affecting this object.
        return new BasicEList<>(resultSet);
    }

    /**
     * Linear scan of the command parameter types that returns the first one whose name equals the
     * argument, or null if none does. equals is called on each entry's name, so a null argument
     * matches nothing and just yields null.
     */
    @Override
    public CommandParamType getCommandParamType(final String name) {
        for (Iterator<CommandParamType> iterator = getCommandParmTypes().iterator(); iterator.hasNext();) {
            CommandParamType o = iterator.next();
            if (o.getName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Creates the containment list on first access and keeps it afterwards, so callers can hold
     * the returned list and modify it directly. EObjectContainmentEList makes this object the
     * container of each added child.
     */
    @Override
    public EList<CommandParamType> getCommandParmTypes() {
        if (commandParmTypes == null) {
            commandParmTypes = new EObjectContainmentEList<>(CommandParamType.class, this, ConfigMetadataPackage.CONFIG_METADATA__COMMAND_PARM_TYPES);
        }
        return commandParmTypes;
    }

    /**
     * Same first-match linear scan as getCommandParamType, over the command result types; null
     * means no entry has that name.
     */
    @Override
    public CommandResultType getCommandResultType(final String name) {
        for (Iterator<CommandResultType> iterator = getCommandResultTypes().iterator(); iterator.hasNext();) {
            CommandResultType o = iterator.next();
            if (o.getName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Lazily created containment list for command result types. Every later call returns the same
     * list instance.
     */
    @Override
    public EList<CommandResultType> getCommandResultTypes() {
        if (commandResultTypes == null) {
            commandResultTypes = new EObjectContainmentEList<>(CommandResultType.class, this, ConfigMetadataPackage.CONFIG_METADATA__COMMAND_RESULT_TYPES);
        }
        return commandResultTypes;
    }

    /**
     * Unlike the other lookups, this rejects null and blank names before scanning. For "  " the
     * trimmed length is 0, so null is returned at once. equals is called on the argument, so a
     * command type whose name is null is simply skipped rather than causing an exception.
     */
    @Override
    public CommandType getCommandType(final String typeName) {
        if ((typeName == null) || (typeName.trim().length() < 1)) {
            return null;
        }

        for (CommandType ct : getCommandTypes()) {
            if (typeName.equals(ct.getName())) {
                return ct;
            }
        }
        return null;
    }

    /**
     * Lazily created containment list of command types. getCommandType reads it in list order, so
     * the first entry with a given name wins.
     */
    @Override
    public EList<CommandType> getCommandTypes() {
        if (commandTypes == null) {
            commandTypes = new EObjectContainmentEList<>(CommandType.class, this, ConfigMetadataPackage.CONFIG_METADATA__COMMAND_TYPES);
        }
        return commandTypes;
    }

    /**
     * First-match linear scan by type name; data types have no precached map, so each call costs
     * time proportional to the list length. A null typeName matches nothing and returns null.
     * getEnumValue depends on this lookup.
     */
    @Override
    public DataType getDataType(final String typeName) {
        for (DataType datatype : getDataTypes()) {
            if (datatype.getTypeName().equals(typeName)) {
                return datatype;
            }
        }
        return null;
    }

    /**
     * Lazily created containment list of data types. getDataType, getEnumValue and
     * getChildGroupType all scan it.
     */
    @Override
    public EList<DataType> getDataTypes() {
        if (dataTypes == null) {
            dataTypes = new EObjectContainmentEList<>(DataType.class, this, ConfigMetadataPackage.CONFIG_METADATA__DATA_TYPES);
        }
        return dataTypes;
    }

    /**
     * Resolves a proxy lazily. If the stored EnumValue is a proxy, eResolveProxy looks up its
     * target and the field is replaced, so later calls skip resolution. A RESOLVE notification is
     * sent only when resolution produced a different object. If the target cannot be found,
     * eResolveProxy returns the proxy itself and the field keeps it.
     */
    @Override
    public EnumValue getElementAddressTypeElcatUnique() {
        if ((elementAddressTypeElcatUnique != null) && elementAddressTypeElcatUnique.eIsProxy()) {
            InternalEObject oldElementAddressTypeElcatUnique = (InternalEObject) elementAddressTypeElcatUnique;
            elementAddressTypeElcatUnique = (EnumValue) eResolveProxy(oldElementAddressTypeElcatUnique);
            if ((elementAddressTypeElcatUnique != oldElementAddressTypeElcatUnique) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE,
                        oldElementAddressTypeElcatUnique, elementAddressTypeElcatUnique));
            }
        }
        return elementAddressTypeElcatUnique;
    }

    /**
     * Same lazy proxy resolution as getElementAddressTypeElcatUnique, applied to the
     * join-parent-elcat marker, including the RESOLVE notification when the object changes.
     */
    @Override
    public EnumValue getElementAddressTypeJoinParentElcat() {
        if ((elementAddressTypeJoinParentElcat != null) && elementAddressTypeJoinParentElcat.eIsProxy()) {
            InternalEObject oldElementAddressTypeJoinParentElcat = (InternalEObject) elementAddressTypeJoinParentElcat;
            elementAddressTypeJoinParentElcat = (EnumValue) eResolveProxy(oldElementAddressTypeJoinParentElcat);
            if ((elementAddressTypeJoinParentElcat != oldElementAddressTypeJoinParentElcat)
                    && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT,
                        oldElementAddressTypeJoinParentElcat, elementAddressTypeJoinParentElcat));
            }
        }
        return elementAddressTypeJoinParentElcat;
    }

    /**
     * Lazy proxy resolution for the "none" addressing marker. After the first successful resolve,
     * the field holds the real object.
     */
    @Override
    public EnumValue getElementAddressTypeNone() {
        if ((elementAddressTypeNone != null) && elementAddressTypeNone.eIsProxy()) {
            InternalEObject oldElementAddressTypeNone = (InternalEObject) elementAddressTypeNone;
            elementAddressTypeNone = (EnumValue) eResolveProxy(oldElementAddressTypeNone);
            if ((elementAddressTypeNone != oldElementAddressTypeNone) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE, oldElementAddressTypeNone,
                        elementAddressTypeNone));
            }
        }
        return elementAddressTypeNone;
    }

    /**
     * Lazy proxy resolution for the parent-related addressing marker. The same pattern replaces
     * the field and notifies on change.
     */
    @Override
    public EnumValue getElementAddressTypeParentRelated() {
        if ((elementAddressTypeParentRelated != null) && elementAddressTypeParentRelated.eIsProxy()) {
            InternalEObject oldElementAddressTypeParentRelated = (InternalEObject) elementAddressTypeParentRelated;
            elementAddressTypeParentRelated = (EnumValue) eResolveProxy(oldElementAddressTypeParentRelated);
            if ((elementAddressTypeParentRelated != oldElementAddressTypeParentRelated)
                    && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED,
                        oldElementAddressTypeParentRelated, elementAddressTypeParentRelated));
            }
        }
        return elementAddressTypeParentRelated;
    }

    /**
     * Lazy proxy resolution for the grandparent-unique addressing marker. The same pattern
     * replaces the field and notifies on change.
     */
    @Override
    public EnumValue getElementAddressTypeParentRelatedGrandparentUnique() {
        if ((elementAddressTypeParentRelatedGrandparentUnique != null)
                && elementAddressTypeParentRelatedGrandparentUnique.eIsProxy()) {
            InternalEObject oldElementAddressTypeParentRelatedGrandparentUnique = (InternalEObject) elementAddressTypeParentRelatedGrandparentUnique;
            elementAddressTypeParentRelatedGrandparentUnique = (EnumValue) eResolveProxy(
                    oldElementAddressTypeParentRelatedGrandparentUnique);
            if ((elementAddressTypeParentRelatedGrandparentUnique != oldElementAddressTypeParentRelatedGrandparentUnique)
                    && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE,
                        oldElementAddressTypeParentRelatedGrandparentUnique,
                        elementAddressTypeParentRelatedGrandparentUnique));
            }
        }
        return elementAddressTypeParentRelatedGrandparentUnique;
    }

    /**
     * Lazily created containment list of top-level element categories. Nested categories sit in
     * each entry's children, not in this list.
     */
    @Override
    public EList<ElementCategory> getElementCategories() {
        if (elementCategories == null) {
            elementCategories = new EObjectContainmentEList<>(ElementCategory.class, this, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_CATEGORIES);
        }
        return elementCategories;
    }

    /**
     * Searches the whole category tree depth-first, not just the top level. Element categories
     * have no precached map, so each call walks the tree until it finds a match.
     */
    @Override
    public ElementCategory getElementCategory(final String name) {
        ElementCategory ec = findElementCategory(getElementCategories(), name);
        return ec;
    }

    /**
     * Once precache has run, only the map is consulted, so a type added or renamed afterwards is
     * not found until precache runs again. Before that, the list is scanned and the first equal
     * name wins. With duplicate names the two paths differ: the map holds the last type put, while
     * the scan returns the first.
     */
    @Override
    public ElementType getElementType(final String elementTypeName) {
        if (elementTypeMap != null) {
            return elementTypeMap.get(elementTypeName);
        } else {
            for (ElementType elementType : getElementTypes()) {
                if (elementType.getTypeName().equals(elementTypeName)) {
                    return elementType;
                }
            }
            return null;
        }
    }

    /**
     * Lazily created containment list of element types. precache and getEOITypes copy from it at
     * the time they are called.
     */
    @Override
    public EList<ElementType> getElementTypes() {
        if (elementTypes == null) {
            elementTypes = new EObjectContainmentEList<>(ElementType.class, this, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_TYPES);
        }
        return elementTypes;
    }

    /**
     * Two-step lookup. The named data type must exist and implement Enumeratable, otherwise null
     * is returned. The value name is then looked up by that type's own getEnumValue.
     */
    @Override
    public EnumValue getEnumValue(final String typeName, final String valueName) {
        DataType dataType = getDataType(typeName);
        if (dataType instanceof Enumeratable) {
            return ((Enumeratable) dataType).getEnumValue(valueName);
        }
        return null;
    }

    /**
     * Element types take precedence: interface types are searched only when no element type has
     * that name. If both kinds share a name, the element type is returned. Both lookups use the
     * precached maps once precache has run.
     */
    @Override
    public EOIType getEOIType(final String eoiTypeName) {
        EOIType eoiType = getElementType(eoiTypeName);
        if (eoiType == null) {
            eoiType = getInterfaceType(eoiTypeName);
        }
        return eoiType;
    }

    /**
     * Builds a fresh copy on every call, element types first and then interface types, wrapped
     * read-only. Calling add or remove on it throws UnsupportedOperationException. Changes to the
     * underlying lists after the call are not reflected in the returned list.
     */
    @Override
    public EList<EOIType> getEOITypes() {
        EList<EOIType> types = new BasicEList<EOIType>(getElementTypes());
        types.addAll(getInterfaceTypes());
        return ECollections.unmodifiableEList(types);
    }

    /**
     * Same lazy proxy resolution as the EnumValue references. createInstance calls this, so a
     * proxied package is loaded the first time an instance is created.
     */
    @Override
    public EPackage getEPackage() {
        if ((ePackage != null) && ePackage.eIsProxy()) {
            InternalEObject oldEPackage = (InternalEObject) ePackage;
            ePackage = (EPackage) eResolveProxy(oldEPackage);
            if ((ePackage != oldEPackage) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__EPACKAGE, oldEPackage, ePackage));
            }
        }
        return ePackage;
    }

    /**
     * Lazily created containment list of top-level event categories. precache walks it and its
     * children to fill eventCategoryMap.
     */
    @Override
    public EList<EventCategory> getEventCategories() {
        if (eventCategories == null) {
            eventCategories = new EObjectContainmentEList<>(EventCategory.class, this, ConfigMetadataPackage.CONFIG_METADATA__EVENT_CATEGORIES);
        }
        return eventCategories;
    }

    /**
     * Uses the map only after precache; before that it searches the tree depth-first. The map
     * holds event categories from every depth, so both paths find nested ones. With duplicate
     * names they can differ: the search returns the first match in pre-order, while the map keeps
     * the last one put.
     */
    @Override
    public EventCategory getEventCategory(final String name) {
        if (eventCategoryMap == null) {
            return findEventCategory(getEventCategories(), name);
        }
        return eventCategoryMap.get(name);
    }

    @Override
    public EnumValue getFeatureCategoryApplication() {
        if ((featureCategoryApplication != null) && featureCategoryApplication.eIsProxy()) {
            InternalEObject oldFeatureCategoryApplication = (InternalEObject) featureCategoryApplication;
            featureCategoryApplication = (EnumValue) eResolveProxy(oldFeatureCategoryApplication);
            if ((featureCategoryApplication != oldFeatureCategoryApplication) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION,
                        oldFeatureCategoryApplication, featureCategoryApplication));
            }
        }
        return featureCategoryApplication;
    }

    @Override
    public EnumValue getFeatureCategoryConfig() {
        if ((featureCategoryConfig != null) && featureCategoryConfig.eIsProxy()) {
            InternalEObject oldFeatureCategoryConfig = (InternalEObject) featureCategoryConfig;
            featureCategoryConfig = (EnumValue) eResolveProxy(oldFeatureCategoryConfig);
            if ((featureCategoryConfig != oldFeatureCategoryConfig) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_CONFIG, oldFeatureCategoryConfig,
                        featureCategoryConfig));
            }
        }
        return featureCategoryConfig;
    }

    @Override
    public EnumValue getFeatureCategoryProcess() {
        if ((featureCategoryProcess != null) && featureCategoryProcess.eIsProxy()) {
            InternalEObject oldFeatureCategoryProcess = (InternalEObject) featureCategoryProcess;
            featureCategoryProcess = (EnumValue) eResolveProxy(oldFeatureCategoryProcess);
            if ((featureCategoryProcess != oldFeatureCategoryProcess) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_PROCESS, oldFeatureCategoryProcess,
                        featureCategoryProcess));
            }
        }
        return featureCategoryProcess;
    }

    @Override
    public EnumValue getFeatureCategoryTool() {
        if ((featureCategoryTool != null) && featureCategoryTool.eIsProxy()) {
            InternalEObject oldFeatureCategoryTool = (InternalEObject) featureCategoryTool;
            featureCategoryTool = (EnumValue) eResolveProxy(oldFeatureCategoryTool);
            if ((featureCategoryTool != oldFeatureCategoryTool) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_TOOL, oldFeatureCategoryTool,
                        featureCategoryTool));
            }
        }
        return featureCategoryTool;
    }

    /**
     * Scans getDataTypes and returns the first entry that is a ChildGroupType with the given name,
     * or null if there is none.
     */
    @Override
    public ChildGroupType getChildGroupType(final String typeName) {
        for (DataType childGroupType : getDataTypes()) {
            if (childGroupType instanceof ChildGroupType && childGroupType.getTypeName().equals(typeName)) {
                return (ChildGroupType) childGroupType;
            }
        }
        return null;
    }

    /**
     * Lazily created containment list of child group types, with the same single-instance
     * behaviour as the other list getters.
     */
    @Override
    public EList<ChildGroupType> getChildGroupTypes() {
        if (childGroupTypes == null) {
            childGroupTypes = new EObjectContainmentEList<>(ChildGroupType.class, this, ConfigMetadataPackage.CONFIG_METADATA__CHILD_GROUP_TYPES);
        }
        return childGroupTypes;
    }

    /**
     * Mirrors getElementType: it reads the map once precache has run and otherwise scans the list
     * for the first equal name. The map keeps the last of any duplicate names.
     */
    @Override
    public InterfaceType getInterfaceType(final String interfaceTypeName) {
        if (interfaceTypeMap != null) {
            return interfaceTypeMap.get(interfaceTypeName);
        } else {
            for (InterfaceType interfaceType : getInterfaceTypes()) {
                if (interfaceType.getTypeName().equals(interfaceTypeName)) {
                    return interfaceType;
                }
            }
            return null;
        }
    }

    /**
     * Lazily created containment list of interface types. getEOITypes appends it after the element
     * types.
     */
    @Override
    public EList<InterfaceType> getInterfaceTypes() {
        if (interfaceTypes == null) {
            interfaceTypes = new EObjectContainmentEList<>(InterfaceType.class, this, ConfigMetadataPackage.CONFIG_METADATA__INTERFACE_TYPES);
        }
        return interfaceTypes;
    }

    @Override
    public Version getLocalizedMetadataVersion() {
        return localizedMetadataVersion;
    }

    @Override
    public Version getMdVersionLegacyDeExport() {
        return mdVersionLegacyDeExport;
    }

    /**
     * isValid compares against this value, so it must be non-null before isValid is called.
     */
    @Override
    public Version getMetadataVersion() {
        return metadataVersion;
    }

    @Override
    public Version getMetalanguageVersion() {
        return metalanguageVersion;
    }

    /**
     * Containment reference, so there is no proxy resolution here, unlike the EnumValue
     * references.
     */
    @Override
    public ParametersetTable getParameterSetTable() {
        return parameterSetTable;
    }

    /**
     * First-match linear scan of property types by name; a null typeName returns null.
     */
    @Override
    public PropertyType getPropertyType(final String typeName) {
        for (PropertyType propertyType : getPropertyTypes()) {
            if (propertyType.getTypeName().equals(typeName)) {
                return propertyType;
            }
        }
        return null;
    }

    @Override
    public EList<PropertyType> getPropertyTypes() {
        if (propertyTypes == null) {
            propertyTypes = new EObjectContainmentEList<>(PropertyType.class, this, ConfigMetadataPackage.CONFIG_METADATA__PROPERTY_TYPES);
        }
        return propertyTypes;
    }

    /**
     * First-match linear scan of reference types by name; a null typeName returns null.
     */
    @Override
    public ReferenceType getReferenceType(final String typeName) {
        for (ReferenceType referenceType : getReferenceTypes()) {
            if (referenceType.getTypeName().equals(typeName)) {
                return referenceType;
            }
        }
        return null;
    }

    @Override
    public EList<ReferenceType> getReferenceTypes() {
        if (referenceTypes == null) {
            referenceTypes = new EObjectContainmentEList<>(ReferenceType.class, this, ConfigMetadataPackage.CONFIG_METADATA__REFERENCE_TYPES);
        }
        return referenceTypes;
    }

    /**
     * Lazy proxy resolution for the default-child template marker, following the same pattern as
     * the other EnumValue getters.
     */
    @Override
    public EnumValue getTemplateTypeDefaultChild() {
        if ((templateTypeDefaultChild != null) && templateTypeDefaultChild.eIsProxy()) {
            InternalEObject oldTemplateTypeDefaultChild = (InternalEObject) templateTypeDefaultChild;
            templateTypeDefaultChild = (EnumValue) eResolveProxy(oldTemplateTypeDefaultChild);
            if ((templateTypeDefaultChild != oldTemplateTypeDefaultChild) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD,
                        oldTemplateTypeDefaultChild, templateTypeDefaultChild));
            }
        }
        return templateTypeDefaultChild;
    }

    /**
     * Lazy proxy resolution for the mandatory-child template marker.
     */
    @Override
    public EnumValue getTemplateTypeMandatoryChild() {
        if ((templateTypeMandatoryChild != null) && templateTypeMandatoryChild.eIsProxy()) {
            InternalEObject oldTemplateTypeMandatoryChild = (InternalEObject) templateTypeMandatoryChild;
            templateTypeMandatoryChild = (EnumValue) eResolveProxy(oldTemplateTypeMandatoryChild);
            if ((templateTypeMandatoryChild != oldTemplateTypeMandatoryChild) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD,
                        oldTemplateTypeMandatoryChild, templateTypeMandatoryChild));
            }
        }
        return templateTypeMandatoryChild;
    }

    /**
     * Lazy proxy resolution for the normal template marker.
     */
    @Override
    public EnumValue getTemplateTypeNormal() {
        if ((templateTypeNormal != null) && templateTypeNormal.eIsProxy()) {
            InternalEObject oldTemplateTypeNormal = (InternalEObject) templateTypeNormal;
            templateTypeNormal = (EnumValue) eResolveProxy(oldTemplateTypeNormal);
            if ((templateTypeNormal != oldTemplateTypeNormal) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_NORMAL, oldTemplateTypeNormal,
                        templateTypeNormal));
            }
        }
        return templateTypeNormal;
    }

    /**
     * Returns true at the first child group, of any element or interface type, whose type is
     * assignable from type. Unlike getAllParentElementTypes, it builds no set. An interface match
     * counts even if that interface has no assignable element types.
     */
    @Override
    public boolean hasAnyParentElementType(final ElementType type) {

        EList<EOIType> eoiTypes = getEOITypes();
        for (EOIType eoiType : eoiTypes) {
            EList<ChildGroup> childGroups = eoiType.getChildGroups();
            for (ChildGroup cg : childGroups) {
                if (cg.getType().isAssignableFrom(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks that metadataVersion lies within the closed range from validFrom to validUntil. The
     * result is false if metadataVersion is greater than validUntil or validFrom is greater than
     * metadataVersion, so a version equal to either bound is valid. metadataVersion and validFrom
     * are dereferenced directly and must be non-null.
     */
    @Override
    public boolean isValid(final ValidFromUntil validFromUntilObject) {
        if (metadataVersion.isGreaterThan(validFromUntilObject.getValidUntil())) {
            return false;
        }

        if (validFromUntilObject.getValidFrom().isGreaterThan(metadataVersion)) {
            return false;
        }

        return true;
    }

    /**
     * Null until precache runs. getElementType switches from scanning to map lookup as soon as
     * this is non-null, and the map is not updated when the list changes afterwards.
     */
    protected Map<String, ElementType> elementTypeMap;

    /**
     * Interface types by name, filled only by precache. While it is null, getInterfaceType falls
     * back to scanning the list.
     */
    protected Map<String, InterfaceType> interfaceTypeMap;

    /**
     * Event categories from all levels of the tree, keyed by name and filled by
     * preprocessEventCategories. getEventCategory reads it once it is non-null.
     */
    protected Map<String, EventCategory> eventCategoryMap;

    /**
     * Builds the lookup maps for element types, interface types and event categories.
     */
    public void precache() {
        // build type maps
        elementTypeMap = new HashMap<>();
        // Every call builds new maps from the current lists, so it must run again after types are
        // added, removed or renamed; nothing else in this class keeps the maps in step with the
        // lists. For duplicate type names, the later entry overwrites the earlier one.
        for (ElementType et : getElementTypes()) {
            elementTypeMap.put(et.getTypeName(), et);
        }
        interfaceTypeMap = new HashMap<>();
        for (InterfaceType it : getInterfaceTypes()) {
            interfaceTypeMap.put(it.getTypeName(), it);
        }
        eventCategoryMap = new HashMap<>();
        // preprocessEventCategories writes into the eventCategoryMap field directly, which is why
        // the map is created on the line before this call.
        preprocessEventCategories(getEventCategories());
    }

    /**
     * Plain non-containment setter: it stores the reference and, when adapters are listening,
     * sends a SET notification with the old and new values. It notifies even when the value is
     * unchanged and does no inverse bookkeeping, so the EnumValue keeps whatever container it
     * already has.
     */
    @Override
    public void setElementAddressTypeElcatUnique(final EnumValue newElementAddressTypeElcatUnique) {
        EnumValue oldElementAddressTypeElcatUnique = elementAddressTypeElcatUnique;
        elementAddressTypeElcatUnique = newElementAddressTypeElcatUnique;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE,
                    oldElementAddressTypeElcatUnique, elementAddressTypeElcatUnique));
        }
    }

    /**
     * Plain setter for the join-parent-elcat marker. It stores the value and sends a SET
     * notification when required.
     */
    @Override
    public void setElementAddressTypeJoinParentElcat(final EnumValue newElementAddressTypeJoinParentElcat) {
        EnumValue oldElementAddressTypeJoinParentElcat = elementAddressTypeJoinParentElcat;
        elementAddressTypeJoinParentElcat = newElementAddressTypeJoinParentElcat;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT,
                    oldElementAddressTypeJoinParentElcat, elementAddressTypeJoinParentElcat));
        }
    }

    /**
     * Plain setter for the "none" addressing marker. It stores the value and sends a SET
     * notification when required.
     */
    @Override
    public void setElementAddressTypeNone(final EnumValue newElementAddressTypeNone) {
        EnumValue oldElementAddressTypeNone = elementAddressTypeNone;
        elementAddressTypeNone = newElementAddressTypeNone;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE, oldElementAddressTypeNone,
                    elementAddressTypeNone));
        }
    }

    /**
     * Plain setter for the parent-related marker. It stores the value and sends a SET notification
     * when required.
     */
    @Override
    public void setElementAddressTypeParentRelated(final EnumValue newElementAddressTypeParentRelated) {
        EnumValue oldElementAddressTypeParentRelated = elementAddressTypeParentRelated;
        elementAddressTypeParentRelated = newElementAddressTypeParentRelated;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED,
                    oldElementAddressTypeParentRelated, elementAddressTypeParentRelated));
        }
    }

    /**
     * Plain setter for the grandparent-unique marker. It stores the value and sends a SET
     * notification when required.
     */
    @Override
    public void setElementAddressTypeParentRelatedGrandparentUnique(
            final EnumValue newElementAddressTypeParentRelatedGrandparentUnique) {
        EnumValue oldElementAddressTypeParentRelatedGrandparentUnique = elementAddressTypeParentRelatedGrandparentUnique;
        elementAddressTypeParentRelatedGrandparentUnique = newElementAddressTypeParentRelatedGrandparentUnique;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE,
                    oldElementAddressTypeParentRelatedGrandparentUnique,
                    elementAddressTypeParentRelatedGrandparentUnique));
        }
    }

    /**
     * Changes which EPackage createInstance uses to look up EClasses. The precached maps are
     * unaffected, because they hold element types and not EClasses.
     */
    @Override
    public void setEPackage(final EPackage newEPackage) {
        EPackage oldEPackage = ePackage;
        ePackage = newEPackage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__EPACKAGE, oldEPackage, ePackage));
        }
    }

    /**
     * Plain setter for the application feature-category marker, with a SET notification when
     * required.
     */
    @Override
    public void setFeatureCategoryApplication(final EnumValue newFeatureCategoryApplication) {
        EnumValue oldFeatureCategoryApplication = featureCategoryApplication;
        featureCategoryApplication = newFeatureCategoryApplication;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION,
                    oldFeatureCategoryApplication, featureCategoryApplication));
        }
    }

    /**
     * Lazy proxy resolution for the metadata feature-category marker. It follows the same
     * replace-and-notify pattern as the other EnumValue getters.
     */
    @Override
    public EnumValue getFeatureCategoryMetadata() {
        if ((featureCategoryMetadata != null) && featureCategoryMetadata.eIsProxy()) {
            InternalEObject oldFeatureCategoryMetadata = (InternalEObject) featureCategoryMetadata;
            featureCategoryMetadata = (EnumValue) eResolveProxy(oldFeatureCategoryMetadata);
            if ((featureCategoryMetadata != oldFeatureCategoryMetadata) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_METADATA, oldFeatureCategoryMetadata,
                        featureCategoryMetadata));
            }
        }
        return featureCategoryMetadata;
    }

    /**
     * Non-resolving read of the metadata feature-category marker, used by eGet when resolve is
     * false.
     */
    public EnumValue basicGetFeatureCategoryMetadata() {
        return featureCategoryMetadata;
    }

    /**
     * Plain setter for the metadata feature-category marker, with a SET notification when
     * required.
     */
    @Override
    public void setFeatureCategoryMetadata(final EnumValue newFeatureCategoryMetadata) {
        EnumValue oldFeatureCategoryMetadata = featureCategoryMetadata;
        featureCategoryMetadata = newFeatureCategoryMetadata;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_METADATA, oldFeatureCategoryMetadata,
                    featureCategoryMetadata));
        }
    }

    /**
     * Plain setter for the config feature-category marker, with a SET notification when required.
     */
    @Override
    public void setFeatureCategoryConfig(final EnumValue newFeatureCategoryConfig) {
        EnumValue oldFeatureCategoryConfig = featureCategoryConfig;
        featureCategoryConfig = newFeatureCategoryConfig;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_CONFIG, oldFeatureCategoryConfig,
                    featureCategoryConfig));
        }
    }

    /**
     * Plain setter for the process feature-category marker, with a SET notification when required.
     */
    @Override
    public void setFeatureCategoryProcess(final EnumValue newFeatureCategoryProcess) {
        EnumValue oldFeatureCategoryProcess = featureCategoryProcess;
        featureCategoryProcess = newFeatureCategoryProcess;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_PROCESS, oldFeatureCategoryProcess,
                    featureCategoryProcess));
        }
    }

    /**
     * Plain setter for the tool feature-category marker, with a SET notification when required.
     */
    @Override
    public void setFeatureCategoryTool(final EnumValue newFeatureCategoryTool) {
        EnumValue oldFeatureCategoryTool = featureCategoryTool;
        featureCategoryTool = newFeatureCategoryTool;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__FEATURE_CATEGORY_TOOL, oldFeatureCategoryTool,
                    featureCategoryTool));
        }
    }

    /**
     * Stores the localized metadata version and notifies listeners when required. No other method
     * here reads this value except eGet, eIsSet and toString.
     */
    @Override
    public void setLocalizedMetadataVersion(final Version newLocalizedMetadataVersion) {
        Version oldLocalizedMetadataVersion = localizedMetadataVersion;
        localizedMetadataVersion = newLocalizedMetadataVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__LOCALIZED_METADATA_VERSION, oldLocalizedMetadataVersion,
                    localizedMetadataVersion));
        }
    }

    /**
     * Stores the legacy export version and notifies listeners when required.
     */
    @Override
    public void setMdVersionLegacyDeExport(final Version newMdVersionLegacyDeExport) {
        Version oldMdVersionLegacyDeExport = mdVersionLegacyDeExport;
        mdVersionLegacyDeExport = newMdVersionLegacyDeExport;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT, oldMdVersionLegacyDeExport,
                    mdVersionLegacyDeExport));
        }
    }

    /**
     * isValid reads this field, so changing it changes which ValidFromUntil ranges count as valid.
     */
    @Override
    public void setMetadataVersion(final Version newMetadataVersion) {
        Version oldMetadataVersion = metadataVersion;
        metadataVersion = newMetadataVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__METADATA_VERSION, oldMetadataVersion, metadataVersion));
        }
    }

    /**
     * Stores the metalanguage version and notifies listeners when required. toString prints it
     * first.
     */
    @Override
    public void setMetalanguageVersion(final Version newMetalanguageVersion) {
        Version oldMetalanguageVersion = metalanguageVersion;
        metalanguageVersion = newMetalanguageVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__METALANGUAGE_VERSION, oldMetalanguageVersion,
                    metalanguageVersion));
        }
    }

    /**
     * Replaces the contained table and keeps the containment link consistent on both sides. When
     * the value changes, the old table is told to drop this container and the new one to take it.
     * Notifications from both sides and from the field change are gathered into one chain and
     * dispatched together at the end.
     */
    @Override
    public void setParameterSetTable(final ParametersetTable newParameterSetTable) {
        if (newParameterSetTable != parameterSetTable) {
            NotificationChain msgs = null;
            if (parameterSetTable != null) {
                // EOPPOSITE_FEATURE_BASE minus the feature ID is the EMF encoding for a
                // containment that has no explicit opposite feature, telling the child which
                // container feature it is leaving.
                msgs = ((InternalEObject) parameterSetTable).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE, null, msgs);
            }
            if (newParameterSetTable != null) {
                // eInverseAdd also removes the new table from any container it had before, so a
                // table moved here from another object is not held by two containers.
                msgs = ((InternalEObject) newParameterSetTable).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE, null, msgs);
            }
            // The field is updated after both inverse calls, and the collected chain is dispatched
            // only now, so listeners see the final state.
            msgs = basicSetParameterSetTable(newParameterSetTable, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Setting the same table again changes nothing, but a SET notification with equal old
            // and new values is still sent when adapters listen.
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__PARAMETER_SET_TABLE, newParameterSetTable,
                    newParameterSetTable));
        }
    }

    /**
     * Plain setter for the default-child template marker, with a SET notification when required.
     */
    @Override
    public void setTemplateTypeDefaultChild(final EnumValue newTemplateTypeDefaultChild) {
        EnumValue oldTemplateTypeDefaultChild = templateTypeDefaultChild;
        templateTypeDefaultChild = newTemplateTypeDefaultChild;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD, oldTemplateTypeDefaultChild,
                    templateTypeDefaultChild));
        }
    }

    /**
     * Plain setter for the mandatory-child template marker, with a SET notification when required.
     */
    @Override
    public void setTemplateTypeMandatoryChild(final EnumValue newTemplateTypeMandatoryChild) {
        EnumValue oldTemplateTypeMandatoryChild = templateTypeMandatoryChild;
        templateTypeMandatoryChild = newTemplateTypeMandatoryChild;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD,
                    oldTemplateTypeMandatoryChild, templateTypeMandatoryChild));
        }
    }

    /**
     * Plain setter for the normal template marker, with a SET notification when required.
     */
    @Override
    public void setTemplateTypeNormal(final EnumValue newTemplateTypeNormal) {
        EnumValue oldTemplateTypeNormal = templateTypeNormal;
        templateTypeNormal = newTemplateTypeNormal;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.CONFIG_METADATA__TEMPLATE_TYPE_NORMAL, oldTemplateTypeNormal,
                    templateTypeNormal));
        }
    }

    /**
     * Proxies print only the superclass form. Otherwise the four version attributes are appended
     * in parentheses, with null ones printed as "null" by StringBuffer.append.
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (metalanguageVersion: ");
        lResult.append(metalanguageVersion);
        lResult.append(", metadataVersion: ");
        lResult.append(metadataVersion);
        lResult.append(", localizedMetadataVersion: ");
        lResult.append(localizedMetadataVersion);
        lResult.append(", mdVersionLegacyDeExport: ");
        lResult.append(mdVersionLegacyDeExport);
        lResult.append(')');
        return lResult.toString();
    }

    /**
     * Recursive depth-first, pre-order search: a node is tested before its children, and its whole
     * subtree is searched before the next sibling. Example: for top-level [A with child B, C],
     * searching "B" tests A, then B, and returns B before C is reached. Nodes that are not
     * ElementCategory are never returned, but their children are still searched.
     */
    private ElementCategory findElementCategory(final List<? extends HierarchicalEnumValue> pElementCategories,
            final String name) {
        for (HierarchicalEnumValue ec : pElementCategories) {
            // The instanceof check comes first, so a non-category node with a matching name is
            // passed over and the search continues into its children. equals is called on the
            // node's name, so a null argument matches nothing.
            if ((ec instanceof ElementCategory) && ec.getName().equals(name)) {
                return (ElementCategory) ec;
            }

            ElementCategory subEc = findElementCategory(ec.getChildren(), name);
            if (subEc != null) {
                return subEc;
            }
        }
        return null;
    }

    /**
     * Searches the event category hierarchy for a category with the given name.
     */
    private EventCategory findEventCategory(final List<? extends HierarchicalEnumValue> pEventCategories,
            final String name) {
        // Same pre-order walk as findElementCategory, returning only EventCategory nodes. It is
        // used only while eventCategoryMap is null, and it returns the first match in pre-order.
        for (HierarchicalEnumValue ec : pEventCategories) {
            if ((ec instanceof EventCategory) && ec.getName().equals(name)) {
                return (EventCategory) ec;
            }

            // Each level adds a stack frame, so the recursion depth equals the depth of the
            // category tree.
            EventCategory subEc = findEventCategory(ec.getChildren(), name);
            if (subEc != null) {
                return subEc;
            }
        }
        return null;
    }

    /**
     * Preprocesses the event categories - enters all to the event category map for easier
     * "random access".
     *
     * @param pEventCategories the event categories to enter, including their children
     */
    private void preprocessEventCategories(final List<? extends HierarchicalEnumValue> pEventCategories) {
        // Visits every node in pre-order and puts each EventCategory into the map under its name.
        // A later node with a name already used overwrites the earlier entry, so for duplicates
        // the map keeps the last node in pre-order, whereas findEventCategory returns the first.
        for (HierarchicalEnumValue ec : pEventCategories) {
            if (ec instanceof EventCategory) {
                eventCategoryMap.put(ec.getName(), (EventCategory) ec);
            }
            // Recursion goes into every node's children, even when the node itself is not an
            // EventCategory, so categories nested under other hierarchical values still reach the
            // map.
            preprocessEventCategories(ec.getChildren());
        }
    }

} //ConfigMetadataImpl
