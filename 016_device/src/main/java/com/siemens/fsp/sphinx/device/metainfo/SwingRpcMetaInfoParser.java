/*
 * Turns the "rpc" meta info extension of a device model element into the settings of one remote
 * call: method name, argument list, target type, address, return index or key, expected response
 * count and codec name. doParse fills these fields in a fixed order, and the getters expose them
 * afterwards. Argument and address texts are decoded into fields, and each field becomes a
 * resolved variable, a number or the raw text. Variables are resolved through a lazily built
 * ObjectPathProcessor that reads the parser's values, options, data types and device until doReset
 * drops it. lookupMetaInfoElement picks the element by trying keys from most specific to most
 * general, using MetaInfoKeyIterator.
 */
package com.siemens.fsp.sphinx.device.metainfo;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.utils.CSVLineCoder;
import com.siemens.fsp.turia.common.utils.ObjectPathProcessor;
import com.siemens.fsp.turia.common.utils.ObjectPathValueProvider;
import com.siemens.fsp.turia.common.utils.ObjectPathValueProviderFactory;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.metainfo.BaseMetaInfoParser;
import com.siemens.fsp.turia.device.metainfo.ExtensionValueProvider;
import com.siemens.fsp.turia.device.metainfo.MetaInfoOperation;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.NumberTypeDescriptor;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoElement;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;
import com.siemens.fsp.turia.devicemodel.conversion.codecs.Codec;
import com.siemens.fsp.turia.devicemodel.conversion.codecs.CodecFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class parses the data from the meta information
 */
@SuppressWarnings("unchecked")
class SwingRpcMetaInfoParser extends BaseMetaInfoParser
{
  /**
   * Produces the seven lookup keys for one context and operation, in order: context.operation,
   * ANY.operation, operation, context.category, ANY.category, category and ANY, where ANY is the
   * text of MetaInfoOperation.ANY. next does not check the step itself, so callers must stop once
   * hasNext is false.
   */
  static final class MetaInfoKeyIterator implements Iterator<String>
  {
    private static final String SEPARATOR = ".";
    /**
     * Must equal the number of switch cases in next (0 to 6); a further call to next would match
     * no case and yield an empty key.
     */
    private static final int NUMBER_OF_KEYS = 7;

    private final Object _context;
    private final MetaInfoOperation _operation;
    private int _currentStep;

    public MetaInfoKeyIterator(Object context, MetaInfoOperation operation)
    {
      _currentStep = 0;

      _context = context;
      _operation = operation;
    }

    @Override
    public boolean hasNext()
    {
      if (_currentStep < NUMBER_OF_KEYS)
      {
        return true;

      }

      return false;
    }

    @Override
    public String next()
    {
      StringBuilder keyBuilder = new StringBuilder();
      String key;

      // Post-increment: the current step picks the key and the counter advances before the case
      // runs.
      switch (_currentStep++)
      {
        case 0:
          // get defined info for defined operation
          keyBuilder.append(_context).append(SEPARATOR).append(_operation);
        break;

        case 1:
          // get any info for defined operation
          keyBuilder.append(MetaInfoOperation.ANY).append(SEPARATOR).append(_operation);
        break;

        // Unlike case 1, the key is the bare operation with no context or ANY prefix.
        case 2:
          // get any info for defined operation
          keyBuilder.append(_operation);
        break;

        case 3:
          // get defined info for category of defined operation
          keyBuilder.append(_context).append(SEPARATOR).append(_operation.getCategory());
        break;

        case 4:
          // get any info for category of defined operation
          keyBuilder.append(MetaInfoOperation.ANY).append(SEPARATOR).append(_operation.getCategory());
        break;

        case 5:
          // get any info for category of defined operation
          keyBuilder.append(_operation.getCategory());
        break;

        case 6:
          // get any info for any operation
          keyBuilder.append(MetaInfoOperation.ANY);
        break;
      }

      key = keyBuilder.toString();

      if (logger.isTraceEnabled())
      {
        logger.trace(new StringBuilder(".next: Next key <").append(key).append(">").toString());
      }

      return key;
    }

    @Override
    public void remove()
    {
      // Keys are generated, not stored, so there is nothing to remove.
      throw new UnsupportedOperationException("remove is not supported");
    }
  }

