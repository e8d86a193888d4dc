/*
 * Writes history entries into a nested, tagged structure through EncodeData. encode writes a
 * header construct tagged 0 with a version string, then a construct tagged 1 that holds one
 * construct per entry. Only the first entry carries the type name and the feature description list
 * for history entries. The element info feature description is written once per export, and
 * encodeEntry returns a boolean flag that is passed into the next call to track this. Every
 * beginConstruct is matched by an endConstruct, so the nesting must stay balanced when fields are
 * added.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public final class BinaryEncoder
{
  private BinaryEncoder()
  {
  }
  
  /**
   * The header construct is written before the entries construct; callers that encode entries one
   * by one can call encodeHeader and encodeEntry themselves in the same order.
   */
  public static void encode(EncodeData buffer, HistoryEntry[] historyEntries) throws EncodeDataException
  {
    encodeHeader(buffer);
    encodeHistoryEntries(buffer, historyEntries);
  }
  
  public static void encodeHeader(EncodeData buffer) throws EncodeDataException
  {
    buffer.beginConstruct(0);
      // The header holds the string form of version (1, 2, 0) in field 0.
      buffer.encodeUTF8String(0, TypeLibrary.createVersion(1, 2, 0).toString());
    buffer.endConstruct();
  }
  
  private static void encodeHistoryEntries(EncodeData buffer, HistoryEntry[] historyEntries) throws EncodeDataException
  {
    buffer.beginConstruct(1);
    
    // An empty array still yields an empty construct tagged 1. The first entry gets firstTime and
    // firstElementInfo set to true, and later entries get false plus the returned flag. For
    // example, with entries A (no element info), B (with element info) and C, A returns true, B
    // writes the description and returns false, and C omits it.
    if (historyEntries.length > 0)
    {
      boolean firstElementInfo = encodeEntry(buffer, historyEntries[0], true, true);
      for (int i=1; i< historyEntries.length; i++)
      {
        firstElementInfo = encodeEntry(buffer, historyEntries[i], false, firstElementInfo);
      }
    }
    
    buffer.endConstruct();
  }

  /**
   * Returns whether the EposElementInfo feature description is still to be written, i.e. the value
   * to pass as firstElementInfo with the next entry.
   */
  public static boolean encodeEntry(EncodeData buffer, HistoryEntry historyEntry, boolean firstTime, boolean firstElementInfo) throws EncodeDataException
  {
    // Each entry is a construct tagged 0 whose field 0 holds 0, while nested element infos below
    // put 1 in the same field.
    buffer.beginConstruct(0);
    
    buffer.encodeUnsigned(0, 0);
    
    // Only the first entry writes the type name in field 1 and the feature descriptions inside
    // construct 2.
    if (firstTime)
    {
      buffer.encodeUTF8String(1, "HistoryEntryElem");
      
      buffer.beginConstruct(2);
      encodeHistoryEntryFeatureDescList(buffer);
      buffer.endConstruct();
    }
    
    // Construct 9 holds the entry's values: the basic properties first, then the optional children
    // tagged 20 and 21, which match the two child groups declared in the feature description list.
    buffer.beginConstruct(9);
    
    ((HistoryEntryImpl)historyEntry).encodeBasicPropertiesForExport(buffer);
    
    EposElementInfo eei = ((HistoryEntryImpl)historyEntry).getEposElementInfo();
    // The element info child nests as 20, then 0, then 9, and the three endConstruct calls below
    // close 9, 0 and 20 in that order.
    if (eei != null)
    {
      // EposElementInfo child
      buffer.beginConstruct(20);
      
      buffer.beginConstruct(0);
      
      buffer.encodeUnsigned(0, 1);
      // The EposElementInfo feature description is written only with the first element info or
      // requesting element of the export.
      if (firstElementInfo)
      {
        buffer.encodeUTF8String(1, "EposElementInfo");
        
        buffer.beginConstruct(2);
        eei.encodeFeatureDescList(buffer);
        buffer.endConstruct();
      }
      
      buffer.beginConstruct(9);
      
      eei.encodeForExport(buffer);
      
      buffer.endConstruct();
      
      buffer.endConstruct();
      
      buffer.endConstruct();
      // The flag is cleared after any element info is written, even if the description was already
      // sent, so the requesting element in the same entry does not repeat it.
      firstElementInfo = false;
    }
    
    // The requesting element is read with the same layout as EposElementInfo and writes the
    // feature description only if no element info came before it.
    eei = ((HistoryEntryImpl)historyEntry).getRequestingElement();
    // The requesting element uses the same nesting under tag 21 and writes the description only if
    // no element info has written it yet in this export.
    if (eei != null)
    {
      // RequestingElement child
      buffer.beginConstruct(21);
      
      buffer.beginConstruct(0);
      
      buffer.encodeUnsigned(0, 1);
      if (firstElementInfo)
      {
        buffer.encodeUTF8String(1, "EposElementInfo");
        
        buffer.beginConstruct(2);
        eei.encodeFeatureDescList(buffer);
        buffer.endConstruct();
        firstElementInfo = false;
      }

      buffer.beginConstruct(9);
      
      eei.encodeForExport(buffer);
      
      buffer.endConstruct();
      
      buffer.endConstruct();
      
      buffer.endConstruct();
    }

    // Closes the values construct 9, and the next call closes the entry construct 0; the flag is
    // then returned for the next entry.
    buffer.endConstruct();
    
    buffer.endConstruct();
    return firstElementInfo;
  }
    
  /**
   * Each feature is a construct 0 holding its id in field 0, its name in field 1, a FeatureType in
   * field 2 and, for properties, an ElementPropertyType in field 3. Ids 1–3, 11–17 and 22–27 are
   * properties, and the gaps are not declared here.
   */
  private static void encodeHistoryEntryFeatureDescList(EncodeData buffer) throws EncodeDataException
  {
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 1);
      buffer.encodeUTF8String(1, "historyId");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.ELEMENTID.toInt());
    buffer.endConstruct();

    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 2);
      buffer.encodeUTF8String(1, "dateTime");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.DATETIME.toInt());
    buffer.endConstruct();

    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 3);
      buffer.encodeUTF8String(1, "eventCategory");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.EVENTCATEGORY.toInt());
    buffer.endConstruct();

    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 11);
      buffer.encodeUTF8String(1, "childAddress");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.INT.toInt());
    buffer.endConstruct();

    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 12);
      buffer.encodeUTF8String(1, "moreTriggers");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.BOOLEAN.toInt());
    buffer.endConstruct();

    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 13);
      buffer.encodeUTF8String(1, "matter");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.MESSAGETEXT.toInt());
    buffer.endConstruct();
      
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 14);
      buffer.encodeUTF8String(1, "description");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.MESSAGETEXT.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 15);
      buffer.encodeUTF8String(1, "eventMessageText");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.MESSAGETEXT.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 16);
      buffer.encodeUTF8String(1, "processingState");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.STRING.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 17);
      buffer.encodeUTF8String(1, "gmtDifference");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.INT.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 22);
      buffer.encodeUTF8String(1, "historyEventHierarchy");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.EVENTHIERARCHY.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 23);
      buffer.encodeUTF8String(1, "buzzerRequest");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.STRING.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 24);
      buffer.encodeUTF8String(1, "extinguishingCardId");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.STRING.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 25);
      buffer.encodeUTF8String(1, "extinguishingTerminalId");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.STRING.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 26);
      buffer.encodeUTF8String(1, "eventTextId");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.STRING.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 27);
      buffer.encodeUTF8String(1, "eventId");
      buffer.encodeSigned(2, FeatureType.PROPERTY.toInt());
      buffer.encodeSigned(3, ElementPropertyType.ELEMENTID.toInt());
    buffer.endConstruct();
    
    // Child group features carry no property type, and their ids 20 and 21 are the tags used for
    // the element info and requesting element children of each entry.
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 20);
      buffer.encodeUTF8String(1, "eposElementInfo");
      buffer.encodeSigned(2, FeatureType.CHILDGROUP.toInt());
    buffer.endConstruct();
    
    buffer.beginConstruct(0);
      buffer.encodeSigned(0, 21);
      buffer.encodeUTF8String(1, "requestingElement");
      buffer.encodeSigned(2, FeatureType.CHILDGROUP.toInt());
    buffer.endConstruct();
  }
  
}
