/*
 * Shared tuning values and flags for the whole game: screen identifiers, background scroll speeds,
 * the player's fixed screen position, collision category bits, velocity limits and timing values.
 * Fields marked final are fixed; the others are plain statics that any code can change at run
 * time. DataControl relies on isTestMode and increase_seconds_per_pow when it loads saved progress
 * and regenerates power.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.math.Vector2;

public class Constants {

    /**
     * Both enums list the same six screens, so a screen can be named as either the one being left
     * or the one to open.
     */
    public enum PreScreen {
        Loading_Screen, Start_Screen, Select_Level_Screen, PreGame_Screen, Game_Screen, Store_Screen;
    }

    public enum NextScreen {
        Loading_Screen, Start_Screen, Select_Level_Screen, PreGame_Screen, Game_Screen, Store_Screen;
    }

    /**
     * Per-layer scroll speeds; layer 1 has speed zero, so it does not scroll.
     */
    public static final float bg2_vel = 95f;
    public static final float bg3_vel = 105f;
    public static final float bg4_vel = 200f;
    public static final float bg1_vel = 0f;

    public static final float actor_vel = 2.35f;

    /**
     * The same point as playerOnScreenX and playerOnScreenY, kept as a vector for code that needs
     * one.
     */
    public static final Vector2 playerOnScreen = new Vector2(200f, 180f);

    public static final float playerOnScreenX = 200f;
    public static final float playerOnScreenY = 180f;

    /**
     * Each value is a distinct single bit (1, 2, 4, 8, 16, 32, 64), so any combination ORed into a
     * mask still shows which categories it holds.
     */
    public static final short BODY = 8;
    public static final short PLAYER = 4;
    public static final short BLOCK_ROCK = 16;
    public static final short GROUND = 0x0002;
    public static final short BLOCK_LAND = 0x0001;
    public static final short STAR = 32;
    public static final short STAR_DETECT = 64;

    public static final String MapPos = null;
    public static final float RATE = 100f;

    public static int maxPlayerLevel = 50;
    public static boolean isBox2DDebug = false;

    public static int VIEWPORT_WIDTH = 800;
    public static int VIEWPORT_HEIGHT = 480;

    public static boolean show_running_info = false;

    /**
     * Not final, so these speed limits can be retuned while the game runs.
     */
    public static float X_LEVEL_MAX_VEL = 8f;
    public static float Y_LEVEL_MAX_VEL = 4f;
    public static float X_LEVEL_MIN_VEL = 4f;
    public static float Y_LEVEL_MIN_VEL = 6f;
    public static float X_UP_MIN_VEL = 3f;
    public static float Y_UP_MIN_VEL = 5f;
    public static float X_DOWN_MAX_VEL = 8f;
    public static float Y_DOWN_MAX_VEL = 10f;

    public static final float SPEED_UP_TIME = 0.5f;
    public static final float SPEED_FAST_TIME = 2.0f;
    public static final float SPEED_DOWN_TIME = 2.0f;
    public static float GRAVITY = -9.81f;

    public static boolean isLogTime = true;
    /**
     * While true, readCommon skips loading maxGameLevel and curGameLevel, so they keep their
     * in-memory values.
     */
    public static boolean isTestMode = true;
    /**
     * Seconds of real time per point of power regeneration; with 180, 1000 elapsed seconds give 5
     * points with 100 seconds left over.
     */
    public static int increase_seconds_per_pow = 180;
}
