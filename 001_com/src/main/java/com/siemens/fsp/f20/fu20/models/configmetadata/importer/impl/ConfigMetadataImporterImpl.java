/*
 * Imports a configuration metadata model from a file name or stream and then fills in enum values
 * that the model file does not list. The constructor builds the resolver and generic importer
 * once, and every import call reuses them. The path-based overload opens the file and hands it to
 * the two-stream overload. That overload imports the model, merges the parameter-set stream into
 * it, and builds the ParameterSet enum values from the merged table. Both stream overloads finally
 * add TextId enum values from the resource bundles when a resource manager is given.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProviderFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.ConfigMetadataImporter;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.CompatibilityChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.EOMResolver;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.GenericEOMImporter;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.GenericEOMImporterFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl.ReferenceEOMResolverImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;

/**
 * 
 * Implements the {@link ConfigMetadataImporter} interface.
 * <p/>
 *
 */
public class ConfigMetadataImporterImpl implements ConfigMetadataImporter
{
	// =================================================================================================
	// Members
	// =================================================================================================
	private static final Log logger = LogFactory.getLog(ConfigMetadataImporterImpl.class);
	
	private GenericEOMImporter genericImporter = null; 
	private EOMResolver resolver = null;

	
	// =================================================================================================
	// Implementation
	// =================================================================================================
	
	public ConfigMetadataImporterImpl(CompatibilityChecker configMetadataCompatibilityChecker)
	{
		// Rejects a null checker before any importer state is built, throwing Eclipse's assertion
		// failure instead of returning a half-initialised importer.
		Assert.isNotNull(configMetadataCompatibilityChecker, "checker==null");
		// The resolver is created first because the generic importer takes it as a constructor
		// argument; it is also kept in its own field.
		resolver = new ConfigMetadataResolverImpl();
		genericImporter = GenericEOMImporterFactory.createImporter(NameProviderFactory.createNameProvider(), resolver, configMetadataCompatibilityChecker);
	}
	
	@Override
	public ConfigMetadata importModel(String modelFileName, InputStream parameterSetsInStream,
			BDVResourceManager resourceManager) throws IOException, IncompatibleMetadataException
	{
		Assert.isNotNull(modelFileName,"modelFileName==null");
		if(logger.isTraceEnabled())
			logger.trace(".importModel: filename=" + modelFileName);
		// try-with-resources closes the file stream whether the delegate returns or throws; a
		// missing file surfaces as FileNotFoundException, an IOException.
		try ( InputStream fileIn = new BufferedInputStream(new FileInputStream(modelFileName)))
		{
			return importModel(fileIn, parameterSetsInStream, resourceManager);
		}
	}
	
	@Override
	public ConfigMetadata importModel(InputStream modelInStream, InputStream parameterSetsInStream,
			BDVResourceManager resourceManager) throws IOException, IncompatibleMetadataException
	{
		Assert.isNotNull(modelInStream,"modelInStream==null");
		Assert.isNotNull(parameterSetsInStream,"parameterSetsInStream==null");

		// Steps run in a fixed order: the base model is imported first, the parameter-set stream
		// is merged into that result, and importParameterSets then reads the parameter-set table
		// of the merged model.
		ConfigMetadata result = genericImporter.importModel(modelInStream);
		result = genericImporter.importModel(result, parameterSetsInStream, new ReferenceEOMResolverImpl());
	    importParameterSets(result);

	    // if resource manager given, import texts also
	    if(resourceManager != null)
	    {
			// Without a resource manager, no TextId enum values are synthesised.
			importTextIds(result,resourceManager);
	    }
	    		
		return result;
	}

