package com.siemens.fsp.f20.fu20.sitemerge.monitoredsiteprocessors;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Monitored site processor to run prechecks for SiteMerge
 * 
 * 
 * 
 */
public class SMPrecheckMSP extends MonitoredSiteProcessor {

    /**
     * Map shared with the caller; the prechecks write their findings into it under the
     * CheckKeyList names, and the caller reads it afterwards.
     */
    private Map<String, Object> _partialPreCheckStatus = null;
    
    private boolean _preparePreChecksInfo;
    
    /**
     * Starts true and becomes false once the global configuration shows an unresolved reference;
     * from then on, checks run only if _preparePreChecksInfo is set.
     */
    private boolean _result;    

    /**
     * Static, so the list is shared by every instance of this processor.
     */
    protected static final List< String > CHECKS_RESULTS = new ArrayList< String >();
    
    
    /**
     * @param taskName
     * @param taskDescription
     * @param modelManager
     * @param partialPreCheckResults
     * @param preparePreChecksInfo
     */
    public SMPrecheckMSP( String taskName, String taskDescription, ModelManager modelManager, Map<String, Object> partialPreCheckResults, boolean preparePreChecksInfo) {
        super( taskName, taskDescription, modelManager );
        _partialPreCheckStatus = partialPreCheckResults;
        _preparePreChecksInfo = preparePreChecksInfo;
        _result = true;
    }
    
    /**
     * @param taskName
     * @param taskDescription
     * @param modelManager
     * @param comparator
     */
    public SMPrecheckMSP( String taskName, String taskDescription, ModelManager modelManager, Comparator<Object> comparator) {
        // This constructor leaves _partialPreCheckStatus null and _result false, so the process
        // methods skip all work unless _preparePreChecksInfo is set; if it is, they would fail on
        // the null map.
        super( taskName, taskDescription, modelManager, comparator );
        
    }
    
    /**
     * Called before each panel is processed.
     * The method should be overwritten by any subclass of
     * <code>MonitoredSiteProcessor</code> so that it can provide some specific code in
     * this case.
     * 
     * @param panel a <code>ConfigElement</code>
     */
    @Override
    protected void preProcess( ConfigElement panel ) {
        return;
    }

    /**
     * Called after each panel has been processed.
     * The method should be overwritten by any subclass of
     * <code>MonitoredSiteProcessor</code> so that it can provide some specific code in
     * this case.
     * 
     * @param panel a <code>ConfigElement</code>
     */
    @Override
    protected void postProcess( ConfigElement panel ) {
        return;
    }
    
    /**
     * It gets ConfigElement type of GlobalConfig, somehow analyze different elements
     * for which we have some restrictions (BACnetClient, UseSections, etc.)
     * and saves them to check lately
     * 
     * @param globalConfigElem a <code>ConfigElement</code>
     * @throws ToolBaseException 
     */
    @Override
    protected void processGlobalConfiguration( ConfigElement globalConfigElem ) throws ToolBaseException {
        
        // Checks run either when the full precheck information is requested or while no failure
        // has been found yet.
        if(_preparePreChecksInfo || _result){
            // get maximum number of BACnet clients
            final ConfigElement element =  (ConfigElement) globalConfigElem.getElementsOfElementType( 
                    globalConfigElem.getConfigMetadata().getElementType("GlobalBACnetElem")).toArray()[0];
            // An upper bound of -1 is treated as unlimited; the client count is only recorded when
            // a limit exists.
            int upperboundofBacnetClients = element.getElementType().getChildGroup("bacnetClients").getUpperBound();
            
            // The stored value is the primary site's current count of BACnet client elements, not
            // the upper bound itself.
            if(upperboundofBacnetClients > -1 ){
                // retrieve current number of BACnet clients of primary site
                final int primarySiteBACNetClientsCount = globalConfigElem.getElementsOfElementType( 
                    globalConfigElem.getConfigMetadata().getElementType("BACnetClientElem")).size(); 
                
                // save max number of BACnet clients
               _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.MAX_NUMBER_OF_BACNET.toString(), primarySiteBACNetClientsCount); 
            }
            
            // we have to check that configuration has no unresolved references, 
            // so here we get it somehow, put the result to the partial precheck status for future proccess 
            final boolean isProxy = BaseUtils.checkProxy(globalConfigElem);
            
            
            // A proxy in the global configuration marks the precheck as failed for later steps.
            _result &= !isProxy;
            
            Boolean value = isProxy;
            // The stored flag is ORed with earlier results, so once any element reports an
            // unresolved reference it stays true. Despite the key name, true here means a
            // reference was found.
            if (_partialPreCheckStatus.containsKey(SiteMergeUtils.CheckKeyList.NO_UNRESOLVED_REFERENCES.toString())){
                value = value || (Boolean) _partialPreCheckStatus.get(SiteMergeUtils.CheckKeyList.NO_UNRESOLVED_REFERENCES.toString());
            }
            _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.NO_UNRESOLVED_REFERENCES.toString(), value);
            
