package com.siemens.fsp.quickstep.oss;

import java.net.InetAddress;

/**
 * The Controller allows configuring the server's firewall with chain rules to
 * block or redirect user defined ports (allowing temporarily network access or
 * block unneeded services). This interface gives you the possibility to create
 * firewall rules which are applied to the current running firewall on the
 * Controller and also to the static firewall (which will used while the
 * Controller will boot). The changes you will do directly affect the firewall
 * rules set up by the BC's boot process. This means if your quicklet once
 * removes or changes firewall rules the boot setup is invalid and the Controller
 * could behave differently after a reboot then before. So please be careful and
 * make only changes if you know what you are doing!
 * 
 * 
 */
public interface NetworkService {
    
    /**
     * Lowest possible (TCP/UDP) port number.
     */
    public static final int PORT_LOWEST = 0;
    
    /**
     * Highest possible (TCP/UDP) port number.
     */
    public static final int PORT_HIGHEST = 65535;

    /**
     * Add a firewall destination port rule for a port range to a chain. This
     * will bind a range of destination ports to the iptables chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. A port range is defined by
     * 
     * <em>from-port</em> and
     * 
     * <em>to-port</em> parameter. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param forward
     *            true - the rule is applied to all interfaces not pointing to
     *            the k-bus, false - applied to all interfaces (incoming from
     *            and outgoing to the k-bus)
     * @param fromPort
     *            starting port of the port range to filter
     * @param toPort
     *            ending port of the port range to filter
     * @throws OSServiceException in case of error
     */
    public void addFirewallDestPortRule(ChainEnum chain, ProtocolEnum protocol,
            boolean forward, int fromPort, int toPort)
            throws OSServiceException;

    /**
     * Remove a firewall destination port rule for a port range to a chain. This
     * will bind a range of destination ports to the iptables chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. A port range is defined by
     * 
     * <em>from-port</em> and
     * 
     * <em>to-port</em> parameter. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param forward
     *            true - the rule is applied to all interfaces not pointing to
     *            the k-bus, false - applied to all interfaces (incoming from
     *            and outgoing to the k-bus)
     * @param fromPort
     *            starting port of the port range to filter
     * @param toPort
     *            ending port of the port range to filter
     * @throws OSServiceException in case of error
     */
    public void removeFirewallDestPortRule(ChainEnum chain,
            ProtocolEnum protocol, boolean forward, int fromPort, int toPort)
            throws OSServiceException;

    /**
     * Add a firewall destination port rule to a chain. This will bind a single
     * destination ports to the iptables chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param forward
     *            true - the rule is applied to all interfaces not pointing to
     *            the k-bus, false - applied to all interfaces (incoming from
     *            and outgoing to the k-bus)
     * @param port
     *            port to filter
     * @throws OSServiceException in case of error
     */
    public void addFirewallDestPortRule(ChainEnum chain, ProtocolEnum protocol,
            boolean forward, int port) throws OSServiceException;

    /**
     * Remove a firewall destination port rule to a chain. This will bind a
     * single destination ports to the iptables chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param forward
     *            true - the rule is applied to all interfaces not pointing to
     *            the k-bus, false - applied to all interfaces (incoming from
     *            and outgoing to the k-bus)
     * @param port
     *            port to filter
     * @throws OSServiceException in case of error
     */
    public void removeFirewallDestPortRule(ChainEnum chain,
            ProtocolEnum protocol, boolean forward, int port)
            throws OSServiceException;

    /**
     * Add a BAcnet Firewall rule to bind a range of incoming source ports and a
     * single outgoing destination port to the firewall chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param requestType
     *            the request type
     * @param sourcePortFrom
     *            lower limit of range of source ports to filter
     * @param sourcePortTo
     *            upper limit of range of source ports to filter
     * @param destPort
     *            destination port number to filter
     * @throws OSServiceException in case of error
     */
    public void addFirewallBidirectionalPortRule(ChainEnum chain,
            ProtocolEnum protocol, boolean requestType,
            int sourcePortFrom, int sourcePortTo, int destPort) throws OSServiceException;
    
    /**
     * Remove a BACnet Firewall rule for a range of source ports from the
     * firewall chain given by the
     * 
     * <em>chain</em> parameter. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param requestType
     *            the request type
     * @param sourcePortFrom
     *            lower limit of range of source ports to filter
     * @param sourcePortTo
     *            upper limit of range of source ports to filter
     * @throws OSServiceException
     *             in case of error
     */    
    public void removeFirewallBidirectionalPortRule(ChainEnum chain, 
            ProtocolEnum protocol, boolean requestType,
            int sourcePortFrom, int sourcePortTo) throws OSServiceException;
    
