package com.siemens.fsp.f20.fu20.reports.pdf.abstracts;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.parameters.ReportParameters;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a tree of elements and writes one table row per element that is not skipped. Subclasses
 * decide which elements are skipped, which get a row and which have their children walked.
 */
public abstract class CommonReportCollector extends ReportCollector {

   public CommonReportCollector( ReportParameters reportParameters ) {
      super( reportParameters );
   }

   public void process( Object element ) throws CoreReportException {
      Object parentELem = getParent( element );
      // The root element's row is indented one level deeper than its parent's, starting from zero.
      int localIndentation = evalChildCellIndent( parentELem, 0 );
      // A cancelled job or a skipped root writes nothing and walks no children. Cancellation is
      // checked only here, not inside the recursive walk.
      if ( ( JobService.isCancelled() || isElementSkipped( parentELem, element ) ) == false) {
         traceElement( element );
         if( canElementBeAddedToDocument( element ) ) {
            createTableRow( element, localIndentation );
         }
         // Children are walked even when the element itself got no row, so the parent can be left
         // out of the table while its subtree is still listed.
         if( canProcessElementsChildren( element ) ) {
            processChildElements( element, localIndentation );
         }
      }

   }

   public void postprocess( ConfigElement site ) throws CoreReportException {
      close();
   }

   /**
    * Process child elements of a certain element.
    * @param parentElement Parent element whose child elements will be processed.
    * @param indentation Indentation (the level in tree leads to indentation) of the parent element will be given.
    * @throws CoreReportException 
    */
   protected void processChildElements( Object parentElement, int indentation ) throws CoreReportException {
      // Each tree level adds one indentation step to the parent's value, so depth grows by one per
      // recursion.
      int localIndentation = evalChildCellIndent( parentElement, indentation );
      for( Object nodeObj : getChildren( parentElement ) ) {
         // A skipped child is dropped together with its whole subtree.
         if( isElementSkipped( parentElement, nodeObj ) == false ) {
            traceElement( nodeObj );
            if( canElementBeAddedToDocument( nodeObj ) ) {
               createTableRow( nodeObj, localIndentation );
            }
            if( canProcessElementsChildren( nodeObj ) ) {
               processChildElements( nodeObj, localIndentation );
            }
         }
      }
   }

   /**
    * Evaluates indentation - it can be increased to get the indentation of a child tree level.
    * @param nodeObj Node object whose indentation will be evaluated.
    * @param indentation Node's indentation evaluated so far.
    * @return Evaluated indentation of the parent's child.
    */
   protected int evalChildCellIndent( Object nodeObj, int indentation ) {
	   return this.increaseIndentation( indentation );
   }

   protected abstract boolean canProcessElementsChildren( Object element );

   protected abstract boolean canElementBeAddedToDocument( Object element );

   protected abstract boolean isElementSkipped( Object parentElement, Object element );

   /**
    * Checks if an element is handled as skipped element. A skipped element is a proxy or an element which is excluded in certain configuration.
    * @param nodeElement Element which will be veryfied it is a skipped element one.
    * @return True when the element is a skipped one.
    */
   protected boolean isElementSkipped( ConfigElement nodeElement ) {
	   boolean result = false;
	   if( nodeElement.isProxy() || isElementExcludedElement( nodeElement ) ) {
		   result = true;
	   }
	   return result;
   }

   /**
    * Adds a node's property-pairs, that element type it is in the list given by param, to table.
    * @param nodeElement object whose properties will be added to the table
    * @param indentation Indentation of properties' row.
    * @param subsetList list of property names.
    * @throws CoreReportException
    */
   protected void setElementPropertySubset( ConfigElement nodeElement, int indentation, List<String> subsetList ) throws CoreReportException {
      // A null list adds nothing. A property whose local value is null adds no cells, so the name
      // and value cells always come in pairs.
      if( subsetList != null ) {
         String attributeValue = null;
         for( String propertyName : subsetList ) {
            String attributeName = getLabelProvider().getLocalPropertyName( propertyName );
            attributeValue = getLabelProvider().getLocalPropertyValue( nodeElement, propertyName );
            if( attributeValue != null ) {
               // The property name cell is indented one step deeper than the given indentation.
               getFileWriter().addCell( increaseIndentation( indentation ), attributeName );
               getFileWriter().addCell( attributeValue );
            }
         }
      }
   }

   /**
    * Returns the part of the list from the first occurrence of startElem to the end. If startElem
    * is absent, an empty list is returned. A found result is a view backed by the given list, not
    * a copy.
    */
   protected List<String> getSubList( List<String> list, String startElem ) {
      List<String> subList = new ArrayList<String>();
      int startIndex = list.indexOf( startElem );
      if( startIndex >= 0 ) {
    	  subList = list.subList( startIndex, list.size() );
      }
      return subList;
   }

}
