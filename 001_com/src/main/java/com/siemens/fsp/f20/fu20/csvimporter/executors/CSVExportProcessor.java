package com.siemens.fsp.f20.fu20.csvimporter.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.csvimporter.csvfile.CSVFileWriter;
import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterUIResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * A class implementing a processor to export data to CSV file. Data are written into CSV file according to defined columns and its sequence. It is possible to export
 * all panels or only selected element and its successors.
 */
public class CSVExportProcessor extends MonitoredSiteProcessor implements Closeable
{
   /**
    * Processor that walks the site tree and writes one CSV line per element matching the
    * identification column of its level. Child rows inherit the identification values of their
    * ancestors.
    */
   private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(), CSVExportProcessor.class);

   /**
    * Holder used to access model data and column definitions
    */
   private CSVImporterModelHolder _modelHolder = null;

   /**
    * Contains selected site to export Data from
    */
   private BaseItem _site = null;

   /**
    * CSV file writer
    */
   private CSVFileWriter _writer = null;

   /**
    * Root config element (selected in configuration)
    */
   private ConfigElement _rootElement = null;

   /**
    * Panel to be processed, null if all panels are processed
    */
   private ConfigElement _panelToProcess = null;

   /**
    * Name of the file where data are exported
    */
   private String _fileName = null;

   /**
    * Used encoding
    */
   private Charset _encoding;

   /**
    * Ordered map containing all columns definitions with their initial values
    */
   private Map<CSVAbstractColumn, String> _baseColumnsAndValuesMap = null;

   /**
    * Comparator used in exports for sorting.
    */
   private Comparator<Object> _comparator = null;

   /**
    * Constructor for {@link CSVExportProcessor} without sorting.
    * 
    * @param fileName Name of the file where exported data are written
    * @param encoding Used encoding.
    * @param modelHolder instance of {@link CSVImporterModelHolder} containing the list of {@link CSVAbstractColumn} definitions
    * @param rootElement Selected element to start, or null to export the whole site
    * @param site instance of {@link Site} to export.
    */
   public CSVExportProcessor(String fileName, Charset encoding, CSVImporterModelHolder modelHolder, ConfigElement rootElement, Site site)
   {
      this(fileName, encoding, modelHolder, rootElement, site, null);
   }

   /**
    * Constructor for {@link CSVExportProcessor}
    * 
    * @param fileName Name of the file where exported data are written
    * @param encoding Used encoding.
    * @param modelHolder instance of {@link CSVImporterModelHolder} containing the list of {@link CSVAbstractColumn} definitions
    * @param rootElement Selected element to start, or null to export the whole site
    * @param site instance of {@link Site} to export.
    * @param comparator used in exports for sorting.
    */
   public CSVExportProcessor(final String fileName, final Charset encoding, final CSVImporterModelHolder modelHolder, final ConfigElement rootElement,
      final Site site, Comparator<Object> comparator)
   {
      super(CSVImporterPlugin.getDefault().getResourceString(CSVImporterUIResourceKeys.KEY_EXPORT_TASK_NAME),
         CSVImporterPlugin.getDefault().getResourceString(CSVImporterUIResourceKeys.KEY_EXPORT_TASK_DESCRIPTION), site.getModelManager(site.getRootElement()));
      this._modelHolder = modelHolder;
      this._fileName = fileName;
      this._encoding = encoding;
      this._site = site;

      /*
       * This can be null or element
       */
      this._rootElement = rootElement;
      this._comparator = comparator;
   }

   /**
    * Creates the writer and header once per run, before any panel is processed, so every row
    * follows the same column order as the header.
    */
   @Override
   protected void preProcess(final ConfigElement siteOrPanel) throws ToolBaseException
   {
      // writer is closed in executor
      _writer = new CSVFileWriter(_fileName, _modelHolder, _encoding);

      // This is first created basic map out of columns definitions based on defined order number.
      _baseColumnsAndValuesMap = prepareColumnsAndValuesMap(_modelHolder.getAllColumnsDefinitions());

      // this _baseColumnsAndValuesMap contains all columns definitions
      _writer.writeHeader(_baseColumnsAndValuesMap.keySet());

      // check siteOrPanel instance to determine if the site is exported
      if (_rootElement != null && !_rootElement.equals(siteOrPanel))
      {
         // only part of configuration is exported -> restrict processing to the panel of the root element
         _panelToProcess = _rootElement.getAncestor("PanelElem");
      }
      else
      {
         _panelToProcess = null;
      }
   }

   @Override
   protected void processPanel(final ConfigElement panelOrGlobal) throws ToolBaseException
   {
      /*
       * If not the entire model is exported, it is necessary to identify the ancestors of the root element first.
       */
      if (_rootElement != null && !_rootElement.equals(_site.getRootElement()) && !_rootElement.equals(panelOrGlobal))
      {
         // List of root element ancestors till its panel.
         List<ConfigElement> allAncestors = getAllAncestors();
         // Example: for root element E with ancestors [P, A] (parent first, panel last), A is
         // registered as level 1, and the returned 2 becomes E's level.
         int orderNumber = registerAncestorIdentification(allAncestors);

         // prepare values is necessary for all following children of the root element.
         final CSVIdentificationColumn initialIdentColumn = getIdentificationColumn(orderNumber, _baseColumnsAndValuesMap.keySet());
         // If no identification column exists at the root element's level, nothing is written for
         // this panel.
         if (initialIdentColumn != null)
         {
            processElement(_rootElement, _baseColumnsAndValuesMap, initialIdentColumn);
         }
      }
      else
      {
         // export whole panel or global configuration
         processElementChildren(panelOrGlobal, _baseColumnsAndValuesMap, 1);
      }
   }

   /**
    * Register identification properties of the ancestors of {@link CSVExportProcessor#_rootElement} (except the topmost one) to
    * {@link CSVExportProcessor#_baseColumnsAndValuesMap} and return the order number of the identification column following the registered ones.
    * 
    * @param allAncestors List of root element ancestors till its panel.
    * @return Order number following the last registered ancestor, 1 if none was registered.
    * @throws CSVImporterException if the ancestors do not conform to the defined identification columns.
    */
   private int registerAncestorIdentification(List<ConfigElement> allAncestors) throws CSVImporterException
   {
      // The ancestors and the columns are consumed together: the n-th ancestor counting down from
      // the top must match the identification column with order number n, and that column must be
      // the n-th entry of the column map.
      int orderNumber = 1;
      Iterator<Entry<CSVAbstractColumn, String>> colValuedIterator = _baseColumnsAndValuesMap.entrySet().iterator();
      // The iterator starts before the last element, so the topmost ancestor, normally the panel,
      // is skipped. allAncestors must not be empty, because listIterator(-1) throws.
      ListIterator<ConfigElement> ancestorsIterator = allAncestors.listIterator(allAncestors.size() - 1);
      while (ancestorsIterator.hasPrevious())
      {
         boolean identifiedAncestor = false;
         ConfigElement ancestor = ancestorsIterator.previous();

         // next() assumes at least as many columns as registered ancestors; fewer columns throw
         // NoSuchElementException instead of CSVImporterException.
         Entry<CSVAbstractColumn, String> entry = colValuedIterator.next();
         if (entry.getKey() instanceof CSVIdentificationColumn)
         {
            CSVIdentificationColumn colIndent = (CSVIdentificationColumn) entry.getKey();
            if (colIndent.getOrderNumber() == orderNumber)
            {
               if (ancestor.isInstanceOf(colIndent.getElementType()))
               {
                  // The value is written directly into the shared base map, so all rows written
                  // for this export reuse these ancestor identifications.
                  entry.setValue(prepareIdentificationValue(ancestor, colIndent));
                  identifiedAncestor = true;
               }
            }
         }
         // Any mismatch in column kind, order number or element type aborts the export; no partial
         // ancestor path is accepted.
         if (!identifiedAncestor)
         {
            LOGGER.error(".processPanel: some of root element ancestors does not conform CSV column definitions and cannot be identified");
            throw new CSVImporterException(CSVImporterPlugin.getDefault().getFullKey(CSVImporterUIResourceKeys.KEY_INCOMPATIBLE_SITE));
         }
         ++orderNumber;
      }
      return orderNumber;
   }

   /**
    * Get all ancestors of the root element below the site root element.
    * 
    * @return all ancestors of the root element, starting with its parent.
    */
   private List<ConfigElement> getAllAncestors()
   {
      List<ConfigElement> allAncestors = new LinkedList<ConfigElement>();
      ConfigElement ancestor = _rootElement.getParent();
      // The walk stops at the site root element, so it is not included. A root element outside
      // this site would reach a null parent and fail with NullPointerException.
      while (!_site.getRootElement().equals(ancestor))
      {
         allAncestors.add(ancestor);
         ancestor = ancestor.getParent();
      }
      return allAncestors;
   }

   /**
    * Exports the children of parent element.
    * 
    * @param parentProcessElement Element to process children of
    * @param parentColumnsAndValuesMap Map containing parent properties values according to its order
    * @param orderNumber Current identification order (i.e. level)
    * @throws CSVImporterException
    */
   private void processElementChildren(ConfigElement parentProcessElement, Map<CSVAbstractColumn, String> parentColumnsAndValuesMap, int orderNumber)
      throws CSVImporterException
   {
      // A missing identification column for this level ends the recursion quietly; it is logged
      // only at debug level.
      CSVIdentificationColumn identificationCol = getIdentificationColumn(orderNumber, parentColumnsAndValuesMap.keySet());

      if (identificationCol != null)
      {
         List<ConfigElement> children = parentProcessElement.getChildren();
         if (_comparator != null)
         {
            /*
             * Copy list for sorting, so the original children list is not modified.
             */
            children = new ArrayList<ConfigElement>(children);
            Collections.sort(children, _comparator);
         }

         for (ConfigElement currentChild : children)
         {
            // Each child gets the same parent map; prepareValues copies it, so siblings cannot see
            // each other's values.
            processElement(currentChild, parentColumnsAndValuesMap, identificationCol);
         }
      }
      else
      {
         // Reached normally at the deepest defined level, so it is not treated as an error.
         LOGGER.debug(new StringBuilder(".processElementChildren").append(": ").append("identification column with order number \"").append(orderNumber)
            .append("\" does not exist.").toString());
      }
   }

   /**
    * Writes the given element and recursively its children, if the element matches the identification column.
    * 
    * @param currentElement Element to export.
    * @param parentColumnsAndValuesMap Map containing parent properties values according to its order.
    * @param identificationCol CSVIdentificationColumn instance of the current element.
    * @throws CSVImporterException
    */
   private void processElement(ConfigElement currentElement, Map<CSVAbstractColumn, String> parentColumnsAndValuesMap, CSVIdentificationColumn identificationCol)
      throws CSVImporterException
   {
      // check if the element is an instance of the type of the identification column.
      if (currentElement.isInstanceOf(identificationCol.getElementType()))
      {
         // prepare column values for current child...
         Map<CSVAbstractColumn, String> columnAndValues = prepareValues(currentElement, parentColumnsAndValuesMap, identificationCol.getOrderNumber());

         // write line with column values.
         _writer.writeValues(columnAndValues.values());

         // process nested children...
         processElementChildren(currentElement, columnAndValues, identificationCol.getOrderNumber() + 1);
      }
   }

   /**
    * Prepare columns values out of element properties based on CSV columns definitions.
    * 
    * @param element Currently processed element
    * @param parentColumnsAndValuesMap Map containing parent properties values according to its order (it can be empty for root elements)
    * @param orderNumber Current identification order (i.e. level)
    * @return Map containing columns values specific to currently processed element and its ancestors
    * @throws CSVImporterException if a parent identification value is missing.
    */
   private Map<CSVAbstractColumn, String> prepareValues(ConfigElement element, Map<CSVAbstractColumn, String> parentColumnsAndValuesMap, int orderNumber)
      throws CSVImporterException
   {
      // copy parent map with all parent element columns and all values.
      Map<CSVAbstractColumn, String> childColumnAndValues = new LinkedHashMap<CSVAbstractColumn, String>(parentColumnsAndValuesMap);

      /*
       * The following instructions iterates among the currentElement Columns and write the correct value in the corresponding cell for the currentElement in the CSV
       * file.
       */
      Iterator<Entry<CSVAbstractColumn, String>> iterator = childColumnAndValues.entrySet().iterator();

      // iterate in the order the columns have been created.
      while (iterator.hasNext())
      {
         // get attributes of next column.
         Entry<CSVAbstractColumn, String> entry = iterator.next();
         // Column kinds are checked with instanceof in a fixed order; a column type matching none
         // of them keeps the inherited value.
         CSVAbstractColumn currentCSVCol = entry.getKey();
         String currentCSVColumnValue = entry.getValue();

         if (currentCSVCol instanceof CSVIdentificationColumn)
         {
            // Columns of lower levels keep the ancestor value, the current level gets this
            // element's value, and deeper levels are cleared to an empty string.
            setEntryIdentificationValueColumn(entry, currentCSVCol, orderNumber, currentCSVColumnValue, element);
         }
         else if (currentCSVCol instanceof CSVSpecificationColumn)
         {
            // in this column only plain column values, of currently processed element are present, which
            // will be written to entry.
            setEntrySpecificationValueColumn(entry, currentCSVCol, element);
         }
         else if (currentCSVCol instanceof CSVCreationColumn)
         {
            // Creation columns are always exported empty.
            entry.setValue("");
         }

         // values of other column types are kept unchanged.
      }
      // Return a Map per each sibling element. So modifications on children map do not influence on the sibling map.
      return childColumnAndValues;
   }

   /**
    * Set element value for valid internal specification columns type.
    * 
    * @param entry is entry to set element value as value.
    * @param currentCSVCol column, which is handled as specification column type.
    * @param element is element, which property value will be entry value
    */
   private void setEntrySpecificationValueColumn(Entry<CSVAbstractColumn, String> entry, CSVAbstractColumn currentCSVCol, ConfigElement element)
   {
      CSVSpecificationColumn colSpec = (CSVSpecificationColumn) currentCSVCol;

      String propertyName = colSpec.getPropertyName();
      Object propertyValue = element.get(propertyName);
      if (propertyValue != null)
      {
         entry.setValue(propertyValue.toString());
      }
      else
      {
         // A missing property is exported as an empty cell, so the row keeps the full column
         // count.
         entry.setValue("");
      }
   }

   /**
    * Set right identification value as column element entry value.
    * 
    * @param entry Is entry to set element value as value.
    * @param currentCSVCol Identification column.
    * @param orderNumber order number of the currently processed element.
    * @param currentCSVColumnValue Current value of the entry.
    * @param element Element, from which value will entry value.
    * @throws CSVImporterException if a parent identification value is null or empty.
    */
   private void setEntryIdentificationValueColumn(Entry<CSVAbstractColumn, String> entry, CSVAbstractColumn currentCSVCol, int orderNumber,
      String currentCSVColumnValue, ConfigElement element) throws CSVImporterException
   {
      CSVIdentificationColumn colIndent = (CSVIdentificationColumn) currentCSVCol;
      // An empty inherited value at a lower level means an ancestor row was never identified; the
      // export stops instead of writing a row without a parent path.
      if (colIndent.getOrderNumber() < orderNumber)
      {
         // leave the parentColumnValue.
         // ancestor shall have set the correct value for parent element.

         if (currentCSVColumnValue == null || "".equals(currentCSVColumnValue))
         {
            LOGGER.error(".prepareValues: one of parent identification columns is null or empty -> stop the csv export");

            final String errorMessage = CSVImporterPlugin.getDefault().getFullKey(CSVImporterUIResourceKeys.KEY_INTERNAL_ERROR);
            throw new CSVImporterException(errorMessage);
         }
      }
      else if (colIndent.getOrderNumber() == orderNumber)
      {
         entry.setValue(prepareIdentificationValue(element, colIndent));
      }
      else
      {
         // Deeper identification columns are cleared so values left over from an earlier branch
         // cannot leak into this row.
         entry.setValue("");
      }
   }

   /**
    * Prepare the identification value for a given element. The values of the identification properties are separated by two at signs, "@@".
    * 
    * @param currentElement element to be asked for identification property values
    * @param colIdent identification column definition
    * @return identification value prepared for the given element
    */
   private String prepareIdentificationValue(ConfigElement currentElement, CSVIdentificationColumn colIdent)
   {
      String value;
      // Example: properties [a, b] with values "X" and "Y" give "X@@Y".
      StringBuffer newValue = new StringBuffer();
      for (String property : colIdent.getPropertyName())
      {
         Object valueObject = currentElement.get(property);
         // The separator check tests the buffer length rather than the property index, so a
         // leading null or empty value adds no separator: null then "Y" gives "Y", and "X" then
         // null gives "X@@".
         if (newValue.length() != 0)
         {
            newValue.append("@@");
         }
         if (valueObject != null)
         {
            newValue.append(valueObject.toString());
         }
         else
         {
            LOGGER.debug(new StringBuilder(".prepareIdentificationValue").append(": ").append("identification property \"").append(property)
               .append("\" has a null value.").toString());
         }
      }
      value = newValue.toString();
      return value;
   }

   /**
    * Finds the identification column with the given order number.
    * 
    * @param orderNumber order number of the identification column to be searched
    * @param listOfCSVColumnsDefinitions all columns definitions
    * @return identification column definition, or null if there is none
    */
   private CSVIdentificationColumn getIdentificationColumn(int orderNumber, Collection<CSVAbstractColumn> listOfCSVColumnsDefinitions)
   {
      CSVIdentificationColumn result = null;
      for (CSVAbstractColumn col : listOfCSVColumnsDefinitions)
      {
         if (col instanceof CSVIdentificationColumn)
         {
            CSVIdentificationColumn identificationCol = (CSVIdentificationColumn) col;
            // The first match wins; duplicate order numbers are rejected earlier in
            // prepareColumnsAndValuesMap.
            if (identificationCol.getOrderNumber() == orderNumber)
            {
               result = identificationCol;
               break;
            }
         }
      }
      return result;
   }

   /**
    * Prepare columns and their values MAP in the order of the CSV columns.
    * 
    * @param listOfColumnDefinitions columns definition to be included into the map
    * @return Map, which is filled with {@link CSVAbstractColumn} as key and values initialized with empty strings.
    * @throws CSVImporterException if the identification columns definitions are missing or wrong.
    */
   private Map<CSVAbstractColumn, String> prepareColumnsAndValuesMap(List<CSVAbstractColumn> listOfColumnDefinitions) throws CSVImporterException
   {
      List<CSVAbstractColumn> allColumns = new ArrayList<CSVAbstractColumn>(listOfColumnDefinitions);

      // sort the columns, so the identification columns come first.
      Collections.sort(allColumns, CSVImporterUtils.CSVIMPORTER_COLUMNS_DEFINITIONS_COMPARATOR);

      /*
       * check that the identification columns have consecutive order numbers starting with 1
       */
      int lastOrderNumber = 1;
      // count only identification columns:
      for (int i = 0; i < allColumns.size(); i++)
      {
         CSVAbstractColumn colToCheck = allColumns.get(i);
         if (!(colToCheck instanceof CSVIdentificationColumn))
         {
            /*
             * no more identification columns -> break
             */
            break;
         }
         CSVIdentificationColumn identifColumnToCheck = (CSVIdentificationColumn) colToCheck;

         // Example: order numbers 1, 2, 4 fail at the third column. With no identification columns
         // at all, the check passes and the loop simply ends.
         if (lastOrderNumber != identifColumnToCheck.getOrderNumber())
         {
            LOGGER.error(".prepareColumnsAndValuesMap: missing or wrong identification columns definitions");
            String errorMessage = CSVImporterPlugin.getDefault().getFullKey(CSVImporterUIResourceKeys.KEY_CORRUPTED_BDV);
            throw new CSVImporterException(errorMessage);
         }

         lastOrderNumber++;
      }
      // A LinkedHashMap keeps the sorted column order; header writing, value copies and row
      // writing all depend on it.
      Map<CSVAbstractColumn, String> finalTreeMap = new LinkedHashMap<CSVAbstractColumn, String>();
      for (CSVAbstractColumn currentColumn : allColumns)
      {
         finalTreeMap.put(currentColumn, "");
      }
      return finalTreeMap;
   }

   /**
    * Empty implementation
    */
   @Override
   protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException
   {
      // global configuration is not exported.
   }

   /**
    * Empty implementation
    */
   @Override
   protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException
   {
      /*
       * We are not interested in templates in this stage
       */
   }

   /**
    * Empty implementation
    */
   @Override
   protected void postProcess(ConfigElement site) throws ToolBaseException
   {
      // No post-processing is needed.
   }

   /**
    * Restrict processing to only selected panel or global configuration
    */
   @Override
   protected boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal)
   {
      // A null panel to process means there is no restriction.
      if ((_panelToProcess != null) && !_panelToProcess.equals(panelOrGlobal))
      {
         return false;
      }
      return true;
   }

   /**
    * There is no need to support doPostprocess:
    * 
    * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#canPostprocess()
    */
   @Override
   protected boolean canPostprocess()
   {
      // Post-processing is switched off, so postProcess is never reached.
      return false;
   }

   /**
    * Frees resources needed by processor (the file writer).
    */
   @Override
   public void close() throws IOException
   {
      // Setting the writer to null makes a repeated close a no-op.
      if (_writer != null)
      {
         _writer.close();
         _writer = null;
      }
   }
}
