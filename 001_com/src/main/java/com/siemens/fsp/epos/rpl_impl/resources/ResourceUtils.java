package com.siemens.fsp.epos.rpl_impl.resources;

import com.siemens.fsp.epos.il.ResourceVariantEnum;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

/**
 * Static helpers for building localized resource names and converting between File, URI and URL.
 * URI syntax errors surface as IOException.
 */
public class ResourceUtils 
{
    /**
     * The locale codes are cumulative, because the checks below use >=. CODE_LOCALE_VARIANT
     * therefore appends language, country and variant, and CODE_LOCALE_LANGUAGE only the language.
     * CODE_RESOURCE_VARIANT is handled separately and ignores the locale.
     */
    public static final int CODE_RESOURCE_VARIANT  = 4;
    public static final int CODE_LOCALE_VARIANT    = 3;
    public static final int CODE_LOCALE_COUNTRY    = 2;
    public static final int CODE_LOCALE_LANGUAGE   = 1;
    public static final int CODE_RAW               = 0;
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
    private static final String UNDERSCORE = "_"; //$NON-NLS-1$
    private static final String DOT = "."; //$NON-NLS-1$
    
    /**
     * Return the resource name without the extension.
     * 
     * @param resourceName the resource name.
     * @return the resource name without the extension.
     */
    public static final String paserResourceNameWithoutExtension(String resourceName)
    {
        // Cuts at the last dot anywhere in the string: "a.b.xml" gives "a.b", and a name without a
        // dot is returned unchanged.
        String result = resourceName;
        int lastDot = result.lastIndexOf(DOT);
        if (lastDot != -1)
            result = result.substring(0, lastDot);
        return result;
    }

    /**
     * Return only the extension of the resource name.
     * 
     * @param resourceName the resourceName to be parsed.
     * @return the extension without the dot.
     */
    public static final String parseExtension(String resourceName)
    {
        String result = EMPTY_STRING;
        // "a.b.xml" gives "xml", a trailing dot gives "", and a name without a dot gives "".
        int lastDot = resourceName.lastIndexOf(DOT);
        if (lastDot != -1)
            result =  resourceName.substring(lastDot + 1);
        return result;
    }

    /**
     * Create the name of a resource applying the given sub-type and locale, if any.
     * 
     * @param resourceName the base resource name.
     * @param extension the extension, without the dot.
     * @param subType one of the CODE_* constants.
     * @param variant the resource variant, used for CODE_RESOURCE_VARIANT.
     * @param locale the locale, used for the locale codes.
     * @return the localized resource name with extension.
     */
    public static final String createResourceLocalizedName(
            String resourceName,
            final String extension,
            final int subType,
            final ResourceVariantEnum variant,
            final Locale locale)
    {
        StringBuffer result = new StringBuffer(resourceName);

        // Example: "btn", "png", CODE_LOCALE_COUNTRY, Locale("de","AT") gives "btn_de_AT.png".
        // Empty locale parts are skipped, so Locale("de") gives "btn_de.png".
        if(subType != CODE_RAW)
        {
            if(subType == CODE_RESOURCE_VARIANT)
            {
                // resource variant case
                result.append(UNDERSCORE).append(variant.toVariant());
            }
            else if(locale != null)
            {
                // case of locale
                String lang = locale.getLanguage();
                String country = locale.getCountry();
                String localeVariant = locale.getVariant();
    
                if (subType >= CODE_LOCALE_LANGUAGE && lang.length() > 0)
                {
                    result.append(UNDERSCORE).append(lang);
                }
                
                if (subType >= CODE_LOCALE_COUNTRY && country.length() > 0)
                {
                    result.append(UNDERSCORE).append(country);
                }
                
                if (subType >= CODE_LOCALE_VARIANT && localeVariant.length() > 0)
                {
                    result.append(UNDERSCORE).append(localeVariant);
                }
            }
        }
        
        // append extension
        result.append(DOT).append(extension);
        return result.toString();
    }
    
    /**
     * Create a standard URL from a file.
     * The file may not exist.
     * 
     * @param file the file.
     * @return the URL from the given File.
     * @throws IOException if the canonical path can't be resolved or the URI is invalid.
     */
    public static final URL createURL(final File file) throws IOException
    {
    	final URI uri;
    	try 
    	{
            // The canonical file resolves ".." and links first. toASCIIString escapes non-ASCII
            // characters, so the resulting URL is plain ASCII.
            uri = new URI(file.getCanonicalFile().toURI().toASCIIString());
    	}
        catch (URISyntaxException ex)
        {
            throw createURISyntaxInvalidException(ex);
        }
        // The file is not required to exist; only resolving its canonical path can fail.
        return uri.toURL();
    }
    
    /**
     * Create a new URL with a same base URL but using a given path
     * 
     * @param baseURL the URL containing the URL base.
     * @param path the new path.
     * @return the new URL.
     * @throws IOException if the path is not a valid URI path.
     */
    public static final URL createURL(final URL baseURL, final String path) throws IOException
    {
        URL result;
        try 
        {
            // the path is escaped before being resolved against the base URL
            result = new URL(baseURL, getURLEncodedPath(path));
        }
        catch (URISyntaxException ex)
        {
            throw createURISyntaxInvalidException(ex);
        }
        return result;
    }
    
    /**
     * From a given path, this implementation returns the path as an escaped ASCII string.
     * 
     * @param path the path.
     * @return the escaped ASCII form of the path.
     * @throws URISyntaxException
     */
    public static final String getURLEncodedPath(final String path) throws URISyntaxException
    {
        // create escaped ASCII representation
        final URI uri = new URI(
                null/*scheme*/, 
                null/*authority*/,  
                path/*path*/, 
                null/*fragment*/);
        return uri.toASCIIString();
    }
    
    /**
     * Create a File from the given URL.
     * 
     * @param url the URL of the file.
     * @return the File for the given URL.
     * @throws IOException if the URL can't be converted to a File.
     */
    public static final File createFile(final URL url) throws IOException
    {
        final File result;
        try
        {
            // new File(URI) accepts only absolute hierarchical "file" URIs. Other schemes, or a
            // URI with a query or fragment, raise IllegalArgumentException, which is rethrown as
            // IOException below.
            final URI uri = new URI(url.toExternalForm());
            result = new File(uri);
        }
        catch (URISyntaxException ex)
        {
            throw createURISyntaxInvalidException(ex);
        }
        catch (IllegalArgumentException ex)
        {
        	// Keeps the method's IOException contract while preserving the original cause.
        	final IOException ioEx = new IOException(ex.getLocalizedMessage());
        	ioEx.initCause(ex);
        	throw ioEx;
        }
        return result;
    }
    
    /**
     * Create a new IOException from a given URISyntaxException.
     * 
     * @param ex the URISyntaxException
     * @return a new IOException
     */
    private static IOException createURISyntaxInvalidException(final URISyntaxException ex)
    {
        // Wraps the syntax error so callers handle a single IOException type; the cause stays
        // attached.
        IOException result = new IOException("URI syntax invalid."); //$NON-NLS-1$
        result.initCause(ex);
        return result;
    }
    
}