    /**
     * Add a BAcnet Firewall rule to bind a range of incoming source ports and a
     * single outgoing destination port to the firewall chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param requestType
     *            the request type
     * @param sourcePort
     *            source port number to filter
     * @param destPort
     *            destination port number to filter
     * @throws OSServiceException
     *             in case of error
     */
    public void addFirewallBidirectionalPortRule(ChainEnum chain,
            ProtocolEnum protocol, boolean requestType,
            int sourcePort, int destPort) throws OSServiceException;
    
    /**
     * Remove a BACnet Firewall rule for a single source port from the
     * firewall chain given by the
     * 
     * <em>chain</em> parameter. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param requestType
     *            the request type
     * @param sourcePort
     *            source port number to filter
     * @throws OSServiceException
     *             in case of error
     */
    public void removeFirewallBidirectionalPortRule(ChainEnum chain,
            ProtocolEnum protocol, boolean requestType,
            int sourcePort) throws OSServiceException;
    
    /**
     * Add a firewall destination IP address rule to a chain. This will bind an
     * IP address to the firewall chain given by the
     * 
     * <em>chain</em> parameter. This function will append the new entry to the
     * end of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. <em>port</em> and <em>protocol</em> field will be
     * filtered by this new rule. This function changes the running firewall
     * rules and also the static firewall rules which will be used when the BC
     * reboots the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param forward
     *            true - the rule is applied to all interfaces not pointing to
     *            the k-bus, false - applied to all interfaces (incoming from
     *            and outgoing to the k-bus)
     * @param ipaddr
     *            the IP address to filter (from or to)
     * @throws OSServiceException in case of error
     */
    public void addFirewallDestIPAddrRule(ChainEnum chain,
            ProtocolEnum protocol, boolean forward, InetAddress ipaddr)
            throws OSServiceException;

    /**
     * Remove a firewall destination IP address rule out of a chain. This will
     * unbind an IP address out of the firewall chain given by the
     * 
     * <em>chain</em> parameter. This function will remove the corresponding
     * entry out of the firewall rules chain given by the
     * 
     * <em>chain</em> parameter. This function changes the running firewall rules
     * and also the static firewall rules which will be used when the BC reboots
     * the next time.
     * 
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param protocol
     *            the IP protocol
     * @param forward
     *            true - the rule is applied to all interfaces not pointing to
     *            the k-bus, false - applied to all interfaces (incoming from
     *            and outgoing to the k-bus)
     * @param ipaddr
     *            the IP address to filter (from or to)
     * @throws OSServiceException in case of error
     */
    public void removeFirewallDestIPAddrRule(ChainEnum chain,
            ProtocolEnum protocol, boolean forward, InetAddress ipaddr)
            throws OSServiceException;

    /**
     * Add BACNet port to secure EBACNET client quicklet.
     * 
     * 
     * Add a new firewall rule to reroute eBACNet traffic
     * over the CISCO VPN sw tunnel.
     *  
     * @param chain
     *            the firewall chain to which the redirection rule is to be
     *            applied
     * @param port
     *            port to filter
     * @throws OSServiceException in case of error
     */
    public void addFirewallEBacnetPortRule(ChainEnum chain, int port) throws OSServiceException;

    /**
     * Remove BACNet port from secure EBACNET client quicklet.
     * 
     * Remove from the static firewall the rule to reroute eBACNet traffic
     * from the CISCO VPN sw tunnel.
     * 
     * @param chain
     *             the firewall chain to which the redirection rule is to be
     *            applied
     * @param port
     *            port to filter
     * @throws OSServiceException in case of error
     */   
    public void removeFirewallEBacnetPortRule(ChainEnum chain, int port) throws OSServiceException;
    
    /**
     * Load a file with a static firewall rules table which will be used instead
     * of the BC's static firewall if this file is loadable and consistent (a
     * ready to go and active iptables-restore table). If this function fails
     * the firewall configuration will be setup like the given
     * file wouldn's exists and the BC's static firewall will be used. This
     * function changes only the current running firewall iptables rules. This
     * function is maybe useful to create an independent high secure static
     * firewall which is not derived by any changes the boot process will make.
     * 
     * @param filename
     *            full path name of the file with a static firewall rules table
     * @throws OSServiceException in case of error
     */
    public void loadStaticFirewallRuleTable(String filename)
            throws OSServiceException;

    /**
     * Flush a firewall chain. This function remove all rules set in this chain
     * before the rule set to completely clean up the chain.
     * 
     * @param chain
     *            the firewall chain to flush
     * @throws OSServiceException in case of error
     */
    public void flushFirewallChain(ChainEnum chain) throws OSServiceException;


}
