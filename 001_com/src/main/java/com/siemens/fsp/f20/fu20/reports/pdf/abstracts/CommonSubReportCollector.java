/*
 * Turns each processed element into stored tree rows that carry per-column occurrence counts, and
 * later writes those rows as a table. process runs the inherited processing, then
 * storeTreeViewRows, then cleanCaches. storeTreeViewRows builds one TreeViewRow per logical tree
 * cell, holding counts only for vertical headers that have a non-empty occurrence string.
 * writeTableContent writes each row and fills any missing count with an empty cell so the columns
 * stay aligned. setTableHeader builds the header labels and column widths from the sub-report data
 * interface, and getStopElemText labels an element through the counted element paths.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.abstracts;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

public abstract class CommonSubReportCollector extends AbstractSubReportCollector {
   /**
    * Width shared by every column after the first when fewer than two widths are configured.
    */
   private static final int DEFAULT_COLUMN_WITDH = 8;
   /**
    * Width put in the first column when the configured width list is empty.
    */
   private static final int NOT_DEFINED_COLUMN_WIDTH = -1;
   /**
    * Path expressions read once in the constructor; getStopElemText tries them in list order.
    */
   private List<String> countedElementList = null;

   public CommonSubReportCollector( DeviceSubReportParameters subReportParameters ) {
      super( subReportParameters );
      countedElementList = getSubReportSDataInterface().getCountedElementList();
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #process(java.lang.Object)
    */
   @Override
   public void process( Object element ) throws CoreReportException {
      super.process( element );
      storeTreeViewRows();
      cleanCaches();
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #getLocalizedLogicalTreeColumnHeader()
    */
   @Override
   protected abstract String getLocalizedLogicalTreeColumnHeader();

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #getElementIcon(java.lang.Object)
    */
   @Override
   protected Image getElementIcon( Object element ) {
      return getLabelProvider().getImage( element );
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #getElementText(java.lang.Object)
    */
   @Override
   protected String getElementText( Object element ) {
      return getLabelProvider().getText( element );
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #canAddPanelToTable(java.lang.Object)
    */
   @Override
   protected boolean canAddPanelToTable( Object panelOrConfigElem) {
      // Returns false for every element, so this collector never adds panels to the table.
      return false;
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #storeTreeViewRows()
    */
   @Override
   protected void storeTreeViewRows() {
      TreeViewRow treeViewRow = null;
      for( LogicalTreeCell logicalTreeCell : getLogicalTreeCellList() ) {
         // Copies the indentation, image key and text of the cell so the row no longer depends on
         // the cell list.
         treeViewRow = new TreeViewRow( logicalTreeCell.getIndentation(), logicalTreeCell.getImageKey(), logicalTreeCell.getLogicalTreeText() );
         for( String verticalElementHeader : getVerticalElementHeaderList() ) {
            String occurrences = getOccurrencesForElement( logicalTreeCell.getElementKey(), verticalElementHeader );
            // Headers whose occurrence string is empty get no entry, so a row's counter map may
            // cover only some headers; with headers [A,B] and occurrences "3" and "", the map
            // holds only A=3.
            if( "".equals( occurrences ) == false ) {
               treeViewRow.addElementCounter( verticalElementHeader, occurrences );
            }
         }
         getTreeViewRowList().add( treeViewRow );
      }

   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #writeTableContent()
    */
   @Override
   protected void writeTableContent() throws CoreReportException {
      Map<String,String> elementCounterMap = null;
      for( TreeViewRow treeViewRow : getTreeViewRowList() ) {
         // The first cell holds the indented tree text, with the icon looked up again from the
         // stored image key.
         getFileWriter().addCell( treeViewRow.getIndentation(), treeViewRow.getLogicalTreeText(), getLabelProvider().getImageFofKey( treeViewRow.getImageKey() ) );
         elementCounterMap = treeViewRow.getElementCounterMap();
         for( String verticalElementHeader : getVerticalElementHeaderList() ) {
            // A null map or an absent header writes an empty cell, so every row has one cell per
            // vertical header; the map {A=3} with headers [A,B] gives the cells "3" and empty.
            if( elementCounterMap != null && elementCounterMap.containsKey( verticalElementHeader ) ) {
               getFileWriter().addCell( elementCounterMap.get( verticalElementHeader ) );
            }
            else {
               getFileWriter().addCell( );
            }
         }
      }
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #getStopElemText(java.lang.Object)
    */
   @Override
   protected String getStopElemText( Object nodeElement ) {
      PathExpressionTarget pet = null;
      ConfigElement linkedElement = null;
      String returnValue = "";
      // Anything that is not a ConfigElement gets the empty string.
      if( nodeElement instanceof ConfigElement ) {
         // first counted element path that resolves wins
         for( int i=0; i<countedElementList.size() && pet == null; i++ ){
            pet = PathExpressionUtils.searchPathExpressionTarget( ( ConfigElement )nodeElement, countedElementList.get( i ) );
         }
         // If no path resolves, or the target has no element, the result stays empty.
         if( pet != null ) {
            linkedElement = pet.getElement();
            if( linkedElement != null ) {
               returnValue = getLabelProvider().getBaseText( linkedElement );
               // The base label is passed through a ReportsUtils adjustment that depends on the
               // linked element.
               returnValue = ReportsUtils.fixForOP720ProductVesion( linkedElement, returnValue );
            }
         }
      }
      return returnValue;
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector
    * #setTableHeader()
    */
   @Override
   protected void setTableHeader() throws CoreReportException {
      List<String> header = new ArrayList<String>();
      setLocalizedLogicalTreeColumnHeader( getLocalizedLogicalTreeColumnHeader() );
      // With vertical headers, each configured column entry that equals LOGICALTREE, ignoring
      // case, becomes the localized tree header, and any other entry expands to the whole vertical
      // header list; for example [logicaltree, x] with headers [A,B] gives [tree, A, B].
      if( getVerticalElementHeaderList() != null && getVerticalElementHeaderList().isEmpty() == false ) {
         for( String headerName : getSubReportSDataInterface().getColumnHeaderList() ) {
            if( headerName.equalsIgnoreCase( LOGICALTREE) ) {
               header.add( getLocalizedLogicalTreeColumnHeader() );
            }
            else {
               for( String vElement : getVerticalElementHeaderList() ) {
                  header.add( vElement );
               }
            }
         }
      }
      else {
         // Without vertical headers the table has only the tree column.
         header.add( getLocalizedLogicalTreeColumnHeader() );
      }
      List<Integer> columnWidthList = getSubReportSDataInterface().getColumnWidthList();
      Integer[] columnWidths = new Integer[ header.size() ];
      // The first width is the first configured value or -1; every later column shares the second
      // configured value or 8, so widths [30] over three columns give [30, 8, 8].
      columnWidths[0] = columnWidthList.isEmpty() == true ? Integer.valueOf( NOT_DEFINED_COLUMN_WIDTH ) : columnWidthList.get( 0 );
      Integer columnWidth = columnWidthList.size() > 1 ? columnWidthList.get( 1 ) : Integer.valueOf( DEFAULT_COLUMN_WITDH ); 
      for( int i=1; i < columnWidths.length; i++ ) {
         columnWidths[i] = columnWidth;
      }
      getFileWriter().setTableHeader( header.toArray( new String[0] ), columnWidths, true );
   }

}
