package com.siemens.fsp.f20.fu20.reports.utils;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.providers.BaseCoreReportsHodelHolder;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExportContentProvider;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExportLabelProvider;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterContentProvider;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.P2LineModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.IndependentSiteModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.TextProcessor;

/**
 * The class providing util methods for the reports.
 */
public final class ReportsUtils {

	private static final Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), ReportsUtils.class);

	private static final String HW_SUB_TYPE = "HW_SUB_TYPE";

	private static final String HW_SUB_TYPE_VALUE = "HW_SUB_TYPE_VALUE";

	private static final String ELEMENT_TYPE_NAME = "ELEMENT_TYPE_NAME";

	/**
	 * The low end measurement point range.
	 */
	private static final int LOW_END_MP_RANGE = 0x47;

	/**
	 * The high end measurement point range.
	 */
	private static final int HIG_END_MP_RANGE = 0xFE;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	public static final String LITERAL_SEPARATOR = ", "; //$NON-NLS-1$

	/**
	 * The first RTL embedding mark.
	 */
	private static final char RLE = (char) 0x202B; //$NON-NLS-1$

	/**
	 * The last RTL embedding mark.
	 */
	private static final char PDF = (char) 0x202C; //$NON-NLS-1$

	/**
	 * The boundary for separating for OP720
	 */
	private static final int OP720_PRODUCT_VERSION_BOUNDARY_VALUE = 15;


	private ReportsUtils() {

	}

	/**
	 * This method determines the site name of a given main configuration element
	 *
	 * @param siteInfo the main configuration element
	 * @return site name of the given main configuration element
	 * @throws CoreReportException if the site name cannot be converted
	 */
	public static String getSiteName(final ConfigElement siteInfo) throws CoreReportException {
		String siteName = EMPTY_STRING;

		if (siteInfo != null) {
			final Object siteNameObj = siteInfo.get("siteName");

			try {
				siteName = (String) TypeConverterService.getInstance().convertToType(siteNameObj, EMPTY_STRING);
				// Process the site name for bidirectional display.
				siteName = TextProcessor.process(siteName, null);
			} catch (final ConvertException e) {
				throw new CoreReportException(e);
			}

			// Guards against the converter returning null, so callers always receive a string.
			if (siteName == null) {
				siteName = EMPTY_STRING;
			}

		}

		return siteName;
	}


	/**
	 * Returns false for a null element, a null list or an empty list.
	 */
	public static boolean isAssignableFromOneOfTheList(final ConfigElement elementToTest, final List<EOIType> eoiTypeList) {
		boolean returnValue = false;
		if (elementToTest != null && eoiTypeList != null && !eoiTypeList.isEmpty()) {
			for (final EOIType eoiType : eoiTypeList) {
				// The OR keeps scanning after a match; the result is true if any type accepts the
				// element's type.
				returnValue |= eoiType.isAssignableFrom(elementToTest.getElementType());
			}
		}
		return returnValue;
	}


	private static final Comparator<Object> PANEL_COMPARATOR = new Comparator<Object>() {
		@Override
		public int compare(final Object o1, final Object o2) {
			int result = 0;

			// Global configuration elements always sort after everything else. If both are global,
			// o1 wins and 1 is returned, so the ordering is not symmetric for that pair.
			if (ConfigDataUtils.isInstanceOf(o1, "GlobalConfigElem")) {
				result = 1;
			} else if (ConfigDataUtils.isInstanceOf(o2, "GlobalConfigElem")) {
				result = -1;
			} else if (ConfigDataUtils.isInstanceOf(o1, "IdentifiedElement")
					&& ConfigDataUtils.isInstanceOf(o2, "IdentifiedElement")) {
				final ConfigElement ce1 = (ConfigElement) o1;
				final ConfigElement ce2 = (ConfigElement) o2;

				// sort in devices in writable state first
				final int ce1Writable = ConfigElement.Status.READ_WRITABLE.equals(ce1.getStatus()) ? -1 : 1;
				final int ce2Writable = ConfigElement.Status.READ_WRITABLE.equals(ce2.getStatus()) ? -1 : 1;

				result = ce1Writable - ce2Writable;

				if (result == 0) {
					// sort in devices based on their element id
					final ElementId elId1 = (ElementId) ce1.get("elementId");
					final ElementId elId2 = (ElementId) ce2.get("elementId");

					// Assumes both identified elements carry a non-null elementId; a missing one
					// would raise a NullPointerException.
					result = elId1.compareTo(elId2);
				}
			}

			// Pairs of objects that are neither global nor both identified compare as equal and
			// keep their relative order in a stable sort.
			return result;
		}
	};

	/**
	 * This method gives the panel comparator for sorting panels.
	 */
	public static Comparator<Object> getPanelComparator() {
		return PANEL_COMPARATOR;
	}


	/**
	 * Helper method to get for an config element the hw sub type feature
	 *
	 * @param configElement
	 *            Config element with the sub type
	 * @return hardware sub type as string, or null if it is not set or empty
	 */
	public static String getStringHardwareSubTypeFeature(final ConfigElement configElement) {

		String hwSubTypeStringValue = null;

		// which subtype is the hardware sub type feature
		final Object hwSubTypeValue = configElement.get("hwSubType");

		if (hwSubTypeValue != null) {
			try {
				hwSubTypeStringValue = (String) TypeConverterService.getInstance().convertToType(hwSubTypeValue, EMPTY_STRING);
			}
			catch (final ConvertException exception) {
				LOGGER.error(".getStringHardwareSubTypeFeature: ", exception); //$NON-NLS-1$
			}
		}

		// if string empty, make it null
		hwSubTypeStringValue = hwSubTypeStringValue != null && hwSubTypeStringValue.isEmpty() ? null : hwSubTypeStringValue;

		return hwSubTypeStringValue;
	}

	public static String getLocalElementTypeNameAndHwSubType(
			final String localElementTypeName,
			final String hwSubTypeLocName,
			final String hwSubTypeValue) {

		final Map<String, String> map = new HashMap<>();
		map.put(ELEMENT_TYPE_NAME, localElementTypeName);
		map.put(HW_SUB_TYPE, hwSubTypeLocName);
		map.put(HW_SUB_TYPE_VALUE, hwSubTypeValue);

		return ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DEVICEREPORT_ELEMENTTYPENAME_WITH_HWSUBTYPE, map);
	}

	/**
	 * This method gets the schema storage location.
	 *
	 * @param properties XMLExportProperties, contains the directory with the schema.
	 * @return Returns the directory with the schema.
	 * @throws XMLExporterException This exception will thrown if the configured schema directory could not be found inside the plugin.
	 */
	public static String getSchemaStorageLocation(final XMLExportProperties properties) throws XMLExporterException {
		final IPath path = new Path(properties.getSchemaDirectory());

		try {
			// FileLocator.find returns null if the directory is not in the bundle; toFileURL then
			// fails with an exception other than IOException, not the XMLExporterException.
			final URL encodedURL = FileLocator.find(ReportsPlugin.getDefault().getBundle(), path, null);
			// toFileURL may extract bundle content to a local cache so that a plain filesystem
			// path can be returned.
			return FileLocator.toFileURL(encodedURL).getPath();
		} catch (final IOException e) {
			throw new XMLExporterException(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.ERROR_SITEXMLEXPORT_NOSCHEMAPATHFOUND));
		}
	}

	/**
	 * This method creates the XmlExportGlobalContext. Its needed for the XML exporter.
	 *
	 * @param modelHolder           CoreReportModelHolder, needed to creates the XmlExportContext.
	 * @param labelProvider         CoreReportBaseLabelProvider, needed by the context.
	 * @param properties            XMLExportProperties, contains the export preferences.
	 * @param contentProvider       SiteXMLExportContentProvider, defines the content exported by the exporter.
	 * @param site                  Site, to be exported.
	 * @return Returns XmlExportContext for the XML exporter.
	 * @throws XMLExporterException This exception indicates a struggle of the exporter.
	 */
	public static SiteXMLExporterGlobalContext createXmlExportGlobalContext(final CoreReportModelHolder modelHolder,
			final CoreReportBaseLabelProvider labelProvider, final XMLExportProperties properties, final SiteXMLExportContentProvider contentProvider,
			final Site site) throws XMLExporterException {
		return new SiteXMLExporterGlobalContext(site, properties, labelProvider, modelHolder, contentProvider);
	}

	/**
	 * This method converts the status of the XML export to a human-readable.
	 *
	 * @param status XML exporter status
	 * @return IStatus object
	 */
	public static IStatus convertToUserStatus(final XMLExporter.EXPORT_STATUS status) {
		// Both a validation failure and a skipped validation use the same message text; only the
		// severity differs, and any other status counts as success.
		if (status.equals(XMLExporter.EXPORT_STATUS.VALIDATION_ERROR)) {
			return new Status(IStatus.ERROR, ReportsPlugin.getDefault().getBundle().getSymbolicName(),
					ReportsPlugin.getDefault()
					.getResourceString(ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION));
		} else if (status.equals(XMLExporter.EXPORT_STATUS.NO_VALIDATION)) {
			return new Status(IStatus.WARNING, ReportsPlugin.getDefault().getBundle().getSymbolicName(),
					ReportsPlugin.getDefault()
					.getResourceString(ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION));
		} else {
			return Status.OK_STATUS;
		}
	}

	/**
	 * This method generates a more detailed text for the given input. If the given element is not covered, the given
	 * text is returned.
	 *
	 * @param element          Element to be decorated.
	 * @param localElementTypeName localized element type name
	 * @param hwSubTypeLocName localized hardware sub type name
	 *
	 * @return Decorated text.
	 */
	public static String getDecoratedTextForElement(final ConfigElement element, final String localElementTypeName,
			final String hwSubTypeLocName) {
		Assert.isNotNull(element);

		// prepare default value
		String result = localElementTypeName;

		if (element.isInstanceOf("DeviceInterface")) {
			if (element.isInstanceOf("DeviceInteractiveElem")
					&& element.get("productVersion") != null) {

				// productVersion is cast straight to Integer, so a value of another type throws
				// ClassCastException here.
				final int productVersion = ((Integer) element.get("productVersion")).intValue();
				final Map<String, String> map = new HashMap<>();
				map.put("DEVICE_NAME", localElementTypeName);

				/*
				 * Different texts are used for the device type. For a productVersion of 0, it is the "PREVA" text
				 * and for productVersions in the range 71-254, it is the "MP" text.
				 */
				if (productVersion == 0) {
					result = ReportsPlugin.getDefault().getResourceString("collectors.devicereport.suffix.preva", map);
				} else if (LOW_END_MP_RANGE <= productVersion && productVersion <= HIG_END_MP_RANGE) {
					result = ReportsPlugin.getDefault().getResourceString("collectors.devicereport.suffix.mp", map);
				}
			} else {
				final String hwSubTypeStringValue = getStringHardwareSubTypeFeature(element);

				if (hwSubTypeStringValue != null) {
					result = getLocalElementTypeNameAndHwSubType(localElementTypeName, hwSubTypeLocName,
							hwSubTypeStringValue);
				}
			}
		}

		return result;
	}

	public static String getLiteralTranslation(final Object object) {

		String returnValue = null;

		if (object instanceof String) {
			// Lists are joined only when the first element is a String; later elements are not
			// checked and may fail the cast. Returns null for other types and for an empty list.
			returnValue = (String) object;
		} else if (object instanceof List && !((List<?>) object).isEmpty() && ((List<?>) object).get(0) instanceof String) {

			final StringBuilder sb = new StringBuilder();

			final List<String> stringList = new LinkedList<>((List<String>) object);
			final Iterator<String> itList = stringList.iterator();
			while (itList.hasNext()) {
				final String singleValue = itList.next();
				sb.append(singleValue);

				if (itList.hasNext()) {
					// The separator is added only between items, e.g. ["a","b","c"] gives "a, b,
					// c".
					sb.append(LITERAL_SEPARATOR);
				}

			}

			returnValue = sb.toString();

		}

		return returnValue;
	}

	/**
	 * Wraps the given text with RLE and PDF tags, for mixed writing direction.
	 *
	 * @param text Text to be wrapped.
	 *
	 * @return Input text wraped with RTL tags.
	 */
	public static String wrapRTLTags(final String text) {
		// U+202B starts a right-to-left embedding and U+202C pops it, so the text is shown
		// right-to-left inside mixed-direction output.
		return RLE + text + PDF;
	}

	/**
	 * This method creates the XmlExportGlobalContext. Its needed for the XML exporter.
	 *
	 * @param properties            XMLExportProperties, contains the export preferences.
	 * @param site                  Site, to be exported.
	 * @return Returns XmlExportContext for the XML exporter.
	 * @throws XMLExporterException This exception indicates a struggle of the exporter.
	 */
	public static SiteXMLExporterGlobalContext createXmlExportGlobalContext(final XMLExportProperties properties, final Site site) throws XMLExporterException {
		PresentationModelTraversar modelTraversar = PresentationModelTraversar.getInstance();

		final ModelHolder modelHolder = ModelHolder.getInstance();

		final PresentationModelUtils modelUtils;

		// For the site held by ModelHolder, its shared model utilities and traverser are reused.
		// Any other site gets its own utilities layered over the shared ones, plus a matching
		// traverser, so that traversal walks that site's model.
		if(site.equals(modelHolder.getSite())) {
			modelUtils = modelHolder.getPresentationModelUtils();
		}
		else {
			modelUtils = new IndependentSiteModelUtils(site, modelHolder.getPresentationModelUtils());
			modelTraversar = new PresentationModelTraversar(new P2LineModelTraversar(modelUtils), null);

		}

		final BaseCoreReportsHodelHolder reportsModelHolder = new BaseCoreReportsHodelHolder(modelUtils, site);

		final CoreReportBaseLabelProvider labelProvider = new SiteXMLExportLabelProvider(site.getBDV());

		final SiteXMLExporterContentProvider contentProvider = new SiteXMLExporterContentProvider(reportsModelHolder, modelTraversar,
				PresentationStrategyRegistry.getInstance().getElementComparator());

		return createXmlExportGlobalContext(reportsModelHolder, labelProvider, properties, contentProvider, site);
	}


	public static String fixForOP720ProductVesion(final ConfigElement element, final String textValue) {
		// Extract product version and reformat element Type Name.
		String result = textValue;
		// Calls getElementType().getTypeName() without a null check, so a non-null element is
		// expected to have a type.
		if (element !=null && element.getElementType().getTypeName().equals("DeviceP2DetectorOP720Elem")) {

			final Object productVersion = element.get("productVersion");
			Integer productVersionNumber = null;
			try {
				// The conversion defaults to 0 and a ConvertException is ignored, so a failed
				// conversion leaves the number null and textValue is returned unchanged.
				productVersionNumber = (Integer) TypeConverterService.getInstance().convertToType(productVersion, 0);
			} catch (ConvertException e) {
			}
			if (productVersionNumber != null)
				if (productVersionNumber >= OP720_PRODUCT_VERSION_BOUNDARY_VALUE) {
					// OP722
					result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DEVICEREPORT_ELEMENTTYPENAME_OP722);
				} else {
					// OP720
					result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DEVICEREPORT_ELEMENTTYPENAME_OP720);
				}
		}
		return result;
	}


}
