package com.siemens.fsp.f20.fu20.core.reports.ui.providers;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.ui.adapters.HyperlinkProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableHyperlinkProvider;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelTextProperty;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.DateTimeLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EnumLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.HyperlinkElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.WritingDirectionID;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider supplying the localized texts and images
 * used in the core reports.
 */
public class CoreReportsUILabelProvider extends EOMElementLabelProvider implements CoreReportLabelProvider {
    /**
     * Separator placed between the fragments of an element path
     * when building its hyperlink text.
     */
    private static final String HYPERLINK_SEPARATOR = "\u200B\\\u200B";

    /**  Constant for getting the hyperlink customers text.*/
    private static final String CUSTOMERS_TEXT_SEPARATOR = "|";

    private static final String EMPTY_STRING = "";

    private static final String COMA = ", ";

    private static final String LOGO_DEFAULT_IMAGE_KEY = "null" + "." + "null" + "." + 0;
    private static final String FULL_LOGO_KEY = "report" + "." + LOGO_DEFAULT_IMAGE_KEY;

    private ImageRegistry _imageRegistry = null;


    /**
     * Constant for the Nodereport tree of the Collector.
     */
    private static final String COLLECTOR_NODEREPORT_LOGICALCOLUMN = "collectorNodereportLogicalcolumn";
    /**
     * Constant for the Network tree of the Collector.
     */
    private static final String COLLECTOR_NETWORK_TREE = "collectorNetworkTree";
    /**
     * Constant for the PMI tree of the Collector.
     */
    private static final String COLLECTOR_PMI_TREE = "collectorPMITree";
    /**
     * Constant for the Control tree of the Collector.
     */
    private static final String COLLECTOR_CONTROL_TREE = "collectorControlTree";

    /**
     * Constant for the Hardware tree of the Collector.
     */
    private static final String COLLECTOR_HARDWARE_TREE = "collectorHardwareTree";

    /**
     * Constant for the Detection Tree tree.
     */
    private static final String COLLECTOR_DETECTION_TREE = "collectorDetectionTree";

    private final ILabelProvider _dateTimeLabelProvider;
    private final ILabelProvider _dateLabelProvider;
    private final ILabelProvider _historyEventHierachyLabelProvider;
    private BDVResourceManager _bdvResourceManager;

    private final static char RLE = 0x202B;
    private final static char PDF = 0x202C;

    private EnumValue _processCategory;

    /**
    * Creates an instance of {@link CoreReportsUILabelProvider}.
    */
   public CoreReportsUILabelProvider() {
       // This binds to whatever BDV is current at construction time. Later changes to the current
       // BDV do not update the resource manager or process category.
       this( ModelHolder.getInstance().getCurrentBDV() );
   }

   /**
    * Creates an instance of {@link CoreReportsUILabelProvider}.
    */
   public CoreReportsUILabelProvider( BDV bdv ) {
      super();

      this._bdvResourceManager = bdv.getResourceManager();

      this._dateTimeLabelProvider = new DateTimeLabelProvider( DateTimeLabelProvider.DateTimeLabelType.DATE_TIME );
      this._dateLabelProvider = new DateTimeLabelProvider( DateTimeLabelProvider.DateTimeLabelType.DATE );
      this._historyEventHierachyLabelProvider = new EnumLabelProvider( "EventHierarchy" );

      this._processCategory = bdv.getConfigMetadata().getFeatureCategoryProcess();
   }

   /**
    * Returns the locale-dependent resource manager
    * 
    * @return the resource manager;
    *         <code>null</code> if none
    */
   protected BDVResourceManager getBDVResourceManager() {
      return _bdvResourceManager;
   }

   @Override
   public void dispose() {
      // The registry is disposed first so cached images are freed, then it is nulled so a later
      // call creates a fresh one.
      if ( _imageRegistry != null ) {
         _imageRegistry.dispose();
         _imageRegistry = null;
      }

      // After this, getBDVResourceManager() returns null and most text methods throw.
      this._processCategory = null;
      this._bdvResourceManager = null;

      super.dispose();
   }

   public String getLocalChildGroupName( String childGroupName ) {

      return getBDVResourceManager().getChildGroupText( childGroupName, false );
   }

