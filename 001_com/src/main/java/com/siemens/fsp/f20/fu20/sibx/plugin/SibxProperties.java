/*
 * Supplies the SIBX XML export with template locations and settings, read from a properties
 * resource chosen by BACnet model version. After construction, and an optional setBDVResourcePath
 * call, initialize installs the custom properties. It then loads SibxPluginResources.properties
 * from one of three places: the plugin bundle for V1, the BDV's TOOL resource stream, or an
 * explicit file-system path. The getters read single values by fixed keys grouped in the nested
 * constant classes, while getType and getArrayType build a key from a type name plus an Instance
 * or Type suffix. getFileLocation resolves bundle-relative names to file paths, and
 * loadVariableClass creates template variable handlers by class name.
 */
package com.siemens.fsp.f20.fu20.sibx.plugin;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

public final class SibxProperties extends XMLExporterProperties {

	// Constants
	private static final Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), SibxProperties.class);

	/**
	 * Relative name of the resource file, for example
	 * "sibxResources/SibxPluginResources.properties" where the separator is '/'; all three loading
	 * branches of initialize use it.
	 */
	private static final String RESOURCE_FILE_NAME = "sibxResources" + File.separatorChar + "SibxPluginResources.properties";
	/**
	 * Separator followed by the name of the BDV TOOL resource; only the explicit-path branch of
	 * initialize uses it.
	 */
	private static final String RELATIVE_RESOURCE_PATH = File.separatorChar + BDV.Resource.TOOL.toString();

	// instance variables
	private final BACnetModelVersion _bacnetModelVersion;
	/**
	 * Only stored here; initialize installs it as the base property set before the resource file
	 * is read.
	 */
	private final Properties _customProperties;
	private final BDV _bdv;

	/**
	 * Optional; set through setBDVResourcePath and consulted only for model versions other than
	 * V1, and only if it was set before initialize ran.
	 */
	private String _bdvResourcePath;

	//-----------------------------------------------------------------------------
	/**
	 * @param bacnetModelVersion BACnet model version
	 * @param bdv BDV object
	 * @param customProperties given custom properties
	 */
	public SibxProperties(BACnetModelVersion bacnetModelVersion, BDV bdv, Properties customProperties) {
		_bacnetModelVersion = bacnetModelVersion;
		_bdv = bdv;
		_customProperties = customProperties;
	}

	//-----------------------------------------------------------------------------
	/**
	 * @throws XMLExporterException
	 */
	public void initialize() throws XMLExporterException {
		// Installed first, so the resource file loaded in the branches below is read on top of
		// this property set.
		setProperties(_customProperties);

		// V1 resources are read from inside this plugin bundle, under a folder named by the
		// version's resource identifier.
		if (_bacnetModelVersion == BACnetModelVersion.V1) {
			// read resources from plugin using platform
			final String location = _bacnetModelVersion.getResourceIdentifier() + File.separatorChar + RESOURCE_FILE_NAME;
			// For example, for V1 on a system using '/', location is
			// "V1/sibxResources/SibxPluginResources.properties", which getFileLocation turns into
			// a file-system path inside the plugin bundle.
			final String fileLocation = getFileLocation(location);
			readPopertiesFromFile(fileLocation);
		} else {
			// Without an explicit resource path, the file is read as a stream through the BDV's
			// TOOL resource, so no file-system path is needed.
			if (_bdvResourcePath == null) {
				// read resources from plugin using BDV
				InputStream propertyFileInputStream = null;

				try {
					propertyFileInputStream = _bdv.getResourceInputStream(BDV.Resource.TOOL, RESOURCE_FILE_NAME);
					// Properties.load adds each entry to the set returned by getProperties,
					// replacing any entry already stored under the same key, such as a custom
					// property.
					getProperties().load(propertyFileInputStream);
				} catch (IOException e) {
					// Read failures are rethrown as XMLExporterException with the IOException as
					// cause, after the finally block has closed the stream.
					throw new XMLExporterException(e);
				} finally {
					// The stream is closed whether or not loading succeeded, and a failure to
					// close is ignored so it cannot replace the outcome of the load.
					try {
						if (propertyFileInputStream != null) {
							propertyFileInputStream.close();
						}
					} catch (IOException e) {
						// nothing to do in this case
					}
				}
			} else {
				// read resources from the given BDV resource path
				final String location = _bdvResourcePath + RELATIVE_RESOURCE_PATH + RESOURCE_FILE_NAME;
				// The path is the plain concatenation of the given BDV resource path,
				// RELATIVE_RESOURCE_PATH and RESOURCE_FILE_NAME, and is read directly from the
				// file system rather than through the bundle or the BDV.
				readPopertiesFromFile(location);
			}
		}
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getObjectContainer() throws XMLExporterException {
		// Like the other template getters, this returns the value held under a fixed key from
		// Templates, so results exist only after initialize has loaded the resource file.
		return getProperty(Templates.OBJECT_CONTAINER);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getEOObject() throws XMLExporterException {
		return getProperty(Templates.EO);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO BACnet object
	 * @throws XMLExporterException
	 */
	public String getEOBACnetObject() throws XMLExporterException {
		// The BACnet and private EO variants read separate keys, so the two kinds of object can
		// use different templates.
		return getProperty(Templates.EO_BACNET);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO private object
	 * @throws XMLExporterException
	 */
	public String getEOPrivateObject() throws XMLExporterException {
		return getProperty(Templates.EO_PRIVATE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSVOObject() throws XMLExporterException {
		return getProperty(Templates.SVO);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getEOType() throws XMLExporterException {
		return getProperty(Templates.EO_TYPE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSVOType() throws XMLExporterException {
		return getProperty(Templates.SVO_TYPE);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO hierarchy
	 * @throws XMLExporterException
	 */
	public String getEOHierarchy() throws XMLExporterException {
		// The EO hierarchy, EO private hierarchy and EO hierarchy child each have their own key in
		// Templates.
		return getProperty(Templates.EO_HIERARCHY);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO private hierarchy
	 * @throws XMLExporterException
	 */
	public String getEOPrivateHierarchy() throws XMLExporterException {
		return getProperty(Templates.EO_PRIVATE_HIERARCHY);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO hierarchy child
	 * @throws XMLExporterException
	 */
	public String getEOHierarchyChild() throws XMLExporterException {
		return getProperty(Templates.EO_HIERARCHY_CHILD);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSVOHierarchyChild() throws XMLExporterException {
		return getProperty(Templates.SVO_HIERARCHY_CHILD);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getHierarchyRootRef() throws XMLExporterException {
		return getProperty(Templates.HIERARCHY_ROOT_REF);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the private hierarchy root reference
	 * @throws XMLExporterException
	 */
	public String getPrivateHierarchyRootRef() throws XMLExporterException {
		// The private root references use a key separate from HIERARCHY_ROOT_REF, which
		// getHierarchyRootRef reads.
		return getProperty(Templates.PRIVATE_HIERARCHY_ROOT_REF);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO type hierarchy private
	 * @throws XMLExporterException
	 */
	public String getEOTypeHierarchyPrivate() throws XMLExporterException {
		return getProperty(Templates.EO_TYPE_HIERARCHY_PRIVATE);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the EO type hierarchy BACnet
	 * @throws XMLExporterException
	 */
	public String getEOTypeHierarchyBACnet() throws XMLExporterException {
		return getProperty(Templates.EO_TYPE_HIERARCHY_BACNET);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSVOTypeHierarchy() throws XMLExporterException {
		// The key read here is SVO_TYPE_HIERARCHY_BACNET, the only SVO type hierarchy key in
		// Templates.
		return getProperty(Templates.SVO_TYPE_HIERARCHY_BACNET);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getRefInstance() throws XMLExporterException {
		// Reads from Parameters rather than Templates; the reference and list keys share the
		// "transformation.template.parameter" prefix with the type templates that getType builds.
		return getProperty(Parameters.REF_INSTANCE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getRefType() throws XMLExporterException {
		return getProperty(Parameters.REF_TYPE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getListInstance() throws XMLExporterException {
		return getProperty(Parameters.LIST_INSTANCE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getType(String typeName, boolean isInstanceData) throws XMLExporterException {
		// The lookup is exact and case-sensitive: "short", "int", "long" and "byte" all map to the
		// integer template, while a name not in the map, such as "float", "Boolean" or null, falls
		// back to the string template.
		String fullName = Parameters.parameterTemplateMap.get(typeName);
		if (fullName == null) {
			fullName = Parameters.STRING_TEMPLATE;
		}
		// The suffix selects the instance or type variant of that template; for example "int" with
		// isInstanceData true gives "transformation.template.parameter.integerInstance", and
		// "Date" with false gives "transformation.template.parameter.dateType".
		fullName += isInstanceData ? "Instance" : "Type";
		return getProperty(fullName);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getIntegerInstance() throws XMLExporterException {
		// INTEGER_INSTANCE equals the key getType builds for "int" as instance data, so both calls
		// return the same value.
		return getProperty(Parameters.INTEGER_INSTANCE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSibxSchemaVersion() throws XMLExporterException {
		// The schema, identifier-prefix and mapping getters read keys from Common, which sit
		// outside the "transformation.template" namespace.
		return getProperty(Common.SIBX_SCHEMA_VERSION);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getEOIDPrefix() throws XMLExporterException {
		return getProperty(Common.EO_ID_PREFIX);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getEOTypeIDPrefix() throws XMLExporterException {
		return getProperty(Common.EO_TYPE_ID_PREFIX);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getElementTypeMap() throws XMLExporterException {
		return getProperty(Common.ELEMENT_TYPE_MAPPING);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSibxSchemaLocation() throws XMLExporterException {
		return getProperty(Common.SIBX_SCHEMA_LOCATION);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getSibxSchemaDirectory() throws XMLExporterException {
		return getProperty(Common.SIBX_SCHEMA_DIRECTORY);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getBACnetPropElement() throws XMLExporterException {
		// The BACnet property element and instance keys are fixed and do not depend on a type
		// name.
		return getProperty(Parameters.BACNET_PROP_ELEMENT);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getArrayType(String typeName, boolean isInstanceData) throws XMLExporterException {
		// getTemplateName never returns null because unknown names fall back to the integer array
		// template, so the suffix always completes a key; for example "boolean" with
		// isInstanceData false gives "transformation.template.bacnetArray.BACnetArrayBooleanType".
		String fullName = BACnetArray.ARRAY_TYPES.getTemplateName(typeName);
		fullName += isInstanceData ? "Instance" : "Type";
		return getProperty(fullName);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getBACnetPropInstance() throws XMLExporterException {
		return getProperty(Parameters.BACNET_PROP_INSTANCE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getBACnetArrayElement() throws XMLExporterException {
		// The four array getters read fixed keys from BACnetArray, independent of the element type
		// chosen in getArrayType.
		return getProperty(BACnetArray.ARRAY_ELEMENT);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getBACnetArrayElementType() throws XMLExporterException {
		return getProperty(BACnetArray.ARRAY_ELEMENT_TYPE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getBACnetArrayInstance() throws XMLExporterException {
		return getProperty(BACnetArray.ARRAY_INSTANCE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getBACnetArrayType() throws XMLExporterException {
		return getProperty(BACnetArray.ARRAY_TYPE);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return enumeration values
	 * @throws XMLExporterException
	 */
	public String getBACnetEnumValues() throws XMLExporterException {
		// The enumeration, string type and structured view getters read their keys from
		// BACnetParameters.
		return getProperty(BACnetParameters.ENUM_VALUES);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return enumeration value
	 * @throws XMLExporterException
	 */
	public String getBACnetEnumValue() throws XMLExporterException {
		return getProperty(BACnetParameters.ENUM_VALUE);
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return string type
	 * @throws XMLExporterException
	 */
	public String getBACnetStringType() throws XMLExporterException {
		return getProperty(BACnetParameters.STRING_TYPE);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public String getStructuredViewParams() throws XMLExporterException {
		return getProperty(BACnetParameters.STRUCTURED_VIEW);
	}

	//-----------------------------------------------------------------------------
	/**
	 * No plugin-specific properties.
	 */
	protected void readPluginProperties() {
		// nothing to do here
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	@Override
	public String getFileLocation(String fileName) throws XMLExporterException {
		// Returned only after both the bundle lookup and the file URL conversion have succeeded;
		// every failure path throws instead.
		String path = null;

		// A null name is rejected before any lookup, logged, and reported as a generic export
		// error.
		if (fileName == null) {
			LOGGER.error(".getLocation(): unexpected: filename is null");
			throw XMLExporterException.createExportError();
		}

		try {
			// The name is taken relative to the root of this plugin's bundle, and no override map
			// is passed to FileLocator.find.
			final URL urlSheets = FileLocator.find(SibxPlugin.getDefault().getBundle(), new Path(fileName), null);
			// find returns null when the bundle has no such entry, which is reported as an export
			// error.
			if (urlSheets == null) {
				LOGGER.error(".getLocation(): could not find " + fileName);
				throw XMLExporterException.createExportError();
			}

			// toFileURL turns the bundle URL into a file: URL, extracting the entry to disk if
			// needed, and getFile keeps only its path part.
			path = FileLocator.toFileURL(urlSheets).getFile();
			if (path == null) {
				LOGGER.error(".getLocation(): could not resolve " + fileName);
				throw XMLExporterException.createExportError();
			}
		} catch (IOException e) {
			// An IOException from the conversion is logged and becomes the cause of the export
			// error.
			LOGGER.error(".getLocation(): could not resolve " + fileName);
			throw XMLExporterException.createExportError(e);
		}

		return (path);
	}

	//-----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public AbstractTemplateVariableHandler<AbstractGlobalContext<?, ?>, AbstractCurrentContext<?>> loadVariableClass(String className, String variableName) throws XMLExporterException {

		AbstractTemplateVariableHandler<AbstractGlobalContext<?, ?>, AbstractCurrentContext<?>> var = null;

		try {
			// Class.forName resolves the name, so the class must be visible to this class's class
			// loader and must have an accessible no-argument constructor for newInstance.
			final Class<?> clazz = Class.forName(className);
			var = (AbstractTemplateVariableHandler<AbstractGlobalContext<?, ?>, AbstractCurrentContext<?>>) clazz
					.newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
			// Lookup and instantiation failures are reported with the template variable name, so
			// the error identifies the variable as well as the class.
			throw XMLExporterException.createClassNotFoundError(variableName, ex);
		}

		return var;
	}

	/**
	 * Keys of the entries that hold template locations; each template getter above reads exactly
	 * one of them.
	 */
	public static final class Templates {

		public static final String OBJECT_CONTAINER = "transformation.template.containertempate.location";
		public static final String EO = "transformation.template.eotempate.location";
		public static final String EO_BACNET = "transformation.template.eoBACnetTemplate.location";
		public static final String EO_PRIVATE = "transformation.template.eoPrivateTemplate.location";
		public static final String SVO = "transformation.template.svotemplate.location";
		public static final String EO_TYPE = "transformation.template.eotypetempate.location";
		public static final String SVO_TYPE = "transformation.template.svotypetemplate.location";
		public static final String EO_HIERARCHY = "transformation.template.eohierarchytempate.location";
		public static final String EO_HIERARCHY_CHILD = "transformation.template.eohierarchychildtempate.location";
		public static final String SVO_HIERARCHY_CHILD = "transformation.template.svohierarchychildtemplate.location";
		public static final String HIERARCHY_ROOT_REF = "transformation.template.hiearchyrootreftemplate.location";
		public static final String PRIVATE_HIERARCHY_ROOT_REF = "transformation.template.privateHiearchyRootRefsTemplate.location";
		public static final String EO_TYPE_HIERARCHY_BACNET = "transformation.template.eotypehierarchybacnettempate.location";
		public static final String SVO_TYPE_HIERARCHY_BACNET = "transformation.template.svotypehierarchytemplate.location";
		public static final String EO_TYPE_HIERARCHY_PRIVATE = "transformation.template.eotypehierarchyprivatetempate.location";
		public static final String EO_PRIVATE_HIERARCHY = "transformation.template.eoprivatehierarchytempate.location";
	}

	/**
	 * Keys for parameter templates; the private per-type stems are reached only through
	 * parameterTemplateMap in getType.
	 */
	public static final class Parameters {

		private static final String ENUM_TEMPLATE = "transformation.template.parameter.enum";
		private static final String STRING_TEMPLATE = "transformation.template.parameter.string";
		private static final String TIMEDURATION_TEMPLATE = "transformation.template.parameter.timeDuration";
		private static final String TIME_TEMPLATE = "transformation.template.parameter.time";
		private static final String DATETIME_TEMPLATE = "transformation.template.parameter.dateTime";
		private static final String DATE_TEMPLATE = "transformation.template.parameter.date";
		private static final String BOOLEAN_TEMPLATE = "transformation.template.parameter.boolean";
		private static final String INTEGER_TEMPLETE = "transformation.template.parameter.integer";
		public static final String REF_TYPE = "transformation.template.parameter.refType";
		public static final String REF_INSTANCE = "transformation.template.parameter.refInstance";
		public static final String LIST_INSTANCE = "transformation.template.parameter.listInstance";
		public static final String BACNET_PROP_INSTANCE = "transformation.template.parameter.BACnetPropInstance";
		public static final String BACNET_PROP_ELEMENT = "transformation.template.parameter.BACnetPropElement";
		public static final String INTEGER_INSTANCE = "transformation.template.parameter.integerInstance";

		/**
		 * Maps type names, as getType receives them, to template key stems; the static block fills
		 * it once, when Parameters is first used.
		 */
		private static HashMap<String, String> parameterTemplateMap = new HashMap<String, String>();

		static {

			parameterTemplateMap.put("Duration", TIMEDURATION_TEMPLATE);
			parameterTemplateMap.put("Time", TIME_TEMPLATE);
			parameterTemplateMap.put("DateTime", DATETIME_TEMPLATE);
			parameterTemplateMap.put("Date", DATE_TEMPLATE);

			parameterTemplateMap.put("boolean", BOOLEAN_TEMPLATE);

			parameterTemplateMap.put("long", INTEGER_TEMPLETE);
			parameterTemplateMap.put("byte", INTEGER_TEMPLETE);
			parameterTemplateMap.put("short", INTEGER_TEMPLETE);
			parameterTemplateMap.put("int", INTEGER_TEMPLETE);

			parameterTemplateMap.put("String", STRING_TEMPLATE);

			parameterTemplateMap.put("enum", ENUM_TEMPLATE);

		}
	}

	/**
	 * Keys for BACnet-specific parameter templates; getBACnetEnumValues, getBACnetEnumValue,
	 * getBACnetStringType and getStructuredViewParams read four of them.
	 */
	public static final class BACnetParameters {

		public static final String ENUM_VALUES = "transformation.template.parameter.BACnetEnumValues";
		public static final String ENUM_VALUE = "transformation.template.parameter.BACnetEnumValueEntry";
		public static final String DEVICE_PARAMS = "transformation.template.bacDeviceParams";
		public static final String LIFE_SAFETY_ZONE = "transformation.template.bacLifeSafetyZoneParams";
		public static final String STRUCTURED_VIEW = "transformation.template.bacStructuredViewParams";
		public static final String LIFE_SAFETY_POINT = "transformation.template.bacLifeSafetyPointParams";
		public static final String MULTI_STATE_VALUE = "transformation.template.bacMultiStateValueParams";
		public static final String MULTI_STATE_VALUE_COMMAND = "transformation.template.bacMultiStateValueCommandParams";
		public static final String MULTI_STATE_VALUE_EVENT = "transformation.template.bacMultiStateValueEventParams";
		public static final String BINARY_VALUE_COMMAND = "transformation.template.bacBinaryValueCommandParams";
		public static final String BINARY_VALUE_EVENT = "transformation.template.bacBinaryValueEventParams";

		public static final String BINARY_VALUE = "transformation.template.bacBinaryValueParams";
		public static final String NOTIFY_CLASS = "transformation.template.bacNotifyClassParams";
		public static final String STRING_TYPE = "transformation.template.BACnetStringType";
		public static final String ISA_TIMER = "transformation.template.bacISATimer";
		public static final String POSITIVE_INTEGER_VALUE = "transformation.template.bacPositiveIntegerValue";
	}

	/**
	 * Keys for BACnet array templates; the element type is chosen through ARRAY_TYPES.
	 */
	public static final class BACnetArray {

		public static final String ARRAY_ELEMENT = "transformation.template.bacnetArray.BACnetArrayElement";
		public static final String ARRAY_ELEMENT_TYPE = "transformation.template.bacnetArray.BACnetArrayElementType";
		public static final String ARRAY_INSTANCE = "transformation.template.bacnetArray.BACnetArrayInstance";
		public static final String ARRAY_TYPE = "transformation.template.bacnetArray.BACnetArrayType";

		/**
		 * Pairs each array element type name with the template key stem used for it.
		 */
		public enum ARRAY_TYPES {

			INTEGER("int", "transformation.template.bacnetArray.BACnetArrayInteger"),
			BOOLEAN("boolean", "transformation.template.bacnetArray.BACnetArrayBoolean");

			private String _typeName = null;
			private String _templateName = null;

			private ARRAY_TYPES(String typeName, String templateName) {
				_typeName = typeName;
				_templateName = templateName;
			}

			// falls back to the integer template for unknown type names
			public static String getTemplateName(String typeName) {
				// The comparison is exact and case-sensitive, so for example "Boolean" or null
				// does not match the boolean entry.
				for (ARRAY_TYPES type : ARRAY_TYPES.values()) {
					if (type._typeName.equals(typeName)) {
						return type._templateName;
					}
				}
				return INTEGER._templateName;
			}

		}
	}

	/**
	 * Keys for the schema, element type mapping and identifier prefix settings of the export.
	 */
	public static final class Common {

		public static final String ELEMENT_TYPE_MAPPING = "transformation.elementtypemapping.location";

		public static final String SIBX_SCHEMA_VERSION = "transformation.sibxschema.version";
		public static final String SIBX_SCHEMA_LOCATION = "transformation.schema.location";
		public static final String SIBX_SCHEMA_DIRECTORY = "transformation.schema.directory";

		public static final String EO_ID_PREFIX = "transformation.identifier.eoIdPrefix";
		public static final String EO_TYPE_ID_PREFIX = "transformation.identifier.eoTypeIdPrefix";
	}

	/**
	 * Takes effect only if called before initialize, and is ignored for V1, which always reads
	 * from the plugin bundle.
	 */
	public void setBDVResourcePath(String bdvResourcePath) {
		_bdvResourcePath = bdvResourcePath;
	}
}
