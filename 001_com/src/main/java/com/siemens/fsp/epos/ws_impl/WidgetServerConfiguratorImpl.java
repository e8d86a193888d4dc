package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.ResourceVariantEnum;
import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads the config file for the widgetserver
 * 
 */
public class WidgetServerConfiguratorImpl implements WidgetServerConfigurator
{

   /**
    * Key for reading system properties for eclipse during debugging
    */
   private static final String SYSTEM_PROPERTY_ABSOLUTETEMP = "absoluteTemp";//$NON-NLS-1$

   /**
    * Key for reading system properties for eclipse during debugging
    */
   private static final String SYSTEM_PROPERTY_ABSOLUTE_PATH = "absolutePath";//$NON-NLS-1$

   /**
    * Constant for empty string
    */
   private static final String EMPTY_STRING = "";//$NON-NLS-1$

   /**
    * Constant for key separator
    */
   private static final String KEY_SEPARATOR = ".";//$NON-NLS-1$

   /**
    * PMI type name used in the eclipse environment
    */
   private static final String VISUALIZER = "VISUALIZER";//$NON-NLS-1$

   /**
    * BMG major versions below this one require a refresh of the parent areas
    */
   private static final int MINIMUM_BMG_VERSION = 3;

   /**
    * BDV major versions below this one require a refresh of the parent areas
    */
   private static final int MINIMUM_BDV_VERSION = 40;

   /** Path to font resource files */
   private String pathResFonts;
   /** Path to icon resource files */
   private String pathResIcons;
   /** Path to layout resource files */
   private String pathResLayout;
   /** Path to banner */
   private String pathBanner;
   /** Name of palette file */
   private String namePaletteFile;
   /** Type of PMI, or VISUALIZER in the eclipse environment */
   private final String namePmiType;
   /** Width of the screen */
   private int sizeScreenWidth;
   /** Height of the screen */
   private int sizeScreenHeight;
   /** If true, the Widget Label will automatically displayed */
   private boolean autoSetIdToLabel;
   /** If true, font cache will be used */
   private boolean useFastFont;
   /** XML parser factory */
   private String xmlParserFactory;

   /**
    * activates a visual appearance of the boundaries of all widgets
    */
   private boolean debugWidgetSize;

   /**
    * activates debugging of widget font metric problems
    */
   private boolean debugWidgetFont;

   /** Path for banner during eclipse debugging - except visualizer */
   private String absoluteTempPathForBanner;

   /** enable the sending of mouse events from PMI*/
   private boolean enableMouseEvents;

   /** Current locale */
   private Locale currentLocale = I18nLibrary.getDefaultLocale();

   /** Current resource variant */
   private ResourceVariantEnum currentVariant = I18nLibrary.getResourceVariant();

   /** Major version of BMG */
   private int majorVersionBMG = 0;

   /** Minor version of BDV */
   private int minorVersionBDV = 0;

   /** Major version of BDV */
   private int majorVersionBDV = 0;

   /** Correction version of BDV */
   private int corrVersionBDV = 0;

   /** Absolute path of packed bdv */
   private String extractedBDVPath;

   /** do the sending of PopUp events outside of main message handling */
   private boolean fastPopUpEventDelivery = true;

   /** Visualizer layoutparser zoom factor */
   private String visualizerLayoutZoomFactor = "2.0703125";
 
   /** config class for the quicklet*/
   private Configuration config = null;

