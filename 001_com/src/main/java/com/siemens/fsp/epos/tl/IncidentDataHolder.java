package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * A representation for incident data that can be serialized into the binary stream.
 * This interface is to be the base for binary representations for different versions of Remote Access API.
 */
public interface IncidentDataHolder extends Encodable {
    /**
     * The human-readable multi-lingual message to be associated with the incident.
     * @return text of this incident
     */
    MessageText getEventText();

    /**
     * Additional incident attributes according to the DIN14675 standard.
     * @return incident processing state according to the EN54-2 and DIN14675 standards
     */
    ProcessingState getProcessingState();

    /**
     * Time stamp in UTC, ms since the epoch as defined by {@link System#currentTimeMillis()}.
     * @return incident's time stamp
     */
    long getDateTime();

    /**
     * The info on the emitter of this incident if any.
     * @return information on the emitter of this incident
     */
    EposElementInfo getElementInfo();

    /**
     * The network address of the FCS that generated this incident.
     * @return generating FCS address
     */
    int getChildAddress();

    /**
     * The incident is aggregated by the incident evaluation, specific to the given reporter.
     * @return true if this incident is only interesting for a given reporter
     */
    boolean hasMoreTriggers();

    /**
     * The incident reliability flag: the intrinsic property of the incident type:
     * if it is based on sensors enabling early detection.
     * @return true if the incident is reliable
     */
    boolean getIncidentReliability();

    /**
     * The event category as per DIN 14675 standard and VDE/VDS/vfdb 3 position.
     * @return the DIN14675 related event category
     */
    EventCategory getEventCategory();

    /**
     * The event hierarchy as per DIN 14675 standard.
     * @return the DIN14675 related event hierarchy
     */
    EventHierarchy getEventHierarchy();
}