   public String getLocalElementTypeName( String elementName ) {
      return getBDVResourceManager().getEOITypeText( elementName, false );
   }

   public String getLocalPropertyName( String propertyName ) {

      return getBDVResourceManager().getPropertyText( propertyName, false );
   }

   public String getTmdText( String key ) {

      return getBDVResourceManager().getToolmetadataText( key );
   }

   public String getLocalHistoryEventHierarchyName( String eventHierarchyName ) {
      return _historyEventHierachyLabelProvider.getText( eventHierarchyName );
   }

   public String getLocalEventCategoryName( String eventCategoryName ) {
      return getBDVResourceManager().getEventCategoryText( eventCategoryName );
   }

   public String getLocalElementCategoryName( String elementCategory ) {
      return getBDVResourceManager().getElementCategoryText( elementCategory, ModelTextProperty.ElementCategoryKeyType.COMMON);
   }

   public String getLocalPropertyValue( Object element, String featureName ) throws CoreReportException {
      String attributeValue = null;
      if ( element == null ) {
         return attributeValue;
      }
      if ( !(element instanceof ConfigElement ) ) {
         return null;
      }

      ConfigElement configElement = (ConfigElement) element;
      boolean isMixedValue = false;
      String targetFeatureName = featureName;
      ConfigElement targetElement = configElement;
      // The direct feature value is the default. It is used when the feature is neither virtual
      // nor resolvable as a path expression.
      Object targetObjValue = configElement.get( featureName );

      TmdBlPropertiesService blPropertiesService =
         ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService();
      // The lookup uses the current BDV, which may differ from the one given to the constructor.
      SIFeature siFeature = blPropertiesService.getSIFeature( configElement.getElementType().getTypeName(), featureName );

      // Virtual properties compute their value from an expression. A blank or null expression
      // keeps the direct value fetched above.
      if ( siFeature instanceof VirtualProperty ) {
         String expression = ( (VirtualProperty) siFeature ).getExpression();
         if ( expression != null && !"".equals( expression.trim() ) ) {
            PathExpressionTargetWrapper targetWrapper = PresentationUtils.getPathExpressionTargetWrapper( configElement, expression );
            isMixedValue = targetWrapper.getValue() instanceof PresentationUtils.MixedValue;
            // When the expression resolves to differing values, no single target exists. The
            // target is cleared and the localized "multiple values" text is used instead of a
            // converted value.
            if ( isMixedValue ) {
               targetElement = null;
               targetFeatureName = "";
            } else {
               targetObjValue = targetWrapper.getValue();
            }
         }
      } else if ( siFeature == null ) {
         /* Support Path Expression (simple, only 1 target) */
         PathExpressionTarget pathExpressionTarget =
            PathExpressionUtils.searchPathExpressionTarget( configElement, featureName );
         if ( pathExpressionTarget != null && pathExpressionTarget.getFeature() != null ) {
            targetFeatureName = pathExpressionTarget.getFeature().getName();
            targetElement = pathExpressionTarget.getElement();
         }

         if ( featureName != null && targetElement != null ) {
            targetObjValue = targetElement.get( targetFeatureName );
         }
      }

      // The value is converted to its abstract type before formatting. A conversion failure
      // becomes a CoreReportException that carries only the cause's text.
      if ( !isMixedValue ) {
         Object abstractValue;
         try {
            abstractValue = TypeConverterService.getInstance().convertToType( targetObjValue, "" );
         } catch ( ConvertException e ) {
            throw new CoreReportException( e.toString() );
         }
         attributeValue = getLocalPropertyText( targetElement, abstractValue, targetFeatureName );
         // An empty descriptor-based text counts the same as null. The fallback handles only
         // Strings and lists of Strings; other types stay null.
         if ( attributeValue == null || attributeValue.length() == 0 ) {
            // Fall back to the literal value
            attributeValue = getLiteralTranslation( abstractValue );
         }
      } else {
         attributeValue = CoreReportsUIPlugin.getDefault().getResourceString( CoreReportsResourceKeys.MULTIPLE_PATH_EXPRESSION_VALUE );
      }

     /* Add specific UI direction handling */
     BDV currentBDV = ModelHolder.getInstance().getCurrentBDV();
     // Only metadata-known features are checked for writing direction. Path-expression values,
     // where siFeature is null, are never wrapped here.
     if ( siFeature != null && attributeValue != null && currentBDV != null ) {
        TmdPresentationPropertiesService propertiesService =
              currentBDV.getToolMetadataServices().getTmdPresentationServices().getTmdPresentationPropertiesService();
        // Text can be wrapped twice, once by the descriptor in getLocalPropertyText and again
        // here, because both checks are independent.
        if (propertiesService.getWritingDirection(siFeature.getName(), configElement.getElementType()) == WritingDirectionID.RIGHT_TO_LEFT){
           attributeValue = wrapRTLTags( attributeValue );
    }
     }

      return attributeValue;
   }

