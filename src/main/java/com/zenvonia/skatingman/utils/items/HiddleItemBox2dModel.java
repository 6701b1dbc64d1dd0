/*
 * Builds one static Box2D sensor for a hidden item: a 0.2-unit circle at the given pixel position,
 * shifted by 25 and scaled by 0.01 into world units. Collision filtering lets it pair only with
 * STAR_DETECT fixtures, and its fixture user data is the string "hidden". The constructor does all
 * the work through init. The accessors expose or replace the stored world, body and fixture
 * references.
 */
package com.zenvonia.skatingman.utils.items;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.utils.GameWorld;

public class HiddleItemBox2dModel {
    GameWorld gameWorld;
    Body item_body;
    Fixture item_body_fixture;
    World world;

    public HiddleItemBox2dModel(GameWorld gw, Vector2 pos) {
        init(gw, pos);
    }

    private void init(GameWorld gw, Vector2 pos) {
        this.gameWorld = gw;
        this.world = this.gameWorld.getWorld();
        BodyDef bodyDef = new BodyDef();
        CircleShape circleShape = new CircleShape();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        circleShape.setRadius(0.2f);
        // Vector2.add and scl change the caller's vector in place before it is copied, so the
        // argument is altered. For example, (100, 200) becomes (125, 225) and then (1.25, 2.25)
        // world units.
        bodyDef.position.set(pos.add(25.0f, 25.0f).scl(0.01f));
        bodyDef.fixedRotation = false;
        bodyDef.linearVelocity.set(0.0f, 0.0f);
        this.item_body = this.world.createBody(bodyDef);
        this.item_body.setGravityScale(0.0f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circleShape;
        fixtureDef.filter.categoryBits = Constants.STAR;
        fixtureDef.friction = 0.0f;
        // As a sensor the fixture reports contacts but produces no collision response.
        fixtureDef.isSensor = true;
        fixtureDef.filter.maskBits = Constants.STAR_DETECT;
        this.item_body_fixture = this.item_body.createFixture(fixtureDef);
        // The shape can be freed here because createFixture has already copied it into the
        // fixture.
        circleShape.dispose();
        // The string tag is how this fixture can be told apart from other fixtures, for instance
        // when reading contacts.
        this.item_body_fixture.setUserData("hidden");
        saveDataAsGlobe();
    }

    private void saveDataAsGlobe() {
    }

    public Body getActor_body() {
        return this.item_body;
    }

    public Fixture getActor_body_fixture() {
        return this.item_body_fixture;
    }

    public GameWorld getGameWorld() {
        return this.gameWorld;
    }

    public World getWorld() {
        return this.world;
    }

    public void setActor_body(Body actor_body) {
        this.item_body = actor_body;
    }

    public void setActor_body_fixture(Fixture actor_body_fixture) {
        this.item_body_fixture = actor_body_fixture;
    }

    public void setGameWorld(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
    }

    public void setWorld(World world) {
        this.world = world;
    }
}
