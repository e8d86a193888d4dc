/*
 * Creates typed resource handles for a BDV source and caches parsed message-text bundles for it.
 * Each initialize variant turns its input into a URL, builds a new BDVResourceProvider and
 * BDVResourcePaths from it, and empties the bundle cache. An initialize call must come first:
 * until then both fields are null, and the path getters throw NullPointerException.
 * getMessageTextBundle parses each bundle name once, first as a resource and then as a plain file,
 * and keeps the result in allBundles. createMessageTextBundleReport prints the contents of that
 * cache. The creation, initialization, path and bundle-lookup methods synchronize on this
 * instance.
 */
package com.siemens.fsp.epos.rpl_impl.resources;

import com.siemens.fsp.epos.rpl.bundle.MessageTextBundle;
import com.siemens.fsp.epos.rpl.bundle.MessageTextBundleReportModeEnum;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.rpl.resources.BDVResourcesManager;
import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.bundle.BundleParser;
import com.siemens.fsp.epos.rpl_impl.bundle.MessageTextBundleImpl;
import com.siemens.fsp.epos.rpl_impl.handlers.FileURLStreamHandler;
import com.siemens.fsp.epos.rpl_impl.handlers.ZipURLStreamHandler;
import com.siemens.fsp.epos.rpl_impl.resources.providers.BDVResourceProvider;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BDVResourcesManagerImpl
implements BDVResourcesManager
{
    /**
     * Extension handed to layout and transitions resources; raw, image, font and tool resources
     * use the shorter constructor and get no extension argument.
     */
    private static final String RESOURCE_EXTENSION_XML = "xml";
    
    /**
     * Fixed "\n" for report lines, whatever the platform separator is.
     */
    private static final String LINE_SEPARATOR = "\n";
    /**
     * Replaced by every initialize call and shared with each resource created afterwards;
     * resources created earlier keep the provider they were given.
     */
    private BDVResourceProvider bdvResourceProvider;
    private BDVResourcePaths bdvResourcePaths;
    /**
     * Raw map from bundle resource name to MessageTextBundle. Entries are only added by
     * getMessageTextBundle and are only dropped when an initialize call clears the whole map.
     */
    private final Map allBundles = new HashMap();
    
    //----------------------------------------------------------------------------------------------------------------
    // Implementation of BDVResourcesManager
    //----------------------------------------------------------------------------------------------------------------
    
    public BDVResource createResource(String resourceName) 
    {
        synchronized(this)
        {
            // Holding the lock makes the provider and paths read here a pair set by the same
            // initialize call.
            return new BDVResourceImpl(resourceName, BDVResourceType.RAW, bdvResourceProvider, bdvResourcePaths);
        }
    }

    public BDVResource createLayoutResource(String resourceName)
    {
        synchronized(this)
        {
            // The resource name is passed twice, together with the "xml" extension, unlike the
            // raw, image, font and tool variants.
            BDVResourceImpl resource = new BDVResourceImpl(
                    resourceName, resourceName, BDVResourceType.LAYOUT, bdvResourceProvider, bdvResourcePaths,
                    RESOURCE_EXTENSION_XML);
            return resource ;
        }
    }

    public BDVResource createImageResource(String resourceName)
    {
        synchronized(this)
        {
            return new BDVResourceImpl(resourceName, BDVResourceType.IMAGE, bdvResourceProvider, bdvResourcePaths);
        }
    }

    public BDVResource createFontResource(String resourceName)
    {
        synchronized(this)
        {
            return new BDVResourceImpl(resourceName, BDVResourceType.FONT, bdvResourceProvider, bdvResourcePaths);
        }
    }

    public BDVResource createTransitionsResource(String resourceName)
    {
        synchronized(this)
        {
            // Built the same way as a layout resource, with the name twice and the "xml"
            // extension, but typed as TRANSITIONS.
            return new BDVResourceImpl(
                    resourceName, resourceName,
                    BDVResourceType.TRANSITIONS, bdvResourceProvider, bdvResourcePaths,
                    RESOURCE_EXTENSION_XML);
        }
    }

    public BDVResource createToolResource(String resourceName)
    {
        synchronized(this)
        {
            return new BDVResourceImpl(resourceName, BDVResourceType.TOOL, bdvResourceProvider, bdvResourcePaths);
        }
    }

    public void initialize(PmiType pmi2bdvPMI) throws IOException
    {
        synchronized(this)
        {
            // Delegates with no BDV file; the monitor is reentrant, so the nested synchronized
            // block in the other overload does not block.
            initialize(null, pmi2bdvPMI);
        }
    }

    public void initialize(File bdv, PmiType pmi) throws IOException
    {
        synchronized(this)
        {
            // The INFO and DEBUG messages are written only when a BDV file is given.
            if(bdv != null)
            {
                ResourceLogging.getLogger().logp(
                        Level.INFO, 
                        getClass().getName(), "initialize", 
                        new StringBuffer().append(
                                "BDV providing resources (not exclusive, filesystem can be involved in too): ")
                                .append(bdv.getName())
                                .toString());
                // The isLoggable check avoids building the absolute-path string when DEBUG is off.
                if(ResourceLogging.getLogger().isLoggable(Level.DEBUG))
                {
                    ResourceLogging.getLogger().logp(
                            Level.DEBUG, 
                            getClass().getName(), "initialize", 
                            new StringBuffer().append("BDV location: ").append(bdv.getAbsolutePath()).toString());
                }
            }
            // A null file gives a null URL, and the provider is still created from it.
            final URL bdvURL = bdv != null? ZipURLStreamHandler.createURL(bdv) : null;
            bdvResourceProvider = new BDVResourceProvider(bdvURL);
            bdvResourcePaths = new BDVResourcePaths();
            // Unlike the string-based initialize, all resource paths here are derived from the PMI
            // value rather than set one by one.
            bdvResourcePaths.setResourcePaths(pmi);
            // Cached bundles were parsed against the previous source, so they are dropped; later
            // lookups parse again against the new provider.
            allBundles.clear();
        }
    }

     /**
      * Tries three readings of bdvLocation in a fixed order: URL syntax, zip file, directory. A
      * later attempt runs only if every earlier one left url null.
      */
     public void initialize(String bdvLocation, String bdvFolder, String imageFolder, String fontFolder)
     {
         synchronized(this)
         {
             URL url = null;

             // try URL syntax
             try 
             {
                 // For example, "file:/x/bdv.zip" parses here and is used as given, while
                 // "/x/bdv.zip" has no protocol, throws MalformedURLException and falls through to
                 // the zip attempt.
                 url = new URL(bdvLocation);
             } 
             catch (MalformedURLException ex) 
             {
                 // ignore here
                 if(ResourceLogging.getLogger().isLoggable(Level.DEBUG))
                 {
                     final StringBuffer sbuf = new StringBuffer();
                     sbuf.append("Error reading BDV spec as URL. bdvSpec=");
                     sbuf.append(bdvLocation);
                     ResourceLogging.getLogger().logp(
                             Level.DEBUG, 
                             getClass().getName(), "initialize",
                             sbuf.toString(),
                             ex);
                 }
             }

             // try zip file syntax
             if(url == null)
             {
                 try
                 {
                     final File file1 = new File(bdvLocation);
                     // Only an IOException from this call sends the location on to the directory
                     // attempt.
                     url = ZipURLStreamHandler.createURL(file1);
                 }
                 catch(IOException ex)
                 {
                     // ignore here
                     if(ResourceLogging.getLogger().isLoggable(Level.DEBUG))
                     {
                         final StringBuffer sbuf = new StringBuffer();
                         sbuf.append("Error reading BDV spec as ZIP file. bdvSpec=");
                         sbuf.append(bdvLocation);
                         ResourceLogging.getLogger().logp(
                                 Level.DEBUG, 
                                 getClass().getName(), "initialize",
                                 sbuf.toString(),
                                 ex);
                     }
                 }
             }
             
             // try directory syntax
             if(url == null)
             {
                 try
                 {
                     final File file1 = new File(bdvLocation);
                     // A path that does not exist can never be a directory, so this condition
                     // holds exactly when the path is missing. The error is logged, but a URL is
                     // still built below.
                     if(!file1.exists() && !file1.isDirectory())
                     {
                         final StringBuffer sbuf = new StringBuffer();
                         sbuf.append("Error reading BDV spec as directory. bdvSpec=");
                         sbuf.append(bdvLocation);
                         ResourceLogging.getLogger().logp(
                                 Level.ERROR, 
                                 getClass().getName(), "initialize",
                                 sbuf.toString());
                     }
                     // The URL is created even for a missing path, so url usually ends up non-null
                     // from here.
                     url = FileURLStreamHandler.createURL(file1);
                 }
                 catch (IOException ex)
                 {
                     // ignore here
                     if(ResourceLogging.getLogger().isLoggable(Level.DEBUG))
                     {
                         final StringBuffer sbuf = new StringBuffer();
                         sbuf.append("Error reading BDV spec as file. bdvSpec=");
                         sbuf.append(bdvLocation);
                         ResourceLogging.getLogger().logp(
                                 Level.DEBUG, 
                                 getClass().getName(), "initialize",
                                 sbuf.toString(),
                                 ex);
                     }
                 } 
             }
             
             // not a valid URL
             if(url == null)
             {
                 // Reached only when all three attempts threw. At this point url is always null,
                 // so the message ends with url='null'.
                 final StringBuffer sbuf = new StringBuffer();
                 sbuf.append("Invalid BDV spec. bdvSpec='");
                 sbuf.append(bdvLocation);
                 sbuf.append("', url='");
                 sbuf.append(url);
                 sbuf.append("'");
                 ResourceLogging.getLogger().logp(
                         Level.ERROR, 
                         getClass().getName(), "initialize",
                         sbuf.toString());
             }
             
             // The provider is created even when url is null, after the error above has been
             // logged.
             bdvResourceProvider = new BDVResourceProvider(url);

             bdvResourcePaths = new BDVResourcePaths();
             // The three folders are set directly from the arguments; the visualizer paths
             // returned by the getters come from BDVResourcePaths.
             bdvResourcePaths.setLayoutPath(bdvFolder);
             bdvResourcePaths.setImagePath(imageFolder);
             bdvResourcePaths.setFontPath(fontFolder);
             
             // Clearing happens after the new provider and paths are in place, so bundles parsed
             // after this point use the new source.
             allBundles.clear();

             if(ResourceLogging.getLogger().isLoggable(Level.DEBUG))
             {
                 final StringBuffer sbuf = new StringBuffer();
                 sbuf.append("Settings. bdvSpec=");
                 sbuf.append(bdvLocation);
                 sbuf.append(" ; url=");
                 // String.valueOf writes "null" when no URL could be built.
                 sbuf.append(String.valueOf(url));
                 sbuf.append(" ; layoutPath=");
                 sbuf.append(bdvResourcePaths.getLayoutPath());
                 sbuf.append(" ; imagePath=");
                 sbuf.append(bdvResourcePaths.getImagePath());
                 sbuf.append(" ; fontPath=");
                 sbuf.append(bdvResourcePaths.getFontPath());
                 ResourceLogging.getLogger().logp(
                         Level.DEBUG, 
                         getClass().getName(), "initialize",
                         sbuf.toString());
             }
        }
     }
    
    public String getVisualizerLayoutsPath()
    {
        synchronized(this)
        {
            // Reads the paths object set by the latest initialize call.
            return bdvResourcePaths.getVisualizerLayoutPath();
        }
    }

    public String getVisualizerImagesPath()
    {
        synchronized(this)
        {
            return bdvResourcePaths.getVisualizerImagePath();
        }
    }

    public String getVisualizerFontsPath()
    {
        synchronized(this)
        {
            return bdvResourcePaths.getVisualizerFontPath();
        }
    }

    public MessageTextBundle getMessageTextBundle(String bundleResourceName)
    {
        synchronized(this)
        {
            // A hit returns the cached bundle without parsing again. A null name is never stored,
            // so it always misses and reaches the warning branch below.
            MessageTextBundle bundle = (MessageTextBundle) allBundles.get(bundleResourceName);
            
            // Check bundle
            if(bundle == null)
            {
                // Initialize
                Map messageTexts = Collections.EMPTY_MAP;
                
                // Check path
                if(bundleResourceName != null)
                {
                    // Parse
                    final long time1 = System.currentTimeMillis();
                    // A new parser is created for each cache miss.
                    final BundleParser parser = new BundleParser();
                    try
                    {
                        // Try as BDV resource
                        final BDVResource bundleResource = createResource(bundleResourceName);
                        // Any IOException from resolving the URL or from parsing it switches to
                        // reading bundleResourceName as a file-system path.
                        messageTexts = parser.parse(bundleResource.getURL());
                    }
                    catch (IOException ex)
                    {
                        // Try as a bundle from file
                        if(ResourceLogging.getLogger().isLoggable(Level.DEBUG))
                        {
                            final StringBuffer sbuf = new StringBuffer();
                            sbuf.append("BDV resource not found '");
                            sbuf.append(bundleResourceName);
                            sbuf.append("'");
                            ResourceLogging.getLogger().logp(
                                    Level.DEBUG, 
                                    getClass().getName(), "getMessageTextBundle",
                                    sbuf.toString(), ex);
                        }

                        final File file = new File(bundleResourceName);
                        messageTexts = parser.parse(file);
                    }
                    
                    // The measured duration covers both the resource attempt and the file
                    // fallback.
                    final long time2 = System.currentTimeMillis();
                    
                    if(ResourceLogging.getPerformanceLogger().isLoggable(Level.DEBUG))
                    {
                        final StringBuffer sbuf = new StringBuffer();
                        sbuf.append("#MessageText(s) in bundle '");
                        sbuf.append(bundleResourceName);
                        sbuf.append("'=");
                        sbuf.append(messageTexts.size());
                        sbuf.append(" entries, parsing duration=");
                        sbuf.append(time2-time1);
                        sbuf.append("[ms]");
                        ResourceLogging.getPerformanceLogger().logp(
                                Level.DEBUG, 
                                getClass().getName(), "getMessageTextBundle",
                                sbuf.toString());
                    }

                    // Check size
                    if(messageTexts.isEmpty())
                    {
                        // An empty result is logged as an error but still becomes a bundle below.
                        final StringBuffer sbuf = new StringBuffer();
                        sbuf.append("Couldn't get message texts from bundle '");
                        sbuf.append(bundleResourceName);
                        sbuf.append("'");
                        ResourceLogging.getLogger().logp(
                                Level.ERROR, 
                                getClass().getName(), "getMessageTextBundle",
                                sbuf.toString());
                    }

                    // Create bundle
                    bundle = new MessageTextBundleImpl(bundleResourceName, messageTexts);
                    // Empty bundles are cached too, so a name that failed is not parsed again
                    // until the next initialize call.
                    allBundles.put(bundleResourceName, bundle);
                }
                else
                {
                    // Invalid path detected
                    if(ResourceLogging.getLogger().isLoggable(Level.WARN))
                    {
                        ResourceLogging.getLogger().logp(
                                Level.WARN, 
                                getClass().getName(), "getMessageTextBundle",
                                "invalid bundle");
                    }
                }
            }
            // Null only when bundleResourceName was null; every non-null name yields a bundle,
            // possibly an empty one.
            return bundle;
        }
    }

    /**
     * A null bundleName reports every cached bundle; otherwise only that one is reported. Only
     * bundles already loaded through getMessageTextBundle appear.
     */
    public void createMessageTextBundleReport(PrintStream out, String bundleName, MessageTextBundleReportModeEnum mode)
    {
        final StringBuffer report = new StringBuffer();
        
        // "ALL" is used only as the label in the header line.
        final String modifiedBundleName = (bundleName==null?"ALL":bundleName);
        report.append("Reported MessageText bundles: ");
        report.append(modifiedBundleName);
        report.append(", report mode: ");
        report.append(mode);
        report.append(LINE_SEPARATOR);
        
        if(bundleName == null)
        {
            if(allBundles.isEmpty())
            {
                report.append("No MessageText bundles found");
            }
            else
            {
                final StringBuffer bundlesReport = createReport(allBundles, mode);
                report.append(bundlesReport);
            }
        }
        else
        {
            if(allBundles.containsKey(bundleName))
            {
                // Wrapping the single entry in a singleton map lets the same createReport code
                // handle one bundle or all of them.
                final Object key = bundleName;
                final Object value = allBundles.get(bundleName);
                final Map bundles = Collections.singletonMap(key, value);
                final StringBuffer bundleReport = createReport(bundles, mode);
                report.append(bundleReport);
            }
            else
            {
                report.append("No MessageText bundle found, bundleName='");
                report.append(bundleName);
                report.append("'");
            }
        }
        // The whole report is built first and then written with a single println.
        out.println(report.toString());
    }

    /**
     * SUMMARY gives only the bundle count. REDUCED_LIST adds each bundle's name and text count,
     * and FULL_LIST also lists every key with its texts. Any other mode, including null, returns
     * an empty buffer, because the constants' equals returns false for those.
     */
    private final StringBuffer createReport(final Map bundles, MessageTextBundleReportModeEnum mode)
    {
        final StringBuffer report = new StringBuffer();
        if(MessageTextBundleReportModeEnum.SUMMARY.equals(mode))
        {
            report.append("Number of MessageTextBundles=");
            report.append(bundles.size());
        }
        else
        {
            if(MessageTextBundleReportModeEnum.REDUCED_LIST.equals(mode) || MessageTextBundleReportModeEnum.FULL_LIST.equals(mode))
            {
                // This local shadows the field and iterates the bundles passed in, which may be
                // the singleton map.
                final Set allBundles = bundles.entrySet();
                final Iterator bundleIterator = allBundles.iterator();
                while(bundleIterator.hasNext())
                {
                    final Map.Entry bundleEntry = (Map.Entry) bundleIterator.next();
                    final String key = bundleEntry.getKey().toString();
                    report.append("MessageTextBundle:");
                    report.append("  Name = ");
                    report.append(key);
                    report.append(LINE_SEPARATOR);
                    final Object v = bundleEntry.getValue();
                    // The cast relies on every value in the map being a MessageTextBundle, which
                    // holds for entries added by getMessageTextBundle.
                    final MessageTextBundle mtb = (MessageTextBundle) v;
                    final Map messageTexts = mtb.getBundleMessageTexts();
                    report.append("Number of Texts = ");
                    report.append(messageTexts.size());
                    report.append(LINE_SEPARATOR);
            
                    // Special mode
                    if(MessageTextBundleReportModeEnum.FULL_LIST.equals(mode))
                    {
                        final Set bundleEntries = messageTexts.entrySet();
                        final Iterator messageTextIterator = bundleEntries.iterator();
                        while(messageTextIterator.hasNext())
                        {
                            final Map.Entry entry = (Map.Entry) messageTextIterator.next();
                            report.append("key = ");
                            final String tag = entry.getKey().toString();
                            report.append(tag);
                            report.append(LINE_SEPARATOR);
                            final Object o = entry.getValue();
                            // Values that are not MessageText get only their key line.
                            if(o instanceof MessageText)
                            {
                                final MessageText messageText = (MessageText) o;
                                final String[] texts = messageText.getOriginalStrings();
                                final Locale[] locs = messageText.getLocales();
                                for(int i=0; i<texts.length; i++)
                                {
                                    report.append("Text");
                                    // Texts are paired with locales by index. For example, with
                                    // three texts and locales de and en, the output is Text[de]=…,
                                    // Text[en]=…, and then Text=… for the third text, which has no
                                    // locale.
                                    if(i < locs.length)
                                    {
                                        report.append("[");
                                        report.append(locs[i]);
                                        report.append("]=");
                                    }
                                    else
                                    {
                                        report.append("=");
                                    }
                                    report.append(texts[i]);
                                    report.append(LINE_SEPARATOR);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The caller appends this buffer after the header line.
        return report;
    }
}
