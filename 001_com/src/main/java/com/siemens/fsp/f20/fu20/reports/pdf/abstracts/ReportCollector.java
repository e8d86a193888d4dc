/*
 * Base for PDF report collectors that holds the label provider, model holder and taskcard taken
 * from the report parameters, together with the list of excluded element types. The constructor
 * asserts that each of the three is non-null, so subclasses can call the getters without null
 * checks. It also turns the excluded element names into types, which isElementExcludedElement then
 * uses. open creates the file writer and writes the page header, taking its description from the
 * subclass's one-argument createReportDescription. The three-argument overload builds such a
 * description from a resource template.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.abstracts;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.parameters.ReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public abstract class ReportCollector extends AbstractCoreReportCollector {
   protected static final String HYPERLINKS = "hyperlinks";

   protected static final String LOGICALTREE_NAME = "logicaltree";

   protected static final String LOGICALTREE_KEY = "logicalTree";

   private Taskcard _taskCard;

   /**
    * Built once in the constructor from the configured names.
    */
   private List<EOIType> _excludElementList = null;

   /**
    * REPORT_TYPE, PERSPECTIVE_NAME, TOP and BOTTOM are the keys of the map handed to the resource
    * template in createReportDescription.
    */
   protected static final String REPORT_TYPE = "REPORT_TYPE";

   private static final String PERSPECTIVE_NAME = "PERSPECTIVE_NAME";

   protected static final String TOP = "TOP";
   protected static final String BOTTOM = "BOTTOM";

   private CoreReportLabelProvider _labelProvider = null;

   private CoreReportModelHolder _modelHolder = null;

   public ReportCollector( ReportParameters reportParameters ) {
      super( reportParameters );
      setLabelProvider( reportParameters.getLabelProvider() );
      // Eclipse Assert throws when the value is null, so a collector cannot be built without these
      // three objects.
      Assert.isNotNull( getLabelProvider() );
      setModelHolder( reportParameters.getModelHolder() );
      Assert.isNotNull( getModelHolder() );
      setTaskCard( reportParameters.getTaskcard() );
      Assert.isNotNull( getTaskCard() );
      List<String> excludedElementNames = reportParameters.getReportSDataInterface().getExcludedElementList();
      // Needs the model holder, so it must come after setModelHolder.
      _excludElementList = getModelHolder().createEOITypeList( excludedElementNames );
   }

   protected abstract String createReportDescription( String reportType );

   /**
    *  Creates fileWriter, then writes the header into the document.
    *  @throws CoreReportException
    */
   protected void open() throws CoreReportException {
      // The file writer has to exist before getFileWriter is used in the next step.
      openFileWriter();
      ConfigElement siteInfo = getModelHolder().getSiteInfo();
      // The header uses the site name, the full-size logo, the description built from the
      // localized report type name, and the current date string.
      getFileWriter().setPageHeaderMaxLeftColumn( ReportsUtils.getSiteName( siteInfo ), getLabelProvider().getImage( "logo_full_size" ), 
    		                                      createReportDescription( CoreReportsPlugin.getDefault().getLocalReportType( getReportSDataInterface().getReportType().getName() ) ) , "", 
    		                                      getLabelProvider().getStrDate(), "", false );
   }

   protected String createReportDescription( String reportType
                                           , String startElem
                                           , String stopElem ) {
      Map<String,String> map = new HashMap<String,String>();
      // The perspective name comes from the taskcard's tree name, passed through the TMD text
      // lookup.
      map.put( PERSPECTIVE_NAME, getLabelProvider().getTmdText( getLabelProvider().getTreeNameFromUIPerspective( getTaskCard() ) ) );
      map.put( REPORT_TYPE, reportType );
      String reportDescription;
      // Only when both bounds are given does the full template get TOP and BOTTOM; otherwise the
      // short template gets just the perspective and the report type.
      if( startElem != null && stopElem != null ) {
         String localTopElem = getLabelProvider().getLocalElementTypeName( startElem );
         String localStopELem = getLabelProvider().getLocalElementTypeName( stopElem );
         // If the localized lookup returns text beginning with "! elementtypes:", the raw type
         // name is used instead.
         map.put( TOP, localTopElem.startsWith( "! elementtypes:" ) == true ? startElem : localTopElem );
         map.put( BOTTOM, localStopELem.startsWith( "! elementtypes:" ) == true ? stopElem : localStopELem );
         reportDescription = ReportsPlugin.getDefault().getResourceString( ReportsResourceKeys.REPORT_HEADER_FULL, map );
      }
      else {
         reportDescription = ReportsPlugin.getDefault().getResourceString( ReportsResourceKeys.REPORT_HEADER_MIN, map );
      }
      return reportDescription;
   }

   protected String getLocalizedChildGroupName( ConfigElement configElem ) {
      ChildGroup childGroup = configElem.getContainingChildGroup();
      String groupName;
      // An element outside any child group is labelled with its own text instead of a group name.
      if ( childGroup != null ) {
         groupName = getLabelProvider().getLocalChildGroupName(childGroup.getName());
      } else {
         groupName = getLabelProvider().getText(configElem);
      }
      return groupName;
   }

   protected boolean isElementExcludedElement( ConfigElement element ) {
      // True when the element is assignable to any type in the excluded list.
      return ReportsUtils.isAssignableFromOneOfTheList( element, _excludElementList );
   }

   // GETTERS & SETTERS

   protected Taskcard getTaskCard() {
      return _taskCard;
   }

   protected void setTaskCard( Taskcard taskCard ) {
      _taskCard = taskCard;
   }

   protected CoreReportLabelProvider getLabelProvider() {
      return _labelProvider;
   }

   protected void setLabelProvider( CoreReportLabelProvider labelProvider ) {
      _labelProvider = labelProvider;
   }

   protected CoreReportModelHolder getModelHolder() {
      return _modelHolder;
   }

   protected void setModelHolder( CoreReportModelHolder modelHolder ) {
      _modelHolder = modelHolder;
   }

}
