package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.XwGaugebar;
import com.siemens.fsp.epos.ws.XwListElement;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws_impl.com.MouseEventImpl;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;
import java.util.Locale;

/**
 * RPCDataContainer contains all informations to call a method on the terminal
 * side independent of implementation libraries<br><br>
 * A RPCDataContainer must be encodable to ByteStream, decodable
 * from a ByteStream <br>
 * A RPCDataContainer is NOT a basic type!
 */
public class RPCDataContainerImpl implements RPCDataContainer {

  /**
   * reference to the widget factory.<br>
   */
  private final Widgets ws;
  /**
   * contains the current Version of this Container
   * (Version of Protocol)
   */
  private static final int VERSION = 2;

  /**
   * These tags are written by encode and matched by peekTag in decode, so a value here must not
   * change unless both terminal and host change with it.
   */
  private static final int TAG_CLASS_NAME      = 0;
  private static final int TAG_METHOD_NAME     = 1;
  private static final int TAG_DIALOG_ID       = 2;
  private static final int TAG_WIDGET_ID       = 3;
  private static final int TAG_ID_LIST         = 4;
  private static final int TAG_LIST_ELEM       = 5;
  private static final int TAG_PARAMETERS      = 6;
  private static final int TAG_VERSION         = 7;

  private String  className; // which is asked
  private String methodName; // which is asked
  private String    dialogId; // which is the context
  private String    widgetId; // which is target
  private String  widgetIdList; // optional, which is the global XwList
  private int     idxForListElement;  // optional, index if a child of a list
  /**
   * Parameters are keyed by the decimal string of their 1-based index ("1", "2", ...), so encode,
   * toString and getParam can only find them when indexes run 1..size without gaps.
   */
  private final HashMap params = new HashMap(5,75);     // the parameters by index
  private int containerVersion;
  /**
   * Constructs a new instance.<br><br>
   * NOTE: containerVersion is only set by decode.
   */
  public RPCDataContainerImpl() {
    // An empty dialog and widget id make getTargetInstance return the widget factory itself.
    this("","");
  }
  /**
   * Constructs a new instance with the given parameters.<br><br>
   * <DL><DD>dialogID<DT> the id of the related dialog
   *     <DD>widgetID<DT> the id of the related widget
   * </DL>
   * NOTE: containerVersion is only set by decode.
   */
  public RPCDataContainerImpl(String dialogId, String widgetId) {
    this.dialogId = dialogId;
    this.widgetId = widgetId;
    widgetIdList = "";          // optional, used if a child or in a list
    // -1 means "not in a list"; encode leaves out the list element field only when it holds this
    // value.
    idxForListElement = -1;     // optional, used if a child of elem in list
    ws = Widgets.getWidgetFactory();
  }
  /**
   * Constructs a new instance with the given parameters. <br>
   * NOTE: containerVersion is only set by decode.
   * @return RPCDataContainer
   */
  public static RPCDataContainer getNewInstance() {
    return new RPCDataContainerImpl();
  }
  /**
   * After calling this context informations are set to admit the finding of
   * internal objects.<br><br>
   * NOTE: WIDGETIDList is a container name<br>
   *       set it to "" if it is a top level object, set idx to -1
   * @param widgetIdList widgetId (= widget name) of the list
   * @param idx on which position within list
   */
  public void setContainedInList(String widgetIdList, int idx) {

    this.widgetIdList = widgetIdList;
    this.idxForListElement = idx;

  }
  /**
   * Sets the classname and methodName.<br>
   * @param className name of the class
   * @param methodName name of the method of this class
   */
  public void setClassMethodNames(String className, String methodName) {
    this.className = className;
    this.methodName = methodName;
  }
  /**
   * Sets an idx parameter, with its parameter and its class<br>
   * The idx of all given parametes muast ascending and must not gapped<br><br>
   * NOTE: not allowed to overwrite an other param!<br>
   * @param idx the index of the starts with 1
   * @param param an Object , Client library can creates an appropriate object
   * @param theClass the Class of the Object<br>
   *        If it is a Baysc type (see Transportlayer) it is
   *        the <I>primitive type class</I>
   *        (e.g boolean.class,int.class...)
   */
  public void setParam(int idx, Object param, Class theClass) {
    OneParameter oParam = new OneParameter(idx, param, theClass);

    // save list element index
    if (xwListElementClass == null) {
      // The class is loaded once and cached in a static field shared by all instances.
      xwListElementClass = loadClass("com.siemens.fsp.epos.ws.XwListElement");
    }
    // For a list element the position in the list is saved now, because only this index, not the
    // element, is sent by encode.
    if (xwListElementClass.isAssignableFrom(theClass))
    {
      int eleIdx = ((XwListElementImpl)param).getIndexInList();
      oParam.idxElementInList = eleIdx;
    }

    // A second call with the same idx replaces the earlier parameter.
    params.put(String.valueOf(idx), oParam);
  }
  /**
   * Gets the ClassName.<br>
   * @return String the Name of the Class
   */
  public String getClassName() {
    return className;
  }
  /**
   * Gets the methodName.<br>
   * @return String the Name of the Method
   */
  public String getMethodName() {
    return methodName;
  }
  /**
   * Gets the dialog id.
   * @return String the contextname of the Parent
   */
  protected String getDialogId() {
    return dialogId;
  }
  /**
   * Gets the name of the related Widget.
   * @return String the name of the targeted Widget
   */
  public String getWidgetId() {
    return widgetId;
  }
  /**
   * Gets a parameter with the asked idx.<br><br>
   * <DL><DD>return Object<DT> the parameter or null if it does not exist
   *     <DD>idx<DT> the idx of the wanted parameter
   * </DL>
   *
   * @param idx which parameter is wanted
   * @return Object one of the basic data types or an list | XwDialog |
   * XwWidget
   */
  public Object getParam(int idx) {
    // Only indexes above the count are screened; idx 0, a negative idx or a gap in the keys gives
    // a null entry and the next line throws NullPointerException.
    if (idx > params.size()) {
      return null;
    }
    OneParameter para = (OneParameter)params.get(String.valueOf(idx));
    return para.parameter;
  }
  /**
   * Gets the class of a parameter with the asked idx.<br><br>
   * <DL><DD>return Class<DT> the parameter class or null if it does not exist
   *     <DD>idx<DT> the idx of the wanted parameter
   * </DL><br>
   * NOTE: if the parameter is of basic type, it IS the primitive class
   *       type to reprsent the parameter<br>
   * @param idx which parameter is wanted
   * @return Class the class of the parameter, or <I>null</I> if it does not exist
   */
  public Class getParamClass(int idx) {
    if (idx > params.size()) {
      return null;
    }
    OneParameter para = (OneParameter)params.get(String.valueOf(idx));
    return para.paramClass;
  }
  /**
   * Gets an int to represent how much parameter are set.<br>
   * @return int the number of parameter
   */
  public int getParamCount() {
    return params.size();
  }
  /**
   * Gets an Object of the targeted class.<br><br>
   * NOTE: Internal: this is a hack which depends on the internal
   *       implementation<br>
   * @return Object the object of the targeted object
   * ClassName, or null if it cannot be found
   */
  public Object getTargetInstance() {
    Object xObject = null;
    try {
      // A list target is resolved through dialog, list and element; otherwise an empty dialog id
      // selects the factory and an empty widget id the dialog itself.
      if (widgetIdList.equals("")) {  // if list, do not optimize!
        if (dialogId.equals("")) {
          xObject = ws;           // it is the WidgetFactory
        } else {
          XwDialog xDlg = ws.getXwDialog(dialogId);
          if (widgetId.equals("")) {
            xObject = xDlg;       // wanted is the dialog
          } else if (xDlg != null) {
            xObject = xDlg.getGlobalWidget(widgetId);
          }
        }
      } else {
        XwDialog xDlg = ws.getXwDialog(dialogId);
        if (xDlg != null) {
          // it is sure it must be a XwList
          XwListImpl xLst = (XwListImpl)xDlg.getGlobalXwList(widgetIdList);
          // An index missing from the list leaves the result null instead of throwing.
          if (xLst.hasListElement(idxForListElement)) {
            XwListElementImpl xLiEl = (XwListElementImpl)(xLst.getListElement(idxForListElement));
            if (widgetId.equals("")) {
              xObject = xLiEl; // return list element
            } else {
              xObject = xLiEl.getChildWidget(widgetId);
            }
          }
        }
      }
    } catch (RuntimeException e) {      // also catches NPEs from subroutines
      Widgets.RPCDATACONTAINER.logp(
        Level.ERROR,
        getClass().getName(),
        "getTargetInstance",
        "Exception",
        e);
    }
    return xObject;
  }
  /**
   * Encodes the data to a buffer.<br><br>
   * <DL><DD>buffer<DT> the buffer
   *     <DD><DT> throws EncodeDataException on error</DL><br>
   * NOTE: yes, it must be state full in this case,<br>
   * consider this is real Socket buffer!
   * @param buffer used as buffer for encode
   * @throws EncodeDataException if an error occurs
   */
  public void encode(EncodeData buffer) throws EncodeDataException {

    // Class and method names are always written first and unconditionally, since decode reads them
    // without checking a tag.
    buffer.encodeUTF8String(TAG_CLASS_NAME, className);
    buffer.encodeUTF8String(TAG_METHOD_NAME, methodName);

    // A null optional field makes the first equals throw; the exception is logged with all fields
    // and rethrown as EncodeDataException.
    try {
      // optional fields are only written when set
      if (!dialogId.equals("")) {
        buffer.encodeUTF8String(TAG_DIALOG_ID, dialogId);
            }
            if (!widgetId.equals("")) {
                buffer.encodeUTF8String(TAG_WIDGET_ID, widgetId);
            }
            if (!widgetIdList.equals("")) {
        buffer.encodeUTF8String(TAG_ID_LIST, widgetIdList);
      }
      if (idxForListElement != -1) {
        buffer.encodeUnsigned(TAG_LIST_ELEM, idxForListElement);
      }
                int idx;
            if (!params.isEmpty()) {
                // Each parameter gets its own construct tagged 0, written in index order 1..size;
                // decode numbers them again from 1 by position.
                buffer.beginConstruct(TAG_PARAMETERS);
                for (idx = 1; idx <= params.size(); idx++) {
                    OneParameter oPa = (OneParameter)params.get(String.valueOf(idx));
                    buffer.beginConstruct(0);
                    oPa.encode(buffer);
        buffer.endConstruct();
      }
      buffer.endConstruct();
            }
            // The version is written last, so decode checks for it after all other optional
            // fields.
            buffer.encodeUnsigned(TAG_VERSION, VERSION);

    } catch (NullPointerException npe) {
      Widgets.RPCDATACONTAINER.logp(
        Level.ERROR,
        getClass().getName(),
        "encode",
                   (new StringBuffer())
                          .append("className:")
                          .append(className)
                          .append(" methodName:")
                          .append(methodName)
                          .append(" dialogId:")
                          .append(dialogId)
                          .append(" widgetId:")
                          .append(widgetId)
                          .append(" widgetIdList:")
                          .append(widgetIdList)
                          .append(" idxForListElement:")
                          .append(idxForListElement)
                          .append(" params:")
                          .append(params)
                          .append(" version: ")
                          .append(containerVersion).toString());
      throw new EncodeDataException("can not encode data: " + npe.toString());
    }
  }
  /**
   * Decodes data from a buffer.<br><br>
   * <DL><DD>buffer<DT> the buffer
   *     <DD><DT> throws DecodeDataException on error</DL><br>
   * NOTE: yes, it must be state full in this case,<br>
   * consider this is real Socket buffer!
   * @param buffer owns the current data
   * @throws DecodeDataException on error
   */
  public void decode(DecodeData buffer) throws DecodeDataException {
    className = buffer.decodeUTF8String();
    methodName = buffer.decodeUTF8String();

    // optional fields
    if (buffer.peekTag() == TAG_DIALOG_ID) {
      dialogId = buffer.decodeUTF8String();
    }
    if (buffer.peekTag() == TAG_WIDGET_ID) {
      widgetId = buffer.decodeUTF8String();
    }
    if (buffer.peekTag() == TAG_ID_LIST) {
      widgetIdList = buffer.decodeUTF8String();
    }
    if (buffer.peekTag() == TAG_LIST_ELEM) {
      idxForListElement = (int)buffer.decodeUnsigned();
    }
    if (buffer.peekTag() == TAG_PARAMETERS) {
        buffer.beginConstruct();
        int i = 0;
        // A tag of -1 marks the end of the parameter construct.
        while (buffer.peekTag() != -1) {
          buffer.beginConstruct();
          OneParameter oPa = new OneParameter();
          oPa.decode(buffer);
          params.put(String.valueOf(i+1),oPa);
          buffer.endConstruct();
          i++;
      }
      buffer.endConstruct();
    }
    if (buffer.peekTag() == TAG_VERSION) {
      // When no version tag is present, containerVersion stays 0.
      containerVersion = (int)buffer.decodeUnsigned();
    }
  }
  /**
   * Gets the version read by decode.
   * @return int the container version
   */
  public int getContainerVersion() {
    return containerVersion;
  }
  /**
   * Gets a string representation of this object for debugging purpose
   * - a kind of internal to string.
   *
   * @return String describing this object
   */
  public String toString() {
    // This assumes widgetIdList and every parameter index 1..size are set; a null list id or a gap
    // throws NullPointerException.
    String listParams = "";
    if (!widgetIdList.equals("")) {
      listParams = " in List <" +
                    widgetIdList +
                    "> with index <" +
                    idxForListElement +
                    ">";
    }
    StringBuffer par = new StringBuffer();
        int idx;
        if (!params.isEmpty()) {
            for (idx = 1; idx <= params.size(); idx++) {
                OneParameter oPa = (OneParameter)params.get(String.valueOf(idx));
        par.append(oPa.toString());
      }
        }
    return className + "." + methodName +
            " for <" + dialogId + "-" + widgetId + "> " +
        listParams + par.toString() +
        " container version - " + this.containerVersion;
    }

