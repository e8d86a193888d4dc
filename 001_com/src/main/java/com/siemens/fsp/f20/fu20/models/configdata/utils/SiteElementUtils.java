package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Encapsulates access to attributes of SiteElements. These methods only
 * work on objects which are instance of the SiteElement type!
 */
public abstract class SiteElementUtils {

    /** Standard assert/exception text for all functions expecting a SiteElement instance. */
    private static final String MUST_BE_SITE_ELEMENT = "must be SiteElement";

    /** Standard assert/exception text for all functions expecting a SiteElement instance. */
    private static final String SITE_ELEMENT_NULL = "siteElement==null";
    
    /**
     * Retrieve the Banner name for the specified elements site. <br>
     * @param element specific element
     * @return GlobalConfig banner name of the siteElement, <code>null</code> if no GlobalConfig found or if the banner
     *         name is not specified
     */
    public static String getBannerName(final ConfigElement element) {
        // Returns null both when the element is not a SiteElement and when it has no global
        // config, so callers cannot tell the two cases apart.
        final ConfigElement globalConfig = SiteElementUtils.getGlobalConfigElement(element);
        if (globalConfig == null) {
            return null;
        }        
        String bannerName = null;
        // Stays null when the global config type has no "customerLogo" property; only a failed
        // conversion yields the empty string.
        Property bannerNameProperty = globalConfig.getElementType().getProperty("customerLogo");
        if (bannerNameProperty != null) {
            try {
                // The empty string is passed as the target type sample, so the property value is
                // converted to a String before toString is applied.
                Object convertedObject = TypeConverterService.getInstance().convertToType(globalConfig.get(bannerNameProperty.getName()), "");
                bannerName = convertedObject.toString();
            } catch (ConvertException e) {
                // use empty String if conversion fails
                bannerName = "";
            }
        }
        return bannerName;              
    }
    
    /**
     * Returns an empty list if the specified element is not a SiteElement.
     * @param element ConfigElement
     * @return the embeddedElementTemplates
     */
    public static final List<ConfigElement> getEmbeddedElementTemplates(final ConfigElement element) {
        // The shared immutable empty list is returned for non-site elements; callers must not try
        // to add to it.
        List<ConfigElement> embeddedElementTemplates = Collections.<ConfigElement> emptyList();
        ConfigElement siteElement = checkSiteElement(element);
        if (siteElement != null) {
            // The stored list is returned as it is, without a copy, so changes made by the caller
            // reach the site element.
            embeddedElementTemplates = (List<ConfigElement>) siteElement.get("embeddedElementTemplates");
        }
        return embeddedElementTemplates;
    }

