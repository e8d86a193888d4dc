package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.bundle.MessageTextBundle;
import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestServicePort;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

final class ProxyServiceProvider extends Task
{
	/**
	 * The port to the interface for request services. 
	 */
	private final RequestServicePort myRequestServicePort;
	
	/**
	 * The port to the interface for sending requests to remote hosts.
	 */
	private final NetServiceSendHandler myNetServiceSendHandler;
	
	/**
	 * The list of the currently running WorkRequests.
	 * It will be used, to remove the referenzes to the WorkRequest.
	 * This broadens the possibilities for the Garbage Collection.
	 */
	private final ArrayList myListOfRunningWorkRequest; 
	
	/**
	 * The port to the interface for the managment of the 
	 * host configuration information.
	 */
	private final RNS_ConfigurationManager myConfigurationManager;
	
	/**
	 * The port to the interface for sending request to the local host. 
	 */
	private final ProxyRequester myProxyRequester;
	
	/**
	 * The synchronized scope of this ProxyServiceProvider.
	 */
	private final SynchronizedScope myScope;
	
	/**
	 * The text bundle that contains the text resources from the properties file.
	 */
	private final MessageTextBundle myMessageTextBundle;
	
	/**
	 * The list of cached WorkRequests.
	 */
	private final ArrayList myListOfCachableWorkRequests;
	
	/**
	 * The maximum number of cached WorkRequests.
	 */ 
	private int myMaxSize;

	/**
	 * A counter that is incremented by each not cached request. 
	 */
	int myNotCached = 0;
	/**
	 * A counter that is incremented by each not cachable request. 
	 */
	int myNotCachable = 0;
	/**
	 * A counter that is incremented by each send to own host. 
	 */
	int mySend2Own = 0;
	/**
	 * A counter that is incremented by each remove cached response after config change at remote host. 
	 */
	int myCountRemoveResponsesC = 0;
	/**
	 * A counter that is incremented by each remove cached response after the packet service is not ready for send. 
	 */
	int myCountRemoveResponsesP = 0;
	/**
	 * A counter that is incremented by each cache overrun. 
	 */
	int myCacheOverrun = 0;
	/**
	 * A counter that is incremented by each responded NEGATIVE because no service is ready for send. 
	 */
	int myRespondNegativeSend = 0;
	/**
	 * A counter that is incremented by each responded PARTIALLY because only part of the result is cached. 
	 */
	int myRespondPartially1Run = 0;
	/**
	 * A counter that is incremented by each responded COMPLETED because the result is completely cached. 
	 */
	int myRespondCompletedRun = 0;
	/**
	 * A counter that is incremented by each responded NEGATIVE because of service network fault. 
	 */
	int myRespondNegativeNotReady = 0;
	/**
	 * A counter that is incremented by each responded NEGATIVE because of no response within a given time. 
	 */
	int myRespondNegativeTimeout = 0;
	/**
	 * A counter that is incremented by each response from a host with state COMPLETED. 
	 */
	int myRespondCompletedResponse = 0;

	/**
	 * A counter that is incremented by each cached response with state RUNNING. 
	 */
	int myRespondRunningRun = 0;

	/**
	 * A counter that is incremented by each cached response with state NEGATIVE. 
	 */
	int myRespondNegativeRun = 0;

	/**
	 * A counter that is incremented by each cached response with state NONE. 
	 */
	int myRespondNoneRun = 0;

	/**
	 * A counter that is incremented by each cached response with an unknown state. 
	 */
	int myRespondUnknownRun = 0;

	/**
	 * A counter that is incremented by each cached response with state PARTIALLY. 
	 */
	int myRespondPartially2Run = 0;

	/**
	 * A counter that is incremented by each response from a host with state RUNNING. 
	 */
	int myRespondRunningResponse = 0;

	/**
	 * A counter that is incremented by each response from a host with state NEGATIVE. 
	 */
	int myRespondNegativeResponse = 0;

	/**
	 * A counter that is incremented by each response from a host with state NONE. 
	 */
	int myRespondNoneResponse = 0;

	/**
	 * A counter that is incremented by each response from a host with state PARTIALLY. 
	 */
	int myRespondPartiallyResponse = 0;

	/**
	 * A counter that is incremented by each response from a host with an unknown state. 
	 */
	int myRespondUnknownResponse = 0;

