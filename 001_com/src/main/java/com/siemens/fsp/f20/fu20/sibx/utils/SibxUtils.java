package com.siemens.fsp.f20.fu20.sibx.utils;

import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.turia.common.problem.Severity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.Enumerator;

/**
 * This util class provides util methods commonly used for site elements and for exporting
 * sibx content files
 * 
 */
public final class SibxUtils {

  /** Line separator */
  private static final String LINE_SEPARATOR = System.getProperty("line.separator");

  /** The encoding */
  private static final String ENCODING = "UTF-8";

  /** The Content start tag */
  private static final String CONTENT_START_TAG = "<Content>";

  /** The Content end tag */
  private static final String CONTENT_END_TAG = "</Content>";

  /** The TextGroupFeature start tag */
  private static final String TEXT_GROUP_FEATURE_START_TAG = "<TextGroupFeature>";

  /** The TextGroupFeature end tag */
  private static final String TEXT_GROUP_FEATURE_END_TAG = "</TextGroupFeature>";

  /** The MetaFeature start tag */
  private static final String META_FEATURE_START_TAG = "<MetaFeature>";

  /** The META_FEATURE end tag */
  private static final String META_FEATURE_END_TAG = "</MetaFeature>";

  /** The InstanceFeature start tag */
  private static final String INSTANCE_FEATURE_START_TAG = "<InstanceFeature>";

  /** The INSTANCE_FEATURE end tag */
  private static final String INSTANCE_FEATURE_END_TAG = "</InstanceFeature>";

  /**
   * Private default constructor to avoid instantiation
   */
  private SibxUtils() {
    // Just to avoid instantiation
  }

  /**
   * This method evaluates the BACnet model version from the global BACnet element of the
   * site.
   * 
   * @param site The site of the actual edited project
   * @return The BACnet model version of type {@link BACnetModelVersion}
   */
  public static BACnetModelVersion getBACnetModelVersion(final Site site) {
    Assert.isNotNull(site, "site == null"); //$NON-NLS-1$
    final ConfigElement globalConfigElement =
        SiteElementUtils.getGlobalConfigElement(site.getRootElement());

    if (globalConfigElement != null) {
      // toArray()[0] assumes at least one GlobalBACnetElem child exists. An empty result throws
      // ArrayIndexOutOfBoundsException rather than reaching the null check below.
      final ConfigElement globalBACNetElement =
          (ConfigElement) globalConfigElement.getElementsOfElementType(globalConfigElement.getConfigMetadata()
              .getElementType("GlobalBACnetElem")).toArray()[0]; //$NON-NLS-1$
      if (globalBACNetElement != null) {
        final Enumerator value =
            (Enumerator) globalBACNetElement.get("bacnetModelVersion"); //$NON-NLS-1$
        // An unset attribute is treated as model version V1.
        if (value == null) {
          return BACnetModelVersion.V1;
        } else if (value.getLiteral().equals(EnumName.BACnetModelVersionEnum.BM1.name())) {
          return BACnetModelVersion.V1;
        } else if (value.getLiteral().equals(EnumName.BACnetModelVersionEnum.BM2.name())) {
          return BACnetModelVersion.V2;
        } else if (value.getLiteral().equals(EnumName.BACnetModelVersionEnum.BM3.name())) {
          return BACnetModelVersion.V3;
        }
      }
    }
    // A missing global element, or an unrecognised literal, also falls back to V1.
    return BACnetModelVersion.V1;
  }

  /**
   * This method evaluates the element type {@link ElementType} from the adapted configuration data.
   * 
   * @param typeName The name of the element type description
   * @param site The {@link ConfigElement} representing the root element of the site
   * @return the element type {@link ElementType} or <code>null</code> if not found
   */
  public static ElementType getElementType(final String typeName, final ConfigElement site) {
    Assert.isNotNull(site, "site==null"); //$NON-NLS-1$
    return site.getConfigMetadata().getElementType(typeName);
  }

  /**
   * This method evaluates the element or the interface type {@link EOIType} from the adapted
   * configuration data.
   * 
   * @param typeName The name of the element or the interface type description
   * @param site The {@link ConfigElement} representing the root element of the site
   * @return the element or interface type {@link EOIType} or <code>null</code> if not found
   */
  public static EOIType getElementORInterfaceType(final String typeName, final ConfigElement site) {
    Assert.isNotNull(site, "site==null"); //$NON-NLS-1$
    // Element types take precedence. The interface type is looked up only when no element type has
    // this name.
    EOIType retType = site.getConfigMetadata().getElementType(typeName);
    if (retType == null) {
      retType = site.getConfigMetadata().getInterfaceType(typeName);
    }

    return retType;
  }

