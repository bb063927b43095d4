/*
 * Keeps four integer ids in one public static array field.
 */
package app.styles;

public final class StyleIds {
    public static final int[] styleIds = {
        2130968855,
        2130969173,
        2130969211,
        2130969591
    };
}
