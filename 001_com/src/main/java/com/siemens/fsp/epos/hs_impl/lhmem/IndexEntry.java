package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.AddressParser;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.VisibilityTag;

/**
* Solely additional histryInfo for memory efficiency
*/
public final class IndexEntry
{
   /**
    * All fields are final and set once in the constructor, so equals and hashCode stay stable
    * while the entry is used as a map or cache key.
    */
   private final int sequenceNbr, panelId, address2, planNumber;
   private final long timeStamp;
   private final EventCategory eventCategory;
   private final VisibilityTag visibilityTag;
   private final ElementCategory elementCategory;
   private final AddressLabel address1;
   private final EposObjectId elementId;

  /**
   * Represents a index-entry, which is used to hold data, solely to optimize memory for history server.
   * absolutly necessary to already separate these data, for later on sorting and accessability  
   * this will be needed when distinguishing of the different storages is made, i.e. volatile or persistent (at least).
   */
   private static final AddressParser AddressParserInstance = HistoryServer.getAddressParser();
   
   public IndexEntry( int sequenceNbr_, long timeStamp_, EventCategory eventCategory_, VisibilityTag visibilityTag_, int panelId_, EposElementInfo si  )
   {
      sequenceNbr = sequenceNbr_;
      timeStamp = timeStamp_;
      eventCategory = eventCategory_;
      visibilityTag = visibilityTag_;
      panelId = panelId_;
      if(si != null)
      {
         elementId = si.getElementId();
         elementCategory = si.getElementCategory();
         // The parser is one static instance shared by all entries; parse followed by the three
         // getters runs under the parser's lock so each entry reads the values of its own element.
         synchronized(AddressParserInstance)
         {
            AddressParserInstance.parse(si);
            address1 = AddressParserInstance.getAddress1();
            address2 = AddressParserInstance.getAddress2();
            planNumber = AddressParserInstance.getPlanNumber();
         }
      } else
      {
         // Without element info the references stay null and the ints stay 0; equals, compare and
         // hashCode all accept these nulls.
         elementCategory = null;
         address2 = 0;
         address1 = null;
         elementId = null;
         planNumber = 0;
      }
   }

   /**
   * Equals, if all attributes of interface match
   *
   * @param obj object to compare
   * @return true, if object is same
   */
   public boolean equals( Object obj )
   {
      if( obj instanceof IndexEntry )
      {
         IndexEntry he = (IndexEntry)obj;
         // Enum-like categories are compared by identity, while element id, address1 and
         // visibility tag go through the null-tolerant compare.
         return(sequenceNbr == he.sequenceNbr && 
                timeStamp == he.timeStamp && 
                eventCategory == he.eventCategory && 
                panelId == he.getPanelId() && 
                address2 == he.address2 && 
                planNumber == he.planNumber && 
                elementCategory == he.getElementCategory() && 
                compare(elementId, he.elementId) && 
                compare(address1, he.getElementAddress1()) &&
                compare(visibilityTag, he.visibilityTag));
      }
      return false;
   }
   /**
    * Comparison of 2 objects which allows null
    */
   private static boolean compare(Object o1, Object o2)
   {
      if(o1 == null && o2 == null) return true;
      // Exactly one side null means not equal; both null was handled above, so o2 is non-null when
      // equals is called.
      if(o1 == null && o2 != null || o1 != null && o2 == null) return false;
      return o2.equals(o1);
   }

   /**
   * This is used, for caching the element, and so need a compatible hashCode method.
   *
   * @return hashcode calculated out of all attributes
   */
   public int hashCode()
   {
      int r = sequenceNbr;
      // Folds the 64-bit time stamp into 32 bits by XOR of its high and low halves.
      r = 37*r + (int)(timeStamp ^ (timeStamp >>> 32));
      // Several fields are added without a multiply in between, so their order does not change the
      // hash; this costs only spread, not correctness.
      r = 37*r;
      if(eventCategory != null) r += eventCategory.toInt();
      if(visibilityTag != null) r += visibilityTag.hashCode();
      r = 37*r + address2;
      if(address1 != null) r += address1.hashCode();
      if(elementCategory != null) r += elementCategory.hashCode();
      if(elementId != null) r += elementId.hashCode();
      r = 37*r + planNumber;
      return r;
   }

   /**
   * Get history eventCategory.
   *
   * @return History eventCategory.
   */
   public EventCategory getEventCategory(){ return eventCategory; }

   /**
   * Get history sequenceNbr.
   *
   * @return History sequenceNbr.
   */
   public int getSequenceNbr(){ return sequenceNbr; }

   /**
   * Get history timeStamp.
   *
   * @return History timeStamp.
   */
   public long getTimeStamp(){ return timeStamp; }

   /**
   * Get visibility tag.
   *
   * @return visibilityTag
   */
   public VisibilityTag getVisibilityTag(){ return visibilityTag; }

   /**
   * Get panel Id
   *
   * @return panel Id
   */
   public int getPanelId(){return panelId;}

   /**
   * Get element category
   *
   * @return element category
   */
   public ElementCategory getElementCategory(){return elementCategory;}

   /**
   * Get element address 2
   *
   * @return element address 2
   */
   public int getElementAddress2(){return address2;}

   /**
   * Get element address 1
   *
   * @return element address 1
   */
   public AddressLabel getElementAddress1(){return address1;}

   /**
   * Get element id
   *
   * @return element id
   */
   public EposObjectId getElementId(){return elementId;}

   /**
   * Get plan number
   *
   * @return plan number
   */
   public int getPlanNumber(){return planNumber;}

   /**
   * String rep.
   *
   * @return String representation
   */
   public String toString()  
   {
      return new StringBuffer().append("[ ").append(sequenceNbr).append("/ ").append(timeStamp).
               append("/ ").append(eventCategory).append("/ ").append(visibilityTag).
               append("/ ").append(panelId).append(" / ").append(this.elementCategory).
               append(" / ").append(this.address2).append(" / ").append(this.address1).
               append(" / ").append(this.elementId).append(" / ").append(this.planNumber).append("]").toString() ;
   }

}