	/**
	 * The port to the codec interface. 
	 */
	private final RNS_Codec myRNS_Codec;
	
	/**
	 * The port to the interface for the notification about state changes of the PacketServiceRN 
	 */
	private final NetServiceConditionChangedHandler myNetServiceConditionChangedHandler;
	
	/**
	 * Constructor
	 * @param aNetServiceConditionChangedHandler
	 * @param aRNS_Codec
	 * @param aNetServiceSendHandler
	 * @param aProxyRequester
	 * @param aConfigurationManager
	 * @param aScope
	 */
	ProxyServiceProvider( NetServiceConditionChangedHandler aNetServiceConditionChangedHandler, RNS_Codec aRNS_Codec, 
			              NetServiceSendHandler aNetServiceSendHandler, ProxyRequester aProxyRequester,
			              RNS_ConfigurationManager aConfigurationManager, SynchronizedScope aScope  )
	{
		super(aScope); 
		// The inspector gets a static reference to this instance, which makes the public counters
		// readable from there. A second instance replaces the reference.
		RNS_InspectorTask.myPSP = this;
		
		myRNS_Codec = aRNS_Codec;
		//## ExpressionExecution = MessageTextBundle-TypeFileName
		myMessageTextBundle = ResourceProviderLibrary.getBDVResourcesManager().getMessageTextBundle( "texts" + System.getProperty("file.separator") + "eposservices.tmx");
		myScope = aScope;
		myProxyRequester = aProxyRequester;
		
		// The port is created with this task, and run reads the indicated request from it. It must
		// exist before any request is handled.
		myRequestServicePort = RequestServer.createRNSRequestServicePort(this);
		myListOfRunningWorkRequest = new ArrayList(20); // initial ca. 20 running WorkRequests
		
		
		myConfigurationManager = aConfigurationManager;
		// The cache capacity comes from the configuration at construction. setMaxSize can change
		// it later.
		myMaxSize = myConfigurationManager.getCache_Size();
		myListOfCachableWorkRequests = new ArrayList(myMaxSize);
		
		myNetServiceSendHandler = aNetServiceSendHandler;
		
		myNetServiceConditionChangedHandler = aNetServiceConditionChangedHandler;
		//## ExpressionExecution = set reference to this ProxyServiceProvider
		myNetServiceConditionChangedHandler.setProxyServiceProvider(this);
	} // end of constructor
	
	/**
	 * @param aWorkRequest aWorkRequest
	 */
	private void startSending( WorkRequest aWorkRequest) {
		//## ExpressionExecution = add Request in the RequestList
		myListOfRunningWorkRequest.add(aWorkRequest);
		//## ExpressionExecution = send the request
		aWorkRequest.send();

	} // end of startSending
	
