package com.siemens.fsp.turia.common.utils.xml;

import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.StrTokenizer;
import org.apache.commons.lang3.text.translate.AggregateTranslator;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.EntityArrays;
import org.apache.commons.lang3.text.translate.LookupTranslator;
import org.apache.commons.lang3.text.translate.NumericEntityEscaper;

/**
 * Preprocessor to enable the usage of variables in XSLT stylesheets.<br>
 * The preprocessor uses the {@link XSLTVariableResolver}s to resolve the variables. The preprocessor always escapes XML-specific characters when
 * variables are resolved to prevent that an XML document has an illegal structure.
 */
class XSLTPreprocessor {

  /**
   * Logger for this class.
   */
  private static final Log LOGGER = LogFactory.getLog(XSLTPreprocessor.class);

  /**
   * The integer constant 16.
   */
  private static final int CHAR_16 = 16;

  /**
   * The variable start character - '$'.
   */
  private static final char DOLLAR = '$';

  /**
   * The opened bracket character - '('.
   */
  private static final char OB = '(';

  /**
   * The closed bracket character - ')'.
   */
  private static final char CB = ')';

  /**
   * The constant String string "$(" (dollar and opened bracket) to mark the beginning of a variable string.
   */
  private static final String DOLLAR_OB = "$(";//$NON-NLS-1$

  /**
   * The <code>String</code> used to escape the separator character, which separates the prefix and the variable.
   */
  private static final String ESCAPED_PREFIX_VARIABLE_SEPARATOR = new StringBuilder(Character.toString(XSLTVariableResolver.SEPARATOR_ESCAPE_CHAR))
      .append(Character.toString(XSLTVariableResolver.PREFIX_VARIABLE_SEPARATOR)).toString();

  /**
   * The <code>CharSequenceTranslator</code> used to escape XML-specific characters to prevent that the XML stylesheet has an illegal structure.
   */
  private static final CharSequenceTranslator TRANSLATOR = new AggregateTranslator(
      new CharSequenceTranslator[] { new LookupTranslator(EntityArrays.BASIC_ESCAPE()), NumericEntityEscaper.outsideOf(0x20, 0x7f) });

  /**
   * The {@link XSLTVariableResolver}s used to resolve the variables with a given prefix.<br>
   * The initial capacity is five entries.
   */
  private final Map<String, XSLTVariableResolver> _xsltVariableResolvers = new HashMap<String, XSLTVariableResolver>(5);

  /**
   * Creates a new <code>XSLTPreprocessor</code> instance.
   */
  XSLTPreprocessor() {
  }

  /**
   * Adds the given {@link Map} with <code>XSLTVariableResolver</code>s as "values" and their corresponding prefixes as "key".
   *
   * @param xsltVariableResolvers
   *          The <code>XSLTVariableResolver</code>s.
   */
  void addXsltVariableResolvers(final Map<String, XSLTVariableResolver> xsltVariableResolvers) {
    _xsltVariableResolvers.putAll(xsltVariableResolvers);
  }

  /**
   * Clears the {@link XSLTVariableResolver}s.
   */
  void clearXsltVariableResolvers() {
    _xsltVariableResolvers.clear();
  }

