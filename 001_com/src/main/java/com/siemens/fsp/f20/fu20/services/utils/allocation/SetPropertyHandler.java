/*
 * Lets a caller replace the direct element set call that setElementID uses for elementId and
 * creationTime.
 */
package com.siemens.fsp.f20.fu20.services.utils.allocation;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public interface SetPropertyHandler
{
   /**
    * Called only after the proposed elementId has passed isSetPropertyAllowed.
    */
   public void setProperty(ConfigElement configElement, String propertyName, Object proposedPropertyValue) throws ToolBaseException;
}