	/**
	 * Method to respond to the proxy requesters request or to send the request to the remote hosts.
	 * It will also use the cache if the request is cachable.
	 * If the request is already cached, the response will be send immediately.
	 * Otherwise a WorkRequest for send to the remote hosts will be created and sended.
	 */
	public void run()
	{
		boolean theIsDebug = false;
		
		//## ExpressionExecution = aRequest = myRequestServicePort.getIndicatedRequest();
		Request theRequest = myRequestServicePort.getIndicatedRequest();
		// The log text is built for every request, even when debug logging is off.
		String theReqLog = getLogText(theRequest);
		if ( RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG) ) {
			theIsDebug = true;
			RequestNetworkServices.LOGGER.logp( Level.DEBUG,
					getClass().getName(), "run", "~~~~~~~~~ new request; cachable : "
					+ theRequest.isCashable() + theReqLog );
		}
		// Cachable requests are first looked up in the cache, scanning from the youngest entry. A
		// miss creates a new cached entry and sends it to the hosts.
		if ( theRequest.isCashable() ) {
			//## ExpressionExecution = analyse the list of earlier responded cachable requests
			for ( int i = myListOfCachableWorkRequests.size() - 1 ; i >= 0 ; i-- )
			{
				CachableWorkRequest theCachableWorkRequest = (CachableWorkRequest)myListOfCachableWorkRequests.get( i );
				if ( theCachableWorkRequest.tryToProcess(theRequest) ) {
					//## Assumption("RequestType is cached!");
					if ( theCachableWorkRequest.isFinished() ) {
						CompletionState theCompletionState = theCachableWorkRequest.getCompletionState();
						if ( theIsDebug ) {
							RequestNetworkServices.LOGGER.logp( Level.DEBUG,
									getClass().getName(), "run", "respond with completely cached result; "
									+ theCachableWorkRequest.getCompletionText() + theReqLog + "; CompletionState : " + theCompletionState );
						}
						// A finished cached entry is expected to be COMPLETED. Any other state is
						// logged as an error and counted, but it is still passed to the requester
						// unchanged.
						if ( theCompletionState == CompletionState.COMPLETED ) {
							myRespondCompletedRun++;
						} else {
							RequestNetworkServices.LOGGER.logp( Level.ERROR,
									getClass().getName(), "run", "respond with completely cached result; "
									+ theCachableWorkRequest.getCompletionText() + theReqLog + "; wrong CompletionState : " + theCompletionState );
							if ( theCompletionState == CompletionState.RUNNING ) {
								myRespondRunningRun++;
							} else if ( theCompletionState == CompletionState.NEGATIVE ) {
								myRespondNegativeRun++;
							} else if ( theCompletionState == CompletionState.NONE ) {
								myRespondNoneRun++;
							} else if ( theCompletionState == CompletionState.PARTIALLY ) {
								myRespondPartially2Run++;
							} else { 
								myRespondUnknownRun++;
							}
						}
						//## ExpressionExecution = respond the cached result
						myRequestServicePort.respond( theRequest, theCompletionState, theCachableWorkRequest.getCompletionText() );
					} else { // CompletionState.PARTIALLY
						if ( theIsDebug ) {
							RequestNetworkServices.LOGGER.logp( Level.DEBUG,
									getClass().getName(), "run", "respond with partially cached result; CompletionText is null"
									+ theReqLog );
						}
						myRespondPartially1Run++;
						//## ExpressionExecution = respond the cached part of result
						myRequestServicePort.respond( theRequest, CompletionState.PARTIALLY, null );
						//## ExpressionExecution = send the request to the other hosts
						startSending( theCachableWorkRequest);
					}
					//## ExpressionExecution = move request to "youngest" position in List
					// - to avoid an early cache overrun
					// - don't rejuvenate latest three entries
					if ( i < myListOfCachableWorkRequests.size() - 3 ) {
						if ( theIsDebug ) {
							RequestNetworkServices.LOGGER.logp( Level.DEBUG,
									getClass().getName(), "run", "rejuvenate entry in cache : "
									+ (i + 1) + " of " + myListOfCachableWorkRequests.size()
									+ theReqLog );
						}
						//## ExpressionExecution = remove early entry
						myListOfCachableWorkRequests.remove( theCachableWorkRequest );
						//## ExpressionExecution = add to end of list
						myListOfCachableWorkRequests.add( theCachableWorkRequest );
					} else if ( theIsDebug ) {
						RequestNetworkServices.LOGGER.logp( Level.DEBUG,
								getClass().getName(), "run", "young entry in cache : "
								+ (i + 1) + " of " + myListOfCachableWorkRequests.size()
								+ theReqLog );
					}
					// A hit ends the lookup. At most one cached entry answers a request, and the
					// newest matching entry wins because the scan runs from the end.
					return;
				} // end if
			} // end for
			//
			//## Assumption("RequestType is cachable, but not yet found in cache!");
			if ( theIsDebug ) {
				RequestNetworkServices.LOGGER.logp( Level.DEBUG,
						getClass().getName(), "run", "cachable; get some or all responses from host(s)"
						+ theReqLog );
			}
			// This counts cache misses for cachable requests.
			myNotCached++;
			//## ExpressionExecution = create cachableWorkRequest
			CachableWorkRequest theCachableWorkRequest = new CachableWorkRequest( theRequest, myConfigurationManager, this, myScope );
			//## ExpressionExecution = add request in cache
			myListOfCachableWorkRequests.add( theCachableWorkRequest );
			//## ExpressionCondition -- size of list is too big
			if ( myListOfCachableWorkRequests.size() > myMaxSize ) {
				myCacheOverrun++;
				//## ExpressionExecution = remove oldest request
				myListOfCachableWorkRequests.remove( 0 );
			}
			//## ExpressionExecution = send the request to the other hosts
			startSending( theCachableWorkRequest);
		} else { //## Assumption("RequestType is not cachable!");
			if ( theIsDebug ) {
				RequestNetworkServices.LOGGER.logp( Level.DEBUG,
						getClass().getName(), "run", "not cachable; get all responses from host(s)"
						+ theReqLog );
			}
			myNotCachable++;
			//## ExpressionExecution = create workRequest
			WorkRequest theWorkRequest = new WorkRequest( theRequest, myConfigurationManager, this, myScope );
			//## ExpressionExecution = send the request to the other hosts
			startSending(theWorkRequest);
		} // end of if-then-else
	} // end of run
	
	/**
	 * Process a response that was received from a remote host.
	 * The response is forwarded to the matching running WorkRequest and
	 * the request is removed from the list of running requests,
	 * if all responses are received.
	 *
	 * @param aRequest aRequest
	 * @param aHostAddress the address of the host who sends the request 
	 */
	void processResponse(Request aRequest, HostAddress aHostAddress)
	{
		WorkRequest theWorkRequest = null;
		String theLogText = null;
		boolean theIsDebug = false;
		//##  ExpressionCondition -- aRequest is null or aHostAddress is null
		if ( aRequest == null || aHostAddress == null ) {
			theLogText = "nullpointer : aRequest : " + aRequest
				+ " ; aHostAddress : " + aHostAddress;
			RequestNetworkServices.LOGGER.logp( Level.ERROR,
					getClass().getName(), "processResponse", theLogText );
		} else {
			EposObjectId theRequestId = aRequest.getRequestId();
			if ( RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG) ) {
				theIsDebug = true;
				theLogText = "; HO : " + aHostAddress.getHostId() + getLogText( aRequest);
			}
			//## ExpressionExecution -- loop for all running WorkRequests
			for ( int i = myListOfRunningWorkRequest.size() - 1 ; i >= 0 ; i-- ) {
				theWorkRequest = (WorkRequest)myListOfRunningWorkRequest.get( i );
				//## ExpressionCondition -- check if RequestId of Work-Request is equals to RequestId of Request
				if ( theRequestId.equals( theWorkRequest.getRequestId() ) ) {
					break;
				} else {
					// The reset is required. Without it, theWorkRequest would hold the last
					// compared entry after a failed search, and the response would be delivered to
					// the wrong request.
					theWorkRequest = null;
				}
			} // end for
			//## ExpressionCondition -- check if WorkRequest was found and not null
			if ( theWorkRequest != null ) {
				//## ExpressionExecution CompletionState = theWorkRequest.addResponse(aRequest, aHostAddress);
				CompletionState theCompletionState = theWorkRequest.addResponse(aRequest, aHostAddress);
				if ( theCompletionState == CompletionState.COMPLETED ) {
					myRespondCompletedResponse++;
				} else if ( theCompletionState == CompletionState.RUNNING ) {
					myRespondRunningResponse++;
				} else if ( theCompletionState == CompletionState.NEGATIVE ) {
					myRespondNegativeResponse++;
				} else if ( theCompletionState == CompletionState.NONE ) {
					myRespondNoneResponse++;
				} else if ( theCompletionState == CompletionState.PARTIALLY ) {
					myRespondPartiallyResponse++;
				} else { 
					myRespondUnknownResponse++;
				}
				if ( theIsDebug ) { // type trace log
					RequestNetworkServices.LOGGER.logp( Level.DEBUG,
							getClass().getName(), "processResponse", "respond : "
							+ theWorkRequest.getCompletionText() + theLogText + "; CompletionState : " + theCompletionState );
				}
				//## ExpressionExecution respond via theRequestServicePort the aRequest;
				myRequestServicePort.respond( theWorkRequest.getRequest(), theCompletionState, theWorkRequest.getCompletionText() );
				//## ExpressionCondition -- check if WorkRequest is finished
				if ( theWorkRequest.isFinished() ) {
					//## ExpressionExecution --- remove the referenz of WorkRequest from the list
					myListOfRunningWorkRequest.remove(theWorkRequest);
					//## ExpressionExecution --- set referenz of Request in WorkRequest to null
					theWorkRequest.setRequest2Null();
					if ( theIsDebug ) { // type trace log
						RequestNetworkServices.LOGGER.logp( Level.DEBUG,
								getClass().getName(), "processResponse", "finished" + theLogText );
					}
				} else if ( theIsDebug ) { // type trace log
					RequestNetworkServices.LOGGER.logp( Level.DEBUG,
							getClass().getName(), "processResponse", "after respond"
							+ theLogText );
				}
			} else if ( theIsDebug ) {
				RequestNetworkServices.LOGGER.logp( Level.DEBUG,
						getClass().getName(), "processResponse", "WorkRequest not found"
						+ theLogText );
			}
		} // end if-then-else
		// The end trace is also logged for null input, but only when debug was enabled on the
		// non-null path.
		if ( theIsDebug ) { // type trace log
			RequestNetworkServices.LOGGER.logp( Level.DEBUG,
					getClass().getName(), "processResponse", "end"
					+ theLogText );
		}
	}
	
	/**
	 * The handler for a timer activation for new request.
	 * If the timer is activated, the request is removed from the
	 * list of running WorkRequests and a negative response is sended
	 * to the master.
	 * @param aWorkRequest aWorkRequest
	 */
	void processRequestTimeout(WorkRequest aWorkRequest) {
		MessageText theCompletionText;
		// The result of remove tells whether this request was still running. If processResponse or
		// a send failure already finished it, the timeout does nothing, so no second answer is
		// sent.
		if( myListOfRunningWorkRequest.remove(aWorkRequest) ) {
			// Single-host timeouts name the host id in the text. Multi-host timeouts use a generic
			// text.
			if ( aWorkRequest.isSingleHostRequest() ) {
				int theHostId = aWorkRequest.getHostIdOfSingleHostRequest();
				//## ExpressionExecution = get the CompletionText
				theCompletionText = myMessageTextBundle.createMessageText( "rnsNoResponseSingleHost", "hostid", theHostId );
				if ( RequestNetworkServices.LOGGER.isLoggable(Level.WARN) ) {
					RequestNetworkServices.LOGGER.logp( Level.WARN,
						getClass().getName(), "processRequestTimeout", "respond rnsNoResponseSingleHost - "
						+ theCompletionText + getTimeOutLogText(aWorkRequest.getRequest()) );
				}
			} else {
				//## ExpressionExecution = get the CompletionText
				theCompletionText = myMessageTextBundle.getMessageText( "rnsNoResponseMultiHost" );
				if ( RequestNetworkServices.LOGGER.isLoggable(Level.WARN) ) {
					RequestNetworkServices.LOGGER.logp( Level.WARN,
						getClass().getName(), "processRequestTimeout", "respond rnsNoResponseMultiHost - "
						+ theCompletionText + getTimeOutLogText(aWorkRequest.getRequest()) );
				}
			}
			myRespondNegativeTimeout++;
			// The timeout answer is NEGATIVE. The Request reference is not cleared here.
			myRequestServicePort.respond( aWorkRequest.getRequest(), CompletionState.NEGATIVE, theCompletionText );
		} else if ( RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG) ) {
			RequestNetworkServices.LOGGER.logp( Level.DEBUG,
					getClass().getName(), "processRequestTimeout", "remove fails" + getLogText(aWorkRequest.getRequest()) );
		}
	}
	
	/**
	 * Process an indication that the PacketServiceRN of a host
	 * is not ready for send. Running WorkRequests for this host are
	 * answered negatively and its cached responses are removed.
	 * @param aHostAddress the address of the host which is not ready for send.
	 */
	void notifyPacketServiceIsNotReadyForSend( HostAddress aHostAddress) {
		if ( RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG ) ) {
			RequestNetworkServices.LOGGER.logp( Level.DEBUG,
					getClass().getName(), "notifyPacketServiceIsNotReadyForSend", "HO : " + aHostAddress.getHostId() );
		}
		// The scan runs backwards because matching entries are removed during the loop. A forward
		// index would skip the element that follows each removed one.
		for ( int i = myListOfRunningWorkRequest.size() - 1 ; i >= 0 ; i-- ) {
			WorkRequest theWorkRequest = (WorkRequest)myListOfRunningWorkRequest.get( i );
			if ( theWorkRequest.processCancel( aHostAddress) ) {
				// A request is answered and removed only when the negative state for this host
				// finishes it. Requests still waiting on other hosts keep running.
				if ( theWorkRequest.setCompletionStateNegative( aHostAddress) ) {
					myListOfRunningWorkRequest.remove( theWorkRequest );
					// This call also stores the completion text in the WorkRequest, and respond
					// below reads that text.
					String theLoggingText = createNetworkFailureCompletionText( theWorkRequest, aHostAddress );
					if ( RequestNetworkServices.LOGGER.isLoggable(Level.WARN) ) {
						RequestNetworkServices.LOGGER.logp( Level.WARN,
								getClass().getName(), "notifyPacketServiceIsNotReadyForSend", "respond : " + theLoggingText + getLogText(theWorkRequest.getRequest()) );
					}
					myRespondNegativeNotReady++;
					myRequestServicePort.respond( theWorkRequest.getRequest(), CompletionState.NEGATIVE,theWorkRequest.getCompletionText() );
					//## ExpressionExecution --- set referenz of Request in WorkRequest to null
					theWorkRequest.setRequest2Null();
				}
			}
		}
		// Cached responses from this host are dropped for every cached entry, not just the running
		// ones. Later hits on those entries then report PARTIALLY and ask the hosts again.
		myCountRemoveResponsesP++;
		removeCachedResponses( aHostAddress);
	}	
	
	/**
	 * Remove the responses from the given host in all cached WorkRequests.
	 * @param aHostAddress the address of the host; whoms configuration changed or whoms there is no connection.
	 */
	private void removeCachedResponses( HostAddress aHostAddress) {
		// Every cached entry drops its responses from the given host. Entries themselves are kept.
		for ( int i = myListOfCachableWorkRequests.size() - 1 ; i >= 0 ; i-- ) {
			CachableWorkRequest theCachableWorkRequest = (CachableWorkRequest)myListOfCachableWorkRequests.get( i );
			theCachableWorkRequest.removeResponse( aHostAddress);
		}
	}
	
	/**
	 * Build the text info for the logging output and
	 * set the completion text into aWorkRequest.setCompletionText().
	 * @param aWorkRequest the workRequest;
	 * @param aHostAddress the requested host
	 * @return the text info for logging if there is no connection to the host
	 */
	private String createNetworkFailureCompletionText( WorkRequest aWorkRequest,
			                                           HostAddress aHostAddress) {
		String theLoggingText;
		MessageText theCompletionText;
		// Single-host failures report the requested host id. Multi-host failures report a general
		// network fault.
		if ( aWorkRequest.isSingleHostRequest() ) {
			//## ExpressionExecution = get the CompletionText for SingleHost-Request
			int theHostId = aHostAddress.getHostId();
			theCompletionText = myMessageTextBundle.createMessageText( "rnsHostNotAvailable", "hostid", theHostId );
			theLoggingText = "rnsHostNotAvailable hostid : " + theHostId + " - " + theCompletionText;
		} else {
			//## ExpressionExecution = get the CompletionText for MultiHost-Request
			theCompletionText = myMessageTextBundle.getMessageText( "rnsNetworkFault" );
			theLoggingText = "rnsNetworkFault - " + theCompletionText;
		}
		//## ExpressionExecution -- set the CompletionText into the WorkRequest
		aWorkRequest.setCompletionText( theCompletionText );
		return theLoggingText;
	}
	
	/**
	 * Handler for a configuration change indication from a remote host.
	 * The handler will remove present responses from the given host and notify
	 * the remote config supervision about the change.
	 * @param aHostAddress the address of the host which changes its configuration.
	 */
	void processConfigChangeIndication(HostAddress aHostAddress) {
		if ( RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG ) ) {
			RequestNetworkServices.LOGGER.logp( Level.DEBUG,
					getClass().getName(), "processConfigChangeIndication", "HO : " + aHostAddress.getHostId() );
		}
		myCountRemoveResponsesC++;
		removeCachedResponses( aHostAddress);
		// Local cache cleanup happens before the remote supervision is told about the change.
		RequestServer.getRemoteConfigSupervision().remoteConfigurationChanged();
	}
	
	/**
	 * Sends the request to the given host.
	 * A request for the own host is processed locally.
	 * Otherwise the request is sent or queued; if this fails,
	 * the WorkRequest gets a negative completion state for the host
	 * and, if it is finished, a negative response is sent to the user.
	 * @param aWorkRequest a new request from the proxy requester or the cache
	 * @param aHostAddress the address of the host to send to
	 */
	void send( WorkRequest aWorkRequest, HostAddress aHostAddress ) {
		Request theRequest;
		// Requests for the own host skip the network send handler. They are cloned and handed to
		// the local ProxyRequester instead.
		if ( aHostAddress.equals( myConfigurationManager.getOwnHostAddress() ) ) {
			//## ExpressionExecution -- process request itself
			sendToOwnHost( aWorkRequest );
		} else {
			//## ExpressionExecution -- save the Request in a local variable
			theRequest = aWorkRequest.getRequest();
			if ( RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG ) ) {
				RequestNetworkServices.LOGGER.logp( Level.DEBUG,
						getClass().getName(), "send", "try to send to HO : " + aHostAddress.getHostId()
						+ getLogText( theRequest ) );
			}
			//## ExpressionExecution -- try to send or queue
			if ( !myNetServiceSendHandler.sendOrQueueExpirable( aWorkRequest, aHostAddress, 2) ) {
				//## ExpressionCondition -- PacketService is not ready
			 	String theLoggingText = createNetworkFailureCompletionText( aWorkRequest, aHostAddress );
				//## ExpressionExecution -- set negative completion state for the host
				aWorkRequest.setCompletionStateNegative( aHostAddress);
				// A multi-host request stays running until every host has answered or failed. Only
				// a request that this failure finishes is answered and removed.
				if ( aWorkRequest.isFinished() ) {
				myListOfRunningWorkRequest.remove( aWorkRequest );
				RequestNetworkServices.LOGGER.logp( Level.INFO,
						getClass().getName(), "send", "Service is not ready for send to HO : " + aHostAddress.getHostId()
						+ getLogText( theRequest ) + "; respond : " + theLoggingText );
				myRespondNegativeSend++;
				myRequestServicePort.respond( theRequest, CompletionState.NEGATIVE, aWorkRequest.getCompletionText() );
				aWorkRequest.setRequest2Null();
				} else {
					RequestNetworkServices.LOGGER.logp( Level.INFO,
							getClass().getName(), "send", "Service is not ready for send to HO : " + aHostAddress.getHostId()
							+ getLogText(theRequest) + "; not finished : " + theLoggingText );
				}
			} // end of if-then
		} // end if-then-else
	}
	
	/**
	 * Creates an inner request for the local host
	 * by cloning the request with the address of
	 * the local host and sends this inner request
	 * to the local host.
	 * @param aWorkRequest workrequest to forward
	 */
	void sendToOwnHost( WorkRequest aWorkRequest ) {
		Request theRequest = aWorkRequest.getRequest();
		if ( RequestNetworkServices.LOGGER.isLoggable( Level.DEBUG ) ) {
			RequestNetworkServices.LOGGER.logp( Level.DEBUG,
					getClass().getName(), "sendToOwnHost", "process request for local host" + getLogText(theRequest) );
		}
		Request theCloneRequest = myRNS_Codec.cloneRequest( theRequest, myConfigurationManager.getOwnHostAddress() );
		// A null clone is only logged. The local host then never answers this request, so it ends
		// by timeout.
		if ( theCloneRequest == null ) {
			RequestNetworkServices.LOGGER.logp( Level.ERROR,
					getClass().getName(), "sendToOwnHost", "result of cloneRequest for local host: theCloneRequest == null"
					+ getLogText(theRequest) );
		} else {
			myProxyRequester.processRequest(theCloneRequest);
		}
		// This counts every local dispatch attempt, including those where cloning returned null
		// and nothing was forwarded.
		mySend2Own++;
	}
	/**
	 * Get the maximum of cached WorkRequests.
	 * @return the size
	 */
	int getMaxSize() {
		return myMaxSize;
	}

	/**
	 * Set the maximum of cached WorkRequests.
	 * If the new set maximum is smaller than the current count
	 * of cached WorkRequests, the oldest cached WorkRequest
	 * will be removed from the cache.
	 * @param aMaxSize the size to set
	 */
	void setMaxSize( int aMaxSize ) {
		myMaxSize = aMaxSize;
		// The oldest entries are trimmed from index 0 until size equals aMaxSize. Example: 8
		// entries with a new maximum of 5 removes 3. A larger maximum removes nothing. The
		// ArrayList capacity is not changed.
		for ( int i = myListOfCachableWorkRequests.size() ;  i > aMaxSize ; i-- ) {
			myListOfCachableWorkRequests.remove( 0 );
		}
	}
	
	/**
	 * Remove all cached WorkRequests.
	 */
	void clearCache() {
		// Running requests are not affected. Requests already sent still complete through the
		// running list.
		myListOfCachableWorkRequests.clear();
	}

	/**
	 * Return a text, which contains
	 * the actual fill level of the cache;
	 * how many cachable requests are stored and
	 * the fill level of each cached request.
	 * @return the fill level of the cache
	 */
	String getFillLevel() {
		// The output is the count of cached entries and the maximum, followed by each entry's fill
		// level, newest first.
		StringBuffer theFillLevel = new StringBuffer().append(myListOfCachableWorkRequests.size());
		theFillLevel.append( " cached requests of maximal " );
		theFillLevel.append( myMaxSize );
		if ( myListOfCachableWorkRequests.size() > 0 ) {
			theFillLevel.append( ";  n responses from m hosts for each request : " );
			for ( int i = myListOfCachableWorkRequests.size() - 1 ;  i >= 0 ; i-- ) {
				CachableWorkRequest theCachableWorkRequest = (CachableWorkRequest)myListOfCachableWorkRequests.get(i);
				theFillLevel.append( theCachableWorkRequest.getFillLevel() );
			}
		}
		return theFillLevel.toString();
	}
	
	/**
	 * Build a info string for the logging output.
	 * The string contains the class name of the request
	 * and the RequestId
	 * @return the text info for logging
	 */
	private String getLogText( Request aRequest ) {
		String theLogText;
		if ( aRequest != null ) {
			theLogText = aRequest.getClass().getName();
			int thePackageEnd = theLogText.lastIndexOf( '.' );
			// The simple class name is kept. Example: "a.b.FooRequest" becomes "FooRequest". A
			// name without a dot, or one whose only dot is at position 0, is used unchanged.
			if ( thePackageEnd > 0 ) {
				theLogText = theLogText.substring( thePackageEnd + 1 );
			}
			theLogText = "; RQID : " + aRequest.getRequestId() + " - " + theLogText;
		} else {
			theLogText = "; request is null";
		}
		return theLogText;
	}
	
	/**
	 * Build a info string for the timeout logging output.
	 * The string contains the class name of the request,
	 * the RequestId, the type of the request long- or short execution and
	 * the timeout delay for this type of request.
	 * @return the text info for logging
	 */
	private String getTimeOutLogText( Request aRequest ) {
		String theLogText;
		if ( aRequest != null ) {
			theLogText = aRequest.getClass().getName();
			int thePackageEnd = theLogText.lastIndexOf( '.' );
			if ( thePackageEnd > 0 ) {
				theLogText = theLogText.substring( thePackageEnd + 1 );
			}
			// This has the same format as getLogText, with the timeout delay for the request's
			// execution type appended.
			theLogText = "; RQID : " + aRequest.getRequestId() + " - " + theLogText;;
			if ( aRequest.isLongExecution() ) {
				theLogText = theLogText + " is long execution with " + myConfigurationManager.getLongExecutionDelay() + "ms timeout";
			} else {
				theLogText = theLogText + " is short execution with " + myConfigurationManager.getShortExecutionDelay() + "ms timeout";
			}
		} else {
			theLogText = "; request is null";
		}
		return theLogText;
	}
	
	/**
	 * Forwards the data store configuration change to the send handler
	 * and removes the cached responses of the own host.
	 */
	void notifyDataStoreConfigurationChanged() {
		myNetServiceSendHandler.notifyDataStoreConfigurationChanged();
		// Cached responses from the own host are dropped, so later hits query the own host again.
		removeCachedResponses( myConfigurationManager.getOwnHostAddress() );
	}

	/**
	 * Subscribes the config change notifications of the given remote host.
	 */
	void subscribeRemoteHostConfigChangeNotification( HostAddress hostAddress ) {
		myNetServiceSendHandler.subscribeRemoteHostConfigChangeNotification( hostAddress );
	}

	/**
	 * Unsubscribes the config change notifications of the given remote host.
	 */
	void unsubscribeRemoteHostConfigChangeNotification( HostAddress hostAddress ) {
		myNetServiceSendHandler.unsubscribeRemoteHostConfigChangeNotification( hostAddress );
	}

}
