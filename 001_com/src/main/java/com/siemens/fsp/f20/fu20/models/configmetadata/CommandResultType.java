/*
 * Same shape as CommandParamType, a name plus a DataType, but it is reached through
 * Result.getResultType.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface CommandResultType extends ConfigMetadataObjectBase, ValidFromUntil {

    String getName();

    void setName(String name);

    DataType getDataType();

    void setDataType(DataType dataType1);

}
