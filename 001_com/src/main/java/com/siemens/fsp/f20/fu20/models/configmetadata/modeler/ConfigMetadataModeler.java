package com.siemens.fsp.f20.fu20.models.configmetadata.modeler;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;

import java.util.List;

/**
 * Editing operations on a ConfigMetadata model held by the modeler. Changes are made in place on
 * that held model, so every caller of getConfigMetadata sees them.
 */
public interface ConfigMetadataModeler {

	/**
	 * @return The ConfigMetadataVersion of the underling ConfigMetadata model as a {@link Version}.
	 */
	Version getConfigMetadataVersion();

	/**
	 * Updates the given ConfigMetadataVersion at the underlying ConfigMetadata model.
	 *
	 * @param newVersion
	 *            The new ConfigMetadataVersion as a {@link Version}.
	 */
	void setConfigMetadataVersion(Version newVersion);

	/**
	 * Returns the localized version of the ConfigMetadata model.
	 *
	 * @returns The version of the localized attributes.
	 */
	Version getLocalizedConfigMetadataVersion();

	/**
	 * Set the given version for the localized version of the ConfigMetadata model.
	 *
	 * @param newVersion
	 *            The new version of the localized ConfigMetadata model.
	 */
	void setLocalizedConfigMetadataVersion(Version newVersion);

	/**
	 * Returns the modelers ConfigMetadata instance - THIS IS NOT A COPY, but the 'real' underlying ConfigMetadata model
	 *
	 * @returns The ConfigMetadata model.
	 */
	ConfigMetadata getConfigMetadata();

	/**
	 * @see {@link ConfigMetadataModeler#removeEOIType(EOIType)}. Same, just with given name.
	 *
	 * @param typeName
	 */
	void removeEOIType(String typeName);

	/**
	 * Removes the given EOIType from the underlying ConfigMetadata model. Does not remove any references to the given
	 * EOIType!
	 *
	 * <br>
	 * Requirement: eoiType must not be null and must exist at underlying ConfigMetadata model.
	 *
	 * @param type
	 */
	void removeEOIType(EOIType type);

	/**
	 * @see {@link ConfigMetadataModeler#removeFeature(EOIType, String)}. Same, just with given container name.
	 *
	 * @param typeName
	 * @param featureName
	 */
	void removeFeature(String typeName, String featureName);

	/**
	 * Removes the given feature from defining container of the underlying ConfigMetadata model.
	 *
	 * <br>
	 * Requirement: feature != null and must exist at underlying ConfigMetadata model.
	 *
	 * @param feature
	 */
	void removeFeature(Feature feature);

	/**
	 * Removes the given feature featureName from defining container of the underlying ConfigMetadata model.
	 *
	 * <br>
	 * Requirement: container != null, feature != null and must exist at underlying ConfigMetadata model and must have
	 * container as containing EOIType.
	 *
	 * @param featureName
	 */
	void removeFeature(EOIType container, String featureName);

	/**
	 * @see {@link ConfigMetadataModeler#replaceConstraint(EOIType, Feature, List)}.
	 *
	 * @param container
	 * @param newConstraints
	 */
	void replaceConstraint(Constrainable container, List<? extends Constraint> newConstraints);

	/**
	 * @see {@link ConfigMetadataModeler#replaceConstraint(EOIType, Feature, List)}.
	 *
	 * @param eoiTypeName
	 * @param newConstraints
	 */
	void replaceConstraint(String eoiTypeName, List<? extends Constraint> newConstraints);

	/**
	 * @see {@link ConfigMetadataModeler#replaceConstraint(EOIType, Feature, List)}.
	 *
	 * @param ownerName
	 * @param featurePath
	 * @param newConstraints
	 */
	void replaceConstraint(String ownerName, String featurePath, List<? extends Constraint> newConstraints);

	/**
	 * Replaces the constraints for given feature at given eoiType within underlying ConfigMetadata model. If the
	 * feature was not already overridden, subtypes of eoiType will NOT be updated!
	 *
	 * <br>
	 * Requirement: eoiType != null, feature != null, newConstraints must not be null and must exist at underlying
	 * ConfigMetadata model.
	 *
	 * @param eoiType
	 * @param feature
	 * @param newConstraints
	 */
	void replaceConstraint(EOIType eoiType, Feature feature, List<? extends Constraint> newConstraints);

	/**
	 * @see {@link ConfigMetadataModeler#addConstraint(EOIType, Feature, List)}.
	 *
	 * @param container
	 * @param newConstraints
	 */
	void addConstraint(Constrainable container, List<? extends Constraint> newConstraints);

	/**
	 * @see {@link ConfigMetadataModeler#addConstraint(EOIType, Feature, List)}.
	 *
	 * @param eoiTypeName
	 * @param featurePath
	 * @param newConstraints
	 */
	void addConstraint(String eoiTypeName, String featurePath, List<? extends Constraint> newConstraints);

	/**
	 * @see {@link ConfigMetadataModeler#addConstraint(EOIType, Feature, List)}.
	 *
	 * @param ownerName
	 * @param newConstraints
	 */
	void addConstraint(String ownerName, List<? extends Constraint> newConstraints);

	/**
	 * Adds the given constraints for given feature at given eoiType within underlying ConfigMetadata model. If feature
	 * is not already overriden in eoiType, the feature is copied and added and the value of the attribute inherited is
	 * set to true and eoiType gets updated. Otherwise the constraints are appended.
	 *
	 * <br>
	 * Requirement: eoiType != null, feature != null, newConstraints must not be null and must exist at underlying
	 * ConfigMetadata model.
	 *
	 * @param eoiType
	 * @param feature
	 * @param newConstraints
	 */
	void addConstraint(EOIType eoiType, Feature feature, List<? extends Constraint> newConstraints);
}