    // retrieve each Class only once
    static Class xwListElementClass;
    static Class stringClass;
    static Class messageTextClass;
    static Class enumClass;
    static Class localeClass;
    static Class xwGaugebarClass;
    static Class longClass;
    static Class mouseEventClass;
    static Class dateFormatSymbolsWrapperClass;
    //=========================================================================
    // loads a class by name
    static Class loadClass(String className)
    {
        try
        {
            // Uses the caller's class loader; a missing class becomes a NoClassDefFoundError so
            // callers need not declare the checked exception.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // rethrow ClassNotFound as NoClassDef
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    //======================OneParameter================================
    //  OneParameter packs a parameter and its class
    //==========================================================================
    class OneParameter implements Encodable
    {
        static final int TAG_STRING  = 0;
        static final int TAG_BOOLEAN = 1;
        static final int TAG_INTEGER = 2;
        static final int TAG_MESSAGETEXT = 3;
        static final int TAG_ENUM = 4;
        static final int TAG_LOCALE = 5;
        static final int TAG_XWLIST = 6;
        static final int TAG_XWGAUGEBAR = 7;
        static final int TAG_LONG = 8;
        static final int TAG_MOUSE_EVENT = 9;
        static final int TAG_AMPM_DATEFORMAT = 10;
        protected int index=-1;
        protected Class  paramClass  = null;
        protected Object parameter   = null;
        // this is set if 'paramClass' is a ListElement
        protected int idxElementInList=-1;

        /**
         * constructor.<br>
         */
        private OneParameter() {
            // Used by decode, which fills all fields from the stream.
            this.index      = -1;
            this.paramClass = null;
            this.parameter  = null;
        }
        /*
         * returns a string for debugging
         */
        public String toString() {
            String retVal = "";
            String tmp = "";
            retVal += index + ":";
            // The text after the last dot of the class string is kept, e.g. "class
            // java.lang.String" gives "String".
            tmp = paramClass.toString();
            int idxPoint = tmp.lastIndexOf(".");
            tmp = tmp.substring(idxPoint + 1);
            retVal += tmp +":";
            retVal += this.parameter +" ";
            if (idxElementInList != -1) {
                retVal += "idx:";
                retVal += this.idxElementInList;
            }
            return retVal;
        }
        /**
         * constructor for an OneParam.
         * @param index which is implicite used for ascending categorie
         * @param parameter the parameter itself
         * @param paramClass the Class of parameter
         */
        private OneParameter(int index,Object parameter,Class paramClass) {
            this.index      = index;
            this.paramClass = paramClass;
            this.parameter  = parameter;
        }
        /**
         * encode.<br>
         * @throws EncodeDataException for encoding errors
         */
        public void encode(EncodeData buffer) throws EncodeDataException {
            // A null parameter is logged and raises EncodeDataException, since the caller has
            // already opened a construct for it and decode of that entry would find no index.
            if (this.parameter == null) {
                Widgets.RPCDATACONTAINER.logp(
                    Level.ERROR,
                    getClass().getName(),
                    "encode() ",
                    (new StringBuffer())
                        .append("null value detected as parameter! , className: ")
                        .append(className)
                        .append(" methodName: ")
                        .append(methodName)
                        .append(" dialogId: ")
                        .append(dialogId)
                        .append("widgetId")
                        .append(widgetId)
                        .toString()
            );
            throw new EncodeDataException("null value detected as parameter");
        }
        // Index and class name reuse the tag values 0 and 1 as plain field tags; the typed value
        // follows inside a construct tagged 2.
        buffer.encodeUnsigned(TAG_STRING, index);
                String cname = paramClass.getName();
                buffer.encodeUTF8String(TAG_BOOLEAN, cname);
                buffer.beginConstruct(TAG_INTEGER);
            // The class name picks the wire tag; each type's check is tried in turn and an
            // unlisted class raises EncodeDataException.
            if (cname.equals(stringClass == null
                            ? (stringClass = loadClass("java.lang.String")).getName()
                            : stringClass.getName())) {
                                buffer.encodeUTF8String(OneParameter.TAG_STRING, (String)this.parameter);
            } else {
              if (cname.equals(boolean.class.getName())) {
                buffer.encodeBoolean(OneParameter.TAG_BOOLEAN,(Boolean)this.parameter);
              } else {
                if (cname.equals(int.class.getName())) {
                buffer.encodeSigned(OneParameter.TAG_INTEGER,((Integer)this.parameter).longValue());
              } else {
                if (
                    cname.equals(
                      messageTextClass == null
                               ? (messageTextClass = loadClass("com.siemens.fsp.epos.tl.MessageText")).getName()
                               : messageTextClass.getName()
                    )
                  ) {
                    buffer.beginConstruct(TAG_MESSAGETEXT);
                     ((MessageText)this.parameter).encode(buffer);
                    buffer.endConstruct();
                  } else {
                    if ((enumClass == null ?
                      (enumClass = loadClass("com.siemens.fsp.quickstep.types.Enum"))
                      : enumClass).isAssignableFrom(this.paramClass)) {
                            // An enum is sent as its class name and int value joined by "__", e.g.
                            // "a.B__3".
                            String tmpParam = cname + "__" +
                            ((Integer)this.parameter).toString();
                    buffer.encodeUTF8String(TAG_ENUM,tmpParam);
                      } else {
                        if (cname.equals(
                              localeClass == null
                              ? (localeClass = loadClass("java.util.Locale")).getName()
                              : localeClass.getName())) {
                                  buffer.encodeUTF8String(TAG_LOCALE,
                                                         ((Locale)this.parameter).toString());
                        } else {
                          if (cname.equals(
                                xwListElementClass == null
                                ? (xwListElementClass = loadClass("com.siemens.fsp.epos.ws.XwListElement")).getName()
                                : xwListElementClass.getName())) {
                              // A list element is sent as dialog name, list name and index joined
                              // by "__", e.g. "dlg__lst__4"; the index comes from setParam.
                              StringBuffer tmpStrBuf = new StringBuffer();

                              tmpStrBuf.append(((XwListElementImpl)this.parameter).dialogName);
                              tmpStrBuf.append("__");
                              tmpStrBuf.append(((XwListElementImpl)this.parameter).parent.name);
                              tmpStrBuf.append("__");
                              tmpStrBuf.append(idxElementInList);
                                    buffer.encodeUTF8String(TAG_XWLIST, tmpStrBuf.toString());
                          } else {
                            if (cname.equals(xwGaugebarClass == null
                                    ? (xwGaugebarClass = loadClass("com.siemens.fsp.epos.ws.XwGaugebar")).getName()
                                    : xwGaugebarClass.getName())) {
                                // A gauge bar is sent as dialog name and widget name joined by
                                // "__".
                                StringBuffer tmpStrBuf = new StringBuffer();
                                tmpStrBuf.append(((XwGaugebarImpl)this.parameter).dialogName);
                                tmpStrBuf.append("__");
                                tmpStrBuf.append(((XwGaugebar)this.parameter).getName());
                                      buffer.encodeUTF8String(TAG_XWGAUGEBAR, tmpStrBuf.toString());
                            } else {
                              if (cname.equals(longClass == null
                                      ? (longClass = loadClass("java.lang.Long")).getName()
                                      : longClass.getName())) {
                                  buffer.encodeSigned(TAG_LONG,((Long)this.parameter).longValue());
                              } else {
                                if (cname.equals(mouseEventClass == null
                                        ? (mouseEventClass = loadClass("com.siemens.fsp.epos.ws.com.MouseEvent")).getName()
                                        : mouseEventClass.getName())) {
                                  buffer.beginConstruct(TAG_MOUSE_EVENT);
                                        ((MouseEvent)this.parameter).encode(buffer);
                                  buffer.endConstruct();
                                } else {
                                  if (cname.equals(dateFormatSymbolsWrapperClass == null
                                            ? (dateFormatSymbolsWrapperClass = loadClass("com.siemens.fsp.epos.ws_impl.DateFormatSymbolsWrapper")).getName()
                                            : dateFormatSymbolsWrapperClass.getName())) {
                                        buffer.beginConstruct(TAG_AMPM_DATEFORMAT);
                                        ((DateFormatSymbolsWrapper)this.parameter).encode(buffer);
                                        buffer.endConstruct();
                                  } else {
                                    throw new EncodeDataException("can not encode" +
                                                                " data from class <" +
                                                                cname +
                                                                ">");
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                  }
                }
              }
                }
                buffer.endConstruct();
        }
            /**
             * decode.<br>
             * @throws DecodeDataException for decoding errors
             */
        public void decode(DecodeData buffer) throws DecodeDataException {
            // Read order must match encode: index, class name, then the construct with the typed
            // value.
            this.index = (int)buffer.decodeUnsigned();
        String classAsString = buffer.decodeUTF8String();
        // The class stays null for types whose decode does not set it and is then loaded from
        // classAsString after the construct ends.
        this.paramClass = null;
            buffer.beginConstruct();
            if (buffer.peekTag() == TAG_STRING) {
                this.parameter  = buffer.decodeUTF8String();
            }
            if (buffer.peekTag() == TAG_BOOLEAN) {
                this.parameter  = new Boolean(buffer.decodeBoolean());
              this.paramClass = boolean.class;
            }
            if (buffer.peekTag() == TAG_INTEGER) {
                this.parameter  = new Integer((int)buffer.decodeSigned());
              this.paramClass = int.class;

            }
                if (buffer.peekTag() == TAG_MESSAGETEXT) {
                    buffer.beginConstruct();
                    this.parameter = TypeLibrary.createMessageText(buffer);
                    buffer.endConstruct();
                    this.paramClass = (messageTextClass == null
                   ? (messageTextClass = loadClass("com.siemens.fsp.epos.tl.MessageText"))
                   : messageTextClass);
                }
                if (buffer.peekTag() == TAG_ENUM) {
            String tmpString = buffer.decodeUTF8String();
            // The enum string is split at the first "__"; a string without it makes substring
            // throw, reported as a wrong value.
            int indexOf__ = tmpString.indexOf("__");
            String enumClassName = tmpString.substring(0 , indexOf__);
            String value =  tmpString.substring(indexOf__ + 2);
            try {
                // The class is first looked up without initializing it, so only a subclass of Enum
                // is ever initialized on the next call.
                Class classEnum = Class.forName(enumClassName, false,
                                                RPCDataContainerImpl.class.getClassLoader());
                if (!(enumClass == null
                      ? (enumClass = loadClass("com.siemens.fsp.quickstep.types.Enum"))
                      : enumClass).isAssignableFrom(classEnum)) {
                    throw new IllegalArgumentException(enumClassName);
                }
                classEnum = Class.forName(enumClassName, true, classEnum.getClassLoader());
                int intValue = Integer.parseInt(value);
                this.parameter =  com.siemens.fsp.quickstep.types.Enum.valueOf(classEnum,intValue);
            } catch (IllegalArgumentException ex) {
              throw new DecodeDataException("Enum-Class not found during"+
                                           " decode <"+
                                           tmpString +
                                           ">");
            } catch (RuntimeException e) {
              throw new DecodeDataException("Wrong value for Enum-Class during"+
                                           " decode <"+
                                           tmpString +
                                           ">");
            } catch (ClassNotFoundException e) {
              throw new DecodeDataException("Wrong value for Enum-Class during"+
                                           " decode <"+
                                           tmpString +
                                               ">");
                }
              }
              if (buffer.peekTag() == TAG_LOCALE) {
                String tmpStr = buffer.decodeUTF8String(),
                       lang = "",
                       country = "",
                       variant = "";

                // The Locale string is split at "_" into language, country and variant, e.g.
                // "de_DE_x" gives "de", "DE", "x" and "_US" gives "", "US", "".
                if (tmpStr.indexOf("_") == -1) {
                  lang = tmpStr;
                } else {
                  if (tmpStr.indexOf("_") != 0) {
                    lang = tmpStr.substring(0, tmpStr.indexOf("_"));
                    tmpStr = tmpStr.substring(tmpStr.indexOf("_"));
                  }
                  tmpStr = tmpStr.substring(1);
                  if (tmpStr.indexOf("_") == -1) {
                    country = tmpStr;
                  } else {
                    country = tmpStr.substring(0, tmpStr.indexOf("_"));
                    variant = tmpStr.substring(tmpStr.indexOf("_") + 1);
                  }
                }
                this.parameter = new Locale(lang,country,variant);
              }
              if (buffer.peekTag() == TAG_XWLIST) {
            String tmpStr = buffer.decodeUTF8String();
            String dlgId   = "";
                   String widgetId= "";
            int idx        = -1;

                   // retrieve elements, just cut the strings...
            dlgId = tmpStr.substring(0, tmpStr.indexOf("__"));
            tmpStr = tmpStr.substring(tmpStr.indexOf("__") + 2);
            widgetId = tmpStr.substring(0, tmpStr.indexOf("__"));
            tmpStr = tmpStr.substring(tmpStr.indexOf("__") + 2);
            idx = Integer.parseInt(tmpStr);

              // An unknown dialog or list gives a NullPointerException here, not a
              // DecodeDataException.
              XwDialog xDlg = ws.getXwDialog(dlgId);
              XwListImpl xLst =
                      (XwListImpl)xDlg.getGlobalXwList(widgetId);
            try {
            XwListElement xLiEl = xLst.getListElement(idx);
            this.parameter = xLiEl;
              } catch (IllegalArgumentException e) {
                throw new DecodeDataException(e);
              }
              }
              if (buffer.peekTag() == TAG_XWGAUGEBAR) {
                String tmpStr = buffer.decodeUTF8String();
                String dlgId   = "";
                String widgetId= "";

                // retrieve elements, just cut the strings...
                dlgId = tmpStr.substring(0, tmpStr.indexOf("__"));
                tmpStr = tmpStr.substring(tmpStr.indexOf("__") + 2);
                // Everything after the first "__" is taken as the widget name, so only the dialog
                // name must be free of "__".
                widgetId = tmpStr;
              XwDialog xDlg = ws.getXwDialog(dlgId);
              XwGaugebar xGauba = xDlg.getGlobalXwGaugebar(widgetId);
              this.parameter = xGauba;
              }
              if (buffer.peekTag() == TAG_LONG) {
                this.parameter = new Long(buffer.decodeSigned());
              }
              if (buffer.peekTag() == TAG_MOUSE_EVENT) {
                buffer.beginConstruct();

              MouseEvent mouseEvent = new MouseEventImpl();
                mouseEvent.decode(buffer);
                this.parameter = mouseEvent;
                buffer.endConstruct();
              }
              if (buffer.peekTag() == TAG_AMPM_DATEFORMAT) {
                buffer.beginConstruct();
                DateFormatSymbolsWrapper dfsWrapper = new DateFormatSymbolsWrapper();
                dfsWrapper.decode(buffer);
                this.parameter = dfsWrapper;
                buffer.endConstruct();
              }
        buffer.endConstruct();

        if (this.paramClass == null) {
            try {
                // Loads without initializing; for boolean and int the primitive class was set
                // above, so their names are never looked up here.
                this.paramClass = Class.forName(classAsString, false,
                                                RPCDataContainerImpl.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new DecodeDataException("Class not found during"+
                                             " decode <"+
                                             classAsString+
                                             ">");
            }
            }
        }
    }
}