  /**
   * logger
   */
  private static final Log logger = LogFactory.getLog(SwingRpcMetaInfoParser.class);

  /**
   * A variable path is split at both ':' and '.', so each of them starts a new path element.
   */
  private static final String PATH_SEPARATOR_EXPRESSION = "[:\\.]";
  private static final String INTEGER_KEY_WORD = "$Integer";
  private static final String NUMBER_TYPE_DESCRIPTORS_KEY_WORD = "$numberTypeDescriptors";
  private static final String DEVICE_KEY_WORD = "$device";
  private static final String DATA_TYPES_KEY_WORD = "$dataTypes";
  private static final String OPTIONS_KEY_WORD = "$options";
  private static final String DEVICE_VALUES_KEY_WORD = "$deviceValues";
  private static final String VALUES_KEY_WORD = "$values";
  private static final String META_INFO_EXTENSION_NAME = "rpc";
  private static final int DEFAULT_RETURN_INDEX = 0;

  /**
   * Decodes one attribute text into the list of field strings used by parseString.
   */
  private static final CSVLineCoder LINE_DECODER = new CSVLineCoder(';', '\1');

  /**
   * Matches a whole token of the form ${...}: an optional prefix ending in ':', a path of letters,
   * digits, '_', '.', apostrophes and '$', and an optional '#' format part made of '$', '%', '.',
   * digits, x, X, d and D. Example: ${$device.x#04d} has path $device.x and format 04d.
   */
  private static final Pattern VARIABLE_PATTERN = Pattern.compile("^\\$\\{([a-zA-Z0-9\\.]+:){0,1}((\\$){0,1}[a-zA-Z0-9_\\.']+)+(#[\\$%\\.0-9xXdD]+){0,1}}$");
  /**
   * Optional sign, digits, then any number of '.' or ',' groups followed by digits. "1,5" and
   * "1.2.3" match here but fail every valueOf in parseAsNumber, so they stay strings.
   */
  private static final Pattern NUMBER_PATTERN = Pattern.compile("^[-+]{0,1}[0-9]+(([\\.,][0-9]+)*)$");

  private static final String JAVA_FORMATTER_CHARACTER = "%";
  private static final String VARIABLE_FORMAT_SEPARATOR = "#";
  private static final String EXTENSION_PREFIX = "extension:";

  private static final String RPC_NAME_ATTRIBUTE = "rpcName";
  private static final String ARGS_ATTRIBUTE = "args";
  private static final String TARGET_TYPE_ATTRIBUTE = "targetType";
  private static final String ADDRESS_ATTRIBUTE = "address";
  private static final String RETURN_INDEX_ATTRIBUTE = "returnIndex";
  private static final String RETURN_KEY_ATTRIBUTE = "returnKey";
  private static final String EXPECTED_RESPONSE_COUNT_ATTRIBUTE = "expectedResponseCount";
  private static final String CODEC_ATTRIBUTE = "codec";

  private String _methodName = null;
  private List<Object> _parameters = null;
  private TargetType _targetType = null;
  private boolean _isReturnIndexSet = false;
  /**
   * parseReturnIndex sets this back to 0 before reading the attribute, so the -1 written by
   * doReset is seen only between a reset and the next parse.
   */
  private int _returnIndex = DEFAULT_RETURN_INDEX;
  /**
   * -1 marks that no count was parsed.
   */
  private int _expectedResponseCount = -1;
  private String _returnKey = null;
  /**
   * -1 marks that no address was found; parseAddress tests for exactly this value.
   */
  private long _address = -1;
  private String _codecName = null;

  /**
   * Cached by getObjectPathProcessor and cleared by doReset.
   */
  private ObjectPathProcessor _objectPathProcessor = null;

  /**
   * constructor
   */
  public SwingRpcMetaInfoParser()
  {

  }

  /**
   * constructor
   */
  public SwingRpcMetaInfoParser(MetaInfoExtendable extendable, ExtensionValueProvider extensionValueProvider)
  {
    // Passes the "rpc" extension name to the base class, so the attributes come from that
    // extension.
    super(extendable, META_INFO_EXTENSION_NAME, extensionValueProvider);
  }

