/*
 * Drives one map tile as a Scene2D actor that follows a Box2D body held by a MapBlockBox2dModel.
 * The constructor copies the block id, body, origin, size and texture region from that model. Each
 * act step runs player-range trap checks keyed by block id, then converts the body position to
 * stage pixels. draw rotates the region by the same body's angle around its origin, and clear also
 * empties the model.
 */
package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenvonia.skatingman.common.MyGlobal;

public class MapBlock extends Actor {

	public Vector2 pos = new Vector2();
	Texture tex = null;
	TextureRegion textureRegion = null;
	/**
	 * Pixel offset that shifts the position in act and serves as the rotation origin in draw.
	 */
	Vector2 orignal = new Vector2();

	MapBlockBox2dModel mbb2dm;
	int block_ID;
	Body map_block_body;
	OrthographicCamera cam;
	float width, height;
	Image image;
	float leftButtonX, leftButtonY;

	float texScale;

	public MapBlock(MapBlockBox2dModel mbb2dm) {
		this.mbb2dm = mbb2dm;
		block_ID = mbb2dm.block_ID;
		// These assignments share the model's objects, not copies, so later changes made through
		// the model appear here too.
		pos = mbb2dm.pos;
		map_block_body = mbb2dm.map_block_body;
		orignal = mbb2dm.orignal;
		width = mbb2dm.width;
		height = mbb2dm.height;
		textureRegion = mbb2dm.textureRegion;

		
		// Starts at 1 and is raised to 2 only off desktop for the tile ids listed below. For
		// example, id 260 on a phone gives 2.
		texScale = 1;

		if (!MyGlobal.isOnDesktop) {
			if (block_ID == 259 | block_ID == 260 | block_ID == 261) { // 魔法云的拼合外观
				texScale = 2;
			}
		}

		if (!MyGlobal.isOnDesktop) {
			if (block_ID == 623 | block_ID == 626 | block_ID == 661
					| block_ID == 664) { // 拼合后冰地面
				texScale = 2;
			}} 
		
		if(block_ID == 405 | block_ID == 406)
		{
			this.toFront();
		}

	}