    /**
     * Returns the GlobalConfig of the SiteElement.
     * <br><b>It will happen regularly, that the global config is not found for an element.</b>
     * 
     * @param element of type SiteElement
     * @return the GlobalConfig found or <code>null</code>, if the element is not a SiteElement.
     */
    public static final ConfigElement getGlobalConfigElement(final ConfigElement element) {
        ConfigElement globalConfigElement = null;
        ConfigElement siteElement = checkSiteElement(element);
        if (siteElement != null) {
            globalConfigElement = (ConfigElement) siteElement.get("globalConfig");
        }
        return globalConfigElement;
    }
    
    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return the global network element of the GlobalConfig
     */
    public static final ConfigElement getGlobalNetworkElement(final ConfigElement element) {
        // The assertions fail fast on misuse; the body below assumes a global config exists and
        // dereferences it without a null check.
        Assert.isNotNull(element, SITE_ELEMENT_NULL);
        Assert.isLegal(element.isInstanceOf("SiteElem"), MUST_BE_SITE_ELEMENT);
        // This returns null when the site has no global config, and then the get call below throws
        // a NullPointerException.
        ConfigElement globalConfig = getGlobalConfigElement(element);
        return (ConfigElement) globalConfig.get("network");
    }
    
    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return the global network hierarchic element of the GlobalConfig
     */
    public static final ConfigElement getGlobalNetworkHierarchicElement(final ConfigElement element) {
        Assert.isNotNull(element, SITE_ELEMENT_NULL);
        Assert.isLegal(element.isInstanceOf("SiteElem"), MUST_BE_SITE_ELEMENT);
        // The same rule holds here: a missing global config is not handled and leads to a
        // NullPointerException.
        ConfigElement globalConfig = getGlobalConfigElement(element);
        return (ConfigElement) globalConfig.get("networkHierarchical");
    }
    
    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return the Localization Element of the Global Config
     */
    public static final ConfigElement getLocalizationElement(final ConfigElement element) {
        Assert.isNotNull(element, SITE_ELEMENT_NULL);
        Assert.isLegal(element.isInstanceOf("SiteElem"), MUST_BE_SITE_ELEMENT);
        // The localization child is read under the key "localisation", as stored on the global
        // config.
        ConfigElement globalConfig = getGlobalConfigElement(element);
        return (ConfigElement) globalConfig.get("localisation");
    }
    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return the given element itself
     */
    public static final ConfigElement getSiteElement(final ConfigElement element) {
        // This only validates the argument and returns it unchanged, so it acts as a checked cast
        // to a site element.
        Assert.isNotNull(element, SITE_ELEMENT_NULL);
        Assert.isLegal(element.isInstanceOf("SiteElem"), MUST_BE_SITE_ELEMENT);
        return element;
    }      
    
    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return the site info element
     */
    public static final ConfigElement getSiteInfoElement(final ConfigElement element) {
        Assert.isNotNull(element, SITE_ELEMENT_NULL);
        Assert.isLegal(element.isInstanceOf("SiteElem"), MUST_BE_SITE_ELEMENT);
        // A missing global config is not handled here either, as in the other global config
        // getters.
        ConfigElement globalConfig = getGlobalConfigElement(element);
        return (ConfigElement) globalConfig.get("info");
    }
    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return Station list including hosted panels
     */
    public static final List<ConfigElement> getStations(final ConfigElement element) {
        return getStations(element, true);
    }

    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @param includeHostedPanels whether hosted panels are added to the list
     * @return unmodifiable station list, including hosted panels if requested
     */
    public static final List<ConfigElement> getStations(final ConfigElement element, boolean includeHostedPanels) {
        // A fresh list is built so the panel lists of the site are never modified; the
        // unmodifiable wrapper then blocks changes by callers.
        List<ConfigElement> stations = new ArrayList<ConfigElement>();
        ConfigElement siteElement = checkSiteElement(element);
        if (siteElement != null) {
            stations.addAll((List<ConfigElement>) siteElement.get("panels"));
            // Hosted panels are read only when the element type declares that child group, because
            // other site types may not have one.
            if (includeHostedPanels && (siteElement.getElementType().getChildGroup("hostedPanels") != null)) {
                stations.addAll((List<ConfigElement>) siteElement.get("hostedPanels"));
            }
        }
        // For a non-site element this returns an empty unmodifiable list rather than null.
        return Collections.<ConfigElement> unmodifiableList(stations);
    }

    /**
     * @param element ConfigElement with ensured instanceOf(SITEELEMENT)
     * @return the toolElementTemplates, or an empty list if the element is not a SiteElement
     */
    public static final List<ConfigElement> getToolElementTemplates(final ConfigElement element) {
        // As with the embedded templates, a non-site element yields the immutable empty list and a
        // site element yields its live list.
        List<ConfigElement> toolElementTemplates = Collections.<ConfigElement> emptyList();
        ConfigElement siteElement = checkSiteElement(element);
        if (siteElement != null) {
            toolElementTemplates = (List<ConfigElement>) siteElement.get("toolElementTemplates");
        }
        return toolElementTemplates;
    }
    
    /**
     * Checks if a ConfigElement is a node below a site element.
     * @param element ConfigElement which is checked whether it is part of a site element
     * @return true, if ConfigElement has a site element as ancestor; false otherwise
     */
    public static boolean isInConfiguration(final ConfigElement element) {
        // A null element counts as not in a configuration instead of throwing.
        if ((element != null) && (element.getAncestor("SiteElem") != null)) {
            return true;
        }
        return false;
    }

    /**
     * @param element
     * @return the element if it is a SiteElement, otherwise <code>null</code>
     */
    private static final ConfigElement checkSiteElement(final ConfigElement element) {
        // Every lenient accessor in this class relies on this method mapping a non-site element to
        // null.
        return ConfigDataUtils.isInstanceOf(element, "SiteElem") ? element : null;
    }
    
}
