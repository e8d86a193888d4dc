/*
 * Named command parameter pointing at its CommandParamType, and CommandType holds an EList of
 * these.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface Parameter extends ConfigMetadataObjectBase {

    String getName();

    void setName(String name);

    CommandParamType getParamType();

    void setParamType(CommandParamType paramType1);
}
