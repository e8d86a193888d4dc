package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.ChainEnum;
import com.siemens.fsp.quickstep.oss.NetworkService;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.ProtocolEnum;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * Builds iptables command strings and runs them through PipedShellHandler. Every public rule
 * method returns without doing anything while firewallEnabled is false, and then it also skips
 * argument checks, so invalid ports are not reported in that state.
 */
public class NetworkServiceImpl implements NetworkService
{
	// rule positions
	private static final int RULE_POSITION_1 = 1;
	private static final int RULE_POSITION_2 = 2;
	private static final int RULE_POSITION_3 = 3;

	/**
	 * Filter fragments start with a space because createFirewallRuleCmd appends them directly
	 * after the protocol.
	 */
	private static final String DPORT = " --dport ";
	private static final String SPORT = " --sport ";
	private static final String M_UDP_DPORT = " -m udp --dport ";
	private static final String WRONG_FIREWALL_RULE_PARAMETER_PORT = "Wrong firewall rule parameter (port)";
	private static final String WRONG_FIREWALL_RULE_PARAMETERS_PORTS = "Wrong firewall rule parameters (ports)";


	/**
	 * The logger is looked up under the OSServices class name, so entries from this class appear
	 * under that logger and not under NetworkServiceImpl.
	 */
	Logger log = Logging.getLogger(OSServices.class.getName());

	/*
	 * If the disable file exists, all firewall rule creation methods are disabled 
	 */

	boolean firewallEnabled;

	/**
	 * The file only needs to exist as a regular file; its content is never read. A directory at
	 * this path does not disable the firewall.
	 */
	private static final String FIREWALL_DISABLE_FILE = "/opt/fs20/noFirewall.conf";


	/**
	 * The disable file is checked once, at construction. Creating or deleting it later has no
	 * effect on an instance that already exists.
	 */
	NetworkServiceImpl()
	{


		File f = new File(FIREWALL_DISABLE_FILE);

		if ( f.exists() && !f.isDirectory() )
		{
			// file exists, no firewall rule creation will be done		
			firewallEnabled = false;

			log.logp(Level.INFO, getClass().getName(), "NetworkServiceImpl", "Firewall is disabled -- firewall rules not created");
		}
		else
		{
			firewallEnabled = true;
		}
	}

	/**
	 * Creates a firewall rule allowing or blocking communication on a given chain and protocol.
	 * Communication is blocked or allowed with a destination port in the given range (boundaries included).
	 * Port boundaries are both inclusive.
	 * 
	 * @param chain chain of the firewall, for which the rule should be added
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param portLower lower bound of the port number range. Valid values [0-65535]
	 * @param portUpper upper bound of the port numberrange. Valid values [0-65535]
	 * @throws OSServiceException if the command to add the firewall rule could not be executed properly
	 */
	public void addFirewallDestPortRule( ChainEnum chain, ProtocolEnum protocol, boolean allowCommunication,
			int portLower, int portUpper ) throws OSServiceException
			{
		// Adds one rule at position 1 matching destination ports portLower through portUpper, both
		// inclusive, using iptables' "lo:hi" range syntax. Example: 5000 and 5010 give " --dport
		// 5000:5010".
		String command;
		String filter;

		// Port range : nnnnn:nnnnn
		boolean portBoundariesWrong = ( ( (portLower < 0) || (portUpper < 0) ) ||
				( (portLower > 65535) || (portUpper > 65535) ) );


		// check if firewall disabled -- then do nothing
		if ( firewallEnabled == false )
		{
			// Returning before validation means out-of-range ports pass silently while the
			// firewall is disabled.
			return;
		}

		// check parameters for range
		if ( (portUpper < portLower) || portBoundariesWrong )
		{
			// An equal lower and upper port is accepted and produces a single-port range such as
			// "80:80".
			throw new OSServiceException( WRONG_FIREWALL_RULE_PARAMETERS_PORTS );
		}



		filter = new StringBuffer().append(DPORT).append(Integer.toString(portLower)).append(":")
		.append(Integer.toString(portUpper)).toString();
		// The rule is inserted at position 1, so it comes before every rule already in the chain.
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, true, filter );

