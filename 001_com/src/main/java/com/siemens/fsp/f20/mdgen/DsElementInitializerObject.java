package com.siemens.fsp.f20.mdgen;

/**
 * Empty marker class.
 */
public class DsElementInitializerObject
{

}
