/*
 * Defines a SAX exception that records the EMF element, the feature name and the raw text of a
 * value that could not be read as a number. Inside this package the simple name
 * NumberFormatException refers to this class, not to the one in java.lang.
 */
package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import org.eclipse.emf.ecore.EObject;
import org.xml.sax.SAXException;

public class NumberFormatException extends SAXException
{
   private static final long serialVersionUID = -6366302967100850344L;

   private final EObject _element;
   private final String _featureName;
   private final String _value;

   /**
    * Stores the three details as given, without null checks, so any of them may be null.
    */
   public NumberFormatException(EObject element, String featureName, String value)
   {
      // No message is passed to SAXException, so the details are reachable only through the
      // getters and toString.
      super();
      _element = element;
      _featureName = featureName;
      _value = value;
   }

   /**
    *
    * @return Offending element
    */
   public EObject getElement()
   {
      return _element;
   }

   /**
    *
    * @return Feature name
    */
   public String getFeatureName()
   {
      return _featureName;
   }

   /**
    *
    * @return Value in invalid number format
    */
   public String getValue()
   {
      return _value;
   }

   /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // Appends each field through StringBuilder.append, so a null field prints as "null".
      StringBuilder builder = new StringBuilder();
      builder.append("NumberFormatException [element=");
      builder.append(_element);
      builder.append(", featureName=");
      builder.append(_featureName);
      builder.append(", value=");
      builder.append(_value);
      builder.append("]");
      return builder.toString();
   }
}
