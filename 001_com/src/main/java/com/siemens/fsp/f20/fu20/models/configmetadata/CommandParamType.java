/*
 * Named type for command parameters that binds a name to a DataType; Parameter.getParamType points
 * to one of these.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface CommandParamType extends ConfigMetadataObjectBase, ValidFromUntil {

    String getName();

    void setName(String name);

    DataType getDataType();

    void setDataType(DataType dataType1);
}
