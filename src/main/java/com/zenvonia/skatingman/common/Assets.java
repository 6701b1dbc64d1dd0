/*
 * Static holders for the game's texture atlases, one atlas region and four background textures,
 * each null until other code assigns it. Screens read these fields directly, so any code that uses
 * one must run after it has been assigned. dispose clears the asset manager held in MyGlobal and
 * separately disposes huabanJueseAtlas, the only field this class releases itself.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
    public static TextureAtlas atlasGameUI = null;
    public static TextureAtlas atlasBlock_0 = null;
    public static TextureAtlas atlasBlock_1 = null;
    public static TextureAtlas atlasBlock_2 = null;
    public static TextureAtlas atlasBlock_3 = null;
    public static TextureAtlas atlasBlock_4 = null;
    public static TextureAtlas atlasBlock_5 = null;
    public static TextureAtlas atlasBlock_6 = null;
    public static TextureAtlas atlasBlock_7 = null;
    public static TextureAtlas mainScreenAtlas = null;
    public static TextureAtlas win_lost_dialog = null;
    public static TextureAtlas pause_ui = null;
    public static TextureAtlas game_ui = null;
    public static TextureAtlas loadingAtlas = null;
    public static TextureAtlas selectAtlas = null;
    public static TextureAtlas commonAtlas = null;
    public static TextureAtlas preGameAtlas = null;
    public static TextureAtlas collectScreenAtlas = null;
    public static TextureAtlas dropItemAtlas = null;
    public static TextureAtlas animationAtlas = null;
    public static TextureAtlas huabanJueseAtlas = null;
    /**
     * A single region, not a whole atlas, so it is not disposed on its own.
     */
    public static TextureAtlas.AtlasRegion regionWhite1 = null;
    public static TextureAtlas dailyAtlas = null;
    public static TextureAtlas storeAtlas = null;
    public static TextureAtlas iconAtlas = null;
    public static TextureAtlas newPlayerAtlas = null;
    public static TextureAtlas timeSale = null;

    /**
     * Plain textures rather than atlases; dispose does not touch them.
     */
    public static Texture dibanTexture = null;
    public static Texture parkNearTexture = null;
    public static Texture parkFarTexture = null;
    public static Texture coloredDibanTexture = null;

    public static void setAtlas() {
    }

    /**
     * Releases what the game loaded: everything in MyGlobal.manager and the skater's atlas, which
     * is loaded outside it.
     */
    public static void dispose() {
        if (MyGlobal.manager != null) {
            MyGlobal.manager.clear();
        }
        // Setting the field to null after disposing means a second dispose call skips it instead
        // of disposing it again.
        if (huabanJueseAtlas != null) {
            huabanJueseAtlas.dispose();
            huabanJueseAtlas = null;
        }
    }
}
