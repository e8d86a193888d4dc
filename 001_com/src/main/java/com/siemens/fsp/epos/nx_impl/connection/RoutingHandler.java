/*
 * Keeps the operating system's routes to a remote host and its subnet pointed at whichever of a
 * main, standby or partner router is sending heartbeat broadcasts, by running route add and route
 * delete shell commands. handleHeartbeat counts each broadcast per sender and may switch routes at
 * once. handleTimeout, called periodically, counts down from ROUTE_SWITCHING_LEVEL and fails over
 * to the standby, the partner or a disconnected state when no heartbeat for the active route has
 * restarted the count. Route strings are built once in the constructor and shared by all switch
 * methods, which also set the broadcast source address. start() must run before handleHeartbeat or
 * handleTimeout, because both call equals on the routing state, which the constructor leaves null.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Subnet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.ShellService;

import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

public class RoutingHandler {
	/**
	 * Number of handleTimeout calls a countdown runs before it expires; with 30, a countdown set
	 * by startTimer is decremented on the first 30 calls and acted on at the 31st.
	 */
	protected static final int ROUTE_SWITCHING_LEVEL = 30;

	/**
	 * Shared by all instances and created by the first constructor call, named after the class
	 * resolved through nxClass.
	 */
	private static Logger myLogger;

	// Routen aufgeteilt nach Hardwarezustand
	private String myRedundantRouteToHost = null;
	private String myDefaultRouteToSubnet = null;
	private String myRedundantRouteToSubnet = null;
	private String myPartnerRouteToHost = null;
	private String myPartnerRouteToSubnet = null;

	/**
	 * Host route to the main router's secondary IP via the main router, added by
	 * activateSecondaryIPRoute and removed by deleteSecondaryIPRoute.
	 */
	private String mySecondaryIPRoute = null;

	// aktive Route
	private int myRoutingTimeoutCount;
	/**
	 * Null until start() runs setDisconnected, afterwards one of the four RoutingStateEnum
	 * constants.
	 */
	private RoutingStateEnum myRoutingState;

	// Absenderadresse für Broadcast-Pakete
	private InetAddress myBroadCastSourceAddress;

	// ip-addressen des routers
	private InetAddress myMainRouter;
	/**
	 * Compared with each heartbeat sender in handleHeartbeat; a null router never matches, since
	 * equals(null) is false.
	 */
	private InetAddress myRouterSecondaryIP;
	private InetAddress myStandbyRouter;
	private InetAddress myPartnerRouter;

	// Broadcast-Pakete in bestimmten Zeitraum
	private int myStandbyBCCount;
	/**
	 * Heartbeats counted per sender since the last reset; handleTimeout only checks whether the
	 * standby and partner counts are non-zero, and resets main, standby and partner counts but not
	 * mySecondaryIPBCCount. myHandleTimeoutCount counts every handleTimeout call and is only
	 * printed by getDiagnosis.
	 */
	private int myMainBCCount;
	private int myHandleTimeoutCount;
	private int myPartnerBCCount;
	private int mySecondaryIPBCCount;

	// zusätzliche Routen für den Partner
	protected ArrayList myPartnerRouteToExternalHosts = null;

	// Remote-Host
	private InetAddress myRemoteHost;

	/**
	 * Set to ROUTE_SWITCHING_LEVEL by each heartbeat from the secondary IP and decremented by
	 * checkSecondaryIp; it starts at 0, so the first handleTimeout adds the secondary route unless
	 * such a heartbeat came first.
	 */
	private int mySecondaryIPTimeoutCount;
	/**
	 * Guards activate and delete so each issues its command only when the route state actually
	 * changes.
	 */
	private boolean mySecondaryIPRouteIsSet;
	
	/**
	 * Builds every route string from the given addresses; a null router leaves the routes through
	 * it null, and isDefaultRoute makes the main and standby subnet routes use "default" with mask
	 * 0.0.0.0. No shell command runs here.
	 */
	RoutingHandler(InetAddress aRemoteHost, 
				   Subnet aRemoteSubnet, 
				   InetAddress aMainRouter, 
				   InetAddress aStandbyRouter,
				   InetAddress aPartnerRouter,
				   InetAddress aRouterSecondaryIP,
				   boolean isDefaultRoute) {
		// The logger name comes from the class loaded through classForName, which turns a missing
		// class into NoClassDefFoundError.
		if (myLogger == null) {
			myLogger = Logging.getLogger(((nxClass == null) ? (nxClass = classForName("com.siemens.fsp.epos.nx.NX")) : nxClass).getName());
		}
		// Arms the routing countdown before any heartbeat has arrived.
		startTimer();
		
		myMainBCCount = 0;
		myStandbyBCCount = 0;
		myPartnerBCCount = 0;
		mySecondaryIPBCCount = 0;
		mySecondaryIPRouteIsSet = false;

		// initialisieren von allen Routen
		setRedundantRouteToHost(aRemoteHost, aStandbyRouter);
		setDefaultRouteToSubnet(aRemoteSubnet, aMainRouter, isDefaultRoute);
		setStandbyRouteToSubnet(aRemoteSubnet, aStandbyRouter, isDefaultRoute);
		setPartnerRouteToHost(aRemoteHost, aPartnerRouter);
		setPartnerRouteToSubnet(aRemoteSubnet, aPartnerRouter);
		setSecondaryIPRoute(aMainRouter, aRouterSecondaryIP);

		myMainRouter = aMainRouter;
		myRouterSecondaryIP = aRouterSecondaryIP; 
		myStandbyRouter = aStandbyRouter;
		myPartnerRouter = aPartnerRouter;

		// default mäsig starten mit route über main router
		myBroadCastSourceAddress = myMainRouter;
		myRemoteHost = aRemoteHost;
	}

	/**
	 * Returns the router recorded by the last switch or by setDisconnected, or the main router
	 * before any of them ran.
	 */
	InetAddress getBroadCastSourceAddress() {
		return myBroadCastSourceAddress;
	}

	void getDiagnosis(PrintStream anOutStreamBuffer) {
		anOutStreamBuffer.println();
		anOutStreamBuffer.println("RoutingState: " + myRoutingState);
		anOutStreamBuffer.println("Current BroadCastSourceAddress: " + myBroadCastSourceAddress);
		anOutStreamBuffer.println("RoutingTimeoutCount: " + myRoutingTimeoutCount);

		anOutStreamBuffer.println("RedundantRouteToHost: " + myRedundantRouteToHost);
		anOutStreamBuffer.println("DefaultRouteToSubnet: " + myDefaultRouteToSubnet);
		anOutStreamBuffer.println("RedundantRouteToSubnet: " + myRedundantRouteToSubnet);
		anOutStreamBuffer.println("PartnerRouteToHost: " + myPartnerRouteToHost);
		anOutStreamBuffer.println("PartnerRouteToSubnet: " + myPartnerRouteToSubnet);
		anOutStreamBuffer.println("SecondaryIPRoute: " + mySecondaryIPRoute);

		// External routes are stored without a gateway, so each is printed completed with the
		// remote host address and with the partner router, or with the standby router when there
		// is no partner.
		if (myPartnerRouteToExternalHosts != null) {
			for (Iterator theIterator = myPartnerRouteToExternalHosts.iterator(); theIterator.hasNext();) {
				String theRoute = (String) theIterator.next();
				if (myRemoteHost != null) {
					anOutStreamBuffer.println("DefaultRouteToExternalHost: " + theRoute + myRemoteHost.getHostAddress());
				}
				if (myPartnerRouter != null) {
					anOutStreamBuffer.println("PartnerRouteToExternalHost: " + theRoute + myPartnerRouter.getHostAddress());
				} else if (myStandbyRouter != null) {
					anOutStreamBuffer.println("RedundantRouteToExternalHost: " + theRoute + myStandbyRouter.getHostAddress());
				}
			}
		}

		anOutStreamBuffer.println("MainRouter: " + myMainRouter);
		anOutStreamBuffer.println("StandbyRouter: " + myStandbyRouter);
		anOutStreamBuffer.println("PartnerRouter: " + myPartnerRouter);
		anOutStreamBuffer.println("RouterSecondaryIP: " + myRouterSecondaryIP);
		anOutStreamBuffer.println("BCCount: " + myMainBCCount);
		anOutStreamBuffer.println("StandbyBCCount: " + myStandbyBCCount);
		anOutStreamBuffer.println("SecondaryIPBCCount: " + mySecondaryIPBCCount);
		anOutStreamBuffer.println("HandleTimeoutCount: " + myHandleTimeoutCount);
	}

	/**
	 * Stores an external network route that every switch moves between gateways; the list is
	 * created even when the arguments are rejected, and a pair added twice is stored twice, so its
	 * commands run twice.
	 */
	void addExternalHost(String aHost, String aNetmask) {
		if (myPartnerRouteToExternalHosts == null) {
			myPartnerRouteToExternalHosts = new ArrayList();
		}
		if(isIpAddressValid(aHost) == true && isIpAddressValid(aNetmask) == true) {
            // Ends with " gw " so moveExternalHostRoutes and getDiagnosis can append the gateway
            // address.
            String theRoute = "-net " + aHost + " netmask " + aNetmask + " gw ";
            myPartnerRouteToExternalHosts.add(theRoute);
        } else {
            if (myLogger.isLoggable(Level.WARN))
            {
                myLogger.logp(Level.WARN, this.getClass().getName(),"addExternalHost","invalid external host: ip=" + aHost + ", netmask="+aNetmask);
            }
        }
	}
    
    /**
     * Accepts only strings of digits and dots that InetAddress.getByName resolves; any letter,
     * colon or other character returns false before the lookup, so host names and IPv6 literals
     * never pass. A null argument throws NullPointerException from length(), which is not caught.
     */
    private static boolean isIpAddressValid(String ip) {
		try {
			final int len = ip.length();
			for (int i = 0; i < len; i++) {
				final char c = ip.charAt(i);
				if (c != '.' && !Character.isDigit(c)) {
					return false;
				}
			}
			// Any UnknownHostException from this call is turned into false by the catch below.
			return InetAddress.getByName(ip) != null;
			
		} catch (final UnknownHostException e) {
			return false;
		}
	}

	RoutingHandler.RoutingStateEnum getRoutingState() {
		return myRoutingState;
	}

	/**
	 * A null anIPAddress throws NullPointerException. The secondary IP test is a separate if, so
	 * an address equal to both the secondary IP and a router runs both handlers; main, standby and
	 * partner are tried in that order and only the first match is handled.
	 */
	void handleHeartbeat(InetAddress anIPAddress) {
		if (anIPAddress.equals(myRouterSecondaryIP)) {
			handleHeartbeatFromSecondaryIP();
		}
		if (anIPAddress.equals(myMainRouter)) {
			handleHeartbeatFromMainRouter();
		} else if (anIPAddress.equals(myStandbyRouter)) {
			handleHeartbeatFromStandby();
		} else if (anIPAddress.equals(myPartnerRouter)) {
			handleHeartbeatFromPartner();
		}
	}

	/**
	 * Restarts the secondary countdown and removes the secondary route if it had been added.
	 */
	private void handleHeartbeatFromSecondaryIP() {
		mySecondaryIPBCCount++;
		mySecondaryIPTimeoutCount = ROUTE_SWITCHING_LEVEL;
		if (mySecondaryIPRouteIsSet) {
			deleteSecondaryIPRoute();
		}
	}

	/**
	 * Runs once per handleTimeout; with the countdown at 3, three calls bring it to 0 and the
	 * fourth adds the route, and later calls at 0 repeat nothing because activateSecondaryIPRoute
	 * checks the set flag.
	 */
	private void checkSecondaryIp() {
		if (mySecondaryIPTimeoutCount <= 0) {
			activateSecondaryIPRoute();
		} else
			mySecondaryIPTimeoutCount = mySecondaryIPTimeoutCount - 1;
	}

	private void activateSecondaryIPRoute() {
		int exitcode;
		if (mySecondaryIPRoute != null && !mySecondaryIPRouteIsSet) {
			exitcode = executeSystemCommand("route add " + mySecondaryIPRoute);
			if (exitcode != 0 && myLogger.isLoggable(Level.DEBUG)) {
				myLogger.logp(Level.DEBUG, getClass().getName(), "activateSecondaryIPRoute", "exitcode " + exitcode 
						+ " executing (" + "route add " + mySecondaryIPRoute  + ")");
			}
			mySecondaryIPRouteIsSet = true;
		}
	}

	private void setSecondaryIPRoute(InetAddress aMainRouter,
			InetAddress aMainRouterSecondaryIP) {
		if (aMainRouter != null && aMainRouterSecondaryIP != null) {
			mySecondaryIPRoute = "-net "
					+ aMainRouterSecondaryIP.getHostAddress()
					+ " netmask 255.255.255.255"
					+ " gw "
					+ aMainRouter.getHostAddress();
		} else {
			mySecondaryIPRoute = null;
		}
	}

	private void deleteSecondaryIPRoute() {
		int exitcode;
		if (mySecondaryIPRoute != null && mySecondaryIPRouteIsSet) {
			exitcode = executeSystemCommand("route delete " + mySecondaryIPRoute);
			if (exitcode != 0 && myLogger.isLoggable(Level.DEBUG)) {
				myLogger.logp(Level.DEBUG, getClass().getName(), "deleteSecondaryIPRoute", "exitcode " + exitcode 
						+ " executing (" + "route delete " + mySecondaryIPRoute + ")");
			}
			mySecondaryIPRouteIsSet = false;
		}
	}

	/**
	 * Periodic tick driving both countdowns. While the routing countdown is above 0 it only
	 * decrements; at 0 it picks the next route from the current state and from which heartbeats
	 * were counted in the expired period.
	 */
	void handleTimeout() {
		checkSecondaryIp();
		myHandleTimeoutCount++;
		if (myRoutingTimeoutCount <= 0) {
			if (myRoutingState.equals(RoutingStateEnum.MAIN_ROUTE)) {
				// For example, in MAIN_ROUTE with no main heartbeat for 31 ticks but two standby
				// heartbeats since the last main one, myStandbyBCCount is 2 and the standby route
				// is installed; with no standby but some partner heartbeats the partner is chosen,
				// otherwise setDisconnected.
				if (myStandbyBCCount != 0) {
					switchToRouteViaStandby();
				} else if (myPartnerBCCount != 0) {
					switchToRouteViaPartner();
				} else {
					setDisconnected();
				}
			} else if (myRoutingState.equals(RoutingStateEnum.STANDBY_ROUTE)) {
				if (myPartnerBCCount != 0) {
					switchToRouteViaPartner();
				} else {
					setDisconnected();
				}
			} else if (myRoutingState.equals(RoutingStateEnum.PARTNER_ROUTE)) {
				// In OFFLINE no branch matches, so only the countdown and counts below are reset.
				setDisconnected();
			}
			// Restarting the countdown and clearing counts gives the new route a full period
			// before the next decision.
			startTimer();
			myMainBCCount = 0;
			myStandbyBCCount = 0;
			myPartnerBCCount = 0;

		} else
			myRoutingTimeoutCount = myRoutingTimeoutCount - 1;
	}

	/**
	 * Although the state becomes OFFLINE, it installs a fallback: the standby subnet route when
	 * one exists, otherwise the main subnet route, removing the other routes first. With neither
	 * subnet route no command runs and the broadcast source address is unchanged. All exit codes
	 * are summed for one debug message.
	 */
	void setDisconnected() {
		int exitcode = 0;
		// Standby branch: also adds the remote host route via the standby and moves external
		// routes from the remote host and partner gateways to the standby router.
		if (myRedundantRouteToSubnet != null) {
			if (myPartnerRouteToHost != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myPartnerRouteToHost);
			}
			if (myRedundantRouteToHost != null) {
				exitcode = exitcode + executeSystemCommand("route add " + myRedundantRouteToHost);
			}
			exitcode = exitcode + moveExternalHostRoutes(myRemoteHost, myPartnerRouter, myStandbyRouter);
			if (myPartnerRouteToSubnet != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myPartnerRouteToSubnet);
			}
			if (myDefaultRouteToSubnet != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myDefaultRouteToSubnet);
			}
			exitcode = exitcode + executeSystemCommand("route add " + myRedundantRouteToSubnet);
			myBroadCastSourceAddress = myStandbyRouter;
		} else if (myDefaultRouteToSubnet != null) {
			if (myRedundantRouteToHost != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myRedundantRouteToHost);
			}
			if (myPartnerRouteToHost != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myPartnerRouteToHost);
			}
			exitcode = exitcode + moveExternalHostRoutes(myPartnerRouter, myStandbyRouter, myRemoteHost);
			if (myPartnerRouteToSubnet != null) {
				exitcode = exitcode + executeSystemCommand("route delete "+ myPartnerRouteToSubnet);
			}
			if (myRedundantRouteToSubnet != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myRedundantRouteToSubnet);
			}
			exitcode = exitcode + executeSystemCommand("route add " + myDefaultRouteToSubnet);
			myBroadCastSourceAddress = myMainRouter;
		}
		if (exitcode > 0 && myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "setDisconnected", "exitcode " + exitcode + ", at least one command failed");
		}

		// From OFFLINE the next partner or standby heartbeat switches at once, and a main
		// heartbeat switches from any state but MAIN_ROUTE.
		myRoutingState = RoutingStateEnum.OFFLINE;
		myMainBCCount = 0;
		myStandbyBCCount = 0;
		myPartnerBCCount = 0;
	}

	/**
	 * Installs the fallback routes and sets the first routing state, which handleHeartbeat and
	 * handleTimeout need.
	 */
	void start() {
		setDisconnected();
	}

	/**
	 * For each external host route, deletes the routes via the two given gateways and then adds
	 * the route via the third; a null gateway is skipped. Returns the summed exit codes.
	 */
	private int moveExternalHostRoutes(InetAddress aDeleteVia1, InetAddress aDeleteVia2, InetAddress anAddVia) {
		int exitcode = 0;
		if (myPartnerRouteToExternalHosts != null) {
			for (Iterator theIterator = myPartnerRouteToExternalHosts.iterator(); theIterator.hasNext();) {
				String theRoute = (String) theIterator.next();
				if (aDeleteVia1 != null) {
					exitcode = exitcode + executeSystemCommand("route delete " + theRoute + aDeleteVia1.getHostAddress());
				}
				if (aDeleteVia2 != null) {
					exitcode = exitcode + executeSystemCommand("route delete " + theRoute + aDeleteVia2.getHostAddress());
				}
				if (anAddVia != null) {
					exitcode = exitcode + executeSystemCommand("route add " + theRoute + anAddVia.getHostAddress());
				}
			}
		}
		return exitcode;
	}

	/**
	 * Fetches a shell service for this one command and releases it afterwards; stdout and stderr
	 * are collected but not read. Non-zero exit codes are also logged at INFO, and the code is
	 * returned so callers can sum them.
	 */
	private int executeSystemCommand(String aCommand) {
		int exitcode = -1;
		ShellService theShellService = OSServices.getShellService();
		ArrayList stdout = new ArrayList();
		ArrayList stderr = new ArrayList();
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG,this.getClass().getName(),"executeSystemCommand","executing (" + aCommand + ")");
		}
		exitcode = theShellService.executeCommand(aCommand, stdout, stderr);
		theShellService.releaseService();
		if (exitcode != 0 && myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO, this.getClass().getName(), "executeSystemCommand", "exitcode=" + exitcode + ", executing (" + aCommand + ")");
		}
		return exitcode;
	}

	/**
	 * A main heartbeat clears the standby and partner counts, so in MAIN_ROUTE handleTimeout only
	 * fails over to a router heard since the last main heartbeat; in any other state it switches
	 * back to the main route at once.
	 */
	private void handleHeartbeatFromMainRouter() {
		myMainBCCount++;
		myStandbyBCCount = 0;
		myPartnerBCCount = 0;
		if (myRoutingState.equals(RoutingStateEnum.MAIN_ROUTE)) {
			startTimer();
		} else {
			switchToRouteViaMainRouter();
			startTimer();
		}
	}

	/**
	 * Switches only from OFFLINE; in MAIN_ROUTE or STANDBY_ROUTE the heartbeat is just counted as
	 * a candidate for the next handleTimeout decision.
	 */
	private void handleHeartbeatFromPartner() {
		myPartnerBCCount++;
		if (myRoutingState.equals(RoutingStateEnum.PARTNER_ROUTE)) {
			startTimer();
		} else if (myRoutingState.equals(RoutingStateEnum.OFFLINE)) {
			switchToRouteViaPartner();
			startTimer();
		}
	}

	/**
	 * Clearing the partner count means that in STANDBY_ROUTE handleTimeout moves to the partner
	 * only if partner heartbeats arrived after the last standby one. Switches at once from OFFLINE
	 * or PARTNER_ROUTE; in MAIN_ROUTE it is only counted.
	 */
	private void handleHeartbeatFromStandby() {
		myStandbyBCCount++;
		myPartnerBCCount = 0;
		if (myRoutingState.equals(RoutingStateEnum.STANDBY_ROUTE)) {
			startTimer();
		} else if (!myRoutingState.equals(RoutingStateEnum.MAIN_ROUTE)) {
			switchToRouteViaStandby();
			startTimer();
		}
	}

	private void setDefaultRouteToSubnet(Subnet aSubnet,
			InetAddress aMainRouter, boolean isDefaultRoute) {
		if (aMainRouter != null && (isDefaultRoute || aSubnet != null)) {
			String theSubnet, theSubnetMask;
			theSubnet = "default";
			theSubnetMask = "0.0.0.0";

			if (!isDefaultRoute) {
				theSubnet = aSubnet.getSubnetId();
				theSubnetMask = aSubnet.getSubnetNetmask();
			}
			myDefaultRouteToSubnet = "-net " + theSubnet + " netmask " + theSubnetMask + " gw " + aMainRouter.getHostAddress();
		} else {
			myDefaultRouteToSubnet = null;
		}
	}

	/**
	 * Single-host route to the remote host via the partner; null if either address is missing.
	 */
	private void setPartnerRouteToHost(InetAddress aHost,
			InetAddress aPartnerRouter) {
		if (aHost != null && aPartnerRouter != null) {
			myPartnerRouteToHost = "-net " + aHost.getHostAddress() + " netmask 255.255.255.255" + " gw " + aPartnerRouter.getHostAddress();
		} else {
			myPartnerRouteToHost = null;
		}
	}

	private void setPartnerRouteToSubnet(Subnet aSubnet,
			InetAddress aPartnerRouter) {
		if (aPartnerRouter != null && aSubnet != null) {
			String theSubnet, theSubnetMask;
			theSubnet = aSubnet.getSubnetId();
			theSubnetMask = aSubnet.getSubnetNetmask();
			myPartnerRouteToSubnet = "-net " + theSubnet + " netmask " + theSubnetMask + " gw " + aPartnerRouter.getHostAddress();
		} else {
			myPartnerRouteToSubnet = null;
		}
	}

	/**
	 * Same single-host route to the remote host, but via the standby router.
	 */
	private void setRedundantRouteToHost(InetAddress aMaintenance,
			InetAddress aRedundantRouter) {
		if (aMaintenance != null && aRedundantRouter != null) {
			myRedundantRouteToHost = "-net " + aMaintenance.getHostAddress() + " netmask 255.255.255.255" + " gw " + aRedundantRouter.getHostAddress();
		} else {
			myRedundantRouteToHost = null;
		}
	}

	/**
	 * Mirrors setDefaultRouteToSubnet with the standby router as gateway.
	 */
	private void setStandbyRouteToSubnet(Subnet aSubnet, InetAddress aRedundantRouter, boolean isDefaultRoute) {
		if (aRedundantRouter != null && (isDefaultRoute || aSubnet != null)) {
			String theSubnet, theSubnetMask;
			theSubnet = "default";
			theSubnetMask = "0.0.0.0";
			if (!isDefaultRoute) {
				theSubnet = aSubnet.getSubnetId();
				theSubnetMask = aSubnet.getSubnetNetmask();
			}
			myRedundantRouteToSubnet = "-net " + theSubnet + " netmask " + theSubnetMask + " gw "	+ aRedundantRouter.getHostAddress();
		} else {
			myRedundantRouteToSubnet = null;
		}
	}

	/**
	 * Called by each heartbeat for the active route and after each decision in handleTimeout.
	 */
	private void startTimer() {
		myRoutingTimeoutCount = ROUTE_SWITCHING_LEVEL;
	}

	/**
	 * Removes the host routes and both other subnet routes before adding the main subnet route,
	 * leaving the subnet a single route via the main router; exit codes are summed for one debug
	 * message.
	 */
	private void switchToRouteViaMainRouter() {
		int exitcode = 0;
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE,this.getClass().getName(), "switchToRouteViaMainRouter", " Broadcast received -> " + "handleHeartbeatFromMainRouter, old state: " + myRoutingState);
		}
		myRoutingState = RoutingStateEnum.MAIN_ROUTE;
		if (myRedundantRouteToHost != null) {
			exitcode = exitcode + executeSystemCommand("route delete " + myRedundantRouteToHost);
		}
		if (myPartnerRouteToHost != null) {
			exitcode = exitcode + executeSystemCommand("route delete " + myPartnerRouteToHost);
		}
		// External routes move from the standby and partner gateways to the remote host address.
		exitcode = exitcode + moveExternalHostRoutes(myStandbyRouter, myPartnerRouter, myRemoteHost);
		if (myPartnerRouteToSubnet != null) {
			exitcode = exitcode	+ executeSystemCommand("route delete " + myPartnerRouteToSubnet);
		}
		if (myRedundantRouteToSubnet != null) {
			exitcode = exitcode + executeSystemCommand("route delete " + myRedundantRouteToSubnet);
		}
		if (myDefaultRouteToSubnet != null) {
			exitcode = exitcode	+ executeSystemCommand("route add " + myDefaultRouteToSubnet);
		}
		if (exitcode > 0 && myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "switchToRouteViaMainRouter", "exitcode " + exitcode + ", at least one command failed");
		}
		myBroadCastSourceAddress = myMainRouter;
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "switchToRouteViaMainRouter", " new state: " + myRoutingState);
		}
	}

	/**
	 * Deletes the standby host route and the main and standby subnet routes, then adds the partner
	 * host and subnet routes; there is no check for already being in PARTNER_ROUTE, so every call
	 * reruns the commands.
	 */
	private void switchToRouteViaPartner() {
		int exitcode = 0;
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "switchToRouteViaPartner", "old state: " + myRoutingState);
		}
		myRoutingState = RoutingStateEnum.PARTNER_ROUTE;
		if (myRedundantRouteToHost != null) {
			exitcode = exitcode + executeSystemCommand("route delete " + myRedundantRouteToHost);
		}
		if (myPartnerRouteToHost != null) {
			exitcode = exitcode + executeSystemCommand("route add " + myPartnerRouteToHost);
		}
		// External routes move from the remote host and standby gateways to the partner router.
		exitcode = exitcode + moveExternalHostRoutes(myRemoteHost, myStandbyRouter, myPartnerRouter);
		if (myDefaultRouteToSubnet != null) {
			exitcode = exitcode + executeSystemCommand("route delete " + myDefaultRouteToSubnet);
		}
		if (myRedundantRouteToSubnet != null) {
			exitcode = exitcode	+ executeSystemCommand("route delete " + myRedundantRouteToSubnet);
		}
		if (myPartnerRouteToSubnet != null) {
			exitcode = exitcode	+ executeSystemCommand("route add " + myPartnerRouteToSubnet);
		}
		if (exitcode > 0 && myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "switchToRouteViaPartner", "exitcode " + exitcode + ", at least one command failed");
		}
		myBroadCastSourceAddress = myPartnerRouter;
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "switchToRouteViaPartner", "new state: " + myRoutingState);
		}
	}

	/**
	 * Unlike the other two switches, runs no command and keeps the broadcast address when already
	 * in STANDBY_ROUTE; only the log lines run.
	 */
	private void switchToRouteViaStandby() {
		int exitcode = 0;
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "switchToRouteViaStandby", "old state: " + myRoutingState);
		}
		if (myRoutingState != RoutingStateEnum.STANDBY_ROUTE) {
			myRoutingState = RoutingStateEnum.STANDBY_ROUTE;
			if (myPartnerRouteToHost != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myPartnerRouteToHost);
			}
			if (myRedundantRouteToHost != null) {
				exitcode = exitcode + executeSystemCommand("route add " + myRedundantRouteToHost);
			}
			// External routes move from the remote host and partner gateways to the standby
			// router.
			exitcode = exitcode + moveExternalHostRoutes(myRemoteHost, myPartnerRouter, myStandbyRouter);
			if (myPartnerRouteToSubnet != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myPartnerRouteToSubnet);
			}
			if (myDefaultRouteToSubnet != null) {
				exitcode = exitcode + executeSystemCommand("route delete " + myDefaultRouteToSubnet);
			}
			if (myRedundantRouteToSubnet != null) {
				exitcode = exitcode	+ executeSystemCommand("route add " + myRedundantRouteToSubnet);
			}
			myBroadCastSourceAddress = myStandbyRouter;
		}
		if (exitcode > 0 && myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "switchToRouteViaStandby", 
					"exitcode " + exitcode + ", at least one command failed.");
		}
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "switchToRouteViaStandby", "new state: " + myRoutingState);
		}
	}

	/**
	 * The constructor is private and the class abstract, so the four anonymous constants are its
	 * values; equals is not overridden, so states compare by identity, and toString gives the name
	 * used in logs and getDiagnosis.
	 */
	public static abstract class RoutingStateEnum {
		public static final RoutingStateEnum MAIN_ROUTE = new RoutingStateEnum("MAIN_ROUTE") {
		};
		public static final RoutingStateEnum STANDBY_ROUTE = new RoutingStateEnum("STANDBY_ROUTE") {
		};
		public static final RoutingStateEnum PARTNER_ROUTE = new RoutingStateEnum("PARTNER_ROUTE") {
		};
		public static final RoutingStateEnum OFFLINE = new RoutingStateEnum("OFFLINE") {
		};
		private final String name;
		private RoutingStateEnum(String name) {
			this.name = name;
		}
		public String toString() {
			return this.name;
		}
	}

	// lazily resolved class whose name is used for the logger
	static Class nxClass;

	/**
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, an Error, so the constructor need
	 * not declare a checked exception.
	 */
	static Class classForName(String className) {
			try {
				return Class.forName(className);
				} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
	}  
}
