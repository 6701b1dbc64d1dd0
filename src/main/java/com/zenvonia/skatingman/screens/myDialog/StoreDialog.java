/*
 * Builds a two-panel store dialog and drives it each frame. One panel sells six coin packs and the
 * other sells three power items bought with coins; both are children of mainGroup, with the coin
 * panel offset 800 to the right. Sliding mainGroup between x = 0 (power panel) and x = -800 (coin
 * panel) by arrows, swipes or a failed purchase switches panels. showGoldStore or showPowerStore
 * must be called to make the panels visible and scale one in, and hideGoldStore or hidePowerStore
 * scales it out again. act() refreshes the power bar, its labels and the page indicators from
 * MyGlobal every frame.
 */
package com.zenvonia.skatingman.screens.myDialog;

import android.os.Handler;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.DoodleGame;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;

public class StoreDialog extends BaseDialog {

	MyImage mengbanImage;
	
	private MyImage biaotou;
	MyImage diban;
	MyImage tilitiao1, tilitiao2;
	MyImage exitImage;
	Image mainLabelImage;
	MyImage jiantou1, jiantou2;

	/**
	 * Six coin-pack slots, indexed 0 to 5 in the same order as the price table in getGoods and the
	 * labels set in initGoldStore.
	 */
	Image dikuang[] = new Image[6];
	Image light[] = new Image[6];
	Image imgs[] = new Image[6];
	Image ziban1[] = new Image[6];
	Image adfreeImages[] = new Image[6];
	Group goodGroups[] = new Group[6];
	Label priceLabels[] = new Label[6];
	Label goodLabels[] = new Label[6];

	MyImage biaotou2, diban_power;
	MyImage exitImage2;
	MyImage powerImage;
	Label curPowerLabel, nextPower;
	
	/**
	 * Both panel groups are created here, among the field initializers, which run before the
	 * constructor body, so init() can fill them.
	 */
	Group goldStoreGroup = new Group();
	Group powerStoreGroup = new Group();
	
	/**
	 * Fill fraction of the power bar, totalPower / maxPower clamped to at most 1.
	 */
	float rate;

	/**
	 * Seconds accumulated by act(), used to time swipes.
	 */
	float stateTime;

	/**
	 * Three power-item slots, indexed 0 to 2 like goldInneed, buyPowerNum and buyLinitNum.
	 */
	Image dikuang2[] = new Image[3];
	Image light2[] = new Image[3];
	Image imgs2[] = new Image[3];
	Image ziban2[] = new Image[3];
	Image gold2[] = new Image[3];
	Label priceLabels2[] = new Label[3];
	Label goodLabels2[] = new Label[3];
	Group powerGoodsGroups[] = new Group[3];
	
	Group kuai1 = new Group();
	Group kuai2 = new Group();
	MyImage kuai11, kuai12, kuai21, kuai22;
	
	public StoreDialog(MyBaseStage stage) {
		super(stage);
		init();
		// Scaling both panels about (400, 240) makes the show and hide animations grow from and
		// shrink toward that point rather than the panel corner.
		goldStoreGroup.setOrigin(400, 240);
		goldStoreGroup.setVisible(false);
		powerStoreGroup.setOrigin(400, 240);
		powerStoreGroup.setVisible(false);
		
		// mainGroup is added after init() has already added the mask, indicators and arrows, so it
		// sits above them in draw order; only the two panels move with it.
		addActor(mainGroup);
		mainGroup.addActor(goldStoreGroup);
		mainGroup.addActor(powerStoreGroup);
		
		mainGroup.setVisible(true);
		
	}
	