	/**
	 * Returns at once until the game has started. For each trap id it asks the model whether the
	 * player is within a given range, then activates the trap type that matches that id. For
	 * example, id 420 fires setCanTrapActive at 3.6, while 419 needs 2.6.
	 */
	private void checkTraps() {
		if (MyGlobal.gameStarted) {

			if (block_ID == 409 | block_ID == 410) {
				if (mbb2dm.detectPlayer(MyGlobal.player, 4.6f, true)) {
					mbb2dm.setCanTrapActive(block_ID);
				}
			}

			if (block_ID == 419) {
				if (mbb2dm.detectPlayer(MyGlobal.player, 2.6f, true)) {
					mbb2dm.setCanTrapActive(block_ID);
				}
			}

			if (block_ID == 420) {
				if (mbb2dm.detectPlayer(MyGlobal.player, 3.6f, true)) {
					mbb2dm.setCanTrapActive(block_ID);
				}
			}

			if (block_ID == 411 | block_ID == 414 | block_ID == 415
					| block_ID == 416 | block_ID == 417 | block_ID == 418) {
				if (mbb2dm.detectPlayer(MyGlobal.player, 3.0f, true)) {
					mbb2dm.setKnifeTrapActive(block_ID);
				}
			}

			if (block_ID == 412 ) {
				if (mbb2dm.detectPlayer(MyGlobal.player, 5.0f, true)) {
					mbb2dm.setMovingBlockActive(block_ID);
				}
			}

			if (block_ID == 413 ) {
				if (mbb2dm.detectPlayer(MyGlobal.player, 5.0f, true)) {
					mbb2dm.setMovingBlockActive(block_ID);
				}
			}

			if (block_ID == 400 ) {// 旋转浮岛上的人
				if (mbb2dm.detectPlayer(MyGlobal.player, 0.1f, true)) {
					// Id 400 also needs the player to be standing on a flying platform, not only
					// within 0.1.
					if (MyGlobal.gameWorld.getBcl().isOnFlyPlatform()) {
						mbb2dm.setMovingBlockActive(block_ID);
					}
				}
			}

			if (block_ID == 429 ) {//蜘蛛怪遇到人
				if (mbb2dm.detectPlayer(MyGlobal.player, 5f, true)) {
					mbb2dm.setMovingBlockActive(block_ID);
				}
			}
			
			if (block_ID == 430 ) {//蜘蛛怪遇到人
				if (mbb2dm.detectPlayer(MyGlobal.player, 5f, true)) {
					mbb2dm.setMovingBlockActive(block_ID);
				}
			}
			
			if (block_ID == 431 ) {//黑色怪遇到人
				if (mbb2dm.detectPlayer(MyGlobal.player, 5f, true)) {
					mbb2dm.setMovingBlockActive(block_ID);
				}
			}
			// When isLittlePhone is set, every rock trap (405, 406 and 421 to 425) is skipped.
			if (!MyGlobal.isLittlePhone) {
				if (block_ID == 405 | block_ID == 406 | block_ID == 421
						| block_ID == 425 | block_ID == 422 | block_ID == 423
						| block_ID == 424) {

					if (block_ID == 405 | block_ID == 406) {
						if (mbb2dm.detectPlayer(MyGlobal.player, 6.0f, true)) {
							mbb2dm.setRockTrapActive(block_ID);
						}
					}

					if (block_ID == 421 | block_ID == 425) {
						// Unlike the other checks, these ids pass false as the third detection
						// argument.
						if (mbb2dm.detectPlayer(MyGlobal.player, 2f, false)) {
							mbb2dm.setRockTrapActive(block_ID);
						}
					}

					if (block_ID == 422 | block_ID == 423 | block_ID == 424) {
						if (block_ID == 422) {
							if (mbb2dm.detectPlayer(MyGlobal.player, 5.0f, true)) {
								mbb2dm.setRockTrapActive(block_ID);
							}
						}

						if (block_ID == 423) {
							if (mbb2dm.detectPlayer(MyGlobal.player, 6.0f, true)) {
								mbb2dm.setRockTrapActive(block_ID);
							}
						}

						if (block_ID == 424) {
							if (mbb2dm.detectPlayer(MyGlobal.player, 7.0f, true)) {
								mbb2dm.setRockTrapActive(block_ID);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Once the game screen is disposed, this skips both the trap checks and the position sync.
		if (!MyGlobal.gameScreenIsDisposed) {

			checkTraps();

			// physics units to pixels, offset by the texture origin
			this.setPosition(
					map_block_body.getPosition().x
							* 100.0f - this.orignal.x
							+ 200.0f,
					map_block_body.getPosition().y
							* 100.0f - this.orignal.y
							+ 180.0f);
		}

	}

	@Override
	public void clear() {
		super.clear();
		// Runs after Actor.clear removes actions and listeners, and also clears the model's own
		// state.
		mbb2dm.MyClear();
		System.out.println("mbb2dm.MyClear();");
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		if (textureRegion != null) {

			// Local value that hides the texScale field. It becomes 1.01 only when isLittleY is
			// set.
			float texScale = 1;
			if(MyGlobal.isLittleY)
				texScale = 1.01f;
			// The body angle is in radians and is turned into degrees here, so pi/2 becomes 90.
			batch.draw(textureRegion, this.getX(), this.getY(),
					this.orignal.x, this.orignal.y, width, height, texScale,
					texScale, (map_block_body.getAngle() * 180.0f)
					/ (float) Math.PI);
		}

	}

	public MapBlockBox2dModel getMbb2dm() {
		return mbb2dm;
	}

	/**
	 * Only the reference changes. The id, body, size and region copied in the constructor keep
	 * their old values.
	 */
	public void setMbb2dm(MapBlockBox2dModel mbb2dm) {
		this.mbb2dm = mbb2dm;
	}

}
