/*
 * For a source metadata version below 18.0.0, this runs after the inherited configuration
 * post-processing and derives the site info's creationDate and lastDownloadDate from the history
 * entries of the source site. Each top-level part of the source root is loaded, and its
 * historyEntries are sorted with DateTimeComparator. A creation time is taken from the first
 * create-site entry of a part, and a download time from that part's last download, update or
 * initialize entry. The earliest creation time and the latest download time over all parts are
 * then written to the target site info, and each change is passed to logFeatureValueChange with
 * INFO severity.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.DateTimeComparator;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Converter that sets the creation and last download dates of the site info when updating from metadata versions
 * before 18
 *
 */
public class BDV18Converter extends BDV16Converter {
    /**
     * Sources strictly below 18.0.0 are processed; 18.0.0 itself is not.
     */
    private final static Version VERSION_18_0_0 = new Version(18, 0, 0);
    private final static Comparator<ConfigElement> DATE_TIME_COMPARATOR = new DateTimeComparator();
    /**
     * Index of the first history entry in DateTimeComparator order, used when a part has no
     * create-site entry.
     */
    private final static int FIRST_ENTRY = 0;

    /**
     * Returns the earlier of the two times, or the history time when no time is known yet. For
     * example, a known time of 10:00 and a history time of 09:00 give 09:00; an equal time keeps
     * the history time.
     */
    private DateTimeType getOlderHistoryTime(DateTimeType actualLogTime, DateTimeType historyLogTime) {
        DateTimeType olderHistoryLogTime = historyLogTime;
        if ((actualLogTime != null) && (actualLogTime.compareTo(historyLogTime) < 0)) {
            olderHistoryLogTime = actualLogTime;
        }
        return olderHistoryLogTime;
    }

