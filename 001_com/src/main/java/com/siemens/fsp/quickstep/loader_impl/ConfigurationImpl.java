/*
 * Reads a properties resource into a map and answers parameter lookups on it for the loader and
 * quicklets. load resolves the name through this class's loader, then the system loader, then as a
 * file path. It throws QuickletException when none of these yields a URL or when reading fails.
 * The getters, setParameter and getParameterNames all work on the same Properties map that load
 * fills, so values set before or after a load share one store.
 */
package com.siemens.fsp.quickstep.loader_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

class ConfigurationImpl implements Configuration
{
  /**
   * Logs under the QuickSTEP class name, resolved once through the static QuickStepClass cache.
   */
  private final Logger log =
      Logging.getLogger(
          (QuickStepClass == null ? QuickStepClass = loadClass("com.siemens.fsp.quickstep.loader.QuickSTEP") :
                                    QuickStepClass).getName());
  private final Properties parameters = new Properties();

  ConfigurationImpl()
  {
  }

  public void load(String configResource) throws QuickletException
  {
    // An empty or null name also wipes the parameters from any earlier load before failing.
    if ((configResource == null) || ("".equals(configResource)))
    {
      parameters.clear();
      throw new QuickletException("no configuration resource name");
    }

    URL iniURL = null;

    ClassLoader cl = getClass().getClassLoader();

    if (cl != null)
    {
      iniURL = cl.getResource(configResource);
    }

    if (iniURL == null)
    {
      cl = ClassLoader.getSystemClassLoader();

      if (cl != null)
      {
        iniURL = cl.getResource(configResource);
      }
    }

    if (iniURL == null)
    {
      // The last fallback treats the name as a file path; a relative name is resolved against the
      // working directory when it is turned into a URL.
      File file = new File(configResource);

      try
      {
        iniURL = file.toURL();
      }
      catch (MalformedURLException e)
      {
        log.logp(Level.FATAL, getClass().getName(), "registerByFile", "unable to create URL.", e);
      }
    }

    if (iniURL == null)
    {
      throw new QuickletException("unable to find " + configResource);
    }


    try
    {
      InputStream iniStream = iniURL.openStream();
      // Properties.load adds keys to the existing map, so a second load overrides matching keys
      // but keeps the others.
      parameters.load(iniStream);
      iniStream.close();
      log.logp(Level.INFO, getClass().getName(), "load",
          parameters.size() + " parameters initialized by " + iniURL.getFile());
    }
    catch (IOException exc)
    {
      throw new QuickletException("unable to access " + iniURL.getFile(), exc);
    }
  }

  public String getParameter(final String paramName)
  {
    return parameters.getProperty(paramName);
  }

  public String getParameter(final String paramName, final String defaultValue)
  {
    String value = parameters.getProperty(paramName);

    // getParameter("x", "d") gives "d" only when x is absent; an empty value is returned as is.
    return (value != null) ? value : defaultValue;
  }

  public void setParameter(final String paramName, final String newValue)
  {
    parameters.setProperty(paramName, newValue);
  }

  public Enumeration getParameterNames()
  {
    return parameters.propertyNames();
  }

  static Class QuickStepClass;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside a
   * field initializer.
   */
  static Class loadClass(final String className )
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
