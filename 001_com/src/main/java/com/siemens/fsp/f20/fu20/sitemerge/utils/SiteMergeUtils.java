package com.siemens.fsp.f20.fu20.sitemerge.utils;

import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.sitemerge.executors.Cancelable;
import com.siemens.fsp.f20.fu20.sitemerge.monitoredsiteprocessors.SMPrecheckMSP;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergePlugin;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergeResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

/**
 * This class contains the business logic to execute the pre-check before merge
 */
public class SiteMergeUtils {
	
	/**
	 * List of available keys for checklist purposes, using enum in order to take advantage of compiler complaining
	 * instead of finding these errors during runtime
	 * 
	 *
	 */
	public enum CheckKeyList{
		EQUAL_BDV("equal.bdv"),
		ONLY_MP30("only.mp30"),
		NO_STANDALONE_STATION("not.standalonestation"),
		EQUAL_BUSINESS_CHANNEL("equal.businesschannel"),
		MAX_NUMBER_OF_STATIONS("max.numberofstations"),
		MAX_NUMBER_OF_SAFEDLINK("max.numberofsafedlink"),
		MAX_NUMBER_OF_ETHERNET("max.numberofethernet"),
		MAX_NUMBER_OF_BACNET("max.numberofbacnet"),
		NO_UNRESOLVED_REFERENCES("not.unresolvedreferences"),
		EQUAL_GCGB_USE_SECTIONS("equal.gcgbusesections"),
		EQUAL_GCGB_USE_PLANNUMBER("equal.gcgbuseplannumber"),
		EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS("equal.gcgbuse2digitdetectoraddress"),
		EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY("equal.gcgbinheritcustomertextintopology"),
		MAX_NUMBER_OF_SAFEDLINK_SUBNETS("max.numberofsafedlinksubnets"),
		NO_SIGMASYS_GATEWAY_IN_SECONDARY_SITE("not.sigmasysgatewayinsecondarysite"),
		EQUAL_VOICE_PRIORITIES("equal.voicepriorities"),
		EQUAL_AUDIO_LIBRARY("equal.audiolibrary");
		
		private final String _type;
		
		CheckKeyList(String type){
			_type = type;
		}
		
		public String getType() {
			return _type;
		}

		@Override
		public String toString() {
			return _type;
		}
		
	}
	
	/** The {@link Log} to use. */
	private static final Log LOGGER = LogFactory.getLog(SiteMergePlugin.getDefault(), SiteMergeUtils.class);
	/** Map-key to MAX NUMBER VALUE */
	private static final String MAP_INFO_MAX_NUMBER = "MAX_NUMBER"; //$NON-NLS-1$
	/** count of ticks, used by JobService */
	private static final int JOB_SERVICE_TICKS_COUNT = 11;
	/** The WITHOUT_NAME value */
	private static final String WITHOUT_NAME = "-"; //$NON-NLS-1$
	/** Key for logging model problems. */
	public static final String LOG_MODEL_PROBLEMS_KEY = "logmodelproblemskey";

	/** CANCEL_NOTHING_TO_UPDATE **/
	public static final int CANCEL_NOTHING_TO_UPDATE = 3;

	/** NUMBERS_SEPARATOR for listed numbers **/
	private static final String NUMBERS_SEPARATOR = ", ";
	/** CHECK_NO **/
	private static final String CHECK_NO = "no";
	/** CHECK_YES **/
	private static final String CHECK_YES = "yes";
	/** CHECK_OK **/
	private static final String CHECK_OK = "ok";
	/** CHECK_NOT_OK **/
	private static final String CHECK_NOT_OK = "notok";
	/** CHECK_TOO_MANY_ELEMENTS **/
	private static final String CHECK_TOO_MANY_ELEMENTS = "toomanyelements";
	/** CHECK_NOT_CHECKED **/
	private static final String CHECK_NOT_CHECKED = "notchecked";
	/** CHECK_NOT_EQUAL **/
	private static final String CHECK_NOT_EQUAL = "notequal";
	/** WORKED_ENTRIES **/
	private static final int WORKED_ENTRIES = 1;
	
	private final static String WHITE_SPACE = " ";
	
	


	/** CHECKS_RESULTS **/
	public static final List<String> CHECKS_RESULTS = new ArrayList<String>(); // string keys for the status of the
																				// checks, used for the status menu

	/**
	 * Minimum required BDV version for MP30
	 */
	public static final Version MP30_BDV_VERSION = new Version(31, 1, 0);

	/**
	 * Singleton Instance
	 */
	private static SiteMergeUtils _instance;
	
	/**
	 * Orders identified elements (panels) by their elementId; other objects compare as equal.
	 */
	public static final Comparator<Object> PANEL_COMPARATOR = new Comparator<Object>() {
        // Elements that are not both IdentifiedElement compare as 0, so their relative order is
        // left to the sort.
        @Override
        public int compare(Object o1, Object o2)
        {
        	int result = 0;
            if (ConfigDataUtils.isInstanceOf(o1, "IdentifiedElement") && ConfigDataUtils.isInstanceOf(o2, "IdentifiedElement")) {
            	ConfigElement ce1 = (ConfigElement) o1;
            	ConfigElement ce2 = (ConfigElement) o2;
            	ElementId elId1  = (ElementId)ce1.get("elementId");
            	ElementId elId2  = (ElementId)ce2.get("elementId");
            	result = elId1.compareTo(elId2);
            }
            return result;
        }
    };
    
    /**
     * init runs only when the first instance is created, so CHECKS_RESULTS is filled once, in the
     * order no, yes, ok, notok, toomanyelements, notchecked, notequal.
     */
    public static SiteMergeUtils getInstance() {
    	if ( _instance == null) {
    		_instance = new SiteMergeUtils();
    		
    		init();
    	}
    	return _instance;
    }

