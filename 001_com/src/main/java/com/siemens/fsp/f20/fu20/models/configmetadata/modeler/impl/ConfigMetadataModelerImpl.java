package com.siemens.fsp.f20.fu20.models.configmetadata.modeler.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.impl.EOITypeImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.modeler.ConfigMetadataModeler;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public class ConfigMetadataModelerImpl implements ConfigMetadataModeler {
	private ConfigMetadata _configMetadata = null;

	public ConfigMetadataModelerImpl(ConfigMetadata configMetadata) {
		Assert.isNotNull(configMetadata, ".<init>: configMetadata must not be null");

		// The caller's model itself is edited, so the types and features it passes are found in it.
		_configMetadata = configMetadata;
	}

	/**
	 * @see {@link ConfigMetadataModeler#removeEOIType(EOIType)}. Same, just with given name.
	 */
	@Override
	public void removeEOIType(String typeName) {
		Assert.isNotNull(typeName, ".removeEOIType: given typeName must not be null");

		// An unknown name only reaches the overload below if the lookup returns a type. A null
		// result is rejected by its assertion.
		removeEOIType(_configMetadata.getEOIType(typeName));
	}

	/**
	 * Removes the given EOIType from the underlying ConfigMetadata model. Does not remove any references to the given
	 * EOIType!
	 *
	 * <br>
	 * Requirement: eoiType must not be null and must exist at underlying ConfigMetadata model.
	 */
	@Override
	public void removeEOIType(EOIType type) {
		Assert.isNotNull(type, ".removeEOIType: given type must not be null");

		// Anything that is not an ElementType is cast to InterfaceType. Any other EOIType subtype
		// would throw a ClassCastException here.
		if (isElementType(type)) {
			removeElementType((ElementType) type);
		} else {
			removeInterfaceType((InterfaceType) type);
		}
	}

	private void removeInterfaceType(InterfaceType interfaceType) {
		// If the type is not in the list, the list stays unchanged and no error is raised.
		_configMetadata.getInterfaceTypes().remove(interfaceType);
	}

	private void removeElementType(ElementType elementType) {
		_configMetadata.getElementTypes().remove(elementType);
	}

	/**
	 *
	 * Removes the given feature from defining container of the underlying ConfigMetadata model.
	 *
	 * <br>
	 * Requirement: feature != null and must exist at underlying ConfigMetadata model.
	 */
	@Override
	public void removeFeature(Feature feature) {
		Assert.isNotNull(feature, ".removeFeature: given feature must not be null");

		// The feature's own containing type is passed, so the defining-container check below holds
		// for any feature that has a container.
		removeFeature(feature.getContainingEOIType(), feature.getName());
	}

	/**
	 * Removes the given feature featureName from defining container of the underlying ConfigMetadata model.
	 *
	 * <br>
	 * Requirement: container != null, feature != null and must exist at underlying ConfigMetadata model and must have
	 * container as containing EOIType.
	 */
	@Override
	public void removeFeature(EOIType container, String featureName) {
		Assert.isNotNull(container, ".removeFeature: given container must not be null");
		Assert.isNotNull(featureName, ".removeFeature: given featureName must not be null");

		Feature feature = container.getFeature(featureName);
		Assert.isNotNull(feature, new StringBuilder(".removeFeature: feature with given featureName <").append(featureName)
				.append("> does not exist").toString());
		// An inherited feature has the supertype as its eContainer. Trying to remove it through a
		// subtype fails here.
		Assert.isTrue(isDefiningContainer(container, feature),
				".removeFeature: container != feature.eContainer. Can only remove feature from container where it is defined.");

		container.getFeatures().remove(feature);

		// The cache must be rebuilt after the list changes, so that name lookups match the new
		// feature list.
		updateType(container);
	}

	/**
	 * @see {@link ConfigMetadataModeler#removeFeature(EOIType, String)}. Same, just with given container name.
	 */
	@Override
	public void removeFeature(String eoiTypeName, String featureName) {
		Assert.isNotNull(eoiTypeName, ".removeFeature: given eoiTypeName must not be null");
		Assert.isNotNull(featureName, ".removeFeature: given featureName must not be null");

		EOIType eoiType = _configMetadata.getEOIType(eoiTypeName);
		Assert.isNotNull(eoiType, new StringBuilder(".removeFeature: eoiType with given eoiTypeName <").append(eoiTypeName)
				.append("> does not exist").toString());
		removeFeature(eoiType, featureName);
	}

	/**
	 * Rebuilds the feature cache of an EOITypeImpl after its features were changed.
	 *
	 * @param container
	 *            Container whose cached features should be updated.
	 */
	private void updateType(EOIType container) {
		// Other EOIType implementations keep no feature cache, so there is nothing to refresh for
		// them.
		if (container instanceof EOITypeImpl) {
			((EOITypeImpl) container).createFeatureCache();
		}
	}

	private boolean isElementType(EOIType type) {
		return type instanceof ElementType;
	}

	/**
	 * @see {@link ConfigMetadataModeler#replaceConstraint(EOIType, Feature, List)}.
	 */
	@Override
	public void replaceConstraint(Constrainable container, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(container, ".replaceConstraint: given container must not be null");
		Assert.isNotNull(newConstraints, ".replaceConstraint: given newConstraints must not be null");

		// Clearing first means the container ends up holding only newConstraints. With an empty
		// list, it ends up with no constraints at all.
		container.getConstraints().clear();
		addConstraint(container, newConstraints);
	}

	/**
	 * @see {@link ConfigMetadataModeler#replaceConstraint(EOIType, Feature, List)}.
	 */
	@Override
	public void replaceConstraint(String containerName, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(containerName, ".replaceConstraint: given containerName must not be null");
		Assert.isNotNull(newConstraints, ".replaceConstraint: given newConstraints must not be null");

		// The lookup result is not checked here. A null result is rejected by the assertion in
		// replaceConstraint(Constrainable, List).
		Constrainable container = _configMetadata.getEOIType(containerName);
		replaceConstraint(container, newConstraints);
	}

	/**
	 * @see {@link ConfigMetadataModeler#addConstraint(EOIType, Feature, List)}.
	 */
	@Override
	public void addConstraint(String containerName, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(containerName, ".addConstraint: given containerName must not be null");
		Assert.isNotNull(newConstraints, ".addConstraint: given newConstraints must not be null");

		// The lookup result is not checked here. A null result is rejected by the assertion in
		// addConstraint(Constrainable, List).
		Constrainable container = _configMetadata.getEOIType(containerName);
		addConstraint(container, newConstraints);
	}

	/**
	 * @see {@link ConfigMetadataModeler#addConstraint(EOIType, Feature, List)}.
	 */
	@Override
	public void addConstraint(Constrainable container, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(container, ".addConstraint: given container must not be null");
		Assert.isNotNull(newConstraints, ".addConstraint: given newConstraints must not be null");

		// Constraints are appended after any existing ones, and duplicates are kept.
		container.getConstraints().addAll(newConstraints);
	}

	/**
	 * @see {@link ConfigMetadataModeler#addConstraint(EOIType, Feature, List)}.
	 */
	@Override
	public void addConstraint(String containerName, String featureName, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(containerName, ".addConstraint: given containerName must not be null");
		Assert.isNotNull(featureName, ".addConstraint: given featureName must not be null");
		Assert.isNotNull(newConstraints, ".addConstraint: given newConstraints must not be null");

		EOIType container = _configMetadata.getEOIType(containerName);
		Assert.isNotNull(container, new StringBuilder(".addConstraint: container with given containerName <")
				.append(containerName).append("> does not exist").toString());
		Feature feature = container.getFeature(featureName);
		Assert.isNotNull(feature, new StringBuilder(".addConstraint: feature with given featureName <")
				.append(featureName).append("> does not exist").toString());
		addConstraint(container, feature, newConstraints);
	}

	/**
	 * Adds the given constraints for given feature at given eoiType within underlying ConfigMetadata model. If feature
	 * is not already overriden in eoiType, the feature is copied and added and the value of the attribute inherited is
	 * set to true and eoiType gets updated. Otherwise the constraints are appended.
	 *
	 * <br>
	 * Requirement: eoiType != null, feature != null, newConstraints must not be null and must exist at underlying
	 * ConfigMetadata model.
	 */
	@Override
	public void addConstraint(EOIType container, Feature feature, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(container, ".addConstraint: given container must not be null");
		Assert.isNotNull(feature, ".addConstraint: given feature must not be null");
		Assert.isNotNull(newConstraints, ".addConstraint: given newConstraints must not be null");

		// The feature is inherited from a supertype. An overriding copy is added to this
		// container, so the supertype's feature and its constraints stay untouched.
		if (!isDefiningContainer(container, feature)) {
			Feature featureCopy = copyFeatureForOverriding(feature);
			container.getFeatures().add(featureCopy);
			// The cache is rebuilt so that getFeature on this container returns the new override
			// rather than the inherited feature.
			updateType(container);
			// From this point on, constraints go onto the override copy, not onto the supertype's
			// feature.
			feature = featureCopy;
		}

		addConstraint(feature, newConstraints);
	}

	private boolean isDefiningContainer(EObject container, EObject containee) {
		// This compares identity, not equality. Only the object that directly contains the feature
		// counts as its defining container.
		if (container == containee.eContainer()) {
			return true;
		}

		return false;
	}

	/**
	 * Only the name and the inherited flag are set on the copy. Other attributes and existing
	 * constraints of the original are not carried over.
	 */
	private Feature copyFeatureForOverriding(Feature feature) {
		Feature copy = createFeature(feature);

		copy.setName(feature.getName());
		// The flag marks the copy as an override of a supertype feature rather than a new
		// definition.
		copy.setInheritedFromSuperEOIType(true);

		return copy;
	}

	private Feature createFeature(Feature feature) {
		Feature copy = null;
		if (feature instanceof Property) {
			copy = ConfigMetadataFactory.eINSTANCE.createProperty();
		} else if (feature instanceof ChildGroup) {
			copy = ConfigMetadataFactory.eINSTANCE.createChildGroup();
		} else if (feature instanceof Reference) {
			copy = ConfigMetadataFactory.eINSTANCE.createReference();
		}

		// Only Property, ChildGroup and Reference are supported. Any other Feature subtype fails
		// this assertion.
		Assert.isNotNull(copy, new StringBuilder(".copyFeature: copy of ").append(String.valueOf(feature))
				.append(" must not be null here").toString());

		return copy;
	}

	/**
	 * @see {@link ConfigMetadataModeler#replaceConstraint(EOIType, Feature, List)}.
	 */
	@Override
	public void replaceConstraint(String containerName, String featureName, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(containerName, ".replaceConstraint: given containerName must not be null");
		Assert.isNotNull(featureName, ".replaceConstraint: given featureName must not be null");
		Assert.isNotNull(newConstraints, ".replaceConstraint: given newConstraints must not be null");

		EOIType container = _configMetadata.getEOIType(containerName);
		Assert.isNotNull(container, new StringBuilder(".replaceConstraint: container with given containerName <")
				.append(containerName).append("> does not exist").toString());
		Feature feature = container.getFeature(featureName);
		Assert.isNotNull(feature, new StringBuilder(".replaceConstraint: feature with given featureName <")
				.append(featureName).append("> does not exist").toString());
		replaceConstraint(container, feature, newConstraints);
	}

	@Override
	public Version getConfigMetadataVersion() {
		return _configMetadata.getMetadataVersion();
	}

	@Override
	public void setConfigMetadataVersion(Version newVersion) {
		Assert.isNotNull(newVersion, ".setConfigMetadataVersion: newVersion must not be null");
		// EMPTY_VERSION is refused, so the model always keeps a real metadata version once this
		// setter has been used.
		Assert.isTrue(!Version.EMPTY_VERSION.equals(newVersion), new StringBuilder(
				".setConfigMetadataVersion: newVersion must not be ").append(Version.EMPTY_VERSION).toString());

		_configMetadata.setMetadataVersion(newVersion);
	}

	@Override
	public Version getLocalizedConfigMetadataVersion() {
		return _configMetadata.getLocalizedMetadataVersion();
	}

	@Override
	public void setLocalizedConfigMetadataVersion(Version newVersion) {
		// Unlike setConfigMetadataVersion, there is no null or empty check on this value.
		_configMetadata.setLocalizedMetadataVersion(newVersion);
	}

	@Override
	public ConfigMetadata getConfigMetadata() {
		return _configMetadata;
	}

	/**
	 * Replaces the constraints for given feature at given eoiType within underlying ConfigMetadata model. If the
	 * feature was not already overridden, subtypes of eoiType will NOT be updated!
	 *
	 * <br>
	 * Requirement: eoiType != null, feature != null, newConstraints must not be null and must exist at underlying
	 * ConfigMetadata model.
	 */
	@Override
	public void replaceConstraint(EOIType container, Feature feature, List<? extends Constraint> newConstraints) {
		Assert.isNotNull(container, ".replaceConstraint: given container must not be null");
		Assert.isNotNull(feature, ".replaceConstraint: given feature must not be null");
		Assert.isNotNull(newConstraints, ".replaceConstraint: given newConstraints must not be null");

		// For an inherited feature, addConstraint creates an override copy that starts without
		// constraints. Adding to it therefore has the same effect as replacing. Subtypes of the
		// container are not touched either way.
		if (isDefiningContainer(container, feature)) {
			replaceConstraint(feature, newConstraints);
		} else {
			addConstraint(container, feature, newConstraints);
		}
	}
}
