/*
 * Reads an XML stream with a SAX parser and turns nested Element and Property tags into data-store
 * entries. parse creates a SiteHandler that shares the element stack and the result collection
 * with it. On each start tag, the handler pushes an ElementItem for every Element that has a
 * technicalName. It attaches each Property the resolver accepts to the innermost such element, and
 * routes the resolver's ID property into that element's device ID. On each Element end tag, the
 * handler pops the element and, if it qualifies, converts its collected properties into DataEntry
 * objects.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.phoenix.services.plugin.PhoenixServicesPlugin;
import com.siemens.fsp.phoenix.services.utils.DataStoreUtils;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;

import javax.xml.parsers.SAXParser;

import org.eclipse.core.runtime.Assert;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SiteParser
{
   private static final Log logger = LogFactory.getLog(PhoenixServicesPlugin.getDefault(), SiteParser.class);

   private static final String ELEMENT = "Element";

   private static final String TECHNICAL_NAME = "technicalName";

   private static final String PROPERTY = "Property";

   private static final String VALUE = "value";

   private final InputStream _inputStream;

   public SiteParser(InputStream inputStream)
   {
      // A null stream fails here in the constructor rather than later inside parse.
      Assert.isNotNull(inputStream, "inputStream must not be null");
      this._inputStream = inputStream;
   }

   

   /**
    * Entries are added in the order their Element tags close, and within one element the
    * properties come out in reverse document order. IO and SAX failures are wrapped in a
    * ToolBaseException, so entries gathered before the failure are not returned.
    */
   public Collection<DataEntry> parse(DSVResolver filter) throws ToolBaseException
   {
      Collection<DataEntry> dataEntries = new LinkedList<DataEntry>();
      // Holds the open elements that carry a technicalName, innermost on top, so a Property
      // attaches to the nearest such enclosing element.
      Deque<ElementItem> elementStack = new LinkedList<ElementItem>();
      
      try
      {
         SAXParser parser = SafeXMLFactory.createSAXParser();
         SiteHandler handler = new SiteHandler(filter, elementStack, dataEntries);
         parser.parse(this._inputStream, handler);
      }
      catch (IOException e)
      {
         // The cause is wrapped in an anonymous ToolBaseException subclass, which declares its own
         // serialVersionUID.
         throw new ToolBaseException(e)
         {
            private static final long serialVersionUID = 1L;
         };
      }
      catch (SAXException e)
      {
         throw new ToolBaseException(e)
         {
            private static final long serialVersionUID = 1L;
         };
      }

      return dataEntries;
   }
   



   /**
    * Parsing Handler for SPHINX siteimport
    */
   private class SiteHandler extends DefaultHandler
   {
      private DSVResolver _filter;
      private Deque<ElementItem> _elementStack;
      private Collection<DataEntry> _dataEntries;
      /**
       * Holds one flag per open Element tag: true when it had a technicalName and so was pushed
       * onto _elementStack. endElement pops a flag to decide whether to pop _elementStack, keeping
       * both stacks aligned. Example: for an Element A holding an unnamed Element that holds a
       * Property, this stack is [false, true] while _elementStack is [A]. The inner end tag pops
       * false and leaves A, and the Property attaches to A.
       */
      private final Deque<Boolean> _pushedStack = new LinkedList<Boolean>();
      

      public SiteHandler(DSVResolver filter, Deque<ElementItem> elementStack, Collection<DataEntry> dataEntries)
      {
         super();

         this._filter = filter;
         this._elementStack = elementStack;
         this._dataEntries = dataEntries;
      }

      @Override
      public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
      {
         // The attribute is read before the tag check because both Element and Property tags use
         // it.
         String technicalName = attributes.getValue(TECHNICAL_NAME);

         if (ELEMENT.equals(localName))
         {
            // A flag is pushed for every Element, even one without a technicalName, so endElement
            // can always pop one.
            this._pushedStack.push(technicalName != null);
         }

         if (technicalName != null)
         {
            // The trimmed name is the one used for resolver lookups and stored in the items.
            technicalName = technicalName.trim();

            if (ELEMENT.equals(localName))
            {
               ElementItem elementItem = new ElementItem(technicalName);
               // The resolver's verdict is only stored here; it is checked when the element
               // closes.
               elementItem.setFiltered(this._filter.isFilteredElement(technicalName));
               this._elementStack.push(elementItem);
            }
            else if (!this._elementStack.isEmpty() && PROPERTY.equals(localName))
            {
               // Reaching here requires an open named element, so a Property outside any named
               // element is ignored.
               ElementItem currentElementItem = this._elementStack.peek();
               PropertyItem propertyItem = new PropertyItem(technicalName);
               propertyItem.setFiltered(this._filter.isFilteredProperty(currentElementItem.getName(), technicalName));

               // Properties the resolver rejects are dropped, and the value attribute is read only
               // for accepted ones.
               if (propertyItem.isFiltered())
               {
                  propertyItem.setValue(attributes.getValue(VALUE).trim());
                  
                  // The ID property is not kept as a property; its value becomes the element's
                  // device ID.
                  if (this._filter.isIdProperty(currentElementItem.getName(), technicalName))
                  {
                     // A repeated ID is logged, and the later value still overwrites the earlier
                     // one.
                     if (currentElementItem.getDeviceID() != null)
                     {
                        logger.error(String.format(
                              ".parse: Element <%s> with ID <%s> has multiple ID definitions (found <%s>) but must have only one",
                              currentElementItem.getName(), currentElementItem.getDeviceID(), propertyItem.getValue()));
                     }

                     currentElementItem.setDeviceID(propertyItem.getValue());
                  }
                  else
                  {
                     // Pushed onto a stack, so endElement emits these last-first.
                     currentElementItem.pushProperty(propertyItem);
                  }
               }
            }
         }
      }

      @Override
      public void endElement(String uri, String localName, String qName) throws SAXException
      {
         // The && short-circuit means only Element end tags pop _pushedStack, matching the pushes
         // in startElement.
         if (ELEMENT.equals(localName) && this._pushedStack.pop())
         {
            ElementItem elementItem = this._elementStack.pop();
            
            // An element yields entries only if the resolver accepted it, it received an ID and it
            // holds at least one property; otherwise its properties are discarded with it.
            if (elementItem.isFiltered() && elementItem.getDeviceID() != null && !elementItem.isPropertyStackEmpty())
            {
               
               // Drains the stack: properties P1 then P2 in the document yield entries for P2,
               // then P1.
               while (!elementItem.isPropertyStackEmpty())
               {
                  PropertyItem propertyItem = elementItem.popProperty();
                  // The translated name is only tested for null; the entry is built from the
                  // resolver's property lookup.
                  String valueId = this._filter.translatePropertyName(elementItem.getName(), propertyItem.getName());
               
                  if (valueId != null)
                  {
                     this._dataEntries.add(DataStoreUtils.createDataEntry(elementItem.getDeviceID(), 
                              this._filter.getProperty(elementItem.getName(), propertyItem.getName()), propertyItem.getValue()));
                  }
                  else
                  {
                     // An untranslatable property is logged and skipped, and the remaining
                     // properties are still processed.
                     logger.error(new StringBuilder(".endElement: Could not translate property name <")
                              .append(propertyItem.getName()).append(">").toString());
                  }
               }               
            }
         }
         else if (PROPERTY.equals(localName))
         {
            // Property end tags outside any named element are ignored.
            if (!this._elementStack.isEmpty())
            {
               ElementItem elementItem = this._elementStack.peek();
               
               if (!elementItem.isPropertyStackEmpty() && !elementItem.peekProperty().isFiltered())
               {
                  elementItem.popProperty();
               }
            }
         }
      }
   }

   /**
    * Information holder for parsed XML PropertyItem
    */
   private static class PropertyItem
   {
      private final String _name;

      /**
       * Remains null unless the property was accepted and its value attribute was read.
       */
      private String _value = null;

      private boolean _isFiltered = false;

      public PropertyItem(String name)
      {
         this._name = name;
      }

      public String getValue()
      {
         return this._value;
      }

      public void setValue(String value)
      {
         this._value = value;
      }

      public boolean isFiltered()
      {
         return this._isFiltered;
      }

      public void setFiltered(boolean isFiltered)
      {
         this._isFiltered = isFiltered;
      }

      public String getName()
      {
         return this._name;
      }
   }

   /**
    * Information holder for parsed XML ElementItem. Nested PropertyItems
    * will be collected using a Stack.
    */
   private static class ElementItem
   {
      private final String _name;

      /**
       * Kept as a LIFO stack, which is why entries come out in reverse document order.
       */
      private final Deque<PropertyItem> _propertyStack;

      private boolean _isFiltered = false;

      /**
       * Remains null until the resolver's ID property is seen; endElement skips elements without
       * it.
       */
      private String _deviceID = null;

      public ElementItem(String name)
      {
         this._name = name;
         this._propertyStack = new LinkedList<PropertyItem>();
      }

      public void pushProperty(PropertyItem item)
      {
         this._propertyStack.push(item);
      }

      public PropertyItem popProperty()
      {
         return this._propertyStack.pop();
      }

      public PropertyItem peekProperty()
      {
         return this._propertyStack.peek();
      }

      public boolean isPropertyStackEmpty()
      {
         return this._propertyStack.isEmpty();
      }

      public boolean isFiltered()
      {
         return this._isFiltered;
      }

      public void setFiltered(boolean isFiltered)
      {
         this._isFiltered = isFiltered;
      }

      public String getName()
      {
         return this._name;
      }

      public String getDeviceID()
      {
         return this._deviceID;
      }

      public void setDeviceID(String deviceID)
      {
         this._deviceID = deviceID;
      }
   }
}
