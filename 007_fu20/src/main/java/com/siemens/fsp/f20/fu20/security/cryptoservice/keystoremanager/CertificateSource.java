package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

/**
 * The certificates of the chain of a tool identity.
 */
enum CertificateSource
{
    /** The certificate authority of the business channel. */
    BC_CA,
    /** The certificate of the tool itself. */
    FS20_TOOL
}