    /**
     * @see Converter#postProcessConfiguration(Site, Site, PostProcessingData, BusinessLogger)
     */
    @Override
    protected List<ModelProblem> postProcessConfiguration(Site siteFrom, Site siteTo, PostProcessingData postProcessingData,
        BusinessLogger businessLogger) throws ConversionException {
        List<ModelProblem> conversionLog = new LinkedList<>();
        conversionLog.addAll(super.postProcessConfiguration(siteFrom, siteTo, postProcessingData, businessLogger));
        // Only targets converted from a source older than 18.0.0 get their dates derived.
        if (VERSION_18_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(siteTo.getRootElement());
            if (siteInfoElem != null) {
                // The source counterpart of the site info is only passed on to the change log.
                ConfigElement siteInfoElemFrom = postProcessingData.resolveInverseElement(siteInfoElem, false);
                String creationDatePropertyFromName = "creationDate";
                // The target property name is derived from the old feature name, and the property
                // lookup returns null if the target type lacks it.
                String creationDatePropertyToName = this.getConverterProperties().determineFeatureName(siteInfoElem, creationDatePropertyFromName);
                Property creationDateProperty = siteInfoElem.getElementType().getProperty(creationDatePropertyToName);
                String lastDownloadDatePropertyFromName = "lastDownloadDate";
                String lastDownloadDatePropertyToName = this.getConverterProperties().determineFeatureName(siteInfoElem,
                    lastDownloadDatePropertyFromName);
                Property lastDownloadDateProperty = siteInfoElem.getElementType().getProperty(lastDownloadDatePropertyToName);
                // When neither property exists in the target type, no history is read at all.
                if ((creationDateProperty != null) || (lastDownloadDateProperty != null)) {
                    String actionPropertyName = "action";
                    String timePropertyName = "time";
                    DateTimeType firstCreateLogTime = null;
                    boolean createLogFound = false;
                    DateTimeType lastDownloadLogTime = null;
                    for (ConfigElement configurationPartFrom : siteFrom.getRootElement().getChildren()) {
                        // Each part is loaded before its history children are read.
                        siteFrom.getModelManager(siteFrom.getRootElement()).queryModelLoad(configurationPartFrom);
                        List<ConfigElement> historyEntries = configurationPartFrom.getChildren("historyEntries");
                        // The list returned by getChildren is sorted in place, so both scans below
                        // depend on this order.
                        Collections.sort(historyEntries, DATE_TIME_COMPARATOR);
                        for (ConfigElement historyElem : historyEntries) {
                            // Both CREATE_SITE and CREATE_SITE_BY_UPLOAD count as a creation
                            // entry.
                            if (historyElem.get(actionPropertyName).equals(LogEntry.CommandType.CREATE_SITE.getKey())
                                || historyElem.get(actionPropertyName).equals(LogEntry.CommandType.CREATE_SITE_BY_UPLOAD.getKey())) {
                                createLogFound = true;

                                // logs are already sorted, take first CREATE_SITE action as logCreateTime and abort
                                // loop
                                DateTimeType historyLogTime = (DateTimeType) historyElem.get(timePropertyName);
                                // The earliest create time across all parts wins.
                                firstCreateLogTime = this.getOlderHistoryTime(firstCreateLogTime, historyLogTime);
                                break;
                            }
                        }
                        // createLogFound is not reset between parts. Once any part has a create
                        // entry, later parts without one no longer add their first entry.
                        if (!createLogFound && !historyEntries.isEmpty()) {
                            DateTimeType historyLogTime = (DateTimeType) historyEntries.get(FIRST_ENTRY).get(timePropertyName);
                            firstCreateLogTime = this.getOlderHistoryTime(firstCreateLogTime, historyLogTime);
                        }

                        // only the latest download related entry of this part is taken into account
                        ListIterator<ConfigElement> historyEntriesIterator = historyEntries.listIterator(historyEntries.size());
                        // Scans from the end, so the first match is the last download-related
                        // entry of the part in sort order.
                        while (historyEntriesIterator.hasPrevious()) {
                            ConfigElement historyElem = historyEntriesIterator.previous();
                            if (historyElem.get(actionPropertyName).equals(LogEntry.CommandType.DOWNLOAD_SITE_CONFIGURATION.getKey())
                                || historyElem.get(actionPropertyName).equals(LogEntry.CommandType.UPDATE_SITE_CONFIGURATION.getKey())
                                || historyElem.get(actionPropertyName).equals(LogEntry.CommandType.INITIALIZE_STATION.getKey())) {

                                // Across parts, the later download time is kept.
                                lastDownloadLogTime = this.getLastDownloadLogTime(timePropertyName, lastDownloadLogTime, historyElem);
                                break;
                            }
                        }
                    }
                    // set logCreateTime and lastDownloadLogTime
                    if ((creationDateProperty != null) && (firstCreateLogTime != null)) {
                        // The old value is read before the set, and the new value is read back
                        // after it, so the log shows the value actually stored.
                        Object oldValue = siteInfoElem.get(creationDateProperty.getName());
                        siteInfoElem.set(creationDateProperty.getName(), firstCreateLogTime);
                        Object elementIdentification = LocalizationUtils.getElementIdentification(siteInfoElem, siteTo.getBDV()
                            .getResourceManager());
                        Object newValue = siteInfoElem.get(creationDateProperty.getName());
                        Severity severity = Severity.INFO;
                        String propertyFromName = creationDatePropertyFromName;
                        this.logFeatureValueChange(siteInfoElem, creationDateProperty, elementIdentification, oldValue, newValue,
                            businessLogger, severity, siteInfoElemFrom, propertyFromName, siteTo);
                    }
                    // Mirrors the creationDate step for lastDownloadDate.
                    if ((lastDownloadDateProperty != null) && (lastDownloadLogTime != null)) {
                        Object oldValue = siteInfoElem.get(lastDownloadDateProperty.getName());
                        siteInfoElem.set(lastDownloadDateProperty.getName(), lastDownloadLogTime);
                        Object elementIdentification = LocalizationUtils.getElementIdentification(siteInfoElem, siteTo.getBDV()
                            .getResourceManager());
                        Object newValue = siteInfoElem.get(lastDownloadDateProperty.getName());
                        Severity severity = Severity.INFO;
                        String propertyFromName = lastDownloadDatePropertyFromName;
                        this.logFeatureValueChange(siteInfoElem, lastDownloadDateProperty, elementIdentification, oldValue, newValue,
                            businessLogger, severity, siteInfoElemFrom, propertyFromName, siteTo);
                    }
                }
            }
        }
        return conversionLog;
    }

    /**
     * Returns the later of the given last download time and the time of the given history element.
     */
    private DateTimeType getLastDownloadLogTime(String timePropertyName, DateTimeType lastDownloadLogTime, ConfigElement historyElem) {
        // If the part's time is later than the one already found, it replaces it. For example,
        // 08:00 and then 12:00 give 12:00, and a tie keeps the existing time.
        DateTimeType historyLogTime = (DateTimeType) historyElem.get(timePropertyName);
        DateTimeType result = lastDownloadLogTime;
        if (lastDownloadLogTime == null) {
            result = historyLogTime;
        } else if (historyLogTime.compareTo(lastDownloadLogTime) > 0) {
            result = historyLogTime;
        }
        return result;
    }
}
