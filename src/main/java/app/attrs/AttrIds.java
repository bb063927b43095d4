/*
 * Keeps six integer ids in one public static array field.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] attrIds = {
        2130968627,
        2130968935,
        2130969020,
        2130969044,
        2130969418,
        2130969546
    };
}