            // get specific attributes, which should be checked to not duplicate them
            if(_preparePreChecksInfo || _result){
                // The element type of globalConfigElem must define "globalBehaviour"; a missing
                // value would cause a NullPointerException on the next line.
                final ConfigElement primarySiteGlobalBehaviourElement = (ConfigElement) globalConfigElem.get("globalBehaviour");
                
                // Each behaviour setting is only recorded when the element type defines the
                // property, so a missing key means the property was absent, not false.
                if(primarySiteGlobalBehaviourElement.getElementType().getProperty("useSections") != null){
                    // Boolean.TRUE and "" in these calls serve only as target type hints for the
                    // converter.
                    final Boolean useSections = ((Boolean)TypeConverterService.getInstance().convertToType( primarySiteGlobalBehaviourElement.get("useSections"), Boolean.TRUE));
                    
                    _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString(), useSections);
                }
                
                if(primarySiteGlobalBehaviourElement.getElementType().getProperty("usePlanNumber") != null){
                    final String usePlanNumber = (String)TypeConverterService.getInstance().convertToType( primarySiteGlobalBehaviourElement.get("usePlanNumber"), "");
                   
                    _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString(), usePlanNumber);
                }
                
                if(primarySiteGlobalBehaviourElement.getElementType().getProperty("use2DigitDetectorAddress") != null){
                    final Boolean use2DDA = ((Boolean)TypeConverterService.getInstance().convertToType( primarySiteGlobalBehaviourElement.get("use2DigitDetectorAddress"), Boolean.TRUE));
                    
                    
                    _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString(), use2DDA);
                }
                
                if(primarySiteGlobalBehaviourElement.getElementType().getProperty("inheritCustomerTextInTopology") != null){
                    final Boolean ictit = ((Boolean)TypeConverterService.getInstance().convertToType( primarySiteGlobalBehaviourElement.get("inheritCustomerTextInTopology"), Boolean.TRUE));
         
                    _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString(), ictit);
                }
            }
        }
        
        return;
    }

    /**
     * It just checks if the panel configuration has no unresolved references and save the result to 
     * the organized list of checks, which will be processed later.
     * 
     * @param panel a <code>ConfigElement</code>
     */
    @Override
    protected void processPanel(ConfigElement panel) {
        
        // Same gating as in processGlobalConfiguration, but _result is not changed here, so
        // unresolved panel references only reach the shared map.
        if(_preparePreChecksInfo || _result){
            final boolean unresolvedReference = BaseUtils.checkProxy(panel);
            
            Boolean value = unresolvedReference;
            // ORed with the earlier value so that a clean panel never clears a reference found
            // before.
            if (_partialPreCheckStatus.containsKey(SiteMergeUtils.CheckKeyList.NO_UNRESOLVED_REFERENCES.toString())){
                value = value || (Boolean) _partialPreCheckStatus.get(SiteMergeUtils.CheckKeyList.NO_UNRESOLVED_REFERENCES.toString());
            }
            _partialPreCheckStatus.put(SiteMergeUtils.CheckKeyList.NO_UNRESOLVED_REFERENCES.toString(), value);
        }
        return;
    }
    
    
    /**
     * Called for each element in the selected configuration.
     * The method should be overwritten by any subclass of
     * <code>MonitoredSiteProcessor</code> so that it can provide some specific code in
     * this case.
     * 
     * @param elementTemplate a <code>ConfigElement</code>
     */
    @Override
    protected void processElementTemplate( ConfigElement elementTemplate ) {
        return;
    }
    
}
