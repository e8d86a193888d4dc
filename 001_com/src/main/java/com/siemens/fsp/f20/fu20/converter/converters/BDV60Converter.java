/*
 * Extends the BDV50 conversion step with extra pre- and post-processing of configuration parts.
 * Each hook first runs the superclass hook and copies its problem list into a new LinkedList. It
 * then passes that list through private helpers that change model elements in place and return the
 * same list without adding problems. The rules depend on where the source and target metadata
 * versions fall against 60.0.0, 60.7.1 and 60.14.0.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextService;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * BDV60 Converter.
 * 
 * 
 */
public class BDV60Converter extends BDV50Converter {

    private static final Version VERSION_60_7_1 = new Version(60, 7, 1);

    private static final Version VERSION_60_14_0 = new Version(60, 14, 0);

    private static final Version VERSION_60_0_0 = new Version(60, 0, 0);

    private List<ModelProblem> preProcessingAudioLibrary(ConfigElement configurationPartFrom,
        ConfigElement configurationPartTo, Site siteFrom, Site siteTo, List<ModelProblem> previousResults) {
        Version verMDFrom = siteFrom.getBDV().getBDVInfo().getMetadataVersion();
        // Runs only when the source metadata version is above 60.0.0 and the source part's type
        // name is exactly "GlobalConfigElem"; this is a name comparison, not the isInstanceOf
        // check used elsewhere.
        if (verMDFrom.isGreaterThan(VERSION_60_0_0)
            && (configurationPartFrom.getElementType().getTypeName().equals("GlobalConfigElem"))) {

            // Libraries are searched under the whole target root, not just under
            // configurationPartTo.
            ConfigElement root = siteTo.getRootElement();
            // delete existing voice audio library
            List<ConfigElement> libraries =
                root.getElementsOfElementType(root.getConfigMetadata().getElementType("GlobalVoiceAudioLibraryElem"));
            for (ConfigElement lib : libraries) {
                // EcoreUtil.delete with recursive=true detaches the library from its container and
                // also clears references to it and to its contents, so nothing points at the
                // removed elements afterwards.
                EcoreUtil.delete(lib, true);
            }

            return previousResults;
        }

        return previousResults;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected List<ModelProblem> preProcessConfigurationPart(ConfigElement configurationPartFrom,
        ConfigElement configurationPartTo, Site siteFrom, Site siteTo) throws ConversionException {
        // The superclass result is copied so that the helpers work on a list this converter owns.
        List<ModelProblem> result =
            new LinkedList<ModelProblem>(super.preProcessConfigurationPart(configurationPartFrom,
                configurationPartTo, siteFrom, siteTo));

        result = preProcessingAudioLibrary(configurationPartFrom, configurationPartTo, siteFrom, siteTo, result);
        return result;
    }

    /**
     * @param configurationPartFrom
     * @param configurationPartTo
     * @param siteFrom
     * @param siteTo
     * @param postProcessingData
     * @throws ConversionException
     * 
     */
    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom,
        ConfigElement configurationPartTo, Site siteFrom, Site siteTo, PostProcessingData postProcessingData,
        BusinessLogger businessLogger) throws ConversionException {

        List<ModelProblem> result =
            new LinkedList<ModelProblem>(super.postProcessConfigurationPart(configurationPartFrom,
                configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));
        // Customer-text handling runs before the BACnet number copy; both receive and return the
        // same accumulated list.
        result = postProcessingDeriveCTFLag(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, result);
        result = postProcessingBacnetDeviceInstanceNbr(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, result);

        return result;
    }

