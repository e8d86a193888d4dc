package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.StrMatcher;
import org.apache.commons.lang3.text.StrTokenizer;
import org.eclipse.core.runtime.Assert;

/**
 * This class is a subclass of {@link ModelProblem} with the particularity that the {@link ModelProblem} instance can be
 * serialized to a simple String and read back from a file of such Strings.
 * 
 */

public class SerializableProblem extends ModelProblem
{

  private static final Log logger = LogFactory.getLog(ConfigdataPlugin.getDefault(), SerializableProblem.class);

  private static final String LINE_SEPARATOR = System.getProperty("line.separator");

  /**
   * empty String = "".
   */
  private static final String EMPTY_STRING = "";

  // control character 0x02 separates the serialized tokens
  private static final String DELIMITER = Character.toString('\u0002');

  private static final String SERIALIZER_VERSION = "1.0";

  /**
   * The fallback default(language) text for this problem.
   */
  private String _fallbackDefaultText = EMPTY_STRING;

  /**
   * The fallback localized text for this problem.
   */
  private String _fallbackLocalizedText = EMPTY_STRING;

  public SerializableProblem(final ConfigElementID pCeid, final String pFeatureName, final Severity pSeverity,
      final String pDiagMsg, final Exception wrappedEx, final LocalizableText localizableText)
  {
    super(pCeid, pFeatureName, pSeverity, pDiagMsg, wrappedEx, localizableText);
    _fallbackDefaultText = localizableText.toDefaultLanguage();
    _fallbackLocalizedText = localizableText.toString();
  }

  public SerializableProblem(ModelProblem problem)
  {
    super(problem);
    LocalizableText localizableText = problem.getMessage();
    if (localizableText != null)
    {
      _fallbackDefaultText = localizableText.toDefaultLanguage();
      _fallbackLocalizedText = localizableText.toString();
    }
  }

  public SerializableProblem(SerializableProblem problem)
  {
    super(problem);
    _fallbackDefaultText = problem._fallbackDefaultText;
    _fallbackLocalizedText = problem._fallbackLocalizedText;
  }

  /**
   * constructor for deserialization.
   * 
   * @param pCeid
   * @param pFeatureName
   * @param pSeverity
   * @param pDiagMsg
   * @param localizableText
   */
  private SerializableProblem(final ConfigElementID pCeid, final String pFeatureName, final Severity pSeverity,
      final String pDiagMsg, final LocalizableText localizableText)
  {
    super(pCeid, pFeatureName, pSeverity, pDiagMsg, null, localizableText);
  }

  /**
   * constructor for deserialization.
   * 
   * @param eltid the element Id
   * @param pFeatureName
   * @param pSeverity
   * @param pDiagMsg
   * @param localizableText
   */
  private SerializableProblem(final ElementId eltid, final String pFeatureName, final Severity pSeverity,
      final String pDiagMsg, final LocalizableText localizableText)
  {
    super(eltid, pFeatureName, pSeverity, pDiagMsg, null, localizableText);
  }

  public String getFallbackDefaultText()
  {
    return _fallbackDefaultText;
  }

  public String getFallbackLocalizedText()
  {
    return _fallbackLocalizedText;
  }

