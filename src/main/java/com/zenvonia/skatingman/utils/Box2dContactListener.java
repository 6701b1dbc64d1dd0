/*
 * Turns Box2D contact events into counters, codes and pending-removal lists that other code polls.
 * beginContact and endContact match fixtures by their String user data and test both fixture
 * orders. Begin raises counters and sets codes; end lowers the counters and clears the jump and
 * fly codes. Both callbacks also write game-wide state in MyGlobal: the revive point, pickup
 * tallies and the last fly platform left. Bodies to remove are only queued here, because Box2D
 * forbids destroying bodies while the world is stepping, so they must be removed after the step.
 */
package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zenvonia.skatingman.common.MyGlobal;

import java.util.ArrayList;

public class Box2dContactListener implements ContactListener {
	/**
	 * Number of open contacts that involve a foot fixture. Overlapping ground contacts each add
	 * one, so isOnPlatform stays true until the last of them ends.
	 */
	private int platformCount = 0;
	private int flameCount = 0;
	/**
	 * Open fly_land contacts, counted the same way as platformCount.
	 */
	private int flyPlatformCount = 0;
	/**
	 * Open rock contacts, counted the same way.
	 */
	private int rockPlatformCount = 0;
	/**
	 * Open flag contacts; isOnFlag tests it against zero.
	 */
	private int flagCount = 0;
	/**
	 * Last code matched in beginContact, changed only there or by setPlantformType. It also takes
	 * 4 for langan, 6 for flame1, 7 for flame2, 8 for body, 9 for trap, 10 for body on rock, 11
	 * for body on can, 12 for star_detect on fall_death and 13 for body on windmill.
	 */
	private int platformType = 0;// 0:普通,3:弹簧
	/**
	 * Net count of open foot-langan contacts. beginContact adds one for that pairing and
	 * endContact removes one.
	 */
	private int langanType = 0;
	/**
	 * Hazard code that copies platformType for codes 6 to 13. It is not set for normal_land,
	 * spring or langan, so landing on those leaves it unchanged.
	 */
	private int obstacleType = 0;

	/**
	 * Id of the jump sensor the player is in (705, 711, 712 or 719 to 726), or 0 after leaving
	 * one.
	 */
	private int touchCube = 0;
	/**
	 * Holds 707 while inside the 707fly sensor, otherwise 0.
	 */
	private int flyCube = 0;

	private int check = 0;
	/**
	 * Bodies are queued once per beginning contact with their fixture, so a body touched by
	 * several fixtures can appear more than once.
	 */
	private ArrayList<Body> removeCubeBodies = new ArrayList<Body>();
	private ArrayList<Body> removeCoinBodies = new ArrayList<Body>();
	private ArrayList<Body> removeItemBodies = new ArrayList<Body>();

