package com.siemens.fsp.f20.fu20.futuria.preferences.utils;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

import java.io.File;

public class FuturiaPreferencesUtils
{

  /**
   * Removes the variant part from a locale string, e.g. en_US_WIN to en_US.
   * Locales with more than three parts are not supported.
   * @param locale locale string with parts separated by "_"
   * @return locale without variant, or null if nothing remains
   */
  public static String localeToStringWithoutVariant(String locale)
  {
    // With more than three parts the result is null; for example "a_b_c_d" yields null, not "a_b".
    String[] longLocale = locale.split("_");
    StringBuffer langBuffer = new StringBuffer();
    //language found?
    if (longLocale.length > 0 && longLocale.length <= 3)
    {
      langBuffer.append(longLocale[0]);  // language
      if (longLocale.length >= 2)
      {
        langBuffer.append("_").append(longLocale[1]); // country code
      }
    }

    // An empty input splits into one empty part, so "" also returns null.
    return langBuffer.length() > 0 ? langBuffer.toString() : null;
  }
  
  /**
   * convert a String array which containing locales into String representation without variant information:
   *  e.g: => {en_US_WIN, de_DE} to en_US;de_DE
   * @param locales
   * @return string representation of the locales array
   */
  public static String localesToStringWithoutVariant(String[] locales)
  {
    StringBuffer localesWithoutVariants = new StringBuffer();
    String locale = null;
    for (int i = 0; i < locales.length; i++)
    {
      locale = localeToStringWithoutVariant(locales[i]);
      if (locale != null)
      {
        localesWithoutVariants.append(locale).append(";");
      }
    }
    // Strips the trailing separator, so {en_US_WIN, de_DE} gives "en_US;de_DE"; entries that map
    // to null are skipped.
    if (localesWithoutVariants.lastIndexOf(";") > 0)
    {
      localesWithoutVariants.deleteCharAt(localesWithoutVariants.lastIndexOf(";"));
    }

    // Returns null when no entry produced a locale, including for an empty array.
    return localesWithoutVariants.length() > 0 ? localesWithoutVariants.toString() : null;
  }

  /**
   * Return path to file with {@code relativePath} in the shared root path.
   * @param relativePath  relative path to shared root path.
   * @return path including the shared root path.
   */
  public static String getPath(String relativePath)
  {
    // If SHARED_FILES_ROOT_PATH is unset this throws NullPointerException, because StringBuffer
    // does not accept a null String.
    StringBuffer path = new StringBuffer(getSharedRootPath());
    path.append(File.separator);
    path.append(relativePath);

    return path.toString();
  }

  /**
   * Get the shared root path by reading it from the preference store.
   * @return the shared root path.
   */
  private static String getSharedRootPath()
  {
    String sharedRootPath = FuturiaPreferencesPlugin.getDefault().getString("SHARED_FILES_ROOT_PATH", null);

    return sharedRootPath;

  }

}
