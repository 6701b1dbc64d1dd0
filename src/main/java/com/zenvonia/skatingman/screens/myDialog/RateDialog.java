package com.zenvonia.skatingman.screens.myDialog;

import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class RateDialog extends BaseDialog {
	public boolean isShown = false;
	public boolean isHideForSetting = false;

	public RateDialog(MyBaseStage stage) {
		super(stage);
	}
}
