package com.zenvonia.skatingman.common;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A full-screen black shade for screen changes: fadeInRemove clears it, fadeOutRemove darkens it.
 */
public class MyShade extends Actor {
	private static Texture texture = null;

	public MyShade() {
		if (texture == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			texture = new Texture(pixmap);
			pixmap.dispose();
		}
		setColor(0, 0, 0, 0);
	}

	/** Starts black, clears over d seconds and removes itself. */
	public void fadeInRemove(float d) {
		getColor().a = 1;
		addAction(Actions.sequence(Actions.fadeOut(d), Actions.removeActor()));
	}

	/** Darkens the screen over d seconds, for the screen change made d + 0.05 s later. */
	public void fadeOutRemove(float d) {
		getColor().a = 0;
		addAction(Actions.sequence(Actions.fadeIn(d), Actions.delay(0.1f), Actions.removeActor()));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Covers the stage camera's view wherever that camera has moved.
		Camera camera = getStage().getCamera();
		float w = Constants.VIEWPORT_WIDTH * 4, h = Constants.VIEWPORT_HEIGHT * 4;
		batch.setColor(0, 0, 0, getColor().a * parentAlpha);
		batch.draw(texture, camera.position.x - w / 2, camera.position.y - h / 2, w, h);
		batch.setColor(Color.WHITE);
	}
}