  /**
   * @return name of the meta info extension
   */
  @Override
  protected String getMetaInfoExtensionName()
  {
    return META_INFO_EXTENSION_NAME;
  }

  /**
   * @return codecName
   */
  @Override
  public String getCodecName()
  {
    return _codecName;
  }

  /**
   * @return methodName
   */
  public String getMethodName()
  {
    return _methodName;
  }

  /**
   * @return rpcParameters
   */
  public List<Object> getParameters()
  {
    return _parameters;
  }

  /**
   * @return targetType
   */
  public TargetType getTargetType()
  {
    return _targetType;
  }

  /**
   * @return returnIndex
   */
  public int getReturnIndex()
  {
    return _returnIndex;
  }

  /**
   * @return address
   */
  @Override
  public long getAddress()
  {
    return _address;
  }

  /**
   * @return the returnKey
   */
  public String getReturnKey()
  {
    return _returnKey;
  }

  /**
   * @return returnIndexSet
   */
  public boolean isReturnIndexSet()
  {
    return _isReturnIndexSet;
  }

  /**
   * @return expectedResponseCount
   */
  @Override
  public int getExpectedResponseCount()
  {
    return _expectedResponseCount;
  }

  /**
   * parse all rpc attributes from the meta info
   */
  @Override
  public void doParse() throws ToolBaseException
  {
    // The codec is parsed first because parseParameters and parseAddress may resolve
    // $deviceValues, which encodes with _codecName.
    parseCodecName();
    parseRpcMethodName();
    parseParameters();
    parseTargetType();
    parseAddress();
    parseReturnIndex();
    parseReturnKey();
    parseExpectedResponseCount();
  }

