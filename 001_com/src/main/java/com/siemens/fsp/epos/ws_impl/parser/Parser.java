/*
 * Turns layout resources into dialog widgets. The constructor parses the "common" layout once,
 * keeps its global section and feeds its color groups, line style groups and default values to the
 * data handler. Each createXwDialog call parses the dialog's layout against that common section
 * and processes the dialog's own global tags. It then walks the element tree depth first, handing
 * each PMI-relevant tag to the handler and closing it with handleEndOfTag. The handler and the
 * step counter are shared by all calls on one instance.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.ll.layoutparser.LayoutObjectBuilder;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParser;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParserLibraryHelper;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws_impl.WidgetsImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class Parser {

	private static final String TARGET_PMI = "PMI";
	/**
	 * Number of build steps between two signals to the kernel's thread supervision on a comfort
	 * panel.
	 */
	private static final int THREAD_SIGNAL_THRESHOLD = 30;

	private LayoutParser commonParser;
	private LayoutObjectDataHandler layoutObjectDataHandler = new LayoutObjectDataHandler();
	private XmlElement globalSectionCommon;
	private final boolean comfortPanel = TypeLibrary.getHardwareOptions().getPmiType() == PmiType.COMFORT_PMI;
	/**
	 * Build steps since the last signal; reset to zero at the start of each dialog.
	 */
	private int signalTreshold;

	public Parser() {
		initParser();
	}

	private void initParser() {
		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "initParser",
					"Init of Parser will cause common.xml to be parsed.");
		}
		commonParser = LayoutParserLibrary.createLayoutParser();
		try {
			final LayoutObjectBuilder builder = commonParser.parseGlobalLayout(getInputStream("common"));
			globalSectionCommon = builder.getLayoutGlobalElement();
			buildGlobalSection(builder);
		} catch (LayoutParseException e) {
			throw new ParserException("Common.xml parsing failed.", e);
		}
		// Common globals have been processed by this point; global sections parsed later are
		// handled with this flag off.
		layoutObjectDataHandler.setGlobalCommonParsing(false);
	}

	/**
	 * Resolves the layout id through the BDV resource manager using the configured variant and
	 * locale. If opening fails it returns null instead of throwing, and logs the URL only at debug
	 * level.
	 */
	private InputStream getInputStream(final String layoutId) {
		final BDVResource bdvResource = ResourceProviderLibrary.getBDVResourcesManager()
				.createLayoutResource(layoutId);

		InputStream result;
		URL bdvResourceURL = null;
		try {
			final WidgetServerConfigurator configurator = Widgets.getWidgetFactory().getConfigurator();
			bdvResourceURL = bdvResource.getURL(configurator.getVariant(), configurator.getLocale());
			result = bdvResourceURL.openStream();
		} catch (IOException ioException) {
			result = null;
			if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "getInputStream",
						"Resource problem. url=" + bdvResourceURL, ioException);
			}
		}
		return result;
	}

	public XwDialogImpl createXwDialog(final String idDialog) {
		signalTreshold = 0;

		// The resource id is the dialog id with "LAYOUT" appended, e.g. "Main" becomes
		// "MainLAYOUT".
		final InputStream layoutInputStream = getInputStream(idDialog + "LAYOUT");

		final LayoutObjectBuilder builder;
		try {
			builder = commonParser.parseDialogLayout(layoutInputStream, globalSectionCommon);
		} catch (LayoutParseException e) {
			throw new ParserException("Dialog creation failed.", e);
		}

		// Runs before the dialog section so the handler's global options, later attached to the
		// dialog, include this layout's globals.
		buildGlobalSection(builder);
		return buildDialogSection(builder, idDialog);
	}

	/**
	 * For each global child whose tag is in GLOBAL_OPTIONS_TAG_NAMES, passes its name and value
	 * attributes, then each nested child's tag and attributes, then ends that entry; other tags
	 * are skipped. A builder without a global element changes nothing.
	 */
	private void buildGlobalSection(final LayoutObjectBuilder builder) {

		final XmlElement globalElement = builder.getLayoutGlobalElement();
		if (globalElement != null) {
			final List globalTags = globalElement.getChildren();

			for (int i = 0; i < globalTags.size(); ++i) {
				final XmlElement xmlElement = (XmlElement) globalTags.get(i);
				if (isGlobalTagToBuild(xmlElement.getTagName())) {
					layoutObjectDataHandler.processGlobalTag(xmlElement.getTagName(), xmlElement.getAttributes()
							.getAttributeValue("name"), xmlElement.getAttributes()
							.getAttributeValue("value"));
					final List childXmlElements = xmlElement.getChildren();
					for (int j = 0; j < childXmlElements.size(); ++j) {
						final XmlElement xmlElementChild = (XmlElement) childXmlElements.get(j);
						layoutObjectDataHandler.processGlobalTagAttribute(xmlElementChild.getTagName(),
								xmlElementChild.getAttributes());
					}
					layoutObjectDataHandler.handleGlobalTagEndBuild();
				}
			}
		}
	}

	private XwDialogImpl buildDialogSection(final LayoutObjectBuilder builder, final String idDialog) {
		XwDialogImpl dialog = null;

		final List layoutElements = builder.getElements();
		for (int i = 0; i < layoutElements.size(); ++i) {
			final XmlElement layoutElement = (XmlElement) layoutElements.get(i);

			// Only Dialog elements relevant for PMI are built; other top-level elements are
			// ignored. If several match, each is built and registered, and the last one is
			// returned.
			if (layoutElement.getTagName().equals("Dialog")
					&& LayoutParserLibraryHelper.isRelevantForTarget(layoutElement, TARGET_PMI)) {
				dialog = (XwDialogImpl) layoutObjectDataHandler.processWidgetTag(layoutElement.getTagName(),
						layoutElement.getAttributes(), builder.getLayoutGlobalElement(), globalSectionCommon);
				buildStepCompleted();
				// The dialog is made current before its children are solved so child parsers
				// attach to it; it is cleared again once the tree is done.
				layoutObjectDataHandler.setRecentDialog(dialog);
				dialog.setMapDialogGlobals(layoutObjectDataHandler.getGlobalOptions());
				solveChildren(layoutElement.getChildren(), builder);
				layoutObjectDataHandler.handleEndOfTag();
				dialog.fillFocusOrderWidget();
				layoutObjectDataHandler.setRecentDialog(null);
				dialog.setParsing(false);
				dialog.manage();
				dialog.setNameForLayout(idDialog);
				// Dialog globals are cleared so the next dialog parsed with this handler starts
				// without them.
				layoutObjectDataHandler.clearGlobalDialogOptions();
				((WidgetsImpl) Widgets.getWidgetFactory()).addXwDialog(dialog);
			}
		}

		// A layout with no PMI-relevant Dialog element yields a ParserException.
		if (dialog == null) {
			throw new ParserException("Dialog " + idDialog + " not created.");
		}
		return dialog;
	}

	/**
	 * Recurses depth first; an element not relevant for PMI is skipped together with all of its
	 * children.
	 */
	private void solveChildren(final List children, final LayoutObjectBuilder builder) {

		for (int i = 0; i < children.size(); ++i) {
			final XmlElement child = (XmlElement) children.get(i);
			if (LayoutParserLibraryHelper.isRelevantForTarget(child, TARGET_PMI)) {
				final Object createdWidget = layoutObjectDataHandler.processWidgetTag(child.getTagName(),
						child.getAttributes(), builder.getLayoutGlobalElement(), globalSectionCommon);
				buildStepCompleted();
				solveChildren(child.getChildren(), builder);
				// handleEndOfTag runs only for tags whose processing returned a widget.
				if (createdWidget != null) {
					layoutObjectDataHandler.handleEndOfTag();
				}
			}
		}
	}

	private void buildStepCompleted() {
		// Counts only on a comfort panel. For example, 65 steps in one dialog signal after step 30
		// and step 60, leaving 5 counted.
		if (comfortPanel) {
			++signalTreshold;
			if (signalTreshold >= THREAD_SIGNAL_THRESHOLD) {
				Kernel.getThreadSupervision().signal();
				signalTreshold = 0;
			}
		}
	}

	/**
	 * Global section tags that are built; any other global tag is ignored by buildGlobalSection.
	 */
	final static String[] GLOBAL_OPTIONS_TAG_NAMES = {"ColorGroup",
			"LineStyleGroup", "DefaultValue"};

	private boolean isGlobalTagToBuild(final String tagName) {
		for (int i = 0; i < GLOBAL_OPTIONS_TAG_NAMES.length; ++i) {
			if (GLOBAL_OPTIONS_TAG_NAMES[i].equals(tagName)) {
				return true;
			}
		}
		return false;
	}

}
