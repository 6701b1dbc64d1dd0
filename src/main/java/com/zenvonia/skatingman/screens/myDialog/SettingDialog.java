/*
 * Shows an options panel with credits text and two toggles that flip and save the global sound and
 * music flags. The click handlers only change MyGlobal.soundVolume and MyGlobal.bgmVolume and
 * start or stop music. act() redraws both toggles from those globals every frame, so the switch
 * images follow the stored values whatever changed them. show() and hide() switch the dim
 * backdrop, and hide() reopens the pause dialog when that dialog was hidden to make room for this
 * one.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.zenvonia.skatingman.screens.myStage.MyStartStage;

public class SettingDialog extends BaseDialog{
	MyImage dibanImage,biaotouImage,exitImage,mengban,optionsImage,soundImage,musicImage,onImage1,onImage2,offImage1,offImage2,yellow1,yellow2;
	PauseDialog pauseDialog;
	Label label1,label2,label3,label4,label5,label6;
	Group soundGroup=new Group(),musicGroup=new Group();
	public SettingDialog(MyBaseStage localstage) {
		super(localstage);
		init();
	}
	/**
	 * The pause dialog is stored only after init() has run; hide() reads MyGlobal.pauseDialog
	 * rather than this field.
	 */
	public SettingDialog(MyBaseStage localstage, PauseDialog pauseDialog) {
		super(localstage);
		init();
		this.pauseDialog=pauseDialog;
	}
	public boolean showSetting=false;
	private void init() {
		MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);
		MyGlobal.manager.load("background/diban3.png", Texture.class);
		MyGlobal.manager.load("background/biaotou2.png", Texture.class);
		// finishLoading blocks until the queued atlas and textures are ready, so the get() and
		// image creation below can use them at once.
		MyGlobal.manager.finishLoading();
		Assets.commonAtlas = MyGlobal.manager.get("imagePackage/common/common.atlas",TextureAtlas.class);
		// The backdrop is added before mainGroup so it draws under the panel; it stays hidden
		// until show().
		mengban=UiHandle.createImage("background/mengban.png");
		mengban.setVisible(false);
		addActor(mengban);
		
		dibanImage = UiHandle.createImage("background/diban3.png");
		dibanImage.setScale(1f);
		biaotouImage = UiHandle.createImage("background/biaotou2.png");
		biaotouImage.setPosition(130, 365);

		optionsImage = UiHandle.createImage("potions", Assets.commonAtlas);
		optionsImage.setPosition(135, 370);
		dibanImage.setPosition(130, 75);
		exitImage = UiHandle.createImage("x", Assets.commonAtlas);
		exitImage.setPosition(625, 370);
		mainGroup.addActor(dibanImage);
		mainGroup.addActor(biaotouImage);
		mainGroup.addActor(optionsImage);
		mainGroup.addActor(exitImage);	
		
		label1 = new Label("CREDITS",MyGlobal.labelStyle);
		label2 = new Label("Product Manager: Jordan",MyGlobal.labelStyle);
		label3 = new Label("Engineer: Casey",MyGlobal.labelStyle);
		label4 = new Label("Artists: Robin Moss",MyGlobal.labelStyle);
		label5 = new Label("Animator: Taylor",MyGlobal.labelStyle);
		label6 = new Label("Quality Assurance: Morgan",MyGlobal.labelStyle);
		
		
		// The credit lines sit 40 units apart, from y=255 down to 95, under the heading at 315,
		// all at x=400.
		label1.setPosition(400, 315);
		label1.setFontScale(1.2f);
		label2.setFontScale(.8f);
		label3.setFontScale(.8f);
		label4.setFontScale(.8f);
		label5.setFontScale(.8f);
		label6.setFontScale(.8f);
		label6.setColor(Color.WHITE);
		label2.setPosition(400, 255);
		label3.setPosition(400, 215);
		label4.setPosition(400, 175);
		label5.setPosition(400, 135);
		label6.setPosition(400, 95);
		mainGroup.addActor(label1);
		mainGroup.addActor(label2);
		mainGroup.addActor(label3);
		mainGroup.addActor(label4);
		mainGroup.addActor(label5);
		mainGroup.addActor(label6);
		
		soundImage=UiHandle.createImage("voice", Assets.commonAtlas);
		musicImage=UiHandle.createImage("music", Assets.commonAtlas);
		onImage1=UiHandle.createImage("on", Assets.commonAtlas);
		onImage2=UiHandle.createImage("on", Assets.commonAtlas);
		offImage1=UiHandle.createImage("off", Assets.commonAtlas);
		offImage2=UiHandle.createImage("off", Assets.commonAtlas);
		yellow1=UiHandle.createImage("button2", Assets.commonAtlas);
		yellow2=UiHandle.createImage("button2", Assets.commonAtlas);
		
		// Within each row the icon sits at the left, the on and off text at x=50 and the knob at
		// x=100; act() moves the knob to 57 or 107 on its first frame.
		soundGroup.addActor(soundImage);
		soundGroup.addActor(onImage1);
		soundGroup.addActor(offImage1);
		soundGroup.addActor(yellow1);
		musicGroup.addActor(musicImage);
		musicGroup.addActor(onImage2);
		musicGroup.addActor(offImage2);
		musicGroup.addActor(yellow2);
		
		onImage1.setPosition(50, 0);
		offImage1.setPosition(50, 0);
		yellow1.setPosition(100, 0);
		
		yellow2.setPosition(100, 0);
		onImage2.setPosition(50, 0);
		offImage2.setPosition(50, 0);
		yellow1.setScale(.8f);
		yellow2.setScale(.8f);
		
		soundGroup.setPosition(170, 220);
		musicGroup.setPosition(170, 145);
		
		
				mainGroup.addActor(soundGroup);
				mainGroup.addActor(musicGroup);
		
		
		// The whole sound row is the hit area, so a click anywhere on it toggles the setting.
		soundGroup.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				// A 0 becomes 1, and any other value counts as on and becomes 0; the common
				// settings are saved after either change.
				if(MyGlobal.soundVolume==0){
					MyGlobal.soundVolume=1;
					DataControl.writeCommon();
				}else{
					MyGlobal.soundVolume=0;
					DataControl.writeCommon();
				}
					
				
				
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
		
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		musicGroup.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				if(MyGlobal.bgmVolume==0){
					MyGlobal.bgmVolume=1;
					DataControl.writeVolum();
					// When MyGlobal.isLittlePhone is set, playback is skipped and only the flag
					// and its saved value change.
					if(!MyGlobal.isLittlePhone){
					// The exact class check means the start stage plays BGM1 and every other
					// stage, including any subclass of MyStartStage, plays BGM2.
					if(localStage.getClass().equals(MyStartStage.class)){
						MySoundHandle.getInstance().PlayBGM1();
					}else{
						MySoundHandle.getInstance().PlayBGM2();
					}
				}
				}else{
					MyGlobal.bgmVolume=0;
					DataControl.writeVolum();
					if(!MyGlobal.isLittlePhone){
						// Turning music off zeroes bgmusic1's volume and stops both tracks, since
						// either one may be playing depending on the stage.
						MySoundHandle.getInstance().bgmusic1.setVolume(MyGlobal.bgmVolume);
					
					MySoundHandle.getInstance().StopBGM1();
					MySoundHandle.getInstance().StopBGM2();
				}
				}
				
				
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {		
				
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		exitImage.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				SettingDialog.this.hide(.3f);			
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		mainGroup.setOrigin(400, 300);
		addActor(mainGroup);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Only exactly 1 shows the on state; any other value shows off. The knob sits at x=57 when
		// on and at x=107 when off.
		if(MyGlobal.soundVolume==1){
			onImage1.setVisible(true);
			offImage1.setVisible(false);
			yellow1.setPosition(57, .5f);
		}else{
			onImage1.setVisible(false);
			offImage1.setVisible(true);
			yellow1.setPosition(107, .5f);
		}
		
		if(MyGlobal.bgmVolume==1){
			onImage2.setVisible(true);
			offImage2.setVisible(false);
			yellow2.setPosition(57, .5f);
		}else{
			onImage2.setVisible(false);
			offImage2.setVisible(true);
			yellow2.setPosition(107, .5f);
		}
	}
	@Override
	public void hide(float duration) {
		super.hide(duration);
		showSetting=false;
		// Clearing isHideForSetting before reshowing means a later hide() will not reopen the
		// pause dialog a second time.
		if(MyGlobal.pauseDialog!=null&&MyGlobal.pauseDialog.isHideForSetting){
			MyGlobal.pauseDialog.isHideForSetting=false;
			MyGlobal.pauseDialog.show(.3f);
		}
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
		showSetting=true;
		mengban.setVisible(true);
	}


}
