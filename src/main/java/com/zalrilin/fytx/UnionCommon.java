package com.zalrilin.fytx;

public class UnionCommon {
    // The game server the player is on, set by the game
    public static int serverId;
    public static boolean doSomethingbeforeExit;
    public static boolean ShowExitView;
    // The channel's switches for the game, as init() was handed them
    public static boolean[] initSwitches = new boolean[3];
    // The channel that fytx2 hands over: the game's calls reach it here
    public static UnionInterface unionInterface;

    public static void init(boolean first, boolean second, boolean third) {
        initSwitches = new boolean[] {first, second, third};
    }

    public static void loginGame(String type, String sid, String extra) {
        GameEngine.loginGame(type, sid, extra);
    }
}
