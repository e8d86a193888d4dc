package com.siemens.fsp.f20.fu20.resources.managers;

import com.siemens.fsp.f20.fu20.resources.exceptions.ResourceException;

import java.util.Collection;
import java.util.Locale;

/**
 * Interface for managing resources.
 */
public interface ResourceManager {

    /**
     * Disposes the resource manager.
     */
    void dispose();

    /**
     * Returns the current locale.
     * 
     * @return the locale
     */
    Locale getCurrentLocale();

    /**
     * Returns all available locales.
     * 
     * @return all available locales
     */
    Collection<Locale> getLocales();

    /**
     * Sets the locale.
     * 
     * @param locale
     *            the current locale
     * @throws ResourceException
     *             if the resources could not be read
     */
    void setLocale(Locale locale) throws ResourceException;

}
