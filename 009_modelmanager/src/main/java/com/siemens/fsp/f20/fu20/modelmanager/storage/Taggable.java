/*
 * Defines the contract for objects persisted through TaggedOutputStream and TaggedInputStream:
 * writeTaggable writes getTagSignature() and then calls saveToTaggedStream, while readTaggable
 * checks the same signature before calling loadFromTaggedStream.
 */
package com.siemens.fsp.f20.fu20.modelmanager.storage;

/**
 * Every signature here must be exactly four characters, because pushTagSignature rejects any other
 * length and validateTag compares exactly four bytes.
 */
public interface Taggable {
    public final static String VERSION_TAG = "VERN";

    public final static String MODEL_CASHE = "MCSH";
    public final static String HOST_DATA_LIST = "HDLS";
    public final static String HOST_DATA_ENTRY = "HDEN";
    public final static String ELEMENT_DATA = "ELEM";
    public final static String UNIQUE_VALUE_MGR = "UVMR";
    public final static String PROBLEM_MGR = "PSMR";
    public final static String ADDR_MGR = "ADMR";
    public final static String CAT_DATA = "CTDA";
    public final static String UNIQUE_VALUES = "UVLS";
    public final static String UNIQUE_VALMAP = "UVMP";
    public final static String UNIQUE_CTGMAP = "UVCP";
    public final static String EVENT_SRC_DISABLED = "ESDS";
    public final static String EVENT_CAT_MGR = "ECMR";
    public final static String EVENT_CAT_DTA = "ECDA";
    public final static String EVENT_CAT_OBS = "ECOS";
    public final static String VISIBLE_MGR = "VBMR";
    public final static String VSBLTY_PRODUCER = "VBPR";
    public final static String VSBLTY_PROD_CAT = "VBPC";
    public final static String VSBLTY_CONSUMERS = "VBCS";
    public final static String VSBLTY_CONSUMER = "VBCR";
    public final static String PRMSET_MGR = "PRMR";
    public final static String PANELMAP = "PLMP";
    public final static String ELTLIST = "ELLS";
    public final static String LINFO_MGR = "LIMR";
    public final static String EXTERNAL_REFS = "EXRS";

    /**
     * These signatures are written by the streams themselves to frame arrays and strings, not by
     * Taggable implementations.
     */
    public final static String BYTE_ARRAY = "ARR1";
    public final static String SHORT_ARRAY = "ARR2";
    public final static String INT_ARRAY = "ARR4";
    public final static String LONG_ARRAY = "ARR8";
    public final static String STRING = "STRG";

    /**
     * Must read the same fields in the same order that saveToTaggedStream wrote them; only the
     * leading signature is checked, so any mismatch shifts every later read.
     */
    public void loadFromTaggedStream(final TaggedInputStream stream) throws TagException;

    public void saveToTaggedStream(final TaggedOutputStream stream) throws TagException;

    public String getTagSignature();
}
