/*
 * Describes a kind of command: plain attributes, an EList of Parameters and a single Result, and
 * it is what Command.getCommandType returns.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;

public interface CommandType extends ConfigMetadataObjectBase, ValidFromUntil {

    void setName(String name);

    String getName();

    void setGroup(String group);

    String getGroup();

    /**
     * The default access level is typed as a generic EnumValue, and the list it belongs to is
     * reachable through EnumValue.getEnumeratable.
     */
    EnumValue getDefAccessLevel();

    void setDefAccessLevel(EnumValue defAccessLevel1);

    boolean isConfirmResponse();

    void setConfirmResponse(boolean confirmResponse);

    String getExecutionTime();

    void setExecutionTime(String executionTime1);

    /**
     * Takes a name and returns one Parameter, while getParameters returns the whole EList.
     */
    Parameter getParameter(String name);

    EList<Parameter> getParameters();

    Result getResult();

    void setResult(Result result1);
}
