package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.effects;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.AlgorexLegacyIdProvider;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ControlInstanceCreator;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.EffectExternaleReferenceNameMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceHelper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceNameDecoder;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceToPropertyMapper;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class converts "external reference information elements" of an Algorex
 * line. For every decoded external reference name a connector element is
 * created from the configured template. A legacy info carrying the external
 * reference is attached to it, and the command data and the inverted flag
 * (taken from the decoded index) are mapped onto it.
 */
@FormalParameters({ //
		// connectorElement, creationPath and instancePath are each split into a list of entries by
		// getEntries; targetTemplateId selects which template of the connector type is
		// instantiated.
		@Define(name = "connectorElement", type = ScriptParameter.Type.STRING, mandatory = true), //
		@Define(name = "creationPath", type = ScriptParameter.Type.STRING, mandatory = false, defaultValue = "parent"), //
		@Define(name = "instancePath", type = ScriptParameter.Type.STRING, mandatory = false, defaultValue = "parent"), //
		@Define(name = "targetTemplateId", type = ScriptParameter.Type.INTEGER, mandatory = false, defaultValue = "1"), //
})
public class EffectMapper extends ControlInstanceCreator {
	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), EffectMapper.class);

	private final static AlgorexLegacyIdProvider ALGOREX_LEGACY_ID_PROVIDER = new AlgorexLegacyIdProvider();

	/**
	 * Constructor, initializes the creator.
	 */
	public EffectMapper() {
		init();
	}

	@Override
	public void invoke(final ActionContext context, final Map<String, String> params) {
		final List<String> connectorElementTypeNames = getEntries(getString("connectorElement", params));
		final List<String> creationPaths = getEntries(getString("creationPath", params));
		final List<String> instancePaths = getEntries(getString("instancePath", params));
		final int targetTemplateId = getInteger("targetTemplateId", params);

		final ConfigElement externalReferenceInformationSourcePrototype = context.getSourceElement(); // Algorex (used as a "prototype")

		// Only ExternalReferenceInformationElem sources carry the externalReferenceName feature
		// read below, so any other source type is rejected before anything is created.
		if (!externalReferenceInformationSourcePrototype.getElementType().getTypeName().equals("ExternalReferenceInformationElem")) {
			throw new IllegalArgumentException(
					String.format(
							"The actionMethod EffectMapper should only be used for '%s' but it is used for '%s'",
							"ExternalReferenceInformationElem",
							externalReferenceInformationSourcePrototype.getElementType().getTypeName()));
		}

		final List<ElementType> connectorTypes = new ArrayList<ElementType>();
		for (String connectorElementTypeName : connectorElementTypeNames) {
			// Every connector type name must resolve in the target BDV metadata; one unknown name
			// fails the whole call before any element is created.
			final ElementType connectorType = context.getTargetSite().getBDV().getConfigMetadata().getElementType(connectorElementTypeName);
			if (connectorType == null) {
				throw new IllegalArgumentException(
						String.format(
								"EffectMapper: the specified connector type ('%s') by parameter '%s' is not available in the chosen BDV.",
								connectorElementTypeName,
								"connectorElement"));
			}
			connectorTypes.add(connectorType);
		}

		// Call helper method to evaluate the instance path expression.
		final PathExpressionTarget instanceTarget = super.getTarget(instancePaths, externalReferenceInformationSourcePrototype);
		// If the path is invalid...
		if (instanceTarget == null || instanceTarget.getElement() == null) {
			// The instance path is evaluated on the source element, so it must lead to a source
			// element whose converted partner appears in the element map.
			throw new IllegalArgumentException(
					String.format(
							"EffectMapper: the specified instance path ('%s') by parameter '%s' is not valid for element '%s'.",
							instancePaths,
							"instancePath",
							externalReferenceInformationSourcePrototype.getElementType().getTypeName()));
		}

		// Resolve the element created for the instance target
		final ConfigElement targetParentExternalReferenceInformation = context.getPostProcessingData().getElementMap()
				.get(instanceTarget.getElement());

		// This parent element was not mapped, therefore we do not do something in this method
		if (targetParentExternalReferenceInformation == null) {
			// A missing partner is an expected case, not an error: it is only logged and nothing
			// is created for this source element.
			LOGGER.info(".invoke: the element " + instanceTarget.getElement().getElementType().getTypeName()
					+ " has no partner. Therefore the element " + externalReferenceInformationSourcePrototype.getElementType().getTypeName()
					+ "<" + externalReferenceInformationSourcePrototype + "> was not processed.");
			return;
		}

		// Create a path target with the fetched element and path object.
		final PathExpressionTarget target = super.getTarget(creationPaths, targetParentExternalReferenceInformation);

		// If the path is invalid or it points to no container...
		if (target == null || target.getElement() == null || target.getFeature() == null || !(target.getFeature() instanceof ChildGroup)) {
			// The creation path is evaluated on the converted partner and must end in a
			// ChildGroup, because new connector elements can only be added to a child container.
			throw new IllegalArgumentException(
					String.format(
							"EffectMapper: the specified creation path ('%s') by parameter '%s' is not valid for element '%s'.",
							creationPaths,
							"creationPath",
							targetParentExternalReferenceInformation.getElementType().getTypeName()));
		}

		final Object externalReferenceName = externalReferenceInformationSourcePrototype
				.get("externalReferenceName");
		if (externalReferenceName == null) {
			// Without a name there is nothing to decode, so this fails instead of creating no
			// connectors.
			throw new IllegalArgumentException(String.format(
					"EffectMapper: source element does not have a required feature ('%s'). Element is of Type '%s'.",
					"externalReferenceName",
					externalReferenceInformationSourcePrototype.getElementType().getTypeName()));
		}

		// Create one connector element per decoded external reference name
		for (ExternalReferenceNameDecoder decoder : ExternalReferenceNameDecoder
				.decode((String) externalReferenceName)) {
			// Create the connector element from the configured template
			final ConfigElement elementAdded = super.createNewMappedElement(
					context,
					connectorTypes,
					target,
					targetTemplateId,
					params
			);
			// A null result means the connector types offer no template with targetTemplateId, and
			// the loop cannot continue without an element.
			Assert.isNotNull(elementAdded, "EffectMapper: no template found for connection type" + connectorTypes);

			// Copy external reference data to legacy info
			// Create a new instance of the legacy information, which will be added to the development item.
			final ConfigElement legacyInfo = new ExternalReferenceHelper()
					.createLegacyInfoWithSingleExternalReference(
							externalReferenceInformationSourcePrototype,
							context.getTargetSite().getBDV());

			// Set legacy id
			ALGOREX_LEGACY_ID_PROVIDER.createAndSetUniqueLegacyId(legacyInfo, elementAdded);

			// Assign it to its feature "legacyInfo".
			elementAdded.addToFeature(elementAdded.getElementType().getFeature(
					"legacyInfo"),
					legacyInfo);

			// Each connector gets its own problem list, so problems are logged per created
			// element.
			final List<ModelProblem> listOfProblems = new ArrayList<ModelProblem>();
			mapProperties(context, listOfProblems, elementAdded, decoder);

			context.getConvertionLog().logProblems(listOfProblems);

			// The legacy info is built with a single external reference, so index 0 is the only
			// entry in externalReferenceInfos.
			final ConfigElement externalReferenceInfo = legacyInfo
					.getChildren(
							"externalReferenceInfos")
					.get(0);

			// This runs after the legacy info is attached, so the mapped name is written on the
			// copy owned by this connector.
			new EffectExternaleReferenceNameMapper().map(externalReferenceInfo);
		}
	}

	/**
	 * Helper method for setting the properties.
	 *
	 * @param context
	 *            Action context.
	 * @param listOfProblems
	 *            List of the occured problems.
	 * @param inputElement
	 *            Input element.
	 * @param decoder
	 *            Decoded external reference name.
	 */
	@Override
	protected void mapProperties(
			final ActionContext context,
			final List<ModelProblem> listOfProblems,
			final ConfigElement inputElement,
			final ExternalReferenceNameDecoder decoder) {
		// Command data is looked up in CommandsTable through the decoded reference and written to
		// the "command" property.
		ExternalReferenceToPropertyMapper commandData = new ExternalReferenceToPropertyMapper(
				"command", "CommandsTable");

		commandData.map(context, inputElement, decoder);

		// The inverted flag is written only when the element already has a non-null value, so
		// connector types without it stay untouched.
		final Object inverted = inputElement.get("inverted");
		if (inverted != null) {
			// Only a decoded index of exactly 1 gives inverted; every other index, including 0 and
			// 2, gives false.
			final boolean isInverted = decoder.getIndex().intValue() == 1;
			inputElement.set("inverted", isInverted);
		}
	}
}
