package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.site.EncryptedSite;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Guard execution of the identity handover.
 */
public class HandoverConfiguration extends TransactionExecutor {

  /** The empty string. */
  private static final String EMPTY_STRING = "";

  /** The action identification of the guarded action component. */
  private static final String HANDOVER_CONFIGURATION_GUARD_ID =
      "HandoverConfiguration";

  /** The site to hand over. */
  private final Site _siteConfiguration;

  /**
   * Create a HandoverConfiguration identified by guard action
   * HANDOVER_CONFIGURATION_GUARD_ID.
   *
   * @param site
   *          site to hand over
   */
  public HandoverConfiguration(final Site site) {
    // The site is stored before the check, so a null site fails here at construction rather than
    // later in transactionPerform or collectAuthorizationData.
    _siteConfiguration = site;
    Assert.isNotNull(_siteConfiguration);
  }

  @Override
  public final void transactionPerform() throws ExecutorException {
    // Only encrypted sites carry an identity to hand over; for any other Site this transaction
    // does nothing and ends normally.
    if (_siteConfiguration instanceof EncryptedSite) {
      EncryptedSite encryptedSite = (EncryptedSite) _siteConfiguration;
      try {
        encryptedSite.handover();
      } catch (ToolBaseException e) {
        // Tool failures during handover are wrapped so callers of the executor only see
        // ExecutorException.
        throw new ExecutorException(e);
      }
    }
  }

  /**
   * Retrieve the project ID for site.
   *
   * @param site
   *          the site
   * @return the project ID, an empty String otherwise
   */
  private static String getProjectID(final Site site) {
    // fetch the project id
    String projectID = EMPTY_STRING;
    // A null site yields the empty project ID instead of an exception.
    if (site != null) {
      // get site info
      ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(site
          .getRootElement());

      // get site unique id from site info element
      Property projectIdProperty = siteInfoElem.getElementType().getProperty(
          "siteUniqueId");
      // If the site info type has no siteUniqueId property, the project ID stays empty; if the
      // property exists but holds null, toString throws.
      if (projectIdProperty != null) {
        projectID = siteInfoElem.get(projectIdProperty.getName())
            .toString();
      }
    }

    return projectID;
  }

  @Override
  protected final void collectAuthorizationData(
      final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
      throws ToolBaseException {
    super.collectAuthorizationData(authorizationData);
    // Always true after the constructor check, so the organization unit is always added.
    if (_siteConfiguration != null) {
      authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
          BaseUtils.getOrganizationUnit(_siteConfiguration.getSiteInfo()
              .getBusinessChannelID()));
    }

    // PROJECT_ID is always put, even when it is the empty string.
    authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.PROJECT_ID,
        getProjectID(_siteConfiguration));
  }

  @Override
  protected final String getDefaultIdentification() {
    return HANDOVER_CONFIGURATION_GUARD_ID;
  }

}
