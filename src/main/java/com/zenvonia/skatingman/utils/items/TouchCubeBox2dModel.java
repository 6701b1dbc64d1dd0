/*
 * Creates the static Box2D sensor body behind a TouchCube. The two-argument constructor builds a
 * circle tagged "touchCube", while the three-argument one builds a tall box tagged with the ID
 * plus "check". Both convert a pixel position into world units by adding an offset and scaling by
 * 0.01, which mutates the caller's vector, and filter the fixture so it pairs only with
 * STAR_DETECT fixtures. The accessors expose or replace the stored references.
 */
package com.zenvonia.skatingman.utils.items;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.utils.GameWorld;

public class TouchCubeBox2dModel {
    GameWorld gameWorld;
    Body item_body;
    Fixture item_body_fixture;
    World world;

    public TouchCubeBox2dModel(GameWorld gw, Vector2 pos) {
        init(gw, pos);
    }

    public TouchCubeBox2dModel(GameWorld gw, Vector2 pos, int ID) {
        init(gw, pos, ID);
    }

    private void init(GameWorld gw, Vector2 pos) {
        this.gameWorld = gw;
        this.world = this.gameWorld.getWorld();
        BodyDef bodyDef = new BodyDef();
        CircleShape circleShape = new CircleShape();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        // For example, (100, 200) becomes (125, 225) and then (1.25, 2.25) in world units. The
        // offset and scaling change the caller's vector.
        bodyDef.position.set(pos.add(25.0f, 25.0f).scl(0.01f));
        bodyDef.fixedRotation = false;
        this.item_body = this.world.createBody(bodyDef);
        this.item_body.setGravityScale(0.0f);
        FixtureDef fixtureDef = new FixtureDef();
        // A radius of 0.75 world units is 75 pixels at the 100-pixels-per-unit scale used by
        // TouchCube.
        circleShape.setRadius(0.75f);
        fixtureDef.shape = circleShape;
        fixtureDef.filter.categoryBits = Constants.STAR;
        fixtureDef.friction = 0.0f;
        fixtureDef.isSensor = true;
        fixtureDef.filter.maskBits = Constants.STAR_DETECT;
        this.item_body_fixture = this.item_body.createFixture(fixtureDef);
        // createFixture has already copied the shape, so freeing it here does not affect the
        // fixture.
        circleShape.dispose();
        this.item_body_fixture.setUserData("touchCube");
        System.out.println("~~star_body.getPosition():" + this.item_body.getPosition());
        saveDataAsGlobe();
    }

    /**
     * Only IDs 715, 716 and 717 build anything. For any other ID the world, body and fixture stay
     * null, and the getters return null.
     */
    private void init(GameWorld gw, Vector2 pos, int ID) {
        if (ID == 715 || ID == 716 || ID == 717) {
            this.gameWorld = gw;
            this.world = this.gameWorld.getWorld();
            BodyDef bodyDef = new BodyDef();
            PolygonShape polygonShape = new PolygonShape();
            bodyDef.type = BodyDef.BodyType.StaticBody;
            // The box uses a larger offset than the circle. For example, (300, 400) becomes (395,
            // 455.5) and then (3.95, 4.555).
            bodyDef.position.set(pos.add(95.0f, 55.5f).scl(0.01f));
            bodyDef.fixedRotation = false;
            this.item_body = this.world.createBody(bodyDef);
            this.item_body.setGravityScale(0.0f);
            FixtureDef fixtureDef = new FixtureDef();
            // The arguments are half extents, so the box is 1.5 by 3 world units, or 150 by 300
            // pixels.
            polygonShape.setAsBox(0.75f, 1.5f);
            fixtureDef.shape = polygonShape;
            fixtureDef.filter.categoryBits = Constants.STAR;
            fixtureDef.friction = 0.0f;
            fixtureDef.isSensor = true;
            fixtureDef.filter.maskBits = Constants.STAR_DETECT;
            this.item_body_fixture = this.item_body.createFixture(fixtureDef);
            polygonShape.dispose();
            // The tag is the ID followed by "check", for example "716check".
            this.item_body_fixture.setUserData(ID + "check");
            System.out.println("~~star_body.getPosition():" + this.item_body.getPosition());
            saveDataAsGlobe();
        }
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
