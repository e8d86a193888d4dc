package com.siemens.fsp.f20.fu20.executor.utils;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

public abstract class CreateSiteUtils {

  /**
   * Initialize with timestamp (site creation time in UTC time).
   * <p>
   * 
   * @param site
   *          The site.
   */
  public static void initializeTimestamp(final Site site) {

    // The time comes from CommonUtils' calendar, and the same source stamps the creation date in
    // wrapSiteProperties.
    Calendar calendarInstance = CommonUtils.getCalendarInstance();

    // transform time into milliseconds
    long lastTimeChanged = calendarInstance.getTimeInMillis();
    // set lastTimeChangedUTC
    ModelOnlineConverter.setLastTimeChangedUTC(
            SiteElementUtils.getGlobalConfigElement(site.getRootElement()), lastTimeChanged);
  }

  /**
   * Log a list of {@link LogEntry} entries for a use case.
   * <p>
   * 
   * @param site
   *          The site, in order to get an execution context for changing and logging of
   *          template data.
   * @param entries
   *          The list of log entries.
   */
  public static void logUseCase(final Site site, final List<LogEntry> entries) {

    // get execution contexts
    final Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(site,
            true);
    // The session ID is cached per site, so repeated logging within one session reuses it.
    String sessionID = SessionIDManager.getInstance().getSessionID(site);
    String bdvID = ExecutorUtils.getBdvID(site);
    // The log command is built against the actual root element's context only.
    Command logCommand = AbstractCoreCommandsFactory.getFactory()
            .getServiceLogCommand(context, entries, sessionID, bdvID, true);
    // The command is disposed right after it runs, so it must not be kept or undone through this
    // reference.
    CommandUtils.executeCommand(logCommand, context.keySet());
    CommandUtils.disposeCommand(logCommand);
  }

  /**
   * Wrap / preprocess the site properties.
   * <br />
   * In case the site info has a creation date property, add site creation date as current date.
   * <p>
   * 
   * @param site
   *          The site.
   * @param siteProperties
   *          The site properties as user input.
   * @return The site properties as a {@link Map} with site property names as keys
   */
  public static Map<String, Object> wrapSiteProperties(final Site site,
          final Map<String, Object> siteProperties) {

    // get site info element from site
    ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(site.getRootElement());
    // get creation date of site
    Property creationDateProperty = siteInfoElem.getElementType()
            .getProperty("creationDate");

    // The caller's map is returned as is when there is no creationDate property. Otherwise a copy
    // is made, so the input map is never modified.
    Map<String, Object> wrappedSiteProperties = siteProperties;
    if (creationDateProperty != null) {
      // the site info has a creationDate property
      wrappedSiteProperties = new HashMap<>(siteProperties);
      // The current date overwrites any creationDate the user supplied.
      wrappedSiteProperties.put(creationDateProperty.getName(),
              new DateTimeType(CommonUtils.getCalendarInstance().getTime()));
    }

    return wrappedSiteProperties;
  }

}
