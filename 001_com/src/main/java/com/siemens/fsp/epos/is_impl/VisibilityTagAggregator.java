package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityTagByAreaSectionZone;
import com.siemens.fsp.epos.tl.VisibilityTagByPanelWithoutAreas;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Aggregates VisibilityTags for a compact serialization based on the following rules:<br>
 * - VisibilityTagByAreaSectionZone and VisibilityTagByPanelWithoutAreas are aggregated separately<br>
 * - the tags are sorted and written as a tree (event category, area, section, zone resp.
 *   event category, panel); a level is only written when it differs from the previous tag<br>
 */
public class VisibilityTagAggregator implements Encodable {

	// Logger
	static private Logger log = Logging.getLogger(IncidentServer.class.getName());

	/**
	 * Wire tags of the tree. Tags ending in _VT_END complete one VisibilityTag; the others only
	 * set a level for the tags that follow. The values must match between encode and decode.
	 */
	private static final int TAG_ASZ_EVENT_CATEGORY = 0;
	private static final int TAG_ASZ_AREA = 1;
	private static final int TAG_ASZ_AREA_VT_END = 2;
	private static final int TAG_ASZ_SECTION = 3;
	private static final int TAG_ASZ_SECTION_VT_END = 4;
	private static final int TAG_ASZ_ZONE_VT_END = 5;
	private static final int TAG_PWA_EVENT_CATEGORY = 6;
	private static final int TAG_PWA_PANEL_VT_END = 7;

	/** the list of VisibilityTags used for the filter **/
	private VisibilityTag[] visibilityTags = new VisibilityTag[0];

	/**
	 * @param visibilityTags
	 */
	public VisibilityTagAggregator(VisibilityTag[] visibilityTags) {
		// The caller's array is sorted in place and kept, not copied. Sorting groups equal event
		// categories, areas and sections together so that each level is written only once.
		this.visibilityTags = visibilityTags;
		if (visibilityTags.length > 1)
			Arrays.sort(this.visibilityTags, new VisibilityTagComparator());

	} // constructor
	
	/**
	 * 
	 * @param d data to decode this object
	 */
	public VisibilityTagAggregator(DecodeData d) throws DecodeDataException {
		decode(d);
	}


	/**
	 * @return the aggregated visibility tags
	 */
	public VisibilityTag[] getVisibilityTags() {
		return visibilityTags;
	}

	/**
	 * Writes the sorted tags as a tree. Each tag ending with _VT_END completes
	 * one VisibilityTag; the other tags only set a level for the following ones.
	 */
	public void encode(EncodeData buffer) throws EncodeDataException {

		// Separate current levels for the two tag kinds, because the comparator orders all
		// area/section/zone tags before the panel tags.
		EventCategory currentEventCategoryASZ = null;
		EventCategory currentEventCategoryPWA = null;

		//-- initialize variables used for stepwise set processing --
		EposObjectId currentArea = null;
		EposObjectId currentSection = null;
		EposObjectId currentPanel = null;

		//-- set processing --
		buffer.beginConstruct(0);

		for (int i = 0; i < visibilityTags.length; i++) {
			if (visibilityTags[i] instanceof VisibilityTagByAreaSectionZone) {

				VisibilityTagByAreaSectionZone processedTag = (VisibilityTagByAreaSectionZone) visibilityTags[i];

				// Encode the EventCategory instance
				if (currentEventCategoryASZ == null || currentEventCategoryASZ != processedTag.getEventCategory()) {
					currentEventCategoryASZ = processedTag.getEventCategory();
					buffer.encodeUnsigned(TAG_ASZ_EVENT_CATEGORY, currentEventCategoryASZ.toInt());

					//-- reset levels of the tree structure --
					currentArea = null;
					currentSection = null;
				}

				// Encode the Area instance
				if (currentArea == null || !currentArea.equals(processedTag.getArea())) {
					currentArea = processedTag.getArea();
					currentSection = null;

					//-- Check whether by Area or by Section{zone} --
					if (processedTag.getSection() == null && processedTag.getZone() == null) {
						//-- Filter by Area --
						buffer.beginConstruct(TAG_ASZ_AREA_VT_END);
						currentArea.encode(buffer);
						buffer.endConstruct();
					} else {
						buffer.beginConstruct(TAG_ASZ_AREA);
						currentArea.encode(buffer);
						buffer.endConstruct();
					}
				}

				// Encode the Section instance
				if (currentSection == null || !currentSection.equals(processedTag.getSection())) {
					currentSection = processedTag.getSection();
					// A null section writes nothing; such tags sort directly after their area,
					// where the decoder has no section set.
					if (currentSection != null) {
						//-- Check whether by Section or zone{Section} --
						if (processedTag.getZone() == null)
							//-- Filter by Section --
							buffer.encodeUnsigned(TAG_ASZ_SECTION_VT_END, currentSection.getSequenceNbr());
						else
							//-- Filter by zone{Section} --
							buffer.encodeUnsigned(TAG_ASZ_SECTION, currentSection.getSequenceNbr());
					}
				}

				// Encode the Zone instance
				EposObjectId currentZone = processedTag.getZone();
				// A zone is written for every tag that has one, never deduplicated, because each
				// zone closes its own VisibilityTag.
				if (currentZone != null)
					buffer.encodeUnsigned(TAG_ASZ_ZONE_VT_END, currentZone.getSequenceNbr());

			} else if (visibilityTags[i] instanceof VisibilityTagByPanelWithoutAreas) {
				VisibilityTagByPanelWithoutAreas processedTag = (VisibilityTagByPanelWithoutAreas) visibilityTags[i];

				// Encode the EventCategory instance
				if (currentEventCategoryPWA == null || currentEventCategoryPWA != processedTag.getEventCategory()) {
					currentEventCategoryPWA = processedTag.getEventCategory();
					buffer.encodeUnsigned(TAG_PWA_EVENT_CATEGORY, currentEventCategoryPWA.toInt());

					//-- reset levels of the tree structure --
					currentPanel = null;
				}

				// Encode the Panel instance
				if (currentPanel == null || !currentPanel.equals(processedTag.getPanel())) {
					currentPanel = processedTag.getPanel();
					buffer.beginConstruct(TAG_PWA_PANEL_VT_END);
					currentPanel.encode(buffer);
					buffer.endConstruct();
				}

			} else {
				// Tags of other types are skipped with a warning and are therefore lost in the
				// encoded data.
				log.logp(Level.WARN,
						 getClass().getName(), 
						 "encode",
						 "Unsupported type of the Visibility Tags: " + visibilityTags[i]
						);
			}
		} // for

		buffer.endConstruct();
	} //encode