  /**
   * parse the command method name from the meta info
   */
  private void parseRpcMethodName()
  {
    // Null when the trimming helper yields null for a missing or blank attribute.
    _methodName = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(RPC_NAME_ATTRIBUTE));

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseRpcMethodName: Parsed value <").append(String.valueOf(_methodName)).append(">").toString());
    }
  }

  /**
   * parse the codec name from the meta info
   */
  private void parseCodecName()
  {
    _codecName = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(CODEC_ATTRIBUTE));

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseCodecName: Parsed value <").append(String.valueOf(_codecName)).append(">").toString());
    }
  }

  /**
   * parse the command return index from the meta info
   */
  private void parseReturnIndex()
  {
    _returnIndex = DEFAULT_RETURN_INDEX;
    _isReturnIndexSet = false;

    // return index
    String returnIndexString = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(RETURN_INDEX_ATTRIBUTE));

    if (returnIndexString != null)
    {
      // Integer.parseInt throws NumberFormatException for non-integer text such as "1.5", and that
      // exception leaves doParse unchecked.
      _returnIndex = Integer.parseInt(returnIndexString);
      _isReturnIndexSet = true;
    }

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseReturnIndex: Parsed value <").append(_returnIndex).append(">. Return index is set: <").append(
          _isReturnIndexSet).append(">").toString());
    }
  }

  /**
   * parse the command expected response count from the meta info
   */
  private void parseExpectedResponseCount()
  {
    String expectedResponsesCountString = null;

    // expected response count
    expectedResponsesCountString = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(EXPECTED_RESPONSE_COUNT_ATTRIBUTE));

    if (expectedResponsesCountString != null)
    {
      // When the attribute is absent the field is not touched here, so it keeps whatever value it
      // held before.
      _expectedResponseCount = Integer.parseInt(expectedResponsesCountString);
    }

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseExpectedResponsesCount: Parsed value <").append(_expectedResponseCount).append(">").toString());
    }

  }

  /**
   * parse the return key from meta info attribute <code>returnKey</code>.
   */
  private void parseReturnKey()
  {
    _returnKey = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(RETURN_KEY_ATTRIBUTE));
  }

  /**
   * parse the rpc address
   * 
   * @throws ToolBaseException
   */
  private void parseAddress() throws ToolBaseException
  {
    // Starts from the "not found" marker so a missing or unusable attribute triggers the device
    // fallback below.
    _address = -1;
    String addressString = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(ADDRESS_ATTRIBUTE));

    if (addressString != null)
    {
      List<Object> addresses = parseString(addressString);

      // Only one decoded value counts as an address; "1;2" yields two values and leaves -1. The
      // cast assumes that value is a Number, so a plain text address throws ClassCastException.
      if (addresses.size() == 1)
      {
        _address = ((Number) addresses.get(0)).longValue();
      }
    }

    // Because -1 is the marker, an explicit address of -1 also falls through to the device
    // property.
    if (_address == -1)
    {
      // Fallback: the device's "mac.address" property value, if the model has that property and
      // its value is set.
      Property addressProperty = _device.getDeviceModel().getProperty("mac.address");

      if (addressProperty != null)
      {
        Number addressObj = (Number) _device.getValue(addressProperty);

        if (addressObj != null)
        {
          _address = addressObj.longValue();
        }
      }
    }

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseAddress: Parsed value <").append(_address).append(">").toString());
    }
  }

  /**
   * Parse the RPC method parameter from the meta info
   * 
   * @throws ToolBaseException
   */
  private void parseParameters() throws ToolBaseException
  {
    // The default is the shared immutable empty list, so callers must not add to it.
    _parameters = Collections.emptyList();
    String parametersString = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(ARGS_ATTRIBUTE));

    if (parametersString != null)
    {
      _parameters = parseString(parametersString);
    }

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseAddress: Parsed value <").append(_parameters).append(">").toString());
    }
  }

  /**
   * Parse the target type from the meta info
   */
  private void parseTargetType()
  {
    // The device's own target type is the default, and a targetType attribute replaces it.
    _targetType = SwingDeviceUtils.getTargetType(_device);
    String targetTypeString = trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue(TARGET_TYPE_ATTRIBUTE));

    if (targetTypeString != null)
    {
      // The attribute text must equal a TargetType name exactly, after trimming.
      TargetType tempTargetType = TargetType.valueOf(targetTypeString);

      if (tempTargetType != null)
      {
        _targetType = tempTargetType;
      }
    }

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".parseTargetType: Parsed value <").append(_targetType).append(">").toString());
    }
  }

  /**
   * reset the parsed values
   */
  @Override
  protected void doReset()
  {
    _address = -1;
    _isReturnIndexSet = false;
    _returnIndex = -1;
    _methodName = null;
    _parameters = null;
    _targetType = null;
    _codecName = null;
    // Dropping the processor makes the next variable lookup rebuild it from the current values and
    // descriptors.
    _objectPathProcessor = null;
  }

  private List<Object> parseString(String data) throws ToolBaseException
  {
    // Blank text yields an empty list without calling the decoder.
    if (data.trim().isEmpty())
    {
      return Collections.emptyList();
    }

    List<String> argStrings = Collections.emptyList();

    try
    {
      argStrings = LINE_DECODER.decodeLine(data);
    }
    catch (BaseException e)
    {
      // Wraps the decoder's BaseException so callers see only the checked ToolBaseException.
      throw new ToolBaseException(e)
      {
        private static final long serialVersionUID = 1L;
      };
    }

    if (argStrings.size() == 0)
    {
      return Collections.emptyList();
    }

    List<Object> realArgs = new ArrayList<Object>(argStrings.size());

    for (String argString : argStrings)
    {
      // Each field is tried as a variable, then as a number, and is otherwise kept as text.
      // Example: fields "42", "3000000000", "3.5" and "abc" become Integer 42, Long 3000000000,
      // Double 3.5 and the string abc.
      argString = argString.trim();

      // A ${...} token that resolves to null cannot match NUMBER_PATTERN, so its literal text is
      // kept as the argument.
      Object realArg = parseAsVariable(argString);

      if (realArg == null)
      {
        realArg = parseAsNumber(argString);
      }

      if (realArg == null)
      {
        realArg = argString; // we keep the string value as it is
      }

      realArgs.add(realArg);
    }

    return realArgs;
  }

  private Number parseAsNumber(String arg)
  {
    Number number = null;
    Matcher numberMatcher = NUMBER_PATTERN.matcher(arg);

    if (numberMatcher.matches())
    {
      // matched pattern, so this is treated as a number
      try
      {
        // Integer, then Long, then Double, so the narrowest type that accepts the text wins; "+5"
        // gives Integer 5.
        number = Integer.valueOf(arg);
      }
      catch (NumberFormatException e)
      {
        try
        {
          number = Long.valueOf(arg);
        }
        catch (NumberFormatException e2)
        {
          try
          {
            number = Double.valueOf(arg);
          }
          catch (NumberFormatException e3)
          {
            number = null;
          }
        }
      }
    }

    return number;
  }

  private Object parseAsVariable(String arg) throws ToolBaseException
  {
    Object variableValue = null;

    Matcher variableMatcher = VARIABLE_PATTERN.matcher(arg);

    if (variableMatcher.matches())
    {
      // Strips the leading "${" and trailing "}", leaving, for example, $device.x#04d.
      String variable = variableMatcher.group().substring(2, variableMatcher.group().length() - 1);
      variableValue = parseVariable(variable);
    }

    return variableValue;
  }

  private ObjectPathProcessor getObjectPathProcessor()
  {
    // Built once and cached. The value lists and descriptors captured here are the ones present at
    // the first variable lookup, and later calls reuse them until the next reset.
    if (_objectPathProcessor == null)
    {
      ObjectPathValueProviderFactory providerFactory = ObjectPathValueProviderFactory.getInstance();

      _objectPathProcessor = new ObjectPathProcessor(PATH_SEPARATOR_EXPRESSION);
      // $deviceValues holds a snapshot of the values after device conversion and codec encoding;
      // if encoding fails that list is null.
      _objectPathProcessor.addKeyWordHandler(VALUES_KEY_WORD, providerFactory.getObjectValueProvider(_values));
      _objectPathProcessor.addKeyWordHandler(DEVICE_VALUES_KEY_WORD, providerFactory.getObjectValueProvider(getConvertedAndEncodedValues()));
      _objectPathProcessor.addKeyWordHandler(OPTIONS_KEY_WORD, providerFactory.getObjectValueProvider(_options));
      _objectPathProcessor.addKeyWordHandler(DATA_TYPES_KEY_WORD, providerFactory.getObjectValueProvider(_dataTypes));
      _objectPathProcessor.addKeyWordHandler(DEVICE_KEY_WORD, providerFactory.getObjectValueProvider(_device));
      _objectPathProcessor.addKeyWordHandler(NUMBER_TYPE_DESCRIPTORS_KEY_WORD, providerFactory.getObjectValueProvider(getNumberTypeDescriptors()));
      // Unlike the keywords above, $Integer is served by the factory's integer valueOf provider
      // rather than by a captured object.
      _objectPathProcessor.addKeyWordHandler(INTEGER_KEY_WORD, providerFactory.getIntegerValueOfValueProvider());
      // Used for path elements that match no keyword: when the current object is a BaseDevice, the
      // element is looked up as a device model property name and that property's value is
      // returned, otherwise null.
      _objectPathProcessor.addFallbackHandler(new ObjectPathValueProvider()
      {
        @Override
        public Object provideValue(String pathElement, Object currentObject)
        {
          Object value = null;

          if (currentObject instanceof BaseDevice)
          {
            BaseDevice device = (BaseDevice) currentObject;
            Property property = device.getDeviceModel().getProperty(pathElement);

            if (property != null)
            {
              value = device.getValue(property);
            }
          }

          return value;
        }
      });
    }

    return _objectPathProcessor;
  }

  private List<NumberTypeDescriptor> getNumberTypeDescriptors()
  {
    // One descriptor per data type, kept at the same index as in _dataTypes.
    List<NumberTypeDescriptor> descriptors = new ArrayList<NumberTypeDescriptor>(_dataTypes.size());

    for (BaseType dataType : _dataTypes)
    {
      NumberTypeDescriptor numberTypeDescriptor = NumberTypeDescriptor.getNumberTypeDescriptor(dataType.getTypeName());
      descriptors.add(numberTypeDescriptor);
    }

    return descriptors;
  }

  private List<Object> getConvertedAndEncodedValues()
  {
    List<Object> convertedAndEncodedValues = new ArrayList<Object>(_values.size());

    // Values and data types are paired by index, so _dataTypes needs at least as many entries as
    // _values.
    for (int v = 0; v < _values.size(); v++)
    {
      Object value = _values.get(v);
      BaseType type = _dataTypes.get(v);
      String convertedValue = type.convertToDevice(value);

      Object convertedAndEncodedValue = convertedValue;

      if (_codecName != null)
      {
        // The codec is fetched from the factory again for each value.
        Codec codec = CodecFactory.getInstance().getCodec(_codecName);

        try
        {
          convertedAndEncodedValue = codec.encode(type, convertedValue);
        }
        catch (ToolBaseException e)
        {
          if (logger.isErrorEnabled())
          {
            logger.error(new StringBuilder(".getConverterdAndEncodedValues: Error while encoding value <").append(convertedValue).append(
                ">").toString(), e);
          }

          // A single encoding failure is logged and discards the whole list, not just that value.
          return null;
        }
      }

      convertedAndEncodedValues.add(convertedAndEncodedValue);
    }

    return convertedAndEncodedValues;
  }

  private Object parseVariable(String variableString) throws ToolBaseException
  {
    String formatString = null;
    // The first '#' splits path from format; for "$device.x#04d" the path is "$device.x" and the
    // format becomes "%04d". Without '#' the whole text is the path.
    int formatStringIndex = variableString.indexOf(VARIABLE_FORMAT_SEPARATOR);

    if (formatStringIndex > -1)
    {
      formatString = variableString.substring(formatStringIndex + 1);
    }
    else
    {
      formatStringIndex = variableString.length();
    }

    String variableValue = variableString.substring(0, formatStringIndex);

    Object propertyValue = null;

    // The full text is passed on because the extension name lies between the "extension:" prefix
    // and the '#' position.
    if (variableString.startsWith(EXTENSION_PREFIX))
    {
      propertyValue = parseVariableExtension(variableString, formatStringIndex);
    }
    else
    {
      propertyValue = getObjectPathProcessor().process(variableValue);
    }

    // Formatting applies only to a resolved value, and String.format throws IllegalFormatException
    // when the pattern does not fit the value, such as %d with a String.
    if (formatString != null && propertyValue != null)
    {
      return String.format(new StringBuilder(JAVA_FORMATTER_CHARACTER).append(formatString).toString(), propertyValue);
    }

    return propertyValue;
  }

  /**
   * parse the extension info in the meta info
   * 
   * @param variableString
   *          variable text starting with the extension prefix
   * @param variableStringEndIndex
   *          end index of the extension name in the variable text
   * @return value provided for the extension
   * @throws ToolBaseException
   */
  private Object parseVariableExtension(String variableString, int variableStringEndIndex) throws ToolBaseException
  {
    // For "extension:foo#d" with end index 13 this yields "foo".
    String variableValue = variableString.substring(EXTENSION_PREFIX.length(), variableStringEndIndex);

    return provideExtensionValue(variableValue);
  }

  /**
   * Lookup "best" MetamInfoElement for current operation and its context. The lookup uses a key iteration mechanism and
   * returns the first found element in the meta info extension data. If no entry is found, <null> is returned.
   * 
   * @param operation
   *          Current operation, e.g. open or close
   * @param context
   *          Current context, e.g. a primary function
   * 
   * @return Meta info element for context and operation. If not found, <null> is returned.
   */
  @Override
  public final MetaInfoElement lookupMetaInfoElement(MetaInfoOperation operation, Object context)
  {
    MetaInfoElement readInfo = null;

    // Lookup happens only when an extendable is set and isRequiredContext accepts the context;
    // otherwise the result is null.
    if (_extendable != null && isRequiredContext(context))
    {
      MetaInfoExtension communicationExtension = _extendable.getMetaInfoExtension(getMetaInfoExtensionName());

      if (communicationExtension != null)
      {
        MetaInfoKeyIterator keyIterator = new MetaInfoKeyIterator(context, operation);

        // The do-while always tries the first key, stops at the first key that has an element, and
        // leaves null when all seven keys miss.
        do
        {
          readInfo = communicationExtension.getMetaInfoElement(keyIterator.next());

        } while (readInfo == null && keyIterator.hasNext());

        return readInfo;
      }
    }

    return readInfo;
  }
}