  /**
   * This method evaluates if the specified elements has an problems
   * 
   * @param globalConfigElement The global element to evaluate
   * @param panelElements The list of the panel elements to evaluate
   * @param site The site of the site for evaluating
   * @return <code>true</code> if one of the elements has a problem
   */
  public static boolean hasProblems(final ConfigElement globalConfigElement,
      final List<ConfigElement> panelElements, final Site site) {
    Assert.isNotNull(globalConfigElement, "globalConfigElement == null"); //$NON-NLS-1$
    Assert.isNotNull(panelElements, "panelElements == null");
    Assert.isNotNull(site, "site == null");
    final List<ConfigElement> rootElements = new ArrayList<>();
    rootElements.add(globalConfigElement);
    // Add all panel elements
    rootElements.addAll(panelElements);
    final ProblemManager problemManager = site.getProblemManager();
    Assert.isNotNull(problemManager, "problemManager == null"); //$NON-NLS-1$
    final ConfigElement siteElement = site.getRootElement();
    // The site root is checked on its own before the global and panel elements, and any ERROR
    // short-circuits to true. The boolean argument is passed as true on every call.
    if (problemManager.hasProblems(siteElement, Severity.ERROR, true)) {
      return true;
    }
    // The global element is checked first, followed by the panels in list order. An empty panel
    // list still checks the global element.
    for (final ConfigElement rootElem : rootElements) {
      if (problemManager.hasProblems(rootElem, Severity.ERROR, true)) {
        return true;
      }
    }
    return false;
  }

  /**
   * This method copies the specified input file to the target file and reverts the order of the
   * InstanceFeature and MetaFeature section.
   * 
   * @param tempTargetFile The input file for the revert
   * @param targetFile The target file for the copy
   * @throws SibxException occurs if the file could not be written properly
   */
  public static void copyReverted(final File tempTargetFile, final File targetFile)
      throws SibxException {
    // Each section is written by its own pass that reopens the temp file from the start, so the
    // output order follows the call order below, not the input order. Moving a call moves that
    // section in the target file.
    try (Writer writer =
        new OutputStreamWriter(new FileOutputStream(targetFile), SibxUtils.ENCODING)) {
      // Writes the start tags and the TextGroupFeature section
      writeStartTagsAndTextGroupFeature(writer, tempTargetFile);
      // Writes the MetaFeature section
      writeMetaFeature(writer, tempTargetFile);
      // Writes the InstanceFeature section
      writeInstanceFeature(writer, tempTargetFile);
      // Writes the Content end tag and the rest of the file
      writeEndTags(writer, tempTargetFile);
    } catch (final IOException e) {
      // IOException from any pass is wrapped, so callers see only SibxException. The target file
      // may be left partially written.
      throw new SibxException(e);
    }
  }

