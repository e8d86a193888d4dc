package com.siemens.fsp.f20.fu20.security.cryptoservice.products;

/**
 * It provides several information telling for which sales channels the FS20
 * crypto service should be operating.
 */
public abstract class ProductSettings {

	private static final HeaderHandler productNames = HeaderHandler.DEFAULT;

	public static boolean enabled;

	
	/**
	 * States, if the FS20 crypto service should be operated for a certain sales
	 * channel.
	 */
	public static boolean matchesSalesChannel(String productTypeName,
			String salesChannel) {
		return productNames.matches(productTypeName, salesChannel);
	}

	public static String getConfigurixProductName() {
		return productNames.configurixName();
	}

	public static String getVisualizerProductName() {
		return productNames.visualizerName();
	}

	public static String getXSConfigurixProductName() {
		return productNames.xsConfigurixName();
	}

}
