package com.siemens.fsp.f20.fu20.core.executor.authorization;

import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.ProtectedObject;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * An action checked by the authorization system, answering ‚who wants to do what?‘. It consists of an action id and
 * the protected object the action applies to.
 */
public final class ToolAuthorizedAction implements AuthorizedAction {

   /**
    * The enum defines the keys which can be used for the parametrized initialization of a {@link ToolAuthorizedAction}.
    */
   public enum AuthorizationDataIdentifiers {

      ACTION_ID("actionId"), //$NON-NLS-1$

      BDV_FINALIZED("bdvFinalized"), //$NON-NLS-1$

      ORGANIZATION_UNIT("organizationUnit"), //$NON-NLS-1$

      PROJECT_ID("projectId"); //$NON-NLS-1$

      private String _identifier;

      private AuthorizationDataIdentifiers(String identifier) {
         _identifier = identifier;
      }

      /**
       * @return the identifier
       */
      public String getIdentifier() {
         return _identifier;
      }
   }

   /**
    * The default object for authorization.
    */
   private static final ProtectedObject DEFAULT_AUTHORIZED_OBJECT = new ProtectedObject() {

      public String getID() {
         return EMPTY_STRING;
      }

      public OrganizationUnit getOrganizationUnit() {
         return OrganizationUnit.NO_ORG_UNIT;
      }
   };

   /**
    * Separator between an optional prefix and the action id.
    * 
    * @see #getID()
    */
   public static final String ACTION_ID_PREFIX_SEPARATOR = ":"; //$NON-NLS-1$

   /**
    * Protected object id used when the BDV is not finalized.
    * 
    */
   private static final String BDV_RAW_ID = "raw"; //$NON-NLS-1$

   /**
    * Protected object id used when the BDV is finalized.
    * 
    */
   private static final String BDV_FINALIZED_ID = "finalized"; //$NON-NLS-1$

   /**
    * Empty string.
    */
   private static final String EMPTY_STRING = ""; //$NON-NLS-1$

   /**
    * The id of the action, without prefix.
    */
   private final String _authorizedActionID;

   /**
    * The object the action applies to.
    */
   private final ProtectedObject _protectedObject;

   /**
    * Creates the protected object from the authorization data map.
    * 
    * @param authorizationData the authorization data.
    * @return the ProtectedObject.
    */
   private static ProtectedObject createAuthorizedObject(final Map<AuthorizationDataIdentifiers, ?> authorizationData) {
      ProjectBoundProtectedObject authorizedObject =
         new ProjectBoundProtectedObject(
            (OrganizationUnit) authorizationData.get(AuthorizationDataIdentifiers.ORGANIZATION_UNIT));

      // A BDV_FINALIZED entry that is present with a null value throws a NullPointerException when
      // unboxed below.
      if (authorizationData.containsKey(AuthorizationDataIdentifiers.BDV_FINALIZED)) {
         Boolean bdvFinalized = (Boolean) authorizationData.get(AuthorizationDataIdentifiers.BDV_FINALIZED);
         authorizedObject.setID(bdvFinalized ? BDV_FINALIZED_ID : BDV_RAW_ID);
      }

      // A project id, if present, takes precedence over the BDV id.
      if (authorizationData.containsKey(AuthorizationDataIdentifiers.PROJECT_ID)) {
         // Setting the id after the BDV step means a project id overwrites "raw" or "finalized".
         authorizedObject.setID((String) authorizationData.get(AuthorizationDataIdentifiers.PROJECT_ID));
      }

      return authorizedObject;
   }

   /**
    * Removes everything up to and including the first {@link #ACTION_ID_PREFIX_SEPARATOR} from the id. An id without
    * separator is returned unchanged.
    * 
    * @param id the action id; must not be null or blank.
    * @return the stripped id
    */
   private static String stripPrefix(String id) {
      Assert.isNotNull(id, "Action must not have null id"); //$NON-NLS-1$
      // The blank check runs on the full id, so "x:" passes and strips down to an empty action id.
      Assert.isLegal(id.trim().length() != 0, "Action must not have empty id"); //$NON-NLS-1$

      // indexOf returns -1 when there is no separator, so the substring starts at 0; for example,
      // "tool:save" becomes "save" and "a:b:c" becomes "b:c".
      return id.substring(id.indexOf(ACTION_ID_PREFIX_SEPARATOR) + 1);
   }

   /**
    * Initialize an instance of a ToolAuthorizedAction from an AuthorizationDataIdentifiers Map.
    * 
    * @param authorizationData the parameters.
    */
   public ToolAuthorizedAction(final Map<AuthorizationDataIdentifiers, ?> authorizationData) {
      // The cast and the organization-unit lookup run in createAuthorizedObject before the id is
      // validated, so a missing organization unit fails first.
      this((String) authorizationData.get(AuthorizationDataIdentifiers.ACTION_ID),
         createAuthorizedObject(authorizationData));
   }

   /**
    * Initialize an instance of a ToolAuthorizedAction with a default ProtectedObject.
    * 
    * @param authorizedActionID the action id.
    */
   public ToolAuthorizedAction(String authorizedActionID) {
      // A shared default object is used, with an empty id and NO_ORG_UNIT.
      this(authorizedActionID, DEFAULT_AUTHORIZED_OBJECT);
   }

   /**
    * Initialize an instance of a ToolAuthorizedAction with a given ProtectedObject.
    * 
    * @param authorizedActionID the action id; a prefix ending in {@link #ACTION_ID_PREFIX_SEPARATOR} is removed.
    * @param protectedObject must not be null.
    */
   public ToolAuthorizedAction(String authorizedActionID, ProtectedObject protectedObject) {
      Assert.isNotNull(protectedObject);
      _authorizedActionID = stripPrefix(authorizedActionID);
      _protectedObject = protectedObject;
   }

   /**
    * {@inheritDoc}
    */
   public String getID() {
      return _authorizedActionID;
   }

   /**
    * {@inheritDoc}
    */
   public ProtectedObject getProtectedObject() {
      return _protectedObject;
   }

}
