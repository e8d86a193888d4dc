package com.siemens.fsp.f20.fu20.core.executor.authorization;

import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.ProtectedObject;

import org.eclipse.core.runtime.Assert;

/**
 * Protected object for the authorization system which is bound to an organization unit (i.e. a project) and carries
 * an additional identifier {@link #getID()}.
 */
public class ProjectBoundProtectedObject implements ProtectedObject {

   /**
    * The organization unit the protected object belongs to.
    */
   private OrganizationUnit _organizationUnit = null;

   /**
    * The logical id of the protected object. Empty by default.
    */
   private String _protectedObjectId = ""; //$NON-NLS-1$

   /**
    * Constructor initializes the field {@link #_organizationUnit}.
    * 
    * @param organizationUnit must not be {@code null}.
    * @see OrganizationUnit
    */
   public ProjectBoundProtectedObject(OrganizationUnit organizationUnit) {
      // Authorization data without ORGANIZATION_UNIT fails at this assertion.
      Assert.isNotNull(organizationUnit);
      _organizationUnit = organizationUnit;
   }

   /**
    * @return the id of the protected object
    */
   public String getID() {
      return _protectedObjectId;
   }

   /**
    * {@inheritDoc}
    */
   public OrganizationUnit getOrganizationUnit() {
      return _organizationUnit;
   }

   /**
    * Sets the id of the protected object.
    * 
    * @param beanId must not be {@code null}.
    */
   public final void setID(String beanId) {
      // A PROJECT_ID entry that is present but null fails here.
      Assert.isNotNull(beanId);
      _protectedObjectId = beanId;
   }

}
