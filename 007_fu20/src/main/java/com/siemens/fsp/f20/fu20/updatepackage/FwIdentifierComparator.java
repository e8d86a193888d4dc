/*
 * Orders firmware identifier strings shaped like "version [languages]". compare splits each
 * identifier at " [" with splitFwIdentifier, keeps only the first space-separated token of the
 * version part through stripVersion, and wraps it in a Version. Identifiers sort by version,
 * newest first, and ties fall back to comparing the language text when both identifiers have one.
 */
package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator for firmware identifier strings. Take the compareTo method of
 * version and only strip the version from the whitespaces. The comparison of
 * the languages can be done alphabetically.
 * 
 */
public class FwIdentifierComparator implements Comparator<String>, Serializable {

  private static final int SIZE_OF_STRIPPED_VERSION = 2;
  private static final int SIZE_OF_SPLIT_FW_IDENTIFIER = 2;
  private static final String SPACE = " ";
  private static final String VERSION_LANGUAGES_OPEN = "[";
  private static final String VERSION_LANGUAGES_CLOSE = "]";

  private static final long serialVersionUID = 6045345540947782557L;

  @Override
  public int compare(String versionStr0, String versionStr1) {
    String[] versionAndLanguage0 = splitFwIdentifier(versionStr0);
    String[] versionAndLanguage1 = splitFwIdentifier(versionStr1);
    Version version0 = new Version(stripVersion(versionAndLanguage0[0])[0]);
    String languages0 = versionAndLanguage0[1];
    Version version1 = new Version(stripVersion(versionAndLanguage1[0])[0]);
    String languages1 = versionAndLanguage1[1];

    // Operands are reversed so that higher versions sort first: for "2.0" and "1.0", 1.0 compared
    // with 2.0 is negative, so "2.0" comes first.
    int result = version1.compareTo(version0);
    if (result == 0) {
      // When either identifier has no bracketed language part, equal versions count as equal.
      if (languages1 != null && languages0 != null) {
        result = languages0.compareTo(languages1);
      } else {
        result = 0;
      }
    }
    return result;
  }

  private String[] splitFwIdentifier(String fwIdentifier) {
    // For "1.2 [de,en]", index 0 gets "1.2" and index 1 gets "de,en", ending at the first "]" in
    // the string; without " [", index 1 stays null.
    int startIndex = fwIdentifier.indexOf(SPACE + VERSION_LANGUAGES_OPEN);
    String[] result = new String[SIZE_OF_SPLIT_FW_IDENTIFIER];
    if (startIndex > -1) {
      result[0] = fwIdentifier.substring(0, startIndex);
      int endIndex = fwIdentifier.indexOf(VERSION_LANGUAGES_CLOSE);
      result[1] = fwIdentifier.substring(startIndex + (SPACE + VERSION_LANGUAGES_OPEN).length(), endIndex);
    } else {
      result[0] = fwIdentifier;
    }
    return result;
  }

  /**
   * Trims, then splits at the first space: " 1.0 beta " gives "1.0" and "beta"; compare uses only
   * index 0.
   */
  String[] stripVersion(String versionString) {
    String versionStringToCheck = versionString.trim();
    int startIndex = versionStringToCheck.indexOf(SPACE);
    String[] result = new String[SIZE_OF_STRIPPED_VERSION];
    if (startIndex > -1) {
      result[0] = versionStringToCheck.substring(0, startIndex);
      result[1] = versionStringToCheck.substring(startIndex + 1).trim();
    } else {
      result[0] = versionStringToCheck;
    }
    return result;
  }
}
