package com.siemens.fsp.turia.device.metainfo;

/**
 * An operation on a device element that meta info describes; each belongs to a category.
 */
public enum MetaInfoOperation
{
    /** Any operation. */
    ANY(Category.ANY),
    /** Read a value from the device. */
    RETRIEVE(Category.READ),
    /** Write a value to the device. */
    STORE(Category.WRITE),
    /** Get a value through a data provider. */
    GET(Category.READ),
    /** Set a value through a data provider. */
    SET(Category.WRITE),
    /** Execute a command. */
    EXEC(Category.EXECUTE);

    /**
     * The kind of operation.
     */
    public enum Category
    {
        /**
         * WRITE is the only category without return values. ANY counts as returning values, so an
         * operation of any kind may still give some back.
         */
        ANY(true), READ(true), WRITE(false), EXECUTE(true);

        private final boolean _returnValues;

        Category(final boolean returnValues)
        {
            _returnValues = returnValues;
        }

        /**
         * @return true if operations of the category give values back
         */
        public boolean hasReturnValues()
        {
            return _returnValues;
        }
    }

    private final Category _category;

    MetaInfoOperation(final Category category)
    {
        _category = category;
    }

    /**
     * Fixed per constant, e.g. SET belongs to WRITE.
     */
    public Category getCategory()
    {
        return _category;
    }
}
