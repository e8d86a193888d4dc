/*
 * A named metadata object carrying its CommandType, plus the validFrom and validUntil Versions it
 * inherits from ValidFromUntil.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface Command extends ConfigMetadataObjectBase, ValidFromUntil {

    String getName();

    void setName(String name);

    CommandType getCommandType();

    void setCommandType(CommandType commandType1);
}
