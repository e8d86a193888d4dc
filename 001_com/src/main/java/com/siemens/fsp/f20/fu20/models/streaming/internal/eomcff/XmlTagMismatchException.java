/*
 * Defines a SAX exception that records an opening XML tag and the closing tag that did not match
 * it, so both names reach the handler.
 */
package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import org.xml.sax.SAXException;

public class XmlTagMismatchException extends SAXException
{
   private static final long serialVersionUID = 936419514166390441L;

   private final String _startTag;
   private final String _endTag;

   public XmlTagMismatchException(final String startTag, final String endTag)
   {
      // No message is passed to SAXException, so the two tag names travel only in the fields, the
      // getters and toString.
      super();
      _startTag = startTag;
      _endTag = endTag;
   }

   /**
    *
    * @return Opening tag with closing tag mismatch
    */
   public String getStartTag()
   {
      return _startTag;
   }

   /**
    * @return The offending closing tag
    */
   public String getEndTag()
   {
      return _endTag;
   }

   /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // A null tag name prints as "null" here.
      StringBuilder builder = new StringBuilder();
      builder.append("XmlTagMismatchException [startTag=");
      builder.append(_startTag);
      builder.append(", endTag=");
      builder.append(_endTag);
      builder.append("]");
      return builder.toString();
   }
}
