/*
 * Offers the player a paid revive after a loss, with a five-second countdown that leads to a
 * LostDialog when it runs out. init() loads its assets synchronously, builds the panel, attaches
 * the shared screen-capture group and calls show(), which starts the countdown. act() then ticks
 * the timer each frame while showReviveDialog is set, and holds it at 5.2 seconds whenever the
 * lazily created store dialog is open. The yes button runs work(), which either pays 300 coins and
 * sets the global revive flags or opens the gold store. The close button and the timeout both hide
 * this dialog and bring up a LostDialog.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class ReviveDialog extends BaseDialog{
	MyImage dibanImage,biaotouImage,okImage1,okImage2,reviveImage,exitImage,mengban;
	private MyImage point1,zidiban;
	Label label1,label2;
	private Group captureGroup;
	private Image dieImg;
	public StoreDialog storeDialog;
	Button okButton;
	public ReviveDialog(MyBaseStage localstage) {
		super(localstage);
		init();
	}
	public ReviveDialog(MyBaseStage localstage, PauseDialog pauseDialog) {
		super(localstage);
		init();
	}

	/**
	 * Controls the countdown: act() copies it into onDaojishi every frame, and show() and hide()
	 * are the only places here that set it, so hiding is what stops the timer.
	 */
	public boolean showReviveDialog=false;
	private void init() {
		// Starting at 5.2 rather than 5 gives the "5" label 1.2 seconds, while each later digit
		// gets one second; show() at the end of init resets it to the same value.
		daojishiTime=5.2f;
		MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);
		MyGlobal.manager.load("background/diban3.png", Texture.class);
		MyGlobal.manager.load("background/biaotou2.png", Texture.class);
		// finishLoading blocks until every queued asset is loaded, so the get() below and the
		// texture-based images can be built straight away.
		MyGlobal.manager.finishLoading();
		Assets.commonAtlas = MyGlobal.manager.get("imagePackage/common/common.atlas",TextureAtlas.class);
		// The dim backdrop is added to the dialog before mainGroup so it draws beneath the panel;
		// show() and hide() switch its visibility.
		mengban=UiHandle.createImage("background/mengban.png");
		mengban.setVisible(false);
		addActor(mengban);
		
		dibanImage = UiHandle.createImage("background/diban3.png");
		biaotouImage = UiHandle.createImage("background/biaotou2.png");
		biaotouImage.setPosition(130, 365);

		reviveImage = UiHandle.createImage("revive", Assets.commonAtlas);
		reviveImage.setPosition(325, 375);
		dibanImage.setPosition(130, 75);
		exitImage = UiHandle.createImage("x", Assets.commonAtlas);
		exitImage.setPosition(622, 367);
		mainGroup.addActor(dibanImage);
		mainGroup.addActor(biaotouImage);
		mainGroup.addActor(reviveImage);
		mainGroup.addActor(exitImage);	
		
		point1 = UiHandle.createImage("point2",Assets.pause_ui);
		zidiban= UiHandle.createImage("pausediban",Assets.pause_ui);
		
		point1.setPosition(148, 306);
		zidiban.setPosition(470,160);
		mainGroup.addActor(zidiban);
		mainGroup.addActor(point1);

		label1 = new Label("revive at the last check point?",MyGlobal.labelStyle);
		label2 = new Label("5",MyGlobal.labelStyle);
		
		
		label1.setPosition(170, 300);
		label1.setFontScale(1.5f, 1.2f);
		
		label2.setPosition(520, 195);
		label2.setFontScale(2f, 1.5f);
		mainGroup.addActor(label1);
		mainGroup.addActor(label2);
		
		
		okImage1 = UiHandle.createImage("revive1", Assets.commonAtlas);
		okImage2 = UiHandle.createImage("revive2", Assets.commonAtlas);


		// okImage1 is added after okImage2 so it covers it; the touch handlers below hide it on
		// press to reveal the pressed image and restore it on release.
		Group yes=new Group();
		yes.addActor(okImage2);
		yes.addActor(okImage1);
		yes.setPosition(458, 97);
		
		// The price text is set once at build time from needGold's initial 300 and is not
		// refreshed later.
		Label panelMoney=new Label(""+needGold, MyGlobal.labelStyleWhite);
		MyImage goldimage=UiHandle.createImage("gold", Assets.commonAtlas);
		yes.addActor(goldimage);
		yes.addActor(panelMoney);
		goldimage.setPosition(35, 10);
		panelMoney.setPosition(70, 10);

		
		mainGroup.addActor(yes);
		
		yes.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MySoundHandle.getInstance().playButtonSound();
				// This lasts only until the next act(), which rebuilds onDaojishi from
				// showReviveDialog and the store state.
				onDaojishi=false;
				work();
				
				super.clicked(event, x, y);
			};
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				okImage1.setVisible(false);
				okImage2.setVisible(true);
				
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				okImage1.setVisible(true);
				okImage2.setVisible(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		exitImage.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				// Closing ends the countdown early: the dialog hides and the lost screen appears
				// at once, as it does when the timer expires.
				ReviveDialog.this.hide(.3f);
				showLost();				
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				ReviveDialog.this.exitImage.btDown();
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				ReviveDialog.this.exitImage.btUp();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		mainGroup.setOrigin(400, 300);
		addActor(mainGroup);
		
		dieImg=MyGlobal.dieImg;
		captureGroup=MyGlobal.captureGroup;
		
		// The capture group comes from MyGlobal and may be null, so each use of it is guarded.
		if(captureGroup!=null)
			this.addActor(captureGroup);
		// Run through the sequence, the capture slides to (183,133) in 0.3 s and then tilts to 10
		// degrees over 0.8 s.
		MoveToAction serialAction= Actions.moveTo(183, 133, .3f,Interpolation.swingIn); 
		RotateToAction	rotateAction= Actions.rotateTo(10f,0.8f,Interpolation.swingIn); 
		if(captureGroup!=null)
			captureGroup.addAction(Actions.sequence(serialAction,rotateAction));
		
		// Showing from inside init starts the countdown as soon as the dialog is constructed.
		show(.3f);
		if(captureGroup!=null)
			captureGroup.toFront();
		// Adding an actor that is already a child moves it to the end of the child list, which
		// keeps the capture drawn above mainGroup.
		if(captureGroup!=null)
			this.addActor(captureGroup);
	}
	private boolean onDaojishi=true;
	private float daojishiTime=0;
	private int needGold=300;
	@Override
	public void act(float delta) {
		super.act(delta);
		// onDaojishi is rebuilt each frame, so any earlier change to it outside this method lasts
		// at most one frame.
		if(showReviveDialog)
		{
			onDaojishi=true;
		}else
		{
			onDaojishi=false;
		}
		if(storeDialog!=null)                 //////打开商店界面，暂停倒计时
        {
                // While the store is visible the timer is held at 5.2, so closing the store
                // restarts the full five seconds.
                if(storeDialog.isHiden())
                {
                        
                }else
                {
                        onDaojishi=false;
                        daojishiTime = 5.2f;
                }
        }
		if(onDaojishi){
			daojishiTime -=delta;			
			// Each band of one second maps to a digit; for example, at 2.5 s left the label reads
			// "3", and at 0.4 s it reads "1".
			if(daojishiTime>=4){
				label2.setText("5");
			}else if(daojishiTime<4&&daojishiTime>=3){
				label2.setText("4");
			}else if(daojishiTime<3&&daojishiTime>=2){
				label2.setText("3");
			}else if(daojishiTime<2&&daojishiTime>=1){
				label2.setText("2");
			}else if(daojishiTime<1&&daojishiTime>=0){
				label2.setText("1");
			}else if(daojishiTime<0){
				label2.setText("0");
				LostDialog lostDialog=new LostDialog(localStage);
				
				localStage.addActor(lostDialog);
				lostDialog.mainGroup.setScale(0);
				lostDialog.show(.3f);
				ReviveDialog.this.hide(.3f);
				onDaojishi=false;
			}
		}
		
	}
	@Override
	public void hide(float duration) {
		super.hide(duration);
		showReviveDialog = false;
		mengban.setVisible(false);
	}
	@Override
	public void shadeOut(Stage stage,
			Float Alpha, String isPause) {
		super.shadeOut(stage, Alpha, isPause);
	}
	@Override
	public void show(float duration) {
		super.show(duration);
		showReviveDialog = true;
		daojishiTime=5.2f;
		onDaojishi=true;
		mengban.setVisible(true);
	}
	/**
	 * Builds a new LostDialog on the stage on every call, with the same steps as the timeout
	 * branch in act(), but does not hide this dialog.
	 */
	public void showLost(){
		LostDialog lostDialog=new LostDialog(localStage);
		
		localStage.addActor(lostDialog);
		lostDialog.mainGroup.setScale(0);
		lostDialog.show(.3f);
	}

	/**
	 * needGold is reset to 300 before the check. With enough coins, the cost is deducted and
	 * saved, the dialog hides, MyGlobal.isReviving and MyGlobal.wudi are set and the capture is
	 * cleared. Otherwise the store is created once as a child of this dialog and brought to the
	 * front, and the countdown is reset and paused.
	 */
	protected void work() {
		needGold=300;
		if(MyGlobal.totalCoinNum>=needGold){
			MyGlobal.totalCoinNum-=needGold;
		    DataControl.writeCoin();
		    hide(.3f);
		    MyGlobal.isReviving=true;
		    
		    MyGlobal.wudi=true;
		    MyGlobal.captureGroup.clear();
		    captureGroup.clear();
		    MyGlobal.isScreenCaptured=false;
			
		}else{
			if(storeDialog==null){
				storeDialog=new StoreDialog(localStage);
				addActor(storeDialog);
			}
			storeDialog.showGoldStore(.3f);
			this.storeDialog.toFront();
			this.daojishiTime=5.2f;
            onDaojishi=false;

		}
	}
	
	}
