/*
 * Keeps a Box2D body moving right at no less than constantSpeed / 100: it wakes the body and
 * raises only a slower x velocity, keeping y.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.physics.box2d.Body;

public class SpeedHandle {
	
	/**
	 * 保持速度
	 * @param body 人物body
	 * @param constantSpeed
	 */
	public static void keepSpeed(Body body, float constantSpeed) {
		body.setAwake(true);
		float nowXSpeed = body.getLinearVelocity().x;
		if (nowXSpeed < (constantSpeed / 100))
			body.setLinearVelocity(constantSpeed / 100, body.getLinearVelocity().y);
	}
}
