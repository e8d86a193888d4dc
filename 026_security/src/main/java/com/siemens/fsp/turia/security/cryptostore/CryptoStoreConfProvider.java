package com.siemens.fsp.turia.security.cryptostore;

/**
 * The CryptoStoreConfProvider provides the configuration data for CryptoStore instances.
 * It provides the CryptoStoreContainer responsible for loading and storing the crypto-store data.
 * There is one configuration for user-specific data and one configuration for shared data.
 */
/*
modelschema-start : CryptoStoreConfProvider
@startuml
interface "CryptoStoreConfProvider" #LightBlue
interface "CryptoStoreContainer" #LightBlue

"CryptoStoreConfProvider" : +CryptoStoreContainer getUserStoreConfiguration()
"CryptoStoreConfProvider" : +CryptoStoreContainer getSharedStoreConfiguration()
"CryptoStoreConfProvider" *--o "CryptoStoreContainer"
@enduml
modelschema-end
*/
public interface CryptoStoreConfProvider {

    /**
     * @return a CryptoStoreContainer instance managing the user-specific crypto-store content.
     */
    CryptoStoreContainer getUserStoreConfiguration();

    /**
     * @return a CryptoStoreContainer instance managing the shared crypto-store content.
     */
    CryptoStoreContainer getSharedStoreConfiguration();

}
