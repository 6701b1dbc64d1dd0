/*
 * Runs one level. The constructor reads the gameplay atlases from the asset manager and resets the
 * shared MyGlobal state, then builds MyGameStage. Input goes through a multiplexer that offers
 * each event first to keyAdapter and then to the stage. Each frame, render advances and draws the
 * stage and adds delta to MyGlobal.totalTime while the game is not paused. It compares totalTime
 * against deathTime and winTime to fire one screen capture after a death and one full-screen ad
 * after a win. The back key closes the frontmost dialog or ad, or else toggles the pause dialog.
 */
package com.zenvonia.skatingman.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ScreenUtils;
import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.CameraHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myDialog.PauseDialog;
import com.zenvonia.skatingman.screens.myDialog.ReviveDialog;
import com.zenvonia.skatingman.screens.myDialog.StoreDialog;
import com.zenvonia.skatingman.screens.myStage.MyGameStage;
import com.zenvonia.skatingman.utils.GameWorld;
import com.zenvonia.skatingman.utils.MapBlock;
import com.zenvonia.skatingman.utils.Player;
import com.zenvonia.skatingman.utils.PlayerBox2dModel;
import com.doodlemobile.gamecenter.Platform;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends BaseScreen {
	public static int level;
	/**
	 * Set first thing in dispose; render checks it so drawRunningInfo is skipped once the screen
	 * has been disposed.
	 */
	public boolean isDisposed = false;
	int userScreenWidth;
	int userScreenHeight;

	MyGameStage gameStage;
	InputMultiplexer multiplexer;
	GameWorld gameWorld;
	PlayerBox2dModel pLayerbox2dModel;
	public int currentDistance = 0;
	public int finishingPoint = 0;
	public float initX = 0f;
	public float initY = 0f;

	public Vector2 currentVel = new Vector2(0, 0);

	boolean isLeftBtnDown = false;
	boolean isSpaceBtnDown = false;
	private boolean isCtrlBtdown = false;

	Label label_distance;

	Label label;
	SkeletonRenderer skeletonRenderer;
	Label.LabelStyle labelStyle;
	private Player player;
	private Random rand;
	private float captureDelay;

	/**
	 * Position of the latest touch-down, written by keyAdapter.touchDown; that method still
	 * returns the default result, so the stage receives the touch as well.
	 */
	int touchDownX = 0;
	int touchDownY = 0;
	boolean istouchDown = false;
	/**
	 * Latch set the first time the win ad fires, so render requests the ad only once per
	 * GameScreen instance.
	 */
	boolean showWinAD = false;
	boolean showLostAD = false;

	ArrayList<MapBlock> mbViewList = new ArrayList<MapBlock>();

	/**
	 * Measured as totalTime minus winTime, and totalTime stops while paused, so paused time does
	 * not count toward the delay.
	 */
	private float adDelay = 2f; // 在贏了2秒之後顯示廣告

	/**
	 * First processor in the multiplexer; every handler returns the InputAdapter default, which is
	 * false, so each key and touch also reaches gameStage.
	 */
	private InputAdapter keyAdapter = new InputAdapter() {
		@Override
		public boolean keyDown(int keycode) {
			if (keycode == Keys.BACK) {
				GameScreen.this.keyBack();
			} else if (keycode == Keys.MENU) {
				GameScreen.this.keyMenu();
			} else if (keycode == Keys.ESCAPE) {
				GameScreen.this.keyBack();
			} else if (keycode == Keys.SHIFT_LEFT) {
				Constants.show_running_info = !Constants.show_running_info;
			}

			// 加速并开始游戏
			if (keycode == Keys.DPAD_RIGHT && !MyGlobal.showNewPlayerDirection
					&& !MyGlobal.showToolsNewPlayer) {
				// Only the first DPAD_RIGHT starts the game and closes the tools UI; later presses
				// skip this block but still set the accelerate flag and stamp accStartTotalTime
				// with the current totalTime.
				if (!MyGlobal.gameStarted) {
					MyGlobal.gameStarted = true;
					MyGlobal.wudi = false;
					if (MyGlobal.gameStage != null) {
						MyGlobal.gameStage.gameUIGroup.toolsClose();
						MyGlobal.gameStage.gameUIGroup.hideJiantou();
					}
				}
				MyGlobal.isAccerBtnDown = true;
				MyGlobal.accStartTotalTime = MyGlobal.totalTime;
			}

			// The held flag is set even in mid-air so it tracks the key until keyUp; the jump
			// itself happens only while the body is on a platform.
			if (keycode == Keys.SPACE && !MyGlobal.showNewPlayerDirection) {
				MyGlobal.isSpaceBtnDown = true;
				if (GameScreen.this.gameStage.gameWorld.getBcl().isOnPlatform()) {
					GameScreen.this.gameStage.player.jump();
				}
			}

			// Skipped while the player is already in either squat state, so holding or repeating
			// the key does not restart the squat.
			if (keycode == Keys.DPAD_DOWN && !MyGlobal.showNewPlayerDirection
					&& GameScreen.this.player.state != Player.statement.LEVEL_SQUAT_START
					&& GameScreen.this.player.state != Player.statement.LEVEL_SQUAT) {
				MyGlobal.player.squat();
				System.out.println("\ufffd\u00b6\ufffd");
			}

			// 切换Box2D调试显示, 仅限桌面
			if (keycode == Keys.CONTROL_LEFT || keycode == Keys.CONTROL_RIGHT) {
				// The debug flag flips only on desktop; on other platforms this branch only prints
				// a message.
				if (Constants.isBox2DDebug) {
					if (MyGlobal.isOnDesktop) {
						Constants.isBox2DDebug = false;
					}
					System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u026b\ufffd\ufffd\ufffd\ufffd");
				} else {
					if (MyGlobal.isOnDesktop) {
						Constants.isBox2DDebug = true;
					}
					System.out.println("\ufffd\ufffd\u02be\ufffd\ufffd\u026b\ufffd\ufffd\ufffd\ufffd");
				}
			}
			return super.keyDown(keycode);
		}

		@Override
		public boolean keyUp(int keycode) {
			// Clears the held flags that keyDown set, so acceleration and the space hold last
			// exactly while the key is down.
			if (keycode == Keys.DPAD_RIGHT) {
				MyGlobal.isAccerBtnDown = false;
			}
			if (keycode == Keys.SPACE) {
				MyGlobal.isSpaceBtnDown = false;
			}
			if (keycode == Keys.A || keycode == Keys.A) {
				// Releasing A returns the camera scale to 1.
				CameraHandle.changeCameraScaleTo(1f, 1f);
			}
			return super.keyUp(keycode);
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			GameScreen.this.touchDownX = screenX;
			GameScreen.this.touchDownY = screenY;
			GameScreen.this.istouchDown = true;
			return super.touchDown(screenX, screenY, pointer, button);
		}
	};

	/**
	 * Order matters: loadImages fills Assets before init constructs gameStage, and init must run
	 * before addFadeInAction because that call needs gameStage.
	 */
	public GameScreen(MyGame game) {
		super(game);
		Gdx.app.debug("test", "gameInitStart");
		
		loadImages();
		
		this.game = game;
		MyGlobal.game = game;

		MyGod();

		init();
		
		addFadeInAction(gameStage, 1f);
		MySoundHandle.getInstance().StopBGM1();
		MySoundHandle.getInstance().PlayBGM2();

		// hasInteredLevel marks the first entry into each sceneLevel, so the first-entry event is
		// logged once per level index, while the entry event below is logged on every visit.
		if (!MyGlobal.hasInteredLevel[MyGlobal.sceneLevel]) {
			MyGlobal.hasInteredLevel[MyGlobal.sceneLevel] = true;
			DataControl.writeFlurryData();
			FlurryCounter.flurryLogFirstInLevel(MyGlobal.sceneLevel);
		}


		FlurryCounter.flurryLogInterLevel(MyGlobal.sceneLevel);
		Gdx.app.debug("test", "gameInitEnd");

	}

	/**
	 * captureDelay is 0.1 plus 0.01 times a value from 0 to 29, so it falls between 0.10 and 0.39
	 * seconds; for example, nextInt returning 12 gives 0.22. The loop after it only prints values.
	 */
	private void MyGod() {
		rand = new Random();
		captureDelay = 0.1f + 0.01f * rand.nextInt(30);

		Random generator = new Random();

		for (int i = 0; i < 6; i++) {
			System.out.println("~~~~~~~~~~~~~~~~~~~~~:" + i);
			System.out.println("first:" + generator.nextInt(2));
			System.out.println("second:" + generator.nextInt(2));
			System.out.println("second:" + generator.nextInt(2));
			System.out.println(" ");
		}

	}

	/**
	 * Catching the back key delivers it as Keys.BACK to keyAdapter. Because keyAdapter is added
	 * first, it sees every event before gameStage does.
	 */
	private void createInputListener() {
		Gdx.input.setCatchBackKey(true);
		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(keyAdapter);
		multiplexer.addProcessor(gameStage);
		Gdx.input.setInputProcessor(multiplexer);

	}

	private void init() {
		initUtils();
		createInputListener();
	}

	/**
	 * MyGlobal is static and outlives each screen, so every per-run flag, counter and timer is
	 * reset here before the new stage is built.
	 */
	private void initUtils() {

		if (MyGlobal.restartMethod) {
			MyGlobal.restartMethod = false;
		}

		MyGlobal.currentScreen = this;

		MyGlobal.curCubeNum = 0;
		MyGlobal.curCoinNum = 0;
		MyGlobal.curItemNum = 0;
		MyGlobal.lastScence = false;
		MyGlobal.fallScence = false;

		MyGlobal.isPaused = false;
		MyGlobal.isDead = false;
		MyGlobal.isWon = false;
		MyGlobal.isAccerBtnDown = false;
		MyGlobal.gameStarted = false;
		MyGlobal.isSquatBtnDown = false;
		MyGlobal.isSpaceBtnDown = false;
		MyGlobal.isAdjustingCameraOn = false;

		MyGlobal.totalTime = 0f;

		// Because these sentinels are huge, totalTime minus deathTime or winTime stays negative,
		// which keeps the death and win checks in render false until the real time is stored.
		MyGlobal.deathTime = 100000000f; // "无限大"
		MyGlobal.winTime = 100000000f; // "无限大"
		MyGlobal.rockLen = 100000000f; // "无限大"

		// Built after the globals are reset; player and destination are then taken from the stage
		// and published to MyGlobal.
		gameStage = new MyGameStage(camera);
		gameStage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		player = gameStage.player;

		MyGlobal.player = gameStage.player;
		MyGlobal.destination = gameStage.destination;

		MyGlobal.cameraScale = 1f;
		MyGlobal.currentCameraScale = 1f;
		MyGlobal.cameraDelay = 0.001f;

		MyGlobal.rateShow = false;
		MyGlobal.gameScreenIsDisposed = false;
		MyGlobal.pastRevivePoint = false;

		// The revive point starts at the player's spawn position.
		MyGlobal.revivePos.set(player.getX(), player.getY());
		MyGlobal.isScreenCaptured = false;
		MyGlobal.bgNum1 = 0;
		MyGlobal.bgNum2 = 0;
		MyGlobal.bgNum3 = 0;
		MyGlobal.bgNum4 = 0;
		MyGlobal.useItem2 = false;
		MyGlobal.useItem1 = false;
		MyGlobal.useItem3 = false;

	}

	/**
	 * AssetManager.get only returns assets that have already finished loading, so these atlases
	 * must be loaded before GameScreen is constructed.
	 */
	private void loadImages() {
		Assets.win_lost_dialog = MyGlobal.manager.get("imagePackage/win_lost_dialog/win_lost_dialog.atlas", TextureAtlas.class);
		Assets.pause_ui = MyGlobal.manager.get("imagePackage/pause_ui/pause_ui.atlas", TextureAtlas.class);
		Assets.game_ui = MyGlobal.manager.get("imagePackage/game_ui/game_ui.atlas", TextureAtlas.class);
		Assets.dropItemAtlas = MyGlobal.manager.get("imagePackage/drop_item/drop_item.atlas", TextureAtlas.class);
		Assets.animationAtlas = MyGlobal.manager.get("imagePackage/animation/animation.atlas", TextureAtlas.class);
		
	}

	/**
	 * Sizes are given in an 800x480 design space and converted to real pixels, so 180x112 on a
	 * 1600x960 screen reads 360x224 pixels. In the default state, a player at (400,300) with
	 * cameraScale 1 gives picPos (310,270), which becomes the pixel origin (620,540). The
	 * framebuffer read returns whatever is currently drawn, so call this after the frame has been
	 * rendered.
	 */
	public void captureScreen() {
		int width = (int) (MyGlobal.userScreenWidth * 180f / 800f);
		int height = (int) (MyGlobal.userScreenHeight * 112f / 480f);
		Vector2 picPos = new Vector2();

		System.out.println("userScreenWidth:" + MyGlobal.userScreenWidth);
		System.out.println("userScreenheight:" + MyGlobal.userScreenHeight);

		switch (player.state) {
		case DEATH3:
			picPos.set(player.getX() - 80f, player.getY() - 90f);
			break;
		case DROP:
			picPos.set(player.getX() - 110f, player.getY() - 50f);
			break;
		default:
			picPos.set(player.getX() - 90f, player.getY() - 30f);
			break;
		}
		System.out.println("picPos.x:" + picPos.x);
		System.out.println("picPos.y:" + picPos.y);

		// The offset position is scaled by the camera zoom before it is converted to pixels, so
		// the crop follows the player when the camera is zoomed.
		picPos.scl(MyGlobal.cameraScale);

		TextureRegion bkg = ScreenUtils.getFrameBufferTexture(
				(int) (MyGlobal.userScreenWidth * picPos.x / 800f),
				(int) (MyGlobal.userScreenHeight * picPos.y / 480f),
				width, height);
		// The captured region is drawn at 180x112 design units, which generally differs from its
		// pixel size, so linear filtering smooths the scaling.
		bkg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Image pic_Image = new Image(bkg);
		pic_Image.setSize(180f, 112f);

		Image frame_Image = UiHandle.createImage("picture",
				Assets.win_lost_dialog);

		Group group = new Group();
		group.addActor(pic_Image);
		group.addActor(frame_Image);
		pic_Image.setPosition(0f, 0f);
		// The frame sits at an offset behind the picture inside the group. The group is stored in
		// MyGlobal.captureGroup so other code can reach it.
		frame_Image.setPosition(-17f, -43f);

		group.setPosition(picPos.x, picPos.y);
		group.setRotation(0f);
		group.setOrigin(90f, 100f);
		gameStage.addActor(group);
		MyGlobal.captureGroup = group;
	}

	/**
	 * isDisposed is set before anything is released so a later render skips drawRunningInfo. On
	 * devices only, message 6 is also sent to the platform handler.
	 */
	@Override
	public void dispose() {
		isDisposed = true;
		super.dispose();
		System.out.println("$$$$$$$$$$$$$$$$$$ - GameScreen.dispose");
		gameStage.dispose();
		LoadControl.unLoadforGame();
		if(!MyGlobal.isOnDesktop){
			Platform.getHandler(MyGlobal.mainActivity).sendEmptyMessage(6);
		}
	}

	@Override
	public void handleInput() {
	}

	@Override
	public void hide() {
		super.hide();

	}

	/**
	 * On desktop this does nothing beyond super. On devices, the checks run in order: an open
	 * small full-screen ad, the store, the revive dialog, any other non-pause dialog, and then
	 * pause handling.
	 */
	@Override
	protected void keyBack() {
		super.keyBack();

		if (!MyGlobal.isOnDesktop) {
			if (Platform.isFullScreenSmallShowing()) {
				GameControl.closeFullScreenSmall60true();
			} else if (MyGlobal.frontDialog != null
					&& MyGlobal.frontDialog.getClass() == StoreDialog.class) {
				StoreDialog dialog = (StoreDialog) MyGlobal.frontDialog;
				// The store's main group x position picks which panel to close: above -400 closes
				// the power store, otherwise the gold store.
				if (dialog.mainGroup.getX() > -400) {
					dialog.hidePowerStore(0.3f);
				} else {
					dialog.hideGoldStore(0.3f);
				}
			} else if (MyGlobal.frontDialog != null
					&& MyGlobal.frontDialog.getClass() == ReviveDialog.class) {
				ReviveDialog dialog = (ReviveDialog) MyGlobal.frontDialog;
				// Backing out of revive switches to the lost result before the revive dialog
				// hides.
				dialog.showLost();
				MyGlobal.frontDialog.hide(0.3f);
			} else if (MyGlobal.frontDialog != null
					&& MyGlobal.frontDialog.getClass() != PauseDialog.class) {
				MyGlobal.frontDialog.hide(0.3f);
			} else {
				// Pausing is ignored while the new-player direction is shown or after a win or
				// death.
				if (MyGlobal.showNewPlayerDirection || MyGlobal.isWon
						|| MyGlobal.isDead)
					return;
				// The first back press pauses and opens the dialog. While paused, back hides the
				// dialog if it is shown and reopens it if not; isPaused is not cleared here.
				if (!MyGlobal.isPaused) {
					MyGlobal.isPaused = true;
					MyGlobal.pauseDialog.show(0.3f);
					System.out.println("Pause Start");
				} else if (MyGlobal.pauseDialog.isShown)
					MyGlobal.pauseDialog.hide(0.3f);
				else {
					MyGlobal.pauseDialog.show(0.3f);
				}
			}
		}
	}

	@Override
	public void pause() {
		super.pause();
	}

	/**
	 * Act and draw run before the timers so that the death capture and win ad see this frame's
	 * state; the screen is cleared before the stage draws.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gameStage.act(delta);
		gameStage.draw();
		if (!isDisposed)
			drawRunningInfo();

		// totalTime is frozen while paused, so every time-based check here pauses with it.
		if (!MyGlobal.isPaused)
			MyGlobal.totalTime += delta;

		// Fires once, captureDelay seconds after deathTime, and isScreenCaptured stops any repeat.
		if (MyGlobal.isDead
				&& (MyGlobal.totalTime - MyGlobal.deathTime > captureDelay)
				&& !MyGlobal.isScreenCaptured) {
			MyGlobal.captureScreen();
			MyGlobal.isScreenCaptured = true;
		}

		// show win AD
		if (MyGlobal.isWon && MyGlobal.totalTime - MyGlobal.winTime > adDelay
				&& !showWinAD) {
			// Requested once, when adDelay seconds have passed after winTime.
			showWinAD = true;
			GameControl.showFullScreenSmall85();
		}
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void show() {
		super.show();
		// The viewport is fitted to the user's screen size, and true recentres the camera.
		gameStage.getViewport().update(MyGlobal.userScreenWidth, MyGlobal.userScreenHeight, true);

	}

	@Override
	public void update(float delta) {
	}

}