	/**
	 * Rebuilds the VisibilityTags from the tree written by encode.
	 * An unknown tag causes a DecodeDataException.
 	 */
	public void decode(DecodeData buffer) throws DecodeDataException {
		EventCategory eventCategoryASZ = null;
		EposObjectId area = null;
		// Zero means "no section" for getSection. The value is carried over between tags until
		// another section, area or event category tag replaces it.
		int sectionSequenceId = 0;

		EventCategory eventCategoryPWA = null;
		EposObjectId panel = null;
		VisibilityTag decodedTag;
		int tag;

		List decodedVisibilityTags = new LinkedList();
		buffer.beginConstruct();
		
		// The loop ends when peekTag returns -1, taken as the end of the enclosing construct.
		while (buffer.peekTag() != -1) {
			tag = buffer.peekTag();
			switch (tag) {
			case TAG_ASZ_EVENT_CATEGORY:
				// decodeUnsigned consumes the tag that was only peeked at.
				eventCategoryASZ = EventCategory.valueOf((int) buffer.decodeUnsigned());
				sectionSequenceId = 0;
				break;
			case TAG_ASZ_AREA:
				// This tag is a construct holding the encoded EposObjectId, so it has to be opened
				// and closed around the id.
				buffer.beginConstruct();	// tag already peeked
				area = TypeLibrary.createEposObjectId(buffer);
				sectionSequenceId = 0;
				buffer.endConstruct();
				break;
			case TAG_ASZ_AREA_VT_END: 
				sectionSequenceId = 0;
				buffer.beginConstruct();
				area = TypeLibrary.createEposObjectId(buffer);
				buffer.endConstruct();
				decodedTag = TypeLibrary.createVisibilityTagByAreaSectionZone(area, null, null, eventCategoryASZ);
				decodedVisibilityTags.add(decodedTag);
				break;
			case TAG_ASZ_SECTION:
				sectionSequenceId = (int) buffer.decodeUnsigned();
				break;
			case TAG_ASZ_SECTION_VT_END: 
				sectionSequenceId = (int) buffer.decodeUnsigned();
				decodedTag = TypeLibrary.createVisibilityTagByAreaSectionZone(
				    area, getSection(area, sectionSequenceId), null, eventCategoryASZ);
				decodedVisibilityTags.add(decodedTag);
				break;
			case TAG_ASZ_ZONE_VT_END:
				// A zone uses the section most recently decoded, which is why the encoder writes
				// the section level before its zones.
				final int zoneSequenceId = (int) buffer.decodeUnsigned();
				decodedTag = TypeLibrary.createVisibilityTagByAreaSectionZone(
				    area, getSection(area, sectionSequenceId), getZone(area, zoneSequenceId), eventCategoryASZ);
				decodedVisibilityTags.add(decodedTag);
				break;
			case TAG_PWA_EVENT_CATEGORY:
				eventCategoryPWA = EventCategory.valueOf((int) buffer.decodeUnsigned());
				break;
			case TAG_PWA_PANEL_VT_END:
				buffer.beginConstruct();
				panel = TypeLibrary.createEposObjectId(buffer);
				buffer.endConstruct();
				decodedTag = TypeLibrary
						.createVisibilityTagByPanelWithoutAreas(panel, eventCategoryPWA);
				decodedVisibilityTags.add(decodedTag);
				break;
			default:
				throw new DecodeDataException("Unsupported tag received: " + tag);
			} // switch
		} 
		buffer.endConstruct();
		visibilityTags = (VisibilityTag[]) decodedVisibilityTags
				.toArray(new VisibilityTag[decodedVisibilityTags.size()]);
	}  // decode
	
