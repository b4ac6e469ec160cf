package com.zalrilin.fytx;

import android.util.Log;

/**
 * Stand-in for the game engine (native, with its renderer and the game's server behind it), which
 * is not rebuilt here: only its side of UnionCommon.loginGame, logging what the game was handed.
 */
public class GameEngine {
    public static void loginGame(String type, String sid, String extra) {
        Log.i("GameEngine", "loginGame(" + type + ", " + sid + ", " + extra + ")");
    }
}
