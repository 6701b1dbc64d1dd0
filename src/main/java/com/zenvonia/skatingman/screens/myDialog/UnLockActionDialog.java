/*
 * Builds a modal panel that shows eight action rewards along a horizontally scrolling track. Each
 * reward is tied to a medal threshold, which is checked against how many collection slots the
 * player has filled. The constructor runs init, which counts the filled slots and loads the store
 * atlas. It then lays out the progress bar, medals, labels and action buttons, and puts each slot
 * in one of three states: not reached, reached but unclaimed, or claimed. Clicking an unclaimed
 * medal or its button records the claim, saves it and plays an unlock banner. show and hide toggle
 * the dim overlay and the ishide flag, and clear releases the store assets that init loaded.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class UnLockActionDialog extends BaseDialog{

	MyImage diban,exitImage,biaotou,biaotou2;
	MyImage bigMedalImage;
	Image dikuang[] = new Image[8];
	MyImage lock[] = new MyImage[8];

	MyImage medal_gold[] = new MyImage[8];
	Image medal_grey[] = new Image[8];
	Image light[] = new Image[8];

	Image jindutiaodiImage, jindutiaoshangImage;
	MyImage powerImage;
	MyImage diban_power;

	
	Image mainLabelImage;
	MyImage exitImage2;

	Image adfreeImages[] = new Image[8];
	Label totalMedal;
	MyImage touchDiabanImage;
	Group touchGroup;
	Label introduceLabel;
	
	
	/**
	 * Cleared by show and set by hide; read through isHiden.
	 */
	private boolean ishide = false;
	
	MyImage new_action_unlocked;
	
	MyImage imgs[] = new MyImage[8];
	MyImage blockLockImages[] = new MyImage[8];
	
	Group actionGroups[] = new Group[8];
	
	Image ziban1[] = new Image[8];
	
	Label label_gold[] = new Label[8];
	Label label_grey[] = new Label[8];
	
	Group goodGroups[] = new Group[8];

	
	MyImage mengbanImage;
	
	/**
	 * Number of positive entries among the first 40 of MyGlobal.collectionMap, counted once in
	 * init; it sets the bar width and which medals are reached.
	 */
	int count = 0;
	
	public UnLockActionDialog(MyBaseStage stage) {
		super(stage);
		init();
		// Origin at the point (400, 240), so any scale or rotation applied to mainGroup pivots
		// there.
		mainGroup.setOrigin(400, 240);

		mainGroup.setVisible(true);

		this.addActor(mainGroup);
	
		
	}
	
	
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}


	@Override
	public void clear() {
		Gdx.app.log("store_clear", "clear");
		// Pairs with the LoadControl.loadforStore call in init.
		LoadControl.unLoadforStore();
		super.clear();
	}


 
	public void hide(float time){
		super.hide(time);
		ishide = true;
		// The dim overlay is a direct child of the dialog, not of mainGroup, so it is switched off
		// here rather than by the base hide.
		mengbanImage.setVisible(false);
	}

	
	public void init(){
		// Counting runs before any layout because count drives both the bar width and the slot
		// states below; e.g. eight positive entries give count 8.
		for(int i=0;i<40;i++){
			if(MyGlobal.collectionMap[i]>0){
				count++;
			}
		}
		// Must run before the createImage calls that read Assets.storeAtlas.
		LoadControl.loadforStore();
		mengbanImage = UiHandle.createImage("background/mengban.png");
		diban = UiHandle.createImage("background/diban1.png");
		biaotou = UiHandle.createImage("biaotou",Assets.storeAtlas);
		
		mainLabelImage = UiHandle.createImage("action",Assets.storeAtlas);
		
		
		exitImage = UiHandle.createImage("x",Assets.storeAtlas);
		
		bigMedalImage	= UiHandle.createImage("action_medal3",Assets.storeAtlas );
		
		touchDiabanImage = UiHandle.createPoint9Image("action_bg", Assets.storeAtlas);
		jindutiaodiImage = UiHandle.createPoint9Image("action_tilitiao4", Assets.storeAtlas);
		jindutiaoshangImage = UiHandle.createPoint9Image("tilitiao4", Assets.storeAtlas);
		
		
		for(int i=0;i<8;i++){
			dikuang[i] = UiHandle.createImage("action_button",Assets.storeAtlas);
			lock[i] = UiHandle.createImage("action_lock0",Assets.storeAtlas);
	
			medal_gold[i] = UiHandle.createImage("action_medal",Assets.storeAtlas);
			medal_grey[i] = UiHandle.createImage("action_medal2",Assets.storeAtlas);
			
			light[i] = UiHandle.createImage("action_button3",Assets.storeAtlas);

			// Each action image uses the atlas region named by its 1-based slot number, "1" to
			// "8".
			imgs[i] = UiHandle.createImage((i+1)+"",Assets.storeAtlas);
			
			blockLockImages[i] = UiHandle.createImage("action_lock",Assets.storeAtlas);

		}
	
		
		diban.setPosition(100, 50);
		biaotou.setPosition(100, 376);
	
		mainLabelImage.setPosition(240, 380);
		exitImage.setPosition(670, 380);

		// The overlay starts hidden; show makes it visible.
		this.addActor(mengbanImage);
		mengbanImage.setVisible(false);
		mainGroup.addActor(diban);
		mainGroup.addActor(biaotou);
		mainGroup.addActor(mainLabelImage);
		mainGroup.addActor(exitImage);
		
		// touchDown and touchUp swap the close button's pressed look, and clicked closes the
		// dialog over 0.3 seconds.
		exitImage.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				super.clicked(event, x, y);
				hide(0.3f);
				MySoundHandle.getInstance().playButtonSound();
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
			
			
		})
