/*
 * Holds the fixed ids and debug flag passed to the UC SDK at initialization.
 */
package com.zalrilin.fytx;

public class UCSdkConfig {
    public static final int cpId = 686;
    public static final boolean debugMode = false;
    public static final int gameId = 64026;
    public static final int serverId = 951;
}
