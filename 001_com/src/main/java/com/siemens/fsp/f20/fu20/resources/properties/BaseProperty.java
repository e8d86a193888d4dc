/*
 * Declares the locale query shared by the image and text property interfaces.
 */
package com.siemens.fsp.f20.fu20.resources.properties;

import java.util.Collection;
import java.util.Locale;

public interface BaseProperty
{  
    public Collection<Locale> getLocales();
}
