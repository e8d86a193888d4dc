/*
 * Turns one ExternalReferenceInformationElem source element into a new control element in the
 * target model. It first validates the source type, the connector types in the target BDV
 * metadata, and the instance and creation paths. It then looks up the target partner of the
 * instance-path element in the post-processing element map; without a partner the source is only
 * logged and left untouched. For the single decoded reference it builds legacy info and a legacy
 * id, removes the source and its mapped copy, attaches the legacy info, and maps properties, the
 * reference name and stop-on-acknowledge settings.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.causes;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.AlgorexLegacyIdProvider;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.CauseExternaleReferenceNameMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ControlInstanceCreator;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceHelper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceNameDecoder;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceToPropertyMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.StopOnAcknMapper;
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
 * Maps an ExternalReferenceInformationElem into a new control instance, together with its legacy info.
 */
@FormalParameters({
	// Each string parameter goes through getEntries, so connectorElement, creationPath and
	// instancePath are each used as a list.
	@Define(name="connectorElement", type=ScriptParameter.Type.STRING, mandatory=true),
	@Define(name="creationPath", type=ScriptParameter.Type.STRING, mandatory=false, defaultValue="parent"),
	@Define(name="instancePath", type=ScriptParameter.Type.STRING, mandatory=false, defaultValue="parent"),
	@Define(name="targetTemplateId", type=ScriptParameter.Type.INTEGER, mandatory=false, defaultValue="1")
})
public class CauseMapper extends ControlInstanceCreator {
	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), CauseMapper.class);
	// One provider instance is shared by every CauseMapper and every invocation.
	private static final AlgorexLegacyIdProvider ALGOREX_LEGACY_ID_PROVIDER = new AlgorexLegacyIdProvider();
	
	public void invoke(ActionContext context, Map<String, String> params) {
		//----------------------------------------------------------------
		//Check the Actionmethod's parameters
		//----------------------------------------------------------------
		final List<String> connectorElementTypeNames = getEntries(getString("connectorElement", params));
		final List<String> creationPaths = getEntries(getString("creationPath", params));
		final List<String> instancePaths = getEntries(getString("instancePath", params));
		final int targetTemplateId = getInteger("targetTemplateId", params);

		//check sourceElement
		final ConfigElement externalReferenceInformationSourcePrototype = context.getSourceElement();
		// All checks up to the creation of the new element throw before anything is changed, so a
		// bad configuration leaves both models as they were.
		if (!externalReferenceInformationSourcePrototype.getElementType().getTypeName().equals("ExternalReferenceInformationElem")) {
			throw new IllegalArgumentException(String.format(" The actionMethod %s should only be used for '%s' but it is used for '%s'",
					CauseMapper.class.getSimpleName(),"ExternalReferenceInformationElem",externalReferenceInformationSourcePrototype.getElementType().getTypeName()));
		}
		
		// Every connector type name must resolve in the target BDV's metadata, and the first
		// unknown name aborts the whole call.
		List<ElementType> connectorTypes = new ArrayList<>();
		for (String connectorElementTypeName : connectorElementTypeNames) {
			ElementType connectorType = context.getTargetSite().getBDV().getConfigMetadata().getElementType(connectorElementTypeName);
			if (connectorType==null) {
				throw new IllegalArgumentException(String.format(" %s: the specified connector type ('%s') by parameter '%s' is not available in the chosen BDV.",
						CauseMapper.class.getSimpleName(),
						connectorElementTypeName,
						"connectorElement"));
			}
			connectorTypes.add(connectorType);
		}
		
		//check source instance path
		PathExpressionTarget instanceTarget = super.getTarget(instancePaths,externalReferenceInformationSourcePrototype);
	
		// The instance path is evaluated from the source element and must end at an element, not
		// just a feature.
		if (instanceTarget==null || instanceTarget.getElement()==null)  throw new IllegalArgumentException(String.format(" %s: the specified instance path ('%s') by parameter '%s' is not valid for element '%s'.",
				CauseMapper.class.getSimpleName(),
				instancePaths,
				"instancePath",
				externalReferenceInformationSourcePrototype.getElementType().getTypeName()));

		// --------------------------------------- parent already mapped?
		final ConfigElement targetParentExternalReferenceInformation = context.getPostProcessingData().getElementMap().get(instanceTarget.getElement());
		if (targetParentExternalReferenceInformation==null) {
			LOGGER.info(".invoke: the element "+
					instanceTarget.getElement().getElementType().getTypeName()+" has no partner. Therefore the element "+
					externalReferenceInformationSourcePrototype.getElementType().getTypeName()+
							"<"+externalReferenceInformationSourcePrototype+"> was not processed.");

			// A missing partner is not an error: the source element stays in place and no target
			// element is created.
			return;
		}
		
		//check target creation path (for the new custom group)
		PathExpressionTarget target = getTarget(creationPaths,targetParentExternalReferenceInformation);

		// the creation path must lead to a child group
		if (target==null || target.getElement()==null || target.getFeature()==null || !(target.getFeature() instanceof ChildGroup))  {
			// The creation path is evaluated from the target partner and must end in a ChildGroup,
			// because the new element is added into that group.
			throw new IllegalArgumentException(String.format(" %s: the specified creation path ('%s') by parameter '%s' is not valid for element '%s'.",
					CauseMapper.class.getSimpleName(),
					creationPaths,
					"creationPath",
					targetParentExternalReferenceInformation.getElementType().getTypeName()));
		}

		//----------------------------------------------------------------
		//Create new target element (ConfigElement)
		//----------------------------------------------------------------
		final ConfigElement elementAdded = super.createNewMappedElement(context, connectorTypes, target, targetTemplateId, params);
		// A null result means no template matched the connector types at that target, and the
		// assertion then stops the conversion.
		Assert.isNotNull(elementAdded,"CauseMapper: no template found for connection types"+connectorTypes+" in target "+target.getElement().getElementType().getTypeName()+"::"+ target.getFeature().getName());
		
		// get external reference name
		final Object externalReferenceName = externalReferenceInformationSourcePrototype.get("externalReferenceName");
		
		// The externalReferenceName feature is required and is later cast to String for decoding.
		if (externalReferenceName==null) throw new IllegalArgumentException(String.format(" %s: source element does not have a required feature ('%s'). Element is of Type '%s'.",
				"EffectMapper",
				"externalReferenceName",
				externalReferenceInformationSourcePrototype.getElementType().getTypeName()));

		List<ExternalReferenceNameDecoder> decoders = ExternalReferenceNameDecoder.decode((String)externalReferenceName);
		// A cause may encode only one reference. If decoding yields an empty list, the loop below
		// does not run, so the new element keeps no legacy info and the source is not removed.
		if (decoders.size()>1) {
			// XXX this should never happen
			throw new IllegalArgumentException(String.format(" %s: external reference encodes multiple referecnes for causes ExternalReferencesName: ('%s').",
					"CasueMapper",
					externalReferenceName));
		}
		
		// Because of the size check above, this body runs at most once.
		for (ExternalReferenceNameDecoder decoder : decoders) {
			//Set legacy data in the element and all children
			ConfigElement legacyInfo = new ExternalReferenceHelper().createLegacyInfoWithSingleExternalReference(externalReferenceInformationSourcePrototype, context.getTargetSite().getBDV());
			ALGOREX_LEGACY_ID_PROVIDER.createAndSetUniqueLegacyId(legacyInfo, elementAdded);

			// remove ExternalReferenceInformationElem 
			externalReferenceInformationSourcePrototype.getParent().removeFromFeature(externalReferenceInformationSourcePrototype.getContainingChildGroup(), externalReferenceInformationSourcePrototype);
			// After the source prototype is detached, its mapped counterpart in the target model,
			// if one exists, is detached too, so that no raw ExternalReferenceInformationElem is
			// left there.
			ConfigElement externalReferenceInformationTargetPrototype = context.getPostProcessingData().getElementMap().get(externalReferenceInformationSourcePrototype);
			
			if (externalReferenceInformationTargetPrototype!=null) {
				externalReferenceInformationTargetPrototype.getParent().removeFromFeature(externalReferenceInformationTargetPrototype.getContainingChildGroup(), externalReferenceInformationTargetPrototype);
			}

			//Add legacy data in the element and all children to the elementAdded
			elementAdded.addToFeature(elementAdded.getElementType().getFeature("legacyInfo"), legacyInfo);

			// Problems from property mapping are collected here and passed to the conversion log
			// in one call.
			List<ModelProblem> listOfProblems = new ArrayList<>();
			//Map Properties
			mapProperties(context,listOfProblems,elementAdded,decoder);
			context.getConvertionLog().logProblems(listOfProblems);

			//Map ExternalReferenceInfo
			ConfigElement externalReferenceInfo = legacyInfo.getChildren("externalReferenceInfos").get(0);
			// Takes the first externalReferenceInfos child of the new legacy info. The list must
			// not be empty, or get(0) throws.
			new CauseExternaleReferenceNameMapper().map(externalReferenceInfo);

			// The new element is paired with the element reached by the instance path, not with
			// its target partner.
			StopOnAcknMapper.map(elementAdded, instanceTarget.getElement());
		}
	}

	// Runs after the legacy info is attached, because EventCategoryMapper searches the input
	// element for exactly one ExternalReferenceInformationElem. Only the event category step adds
	// entries to the problem list.
	@Override
	protected void mapProperties(ActionContext context,List<ModelProblem> listOfProblems, ConfigElement inputElement,ExternalReferenceNameDecoder decoder) {
		new EventCategoryMapper().map(context,inputElement, listOfProblems,decoder);

		// Each ExternalReferenceToPropertyMapper pairs a target property with the conversion table
		// used for the decoded value, here withSubtree with SubtreeFlagTable.
		ExternalReferenceToPropertyMapper mapper = new ExternalReferenceToPropertyMapper(
				"withSubtree", 
				"SubtreeFlagTable");
		mapper.map(context, inputElement, decoder);
		// A second, separate mapper sets stopOnAckn from StopOnAckTable.
		mapper = new ExternalReferenceToPropertyMapper(
				"stopOnAckn", 
				"StopOnAckTable");
		mapper.map(context, inputElement, decoder);
	}
	
// setup	
	public CauseMapper() {
		super();
		// init runs after the superclass constructor, so the superclass state it relies on is
		// already set up.
		init();
	}
}
