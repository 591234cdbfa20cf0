/*
 * Holds the mod's identifier, display name and version string constants.
 */
package com.obrotia;

public class Tags {
    public static final String MOD_ID = "obrotia";
    public static final String MOD_NAME = "Expanded Events";
    public static final String VERSION = "1.3.3";

    private Tags() {}
}
