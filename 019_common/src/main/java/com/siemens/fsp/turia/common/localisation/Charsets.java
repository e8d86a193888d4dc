/*
 * Collects charset names as String constants and matching Charset objects, so callers can name an
 * encoding without repeating literals or handling lookup failures. The first six Charset fields
 * come from StandardCharsets, which every Java platform must provide. The remaining thirteen are
 * looked up by name once, when the class is initialized, and are null on a runtime that does not
 * support them.
 */
package com.siemens.fsp.turia.common.localisation;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Constants specifying the various supported Charsets.
 */
public final class Charsets {

  /** UTF-8 */
  public static final String STANDARD_UTF_8_NAME = "UTF-8";
  /** US-ASCII */
  public static final String STANDARD_US_ASCII_NAME = "US-ASCII";
  /** ISO-8859-1 */
  public static final String STANDARD_ISO_8859_1_NAME = "ISO-8859-1";
  /** UTF-16BE */
  public static final String STANDARD_UTF_16BE_NAME = "UTF-16BE";
  /** UTF-16LE */
  public static final String STANDARD_UTF_16LE_NAME = "UTF-16LE";
  /** UTF-16 */
  public static final String STANDARD_UTF_16_NAME = "UTF-16";

  /** ISO-8859-2 */
  public static final String ORACLE_ISO_8859_2_NAME = "ISO-8859-2";
  /** ISO-8859-4 */
  public static final String ORACLE_ISO_8859_4_NAME = "ISO-8859-4";
  /** ISO-8859-5 */
  public static final String ORACLE_ISO_8859_5_NAME = "ISO-8859-5";
  /** ISO-8859-7 */
  public static final String ORACLE_ISO_8859_7_NAME = "ISO-8859-7";
  /** ISO-8859-9 */
  public static final String ORACLE_ISO_8859_9_NAME = "ISO-8859-9";
  /** ISO-8859-13 */
  public static final String ORACLE_ISO_8859_13_NAME = "ISO-8859-13";
  /** ISO-8859-15 */
  public static final String ORACLE_ISO_8859_15_NAME = "ISO-8859-15";
  /** WINDOWS-1250 */
  public static final String ORACLE_WINDOWS_1250_NAME = "windows-1250";
  /** WINDOWS-1251 */
  public static final String ORACLE_WINDOWS_1251_NAME = "windows-1251";
  /** WINDOWS-1252 */
  public static final String ORACLE_WINDOWS_1252_NAME = "windows-1252";
  /** WINDOWS-1253 */
  public static final String ORACLE_WINDOWS_1253_NAME = "windows-1253";
  /** WINDOWS-1254 */
  public static final String ORACLE_WINDOWS_1254_NAME = "windows-1254";
  /** WINDOWS-1257 */
  public static final String ORACLE_WINDOWS_1257_NAME = "windows-1257";

  /*
   * Private constructor, no instances.
   */
  private Charsets() {

  }

  /**
   * These six come from StandardCharsets and so are never null, and code may use them without a
   * null check.
   */
  public static final Charset STANDARD_UTF_8_CHARSET = StandardCharsets.UTF_8;
  public static final Charset STANDARD_US_ASCII_CHARSET = StandardCharsets.US_ASCII;
  public static final Charset STANDARD_ISO_8859_1_CHARSET = StandardCharsets.ISO_8859_1;
  public static final Charset STANDARD_UTF_16BE_CHARSET = StandardCharsets.UTF_16BE;
  public static final Charset STANDARD_UTF_16LE_CHARSET = StandardCharsets.UTF_16LE;
  public static final Charset STANDARD_UTF_16_CHARSET = StandardCharsets.UTF_16;

  /**
   * Charset.isSupported is checked first because Charset.forName throws
   * UnsupportedCharsetException for an unknown name, and the field is then null instead; callers
   * of this and the following ORACLE_ fields must handle null. For example, on a runtime without
   * ISO-8859-2, ORACLE_ISO_8859_2_CHARSET is null while ORACLE_ISO_8859_2_NAME still holds the
   * name.
   */
  public static final Charset ORACLE_ISO_8859_2_CHARSET = Charset.isSupported("ISO-8859-2") ? Charset
          .forName("ISO-8859-2") : null;
  public static final Charset ORACLE_ISO_8859_4_CHARSET = Charset.isSupported("ISO-8859-4") ? Charset
          .forName("ISO-8859-4") : null;
  public static final Charset ORACLE_ISO_8859_5_CHARSET = Charset.isSupported("ISO-8859-5") ? Charset
          .forName("ISO-8859-5") : null;
  public static final Charset ORACLE_ISO_8859_7_CHARSET = Charset.isSupported("ISO-8859-7") ? Charset
          .forName("ISO-8859-7") : null;
  public static final Charset ORACLE_ISO_8859_9_CHARSET = Charset.isSupported("ISO-8859-9") ? Charset
          .forName("ISO-8859-9") : null;
  public static final Charset ORACLE_ISO_8859_13_CHARSET = Charset.isSupported("ISO-8859-13") ? Charset
          .forName("ISO-8859-13") : null;
  public static final Charset ORACLE_ISO_8859_15_CHARSET = Charset.isSupported("ISO-8859-15") ? Charset
          .forName("ISO-8859-15") : null;
  /**
   * Charset names are matched case-insensitively, so the lower-case windows- spelling finds the
   * same charset as an upper-case one.
   */
  public static final Charset ORACLE_WINDOWS_1250_CHARSET = Charset.isSupported("windows-1250") ? Charset
          .forName("windows-1250") : null;
  public static final Charset ORACLE_WINDOWS_1251_CHARSET = Charset.isSupported("windows-1251") ? Charset
          .forName("windows-1251") : null;
  public static final Charset ORACLE_WINDOWS_1252_CHARSET = Charset.isSupported("windows-1252") ? Charset
          .forName("windows-1252") : null;
  public static final Charset ORACLE_WINDOWS_1253_CHARSET = Charset.isSupported("windows-1253") ? Charset
          .forName("windows-1253") : null;
  public static final Charset ORACLE_WINDOWS_1254_CHARSET = Charset.isSupported("windows-1254") ? Charset
          .forName("windows-1254") : null;
  public static final Charset ORACLE_WINDOWS_1257_CHARSET = Charset.isSupported("windows-1257") ? Charset
          .forName("windows-1257") : null;

}
