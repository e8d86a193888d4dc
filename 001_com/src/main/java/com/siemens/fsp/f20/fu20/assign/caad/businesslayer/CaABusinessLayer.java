package com.siemens.fsp.f20.fu20.assign.caad.businesslayer;

public class CaABusinessLayer
{
}
