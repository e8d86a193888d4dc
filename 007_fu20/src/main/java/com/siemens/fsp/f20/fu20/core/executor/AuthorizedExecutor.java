package com.siemens.fsp.f20.fu20.core.executor;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationData;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of an {@code Executor} that allows an easy disposition of security relevant
 * information to the framework. The authorization data collected by
 * {@link #collectAuthorizationData(Map)} is turned into a {@link ToolAuthorizedAction}.
 */
public abstract class AuthorizedExecutor extends LightweightExecutor implements AuthorizationData {

   /**
    * {@inheritDoc}
    */
   public AuthorizedAction getAuthorizedAction() throws ToolBaseException {
      // A fresh map per call means each action reflects the executor's current state; nothing from
      // an earlier call is reused.
      Map<AuthorizationDataIdentifiers, Object> authorizationData = new HashMap<AuthorizationDataIdentifiers, Object>();
      // Subclass overrides run here and can replace the default entries, because a later put on
      // the same key overwrites an earlier one.
      collectAuthorizationData(authorizationData);
      // The constructor asserts that ACTION_ID is non-blank, so an executor whose default
      // identification is empty fails here rather than yielding an action with no id.
      return new ToolAuthorizedAction(authorizationData);
   }

   /**
    * Returns the identifier of the action which is checked in the authorization system. It is taken from
    * {@link #getDefaultIdentification()}.
    * 
    * @return the action identifier
    * @see #getDefaultIdentification()
    */
   private String getAuthorizationIdentification() {
      return getDefaultIdentification();
   }

   /**
    * Fills the given map with the authorization data of this executor. The default implementation puts the action
    * identifier and {@link OrganizationUnit#NO_ORG_UNIT}; subclasses may override this to add or replace entries.
    * 
    * @param bean a ready-to-use {@code Map} which is filled by this method
    */
   protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> bean) throws ToolBaseException {
      // The action id is the same string as the default label, so renaming an executor's label
      // also changes the permission that is checked.
      bean.put(AuthorizationDataIdentifiers.ACTION_ID, getAuthorizationIdentification());
      // Without an organization unit the protected object's constructor would fail its non-null
      // assertion, so overriding subclasses must keep this key non-null.
      bean.put(AuthorizationDataIdentifiers.ORGANIZATION_UNIT, OrganizationUnit.NO_ORG_UNIT);
   }

}
