/*
 * Holds three int constants whose names give their values: 3, 4 and 12.
 */
package app.config;

public class Constants {

    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_TWELVE = 12;

}
