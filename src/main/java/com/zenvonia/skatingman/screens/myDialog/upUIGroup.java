package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class upUIGroup extends Group {
	public upUIGroup(MyBaseStage stage) {
	}

	public static boolean checkMedalDancing() {
		return false;
	}
}