  /**
   * This method writes the Content end tag and all following lines
   * 
   * @param writer The writer for the end tags
   * @param tempTargetFile The input temp file for the revert
   * @throws IOException Occurs during copy to file
   */
  private static void writeEndTags(final Writer writer, final File tempTargetFile)
      throws IOException {

    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(new FileInputStream(tempTargetFile),
            SibxUtils.ENCODING))) {
      String tempTargetFileLine = null;
      boolean done = false;
      tempTargetFileLine = reader.readLine();
      // Everything before the first line containing the Content end tag is skipped, since the
      // earlier passes already emitted the sections that matter.
      while (!done && (tempTargetFileLine != null)) {
        // Search for the Content end tag
        done = tempTargetFileLine.contains(SibxUtils.CONTENT_END_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
      // The line is null only when no Content end tag exists. Then nothing is written here, and
      // the readLine below returns null on the exhausted reader.
      if (tempTargetFileLine != null) {
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
      }
      // write the next elements.
      tempTargetFileLine = reader.readLine();
      // Every line after the Content end tag is copied unchanged.
      while (tempTargetFileLine != null) {
        // Write found end tags
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
        tempTargetFileLine = reader.readLine();
      }
    }
  }

  /**
   * This method writes the InstanceFeature section .
   * 
   * @param writer The writer for the InstanceFeature section
   * @param tempTargetFile The input temp file for the InstanceFeature revert
   * @throws IOException Occurs during copy to file
   */
  private static void writeInstanceFeature(final Writer writer, final File tempTargetFile)
      throws IOException {
    // Do the reverting
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(new FileInputStream(tempTargetFile),
            SibxUtils.ENCODING))) {
      String tempTargetFileLine = null;
      boolean done = false;
      tempTargetFileLine = reader.readLine();
      // Lines before the InstanceFeature start tag are skipped. Because the MetaFeature pass runs
      // first, InstanceFeature ends up after MetaFeature in the output whatever their order in the
      // input.
      while (!done && (tempTargetFileLine != null)) {
        // Search for the InstanceFeature start tag
        done = tempTargetFileLine.contains(SibxUtils.INSTANCE_FEATURE_START_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
      if (tempTargetFileLine != null) {
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
      }
      done = false;
      // write the next elements.
      tempTargetFileLine = reader.readLine();
      // The end tag line is written before done is checked, so the closing tag is always part of
      // the copied section. If the end tag is missing, the rest of the file is copied.
      while (!done && (tempTargetFileLine != null)) {
        // Write next elements
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
        // search for the InstanceFeature end tag
        done = tempTargetFileLine.contains(SibxUtils.INSTANCE_FEATURE_END_TAG);
        tempTargetFileLine = reader.readLine();
      }
    }
  }

  /**
   * This method writes the MetaFeature section
   * 
   * @param writer The sibx writer for the writing
   * @param tempTargetFile The input temp file for the MetaFeature revert
   * @throws IOException Occurs during copy to file
   */
  private static void writeMetaFeature(final Writer writer, final File tempTargetFile)
      throws IOException {
    // Do the reverting
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(new FileInputStream(tempTargetFile),
            SibxUtils.ENCODING))) {
      String tempTargetFileLine = null;
      boolean done = false;
      tempTargetFileLine = reader.readLine();
      // The search matches on substring, so the first line containing the MetaFeature start tag
      // anywhere wins, even if it is inside another section.
      while (!done && (tempTargetFileLine != null)) {
        // Search for the MetaFeature start tag
        done = tempTargetFileLine.contains(SibxUtils.META_FEATURE_START_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
      if (tempTargetFileLine != null) {
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
      }
      done = false;
      // write the next elements.
      tempTargetFileLine = reader.readLine();
      // Unlike the InstanceFeature pass, the reader is not advanced once the end tag is found. The
      // loop ends because done is true, and the end tag line is written exactly once.
      while (!done && (tempTargetFileLine != null)) {
        // Write next elements
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
        // Search for the META END Tag
        done = tempTargetFileLine.contains(SibxUtils.META_FEATURE_END_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
    }
  }

  /**
   * This method writes the lines up to the Content start tag and the TextGroupFeature section
   * 
   * @param writer for the writing
   * @param tempTargetFile The input temp file for the revert
   * @throws IOException Occurs during copy to file
   */
  private static void writeStartTagsAndTextGroupFeature(final Writer writer,
      final File tempTargetFile) throws IOException {
    // Do the reverting
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(new FileInputStream(tempTargetFile),
            SibxUtils.ENCODING))) {
      String tempTargetFileLine = null;
      boolean done = false;
      tempTargetFileLine = reader.readLine();
      // Every line up to and including the first line containing the Content start tag is copied
      // verbatim. If the tag is missing, the whole input is copied and the following searches find
      // nothing.
      while (!done && (tempTargetFileLine != null)) {
        // Write all lines up to and including the Content start tag
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
        // Search for the Content start tag
        done = tempTargetFileLine.contains(SibxUtils.CONTENT_START_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
      done = false;
      // skip all elements until the TextGroupFeature start tag
      tempTargetFileLine = reader.readLine();
      // Lines between the Content start tag and the TextGroupFeature start tag are dropped, not
      // copied. Anything placed there in the input is lost in the output.
      while (!done && (tempTargetFileLine != null)) {
        // Search for the TextGroupFeature start tag
        done = tempTargetFileLine.contains(SibxUtils.TEXT_GROUP_FEATURE_START_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
      if (tempTargetFileLine != null) {
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
      }
      done = false;
      // write the next elements.
      tempTargetFileLine = reader.readLine();
      // The copy stops after the first line containing the TextGroupFeature end tag. That line is
      // written, and everything after it is left to the later passes.
      while (!done && (tempTargetFileLine != null)) {
        // Write next elements
        writer.write(tempTargetFileLine);
        writer.write(SibxUtils.LINE_SEPARATOR);
        // search for the TextGroupFeature end tag
        done = tempTargetFileLine.contains(SibxUtils.TEXT_GROUP_FEATURE_END_TAG);
        if (!done) {
          tempTargetFileLine = reader.readLine();
        }
      }
    }
  }

  /**
   * This method closes a {@link InputStream}
   * 
   * @param inputStream The input stream to close
   */
  public static void close(final InputStream inputStream) {
    // Null is accepted so that callers can pass a stream that was never opened. An IOException
    // during close is swallowed.
    if (inputStream != null) {
      try {
        inputStream.close();
        // CHECKSTYLE:OFF 
      } catch (final IOException e) {
        // CHECKSTYLE:ON
        // Nothing to do
      }
    }
  }

  /**
   * This method closes a {@link BufferedInputStream}
   * 
   * @param bufferedInputStream The buffered input stream to close
   */
  public static void close(final BufferedInputStream bufferedInputStream) {
    // Same contract as the InputStream overload: null is ignored and close failures are swallowed.
    if (bufferedInputStream != null) {
      try {
        bufferedInputStream.close();
        // CHECKSTYLE:OFF 
      } catch (final IOException e) {
        // CHECKSTYLE:ON
        // Nothing to do
      }
    }
  }

  /**
   * This method closes a {@link BufferedReader}
   * 
   * @param bufferedReader The buffered reader to close
   */
  public static void close(final BufferedReader bufferedReader) {
    // Same contract as the other overloads: null is ignored and close failures are swallowed.
    if (bufferedReader != null) {
      try {
        bufferedReader.close();
        // CHECKSTYLE:OFF 
      } catch (final IOException e) {
        // CHECKSTYLE:ON
        // Nothing to do
      }
    }
  }
}
