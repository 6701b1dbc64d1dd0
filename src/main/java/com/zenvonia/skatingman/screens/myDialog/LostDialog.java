package com.zenvonia.skatingman.screens.myDialog;

import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class LostDialog extends BaseDialog {
	public boolean isShown = false;
	public boolean isHideForSetting = false;

	public LostDialog(MyBaseStage stage) {
		super(stage);
	}
}
