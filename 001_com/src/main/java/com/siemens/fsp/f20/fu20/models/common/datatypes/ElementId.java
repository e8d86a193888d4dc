package com.siemens.fsp.f20.fu20.models.common.datatypes;

import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;

/**
 * Class to identify an element uniquely (in a Project).<br/>
 */
public class ElementId implements Comparable<ElementId>, ReferenceDescriptor
{

   // Expected number of elements in element ID (short element ID with two and long element ID with three numbers)
   private static final int NO_ELEMENTS_IN_ELEMENTID = 3;

   /**
    * Sequence numbers from this value up to MAX_SEQ_NUMBER belong to the host range; everything
    * below it, except 0, belongs to the tool range.
    */
   private static final int MIN_SEQ_NUMBER_HOST = 0x200000; // 2^21

   private static final int MAX_SEQ_NUMBER_TOOL = 0x1FFFFF; // 2^21 - 1

   private static final int MAX_SEQ_NUMBER = 0x3FFFFF; // 2^22 - 1

   private static final int MAX_HOST_ID = 0XFF; // 1 Byte

   public static final ElementId DEFAULT_VALUE = new ElementId(0, 0, 0);

   private static final char ELEMENT_ID_SEPARATOR = '/';

   private static final char ELEMENT_ID_SEPARATOR_UNDERSCORE = '_';

   private short _hostId = 0;

   private short _panelId = 0;

   private int _sequenceNbr = 0;

   /**
    * Creates an undefined ElementID.
    */
   public ElementId()
   {
   }

   /**
    * Creates a short EID with the given serverId and sequence number.
    *
    * @param serverId the server ID.
    * @param sequenceNbr the sequence number.
    */
   public ElementId(final int serverId,
                    final int sequenceNbr)
   {
      // A short EID keeps the server ID in the panel slot as well, so toString() can later drop
      // the panel part when the two are equal.
      this(serverId, serverId, sequenceNbr);
   }

   /**
    * Creates a long EID with the given serverId, panelId and sequence number.
    *
    * @param serverId the server ID.
    * @param panelId the panel ID.
    * @param sequenceNbr the sequence number.
    */
   public ElementId(final int serverId,
                    final int panelId,
                    final int sequenceNbr)
   {
      setHostId(serverId);
      setPanelId(panelId);
      setSequenceNbr(sequenceNbr);
   }

   /**
    * Creates an EID from given string. The string can be a short or a long EID. The element separator is '/'.
    *
    * @param value Strings of the EID must be numeric. It may have two numbers (= short EID), three numbers (= long EID).
    *           Numbers are separated by the '/' character. An empty string creates an undefined EID.
    * @throws IllegalArgumentException value must be a string with two or three numbers, the numbers must be
    *            non-negative
    */
   public ElementId(final String value)
   {
      // Only the empty string gives an undefined EID; null is rejected here rather than treated as
      // empty.
      Assert.isNotNull(value, "value must not be null");

      if(!value.isEmpty())
      {
         // The array always has three slots, and unused trailing slots stay null. A trailing '/'
         // leaves its slot null, so "5/7/" parses like "5/7", while "5//7" yields an empty part
         // that fails in parseInt.
         final String[] valueParts = splitElementId(value);

         // This is null only when the input starts with no number, for example "/".
         if(valueParts[0] == null)
         {
            throw new IllegalArgumentException("host ID must not be null");
         }

         setHostId(Integer.parseInt(valueParts[0]));

         // Short: 2 elements -> Sequence Number is second element
         // Long: 3 elements -> Panel ID is the second element, and Sequence Number is third element
         final boolean shortElementId = valueParts[1] != null && valueParts[2] == null;

         final boolean longElementId = valueParts[1] != null && valueParts[2] != null;

         if(shortElementId && !longElementId)
         {
            // This mirrors the two-argument constructor, so "5/7" equals new ElementId(5, 7) and
            // also equals "5/5/7".
            setPanelId(_hostId);
            setSequenceNbr(Integer.parseInt(valueParts[1]));
         }
         else if(!shortElementId && longElementId)
         {
            setPanelId(Integer.parseInt(valueParts[1]));
            setSequenceNbr(Integer.parseInt(valueParts[2]));
         }
         else
         {
            throw new IllegalArgumentException("value must have two or three numbers");
         }
      }
   }