  /**
   * This is the method used to serialize this object to a simple String.
   * 
   * @return the String representation of the {@link ModelProblem}.
   */
  public String serialize()
  {
    String serializedObject = null;
    StringBuilder buf = null;
    buf = addtoBuffer(buf, VERSION_TOKEN, SERIALIZER_VERSION);

    ElementId elementId = calculateElementId();

    Integer host = INVALID_ELEMENT_ID_HOST;
    Integer panel = INVALID_ELEMENT_ID_PANEL;
    Integer seq = INVALID_ELEMENT_ID_SEQ;

    if (elementId != null)
    {
      host = elementId.getHostId();
      panel = elementId.getPanelId();
      seq = elementId.getSequenceNbr();
    }

    buf = addtoBuffer(buf, HOST_ID_TOKEN, host);
    if (!panel.equals(host))
    {
      buf = addtoBuffer(buf, PANEL_ID_TOKEN, panel);
    }
    buf = addtoBuffer(buf, SEQNO_TOKEN, seq);

    buf = addtoBuffer(buf, FEATURE_TOKEN, getFeatureName());
    buf = addtoBuffer(buf, SEVERITY_TOKEN, getSeverity().getValue());
    buf = addtoBuffer(buf, DIAG_MSG_TOKEN, getDiagMsg());

    buf = addtoBuffer(buf, FALLBACK_LOCALIZED_TOKEN, _fallbackLocalizedText);
    buf = addtoBuffer(buf, FALLBACK_DEFAULT_TOKEN, _fallbackDefaultText);

    buf = serializeLocalizableText(buf, getMessage());
    buf.append(DELIMITER);
    serializedObject = buf.toString();

    return serializedObject;

  }

  private ElementId calculateElementId()
  {
    ElementId elementId = null;
    elementId = (getCeid() == null) ? getEltId() : getCeid().getElementId();

    if (elementId == null)
    {
      // if there is no elementId set, take element Id.
      elementId = getEltId();
    }
    if (elementId == null)
    {
      ConfigElement parent = getElement();
      // parent element should be of type "IdentifiedElement" and contain an element Id. Go up in the tree
      // as long as we don't find
      // - any element Id
      // or
      // - the parent elements reference null
      // starting point is the element of the problem
      while (elementId == null && parent != null)
      {
        elementId = (ElementId) parent.get("elementId");
        parent = parent.getParent();
      }
      if (elementId == null)
      {
        // no element Id available: the default invalid element Id is used
        logger
            .info(".calculateElementId: encountered problem without an elementId OR no parent of ElementType 'IdentifiedElement' available (element is ignored). Will use default (invalid) ElementId"
                + getElement());
      }
    }
    return elementId;
  }

  /**
   * This is the method used to serialize this object to a simple String. It serialized not all strings, it also
   * supports other strategies.<br>
   * The serialization strategy that should be used is defined by the first parameter
   * 
   * @param serializeStrategy what is the Strategy that should be used
   * @param addProblemSourceInfo is the problem source info be added or not
   * @return the String representation of the {@link ModelProblem}.
   */
  public String serialize(final int serializeStrategy, final boolean addProblemSourceInfo)
  {
    String serializedObject = null;
    switch (serializeStrategy)
    {
    case SERIALIZE_STRATEGY_SERIALIZE:
      serializedObject = serialize();
      break;
    case SERIALIZE_STRATEGY_STRING_DEFAULT_LANGUAGE:
      serializedObject = toDefaultLang();
      if (addProblemSourceInfo)
      {
        serializedObject = addProblemSourceInfo(serializedObject);
      }
      break;
    case SERIALIZE_STRATEGY_STRING:
    default:
      serializedObject = toString();
      break;
    }
    return serializedObject;
  }

  private String addProblemSourceInfo(final String serializedObject)
  {
    String elementTypeName = getCeid() == null ? "<null>" : getCeid().getElementType().getTypeName();
    String elementFeatureName = (getFeatureName() == null) ? "<null>" : getFeatureName();

    return "(" + elementTypeName + ":" + elementFeatureName + ") " + serializedObject;
  }

  private void setFallbackTexts(final String localizedText, final String defaultText)
  {
    _fallbackLocalizedText = localizedText;
    _fallbackDefaultText = defaultText;
  }

  protected StringBuilder addtoBuffer(StringBuilder buf, final String token, final Object o)
  {
    if (token == null)
    {
      return buf;
    }

    if (buf == null)
    {
      buf = new StringBuilder(2048);
    }

    buf.append(DELIMITER);
    buf.append(token);
    buf.append(DELIMITER);
    Object objectToAppend = o;
    if (o == null)
    {
      objectToAppend = MISSING_TAG;
    }
    else if (o.equals(EMPTY_STRING))
    {
      objectToAppend = EMPTY_STRING_TAG;
    }
    else if (o instanceof String)
    {
      final String stringObjectToAppend = (String) objectToAppend;
      objectToAppend = StringUtils.replace(stringObjectToAppend, LINE_SEPARATOR, TMX_CRLF_VAR);
    }
    buf.append(objectToAppend);
    return buf;
  }

