package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EOI Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl#getValidFrom <em>Valid From</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl#getValidUntil <em>Valid Until</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl#getTypeName <em>Type Name</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl#getFeatures <em>Features</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl#getCommands <em>Commands</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl#getConstraints <em>Constraints</em>}</li>
 * </ul>
 *
 */
public abstract class EOITypeImpl extends ConfigMetadataObjectBaseImpl implements EOIType {

	/**
	 * The default value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidFrom()
	 * @generated
	 * @ordered
	 */
	protected static final Version VALID_FROM_EDEFAULT = null;

	/**
	 * Cache for allAssignableElementTypes
	 */
	protected volatile EList<ElementType> _allAssignableElementTypes;

	/**
	 * Cache for allCommands
	 */
	protected volatile EList<Command> _allCommands = null;

	/**
	 * Cache for allConstraints
	 */
	protected volatile EList<Constraint> _allConstraints = null;

	/**
	 * Cache for allFeatures
	 */
	protected volatile EList<Feature> _allFeatures = null;

	/**
	 * Cache for allChildGroups
	 */
	protected volatile EList<ChildGroup> allChildGroups = null;

	/**
	 * Cache for allProperties
	 */
	protected volatile EList<Property> allProperties = null;

	/**
	 * Cache for allReferences
	 */
	protected volatile EList<Reference> allReferences = null;

	/**
	 * Cache for allSubTypes
	 */
	protected volatile EList<EOIType> allSubTypes = null;

	/**
	 * Cache for allSuperTypes
	 */
	protected volatile EList<EOIType> allSuperTypes = null;
	/**
	 * Map of {@link Feature}s, serves as index by feature name. Cache
	 * for feature requests. Path in graph from base-type to sub-type
	 * maybe not unique, so the same feature with same name may
	 * appear more than once during iteration!
	 */
	protected volatile Map<String, Feature> featureMap = null;

	/**
	 * Map of {@link ChildGroup}s, serves as index by {@link EOIType}. Cache
	 * for {@link ChildGroup} requests.
	 */
	protected volatile Map<EOIType, ChildGroup> childGroupMap = new HashMap<EOIType, ChildGroup>();

	/**
	 * Cache for subTypes
	 */
	protected volatile EList<EOIType> subTypes = null;

	/**
	 * The value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidFrom()
	 * @generated
	 * @ordered
	 */
	protected Version validFrom = EOITypeImpl.VALID_FROM_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidUntil()
	 * @generated
	 * @ordered
	 */
	protected static final Version VALID_UNTIL_EDEFAULT = null;

	/**
	 * The value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidUntil()
	 * @generated
	 * @ordered
	 */
	protected Version validUntil = EOITypeImpl.VALID_UNTIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeName()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_NAME_EDEFAULT = null;

	/**
	 * The value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeName()
	 * @generated
	 * @ordered
	 */
	protected String typeName = EOITypeImpl.TYPE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatures() <em>Features</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFeatures()
	 * @generated
	 * @ordered
	 */
	protected EList<Feature> features;

	/**
	 * The cached value of the '{@link #getCommands() <em>Commands</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommands()
	 * @generated
	 * @ordered
	 */
	protected EList<Command> commands;

	/**
	 * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConstraints()
	 * @generated
	 * @ordered
	 */
	protected EList<Constraint> constraints;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EOITypeImpl() {
		super();
	}