	private static void init() {
		// build the lis with the keys for the check results
		CHECKS_RESULTS.add(CHECK_NO);
		CHECKS_RESULTS.add(CHECK_YES);
		CHECKS_RESULTS.add(CHECK_OK);
		CHECKS_RESULTS.add(CHECK_NOT_OK);
		CHECKS_RESULTS.add(CHECK_TOO_MANY_ELEMENTS);
		CHECKS_RESULTS.add(CHECK_NOT_CHECKED);
		CHECKS_RESULTS.add(CHECK_NOT_EQUAL);
	}
	/**
	 * Method executed to perform the sitemerge check list
	 * 
	 * @param preChecksInfos
	 *            the pre checks list
	 * @param primarySite
	 *            the primary site
	 * @param secondarySiteFile
	 *            the secondarySiteFile file
	 * @param lrcServerAuthentication
	 *            actual server login information to be used for file BCID request
	 * 
	 * @return true in case of the passing of all the tests of the check list
	 * @throws ToolBaseException
	 */
	public boolean siteMergePrecheck( final List<PreChecksLineInfo> preChecksInfos, final Site primarySite,
			final File secondarySiteFile, final ServerAuthentication lrcServerAuthentication,
			Cancelable cancelable) throws ToolBaseException {

		// Both sites must be given; preChecksInfos may be null, which switches to fast mode: no
		// report lines are built and the method returns at the first failing check.
		Assert.isNotNull(primarySite);
		Assert.isNotNull(secondarySiteFile);

		boolean result = true;
		Site secondarySite = null;

		// Eleven ticks are reserved, and each JobService.worked call below uses one of them.
		JobService.wantTicks(JOB_SERVICE_TICKS_COUNT);

		// the list is not told in the constructor, but passing a brand new list
		// mean cretaing the line info, otherwise just check check the result.
		boolean prepareChecksInfo = (preChecksInfos != null);

		// Verify if both actual primary site and loaded secondary site are
		// compatible (BDV equal)

		// Get the BDV to comparse it with the secondary site
		BDVInfo primarySitebdvInfo = primarySite.getBDV().getBDVInfo();

		if(cancelable.isCanceled()){
			// A cancel always returns false, whatever the checks so far have found.
			return false;
		}
		// The finally block closes the secondary site on every exit path, including cancels, early
		// returns and exceptions.
		try {
			// L O A D S E C O N D A R Y S I T E
			JobService.setSubTaskName(SiteMergePlugin.getDefault().getResourceString("sitemerge.subtask.name.loadsecondarysite")); //$NON-NLS-1$
			//load secondarySiteFile
			secondarySite = loadSite( secondarySiteFile, lrcServerAuthentication );
			
			if(cancelable.isCanceled()){
				return false;
			}

			// don't go ahead.
			if (secondarySite == null) {
				// this will be handled carefully out.
				return result;
			}

			// CHECK BDV SAME VERSION
			result &= checkEqualBDV(preChecksInfos, secondarySite, prepareChecksInfo, primarySitebdvInfo);
			// In fast mode the run stops at the first false result, because result is only ever
			// and-ed, so it cannot become true again.
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}
			JobService.worked(WORKED_ENTRIES);
			if(cancelable.isCanceled()){
				return false;
			}
			

			// CHECK IS MINIMUM MP30
			result &= checkBDVVersion(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}
			JobService.worked(WORKED_ENTRIES);
			
			if(cancelable.isCanceled()){
				return false;
			}
						
			// CHECK NO SITE WITH ONLY ONE STATION
			result &= checkNotStandaloneStation(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}

			// CHECK EQUAL BUSINESS CHANNEL ID
			result &= checkEqualBusinessChanel(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}
			JobService.worked(WORKED_ENTRIES);

			if(cancelable.isCanceled()){
				return false;
			}

			// CHECK MAX STATIONS FIT
			result &= checkMaxNumberOfStations(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}
			JobService.worked(WORKED_ENTRIES);

			
			if(cancelable.isCanceled()){
				return false;
			}
			// CHECK MAX STATIONS for SAFE D-LINK
			result &= checkMaxNumberOfSafeDLinkStations(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}
			JobService.worked(WORKED_ENTRIES);
			
			if(cancelable.isCanceled()){
				return false;
			}

			// CHECK MAX SUBNETS for SAFE D-LINK
			result &= checkMaxNumberOfSafeDLinkSubnets(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}
			JobService.worked(WORKED_ENTRIES);
			
			if(cancelable.isCanceled()){
				return false;
			}

			// CHECK MAX STATIONS FOR ETHERNET
			result &= checkMaxNumberOfEthernetStations(preChecksInfos, primarySite, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}	
			JobService.worked(WORKED_ENTRIES);
			
			if(cancelable.isCanceled()){
				return false;
			}

			// CHECK NO SIGMASYS GATEWAY IN SECONDARY SITE
			result &= checkNotSigmasysGateWayInSecondaryConfiguration(preChecksInfos, secondarySite, prepareChecksInfo);
			if (!prepareChecksInfo && !(result)) {
				// not needed to continue
				return result;
			}	
			JobService.worked(WORKED_ENTRIES);
			
			if(cancelable.isCanceled()){
				return false;
			}	

			// getGlobalVoiceConfig element of both primary and secondary site
			ConfigElement primaryGlobalVoiceConfig = (ConfigElement)
					SiteElementUtils.getGlobalConfigElement(primarySite.getRootElement()).get("globalVoiceConfig");
			ConfigElement secondaryGlobalVoiceConfig = (ConfigElement)
					SiteElementUtils.getGlobalConfigElement(secondarySite.getRootElement()).get("globalVoiceConfig");

			// The voice priority and audio library checks run only when both sites have a
			// globalVoiceConfig; otherwise neither check adds a line.
			if (primaryGlobalVoiceConfig != null && secondaryGlobalVoiceConfig != null){
				// CHECK EQUAL VOICE PRIORITIES
				result &= checkEqualVoicePriorities(preChecksInfos,primaryGlobalVoiceConfig,
						secondaryGlobalVoiceConfig,	prepareChecksInfo);
				if (!prepareChecksInfo && !(result)) {
					// not needed to continue
					return result;
				}
				JobService.worked(WORKED_ENTRIES);
				
				if(cancelable.isCanceled()){
					return false;
				}

				// CHECK EQUAL AUDIO LIBRARY
				result &= checkEqualAudioLibrary(preChecksInfos,primaryGlobalVoiceConfig,
						secondaryGlobalVoiceConfig,	prepareChecksInfo);
				if (!prepareChecksInfo && !(result)) {
					// not needed to continue
					return result;
				}
			}			
			JobService.worked(WORKED_ENTRIES);
			
			if(cancelable.isCanceled()){
				return false;
			}		

			
			// Construct the containers for the results of the partial tests of the two sites
			Map<String, Object> partialPreCheckStatusPrimarySite = new HashMap<String, Object>();
			Map<String, Object> partialPreCheckStatusSecondarySite = new HashMap<String, Object>();
			// start the pre checks partial tasks the primarySite as reported in the monitored site processor workflow
			JobService.startSubWork(1, SiteMergePlugin.getDefault().getResourceString("sitemerge.subtask.name.precheckprimarysite")); //$NON-NLS-1$
			// Each site gets its own status map, which the processor fills with the CheckKeyList
			// keys that completePrecheck reads.
			SMPrecheckMSP smPrecheckMSP1 = new SMPrecheckMSP(
					SiteMergePlugin.getDefault().getResourceString("sitemerge.precheck.taskname"), //$NON-NLS-1$
					SiteMergePlugin.getDefault().getResourceString("sitemerge.precheck.description.primarysite"), //$NON-NLS-1$
					primarySite.getModelManager(primarySite.getRootElement()), partialPreCheckStatusPrimarySite,
					prepareChecksInfo);
			smPrecheckMSP1.startProcessing();
			JobService.finishSubWork();

			// A failed processor status is rethrown here, so completePrecheck only runs on maps
			// filled without error.
			checkWorkStatus(smPrecheckMSP1.getStatus());

			if(cancelable.isCanceled()){
				return false;
			}

			JobService.startSubWork(1, SiteMergePlugin.getDefault().getResourceString("sitemerge.subtask.name.prechecksecondarysite")); //$NON-NLS-1$
			SMPrecheckMSP smPrecheckMSP2 = new SMPrecheckMSP(
					SiteMergePlugin.getDefault().getResourceString("sitemerge.precheck.taskname"), //$NON-NLS-1$
					SiteMergePlugin.getDefault().getResourceString("sitemerge.precheck.description.secondarysite"), //$NON-NLS-1$
					secondarySite.getModelManager(secondarySite.getRootElement()),
					partialPreCheckStatusSecondarySite, prepareChecksInfo);
			smPrecheckMSP2.startProcessing();
			JobService.finishSubWork();

			checkWorkStatus(smPrecheckMSP2.getStatus());

			if(cancelable.isCanceled()){
				return false;
			}

			// Complete the partial checks of both sites

			JobService.startSubWork(1, SiteMergePlugin.getDefault().getResourceString("sitemerge.subtask.name.completeprecheckresult")); //$NON-NLS-1$
			// completePrecheck is static and works out prepareChecksInfo again from whether
			// preChecksInfos is null.
			result &= completePrecheck(primarySite.getRootElement(), preChecksInfos, partialPreCheckStatusPrimarySite,
					partialPreCheckStatusSecondarySite);

			JobService.finishSubWork();

			if(cancelable.isCanceled()){
				return false;
			}

		} finally {
			if (secondarySite != null) {
				closeSite(secondarySite);	
			}		
		}