  /**
   * Preprocesses the given XSLT stylesheet and writes the content plus the resolved variables to the given <code>OutputStream</code>.
   *
   * @param stylesheetInputStream
   *          The XSLT stylesheet that should be preprocessed.
   * @param stylesheetOutputStream
   *          The preprocessed XSLT stylesheet.
   * @throws XSLTPreprocessorException
   *           Thrown if reading from or writing to the given streams fails.
   */
  void preprocess(final InputStream stylesheetInputStream, final OutputStream stylesheetOutputStream)
      throws XSLTPreprocessorException {
    // a flag to detect if the first character a variable (which begins with DOLLAR + OPEN BRACKET) has
    // been detected and already read
    boolean firstCharOfVariableDetected = false;
    // a flag to detect if the reading of a variable (string) is in progress
    boolean readingVariable = false;
    // used to store the variable
    StringBuilder variableBuffer = null;
    // The stream is read one byte at a time. A multibyte UTF-8 character inside a variable is
    // appended per byte and does not decode correctly.
    int c = -1;
    try {
      while ((c = stylesheetInputStream.read()) != -1) {
        // The first ')' ends the variable, so a nested ')' cannot appear in a variable's text.
        if (readingVariable && isCloseBracket(c)) {
          // note: it doesn't care what the next character is, even if it's another DOLLAR + OPEN BRACKET
          readVariable(variableBuffer, c, stylesheetOutputStream);
          variableBuffer = null;
          firstCharOfVariableDetected = false;
          readingVariable = false;
        } else if (readingVariable) {
          readVariable(variableBuffer, c, null);
        } else if (firstCharOfVariableDetected && isOpenBracket(c)) {
          // The buffer keeps the "$(" prefix; processVariable strips these 2 characters and the
          // closing ')'.
          variableBuffer = new StringBuilder(DOLLAR_OB);
          readingVariable = true;
        } else if (firstCharOfVariableDetected && isFirstCharOfVariable(c)) {
          // For "$$", one '$' is written and the flag stays set, so "$$(x)" outputs "$" followed
          // by the resolved variable.
          if (LOGGER.isWarnEnabled()) {
            LOGGER.warn(".preprocess: Duplicate '$' character found and ignored"); //$NON-NLS-1$
          }
          // write the DOLLAR character here,
          // instead of writing it on top of the loop, because we don't want to duplicate them
          stylesheetOutputStream.write(DOLLAR);
        } else {
          if (isFirstCharOfVariable(c)) {
            firstCharOfVariableDetected = true;
          } else {
            // A pending '$' that is not followed by '(' is written back before the character, so
            // ordinary '$' text passes through unchanged.
            writeNormalText(stylesheetOutputStream, firstCharOfVariableDetected, c);
            // clean up
            variableBuffer = null;
            firstCharOfVariableDetected = false;
            readingVariable = false;
          }
        }
      }
      // if the stream ended inside a variable that was not terminated by a closed bracket, write it unresolved
      if (variableBuffer != null) {
        // An unterminated "$(abc" at end of stream is written back literally and is not resolved.
        stylesheetOutputStream.write(variableBuffer.toString().getBytes(Charsets.STANDARD_UTF_8_CHARSET));
      }
      stylesheetOutputStream.flush();
    } catch (IOException e) {
      throw new XSLTPreprocessorException(e);
    }
  }

  /**
   * Writes the read value to the <code>OutputStream</code>, also ensuring all string processing elements are written.
   *
   * @param stylesheetOutputStream
   *          the output stream
   * @param firstCharOfVariableDetected
   *          was the first variable char detected?
   * @param c
   *          the character to output
   * @throws IOException
   *           IO issue
   */
  private void writeNormalText(final OutputStream stylesheetOutputStream, final boolean firstCharOfVariableDetected, final int c) throws IOException {
    if (firstCharOfVariableDetected) {
      stylesheetOutputStream.write(DOLLAR);
    }
    stylesheetOutputStream.write(c);
  }

  /**
   * Reads the value into a variable.
   *
   * @param variableBuffer
   *          the buffer of read variable
   * @param c
   *          the most recently read character.
   * @param stylesheetOutputStream
   *          used to output the variable, if it's completely read
   * @throws XSLTPreprocessorException
   *           Problem on custom XSLT extension
   * @throws IOException
   *           IO problem
   */
  private void readVariable(final StringBuilder variableBuffer, final int c, final OutputStream stylesheetOutputStream)
      throws XSLTPreprocessorException, IOException {
    // The preprocess state machine only calls this while a buffer exists; this guards against
    // breaking that state order.
    if (variableBuffer == null) {
      throw new XSLTPreprocessorException(new NullPointerException("variableBuffer must not be null")); //$NON-NLS-1$
    }
    variableBuffer.append((char) c);
    // if it's the variable, process it
    // otherwise, the variable is in progress
    if (stylesheetOutputStream != null) {
      // A null result writes nothing, so the variable disappears from the output.
      String value = processVariable(variableBuffer);
      if (value != null) {
        stylesheetOutputStream.write(value.getBytes(Charsets.STANDARD_UTF_8_CHARSET));
      }
    }

  }

  /**
   * Is the given value the first char of an variable string.
   *
   * @param c
   *          the character value
   * @return true, if the given character is a variable
   */
  private boolean isFirstCharOfVariable(final int c) {
    if (DOLLAR == c) {
      return true;
    }
    return false;
  }

  /**
   * Is the given character a opened bracket character.
   *
   * @param c
   *          the character
   * @return true, if the given character is a opened bracket
   */
  private boolean isOpenBracket(final int c) {
    if (OB == c) {
      return true;
    }
    return false;
  }

  /**
   * Is the given character a closed bracket character.
   *
   * @param c
   *          the character
   * @return true, if the given character is a closed bracket
   */
  private boolean isCloseBracket(final int c) {
    if (CB == c) {
      return true;
    }
    return false;
  }

