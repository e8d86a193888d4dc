/*
 * Command result holder pointing at its CommandResultType, and CommandType carries one of these.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface Result extends ConfigMetadataObjectBase {
     
    CommandResultType getResultType();
   
    void setResultType(CommandResultType resultType1);

}