   public String getLocalPropertyText( String property, boolean tooltip ) {
      return getBDVResourceManager().getPropertyText( property, tooltip );
   }

   /**
    * @param configElement ConfigElement to display
    * @param abstractValue The config element value to display as literal
    * @param featureName the feature name
    *           
    * @return the text for the given config element
    */
   public String getLocalPropertyText( ConfigElement configElement, Object abstractValue, String featureName ) {
      ElementFeatureDescriptor elfd = null;
      ModelHolder modelHolder = ModelHolder.getInstance();
      // Process-category features get their descriptor from tool metadata property info. All other
      // features use the plain element property descriptor.
      if ( isProcessProperty( configElement, featureName ) ) {
         SIProperty propertyMD =
            modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService().getProperty( configElement.getElementType(),
               featureName );
         elfd = modelHolder.getDescriptorFactory().getElementFeatureDescriptor( TmdUIServiceUtils.createPropertyInfo( propertyMD ), configElement );
      } else {
         elfd = modelHolder.getDescriptorFactory().getElementPropertyDescriptor( configElement, featureName );
      }

      return getLocalPropertyText( configElement, abstractValue, elfd );
   }

   /**
    * Return 'true' if propertyName is a process attribute
    * @param configElement ConfigElement owning the property
    *
    * @param propertyName the property name
    * @return  'true' if propertyName is a process attribute
    */
   private boolean isProcessProperty( ConfigElement configElement, String propertyName ) {
      Feature feature = configElement.getElementType().getFeature( propertyName );
      // _processCategory is cleared in dispose(), so calling this after dispose throws a
      // NullPointerException whenever the feature exists.
      if ( feature != null && _processCategory.equals( feature.getCategory() ) ) {
         return true;
      }

      return false;
   }


   /**
    * @param element The ConfigElement
    * @return list of all features name
    */
   public java.util.List<String> getAllConfigElementsFeature( ConfigElement element ) {
      DetailsDescriptor dd =
         ModelHolder.getInstance().getDescriptorFactory().getDetailsDescriptor( Collections.singletonList( element ) );
      // A null descriptor gives an empty, modifiable list instead of null.
      return dd == null ? new ArrayList<String>() : dd.getAllFeaturesNames();
   }

   /**
    * Gets the text of a value using the label provider of the given descriptor.
    *
    * @param configElement The config element
    * @param abstractValue  The object to display as literal
    * @param descriptor The feature descriptor
    * @return The text, or <code>null</code> if none.
    */
   protected static String getLocalPropertyText( ConfigElement configElement, Object abstractValue,
      ElementFeatureDescriptor descriptor ) {
      ILabelProvider iLabelProvider = null;
      String localPropertyText = null;
      if ( descriptor != null ) {
         iLabelProvider = PresentationFactory.getInstance().getLabelProvider( descriptor,
            Collections.singletonList( configElement ) );
         if ( iLabelProvider != null ) {
            localPropertyText = iLabelProvider.getText( abstractValue );
         }

         // The wrapping is applied only when a label provider produced text. A missing label
         // provider leaves null, which lets callers fall back.
         if ( localPropertyText != null && descriptor.isRightToLeft() ) {
            localPropertyText = wrapRTLTags( localPropertyText );
         }
      }
      return localPropertyText;
   }


