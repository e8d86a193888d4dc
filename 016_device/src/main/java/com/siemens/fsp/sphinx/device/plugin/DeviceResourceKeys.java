package com.siemens.fsp.sphinx.device.plugin;

/**
 * keys to resource bundle
 */
public interface DeviceResourceKeys {

    /**
     * key in message resource: communication error
     */
    String MSG_NESTEDBR_COMM_ERR = DevicePlugin.getInstance().getFullKey("device.br.turia.comm.err");

    /**
     * key in message resource: activate test failed
     */
    String MSG_ACTIVATE_TEST_FAILED = DevicePlugin.getInstance().getFullKey("device.br.activatetest.failed");

    /**
     * key in message resource: query device information failed
     */
    String MSG_QUERY_DEVINFO_FAILED = DevicePlugin.getInstance().getFullKey("device.br.querydevinfo.failed");

    /**
     * key in message resource: set test mode failed
     */
    String MSG_SETTESTMODE_FAILED = DevicePlugin.getInstance().getFullKey("device.br.settestmode.failed");

    /**
     * key in message resource: test device alarm failed
     */
    String MSG_TESTDEVALARM_FAILED = DevicePlugin.getInstance().getFullKey("device.br.testdevalarm.failed");

    /**
     * key in message resource: test device test alarm failed
     */
    String MSG_TESTDEVTESTALRM_FAILED = DevicePlugin.getInstance().getFullKey("device.br.testdevtestalarm.failed");

    /**
     * key in message resource: get devices failed
     */
    String MSG_GETDEVICES_FAILED = DevicePlugin.getInstance().getFullKey("device.br.getdevices.failed");

    /**
     * key in message resource: network mode discovery failed
     */
    String MSG_NETMODEDISCOVERY_FAILED = DevicePlugin.getInstance().getFullKey("device.br.netmodediscovery.failed");

    /**
     * key in message resource: retrieval of children failed
     */
    String MSG_RETRIEVALOFCHILDREN_FAILED = DevicePlugin.getInstance().getFullKey("device.br.retrievalofchildren.failed");

    /**
     * key in message resource: request failed
     */
    String MSG_REQUEST_FAILED = DevicePlugin.getInstance().getFullKey("device.br.request.failed");

    /**
     * key in message resource: gateway discovery failed
     */
    String DISCOVER_GATEWAY_FAILED = DevicePlugin.getInstance().getFullKey("discover.gateway.failed");

    /**
     * key in message resource: gateway address missing
     */
    String GATEWAY_ADDRESS_MISSING = DevicePlugin.getInstance().getFullKey("gateway.address.missing");

    /**
     * key in message resource: login to gateway failed
     */
    String LOGIN_TO_GATEWAY_FAILED = DevicePlugin.getInstance().getFullKey("login.to.gateway.failed");

    /**
     * key in message resource: logout from gateway failed
     */
    String LOGOUT_FROM_GATEWAY_FAILED = DevicePlugin.getInstance().getFullKey("logout.from.gateway.failed");

    /**
     * key in message resource: device connect failed
     */
    String DEVICE_CONNECT_FAILED = DevicePlugin.getInstance().getFullKey("device.connect.failed");
}
