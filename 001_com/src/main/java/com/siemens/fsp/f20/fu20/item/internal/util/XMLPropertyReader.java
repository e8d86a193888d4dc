/*
 * Base for readers that pull one string out of an XML stream. Subclasses implement
 * getStringProperty and pass their XPath expression to doGetStringProperty, which parses the
 * stream into a DOM and evaluates the expression from the document element.
 */
package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.common.utils.XMLUtils;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.xpath.XPathExpression;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

abstract class XMLPropertyReader
{
   private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), XMLPropertyReader.class);
   
   private DocumentBuilder _docBuilder = null;

   protected XMLPropertyReader()
   {
   }

   public abstract String getStringProperty(final InputStream inputStream_p);
   
   protected String doGetStringProperty(final InputStream inputStream_p, final XPathExpression xpathExpression_p)
   {
      Assert.isNotNull(inputStream_p, "inputStream==null");
               
      // The builder is created on first use and reused for later calls on the same reader.
      if(_docBuilder == null)
      {
         _docBuilder = SafeXMLFactory.createDocumentBuilder();
      }
      try
      {
         final Document doc = _docBuilder.parse(inputStream_p);
         
         return XMLUtils.xpathString(xpathExpression_p, doc.getDocumentElement());
      }
      catch(SAXException ex)
      {
         LOGGER.error(".getStringProperty: parsing of stream failed! ", ex);
      }
      catch(IOException ex)
      {
         LOGGER.error(".getStringProperty: IOError while reading from stream! ", ex);
      }
      // Parse and read failures are logged and turned into an empty string instead of an
      // exception.
      return "";
   }
}
