package com.siemens.fsp.f20.fu20.core.executor.authorization;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

/**
 * Provides the data necessary for an authorization check. Objects implementing this interface are checked
 * automatically when returned by a factory wrapped in an {@link AuthorizationControlProxy}.
 * 
 */
public interface AuthorizationData {

   /**
    * Creates the action which is checked by the authorization system.
    * 
    * @return the generated corresponding action
    *
    */
   public AuthorizedAction getAuthorizedAction() throws ToolBaseException;
}
