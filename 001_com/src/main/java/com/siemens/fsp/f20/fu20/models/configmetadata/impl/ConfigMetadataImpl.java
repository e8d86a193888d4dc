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

    protected static final Version METALANGUAGE_VERSION_EDEFAULT = null;

    /**
     * Metalanguage Version.
     *
     * @see #getMetalanguageVersion()
     */
    protected Version metalanguageVersion = METALANGUAGE_VERSION_EDEFAULT;

    protected static final Version METADATA_VERSION_EDEFAULT = null;

    /**
     * Metadata Version.
     *
     * @see #getMetadataVersion()
     */
    protected Version metadataVersion = METADATA_VERSION_EDEFAULT;

    protected static final Version LOCALIZED_METADATA_VERSION_EDEFAULT = null;

    /**
     * Version of the localized text properties of the metadata.
     *
     * @see #getLocalizedMetadataVersion()
     */
    protected Version localizedMetadataVersion = LOCALIZED_METADATA_VERSION_EDEFAULT;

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

    protected ConfigMetadataImpl() {
        super();
    }

    public EnumValue basicGetElementAddressTypeElcatUnique() {
        return elementAddressTypeElcatUnique;
    }

    public EnumValue basicGetElementAddressTypeJoinParentElcat() {
        return elementAddressTypeJoinParentElcat;
    }

    public EnumValue basicGetElementAddressTypeNone() {
        return elementAddressTypeNone;
    }

    public EnumValue basicGetElementAddressTypeParentRelated() {
        return elementAddressTypeParentRelated;
    }

    public EnumValue basicGetElementAddressTypeParentRelatedGrandparentUnique() {
        return elementAddressTypeParentRelatedGrandparentUnique;
    }

    public EPackage basicGetEPackage() {
        return ePackage;
    }

    public EnumValue basicGetFeatureCategoryApplication() {
        return featureCategoryApplication;
    }

    public EnumValue basicGetFeatureCategoryConfig() {
        return featureCategoryConfig;
    }

    public EnumValue basicGetFeatureCategoryProcess() {
        return featureCategoryProcess;
    }

    public EnumValue basicGetFeatureCategoryTool() {
        return featureCategoryTool;
    }

    public EnumValue basicGetTemplateTypeDefaultChild() {
        return templateTypeDefaultChild;
    }

    public EnumValue basicGetTemplateTypeMandatoryChild() {
        return templateTypeMandatoryChild;
    }

    public EnumValue basicGetTemplateTypeNormal() {
        return templateTypeNormal;
    }

    public NotificationChain basicSetParameterSetTable(ParametersetTable newParameterSetTable,
            NotificationChain msgs) {
        ParametersetTable oldParameterSetTable = parameterSetTable;
        parameterSetTable = newParameterSetTable;
        if (eNotificationRequired()) {
            // The number 24 is the feature ID of parameterSetTable, and it must match the case
            // labels in eGet, eSet, eIsSet and eUnset. When no chain is passed in, the
            // notification itself becomes the chain returned to the caller, who must dispatch it.
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24,
                    oldParameterSetTable, newParameterSetTable);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public EObject createInstance(ElementType elementType) {
        // getEPackage must already be set, or this throws a NullPointerException.
        final EFactory factory = getEPackage().getEFactoryInstance();

        // Use Eclass name to retrieve Eclass from the resource
        final EClass eClass = (EClass) getEPackage().getEClassifier(elementType.getTypeName());
        final EObject instance = factory.create(eClass);

        return instance;
    }

    @Override
    public EObject createInstance(String elementTypeName) {
        // An unknown name makes getElementType return null, and createInstance(ElementType) then
        // throws when it reads the type name.
        return createInstance(getElementType(elementTypeName));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs 0 to 29 are local, and any other ID falls through to the base class. These
        // numbers must stay in step with eIsSet, eSet, eUnset, the notifications and the
        // containment list IDs.
        switch (featureID) {
        case 0:
            // For proxy-capable references, resolve=false returns the raw stored value, which may
            // be an unresolved proxy.
            if (resolve) {
                return getEPackage();
            } else {
                return basicGetEPackage();
            }
        case 1:
            return getMetalanguageVersion();
        case 2:
            return getMetadataVersion();
        case 3:
            return getLocalizedMetadataVersion();
        case 4:
            return getMdVersionLegacyDeExport();
        case 5:
            return getElementCategories();
        case 6:
            return getEventCategories();
        case 7:
            return getCommandParmTypes();
        case 8:
            return getCommandResultTypes();
        case 9:
            return getDataTypes();
        case 10:
            return getPropertyTypes();
        case 11:
            return getReferenceTypes();
        case 12:
            return getChildGroupTypes();
        case 13:
            return getInterfaceTypes();
        case 14:
            return getElementTypes();
        case 15:
            return getCommandTypes();
        case 16:
            if (resolve) {
                return getElementAddressTypeElcatUnique();
            }
            return basicGetElementAddressTypeElcatUnique();
        case 17:
            if (resolve) {
                return getElementAddressTypeParentRelatedGrandparentUnique();
            }
            return basicGetElementAddressTypeParentRelatedGrandparentUnique();
        case 18:
            if (resolve) {
                return getElementAddressTypeParentRelated();
            }
            return basicGetElementAddressTypeParentRelated();
        case 19:
            if (resolve) {
                return getElementAddressTypeJoinParentElcat();
            }
            return basicGetElementAddressTypeJoinParentElcat();
        case 20:
            if (resolve) {
                return getElementAddressTypeNone();
            }
            return basicGetElementAddressTypeNone();
        case 21:
            if (resolve) {
                return getTemplateTypeNormal();
            }
            return basicGetTemplateTypeNormal();
        case 22:
            if (resolve) {
                return getTemplateTypeMandatoryChild();
            }
            return basicGetTemplateTypeMandatoryChild();
        case 23:
            if (resolve) {
                return getTemplateTypeDefaultChild();
            }
            return basicGetTemplateTypeDefaultChild();
        case 24:
            return getParameterSetTable();
        case 25:
            if (resolve) {
                return getFeatureCategoryConfig();
            }
            return basicGetFeatureCategoryConfig();
        case 26:
            if (resolve) {
                return getFeatureCategoryProcess();
            }
            return basicGetFeatureCategoryProcess();
        case 27:
            if (resolve) {
                return getFeatureCategoryTool();
            }
            return basicGetFeatureCategoryTool();
        case 28:
            if (resolve) {
                return getFeatureCategoryApplication();
            }
            return basicGetFeatureCategoryApplication();
        case 29:
            if (resolve) {
                return getFeatureCategoryMetadata();
            }
            return basicGetFeatureCategoryMetadata();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 5:
            return ((InternalEList<?>) getElementCategories()).basicRemove(otherEnd, msgs);
        case 6:
            return ((InternalEList<?>) getEventCategories()).basicRemove(otherEnd, msgs);
        case 7:
            return ((InternalEList<?>) getCommandParmTypes()).basicRemove(otherEnd, msgs);
        case 8:
            return ((InternalEList<?>) getCommandResultTypes()).basicRemove(otherEnd, msgs);
        case 9:
            return ((InternalEList<?>) getDataTypes()).basicRemove(otherEnd, msgs);
        case 10:
            return ((InternalEList<?>) getPropertyTypes()).basicRemove(otherEnd, msgs);
        case 11:
            return ((InternalEList<?>) getReferenceTypes()).basicRemove(otherEnd, msgs);
        case 12:
            return ((InternalEList<?>) getChildGroupTypes()).basicRemove(otherEnd, msgs);
        case 13:
            return ((InternalEList<?>) getInterfaceTypes()).basicRemove(otherEnd, msgs);
        case 14:
            return ((InternalEList<?>) getElementTypes()).basicRemove(otherEnd, msgs);
        case 15:
            return ((InternalEList<?>) getCommandTypes()).basicRemove(otherEnd, msgs);
        case 24:
            // When the contained table detaches itself, only the field is cleared, through
            // basicSet, so no further inverse calls are made back to the table.
            return basicSetParameterSetTable(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            return basicGetEPackage() != null;
        case 1:
            // Every version default is null, so in effect "set" means non-null. The equals branch
            // matters only if a default is ever given a value.
            return METALANGUAGE_VERSION_EDEFAULT == null ? metalanguageVersion != null
                    : !METALANGUAGE_VERSION_EDEFAULT.equals(metalanguageVersion);
        case 2:
            return METADATA_VERSION_EDEFAULT == null ? metadataVersion != null
                    : !METADATA_VERSION_EDEFAULT.equals(metadataVersion);
        case 3:
            return LOCALIZED_METADATA_VERSION_EDEFAULT == null ? localizedMetadataVersion != null
                    : !LOCALIZED_METADATA_VERSION_EDEFAULT.equals(localizedMetadataVersion);
        case 4:
            return MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT == null ? mdVersionLegacyDeExport != null
                    : !MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT.equals(mdVersionLegacyDeExport);
        case 5:
            // An empty containment list counts as unset, the same as one that was never created.
            return elementCategories != null && !elementCategories.isEmpty();
        case 6:
            return eventCategories != null && !eventCategories.isEmpty();
        case 7:
            return commandParmTypes != null && !commandParmTypes.isEmpty();
        case 8:
            return commandResultTypes != null && !commandResultTypes.isEmpty();
        case 9:
            return dataTypes != null && !dataTypes.isEmpty();
        case 10:
            return propertyTypes != null && !propertyTypes.isEmpty();
        case 11:
            return referenceTypes != null && !referenceTypes.isEmpty();
        case 12:
            return childGroupTypes != null && !childGroupTypes.isEmpty();
        case 13:
            return interfaceTypes != null && !interfaceTypes.isEmpty();
        case 14:
            return elementTypes != null && !elementTypes.isEmpty();
        case 15:
            return commandTypes != null && !commandTypes.isEmpty();
        case 16:
            return elementAddressTypeElcatUnique != null;
        case 17:
            return elementAddressTypeParentRelatedGrandparentUnique != null;
        case 18:
            return elementAddressTypeParentRelated != null;
        case 19:
            return elementAddressTypeJoinParentElcat != null;
        case 20:
            return elementAddressTypeNone != null;
        case 21:
            return templateTypeNormal != null;
        case 22:
            return templateTypeMandatoryChild != null;
        case 23:
            return templateTypeDefaultChild != null;
        case 24:
            return parameterSetTable != null;
        case 25:
            return featureCategoryConfig != null;
        case 26:
            return featureCategoryProcess != null;
        case 27:
            return featureCategoryTool != null;
        case 28:
            return featureCategoryApplication != null;
        case 29:
            return featureCategoryMetadata != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setEPackage((EPackage) newValue);
            return;
        case 1:
            setMetalanguageVersion((Version) newValue);
            return;
        case 2:
            setMetadataVersion((Version) newValue);
            return;
        case 3:
            setLocalizedMetadataVersion((Version) newValue);
            return;
        case 4:
            setMdVersionLegacyDeExport((Version) newValue);
            return;
        case 5:
            // The list is replaced by clearing it and then adding the new items, so removed
            // children lose their container and new ones are moved out of their previous
            // container. A null value throws inside addAll.
            getElementCategories().clear();
            getElementCategories().addAll((Collection<? extends ElementCategory>) newValue);
            return;
        case 6:
            getEventCategories().clear();
            getEventCategories().addAll((Collection<? extends EventCategory>) newValue);
            return;
        case 7:
            getCommandParmTypes().clear();
            getCommandParmTypes().addAll((Collection<? extends CommandParamType>) newValue);
            return;
        case 8:
            getCommandResultTypes().clear();
            getCommandResultTypes().addAll((Collection<? extends CommandResultType>) newValue);
            return;
        case 9:
            getDataTypes().clear();
            getDataTypes().addAll((Collection<? extends DataType>) newValue);
            return;
        case 10:
            getPropertyTypes().clear();
            getPropertyTypes().addAll((Collection<? extends PropertyType>) newValue);
            return;
        case 11:
            getReferenceTypes().clear();
            getReferenceTypes().addAll((Collection<? extends ReferenceType>) newValue);
            return;
        case 12:
            getChildGroupTypes().clear();
            getChildGroupTypes().addAll((Collection<? extends ChildGroupType>) newValue);
            return;
        case 13:
            getInterfaceTypes().clear();
            getInterfaceTypes().addAll((Collection<? extends InterfaceType>) newValue);
            return;
        case 14:
            getElementTypes().clear();
            getElementTypes().addAll((Collection<? extends ElementType>) newValue);
            return;
        case 15:
            getCommandTypes().clear();
            getCommandTypes().addAll((Collection<? extends CommandType>) newValue);
            return;
        case 16:
            setElementAddressTypeElcatUnique((EnumValue) newValue);
            return;
        case 17:
            setElementAddressTypeParentRelatedGrandparentUnique((EnumValue) newValue);
            return;
        case 18:
            setElementAddressTypeParentRelated((EnumValue) newValue);
            return;
        case 19:
            setElementAddressTypeJoinParentElcat((EnumValue) newValue);
            return;
        case 20:
            setElementAddressTypeNone((EnumValue) newValue);
            return;
        case 21:
            setTemplateTypeNormal((EnumValue) newValue);
            return;
        case 22:
            setTemplateTypeMandatoryChild((EnumValue) newValue);
            return;
        case 23:
            setTemplateTypeDefaultChild((EnumValue) newValue);
            return;
        case 24:
            setParameterSetTable((ParametersetTable) newValue);
            return;
        case 25:
            setFeatureCategoryConfig((EnumValue) newValue);
            return;
        case 26:
            setFeatureCategoryProcess((EnumValue) newValue);
            return;
        case 27:
            setFeatureCategoryTool((EnumValue) newValue);
            return;
        case 28:
            setFeatureCategoryApplication((EnumValue) newValue);
            return;
        case 29:
            setFeatureCategoryMetadata((EnumValue) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    protected EClass eStaticClass() {
        return ConfigMetadataPackage.Literals.CONFIG_METADATA;
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            setEPackage((EPackage) null);
            return;
        case 1:
            setMetalanguageVersion(METALANGUAGE_VERSION_EDEFAULT);
            return;
        case 2:
            setMetadataVersion(METADATA_VERSION_EDEFAULT);
            return;
        case 3:
            setLocalizedMetadataVersion(LOCALIZED_METADATA_VERSION_EDEFAULT);
            return;
        case 4:
            setMdVersionLegacyDeExport(MD_VERSION_LEGACY_DE_EXPORT_EDEFAULT);
            return;
        case 5:
            getElementCategories().clear();
            return;
        case 6:
            getEventCategories().clear();
            return;
        case 7:
            getCommandParmTypes().clear();
            return;
        case 8:
            getCommandResultTypes().clear();
            return;
        case 9:
            getDataTypes().clear();
            return;
        case 10:
            getPropertyTypes().clear();
            return;
        case 11:
            getReferenceTypes().clear();
            return;
        case 12:
            getChildGroupTypes().clear();
            return;
        case 13:
            getInterfaceTypes().clear();
            return;
        case 14:
            getElementTypes().clear();
            return;
        case 15:
            getCommandTypes().clear();
            return;
        case 16:
            setElementAddressTypeElcatUnique((EnumValue) null);
            return;
        case 17:
            setElementAddressTypeParentRelatedGrandparentUnique((EnumValue) null);
            return;
        case 18:
            setElementAddressTypeParentRelated((EnumValue) null);
            return;
        case 19:
            setElementAddressTypeJoinParentElcat((EnumValue) null);
            return;
        case 20:
            setElementAddressTypeNone((EnumValue) null);
            return;
        case 21:
            setTemplateTypeNormal((EnumValue) null);
            return;
        case 22:
            setTemplateTypeMandatoryChild((EnumValue) null);
            return;
        case 23:
            setTemplateTypeDefaultChild((EnumValue) null);
            return;
        case 24:
            setParameterSetTable((ParametersetTable) null);
            return;
        case 25:
            setFeatureCategoryConfig((EnumValue) null);
            return;
        case 26:
            setFeatureCategoryProcess((EnumValue) null);
            return;
        case 27:
            setFeatureCategoryTool((EnumValue) null);
            return;
        case 28:
            setFeatureCategoryApplication((EnumValue) null);
            return;
        case 29:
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
            // A type already gathered, for example as a subtype of an earlier match, is skipped so
            // its child groups are not scanned twice.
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
                    // One accepting child group is enough for this owner, so the remaining child
                    // groups are not examined.
                    break;
                }
            }
        }
        return new BasicEList<>(resultSet);
    }

    @Override
    public CommandParamType getCommandParamType(final String name) {
        for (Iterator<CommandParamType> iterator = getCommandParmTypes().iterator(); iterator.hasNext();) {
            CommandParamType o = iterator.next();
            // o.getName() is the receiver of equals, so a parameter type with a null name throws,
            // while a null argument just finds nothing.
            if (o.getName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public EList<CommandParamType> getCommandParmTypes() {
        if (commandParmTypes == null) {
            // The containment list is created lazily. Its last argument is the feature ID, and it
            // must match case 7 so that eInverseRemove can find it.
            commandParmTypes = new EObjectContainmentEList<>(CommandParamType.class, this, 7);
        }
        return commandParmTypes;
    }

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

    @Override
    public EList<CommandResultType> getCommandResultTypes() {
        if (commandResultTypes == null) {
            commandResultTypes = new EObjectContainmentEList<>(CommandResultType.class, this, 8);
        }
        return commandResultTypes;
    }

    @Override
    public CommandType getCommandType(final String typeName) {
        // Blank or whitespace-only names return null at once, before any scan. The name is matched
        // untrimmed with equals, which tolerates command types that have a null name.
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

    @Override
    public EList<CommandType> getCommandTypes() {
        if (commandTypes == null) {
            commandTypes = new EObjectContainmentEList<>(CommandType.class, this, 15);
        }
        return commandTypes;
    }

    @Override
    public DataType getDataType(final String typeName) {
        for (DataType datatype : getDataTypes()) {
            if (datatype.getTypeName().equals(typeName)) {
                return datatype;
            }
        }
        return null;
    }

    @Override
    public EList<DataType> getDataTypes() {
        if (dataTypes == null) {
            dataTypes = new EObjectContainmentEList<>(DataType.class, this, 9);
        }
        return dataTypes;
    }

    @Override
    public EnumValue getElementAddressTypeElcatUnique() {
        // This follows the EMF lazy resolve pattern: a proxy is swapped for the resolved object,
        // and listeners get a RESOLVE notification only when that object really changed.
        if ((elementAddressTypeElcatUnique != null) && elementAddressTypeElcatUnique.eIsProxy()) {
            InternalEObject oldElementAddressTypeElcatUnique = (InternalEObject) elementAddressTypeElcatUnique;
            elementAddressTypeElcatUnique = (EnumValue) eResolveProxy(oldElementAddressTypeElcatUnique);
            if ((elementAddressTypeElcatUnique != oldElementAddressTypeElcatUnique) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16,
                        oldElementAddressTypeElcatUnique, elementAddressTypeElcatUnique));
            }
        }
        return elementAddressTypeElcatUnique;
    }

    @Override
    public EnumValue getElementAddressTypeJoinParentElcat() {
        if ((elementAddressTypeJoinParentElcat != null) && elementAddressTypeJoinParentElcat.eIsProxy()) {
            InternalEObject oldElementAddressTypeJoinParentElcat = (InternalEObject) elementAddressTypeJoinParentElcat;
            elementAddressTypeJoinParentElcat = (EnumValue) eResolveProxy(oldElementAddressTypeJoinParentElcat);
            if ((elementAddressTypeJoinParentElcat != oldElementAddressTypeJoinParentElcat)
                    && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19,
                        oldElementAddressTypeJoinParentElcat, elementAddressTypeJoinParentElcat));
            }
        }
        return elementAddressTypeJoinParentElcat;
    }

    @Override
    public EnumValue getElementAddressTypeNone() {
        if ((elementAddressTypeNone != null) && elementAddressTypeNone.eIsProxy()) {
            InternalEObject oldElementAddressTypeNone = (InternalEObject) elementAddressTypeNone;
            elementAddressTypeNone = (EnumValue) eResolveProxy(oldElementAddressTypeNone);
            if ((elementAddressTypeNone != oldElementAddressTypeNone) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldElementAddressTypeNone,
                        elementAddressTypeNone));
            }
        }
        return elementAddressTypeNone;
    }

    @Override
    public EnumValue getElementAddressTypeParentRelated() {
        if ((elementAddressTypeParentRelated != null) && elementAddressTypeParentRelated.eIsProxy()) {
            InternalEObject oldElementAddressTypeParentRelated = (InternalEObject) elementAddressTypeParentRelated;
            elementAddressTypeParentRelated = (EnumValue) eResolveProxy(oldElementAddressTypeParentRelated);
            if ((elementAddressTypeParentRelated != oldElementAddressTypeParentRelated)
                    && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18,
                        oldElementAddressTypeParentRelated, elementAddressTypeParentRelated));
            }
        }
        return elementAddressTypeParentRelated;
    }

    @Override
    public EnumValue getElementAddressTypeParentRelatedGrandparentUnique() {
        if ((elementAddressTypeParentRelatedGrandparentUnique != null)
                && elementAddressTypeParentRelatedGrandparentUnique.eIsProxy()) {
            InternalEObject oldElementAddressTypeParentRelatedGrandparentUnique = (InternalEObject) elementAddressTypeParentRelatedGrandparentUnique;
            elementAddressTypeParentRelatedGrandparentUnique = (EnumValue) eResolveProxy(
                    oldElementAddressTypeParentRelatedGrandparentUnique);
            if ((elementAddressTypeParentRelatedGrandparentUnique != oldElementAddressTypeParentRelatedGrandparentUnique)
                    && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17,
                        oldElementAddressTypeParentRelatedGrandparentUnique,
                        elementAddressTypeParentRelatedGrandparentUnique));
            }
        }
        return elementAddressTypeParentRelatedGrandparentUnique;
    }

    @Override
    public EList<ElementCategory> getElementCategories() {
        if (elementCategories == null) {
            elementCategories = new EObjectContainmentEList<>(ElementCategory.class, this, 5);
        }
        return elementCategories;
    }

    @Override
    public ElementCategory getElementCategory(final String name) {
        ElementCategory ec = findElementCategory(getElementCategories(), name);
        return ec;
    }

    @Override
    public ElementType getElementType(final String elementTypeName) {
        // After precache this is a map lookup only, so an element type added after precache
        // returns null. Before precache it scans the list and returns the first match; a type with
        // a null name throws.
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

    @Override
    public EList<ElementType> getElementTypes() {
        if (elementTypes == null) {
            elementTypes = new EObjectContainmentEList<>(ElementType.class, this, 14);
        }
        return elementTypes;
    }

    @Override
    public EnumValue getEnumValue(final String typeName, final String valueName) {
        DataType dataType = getDataType(typeName);
        // This returns null both when the data type is unknown and when it is not Enumeratable, so
        // callers cannot tell the two cases apart.
        if (dataType instanceof Enumeratable) {
            return ((Enumeratable) dataType).getEnumValue(valueName);
        }
        return null;
    }

    @Override
    public EOIType getEOIType(final String eoiTypeName) {
        // Element types take priority, so an interface type that shares a name with an element
        // type is never returned.
        EOIType eoiType = getElementType(eoiTypeName);
        if (eoiType == null) {
            eoiType = getInterfaceType(eoiTypeName);
        }
        return eoiType;
    }

    @Override
    public EList<EOIType> getEOITypes() {
        // The copy holds element types first, then interface types, and the result is read-only.
        // Changes to it throw, and later edits to the source lists are not reflected in it.
        EList<EOIType> types = new BasicEList<EOIType>(getElementTypes());
        types.addAll(getInterfaceTypes());
        return ECollections.unmodifiableEList(types);
    }

    @Override
    public EPackage getEPackage() {
        if ((ePackage != null) && ePackage.eIsProxy()) {
            InternalEObject oldEPackage = (InternalEObject) ePackage;
            ePackage = (EPackage) eResolveProxy(oldEPackage);
            if ((ePackage != oldEPackage) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldEPackage, ePackage));
            }
        }
        return ePackage;
    }

    @Override
    public EList<EventCategory> getEventCategories() {
        if (eventCategories == null) {
            eventCategories = new EObjectContainmentEList<>(EventCategory.class, this, 6);
        }
        return eventCategories;
    }

    @Override
    public EventCategory getEventCategory(final String name) {
        // Before precache runs, this does a recursive scan of the hierarchy. Afterwards it is a
        // map lookup, which can return a different category when names are duplicated.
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
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 28,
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
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 25, oldFeatureCategoryConfig,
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
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 26, oldFeatureCategoryProcess,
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
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 27, oldFeatureCategoryTool,
                        featureCategoryTool));
            }
        }
        return featureCategoryTool;
    }

    @Override
    public ChildGroupType getChildGroupType(final String typeName) {
        // This scans dataTypes, not the childGroupTypes list, so a child group type held only in
        // getChildGroupTypes is not found here.
        for (DataType childGroupType : getDataTypes()) {
            if (childGroupType instanceof ChildGroupType && childGroupType.getTypeName().equals(typeName)) {
                return (ChildGroupType) childGroupType;
            }
        }
        return null;
    }

    @Override
    public EList<ChildGroupType> getChildGroupTypes() {
        if (childGroupTypes == null) {
            childGroupTypes = new EObjectContainmentEList<>(ChildGroupType.class, this, 12);
        }
        return childGroupTypes;
    }

    @Override
    public InterfaceType getInterfaceType(final String interfaceTypeName) {
        // This has the same map-or-scan behaviour as getElementType: once precache has built the
        // map, only the map is consulted.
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

    @Override
    public EList<InterfaceType> getInterfaceTypes() {
        if (interfaceTypes == null) {
            interfaceTypes = new EObjectContainmentEList<>(InterfaceType.class, this, 13);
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

    @Override
    public Version getMetadataVersion() {
        return metadataVersion;
    }

    @Override
    public Version getMetalanguageVersion() {
        return metalanguageVersion;
    }

    @Override
    public ParametersetTable getParameterSetTable() {
        return parameterSetTable;
    }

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
            propertyTypes = new EObjectContainmentEList<>(PropertyType.class, this, 10);
        }
        return propertyTypes;
    }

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
            referenceTypes = new EObjectContainmentEList<>(ReferenceType.class, this, 11);
        }
        return referenceTypes;
    }

    @Override
    public EnumValue getTemplateTypeDefaultChild() {
        if ((templateTypeDefaultChild != null) && templateTypeDefaultChild.eIsProxy()) {
            InternalEObject oldTemplateTypeDefaultChild = (InternalEObject) templateTypeDefaultChild;
            templateTypeDefaultChild = (EnumValue) eResolveProxy(oldTemplateTypeDefaultChild);
            if ((templateTypeDefaultChild != oldTemplateTypeDefaultChild) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23,
                        oldTemplateTypeDefaultChild, templateTypeDefaultChild));
            }
        }
        return templateTypeDefaultChild;
    }

    @Override
    public EnumValue getTemplateTypeMandatoryChild() {
        if ((templateTypeMandatoryChild != null) && templateTypeMandatoryChild.eIsProxy()) {
            InternalEObject oldTemplateTypeMandatoryChild = (InternalEObject) templateTypeMandatoryChild;
            templateTypeMandatoryChild = (EnumValue) eResolveProxy(oldTemplateTypeMandatoryChild);
            if ((templateTypeMandatoryChild != oldTemplateTypeMandatoryChild) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22,
                        oldTemplateTypeMandatoryChild, templateTypeMandatoryChild));
            }
        }
        return templateTypeMandatoryChild;
    }

    @Override
    public EnumValue getTemplateTypeNormal() {
        if ((templateTypeNormal != null) && templateTypeNormal.eIsProxy()) {
            InternalEObject oldTemplateTypeNormal = (InternalEObject) templateTypeNormal;
            templateTypeNormal = (EnumValue) eResolveProxy(oldTemplateTypeNormal);
            if ((templateTypeNormal != oldTemplateTypeNormal) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldTemplateTypeNormal,
                        templateTypeNormal));
            }
        }
        return templateTypeNormal;
    }

    @Override
    public boolean hasAnyParentElementType(final ElementType type) {

        // This checks the same condition as getAllParentElementTypes but stops at the first child
        // group that accepts the type. It returns false when there are no types at all.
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

    @Override
    public boolean isValid(final ValidFromUntil validFromUntilObject) {
        // Valid only when metadataVersion lies in the inclusive range validFrom..validUntil; a
        // version equal to either bound passes. Example: with 2.0 to 3.0 as the range, 3.0 passes
        // and 3.1 fails. metadataVersion must be set first, or this call throws a
        // NullPointerException.
        if (metadataVersion.isGreaterThan(validFromUntilObject.getValidUntil())) {
            return false;
        }

        // This second bound check runs only after the upper bound has passed, so the method
        // returns false on the first bound that is broken.
        if (validFromUntilObject.getValidFrom().isGreaterThan(metadataVersion)) {
            return false;
        }

        return true;
    }

    protected Map<String, ElementType> elementTypeMap;

    protected Map<String, InterfaceType> interfaceTypeMap;

    protected Map<String, EventCategory> eventCategoryMap;

    /**
     * Builds the lookup maps for element types, interface types and event categories.
     */
    public void precache() {
        // build type maps
        elementTypeMap = new HashMap<>();
        for (ElementType et : getElementTypes()) {
            elementTypeMap.put(et.getTypeName(), et);
        }
        interfaceTypeMap = new HashMap<>();
        for (InterfaceType it : getInterfaceTypes()) {
            interfaceTypeMap.put(it.getTypeName(), it);
        }
        // The event category map is left empty here and filled by the recursive walk below. Nested
        // categories end up in it as well as top-level ones.
        eventCategoryMap = new HashMap<>();
        preprocessEventCategories(getEventCategories());
    }

    @Override
    public void setElementAddressTypeElcatUnique(final EnumValue newElementAddressTypeElcatUnique) {
        EnumValue oldElementAddressTypeElcatUnique = elementAddressTypeElcatUnique;
        elementAddressTypeElcatUnique = newElementAddressTypeElcatUnique;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 16,
                    oldElementAddressTypeElcatUnique, elementAddressTypeElcatUnique));
        }
    }

    @Override
    public void setElementAddressTypeJoinParentElcat(final EnumValue newElementAddressTypeJoinParentElcat) {
        EnumValue oldElementAddressTypeJoinParentElcat = elementAddressTypeJoinParentElcat;
        elementAddressTypeJoinParentElcat = newElementAddressTypeJoinParentElcat;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 19,
                    oldElementAddressTypeJoinParentElcat, elementAddressTypeJoinParentElcat));
        }
    }

    @Override
    public void setElementAddressTypeNone(final EnumValue newElementAddressTypeNone) {
        EnumValue oldElementAddressTypeNone = elementAddressTypeNone;
        elementAddressTypeNone = newElementAddressTypeNone;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldElementAddressTypeNone,
                    elementAddressTypeNone));
        }
    }

    @Override
    public void setElementAddressTypeParentRelated(final EnumValue newElementAddressTypeParentRelated) {
        EnumValue oldElementAddressTypeParentRelated = elementAddressTypeParentRelated;
        elementAddressTypeParentRelated = newElementAddressTypeParentRelated;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 18,
                    oldElementAddressTypeParentRelated, elementAddressTypeParentRelated));
        }
    }

    @Override
    public void setElementAddressTypeParentRelatedGrandparentUnique(
            final EnumValue newElementAddressTypeParentRelatedGrandparentUnique) {
        EnumValue oldElementAddressTypeParentRelatedGrandparentUnique = elementAddressTypeParentRelatedGrandparentUnique;
        elementAddressTypeParentRelatedGrandparentUnique = newElementAddressTypeParentRelatedGrandparentUnique;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 17,
                    oldElementAddressTypeParentRelatedGrandparentUnique,
                    elementAddressTypeParentRelatedGrandparentUnique));
        }
    }

    @Override
    public void setEPackage(final EPackage newEPackage) {
        EPackage oldEPackage = ePackage;
        ePackage = newEPackage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEPackage, ePackage));
        }
    }

    @Override
    public void setFeatureCategoryApplication(final EnumValue newFeatureCategoryApplication) {
        EnumValue oldFeatureCategoryApplication = featureCategoryApplication;
        featureCategoryApplication = newFeatureCategoryApplication;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 28,
                    oldFeatureCategoryApplication, featureCategoryApplication));
        }
    }

    @Override
    public EnumValue getFeatureCategoryMetadata() {
        if ((featureCategoryMetadata != null) && featureCategoryMetadata.eIsProxy()) {
            InternalEObject oldFeatureCategoryMetadata = (InternalEObject) featureCategoryMetadata;
            featureCategoryMetadata = (EnumValue) eResolveProxy(oldFeatureCategoryMetadata);
            if ((featureCategoryMetadata != oldFeatureCategoryMetadata) && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 29, oldFeatureCategoryMetadata,
                        featureCategoryMetadata));
            }
        }
        return featureCategoryMetadata;
    }

    public EnumValue basicGetFeatureCategoryMetadata() {
        return featureCategoryMetadata;
    }

    @Override
    public void setFeatureCategoryMetadata(final EnumValue newFeatureCategoryMetadata) {
        EnumValue oldFeatureCategoryMetadata = featureCategoryMetadata;
        featureCategoryMetadata = newFeatureCategoryMetadata;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 29, oldFeatureCategoryMetadata,
                    featureCategoryMetadata));
        }
    }

    @Override
    public void setFeatureCategoryConfig(final EnumValue newFeatureCategoryConfig) {
        EnumValue oldFeatureCategoryConfig = featureCategoryConfig;
        featureCategoryConfig = newFeatureCategoryConfig;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldFeatureCategoryConfig,
                    featureCategoryConfig));
        }
    }

    @Override
    public void setFeatureCategoryProcess(final EnumValue newFeatureCategoryProcess) {
        EnumValue oldFeatureCategoryProcess = featureCategoryProcess;
        featureCategoryProcess = newFeatureCategoryProcess;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldFeatureCategoryProcess,
                    featureCategoryProcess));
        }
    }

    @Override
    public void setFeatureCategoryTool(final EnumValue newFeatureCategoryTool) {
        EnumValue oldFeatureCategoryTool = featureCategoryTool;
        featureCategoryTool = newFeatureCategoryTool;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 27, oldFeatureCategoryTool,
                    featureCategoryTool));
        }
    }

    @Override
    public void setLocalizedMetadataVersion(final Version newLocalizedMetadataVersion) {
        Version oldLocalizedMetadataVersion = localizedMetadataVersion;
        localizedMetadataVersion = newLocalizedMetadataVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLocalizedMetadataVersion,
                    localizedMetadataVersion));
        }
    }

    @Override
    public void setMdVersionLegacyDeExport(final Version newMdVersionLegacyDeExport) {
        Version oldMdVersionLegacyDeExport = mdVersionLegacyDeExport;
        mdVersionLegacyDeExport = newMdVersionLegacyDeExport;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMdVersionLegacyDeExport,
                    mdVersionLegacyDeExport));
        }
    }

    @Override
    public void setMetadataVersion(final Version newMetadataVersion) {
        Version oldMetadataVersion = metadataVersion;
        metadataVersion = newMetadataVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMetadataVersion, metadataVersion));
        }
    }

    @Override
    public void setMetalanguageVersion(final Version newMetalanguageVersion) {
        Version oldMetalanguageVersion = metalanguageVersion;
        metalanguageVersion = newMetalanguageVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMetalanguageVersion,
                    metalanguageVersion));
        }
    }

    @Override
    public void setParameterSetTable(final ParametersetTable newParameterSetTable) {
        // This is a containment: the old table is detached and the new one attached through its
        // inverse before the field changes. All notifications are then sent together in one
        // dispatch.
        if (newParameterSetTable != parameterSetTable) {
            NotificationChain msgs = null;
            if (parameterSetTable != null) {
                // The opposite ID is EOPPOSITE_FEATURE_BASE minus the feature ID, which tells the
                // table that it is contained through feature 24 with no navigable opposite.
                msgs = ((InternalEObject) parameterSetTable).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 24, null, msgs);
            }
            if (newParameterSetTable != null) {
                msgs = ((InternalEObject) newParameterSetTable).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 24, null, msgs);
            }
            msgs = basicSetParameterSetTable(newParameterSetTable, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 24, newParameterSetTable,
                    newParameterSetTable));
        }
    }

    @Override
    public void setTemplateTypeDefaultChild(final EnumValue newTemplateTypeDefaultChild) {
        EnumValue oldTemplateTypeDefaultChild = templateTypeDefaultChild;
        templateTypeDefaultChild = newTemplateTypeDefaultChild;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldTemplateTypeDefaultChild,
                    templateTypeDefaultChild));
        }
    }

    @Override
    public void setTemplateTypeMandatoryChild(final EnumValue newTemplateTypeMandatoryChild) {
        EnumValue oldTemplateTypeMandatoryChild = templateTypeMandatoryChild;
        templateTypeMandatoryChild = newTemplateTypeMandatoryChild;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 22,
                    oldTemplateTypeMandatoryChild, templateTypeMandatoryChild));
        }
    }

    @Override
    public void setTemplateTypeNormal(final EnumValue newTemplateTypeNormal) {
        EnumValue oldTemplateTypeNormal = templateTypeNormal;
        templateTypeNormal = newTemplateTypeNormal;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldTemplateTypeNormal,
                    templateTypeNormal));
        }
    }

    @Override
    public String toString() {
        // For a proxy, only the base text, which includes the proxy URI, is printed, so field
        // values are not read.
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

    private ElementCategory findElementCategory(final List<? extends HierarchicalEnumValue> pElementCategories,
            final String name) {
        // This is a depth-first, pre-order search: each node is checked before its children, and a
        // match in an earlier subtree wins over any later sibling.
        for (HierarchicalEnumValue ec : pElementCategories) {
            // The name test calls getName() on the node, so a category with a null name throws a
            // NullPointerException here.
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
        for (HierarchicalEnumValue ec : pEventCategories) {
            if ((ec instanceof EventCategory) && ec.getName().equals(name)) {
                return (EventCategory) ec;
            }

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
        for (HierarchicalEnumValue ec : pEventCategories) {
            // Only EventCategory instances enter the map, but the walk still descends into the
            // children of every node. That way event categories nested under other hierarchical
            // values are found too.
            if (ec instanceof EventCategory) {
                // A duplicate name deeper in the tree overwrites an earlier entry, because the
                // walk is pre-order and later puts win. findEventCategory, by contrast, returns
                // the first match it meets.
                eventCategoryMap.put(ec.getName(), (EventCategory) ec);
            }
            preprocessEventCategories(ec.getChildren());
        }
    }

} //ConfigMetadataImpl
