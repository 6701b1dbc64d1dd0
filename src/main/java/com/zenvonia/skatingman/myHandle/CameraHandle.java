/*
 * Drives camera zoom through shared MyGlobal state. changeCameraScaleTo or adjustCameraStart
 * raises a start flag, and updataCurrentScale turns that flag into a timed run that eases
 * currentCameraScale toward cameraScale over cameraDelay seconds. The two cameraScale overloads
 * apply a scale either to a SpriteBatch projection or to a scene actor that follows the player.
 */
package com.zenvonia.skatingman.myHandle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.utils.Player;

public class CameraHandle {
    //如果是第一次调整摄像头距离,则设置startTime=totalTime
    public static void adjustCameraStart() {
        MyGlobal.isAdjustingCameraStart=true;
        MyGlobal.scaleStartTime=MyGlobal.totalTime;
    }

    //摄像头移动函数
    public static void cameraScale(SpriteBatch b, Player player, float scale){
        // A scale of 2 gives a 400×240 view, so everything is drawn twice as large.
        b.getProjectionMatrix().setToOrtho2D(0,0,800f/scale,480f/scale);
    }

    public static void cameraScale(Actor a, Player player, float scaleFactor){
        // Body coordinates are multiplied by 100 and offset by (200, 180) so the zoom pivots near
        // the player; a body x of 3 gives an origin x of 500.
        a.setOrigin(	player.actor_body.getPosition().x*100 + 200,
                player.actor_body.getPosition().y * 100 + 180);
        if(MyGlobal.lastScence){
            a.setOrigin(-MyGlobal.lastScenceX + 200,
                    player.actor_body.getPosition().y * 100 + 180);
        }

        if(MyGlobal.fallScence){
            a.setOrigin(	a.getOriginX(),
                    -MyGlobal.lastScenceY + 180);
        }

        a.addAction(Actions.scaleTo(scaleFactor, scaleFactor, MyGlobal.cameraDelay) ); //放大场景
        // Placing the actor at the negated body position times 100 moves the scene opposite to the
        // player; lastScence pins x and fallScence pins y to the stored values.
        float tempcx = -player.actor_body.getPosition().x*100;
        float tempcy = -player.actor_body.getPosition().y*100;
        if(!MyGlobal.lastScence){
            a.setPosition(tempcx, tempcy); //设置上面位置
        }else{
            a.setPosition(MyGlobal.lastScenceX, tempcy); //设置上面位置
        }

        if(MyGlobal.fallScence){
            a.setPosition(a.getX(), MyGlobal.lastScenceY); //设置上面位置
        }
    }

    public static void changeCameraScaleTo(float sc, float delay){
        MyGlobal.isAdjustingCameraStart=true;
        MyGlobal.cameraScale = sc;
        MyGlobal.cameraDelay = delay;
    }

    //更新当前的cameraScale
    public static void updataCurrentScale() {
        if (MyGlobal.isAdjustingCameraStart) {
            MyGlobal.isAdjustingCameraStart = false;
            MyGlobal.isAdjustingCameraOn = true;
            MyGlobal.scaleStartTime = MyGlobal.totalTime;
        }
        if (MyGlobal.isAdjustingCameraOn) {
            // Each call closes the gap by the elapsed fraction: with current 1, target 2, delay 1
            // and 0.5 s elapsed it becomes 1.5, and at 0.8 s it becomes 1.9.
            MyGlobal.currentCameraScale += (MyGlobal.cameraScale - MyGlobal.currentCameraScale) * (MyGlobal.totalTime - MyGlobal.scaleStartTime) / MyGlobal.cameraDelay;
        }
        if (MyGlobal.totalTime >= MyGlobal.scaleStartTime + MyGlobal.cameraDelay) {
            MyGlobal.isAdjustingCameraOn = false;
        }
    }

}