	@Override
	public ConfigMetadata importModel(InputStream modelInStream, BDVResourceManager resourceManager) throws IOException, IncompatibleMetadataException
	{
		Assert.isNotNull(modelInStream,"modelInStream==null");

		// Unlike the two-stream overload, no parameter sets are merged here, so no ParameterSet
		// enum values are built.
		final ConfigMetadata result = genericImporter.importModel(modelInStream);

		// if resource manager given, import texts also
	    if(resourceManager != null)
	    {
			importTextIds(result,resourceManager);
	    }
		
		return result;
	}
	
	
	/**
	 * Builds the parameter set enum values dynamically from parameterset table 
	 */
	private void importParameterSets(ConfigMetadata metaModel)
	{
		// The model must define a data type named ParameterSet that is an EnumLikeBaseType; a null
		// type only fails later, at the add, and only if some ids were collected.
		EnumLikeBaseType parameterSetType = (EnumLikeBaseType) metaModel.getDataType("ParameterSet");
		// Every generated parameter-set value gets validFrom 1.0.0.
		Version version = new Version(1,0,0);
		ParametersetTable parameterSetTable = metaModel.getParameterSetTable();
		
		// With no parameter-set table, the ParameterSet type is left unchanged.
		if( parameterSetTable != null )
		{
			// Collect the distinct parameter set ids of all devices, sorted
			Set<Integer> psIdSet = new TreeSet<>();
			// The TreeSet removes duplicates and sorts ascending; for example, devices with ids
			// {3,1} and {1,2} yield {1,2,3}.
			for(Device device : parameterSetTable.getDevices())
			{
				for(Parameterset parameterSet : device.getParameterSets())
				{
					psIdSet.add(parameterSet.getPsId());
				}
			}
			
			ConfigMetadataFactory factory = ConfigMetadataFactory.eINSTANCE;
			int idx = 0;
			// Indices follow ascending id order, and names are the decimal ids: ids 1,2,3 become
			// "1"/0, "2"/1, "3"/2. The values are appended after any the type already holds.
			for(Integer psId : psIdSet)
			{
				EnumValue enumValue = factory.createEnumValue();
				enumValue.setName(String.valueOf(psId));
				enumValue.setIndex(idx++);
				enumValue.setValidFrom(version);
				
				parameterSetType.getEnumValues().add(enumValue);
			}
		}
	}
	
	/*
	 * "Synthesizing" texts
	 */
	private void importTextIds(ConfigMetadata metaModel, BDVResourceManager resourceManager)
	{
		// A missing TextId type gives a null here and a NullPointerException at setTypeName.
		EnumLikeBaseType textIdBaseType = (EnumLikeBaseType) metaModel.getDataType("TextId");
		textIdBaseType.setTypeName("TextId");

		// One counter runs across all bundles, so indices are contiguous: bundle A with 2 keys
		// gets 0,1, and bundle B with 3 keys gets 2,3,4. Which bundle comes first follows HashSet
		// iteration, which is unspecified.
		int id = 0;
		// aggregate all bundle names
		Set<String> allBundlesUsedInTextIdProperties = getAllTextIdBundleNames(metaModel);
		EFactory factory = ConfigMetadataPackage.eINSTANCE.getEFactoryInstance(); 
		// TextIdEnumValue instances are created through the package's generic EFactory, looked up
		// by classifier name.
		EClass textIdEnumValueEClass = (EClass) ConfigMetadataPackage.eINSTANCE.getEClassifier("TextIdEnumValue");
		
		for(String bundle : allBundlesUsedInTextIdProperties)
		{
			for(String key : resourceManager.getBundleKeys(bundle))
			{
				TextIdEnumValue enumValue = (TextIdEnumValue) factory.create(textIdEnumValueEClass);
				enumValue.setBundle(bundle);
				enumValue.setKey(key);
				enumValue.setIndex(id++);
				// name is bundle.key
				enumValue.setName(bundle + "." + key);
				textIdBaseType.getEnumValues().add(enumValue);
			}
		}
		
	}
	
	private Set<String> getAllTextIdBundleNames(ConfigMetadata metaModel)
	{
		Set<String> allBundleNames = new HashSet<>();
		// Properties are matched to the TextId type by object identity (==), not by name.
		DataType textIdDataType = metaModel.getDataType("TextId");
		for(EOIType eoiType : metaModel.getEOITypes())
		{
			for(Property property : eoiType.getProperties())
			{
				if( property.getDataType() == textIdDataType )
				{
					String textBundle = property.getTextBundle(); 
					// Null or whitespace-only bundle names are skipped.
					if( textBundle != null && textBundle.trim().length()>0 )
					{
						// strip a ".tmx" file extension from the bundle name
						int pos = textBundle.indexOf(".tmx");
						if(pos>-1)
						{
							if(logger.isWarnEnabled())
								logger.warn(".getAllTextIdBundleNames: Text bundle names should be logical names without file extension! " +
										"bundleName='" + textBundle + "' used in '" + eoiType.getTypeName() + "." + property.getName() + "'");
							
							textBundle = textBundle.substring(0, pos);
						}
						
						// A bundle used by several properties is collected only once.
						allBundleNames.add(textBundle);
					}
				}
			}
		}
		return allBundleNames;
	}
	
	
	
}