	/**
	 * (Re-)fills {@link #featureMap}
	 */
	public void createFeatureCache() {
		synchronized(this) {
			Map<String, Feature> lFeatureMap = new HashMap<String, Feature>();
			_allFeatures = null;
			List<Feature> lAllFeatures = getAllFeatures();
			for (Feature feature : lAllFeatures) {
				String featureName = feature.getName();
				if (!lFeatureMap.containsKey(featureName)) {
					lFeatureMap.put(featureName, feature);
				}
			}
			featureMap = lFeatureMap;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == ValidFromUntil.class) {
			switch (derivedFeatureID) {
			case ConfigMetadataPackage.EOI_TYPE__VALID_FROM:
				return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
			case ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL:
				return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL;
			default:
				return -1;
			}
		}
		if (baseClass == Constrainable.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == ValidFromUntil.class) {
			switch (baseFeatureID) {
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
				return ConfigMetadataPackage.EOI_TYPE__VALID_FROM;
			case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
				return ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL;
			default:
				return -1;
			}
		}
		if (baseClass == Constrainable.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ConfigMetadataPackage.EOI_TYPE__VALID_FROM:
			return getValidFrom();
		case ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL:
			return getValidUntil();
		case ConfigMetadataPackage.EOI_TYPE__TYPE_NAME:
			return getTypeName();
		case ConfigMetadataPackage.EOI_TYPE__FEATURES:
			return getFeatures();
		case ConfigMetadataPackage.EOI_TYPE__COMMANDS:
			return getCommands();
		case ConfigMetadataPackage.EOI_TYPE__CONSTRAINTS:
			return getConstraints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case ConfigMetadataPackage.EOI_TYPE__FEATURES:
			return ((InternalEList<?>)getFeatures()).basicRemove(otherEnd, msgs);
		case ConfigMetadataPackage.EOI_TYPE__COMMANDS:
			return ((InternalEList<?>)getCommands()).basicRemove(otherEnd, msgs);
		case ConfigMetadataPackage.EOI_TYPE__CONSTRAINTS:
			return ((InternalEList<?>)getConstraints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case ConfigMetadataPackage.EOI_TYPE__VALID_FROM:
			return validFrom != null;
		case ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL:
			return validUntil != null;
		case ConfigMetadataPackage.EOI_TYPE__TYPE_NAME:
			return typeName != null;
		case ConfigMetadataPackage.EOI_TYPE__FEATURES:
			return features != null && !features.isEmpty();
		case ConfigMetadataPackage.EOI_TYPE__COMMANDS:
			return commands != null && !commands.isEmpty();
		case ConfigMetadataPackage.EOI_TYPE__CONSTRAINTS:
			return constraints != null && !constraints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case ConfigMetadataPackage.EOI_TYPE__VALID_FROM:
			setValidFrom((Version)newValue);
			return;
		case ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL:
			setValidUntil((Version)newValue);
			return;
		case ConfigMetadataPackage.EOI_TYPE__TYPE_NAME:
			setTypeName((String)newValue);
			return;
		case ConfigMetadataPackage.EOI_TYPE__FEATURES:
			getFeatures().clear();
			getFeatures().addAll((Collection<? extends Feature>)newValue);
			return;
		case ConfigMetadataPackage.EOI_TYPE__COMMANDS:
			getCommands().clear();
			getCommands().addAll((Collection<? extends Command>)newValue);
			return;
		case ConfigMetadataPackage.EOI_TYPE__CONSTRAINTS:
			getConstraints().clear();
			getConstraints().addAll((Collection<? extends Constraint>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case ConfigMetadataPackage.EOI_TYPE__VALID_FROM:
			setValidFrom(EOITypeImpl.VALID_FROM_EDEFAULT);
			return;
		case ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL:
			setValidUntil(EOITypeImpl.VALID_UNTIL_EDEFAULT);
			return;
		case ConfigMetadataPackage.EOI_TYPE__TYPE_NAME:
			setTypeName(EOITypeImpl.TYPE_NAME_EDEFAULT);
			return;
		case ConfigMetadataPackage.EOI_TYPE__FEATURES:
			getFeatures().clear();
			return;
		case ConfigMetadataPackage.EOI_TYPE__COMMANDS:
			getCommands().clear();
			return;
		case ConfigMetadataPackage.EOI_TYPE__CONSTRAINTS:
			getConstraints().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<ElementType> getAllAssignableElementTypes() {
		// TODO: implement this method
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Command> getAllCommands() {
		if (_allCommands == null) {
			synchronized (this) {
				if (_allCommands == null) {
					Collection<Command> commandSet = new LinkedHashSet<Command>(getCommands());
					List<EOIType> eoiTypes = getExtendsList();
					if (eoiTypes != null && eoiTypes.size() > 0) {
						for (EOIType eoiType : eoiTypes) {
							commandSet.addAll(eoiType.getAllCommands());
						}
					}
					_allCommands = ECollections.unmodifiableEList(new BasicEList<Command>(commandSet));
				}
			}
		}
		return _allCommands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Constraint> getAllConstraints() {
		if (_allConstraints == null) {
			synchronized (this) {
				if (_allConstraints == null) {
					Collection<Constraint> elTypeConstraints = new LinkedHashSet<Constraint>(getConstraints());
					for (EOIType superType : getExtendsList()) {
						elTypeConstraints.addAll(superType.getAllConstraints());
					}
					for (Feature feature : getFeatures()) {
						elTypeConstraints.addAll(feature.getConstraints());
					}
					_allConstraints = ECollections.unmodifiableEList(new BasicEList<Constraint>(elTypeConstraints));
				}
			}
		}
		return _allConstraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Feature> getAllFeatures() {
		if (_allFeatures == null) {
			synchronized (this) {
				if (_allFeatures == null) {
					EList<Feature> lFeatures = new BasicEList<Feature>(getFeatures());
					List<EOIType> collectedEOITypes = new LinkedList<EOIType>(getAllSuperTypes());
					for (EOIType parentEOIType : collectedEOITypes) {
						for (Feature feature : parentEOIType.getFeatures()) {
							boolean newFeature = true;
							for (Feature processedFeature : lFeatures) {
								if (processedFeature.getName().equals(feature.getName())) {
									// Feature already processed
									newFeature = false;
									break;
								}
							}
							if (newFeature) {
								// Feature currently not known
								lFeatures.add(feature);
							}
						}
					}
					_allFeatures = ECollections.unmodifiableEList(lFeatures);
				}
			}
		}
		return _allFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<ChildGroup> getAllChildGroups() {
		if (allChildGroups == null) {
			synchronized (this) {
				if (allChildGroups == null) {
					EList<ChildGroup> childGroups = new BasicEList<ChildGroup>();
					for (Feature feature : getAllFeatures()) {
						if (feature instanceof ChildGroup) {
							childGroups.add((ChildGroup) feature);
						}
					}
					allChildGroups = ECollections.unmodifiableEList(childGroups);
				}
			}
		}
		return allChildGroups;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Property> getAllProperties() {
		if (allProperties == null) {
			synchronized(this) {
				if (allProperties == null) {
					EList<Property> properties = new BasicEList<Property>();
					for (Feature feature : getAllFeatures()) {
						if (feature instanceof Property) {
							properties.add((Property) feature);
						}
					}
					allProperties = ECollections.unmodifiableEList(properties);
				}
			}
		}
		return allProperties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Reference> getAllReferences() {
		if (allReferences == null) {
			synchronized(this) {
				if (allReferences == null) {
					EList<Reference> references = new BasicEList<Reference>();
					for (Feature feature : getAllFeatures()) {
						if (feature instanceof Reference) {
							references.add((Reference) feature);
						}
					}
					allReferences = ECollections.unmodifiableEList(references);
				}
			}
		}
		return allReferences;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<EOIType> getAllSubTypes() {
		if (allSubTypes == null) {
			synchronized(this) {
				if (allSubTypes == null) {
					EList<EOIType> types = new BasicEList<EOIType>();
					ConfigMetadata configMetadata = getConfigMetadata();
					for (EOIType eoiType : configMetadata.getEOITypes()) {
						if (getClass().equals(eoiType.getClass())) {
							if (eoiType.getAllSuperTypes().contains(this)) {
								types.add(eoiType);
							}
						}
					}
					allSubTypes = ECollections.unmodifiableEList(types);
				}
			}
		}
		return allSubTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<EOIType> getAllSuperTypes() {
		if (allSuperTypes == null) {
			synchronized (this) {
				if (allSuperTypes == null) {
					Collection<EOIType> collectedEOITypes = new LinkedHashSet<EOIType>();
					for (EOIType parent : getExtendsList()) {
						collectedEOITypes.add(parent);
						collectedEOITypes.addAll(parent.getAllSuperTypes());
					}
					allSuperTypes = ECollections.unmodifiableEList(new BasicEList<EOIType>(collectedEOITypes));
				}
			}
		}
		return allSuperTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Command> getCommands() {
		if (commands == null) {
			commands = new EObjectContainmentEList<Command>(Command.class, this, ConfigMetadataPackage.EOI_TYPE__COMMANDS);
		}
		return commands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Constraint> getConstraints() {
		if (constraints == null) {
			constraints = new EObjectContainmentEList<Constraint>(Constraint.class, this, ConfigMetadataPackage.EOI_TYPE__CONSTRAINTS);
		}
		return constraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<EOIType> getExtendsList() {
		// TODO: implement this method
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Feature getFeature(final String name) {
		if (featureMap == null) {
			synchronized(this) {
				if (featureMap == null) {
					createFeatureCache();
				}
			}
		}
		return featureMap.get(name);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Feature> getFeatures() {
		if (features == null) {
			features = new EObjectContainmentEList<Feature>(Feature.class, this, ConfigMetadataPackage.EOI_TYPE__FEATURES);
		}
		return features;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ChildGroup getChildGroup(final String name) {
		Feature feature = getFeature(name);
		return (feature instanceof ChildGroup) ? (ChildGroup) feature : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ChildGroup getChildGroupForChildType(final EOIType childEOIType) {
		ChildGroup foundGroup = childGroupMap.get(childEOIType);
		if (foundGroup == null) {
			synchronized(this) {
				foundGroup = childGroupMap.get(childEOIType);
				if (foundGroup == null) {
					for (ChildGroup childGroup : getAllChildGroups()) {
						if (childGroup.getType().isAssignableFrom(childEOIType)) {
							childGroupMap.put(childEOIType, childGroup);
							return childGroup;
						}
					}
				}
			}
		}
		return foundGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<ChildGroup> getChildGroups() {
		EList<ChildGroup> childGroups = new BasicEList<ChildGroup>();
		for (Feature feature : getFeatures()) {
			if (feature instanceof ChildGroup) {
				childGroups.add((ChildGroup) feature);
			}
		}
		return ECollections.unmodifiableEList(childGroups);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Property> getProperties() {
		EList<Property> properties = new BasicEList<Property>();
		for (Feature feature : getFeatures()) {
			if (feature instanceof Property) {
				properties.add((Property) feature);
			}
		}
		return ECollections.unmodifiableEList(properties);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Property getProperty(final String name) {
		Feature feature = getFeature(name);
		return (feature instanceof Property) ? (Property) feature : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Reference getReference(final String name) {
		Feature feature = getFeature(name);
		return (feature instanceof Reference) ? (Reference) feature : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Reference> getReferences() {
		EList<Reference> references = new BasicEList<Reference>();
		for (Feature feature : getFeatures()) {
			if (feature instanceof Reference) {
				references.add((Reference) feature);
			}
		}
		return ECollections.unmodifiableEList(references);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<EOIType> getSubTypes() {
		if (subTypes == null) {
			synchronized(this) {
				if (subTypes == null) {
					EList<EOIType> types = new BasicEList<EOIType>();
					ConfigMetadata configMetadata = getConfigMetadata();
					for (EOIType eoiType : configMetadata.getEOITypes()) {
						if (getClass().equals(eoiType.getClass())) {
							if (eoiType.getExtendsList().contains(this)) {
								types.add(eoiType);
							}
						}
					}
					subTypes = ECollections.unmodifiableEList(types);
				}
			}
		}
		return subTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTypeName() {
		return typeName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Version getValidFrom() {
		return validFrom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Version getValidUntil() {
		return validUntil;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isAssignableFrom(final EOIType eoiType) {
		if (!this.equals(eoiType)) {
			if (!isSuperTypeOf(eoiType)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isSuperTypeOf(final EOIType eoiType) {
		if (eoiType == null) {
			return false;
		}
		if (!getClass().equals(eoiType.getClass())) {
			return false;
		}
		return eoiType.getAllSuperTypes().contains(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeName(final String newTypeName) {
		String oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.EOI_TYPE__TYPE_NAME, oldTypeName, typeName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidFrom(final Version newValidFrom) {
		Version oldValidFrom = validFrom;
		validFrom = newValidFrom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.EOI_TYPE__VALID_FROM, oldValidFrom, validFrom));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidUntil(final Version newValidUntil) {
		Version oldValidUntil = validUntil;
		validUntil = newValidUntil;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.EOI_TYPE__VALID_UNTIL, oldValidUntil, validUntil));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (validFrom: ");
		lResult.append(validFrom);
		lResult.append(", validUntil: ");
		lResult.append(validUntil);
		lResult.append(", typeName: ");
		lResult.append(typeName);
		lResult.append(')');
		return lResult.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigMetadataPackage.Literals.EOI_TYPE;
	}

}