		return result;

	}

	/**
	 * Compares the two audio libraries by name first and by checksum only when the names match. If
	 * either library is missing, the result is true and the line is marked notchecked, with "-"
	 * shown for the missing side. A ConvertException leaves the result false and adds no line.
	 */
	protected boolean checkEqualAudioLibrary(List<PreChecksLineInfo> preChecksInfos,
			ConfigElement primaryGlobalVoiceElem, ConfigElement secondaryGlobalVoiceElem, boolean prepareChecksInfo) {
		boolean result = false;
		Assert.isNotNull(primaryGlobalVoiceElem);
		Assert.isNotNull(secondaryGlobalVoiceElem);
		ConfigElement primaryAudioLibraryElem = (ConfigElement) primaryGlobalVoiceElem.get("audioLibrary");
		ConfigElement secondaryAudioLibraryElem = (ConfigElement) secondaryGlobalVoiceElem.get("audioLibrary");
		String primaryAudioLibraryName = null;
		String secondaryAudioLibraryName = null;

		if (primaryAudioLibraryElem != null && secondaryAudioLibraryElem != null) {
			try {
				// A missing name converts to the single-space default, so two libraries without
				// names count as equal by name.
				primaryAudioLibraryName = (String)TypeConverterService.getInstance().convertToType(
							 primaryAudioLibraryElem.get("audioLibraryName") , String.valueOf(WHITE_SPACE));
				secondaryAudioLibraryName = (String)TypeConverterService.getInstance().convertToType(
							 secondaryAudioLibraryElem.get("audioLibraryName") , String.valueOf(WHITE_SPACE));
				
				if(primaryAudioLibraryName.equals(secondaryAudioLibraryName)){
					Long primaryAudioLibraryCheckSum = (Long)TypeConverterService.getInstance().convertToType(
							primaryAudioLibraryElem.get("checksum") , Long.valueOf(0));
					Long secondaryAudioLibraryCheckSum = (Long)TypeConverterService.getInstance().convertToType(
								secondaryAudioLibraryElem.get("checksum") , Long.valueOf(0));
					
					Assert.isNotNull(primaryAudioLibraryCheckSum);
					Assert.isNotNull(secondaryAudioLibraryCheckSum);
					
					if(primaryAudioLibraryCheckSum.equals(secondaryAudioLibraryCheckSum)){
						result = true;
						if (prepareChecksInfo) {
							addChecksLineInfo(preChecksInfos, result, CHECK_OK, CheckKeyList.EQUAL_AUDIO_LIBRARY.toString(), 
									primaryAudioLibraryName, secondaryAudioLibraryName, null);
						}
					}
					else{
						if (!result && prepareChecksInfo) {
							String checkSumText = SiteMergePlugin.getDefault().getResourceString(SiteMergeResourceKeys.SITEMERGE_PRECHECK_AUDIOLIBRARY_NOTEQUAL_CHECKSUM);
							// The checksum text goes in front of each value, so the report shows
							// both checksums when the names match but the contents differ.
							addChecksLineInfo(preChecksInfos, result, CHECK_NOT_EQUAL, CheckKeyList.EQUAL_AUDIO_LIBRARY.toString(), 
									checkSumText.concat(primaryAudioLibraryCheckSum.toString()), checkSumText.concat(secondaryAudioLibraryCheckSum.toString()), null);
						}					
					}			
				}
				else{
					if (!result && prepareChecksInfo) {
						addChecksLineInfo(preChecksInfos, result, CHECK_NOT_EQUAL, CheckKeyList.EQUAL_AUDIO_LIBRARY.toString(), 
								primaryAudioLibraryName, secondaryAudioLibraryName, null);
					}					
				}

			} catch (ConvertException e) {
				LOGGER.error(".checkEqualAudioLibrary: Convert problem!!!", e);
			}

		}
		else{
			try {
				primaryAudioLibraryName = primaryAudioLibraryElem!= null ? (String)TypeConverterService.getInstance().convertToType(
						primaryAudioLibraryElem.get("audioLibraryName") , String.valueOf(WHITE_SPACE)) : WITHOUT_NAME;	
				secondaryAudioLibraryName = secondaryAudioLibraryElem != null ? (String)TypeConverterService.getInstance().convertToType(
						secondaryAudioLibraryElem.get("audioLibraryName") , String.valueOf(WHITE_SPACE)) : WITHOUT_NAME;	
				result = true;
				if (prepareChecksInfo) {
					addChecksLineInfo(preChecksInfos, result, CHECK_NOT_CHECKED, CheckKeyList.EQUAL_AUDIO_LIBRARY.toString(), 
							primaryAudioLibraryName,secondaryAudioLibraryName, null);
				}
			} catch (ConvertException e) {
				LOGGER.error(".checkEqualAudioLibrary: Convert problem!!!", e);
			}			
		}

		return result; 
	}


	/**
	 * Voice priorities match only when both lists are the same size, every element pairs by
	 * voiceCausePriority, and each pair has an equal voicePriorityType. Two empty lists leave
	 * pairsMap empty, so the result is false.
	 */
	protected boolean checkEqualVoicePriorities(List<PreChecksLineInfo> preChecksInfos,
			ConfigElement primaryGlobalVoiceElem, ConfigElement secondaryGlobalVoiceElem, boolean prepareChecksInfo) {
		boolean result = false;
		Assert.isNotNull(primaryGlobalVoiceElem);
		Assert.isNotNull(secondaryGlobalVoiceElem);

		List<ConfigElement> primaryVoicePrierities = primaryGlobalVoiceElem.getChildren("voicePriorities");
		List<ConfigElement> secondaryVoicePrierities = secondaryGlobalVoiceElem.getChildren("voicePriorities");

		Assert.isNotNull(primaryVoicePrierities);
		Assert.isNotNull(secondaryVoicePrierities);
			
			if(primaryVoicePrierities.size() == secondaryVoicePrierities.size()){
				// The copies become the leftover lists: parsVoiceCausePriority removes each paired
				// element, and what remains was not matched.
				List<ConfigElement> primaryCopyVoicePrierities = new ArrayList<ConfigElement>(primaryVoicePrierities); 
				List<ConfigElement> secondaryCopyVoicePrierities = new ArrayList<ConfigElement>(secondaryVoicePrierities);
				
				SortedMap<Integer, Pair<ConfigElement, ConfigElement>> pairsMap = new TreeMap<Integer, Pair<ConfigElement, ConfigElement>>();
				
				parsVoiceCausePriority(primaryVoicePrierities, secondaryVoicePrierities, 
						primaryCopyVoicePrierities, secondaryCopyVoicePrierities,pairsMap);
								
				// Leftovers on either side give a notequal line that lists their cause priorities,
				// for example "text 3, 7".
				if(primaryCopyVoicePrierities.isEmpty() && secondaryCopyVoicePrierities.isEmpty() && (! pairsMap.isEmpty())){
					
					result = checkIfPairsAreEqual(preChecksInfos, prepareChecksInfo, pairsMap);
				}
				else{
					if (!result && prepareChecksInfo) {
						StringBuilder primaryProblems = new StringBuilder(
								SiteMergePlugin.getDefault().getResourceString(SiteMergeResourceKeys.SITEMERGE_PRECHECK_VOICEPRIORITIES_NOTEQUAL_CAUSE));
						StringBuilder secondaryProblems = new StringBuilder(primaryProblems);
						boolean firstDone = false;
						for (ConfigElement configElement : primaryCopyVoicePrierities) {
							primaryProblems.append(firstDone ? NUMBERS_SEPARATOR : WHITE_SPACE).append(configElement.get("voiceCausePriority"));
							firstDone = true;
						}
						firstDone = false;
						for (ConfigElement configElement : secondaryCopyVoicePrierities) {
							secondaryProblems.append(firstDone ? NUMBERS_SEPARATOR : WHITE_SPACE).append(configElement.get("voiceCausePriority"));
							firstDone = true;
						}

						addChecksLineInfo(preChecksInfos, result, CHECK_NOT_EQUAL, 
								CheckKeyList.EQUAL_VOICE_PRIORITIES.toString(), primaryProblems.toString(), 
								secondaryProblems.toString(), null);
					}
				}
			}
			else{
				if (!result && prepareChecksInfo) {
					addChecksLineInfo(preChecksInfos, result, CHECK_NOT_EQUAL, CheckKeyList.EQUAL_VOICE_PRIORITIES.toString(), 
							String.valueOf(primaryVoicePrierities.size()),String.valueOf(secondaryVoicePrierities.size()), null);
				}
			}
			// The ok line is added here and not in checkIfPairsAreEqual, which only reports
			// mismatches.
			if (result && prepareChecksInfo) {
				addChecksLineInfo(preChecksInfos, result, CHECK_OK, CheckKeyList.EQUAL_VOICE_PRIORITIES.toString(), 
						String.valueOf(primaryVoicePrierities.size()),String.valueOf(secondaryVoicePrierities.size()), null);
			}

		
		return result;
	}


	/**
	 * Pairs primary and secondary voice priorities with the same voice cause priority and removes the paired
	 * elements from the copy lists.
	 * 
	 * @param primaryVoicePrierities
	 * @param secondaryVoicePrierities
	 * @param primaryCopyVoicePrierities
	 * @param secondaryCopyVoicePrierities
	 * @param pairsMap
	 */
	protected void parsVoiceCausePriority(
			List<ConfigElement> primaryVoicePrierities,
			List<ConfigElement> secondaryVoicePrierities,
			List<ConfigElement> primaryCopyVoicePrierities,
			List<ConfigElement> secondaryCopyVoicePrierities,
			SortedMap<Integer, Pair<ConfigElement, ConfigElement>> pairsMap) {
				
		try {		
			for (ConfigElement primaryCE : primaryVoicePrierities) {
				Integer primaryVoiceCausePriority = (Integer)TypeConverterService.getInstance().convertToType(primaryCE.get("voiceCausePriority"),Integer.valueOf(0));
				for (ConfigElement secondaryCE : secondaryVoicePrierities) {
					Integer secondaryVoiceCausePriority = (Integer)TypeConverterService.getInstance().convertToType(secondaryCE.get("voiceCausePriority"),Integer.valueOf(0));
					Assert.isNotNull(primaryVoiceCausePriority);
					Assert.isNotNull(secondaryVoiceCausePriority);
					if(primaryVoiceCausePriority.intValue() ==  secondaryVoiceCausePriority.intValue()){
						pairsMap.put(primaryVoiceCausePriority,new Pair<ConfigElement, ConfigElement>(primaryCE, secondaryCE));
						primaryCopyVoicePrierities.remove(primaryCE);
						secondaryCopyVoicePrierities.remove(secondaryCE);
						// Only the first matching secondary element is paired with each primary
						// element.
						break;
					}
				}
			}
			
		} catch (ConvertException e) {
			LOGGER.error(".parsVoiceCausePriority: Convert problem!!!",e);
		}
	
	}


	/**
	 * framework is true once any pair has differing voicePriorityType values. The first mismatch
	 * is written after a space and each later one after ", ", in ascending cause-priority order
	 * because the map is a TreeMap. Example: "text 2, 5".
	 */
	protected boolean checkIfPairsAreEqual(List<PreChecksLineInfo> preChecksInfos,
			boolean prepareChecksInfo,
			SortedMap<Integer, Pair<ConfigElement, ConfigElement>> pairsMap) {
		boolean framework  =false;
		StringBuilder primaryProblems = new StringBuilder(
				SiteMergePlugin.getDefault().getResourceString(SiteMergeResourceKeys.SITEMERGE_PRECHECK_VOICEPRIORITIES_NOTEQUAL_TYPE));
		StringBuilder secondaryProblems = new StringBuilder(primaryProblems);
		for (Map.Entry<Integer,Pair<ConfigElement, ConfigElement>> entry : pairsMap.entrySet()) {
			Pair<ConfigElement, ConfigElement> pair = entry.getValue();
			Assert.isNotNull(pair.getLeft().get("voicePriorityType"));
			Assert.isNotNull(pair.getRight().get("voicePriorityType"));
			if(! ( pair.getLeft().get("voicePriorityType")).equals(pair.getRight().get("voicePriorityType"))){
				primaryProblems.append(framework ? NUMBERS_SEPARATOR : WHITE_SPACE).append(pair.getLeft().get("voiceCausePriority"));
				secondaryProblems.append(framework ? NUMBERS_SEPARATOR : WHITE_SPACE).append(pair.getRight().get("voiceCausePriority"));
				framework = true;
			}				
		}
		final boolean result = !framework;
		if (!result && prepareChecksInfo) {
			addChecksLineInfo(preChecksInfos, result, CHECK_NOT_EQUAL, 
					CheckKeyList.EQUAL_VOICE_PRIORITIES.toString(), primaryProblems.toString(), 
					secondaryProblems.toString(), null);
		}
		return result;
	}

	/**
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param primarySite primary Site
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag that determine if the pre check information list is update or not
	 * @return true if the number of staion of the sites all together don't exceed the number allowed if using Ethernet connection
	 */
	protected boolean checkMaxNumberOfEthernetStations(List<PreChecksLineInfo> preChecksInfos, Site primarySite,
			Site secondarySite, boolean prepareChecksInfo) {
		// get the number of configured ethernet stations
		int primarySiteEthernet = NetworkConfigurationUtils.getStationCount(primarySite.getRootElement(),
				NetworkConfigurationType.ETHERNET_CONFIGURATION);
		int secondarySiteEthernet = NetworkConfigurationUtils.getStationCount(secondarySite.getRootElement(),
				NetworkConfigurationType.ETHERNET_CONFIGURATION);

		// get the total number of ethernet stations possible
		int max = NetworkConfigurationUtils.getMaxAllowedStations(primarySite.getBDV().getConfigMetadata(),
				NetworkConfigurationType.ETHERNET_CONFIGURATION);

		// test the result
		boolean oneCheckResult = (primarySiteEthernet + secondarySiteEthernet) <= max;

		if (prepareChecksInfo) {
			//		max number of  panels
			Map<String, String> map = new HashMap<>();
			map.put(MAP_INFO_MAX_NUMBER, Integer.toString(max));

			// add the check information to the check log
			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_TOO_MANY_ELEMENTS,
					CheckKeyList.MAX_NUMBER_OF_ETHERNET.toString(), String.valueOf(primarySiteEthernet),
					String.valueOf(secondarySiteEthernet), map);
		}
		return oneCheckResult;
	}

	/**
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param primarySite primary Site
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag that determine if the pre check information list is update or not
	 * @return true if the number of staion of the sites all together don't exceed the number allowed if using SafeD-Link connection
	 */
	protected boolean checkMaxNumberOfSafeDLinkStations(List<PreChecksLineInfo> preChecksInfos, Site primarySite,
			Site secondarySite, boolean prepareChecksInfo) {
		// get the number of configured SafeD-Link stations
		int primarySitesafedlink = NetworkConfigurationUtils.getStationCount(primarySite.getRootElement(),
				NetworkConfigurationType.SAFE_DLINK_CONFIGURATION);
		int secondarySitesafedlink = NetworkConfigurationUtils.getStationCount(secondarySite.getRootElement(),
				NetworkConfigurationType.SAFE_DLINK_CONFIGURATION);

		// get the total number of SafeD-Link stations possible
		int max = NetworkConfigurationUtils.getMaxAllowedStations(primarySite.getBDV().getConfigMetadata(),
				NetworkConfigurationType.SAFE_DLINK_CONFIGURATION);

		// test the result
		boolean oneCheckResult = (primarySitesafedlink + secondarySitesafedlink) <= max;

		if (prepareChecksInfo) {
			Map<String, String> map = new HashMap<>();
			map.put(MAP_INFO_MAX_NUMBER, Integer.toString(max));
			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_TOO_MANY_ELEMENTS,
					CheckKeyList.MAX_NUMBER_OF_SAFEDLINK.toString(), String.valueOf(primarySitesafedlink),
					String.valueOf(secondarySitesafedlink), map);
		}
		return oneCheckResult;
	}

	/**
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param primarySite primary Site
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag that determine if the pre check information list is update or not
	 * @return true if the number of subnets of the sites all together don't exceed the number allowed for SafeD-Link
	 */
	protected boolean checkMaxNumberOfSafeDLinkSubnets(List<PreChecksLineInfo> preChecksInfos, Site primarySite,
			Site secondarySite, boolean prepareChecksInfo) {
		// get the number of configured SafeD-Link Subnets
		int primarySiteSDLSubnets = NetworkConfigurationUtils.getSubnetsCount(primarySite.getRootElement(),
				NetworkConfigurationType.SAFE_DLINK_CONFIGURATION);
		int secondarySDLSubnets = NetworkConfigurationUtils.getSubnetsCount(secondarySite.getRootElement(),
				NetworkConfigurationType.SAFE_DLINK_CONFIGURATION);

		// get the total number of SafeD-Link Subnets possible
		int max = NetworkConfigurationUtils.getMaxAllowedSubnets(primarySite.getBDV().getConfigMetadata(),
				NetworkConfigurationType.SAFE_DLINK_CONFIGURATION);

		// test the results
		boolean oneCheckResult = (primarySiteSDLSubnets + secondarySDLSubnets) <= max;

		if (prepareChecksInfo) {
			Map<String, String> map = new HashMap<>();
			map.put(MAP_INFO_MAX_NUMBER, Integer.toString(max));
			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_TOO_MANY_ELEMENTS,
					CheckKeyList.MAX_NUMBER_OF_SAFEDLINK_SUBNETS.toString(), String.valueOf(primarySiteSDLSubnets),
					String.valueOf(secondarySDLSubnets), map);
		}
		return oneCheckResult;
	}

	/**
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param primarySite primary Site
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag determine if the pre check information list is update or not
	 * @return true if the panels of the secondary site are allowed to be added to the primary site
	 */
	protected boolean checkMaxNumberOfStations(List<PreChecksLineInfo> preChecksInfos, Site primarySite,
			Site secondarySite, boolean prepareChecksInfo) {
		// get the number of stations from each site
		int primarySitepanels = SiteElementUtils.getStations(primarySite.getRootElement()).size();
		int secondarySitepanels = SiteElementUtils.getStations(secondarySite.getRootElement()).size();

		// test if the panels of the secondary site fit in the primary site ignoring connections
		boolean oneCheckResult = canAddPanels(SiteElementUtils.getStations(secondarySite.getRootElement()), primarySite);
		
		if (prepareChecksInfo) {
			Map<String, String> map = new HashMap<>();

			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_TOO_MANY_ELEMENTS,
					CheckKeyList.MAX_NUMBER_OF_STATIONS.toString(), String.valueOf(primarySitepanels),
					String.valueOf(secondarySitepanels), map);
		}
		return oneCheckResult;
	}

	/**
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param primarySite primary Site
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag determine if the pre check information list is update or not
	 * @return true if the primary site and the secondary site belong to the same business channel id
	 * @throws ItemException
	 */
	protected boolean checkEqualBusinessChanel(List<PreChecksLineInfo> preChecksInfos, Site primarySite,
			Site secondarySite, boolean prepareChecksInfo) throws ItemException {
		String primarySiteBCHID = BaseUtils.getOrganizationUnit(primarySite.getSiteInfo().getBusinessChannelID())
				.getID();
		String secondarySiteBCHID = BaseUtils.getOrganizationUnit(secondarySite.getSiteInfo().getBusinessChannelID())
				.getID();

		// compareValue is used on the organization unit IDs, not the raw business channel IDs.
		boolean oneCheckResult = ConfigDataUtils.compareValue(primarySiteBCHID, secondarySiteBCHID);
		
		if (prepareChecksInfo) {
			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_EQUAL,
					CheckKeyList.EQUAL_BUSINESS_CHANNEL.toString(), primarySiteBCHID, secondarySiteBCHID, null);
		}
		return oneCheckResult;

	}

	/**
	 * 
	 * @param preChecksInfos
	 * @param primarySite
	 * @param secondarySite
	 * @param prepareChecksInfo
	 * @return true if neither site consists of a single standalone station
	 */
	protected boolean checkNotStandaloneStation(List<PreChecksLineInfo> preChecksInfos, Site primarySite,
			Site secondarySite, boolean prepareChecksInfo) {
		// check primary site
		boolean primarySiteOnePanel = SiteElementUtils.getStations(primarySite.getRootElement()).size() == 1;

		// check secondary site
		boolean secondarySiteOnePanel = SiteElementUtils.getStations(secondarySite.getRootElement()).size() == 1;

		// Only a site with exactly one station is tested for being standalone; sites with zero or
		// several stations never fail this check.
		if (primarySiteOnePanel) {
			primarySiteOnePanel = NetworkConfigurationUtils
					.isStationStandalone((ConfigElement) SiteElementUtils.getStations(primarySite.getRootElement())
							.toArray()[0]);
		} else {
			primarySiteOnePanel = false;
		}

		if (secondarySiteOnePanel) {
			secondarySiteOnePanel = NetworkConfigurationUtils
					.isStationStandalone((ConfigElement) SiteElementUtils.getStations(secondarySite.getRootElement())
							.toArray()[0]);
		} else {
			secondarySiteOnePanel = false;
		}

		boolean oneCheckResult = !(primarySiteOnePanel || secondarySiteOnePanel);

		if (prepareChecksInfo) {

			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_OK,
					CheckKeyList.NO_STANDALONE_STATION.toString(), primarySiteOnePanel ? CHECK_YES : CHECK_NO,
					secondarySiteOnePanel ? CHECK_YES : CHECK_NO, null);
		}
		return oneCheckResult;

	}

	/**
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag that determine if the pre check information list is update or not
	 * @return true there is no SigmaSys gateway in the secondary site
	 */
	protected boolean checkNotSigmasysGateWayInSecondaryConfiguration(List<PreChecksLineInfo> preChecksInfos,
			Site secondarySite, boolean prepareChecksInfo) {

		// the result to be returned
		boolean oneCheckResult = SiteElementUtils.getStations(secondarySite.getRootElement()).size() == SiteElementUtils
				.getStations(secondarySite.getRootElement(), false).size();

		// no need to calculate if the check info is not sent
		if (prepareChecksInfo) {
			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_OK,
					CheckKeyList.NO_SIGMASYS_GATEWAY_IN_SECONDARY_SITE.toString(), CHECK_NOT_CHECKED,
					oneCheckResult ? CHECK_NO : CHECK_YES, null);
		}
		return oneCheckResult;
	}

	/**
	 * Check for version compatibility.
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param primarySite primary Site
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag that determine if the pre check information list is update or not
	 * @return true if both primary and secondary are at least of MP30
	 */
	protected boolean checkBDVVersion(List<PreChecksLineInfo> preChecksInfos, Site primarySite, Site secondarySite,
			boolean prepareChecksInfo) {
		// The results
		boolean[] versions = new boolean[] {
				primarySite.getBDV().getConfigMetadata().getMetadataVersion().compareTo(MP30_BDV_VERSION) >= 0,
				secondarySite.getBDV().getConfigMetadata().getMetadataVersion().compareTo(MP30_BDV_VERSION) >= 0 };
		boolean oneCheckResult = versions[0] && versions[1];

		if (prepareChecksInfo) {
			addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_OK,
					CheckKeyList.ONLY_MP30.toString(),
					primarySite.getBDV().getConfigMetadata().getMetadataVersion().toString(),
					secondarySite.getBDV().getConfigMetadata().getMetadataVersion().toString(), null);
		}
		return oneCheckResult;
	}

	/**
	 * Check if both sites were synchronized with the same BDV (data base version compatibility check)
	 * 
	 * @param preChecksInfos preCheck information list
	 * @param secondarySite secondary site
	 * @param prepareChecksInfo flag that determine if the pre check information list is update or not
	 * @param primarySitebdvInfo BDV version of the primary site
	 * @return true if equal
	 */
	protected boolean checkEqualBDV(List<PreChecksLineInfo> preChecksInfos, Site secondarySite,
			boolean prepareChecksInfo, BDVInfo primarySitebdvInfo) {
		// stays false in case the primary site has no BDV information
		boolean oneCheckResult = false;

		// Get the secondary site BDV information
		BDVInfo secondarySitebdvInfo = secondarySite.getBDV().getBDVInfo();

		// With no BDV info on the primary site, the result stays false and no report line is
		// added, even in report mode.
		if (primarySitebdvInfo != null) {
			// check if the two BDV are from the same version
			oneCheckResult = primarySitebdvInfo.isEqual(secondarySitebdvInfo) && 
							 primarySitebdvInfo.isFinalized() == secondarySitebdvInfo.isFinalized();

			if (prepareChecksInfo) {
				// add the information to the check list
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_OK,
						CheckKeyList.EQUAL_BDV.toString(), primarySitebdvInfo.getId(), secondarySitebdvInfo.getId(),
						null);
			}
		}
		return oneCheckResult;
	}

	/**
	 * Check results
	 * 
	 * @param rootElement
	 * @param preChecksInfos
	 * @param partialPreCheckStatusPrimarySite
	 * @param partialPreCheckStatusSecondarySite
	 * @return true if the partial check values of both sites were converted without error and found to be in
	 *         agreement
	 */
	public static boolean completePrecheck(ConfigElement rootElement, List<PreChecksLineInfo> preChecksInfos,
			Map<String, Object> partialPreCheckStatusPrimarySite,
			Map<String, Object> partialPreCheckStatusSecondarySite) {

		// the result to be returned
		boolean result = true;

		boolean prepareChecksInfo = (preChecksInfos != null);

		// MAX NUMBER OF BACNET
		if (partialPreCheckStatusPrimarySite.containsKey(CheckKeyList.MAX_NUMBER_OF_BACNET.toString())
				&& partialPreCheckStatusSecondarySite.containsKey(CheckKeyList.MAX_NUMBER_OF_BACNET.toString())) {
			Integer bacNetElementsPSCount = null;
			Integer bacNetElementsSSCount = null;
			try{
				bacNetElementsPSCount =(Integer)TypeConverterService.getInstance().convertToType(
						partialPreCheckStatusPrimarySite.get(CheckKeyList.MAX_NUMBER_OF_BACNET.toString()), new Integer(0));
				bacNetElementsSSCount = (Integer)TypeConverterService.getInstance().convertToType(
						partialPreCheckStatusSecondarySite.get(CheckKeyList.MAX_NUMBER_OF_BACNET.toString()), new Integer(0));
			}
			catch(Exception e){
				return false;
			}
			// The converters are given non-null defaults, so this guard only matters if a
			// converter returns null.
			if (bacNetElementsPSCount == null || bacNetElementsSSCount == null) {
				return false;
			}
				// get the maximum allowed number of BACnet clients from model
			ConfigElement element = (ConfigElement) rootElement.getElementsOfElementType(
					rootElement.getConfigMetadata().getElementType("GlobalBACnetElem")).toArray()[0];

			int upperboundofBacnetClients = element.getElementType()
					.getChildGroup("bacnetClients").getUpperBound();

			boolean oneCheckResult = bacNetElementsPSCount.intValue() + bacNetElementsSSCount.intValue() <= upperboundofBacnetClients;
			
			// collect result
			result &= oneCheckResult;

			if (prepareChecksInfo) {
				// add the check information to the check log
				Map<String, String> map = new HashMap<>();

				map.put(MAP_INFO_MAX_NUMBER, Integer.toString(upperboundofBacnetClients));
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_TOO_MANY_ELEMENTS,
						CheckKeyList.MAX_NUMBER_OF_BACNET.toString(), bacNetElementsPSCount.toString(),
						bacNetElementsSSCount.toString(), map);
			}
			
			// no need to continue
			if (!prepareChecksInfo && !result) {
				return result;
			}
		}

		// UNRESOLVED REFERENCES
		if (partialPreCheckStatusPrimarySite.containsKey(CheckKeyList.NO_UNRESOLVED_REFERENCES.toString())
				&& partialPreCheckStatusSecondarySite.containsKey(CheckKeyList.NO_UNRESOLVED_REFERENCES.toString())) {
			Boolean[] isUnresolvedRefInSites = new Boolean[] { Boolean.FALSE, Boolean.FALSE };
			try{
				// Unlike the counts above, a missing value converts to the default TRUE, which
				// means "unresolved present" and fails the check.
				isUnresolvedRefInSites[0] = (Boolean)TypeConverterService.getInstance().convertToType(
						partialPreCheckStatusPrimarySite.get(CheckKeyList.NO_UNRESOLVED_REFERENCES.toString()), Boolean.TRUE);
				isUnresolvedRefInSites[1] = (Boolean)TypeConverterService.getInstance().convertToType(
						partialPreCheckStatusSecondarySite.get(CheckKeyList.NO_UNRESOLVED_REFERENCES.toString()), Boolean.TRUE);
			}
			catch (Exception e){
				return false;
			}

			// the result to be returned, there should be no unsolved reference
			boolean oneCheckResult =  !isUnresolvedRefInSites[0]  && !isUnresolvedRefInSites[1];
			// collect result
			result &= oneCheckResult;

			if (prepareChecksInfo) {
				// add the check information to the check log
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_OK,
						CheckKeyList.NO_UNRESOLVED_REFERENCES.toString(), 
						isUnresolvedRefInSites[0] ? CHECK_YES : CHECK_NO,
								isUnresolvedRefInSites[1]  ? CHECK_YES : CHECK_NO, null);
			}

			// no need to continue
			if (!prepareChecksInfo && !result) {
				return result;
			}
		}

		// EQUAL GCGB_USE_SECTIONS
		if (partialPreCheckStatusPrimarySite.containsKey(CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString())
				&& partialPreCheckStatusSecondarySite.containsKey(CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString())) {
			Boolean primarySiteProperty = Boolean.FALSE;
			Boolean secondarySiteProperty = Boolean.FALSE;

			// check if the values read from the two sites was found to be in agreement
			boolean oneCheckResult = false;
			// Agreement is decided on the raw map values; the Boolean conversion below is only for
			// the yes/no text in the report.
			oneCheckResult = ConfigDataUtils.compareValue(
					partialPreCheckStatusPrimarySite.get(CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString()),
					partialPreCheckStatusSecondarySite.get(CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString()));
			// collect result
			result &= oneCheckResult;
			if (prepareChecksInfo) {
				try{
					primarySiteProperty = (Boolean)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusPrimarySite.get(CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString()), Boolean.TRUE);
					secondarySiteProperty = (Boolean)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusSecondarySite.get(CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString()), Boolean.TRUE);
				} catch (ConvertException e) {
					return false;
				}
				
				// add the check information to the check log
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_EQUAL,
						CheckKeyList.EQUAL_GCGB_USE_SECTIONS.toString(), primarySiteProperty ? CHECK_YES : CHECK_NO,
								secondarySiteProperty ? CHECK_YES : CHECK_NO, null);
			}

			// no need to continue
			if (!prepareChecksInfo && !result) {
				return result;
			}
		}

		// EQUAL GCGB_USE_PLANNUMBER
		if (partialPreCheckStatusPrimarySite.containsKey(CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString())
				&& partialPreCheckStatusSecondarySite.containsKey(CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString())) {
			String primarySiteProperty;
			String secondarySiteProperty;

			// check if the values read from the two sites was found to be in agreement
			boolean oneCheckResult = false;
			oneCheckResult = ConfigDataUtils.compareValue(
					partialPreCheckStatusPrimarySite.get(CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString()),
					partialPreCheckStatusSecondarySite.get(CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString()));
			// collect result
			result &= oneCheckResult;
			if (prepareChecksInfo) {
				try {
					primarySiteProperty = (String)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusPrimarySite.get(CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString()), String.valueOf(""));
					secondarySiteProperty = (String)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusSecondarySite.get(CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString()), String.valueOf(""));
				} catch (ConvertException e) {
					return false;
				}

				// add the check information to the check log
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_OK,
						CheckKeyList.EQUAL_GCGB_USE_PLANNUMBER.toString(), 
						primarySiteProperty, 
						secondarySiteProperty, null);
			}

			// no need to continue
			if (!prepareChecksInfo && !result) {
				return result;
			}
		}

		// EQUAL GCGB_2 DIGIT DETECTOR ADDRESS
		if (partialPreCheckStatusPrimarySite.containsKey(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString())
				&& partialPreCheckStatusSecondarySite
				.containsKey(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString())) {
			JobService.setSubTaskName(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString()); 

			Boolean primarySiteProperty = Boolean.FALSE;
			Boolean secondarySiteProperty = Boolean.FALSE;

			// check if the values read from the two sites was found to be in agreement
			boolean oneCheckResult = false;
			oneCheckResult = ConfigDataUtils.compareValue(
					partialPreCheckStatusPrimarySite.get(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString()),
					partialPreCheckStatusSecondarySite
					.get(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString()));
			// collect result
			result &= oneCheckResult;
			if (prepareChecksInfo) {
				try {
					primarySiteProperty = (Boolean)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusPrimarySite.get(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString()), 
							Boolean.TRUE);
					secondarySiteProperty = (Boolean)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusSecondarySite
							.get(CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString()), Boolean.TRUE);
				} catch (ConvertException e) {
					return false;
				}
				

				// add the check information to the check log
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_EQUAL,
						CheckKeyList.EQUAL_GCGB_USE_2DIGIT_DETECTOR_ADDRESS.toString(),
								primarySiteProperty ? CHECK_YES : CHECK_NO, 
										secondarySiteProperty ? CHECK_YES : CHECK_NO, null);
			}

			// no need to continue
			if (!prepareChecksInfo && !result) {
				return result;
			}
		}

		// EQUAL GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY
		if (partialPreCheckStatusPrimarySite
				.containsKey(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString())
				&& partialPreCheckStatusSecondarySite
				.containsKey(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString())) {

			JobService.setSubTaskName(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString());

			Boolean primarySiteProperty = Boolean.FALSE;
			Boolean secondarySiteProperty = Boolean.FALSE;

			// check if the values read from the two sites was found to be in agreement
			boolean oneCheckResult = false;
			oneCheckResult = ConfigDataUtils.compareValue(
					partialPreCheckStatusPrimarySite
					.get(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString()),
					partialPreCheckStatusSecondarySite
					.get(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString()));
			// collect result
			result &= oneCheckResult;
			if (prepareChecksInfo) {
				try {
					primarySiteProperty = (Boolean)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusPrimarySite
							.get(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString()), Boolean.TRUE);
					secondarySiteProperty = (Boolean)TypeConverterService.getInstance().convertToType(
							partialPreCheckStatusSecondarySite
							.get(CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString()),Boolean.TRUE);
				} catch (ConvertException e) {
					return false;
				}
				
				// add the check information to the check log
				addChecksLineInfo(preChecksInfos, oneCheckResult, oneCheckResult ? CHECK_OK : CHECK_NOT_EQUAL,
						CheckKeyList.EQUAL_GCGB_INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY.toString(),
								primarySiteProperty ? CHECK_YES : CHECK_NO, 
										secondarySiteProperty ? CHECK_YES : CHECK_NO, null);
			}

			// no need to continue
			if (!prepareChecksInfo && !result) {
				return result;	
			}

		}

		return result;
	}
	/**
	 * load secondarySiteFile
	 * 
	 * @param secondarySiteFile the secondary site file
	 * @param lrcServerAuthentication
	 * @return the secondary site returned
	 * @throws ExecutorException 
	 */
	public Site loadSite( final File secondarySiteFile,	final ServerAuthentication lrcServerAuthentication ) throws ExecutorException {

		// Tries to load by BCID first. If canPerform throws, it falls back to a plain core load of
		// the file, and the server authentication is then not used.
		Executor loadSiteExecutor = null;
		// first check if we can open the secondarySite directly
		loadSiteExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadSiteByBCID( secondarySiteFile, null,  lrcServerAuthentication, 
				CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION);
		try{
			loadSiteExecutor.canPerform();
		}catch(ExecutorException exception2){
			// fall back to loading the secondary site file without the BCID request
			loadSiteExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadSite( 
					secondarySiteFile, null, CommandsExecutorFactory.UseCaseType.CORE);
		}
		// run the loader executor and get its result
		try {
			JobService.startSubWork(1,
					SiteMergePlugin.getDefault().getResourceString("sitemerge.subtask.name.loadsite")); //$NON-NLS-1$
			// The precheck runs again inside performMonitoredExecutor, so a BCID executor that got
			// past the test above is checked twice.
			performMonitoredExecutor(loadSiteExecutor, 2, true, false);
		} finally {
			JobService.finishSubWork();
		}

		return ExecutorUtils.getSiteFromResult(loadSiteExecutor);
	}

	/**
	 * Close a site
	 * 
	 * @param siteToClose
	 *            the site to close
	 */
	public void closeSite(Site siteToClose) {

		// close secondarySite - Use the executor for closing the site
		if (siteToClose != null) {
			try {
				// Close failures are only logged at debug level and never reach the caller.
				Executor closeItemExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(siteToClose);
				closeItemExecutor.perform();
			} catch (ExecutorException executorException) {
				LOGGER.debug(".execute", executorException); 
			}
		}

	}

	/**
	 * Helper method which add a new check line to the list in order to inform the caller about the check flow
	 * 
	 */
	private static void addChecksLineInfo(List<PreChecksLineInfo> preChecksInfos, boolean checkResult,
			String checkResultText, String checknamekey, String primarySiteValue, String secondarySiteValue,
			Map<String, String> checkNameMap) {

		// the info to add to the info list
		PreChecksLineInfo checksLineInfo = new PreChecksLineInfo();

		checksLineInfo.setCheckNameKey(checknamekey);
		checksLineInfo.setCheckNameMap(checkNameMap);
		checksLineInfo.setSiteAValue(primarySiteValue);
		checksLineInfo.setSiteBValue(secondarySiteValue);
		checksLineInfo.setCheckResult(checkResult);
		checksLineInfo.setCheckResultText(checkResultText);

		// pass the check info to the user caller
		preChecksInfos.add(checksLineInfo);

	}

	/**
	 * Perform a {@link Executor Executor}.
	 * 
	 * @param executor
	 *            the commands executor
	 * @param wantTicks
	 *            maximum ticks the method will execute
	 * @param doPrecheck
	 *            do precheck
	 * @param cancelable
	 *            cancelable
	 * @throws ExecutorException
	 */
	public final static void performMonitoredExecutor(Executor executor, int wantTicks, boolean doPrecheck,
			boolean cancelable) throws ExecutorException {
		// Uses one tick for canPerform, when doPrecheck is set, and one for perform, so callers
		// must reserve at least 2 ticks.
		JobService.wantTicks(wantTicks);
		JobService.setCancelable(cancelable);

		try {
			if (doPrecheck) {
				JobService.startSubWork(1);
				executor.canPerform();
				JobService.finishSubWork();
			}

			JobService.startSubWork(1);
			executor.perform();
			JobService.finishSubWork();

		} catch (Exception exception) {
			// Closes the sub work opened before the failure so that the monitor stays balanced;
			// every exception is wrapped in an ExecutorException.
			JobService.finishSubWork();

			// Rethrow exception
			throw new ExecutorException(exception);
		}
	}

	/**
	 * Evaluate <code>status</code> and rethrows contained exception if not {@link IStatus#isOK() ok}.
	 * <p>
	 * The following exceptions will be thrown directly: <code>{@link ExecutorException}, {@link RuntimeException}</code>. All others
	 * exceptions will be wrapped in a {@link RuntimeException} = final fallback.
	 * 
	 * @throws ExecutorException
	 *             the executor exception
	 */
	public static void checkWorkStatus(IStatus status) throws ExecutorException {
		// Evaluate status and rethrow exception
		if (!status.isOK()) {
			// A non-OK status with no exception attached ends up wrapped in a RuntimeException
			// with a null cause.
			if (status.getException() instanceof ExecutorException) {
				throw (ExecutorException) status.getException();
			} else if (status.getException() instanceof RuntimeException) {
				throw (RuntimeException) status.getException();
			} else {
				throw new RuntimeException(status.getException());
			}
		}
	}

	/**
	 * Changes the panel id of a proxy or element to the new id found in the <code>panelIdMap</code>.
	 */
	public final static void patchElementId(ConfigElement element, Map<Integer, Integer> panelIdMap) {
		ElementId elementId = null;
		// there may be replaced panel ids to be considered
		if (element.eIsProxy()) {
			ReferenceDescriptor rd = ProxyUtils.getReferenceDescriptor(element);
			// Only ELEMENT_ID proxies are supported; any other proxy type fails the assertion.
			Assert.isTrue(rd.getProxyType().equals(ProxyType.ELEMENT_ID),
					String.format("Received unexpected proxy type <%s>, can deal only with ElementID", rd)); //$NON-NLS-1$
			elementId = (ElementId) rd;
		} else {
			elementId = (ElementId) element.get("elementId"); //$NON-NLS-1$
		}

		if (elementId != null) {
			Integer oldPanelId = elementId.getPanelId();
			Integer newPanelId = panelIdMap.get(oldPanelId);
			Integer oldHostId = elementId.getHostId();
			Integer newHostId = oldHostId;
			if (newPanelId != null && !oldPanelId.equals(newPanelId)) {
				// Panel has a changed panel ID -> Change host ID for panels only
				if (oldPanelId.equals(oldHostId)) {
					newHostId = newPanelId;
				}
				elementId = new ElementId(newHostId, newPanelId, elementId.getSequenceNbr());
				// Proxies are updated through ProxyUtils, while resolved elements get a new
				// elementId value.
				if (element.isProxy()) {
					ProxyUtils.updateProxy(element, elementId);
				} else {
					element.set("elementId", elementId); //$NON-NLS-1$
				}

			}
		}
	}
	
	/**
	 * Checks if all panels can be added by the UserCommands situation.
	 * That means it is not checked, if there are enough ports for all new panels, just by ignoring the connections.
	 * 
	 * @param panels the panels to add
	 * @param primarySite the site the panels are added to
	 * @return true if all panels may be created in the primary site
	 */
	
	private boolean canAddPanels(List<ConfigElement> panels, Site primarySite){
		CoreConstraints constraints = primarySite.getConstraints().getCoreConstraints();
		Map<EOIType, Integer> histogram = new HashMap<EOIType, Integer>();
		Map<EOIType, ConfigElement> elements = new HashMap<EOIType, ConfigElement>();
		for(ConfigElement panel : panels){
			ElementType type = panel.getElementType();
			increment(type, histogram);
			// Keeps one sample panel per type, the last one seen, as the element given to the
			// constraint query.
			elements.put(type, panel);
		}
		for (Map.Entry<EOIType, Integer> entry : histogram.entrySet()) {  
			if (constraints.isExplicitCreateChildAllowed(elements.get(entry.getKey()), primarySite.getRootElement()) < entry.getValue()) {
				return false;
			}
		}  
		return true;
	}

	private void increment(EOIType type, Map<EOIType, Integer> histogram) {
		Integer count = histogram.get(type);
		if (count == null) {
			count = 0;
		}
		histogram.put(type, ++count);
	}	
}