;
		// holds the progress bar, medals, labels and action buttons; scrolled horizontally
		touchGroup = new Group();
		
		touchDiabanImage.setWidth(854);
		touchDiabanImage.setHeight(224);
		touchDiabanImage.setPosition(0, 0);
		
		jindutiaodiImage.setWidth(784);
		
		
		jindutiaodiImage.setPosition(30, 94);
		// The filled bar grows by 784/21 pixels per counted slot and caps at the full 784 at 21,
		// the last medal's threshold; e.g. count 7 gives about 261.3 pixels.
		jindutiaoshangImage.setWidth(Math.min(784f/21*(count), 784));
		
		jindutiaoshangImage.setPosition(30, 96);
		
		touchGroup.addActor(touchDiabanImage);
		touchGroup.addActor(jindutiaodiImage);
		touchGroup.addActor(jindutiaoshangImage);
		for(int i=0;i<8;i++){
			// Medals are spaced 112 pixels apart, starting at x 11 (5 - 19 + 25), so slot 3 sits
			// at 347 on the bar line.
			medal_gold[i].setPosition(5+i*112-19+25, 84.5f);
			medal_grey[i].setPosition(5+i*112-19+25, 84.5f);
			actionGroups[i] = new Group();
			actionGroups[i].addActor(dikuang[i]);
			actionGroups[i].addActor(light[i]);
			actionGroups[i].addActor(imgs[i]);
			dikuang[i].setPosition(0,0);
			light[i].setPosition(-9.5f,-9.5f);
			imgs[i].setPosition(0,0);
			// Buttons alternate around the bar: odd slots above at y 146, even slots below at y
			// 11. The block lock image takes the same spot. The x value centres a 55-wide button
			// on the medal column, e.g. slot 1 at 114.5.
			if(i%2!=0){
				actionGroups[i].setPosition(i*112+5-55/2f+25, 157-11);
				blockLockImages[i].setPosition(i*112+5-55/2f+25, 157-11);
			}else{
				actionGroups[i].setPosition(i*112+5-55/2f+25, 0+11);
				blockLockImages[i].setPosition(i*112+5-55/2f+25, 0+11);
				
			}
			// Labels show the threshold i*3 and sit on the side opposite the button: even slots
			// above at 146, odd slots below the bar. The grey label is positioned by the gold
			// label's size so both line up.
			label_gold[i] = new Label(i*3+"", MyGlobal.labelStyle);
			label_grey[i] = new Label(i*3+"", MyGlobal.labelStyleSilver);
			if(i%2==0){
				label_gold[i].setPosition(i*112+5-label_gold[i].getPrefWidth()/2+25, 146);
				label_grey[i].setPosition(i*112+5-label_gold[i].getPrefWidth()/2+25, 146);
			}else{
				label_gold[i].setPosition(i*112+5-label_gold[i].getPrefWidth()/2+25, 79- label_gold[i].getPrefHeight()/2-10-3);
				label_grey[i].setPosition(i*112+5-label_gold[i].getPrefWidth()/2+25,79- label_gold[i].getPrefHeight()/2-10-3);
			}
			touchGroup.addActor(label_gold[i]);
			touchGroup.addActor(label_grey[i]);
			
			// Re-adding children that are already in this group moves them to the end, so the
			// final draw order is frame, action image, lock, then light on top.
			actionGroups[i].addActor(dikuang[i]);
			actionGroups[i].addActor(imgs[i]);
			actionGroups[i].addActor(lock[i]);
			actionGroups[i].addActor(light[i]);
			
			touchGroup.addActor(medal_grey[i]);
			touchGroup.addActor(medal_gold[i]);
			touchGroup.addActor(blockLockImages[i]);
			touchGroup.addActor(actionGroups[i]);
			
			
		}
		

		
		for(int i=0;i<8;i++){
			// A slot is reached when count meets its threshold: slot 0 needs 1, slot i needs i*3;
			// e.g. count 7 reaches slots 0, 1 and 2.
			if((count>=i*3&&i>0) || (i==0&&count>=1)){
				blockLockImages[i].setVisible(false);
				label_gold[i].setVisible(true);
				label_grey[i].setVisible(false);
				
				medal_gold[i].setVisible(true);
				medal_grey[i].setVisible(false);
				final int index = i;
				// A 0 in actionMap means reached but not yet claimed.
				if(MyGlobal.actionMap[i]==0){
					lock[i].setVisible(true);
					imgs[i].setVisible(true);
					// The action image stays in place but fully transparent, so it can fade in
					// when claimed.
					imgs[i].addAction(Actions.fadeOut(0));
					
					light[i].setVisible(true);
					medal_gold[i].setOrigin(19,38);
					// The wobble swings -30, +60, -60, +60, -30 degrees, netting zero, then pauses
					// 0.5 seconds and repeats forever around the pivot (19, 38).
					medal_gold[i].addAction(Actions.forever(Actions.sequence(
						Actions.rotateBy(-30, 0.15f),
						Actions.rotateBy(60, 0.15f*2),
						Actions.rotateBy(-60, 0.15f*2),
						
						Actions.rotateBy(60, 0.15f*2),
						Actions.rotateBy(-30, 0.15f),
						Actions.delay(0.5f)
					)));
					// Claim handler; the button listener below repeats the same steps, so a change
					// to one belongs in both.
					medal_gold[i].addListener(new ClickListener(){

				
						@Override
						public void clicked(InputEvent event, float x, float y) {
							
							
							MySoundHandle.getInstance().playSound("s_item", MyGlobal.soundVolume);
							FlurryCounter.flurryLogActionUnlock(index);
							
							light[index].setVisible(false);
							// Marks the slot claimed in memory, then persists it through
							// DataControl.writeAction.
							MyGlobal.actionMap[index] = 1;
							DataControl.writeAction();

							
							// Stops the wobble and eases the medal back upright.
							medal_gold[index].clearActions();
							medal_gold[index].addAction(Actions.rotateTo(0, 0.1f));

							// Disabling touch on both the medal and the button keeps either one
							// from claiming the slot a second time.
							medal_gold[index].setTouchable(Touchable.disabled);
							
							actionGroups[index].setTouchable(Touchable.disabled);
							
							imgs[index].addAction(Actions.fadeIn(0.3f));
							
							lock[index].addAction(Actions.fadeOut(0.3f));
							// Resets the top-bar medal only when upUIGroup reports no medal still
							// dancing and that medal exists.
							if(!upUIGroup.checkMedalDancing()&&MyGlobal.upUIMedal!= null){
								MyGlobal.upUIMedal.setRotation(0);
								MyGlobal.upUIMedal.clearActions();
							}
							// The banner starts at scale 0, swings to full size around its centre
							// (half of 507 by 52), holds 0.3 seconds, then fades out.
							new_action_unlocked = UiHandle.createImage("new_action_unlocked",Assets.storeAtlas);
							new_action_unlocked.setScale(0);
							new_action_unlocked.setPosition(151.5f, 480/2);
							new_action_unlocked.setOrigin(507/2f, 52/2);
							new_action_unlocked.addAction(Actions.sequence(
									Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut),
									Actions.delay(0.3f),
									Actions.fadeOut(0.3f)
							));
							UnLockActionDialog.this.addActor(new_action_unlocked);
							super.clicked(event, x, y);
						}
						
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							

							return super.touchDown(event, x, y, pointer, button);
						}
						
						@Override
						public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
							
							super.touchUp(event, x, y, pointer, button);
						}
						
						
					})