	/**
	 * On desktop the pack is granted at once: index 2, for example, adds 30000 coins and sets
	 * isAdFree. isAdFree is only written while false, so once true it stays true. Elsewhere the
	 * index is sent as the message code to the billing handler, or a toast is shown when there is
	 * no network.
	 */
	private void getGoods(int index){
		if(MyGlobal.isOnDesktop){
			int[] goodPrice = new int[] { 5000, 13000, 30000, 65000, 170000, 350000 };		
			boolean isAdFree[] = {false, true, true, true, true, true};
			if (MyGlobal.isAdFree == false) {
				MyGlobal.isAdFree = isAdFree[index];
			}
			MyGlobal.totalCoinNum += goodPrice[index];
			DataControl.writeCommon();
		}else{		
			if(GameControl.hasNetwork()){
				DoodleGame handleGame = (DoodleGame)MyGlobal.mainActivity;
				handleGame.billHandler.sendEmptyMessage(index);
			}else {
				Runnable run = new Runnable() {
					
					public void run() {
						try {
							if(MyGlobal.mainActivity != null){
								Toast.makeText(MyGlobal.mainActivity, "Please connect Network", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};

				// The toast runs through a Handler on the main looper so it is created on
				// Android's UI thread rather than on the thread calling getGoods.
				hdHandler = new Handler(MyGlobal.mainActivity.getMainLooper());
				hdHandler.post(run);
			}
		}
	}

	private Handler hdHandler;
	/**
	 * Group position at touchDown and after each drag step; lastX and lastY hold the touchDown
	 * point in mainGroup's local coordinates.
	 */
	Vector2 lastPos = new Vector2();
	float lastX, lastY;
	private void initOthers() {
		// The arrows and indicators are added to the dialog itself, not to mainGroup, so they stay
		// fixed while the panels slide.
		jiantou1 = UiHandle.createImage("jiantou1", Assets.storeAtlas);
		jiantou2 = UiHandle.createImage("jiantou2", Assets.storeAtlas);
		kuai11 = UiHandle.createImage("kuai1", Assets.storeAtlas);
		kuai12 = UiHandle.createImage("kuai2", Assets.storeAtlas);
		kuai21 = UiHandle.createImage("kuai1", Assets.storeAtlas);
		kuai22 = UiHandle.createImage("kuai2", Assets.storeAtlas);
		kuai1.addActor(kuai11);
		kuai1.addActor(kuai12);
		kuai2.addActor(kuai21);
		kuai2.addActor(kuai22);
		// Two indicator groups sit side by side just left and right of x = 400; act() picks which
		// image in each is visible.
		kuai1.setPosition(400 - 36.5f, 30);
		kuai2.setPosition(400 + 3.5f, 30);
		
		addActor(kuai1);
		addActor(kuai2);
		
		kuai1.setVisible(false);
		kuai2.setVisible(false);
		
		jiantou1.setPosition(34, 205);
		jiantou2.setPosition(750, 205);
		addActor(jiantou1);
		addActor(jiantou2);
		
		jiantou2.setVisible(false);
		jiantou1.setVisible(false);
		
		jiantou1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGroup.addAction(Actions.moveTo(0, 0, 0.3f));
				jiantou1.setVisible(false);
				jiantou2.setVisible(true);
			}
		});
		
		jiantou2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGroup.addAction(Actions.moveTo(-800, 0, 0.3f));
				jiantou1.setVisible(true);
				jiantou2.setVisible(false);
			}
		});
	}
	
	float vel;
	boolean isHuadongqiutouch = false;
	boolean isMainGroupHuadong = false;
	/**
	 * markTime and markPos1 are captured at touchDown, and markPos2 at touchUp. The item listeners
	 * compare markPos1 and markPos2 to tell a tap from a swipe.
	 */
	float markTime;
	float markPos1 = 0, markPos2 = 0;
	
	/**
	 * Set by the hide methods and cleared by the show methods; while set, act() keeps both arrows
	 * hidden every frame.
	 */
	private boolean ishide = false;
	
	@Override
	public void act(float delta) {
		super.act(delta);	
		
		stateTime += delta;
		// Example: 30 of 60 power gives a rate of 0.5, so the bar below is 208 of its 416 pixels
		// wide.
		rate = (float)MyGlobal.totalPower/(float)MyGlobal.maxPower;
		if (rate >= 1) {
			rate = 1f;
		}

		curPowerLabel.setText(MyGlobal.showInfinitePower ? "INFINITE" : MyGlobal.totalPower + "/" + MyGlobal.maxPower);
		// The cast applies to the difference before dividing, so the remaining seconds are split
		// by integer division: 125 seconds reads 2min5sec.
		nextPower.setText("next power: " + (int)(MyGlobal.testTime -MyGlobal.gameTime)/60+"min"+(int)(MyGlobal.testTime -MyGlobal.gameTime)%60+"sec");
		if(MyGlobal.totalPower < MyGlobal.maxPower){
			nextPower.setVisible(true);
		}else {
			nextPower.setVisible(false);
		}
		// A zero rate hides the bar entirely rather than leaving it at zero width.
		tilitiao1.setWidth(416 * rate);
		if(rate == 0){
			tilitiao1.setVisible(false);
		}else {
			tilitiao1.setVisible(true);
		}
		
		// Past the halfway point of -400 the coin panel is mostly in view, so the indicator images
		// swap; showGoldStore and showPowerStore set the same pairs directly.
		if(mainGroup.getX() > -400){
			kuai11.setVisible(true);
			kuai12.setVisible(false);
			kuai21.setVisible(false);
			kuai22.setVisible(true);			
		}else {
			kuai11.setVisible(false);
			kuai12.setVisible(true);
			kuai21.setVisible(true);
			kuai22.setVisible(false);
		}
		
		if(ishide){
			jiantou1.setVisible(false);
			jiantou2.setVisible(false);
		}
	}
	
	@Override
	public void clear() {
		Gdx.app.log("store_clear", "clear");
		// Store assets are unloaded before the base clear, pairing with loadforStore at the start
		// of init().
		LoadControl.unLoadforStore();
		super.clear();
	}

	// 增加体力
	protected void getPower(int index) {
		// With enough coins the purchase completes and is saved. Otherwise lessMoneyMove is set
		// and mainGroup slides to the coin panel; the flag stays set until that slide ends, and
		// while it is set touchDown and touchDragged ignore the drag.
		if (MyGlobal.totalCoinNum >= goldInneed[index]) {
			MySoundHandle.getInstance().playBuySound();
			MyGlobal.totalPower += buyPowerNum[index];
			MyGlobal.totalCoinNum -= goldInneed[index];
			MyGlobal.maxPower += buyLinitNum[index];
			// One counter event is logged per power unit, so the 10-power item logs ten events.
			for (int i = 0; i < buyPowerNum[index]; i++) {
				FlurryCounter.flurryLogBuyPower();
			}
			
			// The limit item gets dearer with each purchase: buyLimitNum going from 1 to 2 raises
			// its price from 10000 to 15000. Its label is re-centred and the coin icon moved to
			// sit just right of the new text.
			if(index == 2){
				MyGlobal.buyLimitNum ++;
				goldInneed[2] = (MyGlobal.buyLimitNum + 1) * 5000;
				priceLabels2[2].setText("" + goldInneed[2]);
				priceLabels2[2].setPosition(67.5f - priceLabels2[2].getPrefWidth()/2 + 3, 3);
				gold2[2].setPosition(priceLabels2[2].getX() + priceLabels2[2].getPrefWidth(), 4);
			}
			DataControl.writeCoin();
			DataControl.writePower();
			DataControl.writeMaxPower();
			DataControl.writeMaxPowerNum();

		}else {
			lessMoneyMove = true;
			MoveToAction action = new MoveToAction(){
				@Override
				protected void end() {
					lessMoneyMove = false;
					super.end();
				}
			};
			action.setDuration(0.3f);
			action.setPosition(-800, 0);
			mainGroup.addAction(action);
			jiantou1.setVisible(true);
			jiantou2.setVisible(false);
		}
		
	}

	@Override
	public void hide(float delta) {
		super.hide(delta);
		mengbanImage.setVisible(false);
	}
	
	public void hideGoldStore(float dur){
		// The panel scales to zero with a swingIn curve and is made invisible only when that
		// action ends. The mask, indicators and arrows disappear at once, and frontDialog is
		// cleared.
		ishide = true;
		ScaleToAction action = new ScaleToAction() {
			@Override
			protected void end() {
				goldStoreGroup.setVisible(false);
				super.end();
			}
		};
		action.setDuration(dur);
		action.setScale(0, 0);
		action.setInterpolation(Interpolation.swingIn);
		goldStoreGroup.addAction(action);
		mengbanImage.setVisible(false);
		kuai1.setVisible(false);
		kuai2.setVisible(false);
		jiantou1.setVisible(false);
		jiantou2.setVisible(false);
		// This is an exact class comparison, so the feature view comes back only when the owning
		// stage is exactly MySelectLevelStage, not a subclass.
		if (localStage.getClass() == MySelectLevelStage.class) {
			GameControl.showFeatureView();
		}
		MyGlobal.frontDialog = null;
	}

	public void hidePowerStore(float dur){
		ishide = true;
		ScaleToAction action = new ScaleToAction() {
			@Override
			protected void end() {
				powerStoreGroup.setVisible(false);
				super.end();
			}
		};
		action.setDuration(dur);
		action.setScale(0, 0);
		action.setInterpolation(Interpolation.swingIn);
		powerStoreGroup.addAction(action);
		mengbanImage.setVisible(false);
		kuai1.setVisible(false);
		kuai2.setVisible(false);
		jiantou1.setVisible(false);
		jiantou2.setVisible(false);
		if (localStage.getClass() == MySelectLevelStage.class) {
			GameControl.showFeatureView();
		}
		MyGlobal.frontDialog = null;

	}
	
	// 商店初始化
	public void init() {
		// Store assets are loaded before any panel is built; the panel builders create their
		// images from Assets.storeAtlas.
		LoadControl.loadforStore();
		initGoldStore();
		initPowerStore();
		initOthers();

		mainGroup.addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// markPos1 is recorded even during a lessMoneyMove slide so that item taps can
				// still be measured against it.
				markPos1 = mainGroup.getX();
				if(!lessMoneyMove){
					lastX = x;
					lastY = y;
					lastPos.set(mainGroup.getX(), mainGroup.getY());
					markTime = stateTime;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				if(!lessMoneyMove){
					isMainGroupHuadong = true;
					// x is local to mainGroup, which moves, so adding x - lastX to the last
					// position keeps the group exactly under the finger. Starting at group x g0
					// with the finger at stage x s0, each step places the group at g0 + (current
					// stage x - s0). Only x changes.
					mainGroup.setPosition(lastPos.x + x - lastX, lastPos.y);
					lastPos.set(mainGroup.getX(), 0);	
					jiantou1.setVisible(false);
					jiantou2.setVisible(false);	
				}
				
				super.touchDragged(event, x, y, pointer);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				markPos2 = mainGroup.getX();
				if(!lessMoneyMove){
					if (isMainGroupHuadong){
						isMainGroupHuadong = false;
						float dur = stateTime - markTime;
						float len = markPos2 - markPos1;
						// Velocity in pixels per second. If touchUp comes in the same frame as
						// touchDown, dur is zero and vel becomes infinite, which still passes the
						// speed test, or NaN when len is also zero, which falls through to the
						// snap-back.
						vel = len/dur;
						System.out.println("vel:" + vel);
						MoveToAction action = new MoveToAction(){
							@Override
							protected void end() {
								// The arrows are restored only when the slide lands exactly on a
								// panel. A snap-back to any other x leaves both hidden, as the
								// drag left them.
								if(mainGroup.getX() == -800){
									jiantou1.setVisible(true);
									jiantou2.setVisible(false);	
								}else if(mainGroup.getX() == 0){
									jiantou1.setVisible(false);
									jiantou2.setVisible(true);									
								}
								
								super.end();
							}
						};
						// Fast swipes over 500 px/s choose a panel by direction; slower ones need
						// more than 400 px of travel. For example, -300 px in 0.4 s gives -750
						// px/s and snaps to -800, while the same distance over 1 s snaps back to
						// markPos1.
						if(vel > 0 && Math.abs(vel) > 500){
							action.setPosition(0, 0);
						}else if(vel < 0 && Math.abs(vel) > 500){
							action.setPosition(-800, 0);	
						}else {
							if(len > 400){
								action.setPosition(0, 0);							
							}else if(len < -400){
								action.setPosition(-800, 0);							
							}else {
								action.setPosition(markPos1, 0);							
								System.out.println("\ufffd\ufffd\ufffd\ufffd:~~~~~~~~~~~~~~~~~~~~~~~~~~ ");

							}
						}
						action.setDuration(0.3f);
						mainGroup.addAction(action);
					}
				}
				isMainGroupHuadong = false;
				isHuadongqiutouch = false;
				
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public void initGoldStore() {
		// 商店初始化
		mengbanImage = UiHandle.createImage("background/mengban.png");
		diban = UiHandle.createImage("background/diban1.png");
		biaotou = UiHandle.createImage("biaotou", Assets.storeAtlas);
		mainLabelImage = UiHandle.createImage("store", Assets.storeAtlas);
		exitImage = UiHandle.createImage("x", Assets.storeAtlas);

		diban.setPosition(100, 50);
		biaotou.setPosition(100, 376);
		mainLabelImage.setPosition(240, 380);
		exitImage.setPosition(670, 380);
		
		// The mask is added to the dialog before mainGroup, so it draws beneath the panels; show()
		// and the store show methods make it visible.
		addActor(mengbanImage);
		mengbanImage.setVisible(false);
		
		goldStoreGroup.addActor(diban);
		goldStoreGroup.addActor(biaotou);
		goldStoreGroup.addActor(mainLabelImage);
		goldStoreGroup.addActor(exitImage);

		exitImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				hideGoldStore(0.3f);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				exitImage.btDown();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exitImage.btUp();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Each pack is a group of frame, rotating light, icon, label plate, price, ad badge and
		// amount label, added in draw order.
		for (int i = 0; i < 6; i++) {
			goodGroups[i] = new Group();
			
			dikuang[i] = UiHandle.createImage("diban", Assets.storeAtlas);
			light[i] = UiHandle.createImage("light2", Assets.storeAtlas);
			imgs[i] = UiHandle.createImage("g" + (i + 1),
					Assets.storeAtlas);
			ziban1[i] = UiHandle.createImage("zidiban", Assets.storeAtlas);

			light[i].setPosition(-12.5f, -13);
			imgs[i].setPosition(83 - imgs[i].getWidth() / 2, 71.5f
					- imgs[i].getHeight() / 2);

			ziban1[i].setPosition(-5, 3);

			priceLabels[i] = new Label("100g", MyGlobal.labelStyle);
			priceLabels[i].setPosition(48, 3);

			goodLabels[i] = new Label(i + 1 + "", MyGlobal.labelStyleWhite);
			goodLabels[i].setPosition(5, 33);
			goodLabels[i].setFontScale(0.6f);
			
			adfreeImages[i] = UiHandle.createImage("ad", Assets.storeAtlas);
			adfreeImages[i].setPosition(-2, 80);
			switch (i) {
			case 0:
				goodLabels[i].setText("5,000");
				priceLabels[i].setText("$1.99");
				break;

			case 1:
				goodLabels[i].setText("13,000");
				priceLabels[i].setText("$4.99");
				break;
				
			case 2:
				goodLabels[i].setText("30,000");
				priceLabels[i].setText("$9.99");

				break;
				
			case 3:
				goodLabels[i].setText("65,000");
				priceLabels[i].setText("$19.99");
				break;
				
			case 4:
				goodLabels[i].setText("170,000");
				priceLabels[i].setText("$49.99");
				break;

			case 5:
				goodLabels[i].setText("350,000");
				priceLabels[i].setText("$99.99");

				break;

			default:
				break;
			}
			priceLabels[i].setFontScale(0.8f);
			
			goodGroups[i].addActor(dikuang[i]);
			goodGroups[i].addActor(light[i]);
			goodGroups[i].addActor(imgs[i]);
			goodGroups[i].addActor(ziban1[i]);
			goodGroups[i].addActor(priceLabels[i]);
			goodGroups[i].addActor(adfreeImages[i]);
			goodGroups[i].addActor(goodLabels[i]);
			
			light[i].setOrigin(95.5f, 83.5f);
			// rotateBy without a duration finishes instantly, so forever reapplies it once per
			// frame; the light turns 0.5 degrees per frame and its speed follows the frame rate.
			light[i].addAction(Actions.forever(Actions.rotateBy(-0.5f)));
			goldStoreGroup.addActor(goodGroups[i]);

			goodGroups[i].setOrigin(dikuang[i].getWidth() / 2,
					dikuang[i].getHeight() / 2);
			
			// Final copies let each listener keep its own group and index instead of the loop
			// variable.
			final Group tempGroup = goodGroups[i];
			final int index = i;
			goodGroups[i].addListener(new ClickListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					tempGroup.addAction(Actions.scaleTo(0.9f, 0.9f));
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					tempGroup.addAction(Actions.scaleTo(1.0f, 1.0f));
					markPos2 = mainGroup.getX();
					// A release counts as a tap only if mainGroup moved less than 5 px since
					// touchDown; a swipe that starts on a pack does not buy it.
					if(Math.abs(markPos2 - markPos1) < 5){
						MySoundHandle.getInstance().playButtonSound();
						getGoods(index);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			});

			
		}
		// Pack 0 hides the ad badge, matching the false entry for index 0 in getGoods's isAdFree
		// table.
		adfreeImages[0].setVisible(false);
		// Two rows of three, with columns at x = 125, 325 and 525 and rows at y = 230 and 78.
		goodGroups[0].setPosition(400-275, 230);
		goodGroups[1].setPosition(325, 230);
		goodGroups[2].setPosition(525, 230);
		goodGroups[3].setPosition(400 - 275, 78);
		goodGroups[4].setPosition(325, 78);
		goodGroups[5].setPosition(525, 78);

	}
	
	// 体力补充商店初始化
	public void initPowerStore() {
		diban_power = UiHandle.createImage("background/diban1.png");
		biaotou2 = UiHandle.createImage("biaotou", Assets.storeAtlas);
		powerImage = UiHandle.createImage("power", Assets.storeAtlas);
		exitImage2 = UiHandle.createImage("x", Assets.storeAtlas);

		diban_power.setPosition(100, 48);
		biaotou2.setPosition(100, 376);
		powerImage.setPosition(240, 380);
		exitImage2.setPosition(670, 380);

		powerStoreGroup.addActor(diban_power);
		powerStoreGroup.addActor(biaotou2);
		powerStoreGroup.addActor(powerImage);
		powerStoreGroup.addActor(exitImage2);

		exitImage2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hidePowerStore(0.3f);
				MySoundHandle.getInstance().playButtonSound();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				exitImage2.btDown();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exitImage2.btUp();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// The bar is sized once here so it is right before the first act() call, which then
		// resizes it every frame.
		rate = (float)MyGlobal.totalPower/(float)MyGlobal.maxPower;
		Group group = new Group();
		group.setPosition(180, 270);
		tilitiao1 = UiHandle.createPoint9Image("tilitiao4", Assets.storeAtlas);
		tilitiao2 = UiHandle.createImage("tilitiao3", Assets.storeAtlas);
		group.addActor(tilitiao2);
		group.addActor(tilitiao1);
		tilitiao1.setPosition(2, 2);
		tilitiao1.setWidth(416 * rate);
		powerStoreGroup.addActor(group);

		
		// act() rewrites this text every frame, so the infinite-power choice made here only
		// matters until then.
		curPowerLabel = new Label(MyGlobal.totalPower + "/" + MyGlobal.maxPower, MyGlobal.labelStyle);
		if(MyGlobal.showInfinitePower){
			curPowerLabel = new Label("INFINITE", MyGlobal.labelStyle);
		}
		nextPower = new Label("next power: 10min" + "0sec", MyGlobal.labelStyle);
		curPowerLabel.setPosition(50 + 555f, 269);
		nextPower.setPosition(100 + 190f, 305);
		curPowerLabel.setFontScale(0.9f);
		nextPower.setFontScale(1f);

		powerStoreGroup.addActor(curPowerLabel);
		powerStoreGroup.addActor(nextPower);

		for (int i = 0; i < 3; i++) {
			powerGoodsGroups[i] = new Group();

			dikuang2[i] = UiHandle.createImage("diban", Assets.storeAtlas);
			light2[i] = UiHandle.createImage("light2", Assets.storeAtlas);
			if(i == 1){
				imgs2[i] = UiHandle.createImage("tili2", Assets.storeAtlas);
			}else {
				imgs2[i] = UiHandle.createImage("tili3", Assets.storeAtlas);
			}

			if(i == 2){
				ziban2[i] = UiHandle.createImage("zidiban3", Assets.storeAtlas);
			}else {
				ziban2[i] = UiHandle.createImage("zidiban2", Assets.storeAtlas);
			}
			gold2[i] = UiHandle.createImage("gold", Assets.storeAtlas);
			
			light2[i].setPosition(-12.5f, -13);
			imgs2[i].setPosition(85 - imgs2[i].getWidth() / 2, 71.5f
					- imgs2[i].getHeight() / 2 + 3);

			
			ziban2[i].setPosition(-11, -1);

			priceLabels2[i] = new Label("100g", MyGlobal.labelStyle);
			priceLabels2[i].setPosition(48, 3);

			goodLabels2[i] = new Label(i + 1 + "", MyGlobal.labelStyleWhite);
			goodLabels2[i].setPosition(5, 33);
			goodLabels2[i].setFontScale(1f);
			
			
			// The limit item's price depends on how many limit upgrades were already bought:
			// (buyLimitNum + 1) × 5000, so 5000 when none were bought.
			goldInneed[2] = (MyGlobal.buyLimitNum + 1) * 5000; 
			switch (i) {
			case 0:
				goodLabels2[i].setText("1");
				priceLabels2[i].setText("100");
				break;
				
			case 1:
				goodLabels2[i].setText("10");
				priceLabels2[i].setText("1000");
				break;
				
			case 2:
				goodLabels2[i].setText("limit + 10");
				priceLabels2[i].setText(goldInneed[2]+"");
				break;
			default:
				break;
				
			}
			// Centres the price text on x = 70.5 inside the slot: a 40 px wide price starts at
			// 50.5, and the coin icon follows at 90.5.
			priceLabels2[i].setPosition(67.5f - priceLabels2[i].getPrefWidth()/2 + 3, 3);
			
			gold2[i].setPosition(priceLabels2[i].getX() + priceLabels2[i].getPrefWidth(), 4);
			
			priceLabels[i].setFontScale(0.8f);
			
			powerGoodsGroups[i].addActor(dikuang2[i]);
			powerGoodsGroups[i].addActor(light2[i]);
			powerGoodsGroups[i].addActor(imgs2[i]);
			powerGoodsGroups[i].addActor(ziban2[i]);
			powerGoodsGroups[i].addActor(priceLabels2[i]);
			powerGoodsGroups[i].addActor(goodLabels2[i]);
			powerGoodsGroups[i].addActor(gold2[i]);
			
			light2[i].setOrigin(95.5f, 83.5f);
			light2[i].addAction(Actions.forever(Actions.rotateBy(-0.5f)));
			
			powerStoreGroup.addActor(powerGoodsGroups[i]);

			powerGoodsGroups[i].setOrigin(dikuang[i].getWidth() / 2,
					dikuang[i].getHeight() / 2);

			final Group tempGroup = powerGoodsGroups[i];
			final int index = i;
			powerGoodsGroups[i].addListener(new ClickListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					tempGroup.addAction(Actions.scaleTo(0.9f, 0.9f));
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					tempGroup.addAction(Actions.scaleTo(1.0f, 1.0f));
					markPos2 = mainGroup.getX();
					// The same under-5-px tap test as the coin packs; getPower then checks the
					// coin balance.
					if(Math.abs(markPos2 - markPos1) < 5){
						getPower(index);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			});

		}
		// The three power items form a single row at y = 98, using the same columns as the coin
		// packs.
		powerGoodsGroups[0].setPosition(400-275, 230 - 132);
		powerGoodsGroups[1].setPosition(325, 230 - 132);
		powerGoodsGroups[2].setPosition(525, 230 - 132);
		
	}
	
	/**
	 * Parallel tables per power item: the coin cost, the power added and the max-power increase.
	 * Item 1 costs 1000 coins and adds 10 power. Entry 2 of goldInneed is rewritten by
	 * initPowerStore and getPower.
	 */
	int goldInneed[] = {100, 1000, 5000};
	int buyPowerNum[] = { 1, 10, 10};
	int buyLinitNum[] = { 0, 0, 10};
	
	private boolean lessMoneyMove = false;

	public boolean isHiden(){
		return ishide;
	}
	@Override
	public void show(float dur) {
		super.show(dur);
		mengbanImage.setVisible(true);

	}
	
	public void showGoldStore(float dur){
		// Puts the coin panel at 800 inside mainGroup and moves mainGroup to -800, so the coin
		// panel fills the view and only it scales in from zero. The power panel is already full
		// size off to the left, so the left arrow is shown.
		ishide = false;
		
		goldStoreGroup.setPosition(800, 0);
		powerStoreGroup.setPosition(0, 0);
		mainGroup.setPosition(-800, 0);
		
		powerStoreGroup.setVisible(true);
		goldStoreGroup.setVisible(true);
		
		goldStoreGroup.setScale(0);
		powerStoreGroup.setScale(1);

		
		ScaleToAction action = Actions.scaleTo(1, 1, dur, Interpolation.swingOut);
		goldStoreGroup.addAction(action);
		
		mengbanImage.setVisible(true);
		kuai1.setVisible(true);
		kuai2.setVisible(true);
		kuai11.setVisible(false);
		kuai12.setVisible(true);
		kuai21.setVisible(true);
		kuai22.setVisible(false);
		jiantou1.setVisible(true);
		jiantou2.setVisible(false);
		
		GameControl.closeFeatureView();
		MyGlobal.frontDialog = this;
	}
	public void showPowerStore(float dur){
		// Mirror of showGoldStore: mainGroup sits at 0 so the power panel fills the view and
		// scales in. The coin panel waits full size to the right, reached by the right arrow.
		ishide = false;

		powerStoreGroup.setPosition(0, 0);
		goldStoreGroup.setPosition(800, 0);
		mainGroup.setPosition(0, 0);
		
		powerStoreGroup.setVisible(true);
		goldStoreGroup.setVisible(true);
		
		powerStoreGroup.setScale(0);
		goldStoreGroup.setScale(1);

		
		ScaleToAction action = Actions.scaleTo(1, 1, dur, Interpolation.swingOut);
		powerStoreGroup.addAction(action);
		
		mengbanImage.setVisible(true);
		kuai1.setVisible(true);
		kuai2.setVisible(true);
		kuai11.setVisible(true);
		kuai12.setVisible(false);
		kuai21.setVisible(false);
		kuai22.setVisible(true);
		jiantou1.setVisible(false);
		jiantou2.setVisible(true);
		
		GameControl.closeFeatureView();
		MyGlobal.frontDialog = this;
	}
}
