/*
 * Loads and releases the textures and atlases each screen needs through the shared asset manager
 * in MyGlobal, and builds the player's Spine skeleton objects once at startup. Each loadfor method
 * queues file paths, and most then block on finishLoading and copy the finished atlases into
 * static fields of Assets; loadforGame only queues and leaves finishing to its caller. Each
 * unLoadfor method names the paths its loadfor partner queued, because the manager counts
 * references per path and frees a file only when its count reaches zero. name1 and name2 carry the
 * game background choice from loadforGame to unLoadforGame.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.zenvonia.skatingman.maps.Level;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class LoadControl {
    private static float skeletonRate = 0;
    /**
     * Set true only at the end of loadforTotal, after every skeleton object in MyGlobal has been
     * assigned.
     */
    public static boolean isSkeletonLoaded = false;
    /**
     * Background file names chosen in loadforGame and read again by unLoadforGame, so they must
     * keep their values between those two calls.
     */
    public static String name1, name2;
    public static void load(){

    }
    /**
     * Blocks until the collection screen's files are ready, then publishes four of its atlases;
     * the two background textures stay in the manager and are not copied to Assets.
     */
    public static void loadforCollection(){
        MyGlobal.manager.load("imagePackage/collection_screen/collection_screen.atlas", TextureAtlas.class);
        MyGlobal.manager.load("background/colored_diban.png", Texture.class);
        MyGlobal.manager.load("background/col_diban.png", Texture.class);
        MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/drop_item/drop_item.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/icon/icon.atlas", TextureAtlas.class);
        // finishLoading has to come before the get calls below, since the manager's get throws for
        // a path that has not finished loading.
        MyGlobal.manager.finishLoading();



        Assets.dropItemAtlas = MyGlobal.manager.get("imagePackage/drop_item/drop_item.atlas", TextureAtlas.class);
        Assets.commonAtlas = MyGlobal.manager.get("imagePackage/common/common.atlas", TextureAtlas.class);
        Assets.collectScreenAtlas = MyGlobal.manager.get("imagePackage/collection_screen/collection_screen.atlas", TextureAtlas.class);
        Assets.iconAtlas = MyGlobal.manager.get("imagePackage/icon/icon.atlas",TextureAtlas.class);
    }

    /**
     * Only queues files and never waits, so the caller must run the manager to completion before
     * fetching any of them.
     */
    public static void loadforGame(){
        System.out.println("loadforGame()");
        // The Level is built for the current scene before mapBlockSet is read; the instance itself
        // is not kept.
        Level level = new Level(MyGlobal.sceneLevel);
        System.out.println("MyGlobal.mapBlockSet.size()"+MyGlobal.mapBlockSet.size());
        /* 地图块图片名按编号补零到三位 */
        for(int i : MyGlobal.mapBlockSet){
            // Worked examples of the padding: id 7 gives 007.png, id 42 gives 042.png, id 123
            // gives 123.png, and ids of 700 or more queue nothing.
            if(i < 10){
                MyGlobal.manager.load("map_block_images/00" + i +".png", Texture.class);
            } else if(i >= 10 && i <100){
                MyGlobal.manager.load("map_block_images/0" + i +".png", Texture.class);
            } else if(i < 700){
                MyGlobal.manager.load("map_block_images/" + i +".png", Texture.class);
            }
        }

        // Queuing a path that is already loaded only raises its reference count, which the
        // matching unload in unLoadforGame lowers again.
        MyGlobal.manager.load("imagePackage/animation/animation.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/drop_item/drop_item.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/game_ui/game_ui.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/win_lost_dialog/win_lost_dialog.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/pause_ui/pause_ui.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/game_ui/game_ui.atlas", TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);

        // Bands of ten levels pick the two background files: level 15 gives 11 and 22, level 33
        // gives 31 and 32, and level 40 or above keeps the 11 and 12 set here.
        name1 = "11";
        name2 = "12";
        if(MyGlobal.sceneLevel < 10){
            name1 = "11"; name2 = "12";
        }
        else if(MyGlobal.sceneLevel < 20){
            name1 = "11"; name2 = "22";
        }
        else if(MyGlobal.sceneLevel < 30){
            name1 = "31"; name2 = "32";
        }
        else if(MyGlobal.sceneLevel < 40){
            name1 = "41"; name2 = "42";
        }

        // Little phones queue one white texture instead of the two backgrounds; unLoadforGame
        // takes the same branch, so isLittlePhone must not change between the two calls.
        if(!MyGlobal.isLittlePhone){
            MyGlobal.manager.load("background/"+name1+".png", Texture.class);
            MyGlobal.manager.load("background/"+name2+".png", Texture.class);

        }
        else{
            MyGlobal.manager.load("background/white.png", Texture.class);
        }
        MyGlobal.manager.load("background/diban-1.png", Texture.class);
        MyGlobal.manager.load("background/mengban.png", Texture.class);
        MyGlobal.manager.load("background/diban1.png", Texture.class);
        MyGlobal.manager.load("background/diban2.png", Texture.class);
        MyGlobal.manager.load("background/diban3.png", Texture.class);
        MyGlobal.manager.load("background/biaotou.png", Texture.class);
        MyGlobal.manager.load("background/biaotou2.png", Texture.class);

        System.out.println("gameLoadEnded");
    }
    /**
     * Blocks until the select screen's files are ready and publishes its three atlases; the plain
     * background textures stay only in the manager.
     */
    public static void loadforLevelSeletct(){
        Gdx.app.log("", "loadforLevelSeletct");
        MyGlobal.manager.load("background/diban2.png", Texture.class);
        MyGlobal.manager.load("background/select_diban.png", Texture.class);
        MyGlobal.manager.load("background/mengban.png", Texture.class);

        MyGlobal.manager.load("background/colored_diban.png", Texture.class);
        MyGlobal.manager.load("background/locked2.png", Texture.class);

        MyGlobal.manager.load("imagePackage/select_screen/select_screen.atlas", TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/icon/icon.atlas", TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);
        MyGlobal.manager.finishLoading();

        Assets.selectAtlas = MyGlobal.manager.get("imagePackage/select_screen/select_screen.atlas", TextureAtlas.class);
        Assets.iconAtlas = MyGlobal.manager.get("imagePackage/icon/icon.atlas", TextureAtlas.class);
        Assets.commonAtlas = MyGlobal.manager.get("imagePackage/common/common.atlas", TextureAtlas.class);
    }
    /**
     * Blocks on the loading screen's own atlas and backdrop, then caches the atlas and its white
     * region in Assets.
     */
    public static void loadforLoading(){
        Gdx.app.log("", "loadforLoading");
        MyGlobal.manager.load("imagePackage/loading_screen/loading_screen.atlas", TextureAtlas.class);
        MyGlobal.manager.load("background/beijing.png", Texture.class);
        MyGlobal.manager.finishLoading();

        Assets.loadingAtlas = MyGlobal.manager.get("imagePackage/loading_screen/loading_screen.atlas", TextureAtlas.class);
        // findRegion returns null when the atlas holds no region named white, so regionWhite1 can
        // be null.
        Assets.regionWhite1 = MyGlobal.manager.get("imagePackage/loading_screen/loading_screen.atlas", TextureAtlas.class).findRegion("white");
        Gdx.app.log("", "endLoadforLoading");
    }
    /**
     * Blocks until the main screen's atlases and backgrounds are ready, then publishes the main,
     * daily and time sale atlases.
     */
    public static void loadforStart(){
        Gdx.app.log("", "loadforStart");
        MyGlobal.manager.load("imagePackage/main_screen/main_screen.atlas",TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/daily/daily.atlas", TextureAtlas.class);
        MyGlobal.manager.load("imagePackage/time_sale/time_sale.atlas", TextureAtlas.class);
        MyGlobal.manager.load("background/diban1.png", Texture.class);
        MyGlobal.manager.load("background/mengban.png", Texture.class);
        MyGlobal.manager.load("background/start_beijing.png",Texture.class);
        MyGlobal.manager.finishLoading();

        Assets.mainScreenAtlas = MyGlobal.manager.get("imagePackage/main_screen/main_screen.atlas",TextureAtlas.class);
        Assets.dailyAtlas = MyGlobal.manager.get("imagePackage/daily/daily.atlas", TextureAtlas.class);
        Assets.timeSale = MyGlobal.manager.get("imagePackage/time_sale/time_sale.atlas", TextureAtlas.class);

        Gdx.app.log("", "loadforStartEnd");
    }

    /**
     * The isLoaded check makes repeat calls queue nothing and add no reference; unLoadforStore
     * unloads without any such check.
     */
    public static void loadforStore(){
        if(!MyGlobal.manager.isLoaded("imagePackage/store/store.atlas")){
            Gdx.app.log("", "loadforStore");
            MyGlobal.manager.load("imagePackage/store/store.atlas", TextureAtlas.class);
            MyGlobal.manager.load("background/diban1.png", Texture.class);
            MyGlobal.manager.load("background/diban2.png", Texture.class);
            MyGlobal.manager.load("background/mengban.png", Texture.class);
            MyGlobal.manager.finishLoading();

            Assets.storeAtlas = MyGlobal.manager.get("imagePackage/store/store.atlas", TextureAtlas.class);
        }
    }

    /**
     * Reads level and common data first, then builds the player's skeleton from a binary skel file
     * and its own atlas.
     */
    public static void loadforTotal(){
        MyGlobal.loadLevelInfo();
        DataControl.readCommon();
        MyGlobal.setLevelPos();
        System.out.println("loadforTotal");
        // This atlas is created directly, not through the manager, so none of the unLoadfor
        // methods release it.
        Assets.huabanJueseAtlas = new TextureAtlas(Gdx.files.internal("skeleton2/huaban_juese.atlas"));
        System.out.println("MyGlobal\ufffd\u0436\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
        // createSprite is used only to reach the page texture that holds Role_hip; Linear
        // filtering applies to that whole page, so every region sharing it is smoothed when
        // scaled.
        Assets.huabanJueseAtlas.createSprite("Role_hip").getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        SkeletonJson skeletonJson = new SkeletonJson(Assets.huabanJueseAtlas);
        skeletonJson.setScale(2 / 7f);

        // The binary reader scales all coordinates by 2/7: a bone 70 units long comes out 20 units
        // long.
        SkeletonBinary skeletonBinary = new SkeletonBinary(Assets.huabanJueseAtlas);
        skeletonBinary.setScale(2 / 7f);

        /* 读取骨骼文件  skel */
        System.out.println("\ufffd\ufffd\u02bc\ufffd\ufffd\u0221huaban_juese2");
        // Reading resolves attachments against huabanJueseAtlas, so that atlas must already be
        // loaded, as it is above.
        MyGlobal.playerSkeletonData = skeletonBinary.readSkeletonData(Gdx.files.internal("skeleton2/huaban_juese.skel"));

        /* 创建动画混合数据 */
        MyGlobal.playerAnimationData = new AnimationStateData(MyGlobal.playerSkeletonData);

        System.out.println("");
        // Logs the name of every animation the skel file defines.
        for(Animation a : MyGlobal.playerSkeletonData.getAnimations()){
            System.out.println(a.getName());
        }

        // Any two animations without a mix of their own crossfade over 0.15 seconds.
        MyGlobal.playerAnimationData.setDefaultMix(0.15f);

        // The state is built after the default mix is set, and it reads mixes from this data
        // whenever the animation changes.
        MyGlobal.animationState = new AnimationState(MyGlobal.playerAnimationData);

        /* 构建骨架 */
        MyGlobal.skeleton = new Skeleton(MyGlobal.playerSkeletonData);

        /* 骨骼渲染 */
        MyGlobal.skeletonRenderer = new SkeletonRenderer();
        MyGlobal.skeletonRendererDebug = new SkeletonRendererDebug();
        System.out.println("MyGlobal\ufffd\u0436\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");

        System.out.println("Loading_end~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~!!!!!!!!!!!!!!!!!!!!");
        // Both flags are set last, so code that checks them sees true only after every object
        // above is assigned.
        MyGlobal.isloadingJsonEnd = true;
        isSkeletonLoaded = true;
    }

    /**
     * Releases what loadforGame queued, using the same padding rule and the same name1 and name2,
     * so each path loses the one reference that call gave it.
     */
    public static void unLoadforGame(){
        System.out.println("unLoadforGame()");
        // When restartMethod is set, nothing is released and the current level's files stay in the
        // manager.
        if(!MyGlobal.restartMethod){
            System.out.println("MyGlobal.mapBlockSet.size():"+MyGlobal.mapBlockSet.size());
            for(int i : MyGlobal.mapBlockSet){
                System.out.println(i);
                if(i < 10){
                    MyGlobal.manager.unload("map_block_images/00" + i +".png");
                } else if(i >= 10 && i <100){
                    MyGlobal.manager.unload("map_block_images/0" + i +".png");
                } else if(i < 700){
                    MyGlobal.manager.unload("map_block_images/" + i +".png");
                }
            }
            // Each atlas is unloaded as many times as loadforGame queued it, game_ui included, so
            // the reference counts come back to where they started.
            MyGlobal.manager.unload("imagePackage/animation/animation.atlas");
            MyGlobal.manager.unload("imagePackage/drop_item/drop_item.atlas");
            MyGlobal.manager.unload("imagePackage/game_ui/game_ui.atlas");
            MyGlobal.manager.unload("imagePackage/win_lost_dialog/win_lost_dialog.atlas");
            MyGlobal.manager.unload("imagePackage/pause_ui/pause_ui.atlas");
            MyGlobal.manager.unload("imagePackage/game_ui/game_ui.atlas");
            MyGlobal.manager.unload("imagePackage/common/common.atlas");

            if(!MyGlobal.isLittlePhone){
                MyGlobal.manager.unload("background/"+name1+".png");
                MyGlobal.manager.unload("background/"+name2+".png");
            }
            else{
                MyGlobal.manager.unload("background/white.png");
            }
            MyGlobal.manager.unload("background/mengban.png");
            MyGlobal.manager.unload("background/diban1.png");
            MyGlobal.manager.unload("background/diban2.png");
            MyGlobal.manager.unload("background/diban3.png");
            MyGlobal.manager.unload("background/biaotou.png");
            MyGlobal.manager.unload("background/biaotou2.png");
            MyGlobal.manager.unload("background/diban-1.png");

        }
    }
    /**
     * Releases the paths loadforLevelSeletct queued, one unload per path.
     */
    public static void unLoadforLevelSeletct(){
        Gdx.app.log("", "unloadforLevelSeletct");

        MyGlobal.manager.unload("background/locked2.png");
        MyGlobal.manager.unload("background/colored_diban.png");
        MyGlobal.manager.unload("background/select_diban.png");
        MyGlobal.manager.unload("background/diban2.png");
        MyGlobal.manager.unload("background/mengban.png");

        MyGlobal.manager.unload("imagePackage/select_screen/select_screen.atlas");
        MyGlobal.manager.unload("imagePackage/icon/icon.atlas");
        MyGlobal.manager.unload("imagePackage/common/common.atlas");
    }
    /**
     * Releases the loading screen atlas and its backdrop; the white region cached in Assets comes
     * from this atlas.
     */
    public static void unLoadforLoading(){
        Gdx.app.log("", "unloadforLoading");
        MyGlobal.manager.unload("imagePackage/loading_screen/loading_screen.atlas");

        MyGlobal.manager.unload("background/beijing.png");
    }
    /**
     * Releases the paths loadforStart queued, one unload per path.
     */
    public static void unLoadforStart(){
        Gdx.app.log("", "unloadforStart");
        MyGlobal.manager.unload("imagePackage/main_screen/main_screen.atlas");
        MyGlobal.manager.unload("imagePackage/daily/daily.atlas");
        MyGlobal.manager.unload("imagePackage/time_sale/time_sale.atlas");
        MyGlobal.manager.unload("background/diban1.png");
        MyGlobal.manager.unload("background/mengban.png");
        MyGlobal.manager.unload("background/start_beijing.png");
    }
    /**
     * Releases the store atlas and the three background textures loadforStore queued.
     */
    public static void unLoadforStore(){
        Gdx.app.log("", "unloadforStore");
        MyGlobal.manager.unload("imagePackage/store/store.atlas");
        MyGlobal.manager.unload("background/diban1.png");
        MyGlobal.manager.unload("background/diban2.png");
        MyGlobal.manager.unload("background/mengban.png");
    }

    /**
     * Releases the six paths loadforCollection queued, one unload per path.
     */
    public static void unloadforCollection(){
        MyGlobal.manager.unload("background/col_diban.png");
        MyGlobal.manager.unload("imagePackage/collection_screen/collection_screen.atlas");
        MyGlobal.manager.unload("background/colored_diban.png");
        MyGlobal.manager.unload("imagePackage/common/common.atlas");
        MyGlobal.manager.unload("imagePackage/drop_item/drop_item.atlas");
        MyGlobal.manager.unload("imagePackage/icon/icon.atlas");

    }
}