   /**
    * Returns the name of the element.
    *
    * @param element The Element
    * @return The name of the element
    */
   public String getElementName( Object element ) {
      String returnString = null;
      if ( element instanceof ConfigElement ) {
         returnString = ((ConfigElement) element).getElementType().getTypeName();
      } else if ( element instanceof UIElement ) {
         returnString = ((UIElement) element).getName();
      }
      return returnString;
   }

   /**
    * Retrieves the list of hyperlink referencing the specified element for
    * the specified perspective.
    *
    * @param element     The Element
    * @param taskcard The perspective (Taskcard) to use
    * @return The list of hyperlink referencing the specified element
    */
   public List<String> getElementHyperLinks( ConfigElement element, Taskcard taskcard ) {
      List<String> returnValue = new ArrayList<String>();
      HyperlinkProvider hyperlinkProvider = new TableHyperlinkProvider( CoreReportUiUtils.toPerspectiveId( taskcard ) );
      Object[] items = hyperlinkProvider.getElements( element );
      boolean hyperlinkReported = false;
      ConfigElement nodeElement = null;
      Map<ConfigElement, Reference> referenceMap = element.getLinkedElementsMap();
      boolean isPrimary;
      for ( Object object : items ) {
         if ( object instanceof ConfigElement ) {
            nodeElement = (ConfigElement) object;
            if ( !(nodeElement).isProxy() ) {
               // Every non-proxy ConfigElement item must be a key in the linked-elements map.
               // Otherwise get() returns null and isPrimary() throws a NullPointerException.
               isPrimary = referenceMap.get( nodeElement ).isPrimary();
               boolean isLogicalConfig = element.isLinked( "logicalConfig" );
               boolean isLogicalChannel = element.isLinked( "logicalChannel" );
               // A non-primary link is still reported when the element is linked to
               // "logicalConfig" or "logicalChannel". Both checks depend only on the element, not
               // on the item, so when either is true every non-proxy item is reported.
               if ( isPrimary || isLogicalConfig || isLogicalChannel ) {
                  returnValue.add( buildHyperlinkForElement( hyperlinkProvider, nodeElement ) );
               }
            }
         } else if ( object instanceof HyperlinkElement ) {
            // Only the first wrapped element other than the element itself is reported
            HyperlinkElement hyperlinkElement = (HyperlinkElement) object;
            nodeElement = hyperlinkElement.getWrapedElement();

            // The reference check (element != nodeElement) skips the element linking to itself.
            // The flag means at most one HyperlinkElement entry is ever added, however many are
            // returned.
            if ( !nodeElement.isProxy() && element != nodeElement && !hyperlinkReported ) {
               returnValue.add( buildHyperlinkForElement( hyperlinkProvider, nodeElement ) );
               hyperlinkReported = true;
            }
         }
      }

      return returnValue;
   }

   private String buildHyperlinkForElement( HyperlinkProvider hyperlinkProvider, ConfigElement element ) {
      String path = null;
      String temp = null;
      int indexInString = 0;
      StringBuilder stringBuilder = new StringBuilder();
      List<?> pathFragments = hyperlinkProvider.getFragments( element );
      Iterator<?> fragmentIt = pathFragments.iterator();
      // An empty fragment list yields an empty string. The separator goes only between fragments,
      // so three fragments give "a<sep>b<sep>c" with no leading or trailing separator.
      if ( fragmentIt.hasNext() ) {
         temp = hyperlinkProvider.getFragmentText( fragmentIt.next() );
         // The fragment is cut one character before the first "|", which also drops the character
         // just before it. For "Name |Cust" the index is 5 - 1 = 4, which gives "Name". When "|"
         // is missing the index is -2 and the text is kept whole. When "|" sits at position 0 or 1
         // the index is -1 or 0, so the text is also kept whole.
         indexInString = temp.indexOf( CUSTOMERS_TEXT_SEPARATOR ) - 1;
         if ( indexInString > 0 ) {
            temp = temp.substring( 0, indexInString );
         }
         stringBuilder.append( temp );

         while ( fragmentIt.hasNext() ) {
            temp = hyperlinkProvider.getFragmentText( fragmentIt.next() );
            // This applies the same truncation rule to every later fragment, so all parts of the
            // path are cut the same way.
            indexInString = temp.indexOf( CUSTOMERS_TEXT_SEPARATOR ) - 1;
            if ( indexInString > 0 ) {
               temp = temp.substring( 0, indexInString );
            }

            stringBuilder.append( HYPERLINK_SEPARATOR ).append( temp );
         }
      }
      path = stringBuilder.toString();

      return path;
   }