;
					
					// Same claim steps as the medal listener, for a tap on the action button
					// itself.
					actionGroups[i].addListener(new ClickListener(){

						@Override
						public void clicked(InputEvent event, float x, float y) {
						
							light[index].setVisible(false);
							
							MySoundHandle.getInstance().playSound("s_item", MyGlobal.soundVolume);

							FlurryCounter.flurryLogActionUnlock(index);
							MyGlobal.actionMap[index] = 1;
							DataControl.writeAction();
							medal_gold[index].clearActions();
							medal_gold[index].addAction(Actions.rotateTo(0, 0.1f));
							
							medal_gold[index].setTouchable(Touchable.disabled);
							actionGroups[index].setTouchable(Touchable.disabled);
							imgs[index].addAction(Actions.fadeIn(0.3f));
							lock[index].addAction(Actions.fadeOut(0.3f));
							
							
							if(!upUIGroup.checkMedalDancing()&&MyGlobal.upUIMedal!= null){
								MyGlobal.upUIMedal.setRotation(0);
								MyGlobal.upUIMedal.clearActions();
							}
							new_action_unlocked = UiHandle.createImage("new_action_unlocked",Assets.storeAtlas);
							new_action_unlocked.setScale(0);
							new_action_unlocked.setPosition(151.5f, 480/2);
							new_action_unlocked.setOrigin(507/2f, 52/2);
							new_action_unlocked.addAction(Actions.sequence(
									Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut),
									Actions.delay(0.3f),
									Actions.fadeOut(0.3f)
							));
							UnLockActionDialog.this.addActor(new_action_unlocked);
							super.clicked(event, x, y);
						}

						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							return super.touchDown(event, x, y, pointer, button);
						}

						@Override
						public void touchUp(InputEvent event, float x,
								float y, int pointer, int button) {
					
							super.touchUp(event, x, y, pointer, button);
						}
						
						
				
						
					});
				}else{
					// Claimed slot: the action image is shown, with no lock or light.
					light[i].setVisible(false);
					lock[i].setVisible(false);
					imgs[i].setVisible(true);
					
				}
			}else {
				// Not reached: grey medal and label are shown, and the button is hidden under the
				// block lock image.
				label_gold[i].setVisible(false);
				label_grey[i].setVisible(true);
				
				medal_gold[i].setVisible(false);
				medal_grey[i].setVisible(true);
				
				light[i].setVisible(false);
				lock[i].setVisible(false);
				imgs[i].setVisible(false);
				actionGroups[i].setVisible(false);
				blockLockImages[i].setVisible(true);
			}
			
		}
		Table table = new Table();
	    table.setPosition(122, 100);
		final ScrollPane scrollPane = new ScrollPane(table);// 要在后面 制定好委位置与大小
		// Horizontal scrolling only; the 859-wide track moves inside a 554-wide window.
		scrollPane.setScrollingDisabled(false , true);
		scrollPane.setSize(554,224);
		touchGroup.setSize(859,224);
		scrollPane.setPosition(130, 63);
		touchGroup.setPosition(0, 0);
		table.add(touchGroup);
		mainGroup.addActor(scrollPane);
		
		
		
		bigMedalImage.setPosition(123, 284);
		
		introduceLabel = new Label("Find Hidden Item To Earn Medals.", MyGlobal.labelStyle);
		introduceLabel.setFontScale(0.7f);
		introduceLabel.setPosition(176, 284);
		
		
		// The medal total is read once, when the dialog is built.
		totalMedal = new Label("Medals: " + MyGlobal.totalMedalNum, MyGlobal.labelStyle);
		totalMedal.setPosition(176, 314);
		
		mainGroup.addActor(bigMedalImage);
		
		// Slot 0 is reached at 1 rather than 0, so its label text is corrected here after the
		// loop.
		label_gold[0].setText("1");
		label_grey[0].setText("1");
		
		mainGroup.addActor(introduceLabel);
		mainGroup.addActor(totalMedal);
		
	}
	
	
	public boolean isHiden(){
		return ishide;
	}
	
	public void show(float time){
		super.show(time);
		ishide = false;
		mengbanImage.setVisible(true);
	}
	
}