  protected static LocalizableText deserializeLocalizableText(final Iterator<String> serializedProblemsIterator, final String bdvLocalizerId, final String defaultLocalizerId)
  {
    String nullText = null;
    if (LOC_TEXT_TAG.equals(serializedProblemsIterator.next()))
    {
      nullText = serializedProblemsIterator.next();
      serializedProblemsIterator.next();
    }

    if (MISSING_TAG.equals(nullText))
    {
      return null;
    }

    String key = null;
    key = serializedProblemsIterator.next();

    String localizerId = defaultLocalizerId;
    if (LOC_TEXT_KEY_LOCALIZER.equals(serializedProblemsIterator.next()))
    {
      localizerId = serializedProblemsIterator.next();
      // Check if BDV localizer Id is found
      if (localizerId.contains(BDV_NAME))
      {
        localizerId = bdvLocalizerId;
      }
      serializedProblemsIterator.next();
    }

    final int mapSize = Integer.parseInt(serializedProblemsIterator.next());
    final Map<String, Object> propertyMap = new HashMap<String, Object>(mapSize + 3);

    for (int i = 0; i < mapSize; i++)
    {
      serializedProblemsIterator.next();
      final String var = serializedProblemsIterator.next();
      serializedProblemsIterator.next();
      final String val = serializedProblemsIterator.next();

      if (LOC_TEXT_TAG.equals(val))
      {
        final LocalizableText lt = deserializeLocalizableText(serializedProblemsIterator, bdvLocalizerId, defaultLocalizerId);
        propertyMap.put(var, lt);
      }
      else if (var.equals(TMX_CRLF))
      {
        propertyMap.put(var, LINE_SEPARATOR);
      }
      else
      {
        String valueToAdd = val;
        if (valueToAdd.equals(EMPTY_STRING_TAG))
        {
          valueToAdd = EMPTY_STRING;
        }
        propertyMap.put(var, valueToAdd);
      }
    }

    final LocalizableText ltb = CommonPlugin.getDefault().createLocalizableText(
        localizerId, key, propertyMap);
    return ltb;
  }

  /**
   * Looks if any localizer contains "TopBDVContext" in its localizer id and return it. Else return null.
   * 
   * @param localizerList
   * @return the first matching localizer or null
   */
  protected static Localizer findBDVLocalizer(final List<Localizer> localizerList)
  {
    if (localizerList != null)
    {
      for (final Localizer curr : localizerList)
      {
        final String localizerId = curr.getLocalizerId();
        if (localizerId.contains(TOP_BDV_CONTEXT_NAME))
        {
          return curr;
        }
      }
    }
    return null;
  }