  /**
   * Processes the read variable string.
   *
   * @param variableBuffer
   *          the buffer of read variable.
   * @return The resolved value of the variable
   */
  private String processVariable(final StringBuilder variableBuffer) {
    // the variable without DOLLAR and brackets
    String variable = variableBuffer.substring(2, variableBuffer.length() - 1);

    String value = null;
    // For an empty "$()", StrTokenizer returns no tokens, so the value stays null and nothing is
    // written.
    String[] variableParts = split(variable);
    if (variableParts.length > 0) {
      String[] args = Arrays.copyOfRange(variableParts, 1, variableParts.length);
      value = resolveVariable(variableParts[0], args);
    }
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug(new StringBuilder(".processVariable: Variable <").append(variable).append("> replaced by <").append(value).append(">").toString());
    }
    return value;
  }

  /**
   * Resolves a variable string using the registered {@link XSLTVariableResolver}s.
   *
   * @param prefix
   *          The prefix representing the {@link XSLTVariableResolver} that should be used to resolve the variable.
   * @param args
   *          The variable name to resolve
   * @return The resolved variable (string).
   */
  private String resolveVariable(final String prefix, final String[] args) {
    // The lookup key is the first token before the first unescaped ':'.
    XSLTVariableResolver resolver = _xsltVariableResolvers.get(prefix);
    String value = null;
    if (resolver != null) {
      try {
        value = resolver.resolve(prefix, args);
      } catch (XSLTVariableResolverException e) {
        if (LOGGER.isErrorEnabled()) {
          LOGGER.error(new StringBuilder(".resolveVariable: Resolving prefix <").append(prefix).append("> failed").toString(), e);
        }
        // A failure falls back to the visible "! prefix:args !" marker, so a broken resolver shows
        // up in the output instead of stopping processing.
        value = resolveUnresolvedPrefix(prefix, args);
      }
    } else {
      if (LOGGER.isErrorEnabled()) {
        LOGGER.error(new StringBuilder(".resolveVariable: No resolver configured for prefix <").append(prefix).append(">").toString());
      }
      value = resolveUnresolvedPrefix(prefix, args);
    }
    // The escape also applies to the fallback marker, and non-ASCII characters become numeric
    // entities.
    if (value != null) {
      // escape XML-specific characters to prevent that the XML stylesheet has an illegal structure
      value = TRANSLATOR.translate(value);
    }
    return value;
  }

  /**
   * Formats an unresolved prefix and its arguments as "! prefix:arg1:arg2 !".
   *
   * @param prefix
   *          the failing prefix
   * @param args
   *          the arguments of the prefix
   * @return result String
   */
  private String resolveUnresolvedPrefix(final String prefix, final String... args) {
    StringBuilder builder = new StringBuilder("! ").append(prefix);
    for (String arg : args) {
      builder.append(XSLTVariableResolver.PREFIX_VARIABLE_SEPARATOR);
      builder.append(arg);
    }
    builder.append(" !");

    return builder.toString();
  }

  /**
   * <p>
   * This method will split the given variable into distinct elements. A variable is actually specified in the following form <tt>$(prefix:variable)</tt>
   * where <tt>prefix</tt> represents the {@link XSLTVariableResolver} that should be used to resolve the <tt>variable</tt>.
   * </p>
   * <p>
   * This method is able to process an inner character <tt>{@value XSLTVariableResolver#PREFIX_VARIABLE_SEPARATOR}</tt>, which is part of the variable.
   * Otherwise every character {@value XSLTVariableResolver#PREFIX_VARIABLE_SEPARATOR} would be recognized as separator between the prefix and the
   * variable name; leading to an exception in further processing.
   * </p>
   *
   * @param variable
   *          The <code>String</code> representing the variable that should be splitted into distinct elements
   * @return The found variables for resolving
   */
  private String[] split(final String variable) {
    String variableCopy = variable;
    // flag to determine if variable contains escaped separator characters
    final boolean encodingRequired = variableCopy.indexOf(ESCAPED_PREFIX_VARIABLE_SEPARATOR) != -1;
    // Escaped "\:" is swapped for character 16 so StrTokenizer does not split on it. Input that
    // already contains character 16 would turn into ':' as well.
    if (encodingRequired) {
      // escaped separator character(s) has to be temporally replaced by an unique character
      variableCopy = StringUtils.replace(variable, ESCAPED_PREFIX_VARIABLE_SEPARATOR, Character.toString((char) CHAR_16));
    }
    // StrTokenizer by default drops empty tokens, so "a::b" yields ["a","b"].
    StrTokenizer tokenizer = new StrTokenizer(variableCopy, XSLTVariableResolver.PREFIX_VARIABLE_SEPARATOR);
    String[] tokens = tokenizer.getTokenArray();
    if (encodingRequired) {
      // replace the temporally replaced characters by the separator character so that the
      // resolver gets a correct processable variable string
      final int arrayLength = tokens.length;
      final String[] newtokens = new String[arrayLength];
      for (int t = 0; t < tokens.length; t++) {
        newtokens[t] = StringUtils.replace(tokens[t], Character.toString((char) CHAR_16), Character.toString(XSLTVariableResolver.PREFIX_VARIABLE_SEPARATOR));
      }
      tokens = newtokens;
    }

    return tokens;
  }
}
