package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

/**
 * Class that represents search and replace values, which are entered or selected in FaR dialog.
 * Depending on the search criterion those values are necessary for effective searching
 * and replacing.
 *
 */
public class FaRValues {

    /**
     * Search and replace values are untyped: they may be strings, or a list for severity searches,
     * depending on the criterion.
     */
    private Object _searchedValue;
    private Object _replacedValue;
    /**
     * These flags are independent booleans and default to false; nothing here stops both from
     * being set.
     */
    private boolean _notDefined;
    private boolean _anyValue;

    /**
     * @return Value which will be searched with given search criterion in current BDV during actual FaR process.
     */
    public Object getSearchedValue() {
        return _searchedValue;
    }

    /**
     * Sets {@link FaRValues#_searchedValue} with given searchedValue.
     *
     * @param searchedValue Value which will be searched during FaR process.
     */
    public void setSearchedValue(Object searchedValue) {
        this._searchedValue = searchedValue;
    }

    /**
     * If search value is found in actual Search process it will be replaced by the value which was given here.
     *
     * @return Replaced value. This is value which swaps the searched value of the underlying element after
     *         find and replace process.
     */
    public Object getReplaceValue() {
        return _replacedValue;
    }

    // CHECKSTYLE:OFF
    /**
     * Sets {@link #_replacedValue} with given replaceValue.
     *
     * @param replaceValue Value which will be replaced after FaR process occurred when search value is
     *       found in a config element.
     */
    // CHECKSTYLE:ON
    public void setReplaceValue(Object replaceValue) {
        this._replacedValue = replaceValue;
    }

    /**
     * @return Flag value which marks if the "not defined" value option is requested by user.
     */
    public boolean isNotDefined() {
        return _notDefined;
    }

    /**
     * Sets {@link #_notDefined} with given notDefined.
     *
     * @param notDefined is flag that tells if the "not defined" value option is selected by user in FaR dialog.
     */
    public void setIsNotDefined(boolean notDefined) {
        this._notDefined = notDefined;
    }

    /**
     * @return Flag value which indicates if the "any value" option is set up by user for actual search.
     */
    public boolean isAnyValueEnabled() {
        return _anyValue;
    }

    /**
     * Sets {@link #_anyValue} with given anyDefined.
     *
     * @param anyDefined is flag that the "any value" option is selected by user in FaR dialog.
     */
    public void setAnyValue(boolean anyDefined) {
        this._anyValue = anyDefined;
    }

}
