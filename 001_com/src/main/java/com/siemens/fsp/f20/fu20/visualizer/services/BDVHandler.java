/*
 * Finds a finalized BDV by the name given at construction and points visualizer resources at its
 * extracted files. The name is decoded to an id through BDVManager, and the finalized BDV with
 * that id is fetched. setBVDForWidgetServer and getVisualizerLayoutPath resolve the BDV's extract
 * location and store it in the JVM-wide system property absolutePath, so whichever of them runs
 * last in the process decides the value. getVisualizerLayoutPath also picks the layout file by
 * metadata version. Failures are logged and returned as null or false instead of being thrown.
 */
package com.siemens.fsp.f20.fu20.visualizer.services;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.common.utils.NameURLResolver;
import com.siemens.fsp.f20.fu20.common.utils.ReturnState;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;

import javax.naming.NamingException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

public class BDVHandler {

    private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), BDVHandler.class);
    /**
     * Log helpers: a closing bracket for values wrapped in angle brackets, and a suffix added to
     * "BDV not found" messages.
     */
    private static final String LOG_MSG_CLOSING_SIGN = ">";
    private static final String LOG_MSG_TRY_UPLOAD_FROM_STATION = "  ->try upload from station";
    private static final String EMPTY_STRING = "";
    // system property for absolutePath
    private static final String PROPERTY_ABSOLUTE_PATH = "absolutePath";

    /**
     * Bundle-relative path of the layout that ships with this plugin, used for BDV metadata below
     * major version 34.
     */
    private static final String LAYOUT_FILE_PATH_IN_TOOL = "layouts/VisualizerLayout.xml";
    /**
     * Path relative to the BDV's extract directory, appended to the resolved URL's file part for
     * metadata 34 and above.
     */
    private static final String LAYOUT_FILE_PATH_IN_BDV = "tool/visualizer/VisualizerLayout.xml";

    /**
     * BDV name as passed in, decoded to an id on every lookup.
     */
    private String _bdvName;
    
    public BDVHandler(String bdvName) {
        _bdvName = bdvName;
    }

    /**
     * Returns the finalized BDV whose id matches the decoded name. Returns null, after logging,
     * when no such BDV is stored or when decoding the name throws NamingException.
     */
    public BDVInfo getIfBDVAvailableLocal() {
        try {

            String bdvId = BDVManager.getDefault().getNameDecoder(_bdvName).getId();
            BDVInfo bdvInStore = BDVManager.getDefault().getAllFinalizedBDVsIfAvailable(bdvId);
            if (bdvInStore != null) {
            	return bdvInStore;
            } else {
                LOGGER.error(".getIfBDVAvailableLocal: Cannot get find BDV: " + _bdvName + LOG_MSG_TRY_UPLOAD_FROM_STATION);
            }
        } catch (NamingException ne) {
            LOGGER.error(".getIfBDVAvailableLocal: Cannot get find BDV: " + _bdvName + LOG_MSG_TRY_UPLOAD_FROM_STATION, ne);
        }
        return null;
 
    }

    /**
     * Performs the same lookup as getIfBDVAvailableLocal and hands the BDV it finds to the
     * overload. Returns false when the BDV is absent or the name cannot be decoded.
     */
    public boolean setBVDForWidgetServer() {

        try {
            String bdvId = BDVManager.getDefault().getNameDecoder(_bdvName).getId();
            BDVInfo bdvInStore = BDVManager.getDefault().getAllFinalizedBDVsIfAvailable(bdvId);
            if (bdvInStore != null) {
            	return setBVDForWidgetServer(bdvInStore);
            } else {
                LOGGER.error(".setBVDForWidgetServer: Cannot get find BDV: " + _bdvName + LOG_MSG_TRY_UPLOAD_FROM_STATION );
            }
        } catch (NamingException ne) {
            LOGGER.error(".setBVDForWidgetServer: Cannot get find BDV: " + _bdvName + LOG_MSG_TRY_UPLOAD_FROM_STATION, ne);
        }
        return false;
    }

	/**
	 * Returns false, leaving the property unchanged, when bdvInfo or its extract location is null.
	 * Once past those checks it always returns true, even when protocol resolution throws.
	 */
	public boolean setBVDForWidgetServer(BDVInfo bdvInfo) {
        if (bdvInfo == null) {
            LOGGER.error(".setBVDForWidgetServer: BDVInfo is null: ");
            return false;
        }
        final URL bdvURL = bdvInfo.getExtractLocation();
        if (bdvURL == null) {
            LOGGER.error(".setBVDForWidgetServer: failed to get extract location. The BDV must be loaded!");
            return false;
        }

        // resolve the protocol of the extract location
        URL realUrl = null;
        final ReturnState ret = new ReturnState(true);
        try {
        	realUrl = NameURLResolver.resolveProtocolForFS20Item(bdvURL, ret);
        } catch (IOException e) {
            LOGGER.warn(".setBVDForWidgetServer: ", e);
        }
        // If resolution threw or gave null, the property is set to an empty string, which
        // overwrites any earlier value.
        String urlStr = realUrl == null ? EMPTY_STRING : realUrl.toExternalForm();
        
        // for VIS resource
        System.setProperty(PROPERTY_ABSOLUTE_PATH, urlStr);
        LOGGER.debug(".setBVDForWidgetServer: absolutePath for Visualizer-Resources: <" + urlStr + LOG_MSG_CLOSING_SIGN);

        return true;
    }

	/**
	 * Returns null when bdvInfo or its extract location is missing, when protocol resolution
	 * fails, or when the bundled layout cannot be found or resolved. In the last two cases
	 * absolutePath is still set, possibly to an empty string.
	 */
	public String getVisualizerLayoutPath(final BDVInfo bdvInfo) {
        if (bdvInfo == null) {
            LOGGER.error(".getVisualizerLayoutPath: BDVInfo is null: ");
            return null;
        }
        final URL bdvURL = bdvInfo.getExtractLocation();
        if (bdvURL == null) {
            LOGGER.error(".getVisualizerLayoutPath: failed to get extract location. The BDV must be loaded!");
            return null;
        }

        // resolve the protocol of the extract location
        URL realUrl = null;
        final ReturnState ret = new ReturnState(true);
        try {
            realUrl = NameURLResolver.resolveProtocolForFS20Item(bdvURL, ret);
        } catch (IOException e) {
            LOGGER.error(".getVisualizerLayoutPath: exception - ", e);
        }

        String layoutPath = null;
        String absolutePath = EMPTY_STRING;
        if (realUrl != null) {
            absolutePath = realUrl.toExternalForm();

            // Only the major component counts: a BDV with metadata 33.9 takes the bundled layout,
            // while 34.0 takes the layout inside the BDV.
            if (bdvInfo.getMetadataVersion().getMajorComponent() < 34) { // metadata below 34: layout from this plugin
                URL localLayoutUrl = FileLocator.find(VisualizerPlugin.getDefault().getBundle(), new Path(LAYOUT_FILE_PATH_IN_TOOL), null);
                if (localLayoutUrl != null) {
                    try {
                        // FileLocator.resolve turns the bundle URL into a local file URL, and
                        // getFile keeps only its path part.
                        layoutPath = FileLocator.resolve(localLayoutUrl).getFile();
                    } catch (IOException e) {
                        LOGGER.error(".getVisualizerLayoutPath: exception - ",e);
                    }
                }
            } else {
                // getFile keeps percent escapes, so a space in the extract path stays %20 until it
                // is decoded on the next line. Because the two strings are simply joined, the
                // extract URL's path must end with a slash.
                String layoutPathPercentageEncoded = realUrl.getFile().concat(LAYOUT_FILE_PATH_IN_BDV);

				layoutPath = FileUtils.getDecodedPath(layoutPathPercentageEncoded);
            }
        }

        // for VIS resource
        System.setProperty(PROPERTY_ABSOLUTE_PATH, absolutePath);
        LOGGER.debug(".getVisualizerLayoutPath: absolutePath for WidgetServer: <" + absolutePath + LOG_MSG_CLOSING_SIGN);
        LOGGER.debug(".getVisualizerLayoutPath: layoutPath for Visualizer layout: <" + layoutPath + LOG_MSG_CLOSING_SIGN);

        return layoutPath;
    }
}
