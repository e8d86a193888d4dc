/*
 * Adds a no-argument validity check on top of ConfigMetadataObject's metadata and abstract
 * accessors.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface ConfigMetadataObjectBase extends ConfigMetadataObject {

	boolean isValid();
}