  /**
   * Deserialize the objects found in the given file.
   * 
   * @param rootElement the root {@link ConfigElement}
   * @param file the serialized problem log file
   * @param panelID the panelID for the PanelLog file
   * @param localizers The list of localizers to check against while creating {@link LocalizableText}
   * @return list of deserialized objects.
   */
  public static List<? extends ModelProblem> deserialize(final ConfigElement rootElement, final File file, final Integer panelID,
      final List<Localizer> localizers)
  {
    Assert.isNotNull(rootElement);
    final List<SerializableProblem> deserializedProblems = new ArrayList<>(256);
    Map<ElementId, ConfigElementID> panelElements = Collections.emptyMap();
    if (panelID != null)
    {
      panelElements = getPanelElements(rootElement, panelID);
    }
    // Default localizer Id
    String defaultLocalizerId = I18NContextNames.getTopContextName();
    Localizer bdvLocalizer = findBDVLocalizer(localizers);
    String bdvLocalizerId = (bdvLocalizer != null) ? bdvLocalizer.getLocalizerId() : EMPTY_STRING;

    BufferedReader reader;
    final Charset contentsCharset = Charset.forName(ENCODING);

    String line = null;
    String version = null;
    try (FileInputStream fis = new FileInputStream(file);
        InputStreamReader isr = new InputStreamReader(fis, contentsCharset);
        BufferedReader br = new BufferedReader(isr);)
    {
      reader = br;
      while ((line = reader.readLine()) != null)
      {
        SPLITTER.reset(line);
        final String[] serializedProblems = SPLITTER.getTokenArray();
        SPLITTER.reset((String) null);
        final Iterator<String> serializedProblemsIterator = Arrays.asList(serializedProblems).iterator();
        try
        {
          serializedProblemsIterator.next();
          if (VERSION_TOKEN.equals(serializedProblemsIterator.next()))
          {
            version = serializedProblemsIterator.next();
            if (SERIALIZER_VERSION.equals(version))
            {
              readVersion10Problem(panelID, deserializedProblems, panelElements, defaultLocalizerId, bdvLocalizerId, serializedProblemsIterator);
            }
            else
            {
              logger.error(".deserialize: Unknown protocol version " + version);
              continue;
            }
          }
        }
        catch (NoSuchElementException noSuchElement)
        {
          logger.error(".deserialize: Line <" + line + "> has invalid format and is skipped");
          continue;
        }
      }
    }
    catch (IOException ioException)
    {
      logger.error(".deserialize: Problem opening file " + file.toString() + " as stream. " + ioException);
    }

    panelElements = null;

    return deserializedProblems;
  }

  private static void readVersion10Problem(final Integer panelID, final List<SerializableProblem> deserializedProblems,
      final Map<ElementId, ConfigElementID> panelElements, final String defaultLocalizerId, final String bdvLocalizerId,
      final Iterator<String> serializedProblemsIterator)
  {

    /*
     * The elementId for the problem.
     */
    String idToken = serializedProblemsIterator.next();
    int hostID = 0;
    if (HOST_ID_TOKEN.equals(idToken))
    {
      hostID = Integer.parseInt(serializedProblemsIterator.next());
      idToken = serializedProblemsIterator.next();
    }

    int deserializedPanelID = hostID;
    if (PANEL_ID_TOKEN.equals(idToken))
    {
      deserializedPanelID = Integer.parseInt(serializedProblemsIterator.next());
      idToken = serializedProblemsIterator.next();
    }

    int seqNr = 0;
    if (SEQNO_TOKEN.equals(idToken))
    {
      seqNr = Integer.parseInt(serializedProblemsIterator.next());
    }

    ConfigElementID ceid = null;
    ElementId eltId = null;
    boolean unlinkedProblem = false;
    if (isUnlinkedProblem(hostID, deserializedPanelID, seqNr))
    {
      unlinkedProblem = true;
    }
    else
    {
      eltId = new ElementId(hostID, deserializedPanelID, seqNr);
      // look up the element of the passed panel
      ceid = panelElements.get(eltId);
    }

    /*
     * get the basic problem attributes. Note: the ceid of a serialized problem might have a different PanelID than the
     * panelID where this problem was initially logged.
     */
    if (ceid != null || panelID == null || panelID == deserializedPanelID || unlinkedProblem)
    {
      serializedProblemsIterator.next();
      String featureName = serializedProblemsIterator.next();
      if (MISSING_TAG.equals(featureName))
      {
        featureName = null;
      }
      serializedProblemsIterator.next();

      final Severity severity = Severity.getSeverity(Integer.parseInt(serializedProblemsIterator.next()));
      serializedProblemsIterator.next();
      String diagMsg = serializedProblemsIterator.next();
      if (MISSING_TAG.equals(diagMsg))
      {
        diagMsg = null;
      }
      else
      {
        diagMsg = StringUtils.replace(diagMsg, TMX_CRLF_VAR, LINE_SEPARATOR);
      }
      // ceid,featureName,severity,diagmsg collected

      // load locale dependent text
      serializedProblemsIterator.next();
      String i18ntext = serializedProblemsIterator.next();
      if (MISSING_TAG.equals(i18ntext))
      {
        i18ntext = null;
      }
      else
      {
        i18ntext = StringUtils.replace(i18ntext, TMX_CRLF_VAR, LINE_SEPARATOR);
      }

      serializedProblemsIterator.next();
      String defaultText = serializedProblemsIterator.next();
      if (MISSING_TAG.equals(defaultText))
      {
        defaultText = null;
      }
      else
      {
        defaultText = StringUtils.replace(defaultText, TMX_CRLF_VAR, LINE_SEPARATOR);
      }

      final LocalizableText localizableText = deserializeLocalizableText(serializedProblemsIterator, bdvLocalizerId, defaultLocalizerId);
      SerializableProblem serializableProblem = null;

      if (ceid != null)
      {
        serializableProblem = new SerializableProblem(ceid, featureName, severity, diagMsg, localizableText);
      }
      else
      {
        serializableProblem = new SerializableProblem(eltId, featureName, severity, diagMsg, localizableText);
      }
      serializableProblem.setFallbackTexts(i18ntext, defaultText);
      deserializedProblems.add(serializableProblem);
    }
  }

