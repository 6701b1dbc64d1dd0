/*
 * Shows the collection stage. The constructor loads its assets, builds the stage, adds it to the
 * input chain after the key handler, and fades in. Each frame advances and draws the stage, and
 * the back key fades out to StartScreen.
 */
package com.zenvonia.skatingman.screens;

import com.badlogic.gdx.Gdx;
import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.myStage.MyCollectionStage;

public class CollectionScreen extends BaseScreen {
    MyCollectionStage stage;

    public CollectionScreen(MyGame game) {
        super(game);
        // init must run first, since the fade is added to the stage it creates.
        init();
        addFadeInAction(stage, 0.3f);
    }

    private void createInputListener() {
        Gdx.input.setCatchBackKey(true);
        // The stage is appended after keyAdapter, so back and menu keys are handled first and, not
        // being consumed, still reach the stage.
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);
    }

    private void init() {
        System.out.println("initCollectionScreen");
        LoadControl.loadforCollection();
        stage = new MyCollectionStage();
        createInputListener();
        // The stage works in an 800×480 world regardless of screen size.
        stage.getViewport().setWorldSize(800f, 480f);
    }

    @Override
    public void dispose() {
        super.dispose();
        stage.dispose();
    }

    @Override
    public void handleInput() {
        //没有需要处理的输入
    }

    @Override
    protected void keyBack() {
        super.keyBack();
        // The fade lasts 0.3 s; the screen is disposed and StartScreen built about 0.35 s later.
        shadeOut(stage, 0.3f, "StartScreen");
    }

    @Override
    public void render(float delta) {
        // Runs the shared power and countdown timers before drawing.
        super.render(delta);

        // act() with no argument takes the frame time from the graphics module.
        stage.act();
        stage.draw();

        drawRunningInfo();
    }

    @Override
    public void show() {
        super.show();
        // Passing true centres the camera on the world after the viewport is fitted to the user's
        // screen size.
        stage.getViewport().update(MyGlobal.userScreenWidth, MyGlobal.userScreenHeight, true);
    }

    @Override
    public void update(float delta) {
    }


}
