/*
 * Declares how ConfigElements found invalid are saved, either as the element or by its ID, and
 * later recovered under a chosen status.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

public interface RecoveryManager {

    void saveInvalidConfigElementByID(ConfigElementID configElementId);

    void saveInvalidConfigElement(ConfigElement configElement);

    /**
     * Recovers a previously saved invalid ConfigElement with the given status.
     */
    ConfigElement recoverInvalidConfigElement(ConfigElement configElement, ConfigElement.Status status);
}
