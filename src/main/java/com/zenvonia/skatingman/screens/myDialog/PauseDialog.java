package com.zenvonia.skatingman.screens.myDialog;

import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class PauseDialog extends BaseDialog {
	public boolean isShown = false;
	public boolean isHideForSetting = false;

	public PauseDialog(MyBaseStage stage) {
		super(stage);
	}
}