    private List<ModelProblem> postProcessingBacnetDeviceInstanceNbr(ConfigElement configurationPartFrom,
        ConfigElement configurationPartTo, Site siteFrom, Site siteTo, PostProcessingData postProcessingData,
        List<ModelProblem> previousResults) {
        Version verMDFrom = siteFrom.getBDV().getBDVInfo().getMetadataVersion();

        // Applies only when the source metadata version is below 60.14.0 and the target part
        // implements PanelInterface.
        if (VERSION_60_14_0.isGreaterThan(verMDFrom)
            && configurationPartTo.isInstanceOf("PanelInterface")) {
            List<ConfigElement> bacnetDeviceElements =
                configurationPartTo.getElementsOfElementType(configurationPartTo.getConfigMetadata()
                    .getElementType("BACnetDeviceElem"));
            for (ConfigElement bacnetDeviceElement : bacnetDeviceElements) {
                Object addressValue = bacnetDeviceElement.get("address");
                // Elements with no address, or whose type has no bacnetDeviceInstanceNbr feature,
                // are skipped, so set is never called for a feature the metadata lacks.
                if (addressValue != null
                    && bacnetDeviceElement.getElementType().getFeature("bacnetDeviceInstanceNbr") != null) {
                    // The address object is stored as is, so the instance number ends up equal to
                    // the address.
                    bacnetDeviceElement.set("bacnetDeviceInstanceNbr", addressValue);
                }

            }
            return previousResults;
        }

        return previousResults;
    }

    /**
     * @param configurationPartFrom
     * @param configurationPartTo
     * @param siteFrom
     * @param siteTo
     * @param postProcessingData
     * @param previousResults
     * @throws ConversionException
     */
    private List<ModelProblem> postProcessingDeriveCTFLag(ConfigElement configurationPartFrom,
        ConfigElement configurationPartTo, Site siteFrom, Site siteTo, PostProcessingData postProcessingData,
        List<ModelProblem> previousResults) throws ConversionException {
        Version verMDFrom = siteFrom.getBDV().getBDVInfo().getMetadataVersion();
        Version verMDTo = siteTo.getBDV().getBDVInfo().getMetadataVersion();

        // Three cases follow: a target below 60.7.1 is left untouched (e.g. 60.5.0); a source at
        // or above 60.7.1 has its derived texts recomputed (e.g. 60.8.0 to 60.10.0); an older
        // source has its derive flags cleared (e.g. 60.5.0 to 60.10.0).
        if (VERSION_60_7_1.isGreaterThan(verMDTo)) {
            return previousResults;
        }

        //new to new => update derived customer texts
        if (!VERSION_60_7_1.isGreaterThan(verMDFrom)) {
            if (configurationPartTo.isInstanceOf("PanelInterface") || configurationPartTo.isInstanceOf("GlobalConfigElem")) {
                ModelManager mm = siteTo.getModelManager(siteTo.getRootElement());
                // Assert.isNotNull throws an Eclipse AssertionFailedException when no model
                // manager is found, ending the conversion.
                Assert.isNotNull(mm, "Model Manager for target site does not exist");
                // Derived texts are recomputed only for PanelInterface or GlobalConfigElem parts,
                // using the target site's model manager.
                DerivedCustomerTextService.updateAllDerivedCustomerTexts(configurationPartTo, mm);
            }

            return previousResults;
        }

        //old to new => reset derive CT flags
        processDeriveCTFlag(configurationPartTo);
        // The part itself is reset on the line before; this loop applies the same reset to every
        // element the part's content iterator yields.
        for (Iterator<ConfigElement> iter = configurationPartTo.getAllContents(); iter.hasNext();) {
            ConfigElement elt = iter.next();
            processDeriveCTFlag(elt);
        }

        return previousResults;
    }

    /**
     * Protected so that subclasses can change the rule; elements that do not implement
     * CustomerTextDerivableInterface are left unchanged.
     */
    protected void processDeriveCTFlag(ConfigElement elt) {
        if (elt.isInstanceOf("CustomerTextDerivableInterface")) { //$NON-NLS-1$
            elt.set("deriveCustomertext", Boolean.FALSE); //$NON-NLS-1$
        }
    }

}