  private static boolean isUnlinkedProblem(final int hostID, final int deserializedPanelID, final int seqNr)
  {
    if (hostID == INVALID_ELEMENT_ID_HOST
        && deserializedPanelID == INVALID_ELEMENT_ID_PANEL
        && seqNr == INVALID_ELEMENT_ID_SEQ)
    {
      return true;
    }
    return false;
  }

  private static Map<ElementId, ConfigElementID> getPanelElements(final ConfigElement rootElement, final int panelID)
  {

    // initialize container for found elementIds
    final Map<ElementId, ConfigElementID> panelElements = new HashMap<>();
    ConfigElement panelElement = null;

    // get elementId from rootelement, with this we can check if we
    // are on host or panel level
    ConfigElementID ceid = rootElement.getID();
    ElementId elementId = (ceid != null) ? ceid.getElementId() : null;

    if (elementId != null && elementId.getPanelId() == panelID)
    {
      // We are already on the correct panel level, panelID and elementId
      // equivalent, add the elementID to the panelElements map
      panelElements.put(elementId, ceid);
      panelElement = SiteElementUtils.getGlobalConfigElement(rootElement);
    }
    else
    {
      // no possibility to retrieve that information directly from rootElement
      // Retrieve the expected panel element via panelID within
      // specified rootElement
      for (final ConfigElement currStation : SiteElementUtils.getStations(rootElement))
      {
        final Property elementIDProperty = currStation.getElementType().getProperty("elementId");
        if (elementIDProperty != null)
        {
          final ElementId stationElementID = (ElementId) currStation.get(elementIDProperty.getName());
          if (stationElementID != null && stationElementID.getPanelId() == panelID)
          {
            panelElement = currStation;
            break;
          }
        }
      }
    }

    if (panelElement != null)
    {
      ceid = panelElement.getID();
      if (ceid != null)
      {
        // Add elementIds for all contained elements within this panel
        // starting with elementID for panelElement
        elementId = ceid.getElementId();
        if (elementId != null)
        {
          panelElements.put(elementId, ceid);
        }

        // Add all contained element IDs of current stations to map
        final Iterator<ConfigElement> contentIterator = panelElement.getAllContents();
        while (contentIterator.hasNext())
        {
          final ConfigElement child = contentIterator.next();
          ceid = child.getID();
          if (ceid != null)
          {
            elementId = ceid.getElementId();
            if (elementId != null)
            {
              panelElements.put(elementId, ceid);
            }
          }
        }
      }
    }

    return panelElements;
  }