   /**
    * Creates an EID from given URI. The uri can be a short or a long EID. The element separator is '/'.
    *
    * @param elementIdURI URI of elementId in String. Strings of the EID must be numeric. It may have two numbers (=
    *           short EID), three numbers (= long EID). Numbers are separated by the '/' character.
    *
    * @throws IllegalArgumentException value must be a string with two or three numbers
    */
   public ElementId(final URI elementIdURI)
   {
      this(elementIdURI.toString());
   }

   /**
    * Gets the HostId.
    *
    * @return the HostId.
    */
   public int getHostId()
   {
      return _hostId;
   }

   /**
    * Sets the HostId.
    *
    * @param hostId the HostId to set.
    */
   public void setHostId(final int hostId)
   {
      // The panel ID shares this 0..255 limit, so both values fit in a short and the cast cannot
      // overflow.
      if(hostId < 0 || hostId > MAX_HOST_ID)
      {
         throw new IllegalArgumentException("hostId out-of-range: " + hostId);
      }

      _hostId = (short) hostId;
   }

   /**
    * Sets the panelId.
    *
    * @param panelId the panel id
    */
   public void setPanelId(final int panelId)
   {
      if(panelId < 0 || panelId > MAX_HOST_ID)
      {
         throw new IllegalArgumentException("panelId out-of-range: " + panelId);
      }

      _panelId = (short) panelId;
   }

   /**
    * Gets the panel ID.
    *
    * @return the panel ID.
    */
   public int getPanelId()
   {
      return _panelId;
   }

   /**
    * Gets the sequence number.
    *
    * @return the sequence number.
    */
   public int getSequenceNbr()
   {
      return _sequenceNbr;
   }

   /**
    * Sets the sequenceNbr.
    *
    * @param sequenceNbr the sequenceNbr to set.
    */
   public void setSequenceNbr(final int sequenceNbr)
   {
      if(sequenceNbr < 0 || sequenceNbr > MAX_SEQ_NUMBER)
      {
         throw new IllegalArgumentException("sequenceNbr out-of-range: " + sequenceNbr);
      }

      _sequenceNbr = sequenceNbr;
   }

   /**
    * @return <code>true</code>, if this reference is not defined.
    */
   public boolean isUndefined()
   {
      // An ID counts as undefined if any single part is 0, not only when all of them are. For
      // example, 1/0/5 is undefined.
      if((_hostId == 0) || (_panelId == 0) || (_sequenceNbr == 0))
      {
         return true;
      }

      return false;
   }

   /**
    * Determines whether ElementID is within the tool specific reserved range.
    *
    * @return true if {@link #getSequenceNbr()} is within [1, 2^21-1].
    */
   public boolean isCreatedByTool()
   {
      // Sequence number 0 falls in neither range, so an ID with 0 is neither tool-created nor
      // host-created.
      if((_sequenceNbr >= 0x01) && (_sequenceNbr <= MAX_SEQ_NUMBER_TOOL))
      {
         return true;
      }

      return false;
   }

   /**
    * Determines whether ElementID is within the host specific reserved range.
    *
    * @return true if {@link #getSequenceNbr()} is within [2^21, 2^22-1].
    */
   public boolean isCreatedByHost()
   {
      if((_sequenceNbr >= MIN_SEQ_NUMBER_HOST) && (_sequenceNbr <= MAX_SEQ_NUMBER))
      {
         return true;
      }

      return false;
   }