	/**
	 * Builds the section id from the host and panel of the area plus the sequence number; 0 yields
	 * null.
	 */
	private EposObjectId getSection(EposObjectId area , int sectionSequenceId) {
		if (sectionSequenceId != 0) //section is set
			 return TypeLibrary.createEposObjectId(area.getHostId(), area.getPanelId(), sectionSequenceId);
		else
			return null;
	}  // getSection

	/**
	 * Same scheme as getSection: 0 yields null, otherwise the id uses the area's host and panel.
	 */
	private EposObjectId getZone(EposObjectId area , int zoneSequenceId) {
			if (zoneSequenceId != 0) //zone is set
				 return TypeLibrary.createEposObjectId(area.getHostId(), area.getPanelId(), zoneSequenceId);
			else
				return null;
		}   // getZone

	/**
	 * Defines the order of VisibilityTags inside this VisibilityTagAggregator
	 */
	private static class VisibilityTagComparator implements Comparator {

		/**
		 * All VisibilityTagByAreaSectionZone tags sort before all VisibilityTagByPanelWithoutAreas
		 * tags. Mixed other types compare as equal.
		 */
		public int compare(Object visibilityTag1, Object visibilityTag2) {
			// comparing by first criteria
			if (visibilityTag1 instanceof VisibilityTagByAreaSectionZone
					&& visibilityTag2 instanceof VisibilityTagByAreaSectionZone) {
				return compareASZ((VisibilityTagByAreaSectionZone) visibilityTag1,
								  (VisibilityTagByAreaSectionZone) visibilityTag2);
			} else if (  visibilityTag1 instanceof VisibilityTagByPanelWithoutAreas
					  && visibilityTag2 instanceof VisibilityTagByPanelWithoutAreas) {
				return comparePWA((VisibilityTagByPanelWithoutAreas) visibilityTag1,
								  (VisibilityTagByPanelWithoutAreas) visibilityTag2);
			} else {
				if (visibilityTag1 instanceof VisibilityTagByAreaSectionZone
						&& visibilityTag2 instanceof VisibilityTagByPanelWithoutAreas) {
					return -1;
				} else if (visibilityTag1 instanceof VisibilityTagByPanelWithoutAreas
						&& visibilityTag2 instanceof VisibilityTagByAreaSectionZone) {
					return 1;
				} else {
					return 0;
				}
			}
		} // compare


		private int compareASZ(VisibilityTagByAreaSectionZone tag1,
							   VisibilityTagByAreaSectionZone tag2) {
			// Orders by event category ordinal, then by area, then by section, then by zone, with a
			// missing section or zone first.
			int result = tag1.getEventCategory().getOrdinalNumber() - tag2.getEventCategory().getOrdinalNumber();
			if (result == 0) {
				result = tag1.getArea().compareTo(tag2.getArea());
				if (result == 0) {
					if (tag1.getSection() != null && tag2.getSection() != null) {
						result = tag1.getSection().compareTo(tag2.getSection());
						return result != 0 ? result : compareZone(tag1, tag2);
					} else if (tag1.getSection() == null && tag2.getSection() != null) {
						return -1;
					} else if (tag1.getSection() != null && tag2.getSection() == null) {
						return 1;
					} else {
						return compareZone(tag1, tag2);
					}
				} else {
					return result;
				}
			} else {
				return result;
			}
		}    // compareASZ

		private int compareZone(VisibilityTagByAreaSectionZone tag1,
								VisibilityTagByAreaSectionZone tag2) {
			if (tag1.getZone() == null)
				return tag2.getZone() == null ? 0 : -1;
			if (tag2.getZone() == null)
				return 1;
			return tag1.getZone().compareTo(tag2.getZone());
		}    // compareZone

		private int comparePWA(VisibilityTagByPanelWithoutAreas tag1,
							   VisibilityTagByPanelWithoutAreas tag2) {
			// Orders by event category ordinal only.
			return (tag1.getEventCategory().getOrdinalNumber() - tag2.getEventCategory().getOrdinalNumber());
		}    // comparePWA
		
	} // class VisibilityTagComparator 
} // class VisibilityTagAggregator
