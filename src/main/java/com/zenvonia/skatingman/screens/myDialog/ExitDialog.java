/*
 * Shows a quit confirmation pop-up with yes, more and no buttons over a full-screen overlay. init
 * loads the common atlas synchronously before building the buttons from it, and clear unloads that
 * atlas again. show and hide toggle the overlay and showExit, and open or close a small
 * full-screen panel through GameControl. On a device, act moves the buttons and title every frame
 * depending on whether Platform reports that panel as showing.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.doodlemobile.gamecenter.Platform;

public class ExitDialog extends BaseDialog {

    Button yesButton, noButton;

    MyImage yesImage1, yesImage2;

    MyImage noImage1, noImage2;
    public boolean showExit = false;

    Label label1;

    MyImage mengban;

    MyImage moreImage1, moreImage2;

    Button moreButton;

    public ExitDialog(MyBaseStage current) {
        super(current);
        init();

    }

    private void init() {

        // finishLoading blocks until the atlas is ready, which the images below need because they
        // read it from Assets.commonAtlas.
        MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);
        MyGlobal.manager.finishLoading();
        Assets.commonAtlas = MyGlobal.manager.get("imagePackage/common/common.atlas", TextureAtlas.class);

        mengban = UiHandle.createImage("background/mengban.png");
        mengban.setVisible(false);
        // Added before mainGroup, so the overlay draws under the panel and is not scaled by show
        // and hide.
        addActor(mengban);

        yesImage1 = UiHandle.createImage("yes3", Assets.commonAtlas);
        yesImage2 = UiHandle.createImage("yes4", Assets.commonAtlas);

        noImage1 = UiHandle.createImage("no3", Assets.commonAtlas);
        noImage2 = UiHandle.createImage("no4", Assets.commonAtlas);

        moreImage1 = UiHandle.createImage("moregame", Assets.commonAtlas);
        moreImage2 = UiHandle.createImage("moregame2", Assets.commonAtlas);

        // Each button draws the first image normally and the second while pressed.
        yesButton = new Button(yesImage1.getDrawable(), yesImage2.getDrawable());
        noButton = new Button(noImage1.getDrawable(), noImage2.getDrawable());
        moreButton = new Button(moreImage1.getDrawable(), moreImage2.getDrawable());

        // These positions hold only on desktop; on a device, act overwrites them every frame.
        yesButton.setPosition(150, 37);
        noButton.setPosition(540, 37);
        moreButton.setPosition(310, 37);

        mainGroup.addActor(yesButton);
        mainGroup.addActor(moreButton);
        mainGroup.addActor(noButton);

        yesButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Yes disposes the game, finishes the activity and ends the process.
                MyGlobal.game.dispose();
                MyGlobal.mainActivity.finish();
                System.exit(0);
                super.clicked(event, x, y);
            }
        });

        noButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide(0.3f);
                super.clicked(event, x, y);
            }

        });

        // On desktop a click only prints. On a device it logs the click through FlurryCounter and
        // sends message 2 to the platform handler.
        moreButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("moreGame");
                if (MyGlobal.isOnDesktop) {
                    System.out.println("isOnDesktop");
                } else {

                    //点击moreButton,向FlurryServer上传数据
                    FlurryCounter.flurryLogClickMoreGame();
                    if (!MyGlobal.isOnDesktop) {
                        Platform.getHandler(MyGlobal.getActivity())
                                .sendEmptyMessage(2);
                    }
                    super.clicked(event, x, y);
                }
            }
        });


        /*
         * init label
         */
        label1 = new Label("Exit The Game?", MyGlobal.labelStyle);
        label1.setPosition(270, 390);
        label1.setFontScale(1.5f);
        mainGroup.addActor(label1);

        // This origin is the scale centre for show and hide. mainGroup is added last, so it draws
        // above the overlay.
        mainGroup.setOrigin(400, 300);
        addActor(mainGroup);
    }

    @Override
    public void act(float delta) {
        // On a device, the buttons and title sit 100 px higher while the small full-screen panel
        // is not showing, and drop back when it is.
        if (!MyGlobal.isOnDesktop) {
            if (!Platform.isFullScreenSmallShowing()) {
                yesButton.setPosition(150, 137);
                noButton.setPosition(540, 137);
                moreButton.setPosition(315, 137);
                label1.setPosition(265, 290);
            } else {
                yesButton.setPosition(150, 37);
                noButton.setPosition(540, 37);
                moreButton.setPosition(315, 37);
                label1.setPosition(265, 390);
            }
        }
        super.act(delta);
    }

    @Override
    public void clear() {
        // Releases the atlas loaded in init once the children have been removed.
        super.clear();
        MyGlobal.manager.unload("imagePackage/common/common.atlas");
    }

    @Override
    public void hide(float time) {
        // showExit goes false, and the small panel is closed only when Platform reports it
        // showing.
        super.hide(time);
        showExit = false;

        // 收回platform里面的smallBanner
        if (Platform.isFullScreenSmallShowing()) {
            GameControl.closeFullScreenSmall60true();
        }
        mengban.setVisible(false);
    }

    @Override
    public void shadeOut(Stage stage, Float time, String nextScreenName) {
        super.shadeOut(stage, time, nextScreenName);
    }


    @Override
    public void show(float time) {
        super.show(time);
        System.out.println("ExitDialog.show");
        // showExit stays true from show until hide. The overlay appears at once while the panel
        // grows.
        showExit = true;
        mengban.setVisible(true);

        // 调用platform
        GameControl.showFullScreenSmall60true();
    }

}