   /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object obj)
   {
      if(this == obj)
      {
         return true;
      }

      if(obj == null)
      {
         return false;
      }

      // This uses an exact class check, so an instance of a subclass never equals an ElementId.
      if(getClass() != obj.getClass())
      {
         return false;
      }

      ElementId other = (ElementId) obj;

      if(_hostId != other._hostId)
      {
         return false;
      }

      if(_panelId != other._panelId)
      {
         return false;
      }

      if(_sequenceNbr != other._sequenceNbr)
      {
         return false;
      }

      return true;
   }

   /*
    * (non-Javadoc)
    *
    * @see java.lang.Comparable#compareTo(java.lang.Object)
    */
   @Override
   public int compareTo(final ElementId o)
   {
      // All fields are at most 0x3FFFFF, so these subtractions cannot overflow, and signum limits
      // the result to -1, 0 or 1.
      if(_hostId != o._hostId)
      {
         return Integer.signum(_hostId - o._hostId);
      }

      if(_panelId != o._panelId)
      {
         return Integer.signum(_panelId - o._panelId);
      }

      return Integer.signum(_sequenceNbr - o._sequenceNbr);
   }

   /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = prime * result + _hostId;
      result = prime * result + _panelId;
      result = prime * result + _sequenceNbr;
      return result;
   }

   /**
    * Returns element id as string.
    *
    * @param separator the separator to use.
    * @return the element id as string separated by the provided {@code separator}.
    */
   private String toString(final char separator)
   {
      final StringBuilder asString = new StringBuilder();
      asString.append(_hostId);

      // If the panel equals the host, the short form is written, e.g. 5/5/7 becomes "5/7". Parsing
      // that output gives back an equal ID.
      if(_panelId != _hostId)
      {
         asString.append(separator).append(_panelId);
      }

      // DEFAULT_VALUE is written as "0/0", not as the empty string, so it does not round-trip to
      // the no-argument constructor's meaning.
      return asString.append(separator).append(_sequenceNbr).toString();
   }

   /**
    * Returns element id as string separated by '/'-character.
    *
    * @return the element id as string separated by '/'-character.
    */
   @Override
   public String toString()
   {
      return toString(ELEMENT_ID_SEPARATOR);
   }

   /**
    * Returns element id as string separated by '_'-character.
    *
    * @return the element id as string separated by '_'-character.
    */
   public String toStringUnderscore()
   {
      return toString(ELEMENT_ID_SEPARATOR_UNDERSCORE);
   }

   /**
    * Splits an element id string into its parts (hostId, panelId and sequenceNbr).<br/>
    *
    * @param elementId an element id string.
    * @return the parts of the element Id string as String array.
    */
   private String[] splitElementId(final String elementId)
   {
      final String[] elementIdElements = new String[NO_ELEMENTS_IN_ELEMENTID];
      int i = 0;
      int start = 0;
      int end = 0;

      while(end < elementId.length())
      {
         final char ch = elementId.charAt(end);

         if(ch == ELEMENT_ID_SEPARATOR)
         {
            // A third '/' is rejected as soon as it is seen, so a fourth part is never stored.
            elementIdElements[i++] = elementId.substring(start, end);

            if(i == elementIdElements.length)
            {
               throw new IllegalArgumentException("elementId has more than two separators");
            }

            start = end + 1;
         }

         ++end;
      }

      // If the input ends in '/', no final part is added and the slot stays null.
      if(start < elementId.length())
      {
         elementIdElements[i] = elementId.substring(start);
      }

      return elementIdElements;
   }

   /* (non-Javadoc)
    *
    * @see com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor#getProxyType() */
   @Override
   public ProxyType getProxyType()
   {
      return ProxyType.ELEMENT_ID;
   }

   /* (non-Javadoc)
    *
    * @see com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor#toURI() */
   @Override
   public URI toURI()
   {
      // This relies on toString() using '/', which is the separator the URI constructor parses.
      return URI.createURI(toString());
   }
}