		// create the rule
		doFirewallCommand( command );
			}

	/**
	 * Removes a firewall rule allowing or blocking communication on a given chain and protocol.
	 * Communication is blocked or allowed with a destination port in the given range (boundaries included).
	 * Port boundaries are both inclusive.
	 * 
	 * @param chain chain of the firewall, for which the rule should be removed
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param portLower lower bound of the port number range. Valid values [0-65535]
	 * @param portUpper upper bound of the port numberrange. Valid values [0-65535]
	 * @throws OSServiceException if the command to remove the firewall rule could not be executed properly
	 */
	public void removeFirewallDestPortRule( ChainEnum chain, ProtocolEnum protocol, boolean allowCommunication,
			int portLower, int portUpper ) throws OSServiceException
			{
		// The filter text must match the one the add method used, because "iptables -D" deletes by
		// exact rule specification. The rule position is ignored on delete.
		String command;
		String filter;

		// Port range : nnnnn:nnnnn
		boolean portBoundariesWrong = ( ( (portLower < 0) || (portUpper < 0) ) ||
				( (portLower > 65535) || (portUpper > 65535) ) );


		// check if firewall disabled -- then do nothing
		if ( firewallEnabled == false )
		{
			return;
		}

		// check parameters for range
		if ( (portUpper < portLower) || portBoundariesWrong )
		{
			throw new OSServiceException( WRONG_FIREWALL_RULE_PARAMETERS_PORTS );
		}


		filter = new StringBuffer().append(DPORT).append(Integer.toString(portLower)).append(":")
		.append(Integer.toString(portUpper)).toString();
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );

		// remove the rule
		doFirewallCommand( command );
			}


	/**
	 * Creates a firewall rule allowing or blocking communication on a given chain and protocol for a destination port.
	 * 
	 * @param chain chain to set the firewall rule 
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param port port on which the communication should be allowed or blocked. Valid values [0-65535]
	 * @throws OSServiceException if the command to create the firewall rule could not be executed properly
	 */
	public void addFirewallDestPortRule( ChainEnum chain, ProtocolEnum protocol,
			boolean allowCommunication, int port ) throws OSServiceException
	{
		// Single-port form of the add method, producing " --dport <port>" inserted at the head of
		// the chain.
		String filter;
		String command;

		if ( firewallEnabled == false )
		{
			return;
		}


		if ( (port < 0) || (port > 65535) )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETER_PORT);
		}


		filter = new StringBuffer().append(DPORT).append(Integer.toString(port)).toString();
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, true, filter );
		// create the rule
		doFirewallCommand( command );
	}

	/**
	 * Remove a firewall rule allowing or blocking communication on a given chain and protocol for a destination port.
	 * 
	 * @param chain chain to delete the firewall rule 
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param port port on which the communication should be allowed or blocked. Valid values [0-65535]
	 * @throws OSServiceException if the command to remove the firewall rule could not be executed properly
	 */
	public void removeFirewallDestPortRule( ChainEnum chain, ProtocolEnum protocol,
			boolean allowCommunication, int port ) throws OSServiceException
	{
		// This deletes the rule only when the chain, protocol, filter and target all match what
		// the add method produced.
		String filter;
		String command;

		if ( firewallEnabled == false )
		{
			return;
		}


		if ( (port < 0) || (port > 65535) )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETER_PORT);
		}


		filter = new StringBuffer().append(DPORT).append(Integer.toString(port)).toString();
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );
		// remove the rule
		doFirewallCommand( command );
	}

	/**
	 * Creates a firewall rule allowing or blocking communication on a given chain and protocol.
	 * Communication is blocked or allowed with a source and destination port in the given range (boundaries included).
	 * Port boundaries are both inclusive.
	 * 
	 * @param chain chain of the firewall, for which the rule should be added
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param portLower lower bound of the port number range. Valid values [0-65535]
	 * @param portUpper upper bound of the port numberrange. Valid values [0-65535]
	 * @param rulePosition position where the firewall rule should be inserted
	 * @throws OSServiceException if the command to add the firewall rule could not be executed properly
	 */
	public void addFirewallBidirectionalPortRule( ChainEnum chain, ProtocolEnum protocol, boolean allowCommunication,
			int portLower, int portUpper, int rulePosition ) throws OSServiceException
			{

		// Adds two rules: one matching the destination port range at rulePosition, and one
		// matching the source port range at position 1.
		String command;
		String filter;

		// Port range : nnnnn:nnnnn
		boolean portBoundariesWrong = ( ( (portLower < 0) || (portUpper < 0) ) ||
				( (portLower > 65535) || (portUpper > 65535) ) );



		// The early return skips the rulePosition check as well as the port checks.
		if ( firewallEnabled == false )
		{
			return;
		}

		// check parameters for range
		if ( (portUpper < portLower) || portBoundariesWrong )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETERS_PORTS);
		}

		// check in parameters as such
		if ( rulePosition < 0 )
		{
			// A rulePosition of 0 is allowed and makes the first rule be appended with -A. Any
			// positive value inserts it at that index.
			throw new OSServiceException("Wrong firewall rule parameter (rule position)");
		}


		filter = new StringBuffer().append(" --dport ").append(Integer.toString(portLower)).append(":")
		.append(Integer.toString(portUpper)).toString();

		// If this command fails, the exception propagates and the source-port rule is never
		// created.
		command = createFirewallRuleCmd ( chain, protocol, rulePosition, allowCommunication, true, filter );

		//create the first rule
		doFirewallCommand( command );

		filter = new StringBuffer().append(SPORT).append(Integer.toString(portLower)).append(":")
		.append(Integer.toString(portUpper)).toString();

		// Inserting this rule at position 1 shifts the destination-port rule down by one when that
		// rule was also inserted near the head of the chain.
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, true, filter );

		// create the second rule
		doFirewallCommand( command );


			}





	/**
	 * Remove a firewall rule allowing or blocking communication on a given chain and protocol.
	 * Communication is blocked or allowed with a source and destination port in the given range (boundaries included).
	 * Port boundaries are both inclusive.
	 * 
	 * @param chain chain of the firewall, for which the rule should be removed
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param portLower lower bound of the port number range. Valid values [0-65535]
	 * @param portUpper upper bound of the port numberrange. Valid values [0-65535]
	 * @throws OSServiceException if the command to remove the firewall rule could not be executed properly
	 */
	public void removeFirewallBidirectionalPortRule( ChainEnum chain, ProtocolEnum protocol, boolean allowCommunication,
			int portLower, int portUpper ) throws OSServiceException
			{

		// Deletes both rules, destination first. If the first delete fails, the source-port rule
		// is left in place.
		String command;
		String filter;

		// Port range : nnnnn:nnnnn
		boolean portBoundariesWrong = ( ( (portLower < 0) || (portUpper < 0) ) ||
				( (portLower > 65535) || (portUpper > 65535) ) );


		if ( firewallEnabled == false )
		{
			return;
		}

		// check parameters for range
		if ( (portUpper < portLower) || portBoundariesWrong )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETERS_PORTS);
		}


		filter = new StringBuffer().append(" --dport ").append(Integer.toString(portLower)).append(":")
		.append(Integer.toString(portUpper)).toString();

		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );

		//remove the first rule
		doFirewallCommand( command );

		filter = new StringBuffer().append(" --sport ").append(Integer.toString(portLower)).append(":")
		.append(Integer.toString(portUpper)).toString();

		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );

		// remove the second rule
		doFirewallCommand( command );

			}

	/**
	 * Creates a firewall rule allowing or blocking communication on a given chain and protocol with a source and a destination port.
	 * 
	 * @param chain chain to set the firewall rule 
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param port port on which the communication should be allowed or blocked. Valid values [0-65535]
	 * @param rulePosition rule position, must not be negative
	 * @throws OSServiceException if the command to create the firewall rule could not be executed properly
	 */
	public void addFirewallBidirectionalPortRule( ChainEnum chain, ProtocolEnum protocol,
			boolean allowCommunication, int port, int rulePosition ) throws OSServiceException
	{

		// Adds a destination-port rule and a source-port rule for the same port. The
		// destination-port rule is inserted at rulePosition, the source-port rule at position 1.
		String command;
		String filter;

		if ( firewallEnabled == false )
		{
			return;
		}


		if ( (port < 0) || (port > 65535) )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETER_PORT);
		}

		// check in parameters as such
		if ( rulePosition < 0 )
		{
			throw new OSServiceException("Wrong firewall rule parameter (rule position)");
		}


		// create the first rule for dport

		filter = new StringBuffer().append(DPORT).append(Integer.toString(port)).toString();

		// The next insert at position 1 shifts this rule down by one when it was also inserted
		// near the head of the chain.
		command = createFirewallRuleCmd ( chain, protocol, rulePosition, allowCommunication, true, filter );

		//create the first rule
		doFirewallCommand( command );


		// create the second rule for sport

		filter = new StringBuffer().append(SPORT).append(Integer.toString(port)).toString();

		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, true, filter );

		// create the rule
		doFirewallCommand( command );

			}


	/**
	 * Remove a firewall rule allowing or blocking communication on a given chain and protocol with a source and a destination port.
	 * 
	 * @param chain chain to remove the firewall rule from
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given port and protocol should be allowed or blocked
	 * @param port port on which the communication should be allowed or blocked. Valid values [0-65535]
	 * @throws OSServiceException if the command to remove the firewall rule could not be executed properly
	 */
	public void removeFirewallBidirectionalPortRule( ChainEnum chain, ProtocolEnum protocol,
			boolean allowCommunication, int port ) throws OSServiceException
	{

		// Deletes the destination-port and source-port rules created by the matching add method.
		// The first failure stops the sequence.
		String command;
		String filter;

		if ( firewallEnabled == false )
		{
			return;
		}


		if ( (port < 0) || (port > 65535) )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETER_PORT);
		}


		// remove the first rule for dport

		filter = new StringBuffer().append(DPORT).append(Integer.toString(port)).toString();

		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );

		//remove the first rule
		doFirewallCommand( command );


		// remove the second rule for sport

		filter = new StringBuffer().append(SPORT).append(Integer.toString(port)).toString();

		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );

		// remove the rule
		doFirewallCommand( command );

			}




	/**
	 * Creates a firewall rule allowing or blocking communication on a given chain and protocol for the destination IP address.
	 * 
	 * @param chain chain to set the firewall rule 
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given address should be allowed or blocked
	 * @param addr destination IP address 
	 * @throws OSServiceException if the command to add the firewall rule could not be executed properly
	 */
	public void addFirewallDestIPAddrRule( ChainEnum chain, ProtocolEnum protocol, boolean allowCommunication,
			InetAddress addr ) throws OSServiceException
			{
		// addr must not be null, because getHostAddress is called on it. This method does not
		// check firewallEnabled itself, so the check happens only in doFirewallCommand.
		String command;
		String filter;


		filter = new StringBuffer().append(" -d ").append(addr.getHostAddress()).toString();

		// add the rule
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, true, filter );

		doFirewallCommand( command );
			}

	/**
	 * Remove a firewall rule allowing or blocking communication on a given chain and protocol for the destination IP address.
	 * 
	 * @param chain chain to remove the firewall rule from
	 * @param protocol protocol to be used
	 * @param allowCommunication boolean describing whether the communication on the given address should be allowed or blocked
	 * @param addr destination IP address 
	 * @throws OSServiceException if the command to remove the firewall rule could not be executed properly
	 */
	public void removeFirewallDestIPAddrRule( ChainEnum chain, ProtocolEnum protocol, boolean allowCommunication,
			InetAddress addr ) throws OSServiceException
			{
		// The filter text is built the same way as in addFirewallDestIPAddrRule, so the -D
		// specification matches the rule that was added.
		String command;
		String filter;

		if ( firewallEnabled == false )
		{
			return;
		}


		filter = new StringBuffer().append(" -d ").append(addr.getHostAddress()).toString();

		// remove the rule
		command = createFirewallRuleCmd ( chain, protocol, RULE_POSITION_1, allowCommunication, false, filter );

		doFirewallCommand( command );
			}


	/**
	 * Add firewall rules allowing an EBACnet - compliant BACnet communication on a given chain and UDP protocol for a destination port. 
	 * The following rules are inserted:
	 * 
	 *  -I <chain> 1 -p udp -m udp --dport <port> -m limit --limit 3333/sec -j ACCEPT
	 *  -I <chain> 2 -p udp --dport <port> -j DROP
	 * 
	 * @param chain chain of the firewall, for which the rule should be added
	 * @param port port on which the communication should be allowed or blocked. Valid values [0-65535]
	 * @throws OSServiceException if the command to add the firewall rules could not be executed properly
	 */
	public void addFirewallEBacnetPortRule( ChainEnum chain, int port ) throws OSServiceException
	{
		// Adds two rules that work as a pair: a rate-limited ACCEPT at position 1, followed by a
		// DROP at position 2 for the same UDP port. Packets above the limit fall through to the
		// DROP.
		String command;
		String filter;

		// check if flag is enabled, for switching off the firewall
		if ( firewallEnabled == false )
		{
			return;
		}


		if ( (port < 0) || (port > 65535) )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETER_PORT);
		}


		/* Following rules are added
		 * 
		 *  -I <chain> 1 -p udp -m udp --dport <port> -m limit --limit 3333/sec -j ACCEPT
		 *  -I <chain> 2 -p udp --dport <port> -j DROP
		 */
		filter= new StringBuffer().append(M_UDP_DPORT).append(Integer.toString(port)).append(" -m limit --limit 3333/sec ").toString();
		// This rule must be inserted before the DROP rule. If the order were reversed, the DROP
		// would be evaluated first and block all traffic on the port.
		command = createFirewallRuleCmd ( chain, ProtocolEnum.PROTO_UDP, RULE_POSITION_1, true, true, filter );

		// first rule
		doFirewallCommand( command );

		// second rule
		filter = new StringBuffer().append(DPORT).append(Integer.toString(port)).toString();
		// Position 2 puts this rule directly after the ACCEPT rule just inserted at position 1.
		command = createFirewallRuleCmd ( chain, ProtocolEnum.PROTO_UDP, RULE_POSITION_2, false, true, filter );

		doFirewallCommand( command );

	}

	/**
	 * Remove firewall rules allowing an EBACnet - compliant BACnet communication on a given chain and UDP protocol for a destination port. 
	 * 
	 * @param chain chain of the firewall, for which the rules should be removed
	 * @param port port on which the communication should be allowed or blocked. Valid values [0-65535]
	 * @throws OSServiceException if the command to remove firewall rules could not be executed properly
	 */
	public void removeFirewallEBacnetPortRule( ChainEnum chain, int port ) throws OSServiceException
	{
		// To delete a rule, the filter must reproduce the added rule text exactly, including the
		// limit match.
		String command;
		String filter;

		// check if flag is enabled, for switching off the firewall
		if ( firewallEnabled == false )
		{
			return;
		}


		if ( (port < 0) || (port > 65535) )
		{
			throw new OSServiceException(WRONG_FIREWALL_RULE_PARAMETER_PORT);
		}


		/* Following rules are removed
		 * 
		 *  -D <chain> -p udp -m udp --dport <port> -m limit --limit 3333/sec -j ACCEPT
		 *  -D <chain> -p udp -m udp --dport <port> -j DROP
		 */
		filter= new StringBuffer().append(M_UDP_DPORT).append(Integer.toString(port)).append(" -m limit --limit 3333/sec ").toString();
		command = createFirewallRuleCmd ( chain, ProtocolEnum.PROTO_UDP, RULE_POSITION_1, true, false, filter);

		// first rule
		doFirewallCommand( command );


		filter = new StringBuffer().append(M_UDP_DPORT).append(Integer.toString(port)).toString();
		// This filter includes "-m udp", which the added DROP rule filter did not. The rule
		// position has no effect on a -D command.
		command = createFirewallRuleCmd ( chain, ProtocolEnum.PROTO_UDP, RULE_POSITION_3, false, false, filter);

		// second rule

		doFirewallCommand( command );

	}




	/**
	 * Loads a static firewall rule table which is stored in a file.
	 * 
	 * The content of the file is given as an table for iptables-restore(8). With default Linux distributions the table <b>filter</b> for the IPv4 protocol (<b>IPV4</b>) 
	 * must be given as table parameter. 
	 * 
	 * For each rule it must be defined in which chain of the firewall it should be loaded.
	 * Currently there is no possibility to specify other tables than the default and the IPv4 protocol.
	 * 
	 * In the following there is an example for the content of the rule file:
	 * 
	 * 	*tablename1
	 * 
	 * 		:<chainname1> - [0:0]
	 * 
	 * 			-A <command> <parameters>
	 * 
	 * 		:<chainname2> - [0:0]
	 * 
	 * 			-A <command> <parameters>
	 * 
	 * 	COMMIT
	 * 
	 * 
	 * 	* tablename2
	 * 
	 * 		:<chainname1> - [0:0]
	 * 
	 * 			-A <command> <parameters>
	 * 
	 * 		:<chainname2> - [0:0]
	 * 
	 * 			-A <command> <parameters>
	 * 
	 * 	COMMIT
	 * 
	 * 
	 * The table name must be given in lowercase and preceded by an asteriks (*). The chain name is case sensitive.
	 * The command to load the rule file is terminated by the following statement:
	 * 
	 * 	COMMIT
	 * 
	 * After each COMMIT-statement there must be an empty line.
	 * 
	 * @param filePath full path name of the file containing the rule table 
	 * @throws OSServiceException if the rule file could  not be loaded successfully
	 */
	public void loadStaticFirewallRuleTable( String filePath ) throws OSServiceException
	{
		// filePath is concatenated into a shell command line without quoting, so a path containing
		// spaces is split into separate arguments.
		String command;

		// check if flag is enabled, for switching off the firewall
		if ( firewallEnabled == false )
		{
			return;
		}

		command = new String(new StringBuffer().append("/opt/scripts/osservices/osservice-loadrules.sh ").append(filePath).toString());
		doFirewallCommand( command );
	}

	/**
	 * Clears all rules from a given chain.
	 * 
	 * @param chain chain which should be cleared
	 * @throws OSServiceException if the given chain could not be cleared
	 */
	public void flushFirewallChain( ChainEnum chain ) throws OSServiceException
	{
		String command;

		// check if flag is enabled, for switching off the firewall
		if ( firewallEnabled == false )
		{
			return;
		}

		// "iptables -F" removes every rule in the chain, including rules that were not added
		// through this class.
		command = new String(new StringBuffer().append("iptables -F ").append(chain.toString()).toString());
		doFirewallCommand( command );
	}


	/**
	 * executes the given command through the PipedShellHandler
	 * 
	 * @param command command to be executed
	 * @throws  OSServiceException iptables command failed. Exit code
	 */
	private void doFirewallCommand(String command) throws OSServiceException
	{
		// Runs the command only when the firewall is enabled and test mode is off. In test mode it
		// does nothing and reports success.
		PipedShellHandler pipedShell = null;
		int exitcode = -1;

		if ( firewallEnabled == false )
			return;

		if( !OSServicesImpl.getTestMode() )
		{
			ArrayList alStdout = new ArrayList();
			ArrayList alStderr = new ArrayList();

			String methodName = "doFirewallCommand";

			log.logp( Level.DEBUG, getClass().getName(), methodName,
					new StringBuffer().append("executing firewall command:").append(command).toString());

			pipedShell = PipedShellHandler.getInstance();

			if( log.isLoggable( Level.DEBUG ) )
				log.logp( Level.DEBUG, getClass().getName(), methodName,
						new StringBuffer().append("starting firewall command:").append(command).toString());

			// RunExec is expected to fill alStdout and alStderr with the output lines that are
			// logged below.
			exitcode = pipedShell.RunExec(command, alStdout, alStderr);

			// logging
			if( log.isLoggable( Level.DEBUG ) )
			{
				String strStdout;

				for (int i = 0; i < alStdout.size(); i++)
				{
					strStdout = (String) alStdout.get(i);
					log.logp( Level.DEBUG, getClass().getName(), methodName,
							new StringBuffer().append("stdout: ").append(strStdout).toString());
				}

				String strStderr;
				for (int i = 0; i < alStderr.size(); i++)
				{
					strStderr = (String) alStderr.get(i);
					log.logp( Level.DEBUG, getClass().getName(), methodName,
							new StringBuffer().append("stderr: ").append(strStderr).toString());
				}
			}

			if( log.isLoggable( Level.DEBUG ) )
				log.logp( Level.DEBUG, getClass().getName(), methodName,
						new StringBuffer().append("firewall command exitcode:").append(Integer.toString(exitcode)).toString());
			// The handler instance is closed after every command, so each call gets its own
			// instance from getInstance.
			PipedShellHandler.closeInstance();

			// A non-zero exit code is turned into an exception that carries the code. Zero is
			// treated as success.
			if( exitcode != 0 )
			{
				throw new OSServiceException( new StringBuffer().append("Iptables command failed. Exit code:").append(Integer.toString(exitcode)).toString(), exitcode );
			}

			if( log.isLoggable( Level.DEBUG ) )
				log.logp( Level.DEBUG, getClass().getName(), methodName, "executing firewall command succeeded");

		}
	}

	/**
	 * Create firewall rule from given parameters:
	 * (-I <chain> <rulePosition>)
	 * (-A <chain>)
	 * (-D <chain>)
	 * <protocol>
	 * <filter>
	 * (-j ACCEPT | -j DROP) 
	 * 
	 * @param chain destination chain
	 * @param protocol protocol to be used on this rule
	 * @param rulePosition position in the chain, 0 appends with -A
	 * @param allowCommunication true: ACCEPT, false: DROP
	 * @param addRule true - add with -I or -A, false: delete with -D
	 * @param filter iptables filter
	 * @return generated firewall rule
	 */
	private String createFirewallRuleCmd(ChainEnum chain, ProtocolEnum protocol, int rulePosition, boolean allowCommunication, boolean addRule, String filter)
	{
		// A rulePosition of 0 selects -A, which appends the rule; any other value selects "-I
		// chain n". For a delete, the position is ignored. Example: chain INPUT, position 1,
		// protocol udp, filter " --dport 53", ACCEPT gives "iptables  -I INPUT 1 -p udp --dport 53
		// -j ACCEPT".
		StringBuffer command = new StringBuffer("iptables ");

		if ( addRule )
		{
			// rule to add with -I or -A with the rule Position
			command.append( (rulePosition == 0) 
					? new StringBuffer().append(" -A ").append(chain.toString()).toString() 
							: new StringBuffer().append(" -I ").append(chain.toString()).append(" ").append(Integer.toString(rulePosition)).toString() 
			);
		}
		else
		{
			// rule to be deleted
			command.append( new StringBuffer().append(" -D ").append(chain.toString()).toString() );
		}

		// The protocol's toString output becomes the iptables -p argument, so it must be a
		// protocol name that iptables accepts.
		command.append( new StringBuffer().append(" -p ").append(protocol.toString()).toString() );

		command.append(filter);

		command.append( new StringBuffer().append(" -j ").append(allowCommunication ? "ACCEPT" : "DROP" ).toString() );


		if ( log.isLoggable( Level.DEBUG) )
			log.logp(Level.DEBUG, getClass().getName(), "createFirewallRuleCmd", 
					new StringBuffer().append("command generated:").append(command.toString()).toString());

		return command.toString();
	}

}
