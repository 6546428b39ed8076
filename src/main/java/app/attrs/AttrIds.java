/*
 * Holds one constant table of styleable attribute resource ids for other code to read.
 */
package app.attrs;

/*******************************************************************************
 * Attribute resource ids of a styleable <br>
 ******************************************************************************/

public final class AttrIds {

    /**
     * The array has eleven entries; the reference is final, but its elements can still be written
     * by any caller.
     */
    public static final int[] attrIds = {
            2130903929,
            2130903930,
            2130903931,
            2130903932,
            2130903933,
            2130903934,
            2130903935,
            2130903936,
            2130903937,
            2130903938,
            2130903939
    };

}