   /**
    * Standard Constructor
    *
    * @param deliverParams parameters containing information about config directory
    */
   public WidgetServerConfiguratorImpl(Configuration deliverParams)
   {
      config = deliverParams;

      final char sc = File.separatorChar;

      // set default values
      if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.STANDARD_PMI))
      {
         sizeScreenWidth = 256;
         sizeScreenHeight = 112;
      }
      else if (TypeLibrary.getHardwareOptions().getPmiType() == PmiType.COMFORT_PMI) // comfort-pmi
      {
         sizeScreenWidth = 1280;
         sizeScreenHeight = 800;
      }
      else
      // default: standard-graphic-pmi
      {
         sizeScreenWidth = 256;
         sizeScreenHeight = 112;
      }
      // The banner path is relative ("var/banner/" on a Unix separator); getPathBanner prefixes it
      // with the absoluteTemp system property, which is empty unless set.
      pathBanner = new StringBuffer().append("var").append(sc).append("banner").append(sc).toString();
      namePaletteFile = "palette.gif";
      autoSetIdToLabel = false;
      debugWidgetSize = false;
      debugWidgetFont = false;
      useFastFont = true;
      fastPopUpEventDelivery = true;
      xmlParserFactory = "org.kxml2.io.KXmlParser,org.kxml2.io.KXmlSerializer";
      enableMouseEvents = true;

      // This must run before parse() and getPathBanner(), so the banner prefix is already known
      // when the configuration is read.
      readSystemPropertyForEclipse();

      // namePmiType is the prefix for most configuration keys, so in the eclipse environment only
      // "VISUALIZER.*" keys apply, for example "VISUALIZER.fontpath".
      if (LayoutParserLibrary.isEnvironmentEclipse())
      {
         namePmiType = VISUALIZER;
      }
      else
      {
         namePmiType = TypeLibrary.getHardwareOptions().getPmiType().toString();
         if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.STANDARD_PMI))
         {
            // On a standard PMI, mouse events are off by default; parse() can turn them back on
            // through enableMouseEventsForStandardPMI.
            enableMouseEvents = false;
         }
      }

      // read parameters
      parse();
   }

   /**
    * Reads system properties to find set paths during debugging
    */
   private void readSystemPropertyForEclipse()
   {
      absoluteTempPathForBanner = System.getProperty(SYSTEM_PROPERTY_ABSOLUTETEMP, EMPTY_STRING);
   }

   /**
    * Parses the config file for the widgetserver and stores the parameter in
    * member variables.
    * 
    */
   private void parse()
   {
      String keyName;
      String keyValue;
      Enumeration enumeration;
      // With no configuration, or no parameter names, every field keeps the default set in the
      // constructor.
      if (config!=null){
       enumeration = config.getParameterNames();
       if (enumeration != null) {
         // Keys are matched in a fixed order and the first match wins. A key that matches nothing
         // is ignored, and when names repeat, the last value read is kept.
         while (enumeration.hasMoreElements()) {
 
            // get name
            keyName = enumeration.nextElement().toString();
            // get corresponding value
            keyValue = config.getParameter(keyName);
 
            // do action corresponding to key
            if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "fontpath").toString()))
            {
               pathResFonts = keyValue;
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "iconpath").toString()))
            {
               pathResIcons = keyValue;
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "layoutpath").toString()))
            {
               pathResLayout = keyValue;
            }
            else if (keyName.equals("bannerpath"))
            {
               pathBanner = keyValue;
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "palette").toString()))
            {
               namePaletteFile = keyValue;
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "screen_width").toString()))
            {
               // A value that is not an integer throws NumberFormatException out of parse(), and
               // so out of the constructor or setResPath.
               sizeScreenWidth = Integer.parseInt(keyValue);
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "screen_height").toString()))
            {
               sizeScreenHeight = Integer.parseInt(keyValue);
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "initial_Labeltext").toString()))
            {
               // Only the exact value "yes" turns this on; anything else, including "YES", turns
               // it off.
               autoSetIdToLabel = keyValue.equals("yes");
            }
            else if (keyName.equals(new StringBuffer().append(namePmiType).append(KEY_SEPARATOR).append(
                  "useFastFont").toString()))
            {
               // Opposite rule from the "yes" flags: only the exact value "no" turns this off, so
               // any other value leaves it on.
               useFastFont = !keyValue.equals("no");
            }
            else if (keyName.equals("xmlParserFactory"))
            {
               xmlParserFactory = keyValue;
            }
            else if (keyName.equals("fastPopUpEventDelivery"))
            {
               fastPopUpEventDelivery = !keyValue.equals("no");
            }
            else if (keyName.equals("debugWidgetSize"))
            {
               debugWidgetSize = keyValue.equals("yes");
            }
            else if (keyName.equals("debugWidgetFont"))
            {
               debugWidgetFont = keyValue.equals("yes");
            }
            else if (keyName.equals("visualizerLayoutZoomFactor"))
            {
               visualizerLayoutZoomFactor = keyValue;
            }
            else if (keyName.equals("enableMouseEventsForStandardPMI")
                  && namePmiType.equals(PmiType.STANDARD_PMI.toString()))
            {
               enableMouseEvents = keyValue.equals("yes");
            }
         }
       }
      }
   }

   public void refreshProperties()
   {
      // Only the banner prefix is read again here; configuration values stay as last parsed.
      readSystemPropertyForEclipse();
   }

   public String getPathBanner()
   {
      // If the prefix is "/tmp/" and pathBanner is "var/banner/", the result is
      // "/tmp/var/banner/".
      return new StringBuffer().append(absoluteTempPathForBanner).append(pathBanner).toString();
   }

   /**
    * @return  Palette Name
    */
   String getNamePaletteFile()
   {
      return namePaletteFile;
   }

   /**
    * @return fastPopUpEventDelivery
    */
   public boolean getFastPopUpEventDelivery()
   {
      return fastPopUpEventDelivery;
   }

   /**
    * @return screen height
    */
   int getSizeScreenHeight()
   {
      return sizeScreenHeight;
   }

   /**
    * @return screen width
    */
   int getSizeScreenWidth()
   {
      return sizeScreenWidth;
   }

   /**
    * @return autoSetIdToLabel
    */
   public boolean getInitialLabeltext()
   {
      return autoSetIdToLabel;
   }

   /**
    * @return useFastFont
    */
   boolean getUseFastFont()
   {
      return useFastFont;
   }

   /**
    * @return The xml parser factory in use
    */
   public String getXmlParserFactory()
   {
      return xmlParserFactory;
   }

   /**
    * Set the path of resources - overwrites layouts of the config.xml
    * @param layoutPath path where the layout resources are - empty if all paths are taken from the configuration
    * @param iconPath path where the icon resources are - empty if all paths are taken from the configuration
    * @param fontPath path where the font resources are - empty if all paths are taken from the configuration
    */
   public void setResPath(final String layoutPath, final String iconPath, final String fontPath)
   {
      // bdvSpec comes from the absolutePath system property and is empty when that property is not
      // set.
      String bdvSpec = System.getProperty(SYSTEM_PROPERTY_ABSOLUTE_PATH, EMPTY_STRING);
      // A null argument throws NullPointerException. Explicit paths are used only if at least one
      // of them is non-empty; the others are passed on as they are, even if empty.
      if(layoutPath.equals(EMPTY_STRING)  && iconPath.equals(EMPTY_STRING) && fontPath.equals((EMPTY_STRING))){
         // Parsing again fills the three resource paths from the configuration. It also resets any
         // screen size or other value that the configuration sets, undoing setDimensions. Paths
         // stay null if their keys are missing.
         parse();
         ResourceProviderLibrary.getBDVResourcesManager().initialize(bdvSpec, pathResLayout, pathResIcons, pathResFonts);
      }else{
         ResourceProviderLibrary.getBDVResourcesManager().initialize(bdvSpec, layoutPath,  iconPath, fontPath); 
      }
   }

   /**
    * @return double
    */
   public double getVisualizerZoomFactor()
   {
      // This is parsed on every call, so an invalid configured value throws NumberFormatException
      // here rather than at startup.
      return Double.parseDouble(visualizerLayoutZoomFactor);
   }

   /**
    * Set the default dimensions
    * @param width the default width
    * @param height the default height
    */
   public void setDimensions(final int width, final int height)
   {
      sizeScreenWidth = width;
      sizeScreenHeight = height;
   }

   public boolean debugWidgetSize()
   {
      return debugWidgetSize;
   }

   public boolean debugWidgetFont()
   {
      return debugWidgetFont;
   }

   /**
    * Set the (current) locale as needed for the widgets
    * @param aLocale must not be null !
    */
   public void setLocale(final Locale aLocale)
   {
      currentLocale = aLocale;
   }

   /**
    * Get the current (valid!) locale
    * @return must not be null !
    */
   public Locale getLocale()
   {
      return currentLocale;
   }

   /**
    * Set the (current) resource variant as needed for the widgets
    * @param aVariant must not be null !
    */
   public void setVariant(final ResourceVariantEnum aVariant)
   {
      currentVariant = aVariant;
   }

   /**
    * Get the current (valid!) resource variant
    * @return must not be null !
    */
   public ResourceVariantEnum getVariant()
   {
      return currentVariant;
   }

   /**
    * Set startup parameters
    * @param xmlParameters start parameter from loader (e.g. locale)
    */
   public void setStartParameters(final String xmlParameters)
   {
      try
      {
         final String factoryStr = getXmlParserFactory();
         // The configured string is a comma-separated list of parser and serializer class names,
         // by default the kXML2 pair.
         XmlPullParserFactory xppFactory = XmlPullParserFactory.newInstance(factoryStr, null);

         xppFactory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

         XmlPullParser xpp = xppFactory.newPullParser();

         if (xpp == null)
         {
            Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "initQuicklet()",
                  "Create Pull-Parser failed (didn't get instance)");
            throw new IllegalStateException("Create Pull-Parser failed (didn't get instance)");
         }

         // A null xmlParameters makes StringReader throw NullPointerException.
         xpp.setInput(new StringReader(xmlParameters));
         int eventType = xpp.getEventType();
         // The map is cleared and filled again for every start tag, so attributes never carry over
         // from one element to the next.
         final HashMap attributes = new HashMap(10);

         for (;;)
         {

            switch (eventType)
            {
               case XmlPullParser.START_TAG:
                  // get name
                  final String nameTag = xpp.getName();

                  // clean up
                  attributes.clear();

                  for (int i = 0; i < xpp.getAttributeCount(); i++)
                  {
                     attributes.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
                  }

                  //Extract locale attribute
                  if (nameTag.equals("Locale"))
                  {
                     // A missing language or country passes null to the Locale constructor, which
                     // throws NullPointerException; a missing variant is taken as empty.
                     setLocale(new Locale((String) attributes.get("language"), (String) attributes
                           .get("country"), (String) attributes.getOrDefault("variant", EMPTY_STRING)));
                  }
                  else
                     //Extract resource variant attribute
                     if (nameTag.equals("Variant"))
                     {
                        final ResourceVariantEnum variantValue = ResourceVariantEnum.fromVariant
                              ((String) attributes.get("variant"));

                        setVariant(variantValue);
                     }
                     else
                        //Extract BDV version
                        if (nameTag.equals("Bdv"))
                        {
                           // All three attributes are required; if one is missing or not a number,
                           // NumberFormatException escapes, because only parser and IO exceptions
                           // are caught.
                           majorVersionBDV = Integer.parseInt((String) attributes.get("major"));
                           minorVersionBDV = Integer.parseInt((String) attributes.get("minor"));
                           corrVersionBDV = Integer.parseInt((String) attributes.get("corr"));
                        }
                        else
                        //Extract BMG version
                           if (nameTag.equals("Bmg"))
                           {
                              majorVersionBMG = Integer.parseInt((String) attributes.get("major"));
                           }

                  break;

               default:
                  break;
            }

            eventType = xpp.next();
            // This is checked only after next(), so an input whose first event is already
            // END_DOCUMENT would go on calling next().
            if (eventType == XmlPullParser.END_DOCUMENT)
            {
               break;
            }
         }

      }
      catch (XmlPullParserException ex)
      {
         Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "setStartParametersInVisualizer()",
               "Pull-Parser failed: " + ex);
         // Parser and IO failures become unchecked exceptions; the original exception text is only
         // logged.
         throw new IllegalStateException("Pull-Parser failed with XmlPullParserException");
      }
      catch (IOException ex)
      {
         Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "setStartParametersInVisualizer()",
               "Pull-Parser failed: " + ex);
         throw new IllegalStateException("Pull-Parser failed with IOException");
      }

   }

   /**
    * @param version set BDV version
    */
   public void setBDVVersion(final String version)
   {
      // This applies only while all three parts are still 0, so a version already set from a "Bdv"
      // start parameter wins over this string.
      if (majorVersionBDV == 0 && minorVersionBDV == 0 && corrVersionBDV == 0)
      {
         final Version bdvVersion = TypeLibrary.createVersion(version);

         majorVersionBDV = bdvVersion.getMajorVersion();
         minorVersionBDV = bdvVersion.getMinorVersion();
         corrVersionBDV = bdvVersion.getBugfixVersion();
      }
   }

   /**
    * Checks whether parent layout areas need a refresh in the eclipse environment
    * @return true if necessary
    */
   public boolean isParentRefreshNecessary()
   {
      // Both conditions must hold: BMG major below 3 and BDV major below 40. Because unset
      // versions are 0, a refresh is needed in eclipse until a version is set.
      return LayoutParserLibrary.isEnvironmentEclipse()
            && (majorVersionBMG < MINIMUM_BMG_VERSION && majorVersionBDV < MINIMUM_BDV_VERSION);
   }

   /**
    * @param path set the absolute path of extracted bdv
    */
   public void setExtractedBDVPath(final String path)
   {
      this.extractedBDVPath = path;
   }

   /**
    * @return the absolute path of extracted bdv
    */
   public String getExtractedBDVPath()
   {
      return this.extractedBDVPath;
   }

   /**
    * @return true if xy-point widget should be used for sending mouse events
    */
   public boolean isMouseEventEnabled()
   {
      return this.enableMouseEvents;
   }

}