   private String getLiteralTranslation( Object object ) {

      String returnValue = null;
      if ( object instanceof String ) {
         returnValue = (String) object;
      } else if ( object instanceof List< ? > && !( (List< ? >) object ).isEmpty() && ( (List< ? >) object ).get( 0 ) instanceof String ) {
         StringBuilder sb = new StringBuilder();
         List<String> stringList  = new LinkedList<String>((List< String >)object);
         Iterator<String> itList = stringList.iterator();
         while (itList.hasNext()) {
              String singleValue = itList.next();
              sb.append( singleValue );
              if ( itList.hasNext() ) {
                  sb.append( COMA );
              }
         }
         returnValue = sb.toString();
      }
      return returnValue;
   }
   /**
    * Returns the image specific to a resource.
    *
    * @param key the key of the image
    * @return the globale resource image for specified key
    */
   @Override
   public Image getGlobalResourceImage( final String key ) {
      // The one-element array carries the result out of the Runnable, because the local variable
      // must be effectively final. syncExec blocks until the UI thread has run it, so the value is
      // set before return.
      final Image[] image = new Image[1];
      PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
         @Override
      public void run() {
            image[0] = CoreUIPlugin.getDefault().getResourceImage( key );
      }
      } );

      return image[0];
   }

   /**
    * Returns the image specific to a resource from common ui plugin.
    *
    * @param key the key of the image
    * @return the common resource image for specified key
    */
   @Override
   public Image getModelResourceImage( final String key ) {
      final Image[] image = new Image[1];
      PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
         @Override
         public void run() {
            image[0] = CommonUIPlugin.getDefault().getResourceImage( key );
         }
      } );
      return image[0];
   }

   /**
    * Returns the image specific to model picture.
    *
    * @param key the key of the image
    * @return the BDV specific model picture
    */
   @Override
   public Image getBdvModelImage( final String key ) {
      final Image[] image = new Image[1];
      PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
         @Override
         public void run() {
            image[0] = getBDVResourceManager().getModelImage( key );
         }
      } );
      return image[0];
   }

   /**
    * gets the image for the given object
    * @param object object for which the image is required
    *
    * @return given object's image
    */
   public Image getImage( Object object ) {
      String imageKey = getImageKey( object );
      Image image  = null;

      /** first Image which is searched is: Big image full size for the cover page: report.logo_full_size  */
      if ( object instanceof String && "logo_full_size".equals( object ) ) {
        image = getGlobalResourceImage( "global.resources.common.logo_full" );
      }
      /** if there is an real logo image this one will be taken, otherwise the default Image will be shown */
      else if ( (object instanceof String && "logo".equals( object )) && FULL_LOGO_KEY.equals( imageKey ) ) {
         image = getGlobalResourceImage( "global.resources.common.logo_106x17" );
      } else if ( !FULL_LOGO_KEY.equals( imageKey ) ) {
         image = getImageFofKey( imageKey );
      }

      return image;
   }

   /**
    * gets the Image for given image key
    * @param imageKey key for the image
    * @return reportImage
    */
   public Image getImageFofKey( String imageKey ) {
      Image image = null;
      image = getImageRegistry().get( imageKey );
      // Images are created once per key and cached. The registry owns them and releases them in
      // dispose().
      if ( image == null ) {
         CoreReportModelIcon reportModelIcon = new CoreReportModelIcon( this, imageKey );
         image = reportModelIcon.createImage();
         getImageRegistry().put( imageKey, image );
      }
      return image;
   }

   /**
    * gets the image key for the given object
    * @param object object for which the image is required
    * @return given object's image which corresponds to "report.[xyz]"
    */
   public String getImageKey( Object object ) {
      StringBuilder imageKey = new StringBuilder();
      imageKey.append( "report" ).append( "." );
      imageKey.append( getObjectImageKey( object ) );

      return imageKey.toString();
   }

   private ImageRegistry getImageRegistry() {
      // The registry is created on the UI thread because ImageRegistry needs a Display. The lazy
      // check itself is not synchronized.
      if ( _imageRegistry == null ) {
         PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {

            @Override
            public void run() {
               _imageRegistry = new ImageRegistry();
            }
         } );
      }
      return _imageRegistry;
   }

   /**
    * Returns the image key specific to an object.
    *
    * @param object The object which the image key is needed
    * @return The image specific to the given object
    */
   private String getObjectImageKey( Object object ) {
      return PresentationFilteringUtils.getElementImageKey( object, true, false );
   }

   /**
    * Gets the name of the tree Map in the UI from the taskcard.
    * @param taskcard The taskcard.
    * @return The name of the tree .
    */
   public String getTreeNameFromUIPerspective( Taskcard taskcard ) {
      // Any taskcard not listed here, including null, maps to the node report logical column.
      if ( Taskcard.DETECTION.equals( taskcard ) ) {
         return COLLECTOR_DETECTION_TREE;
      }
      if ( Taskcard.HARDWARE.equals( taskcard ) ) {
         return COLLECTOR_HARDWARE_TREE;
      }
      if ( Taskcard.CONTROL.equals( taskcard ) ) {
         return COLLECTOR_CONTROL_TREE;
      }
      if ( Taskcard.PMI.equals( taskcard ) ) {
         return COLLECTOR_PMI_TREE;
      }
      if ( Taskcard.NETWORK.equals( taskcard ) ) {
         return COLLECTOR_NETWORK_TREE;
      }
      return COLLECTOR_NODEREPORT_LOGICALCOLUMN;
   }

   /**
    * Formats the current date using the default Format.
    * Return the Date as String.
    *
    * @return The current date as formatted String.
    */
   public String getStrDate() {
      return formatDateTime( new Date() );
   }

   /**
    * Formats the given date using the default Format (DateTime).
    * Return the Date+Time string.
    * @return The date as formatted string.
    */
   public String formatDateTime(Date date) {
     String text = EMPTY_STRING;
      // A null date yields the empty string, not null.
      if (date != null) {
         Locale locale = getBDVResourceManager().getCurrentLocale();
         text = _dateTimeLabelProvider.getText( new DateTimeType(date).toString() );
         // Direction depends on the resource manager's locale, not on the feature, unlike property
         // values.
         if ( isBidiLanguage( locale ) ) {
            text = wrapRTLTags( text );
         }
      }
      return text;
   }


   /**
    * Formats the given date using the Date format.
    * Return the Date string.
    * @return The date as formatted string.
    */
   public String formatDate(Date date) {
      String text = EMPTY_STRING;
      if (date != null) {
         Locale locale = getBDVResourceManager().getCurrentLocale();
         text = _dateLabelProvider.getText( new DateTimeType(date).toString() );
         if ( isBidiLanguage( locale ) ) {
            text = wrapRTLTags( text );
         }
      }
      return text;
   }

   /**
    * Formats the string to return the Date.
    *
    * @param dateString the date String
    * @return The date object
    */
   public Date formatStringToDate( String dateString ) {
      // Null or empty input gives null instead of a parse attempt.
      return dateString != null && !dateString.isEmpty() ? new DateTimeType( dateString ).getDate() : null;
   }

   /**
    * U+202B (right-to-left embedding) and U+202C (pop directional formatting) surround the text,
    * so it renders right to left inside left-to-right output.
    */
   protected static String wrapRTLTags( String text ) {
      StringBuilder rtlText = new StringBuilder().append( RLE ).append( text ).append( PDF );
      return rtlText.toString();
   }

   /**
    * Checks if the locale is in Bidi language info format(Hebrew,Arabic)
    * @param locale the locale to check
    * @return true if the locale is in Bidi language info format
    */
   private static boolean isBidiLanguage( Locale locale ) {
      String lang = locale.getLanguage();
      // Both "iw" and "he" are checked because Java's Locale can report Hebrew as either code.
      if ( "iw".equals( lang ) || "he".equals( lang ) || "ar".equals( lang ) || "fa".equals( lang ) || "ur".equals( lang ) ) {
         return true;
      }
      return false;
   }

}
