package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/*
 * Interface to provide operations to be applied to all existing IP addresses
 */
public interface IPAddressService {
	
	/**
	 * Propose IP address changes
	 * @param element Element to propose the changes for
	 * @param sameSubnetOnly Return only proposals within the same subnet
	 * @return Collection of proposed IP addresses
	 */
	Collection<IPAddressProposal> proposeIPAddresses(ConfigElement element, boolean sameSubnetOnly);

	/**
	 * Immutable value pairing an element and the name of its property with the proposed address
	 * for it.
	 */
	public class IPAddressProposal {
		
		private ConfigElement _element;
		private IpAddress _ipAddress;
		private String _propertyName;

		public IPAddressProposal(ConfigElement element, String propertyName, IpAddress ipAddress)
		{
			// All three arguments are required; a null fails the assertion here instead of failing
			// later in a getter's caller.
			Assert.isNotNull(element);
			Assert.isNotNull(propertyName);
			Assert.isNotNull(ipAddress);
	
			_element = element;
			_propertyName = propertyName;
			_ipAddress = ipAddress;
		}
		
		public ConfigElement getElement() 
		{
			return _element;
		}
		
		public IpAddress getIPAddress()
		{
			return _ipAddress;
		}
		
		public String getPropertyName()
		{
			return _propertyName;
		}
	}
}