	@Override
	public void beginContact(Contact contact) {
		// Once the game screen is disposed, contacts are ignored, because the handlers below read
		// MyGlobal.gameStage.
		if (MyGlobal.gameScreenIsDisposed)
			return;
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();

		// Each check below tests fixture A and fixture B separately, so a match holds whichever
		// order Box2D reports the pair in. User data is compared with String equals, so non-string
		// data never matches.
		if (fixtureA != null && fixtureB != null) {
			// checkpoint sensors: remember where to revive
			for (int i = 0; i < MyGlobal.checkPointNum; i++) {
				// Each touch of checkpoint i updates the revive position, time and background
				// numbers. The check_point text is shown only the first time, as tracked in
				// pastCheckPoints.
				if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("715check_" + i)) {
					MyGlobal.revivePos = MyGlobal.gameStage.checkPoints.get(i).getPos();
					MyGlobal.reviveTime = MyGlobal.singleGameScreenTime;
					MyGlobal.pastRevivePoint = true;
					MyGlobal.bgNum1 = MyGlobal.gameStage.bgNum1;
					MyGlobal.bgNum2 = MyGlobal.gameStage.bgNum2;
					MyGlobal.bgNum3 = MyGlobal.gameStage.bgNum3;
					MyGlobal.bgNum4 = MyGlobal.gameStage.bgNum4;
					if (!MyGlobal.gameStage.pastCheckPoints.get(i)) {
						MyGlobal.gameStage.gameUIGroup.showText("check_point");
						MyGlobal.gameStage.pastCheckPoints.set(i, true);
					}
				}
				if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("715check_" + i)) {
					MyGlobal.revivePos = MyGlobal.gameStage.checkPoints.get(i).getPos();
					MyGlobal.reviveTime = MyGlobal.singleGameScreenTime;
					MyGlobal.pastRevivePoint = true;
					MyGlobal.bgNum1 = MyGlobal.gameStage.bgNum1;
					MyGlobal.bgNum2 = MyGlobal.gameStage.bgNum2;
					MyGlobal.bgNum3 = MyGlobal.gameStage.bgNum3;
					MyGlobal.bgNum4 = MyGlobal.gameStage.bgNum4;
					if (!MyGlobal.gameStage.pastCheckPoints.get(i)) {
						MyGlobal.gameStage.gameUIGroup.showText("check_point");
						MyGlobal.gameStage.pastCheckPoints.set(i, true);
					}
				}
			}
			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("705jump"))
				setTouchCube(705);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("705jump"))
				setTouchCube(705);
			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("711jump"))
				setTouchCube(711);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("711jump"))
				setTouchCube(711);
			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("712jump"))
				setTouchCube(712);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("712jump"))
				setTouchCube(712);
			// Sensors 719 to 726 share one pattern: user data "720jump", for example, sets
			// touchCube to 720.
			for (int i = 719; i <= 726; i++) {
				if (fixtureA.getUserData() != null && fixtureA.getUserData().equals(i + "jump"))
					setTouchCube(i);
				if (fixtureB.getUserData() != null && fixtureB.getUserData().equals(i + "jump"))
					setTouchCube(i);
			}
			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("707fly"))
				setFlyCube(707);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("707fly"))
				setFlyCube(707);
			// A foot touching any fixture counts here, sensors included.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("foot")) // 触地检测
				platformCount++;
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("foot")) {
				platformCount++;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("flag"))
				flagCount++;
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("flag"))
				flagCount++;
			//////////////////////// 起飞平台
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("fly_land")) {
				flyPlatformCount++;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("fly_land")) {
				flyPlatformCount++;
			}
			////////////////////////////////////////弹弓平台
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("rock")) {
				rockPlatformCount++;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("rock")) {
				rockPlatformCount++;
			}
			//////////////////////// 普通板
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("normal_land")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("foot")) {
				// A foot on normal_land resets the code to 0. The chain is else-if, so a
				// normal_land pair skips the langan checks.
				platformType = 0;
			} else if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("normal_land")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("foot")) {
				platformType = 0;
			}
			//////////////////////// 栏杆
			else if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("langan")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("foot")) {
				// A langan contact sets code 4 and opens one more langan contact.
				platformType = 4;
				langanType = langanType + 1;
			} else if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("langan")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("foot")) {
				platformType = 4;
				langanType = langanType + 1;
			}

			// Pickups are queued and tallied in the MyGlobal counters, and the bodies stay in the
			// world until they are removed after the step.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("cube")) {
				removeCubeBodies.add(fixtureA.getBody());
				MyGlobal.curCubeNum++;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("cube")) {
				removeCubeBodies.add(fixtureB.getBody());
				MyGlobal.curCubeNum++;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("coin")) {
				removeCoinBodies.add(fixtureA.getBody());
				MyGlobal.curCoinNum++;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("coin")) {
				removeCoinBodies.add(fixtureB.getBody());
				MyGlobal.curCoinNum++;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("hidden")) {
				removeItemBodies.add(fixtureA.getBody());
				MyGlobal.curItemNum++;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("hidden")) {
				removeItemBodies.add(fixtureB.getBody());
				MyGlobal.curItemNum++;
			}

			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("dark")) {
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("dark")) {
			}

			// Contacts with rock or can fixtures are excluded, so those objects set no hazard. The
			// other fixture must also carry user data.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("flame1")
					&& fixtureB.getUserData() != null && !fixtureB.getUserData().equals("rock")
					&& !fixtureB.getUserData().equals("can")) {
				platformType = 6;
				obstacleType = 6;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("flame1")
					&& fixtureA.getUserData() != null && !fixtureA.getUserData().equals("rock")
					&& !fixtureA.getUserData().equals("can")) {
				platformType = 6;
				obstacleType = 6;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("flame2")
					&& fixtureB.getUserData() != null
					&& !fixtureB.getUserData().equals("rock") && !fixtureB.getUserData().equals("can")) {
				platformType = 7;
				obstacleType = 7;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("flame2")
					&& fixtureA.getUserData() != null
					&& !fixtureA.getUserData().equals("rock") && !fixtureA.getUserData().equals("can")) {
				platformType = 7;
				obstacleType = 7;
			}
			// Because this rule uses "spring".equals, it also fires when the other fixture has no
			// user data. It skips springs so that spring contacts end as code 3 below.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("body")
					&& !"spring".equals(fixtureB.getUserData())) {
				platformType = 8;
				obstacleType = 8;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("body")
					&& !"spring".equals(fixtureA.getUserData())) {
				platformType = 8;
				obstacleType = 8;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("trap")
					&& fixtureB.getUserData() != null && !fixtureB.getUserData().equals("rock")
					&& !fixtureB.getUserData().equals("can")) {
				platformType = 9;
				obstacleType = 9;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("trap")
					&& fixtureA.getUserData() != null && !fixtureA.getUserData().equals("rock")
					&& !fixtureA.getUserData().equals("can")) {
				platformType = 9;
				obstacleType = 9;
			}
			// The rules run in order and later ones win. A body against rock first gets 8 from the
			// rule above and then 10 here; can gives 11 and windmill 13 the same way.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("body")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("rock")) {
				platformType = 10;
				obstacleType = 10;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("body")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("rock")) {
				platformType = 10;
				obstacleType = 10;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("body")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("can")) {
				platformType = 11;
				obstacleType = 11;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("body")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("can")) {
				platformType = 11;
				obstacleType = 11;
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("body")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("windmill")) {
				platformType = 13;
				obstacleType = 13;
				System.out.println("windmill~~~~~~~~~~`");
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("body")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("windmill")) {
				platformType = 13;
				obstacleType = 13;
				System.out.println("windmill~~~~~~~~~~");
			}
			// A star_detect fixture reaching fall_death sets code 12 in both fields.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("star_detect")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("fall_death")) {
				platformType = 12;
				obstacleType = 12;
				System.out.println("fall~~~~~~~~~~`");
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("star_detect")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("fall_death")) {
				platformType = 12;
				obstacleType = 12;
				System.out.println("fall~~~~~~~~~~");
			}

			// A spring touching the body or the foot sets only platformType to 3 and leaves
			// obstacleType unchanged.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("spring") && fixtureB.getUserData() != null
					&& (fixtureB.getUserData().equals("body") || fixtureB.getUserData().equals("foot"))) {
				platformType = 3;
				System.out.println("\ufffd\ufffd\ufffd\u0274\ufffd");
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("spring") && fixtureA.getUserData() != null
					&& (fixtureA.getUserData().equals("body") || fixtureA.getUserData().equals("foot"))) {
				platformType = 3;
				System.out.println("\ufffd\ufffd\ufffd\u0274\ufffd");

			}
		}

	}

	@Override
	public void endContact(Contact contact) {
		// Same guard as beginContact, since these contacts arrive after the screen has gone.
		if (MyGlobal.gameScreenIsDisposed)
			return;
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();

		if (fixtureA != null && fixtureB != null) {
			// Leaving a fly or jump sensor clears the code to 0, whichever id was held. Leaving an
			// acc fixture clears touchCube as well.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("707fly"))
				setFlyCube(0);
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("707fly"))
				setFlyCube(0);

			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("705jump"))
				setTouchCube(0);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("705jump"))
				setTouchCube(0);

			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("711jump"))
				setTouchCube(0);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("711jump"))
				setTouchCube(0);
			if (fixtureA.getUserData() != null
					&& fixtureA.getUserData().equals("712jump"))
				setTouchCube(0);
			if (fixtureB.getUserData() != null
					&& fixtureB.getUserData().equals("712jump"))
				setTouchCube(0);

			for (int i = 719; i <= 726; i++) {
				if (fixtureA.getUserData() != null && fixtureA.getUserData().equals(i + "jump"))
					setTouchCube(0);
				if (fixtureB.getUserData() != null && fixtureB.getUserData().equals(i + "jump"))
					setTouchCube(0);
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("acc"))
				setTouchCube(0);
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("acc"))
				setTouchCube(0);

			// These mirror the increments in beginContact, so each counter returns to zero when
			// all of its contacts have ended.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("foot"))
				platformCount--;
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("foot"))
				platformCount--;
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("flag"))
				flagCount--;
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("flag"))
				flagCount--;
			// Leaving a fly_land platform also stores that platform's body in
			// MyGlobal.targeMapBlockBody, which therefore holds the last platform left.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("fly_land")) {
				flyPlatformCount--;
				MyGlobal.targeMapBlockBody = fixtureA.getBody();
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("fly_land")) {
				flyPlatformCount--;
				MyGlobal.targeMapBlockBody = fixtureB.getBody();
			}
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("rock")) {
				rockPlatformCount--;
			}
			if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("rock")) {
				rockPlatformCount--;
			}
			// Decremented only for the foot pairing, matching the increment in beginContact.
			if (fixtureA.getUserData() != null && fixtureA.getUserData().equals("langan")
					&& fixtureB.getUserData() != null && fixtureB.getUserData().equals("foot")) {
				langanType = langanType - 1;
			} else if (fixtureB.getUserData() != null && fixtureB.getUserData().equals("langan")
					&& fixtureA.getUserData() != null && fixtureA.getUserData().equals("foot")) {
				langanType = langanType - 1;
			}

		}
	}

	public int getCheck() {
		return check;
	}

	public int getFlyCube() {
		return flyCube;
	}

	public int getLanganType() {
		return langanType;
	}

	public int getPlatformCount() {
		return platformCount;
	}

	/**
	 * Returns the live list rather than a copy, so callers can drain it after a world step.
	 */
	public ArrayList<Body> getRemoveCoinBodies() {
		return removeCoinBodies;
	}

	public ArrayList<Body> getRemoveCubeBodies() {
		return removeCubeBodies;
	}

	public ArrayList<Body> getRemoveItemBodies() {
		return removeItemBodies;
	}

	public int getRockPlatformCount() {
		return rockPlatformCount;
	}

	public int getTouchCube() {
		return touchCube;
	}

	public boolean isOnFlag() {
		return flagCount > 0;
	}

	public boolean isOnFlame() {
		return flameCount > 0;
	}

	public boolean isOnFlyPlatform() {
		return flyPlatformCount > 0;
	}

	public boolean isOnPlatform() {
		return platformCount > 0;
	}

	public boolean isOnRockPlatform() {
		return rockPlatformCount > 0;
	}

	public boolean langanType() {
		return langanType > 0;
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	/**
	 * Empties the three removal lists. Counters and codes are kept.
	 */
	public void myDispose() {
		removeCubeBodies.clear();
		removeCoinBodies.clear();
		removeItemBodies.clear();
	}

	public void setCheck(int check) {
		this.check = check;
	}

	public void setCheckPointPos(int n) {
	}

	public void setFlyCube(int flyCube) {
		this.flyCube = flyCube;
	}

	public void setLanganType(int langanType) {
		this.langanType = langanType;
	}

	/**
	 * Reports 0 while MyGlobal.isReviving without clearing the stored code, so the code is
	 * reported again once reviving ends unless setObstacleType resets it.
	 */
	public int obstacleType() {
		if (MyGlobal.isReviving)
			return 0;
		return obstacleType;
	}

	public void setObstacleType(int obstacleType) {
		this.obstacleType = obstacleType;
	}

	/**
	 * Returns the last code stored by beginContact or setPlantformType.
	 */
	public int plantformType() {
		return platformType;
	}

	public void setPlantformType(int platformType) {
		this.platformType = platformType;
	}

	public void setPlatformCount(int platformCount) {
		this.platformCount = platformCount;
	}

	public void setRockPlatformCount(int rockPlatformCount) {
		this.rockPlatformCount = rockPlatformCount;
	}

	public void setTouchCube(int touchCube) {
		this.touchCube = touchCube;
	}

}
