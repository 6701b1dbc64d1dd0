/*
 * Sets up a scene2d stage sized to the game's fixed world and the user's screen, and provides a
 * fade-then-switch screen transition. Each constructor builds a StretchViewport, and init then
 * resets it. shadeOut adds a fading shade to a stage and queues a delayed action on that stage's
 * root. When the action fires, it disposes the global current screen, builds the screen named by
 * the string, stores it in MyGlobal and hands it to the game.
 */
package com.zenvonia.skatingman.screens.myStage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyShade;
import com.zenvonia.skatingman.screens.CollectionScreen;
import com.zenvonia.skatingman.screens.GameScreen;
import com.zenvonia.skatingman.screens.LoadingScreen;
import com.zenvonia.skatingman.screens.SelectLevelScreen;
import com.zenvonia.skatingman.screens.StartScreen;

public class MyBaseStage extends Stage {

	/**
	 * Subclasses overwrite this label during their own setup; MyLoadingStage sets it to
	 * "MyLoadingStage".
	 */
	public String stageName = "MyBaseStage";

	public MyBaseStage(){
		super();
		init();
	}
	
	public MyBaseStage(float width,float height){
		super(new StretchViewport(width,height));
		init();
	}
	
	public MyBaseStage(float width,float height,boolean keepAspectRatio){
		super(new StretchViewport(width,height));
		init();
	}
	
	public MyBaseStage(float width,float height,boolean keepAspectRatio,SpriteBatch batch){
		super(new StretchViewport(width,height),batch);
		init();
	}
	
	private void init() {

		// The width and height passed to the constructor are replaced here, so every instance ends
		// up with the Constants world size; passing true to update centres the camera on that
		// world.
		getViewport().setWorldSize(Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		getViewport().update(MyGlobal.userScreenWidth, MyGlobal.userScreenHeight, true);
	}
	
	public void shadeOut(Stage stage, Float fadeDuration,
			final String nextScreenName) {
		final MyShade shade = new MyShade();
		shade.fadeOutRemove(fadeDuration);
		// With touch disabled, the shade does not catch input while it fades over the stage.
		shade.setTouchable(Touchable.disabled);
		stage.addActor(shade);

		Runnable changeScreen = new Runnable() {

			@Override
			public void run() {
				System.out.println("stage~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				// The outgoing screen is disposed before its replacement is constructed.
				MyGlobal.currentScreen.dispose();
				if (nextScreenName.equals("StartScreen")) {
					System.out.println("StartScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new StartScreen(MyGlobal.game);
				} else if (nextScreenName.equals("LoadingScreen")) {
					System.out.println("LoadingScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new LoadingScreen(MyGlobal.game);

				} else if (nextScreenName.equals("SelectLevelScreen")) {
					System.out.println("SelectLevelScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");

					MyGlobal.currentScreen = new SelectLevelScreen(MyGlobal.game);


				} else if (nextScreenName.equals("GameScreen")) {
					System.out.println("GameScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");

					MyGlobal.currentScreen = new GameScreen(MyGlobal.game);

				} else if (nextScreenName.equals("CollectionScreen")) {
					System.out.println("CollectionScreen~~~~~~create~~~~~~~~~~~~~~~~~~~~~~~~~");
					
					MyGlobal.currentScreen = new CollectionScreen(MyGlobal.game);

				}

				System.out.println("isCurrentScreen == null" + MyGlobal.currentScreen );
				// The same instance stored in MyGlobal.currentScreen is the one the game shows, so
				// a later shadeOut disposes it.
				MyGlobal.game.setScreen(MyGlobal.currentScreen);

			}
		};

		// The switch happens while the stage acts, after the fade time plus 0.05 seconds. Callers
		// passing 0.0f get a 0.05 second wait.
		stage.getRoot().addAction(Actions.sequence(Actions.delay(0.05f+fadeDuration), Actions.run(changeScreen)));

	}
}
