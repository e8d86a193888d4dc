package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;

import java.security.SecureRandom;

/**
 *
 * Dieser DoubleRouterAdapterConnection handelt die Transformation zwischen intern und extern für die Double Router über das CAPBUS
 * 
 * Internes Bit muss sich immer als 0 darstellen, ein 1er Bit muss auf der Gegenseite immer wieder zurückkommen
 *
 */
class DoubleRouterConnection extends RouterConnection {
	

	public DoubleRouterConnection(
			ConnectionManager aConnectionManager,
			Host aRemoteHost,
			SecureRandom aSecureRandom) {
		super(aConnectionManager, aRemoteHost, aSecureRandom);
	}



	

	
	/**
	 * Methode zum Mappen zwischen internen KnotenID und externen KnotenID
	 * @param aNxServiceId interne NX-Service-ID
	 * @return externe NX-Service-ID
	 */
	protected int getAdaptedServiceID(int aNxServiceId) {
		// Sets bit 0x10000 on the service ID from the base class, so both routers' service IDs can
		// be told apart.
		return super.getAdaptedServiceID(aNxServiceId) | ProxyService.DOUBLE_ROUTER_CONNECTION_ID;
	}
}