  protected StringBuilder serializeLocalizableText(StringBuilder buf, final LocalizableText lt)
  {
    StringBuilder result = new StringBuilder(buf);
    if (lt == null)
    {
      result = addtoBuffer(buf, LOC_TEXT_TAG, MISSING_TAG);

    }
    else
    {

      String key = null;
      key = (String) lt.getKey().getValue();
      result = addtoBuffer(buf, LOC_TEXT_KEY_TOKEN, key);

      result = addtoBuffer(buf, LOC_TEXT_KEY_LOCALIZER, lt.getLocalizerId());

      Map<String, ?> propertyMap = lt.getParams();
      if (propertyMap == null)
      {
        propertyMap = Collections.<String, Object> emptyMap();
      }

      result = addtoBuffer(buf, LOC_TEXT_MAPSIZE, propertyMap.size());

      for (final Map.Entry<String, ?> entry : propertyMap.entrySet())
      {
        Object value = TMX_CRLF;
        final String newKey = entry.getKey();
        result = addtoBuffer(buf, LOC_TEXT_KEY_TOKEN, newKey);

        if (!newKey.equals(TMX_CRLF))
        {
          value = entry.getValue();
        }

        if (value instanceof LocalizableText)
        {
          result = addtoBuffer(buf, LOC_TEXT_MAPVAL, LOC_TEXT_TAG);
          result = serializeLocalizableText(buf, (LocalizableText) value);
        }
        else
        {
          result = addtoBuffer(buf, LOC_TEXT_MAPVAL, (value instanceof String) ? (String) value : ERROR_TAG);
        }
      }
    }
    return result;
  }

  public static final int SERIALIZE_STRATEGY_STRING_DEFAULT_LANGUAGE = 103;
  public static final int SERIALIZE_STRATEGY_STRING = 101;
  public static final int SERIALIZE_STRATEGY_SERIALIZE = 102;

  private static final String TMX_CRLF_VAR = "$(BR)";

  private static final String DIAG_MSG_TOKEN = "diagMsg=";

  private static final String FEATURE_TOKEN = "feature=";

  private static final String HOST_ID_TOKEN = "hostID=";

  private static final String PANEL_ID_TOKEN = "panelID=";

  private static final String SEQNO_TOKEN = "seqNo=";

  private static final String SEVERITY_TOKEN = "severity=";

  private static final String VERSION_TOKEN = "ProblemVersion=";

  // encoding for problemLog files
  private static final String ENCODING = "UTF-8";

  private static final StrTokenizer SPLITTER = StrTokenizer.getCSVInstance();

  static
  {
    // split on the delimiter only, without quoting, trimming or ignored characters
    SPLITTER.setDelimiterString(DELIMITER);
    SPLITTER.setQuoteMatcher(StrMatcher.noneMatcher());
    SPLITTER.setTrimmerMatcher(StrMatcher.noneMatcher());
    SPLITTER.setIgnoredMatcher(StrMatcher.noneMatcher());
  }

  private static final String TOP_BDV_CONTEXT_NAME = "TopBDVContext";

  private static final String TMX_CRLF = "BR";

  private static final String ERROR_TAG = "<ERROR>";

  /**
   * empty String tag.
   */
  private static final String EMPTY_STRING_TAG = "<emptystring>";

  private static final String BDV_NAME = "BDV";

  private static final String MISSING_TAG = "<null>";

  private static final String LOC_TEXT_TAG = "LocalizableText=";

  private static final String LOC_TEXT_KEY_LOCALIZER = "localizer=";

  private static final String LOC_TEXT_KEY_TOKEN = "textKey=";

  private static final String LOC_TEXT_MAPKEY = "mapKey=";

  private static final String LOC_TEXT_MAPSIZE = "mapSize=";

  private static final String LOC_TEXT_MAPVAL = "mapVal=";

  private static final String FALLBACK_DEFAULT_TOKEN = "problemMsg=";

  private static final String FALLBACK_LOCALIZED_TOKEN = "problemMsgI18N=";

  private static final Integer INVALID_ELEMENT_ID_HOST = 1024;
  private static final Integer INVALID_ELEMENT_ID_PANEL = 1024;
  private static final Integer INVALID_ELEMENT_ID_SEQ = 1024;

}
