package com.zenvonia.skatingman.screens.myStage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zenvonia.skatingman.common.MyImage;

public class MySelectLevelStage extends MyBaseStage {
	public MyImage[] xiaoguan = new MyImage[40];
	public MyImage[] xiaoguansuo = new MyImage[40];
	public boolean level_selected = false;

	public MySelectLevelStage(float width, float height, boolean keepAspectRatio, SpriteBatch batch) {
		super(width, height, keepAspectRatio, batch);
	}

	public void setlevelGroupsArrayVisible(int index) {
	}

	public void setBigLevelVisible(int index, boolean visible) {
	}
}
