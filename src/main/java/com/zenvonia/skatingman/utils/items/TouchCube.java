/*
 * A scene2d actor for a touchable level item whose numeric ID decides everything it does. The
 * constructor creates a sensor body through TouchCubeBox2dModel, then picks an animation or a
 * static texture and a fixture user-data tag for that ID. Each frame, act advances the animation
 * clock and moves the actor to the body's position converted to screen pixels. draw then renders
 * the current frame or static region, subject to global display flags in MyGlobal and the hide
 * flag. The body is shared with the model, and the actor's on-screen position is always derived
 * from it.
 */
package com.zenvonia.skatingman.utils.items;

import android.R;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.MyGlobal;

public class TouchCube extends Actor {
    /**
     * Item type code. It selects the body shape, the graphics and the user-data tag in init, and
     * the draw and position rules later.
     */
    public int ID;
    /**
     * Stays null for IDs that get no graphics, such as 705, 711, 712, 721 and 725, and draw then
     * renders nothing for them.
     */
    protected Animation<TextureRegion> anim;
    /**
     * The height and width come from the first animation frame, so they stay 0 when no animation
     * is created. They are used to centre the actor on its body.
     */
    protected float height;
    /**
     * The same Body the Box2D model created; act reads its position every frame.
     */
    public Body item_body;
    public R.string name;
    protected float stateTime;
    /**
     * Static region drawn instead of the animation for IDs 717, 718 and 719 to 726.
     */
    TextureRegion textureRegion;
    protected TouchCubeBox2dModel touchCubeBox2dModel;
    protected float width;
    protected Vector2 pos = new Vector2();
    private boolean isHiden = false;

    public void setID(int ID_) {
        this.ID = ID_;
    }

    /**
     * Every frame is assumed to have the size of frame 0. An empty array would fail when reading
     * that first frame.
     */
    protected void createAnimByReg(TextureRegion[] textureRegions, float frameDurationTime) {
        this.anim = new Animation<TextureRegion>(frameDurationTime, textureRegions);
        this.width = textureRegions[0].getRegionWidth();
        this.height = textureRegions[0].getRegionHeight();
    }

    public TouchCube(Vector2 pos_, int ID_) {
        init(pos_, ID_);
    }

    /**
     * For ID 715 the fixture tag becomes "715check_" plus enID, for example "715check_3" for enID
     * 3. This replaces the "715check" tag set in init. Other IDs ignore enID.
     */
    public TouchCube(Vector2 pos_, int ID_, int enID) {
        init(pos_, ID_);
        if (ID_ == 715) {
            this.touchCubeBox2dModel.getActor_body_fixture().setUserData("715check_" + enID);
        }
    }

    /**
     * The order matters. The body must exist before the branches below, because several of them
     * write the fixture's user data.
     */
    private void init(Vector2 pos_, int ID_) {
        setID(ID_);
        // The stored vector is the one later passed to TouchCubeBox2dModel, which shifts and
        // scales it in place. Afterwards pos holds world-unit coordinates, not the original
        // pixels.
        setPos(pos_);
        this.stateTime = 0.0f;
        // Only ID 715 gets the rectangular sensor built by the three-argument model. Every other
        // ID gets the default circle tagged "touchCube".
        if (ID_ == 715) {
            this.touchCubeBox2dModel = new TouchCubeBox2dModel(MyGlobal.gameWorld, pos_, ID_);
        } else {
            this.touchCubeBox2dModel = new TouchCubeBox2dModel(MyGlobal.gameWorld, pos_);
        }
        this.item_body = this.touchCubeBox2dModel.item_body;
        if (this.ID == 706) {
            // Twelve frames named fast1 to fast12, each shown for 1/12 s, so the loop lasts one
            // second.
            TextureRegion[] textureRegions = new TextureRegion[12];
            for (int i = 0; i < 12; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("fast" + (i + 1));
            }
            createAnimByReg(textureRegions, 1 / 12f);
        } else if (this.ID == 705) {
            // IDs 705, 711 and 712 only retag the fixture. They get no animation, so they are
            // never drawn.
            this.touchCubeBox2dModel.getActor_body_fixture().setUserData("705jump");
        } else if (this.ID == 711) {
            this.touchCubeBox2dModel.getActor_body_fixture().setUserData("711jump");
        } else if (this.ID == 712) {
            this.touchCubeBox2dModel.getActor_body_fixture().setUserData("712jump");
        } else if (this.ID == 713) {
            TextureRegion[] textureRegions = new TextureRegion[12];
            for (int i = 0; i < 12; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("jump" + (i + 1));
            }
            createAnimByReg(textureRegions, 1 / 12f);
        } else if (this.ID == 714) {
            TextureRegion[] textureRegions = new TextureRegion[12];
            for (int i = 0; i < 12; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("down" + (i + 1));
            }
            createAnimByReg(textureRegions, 1 / 12f);
        } else if (this.ID == 715) {
            TextureRegion[] textureRegions = new TextureRegion[1];
            for (int i = 0; i < 1; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("715");
            }
            this.touchCubeBox2dModel.getActor_body_fixture().setUserData("715check");
            // The very long frame duration makes this single-frame animation effectively static;
            // the same holds for the other 100000-second frames below.
            createAnimByReg(textureRegions, 100000.0f);
        } else if (this.ID == 716) {
            TextureRegion[] textureRegions = new TextureRegion[1];
            for (int i = 0; i < 1; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("slow");
            }
            createAnimByReg(textureRegions, 100000.0f);
        } else if (this.ID == 717) {
            TextureRegion[] textureRegions = new TextureRegion[1];
            for (int i = 0; i < 1; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("endpoint");
            }
            createAnimByReg(textureRegions, 100000.0f);
            this.textureRegion = Assets.animationAtlas.findRegion("endpoint");
        } else if (this.ID == 718) {
            TextureRegion[] textureRegions = new TextureRegion[1];
            for (int i = 0; i < 1; i++) {
                textureRegions[i] = Assets.animationAtlas.findRegion("endpoint2");
            }
            createAnimByReg(textureRegions, 100000.0f);
            this.textureRegion = Assets.animationAtlas.findRegion("endpoint2");
        } else if (this.ID >= 719 && this.ID <= 726) {
            switch (this.ID) {
                case 719:
                    if (MyGlobal.actionMap[1] != 0) {
                        TextureRegion[] textureRegions8 = new TextureRegion[1];
                        for (int i = 0; i < 1; i++) {
                            textureRegions8[i] = Assets.animationAtlas.findRegion("" + this.ID);
                        }
                        createAnimByReg(textureRegions8, 100000.0f);
                        this.textureRegion = Assets.animationAtlas.findRegion("" + this.ID);
                        this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                        return;
                    }
                    TextureRegion[] textureRegions9 = new TextureRegion[1];
                    for (int i = 0; i < 1; i++) {
                        textureRegions9[i] = Assets.animationAtlas.findRegion("lock0");
                    }
                    createAnimByReg(textureRegions9, 100000.0f);
                    this.textureRegion = Assets.animationAtlas.findRegion("lock0");
                    this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                    return;
                case 720:
                    if (MyGlobal.actionMap[2] != 0) {
                        TextureRegion[] textureRegions10 = new TextureRegion[1];
                        for (int i = 0; i < 1; i++) {
                            textureRegions10[i] = Assets.animationAtlas.findRegion("" + this.ID);
                        }
                        createAnimByReg(textureRegions10, 100000.0f);
                        this.textureRegion = Assets.animationAtlas.findRegion("" + this.ID);
                        this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                        return;
                    }
                    TextureRegion[] textureRegions11 = new TextureRegion[1];
                    for (int i = 0; i < 1; i++) {
                        textureRegions11[i] = Assets.animationAtlas.findRegion("lock0");
                    }
                    createAnimByReg(textureRegions11, 100000.0f);
                    this.textureRegion = Assets.animationAtlas.findRegion("lock0");
                    this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                    return;
                // IDs 721 and 725 fall through to here and set nothing: no graphics, and the
                // fixture keeps its "touchCube" tag.
                case 721:
                default:
                    return;
                case 722:
                    if (MyGlobal.actionMap[3] != 0) {
                        TextureRegion[] textureRegions12 = new TextureRegion[1];
                        for (int i = 0; i < 1; i++) {
                            textureRegions12[i] = Assets.animationAtlas.findRegion("" + this.ID);
                        }
                        createAnimByReg(textureRegions12, 100000.0f);
                        this.textureRegion = Assets.animationAtlas.findRegion("" + this.ID);
                        this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                        return;
                    }
                    TextureRegion[] textureRegions13 = new TextureRegion[1];
                    for (int i = 0; i < 1; i++) {
                        textureRegions13[i] = Assets.animationAtlas.findRegion("lock0");
                    }
                    createAnimByReg(textureRegions13, 100000.0f);
                    this.textureRegion = Assets.animationAtlas.findRegion("lock0");
                    this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                    return;
                case 723:
                    if (MyGlobal.actionMap[4] != 0) {
                        TextureRegion[] textureRegions14 = new TextureRegion[1];
                        for (int i = 0; i < 1; i++) {
                            textureRegions14[i] = Assets.animationAtlas.findRegion("" + this.ID);
                        }
                        createAnimByReg(textureRegions14, 100000.0f);
                        this.textureRegion = Assets.animationAtlas.findRegion("" + this.ID);
                        this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                        return;
                    }
                    TextureRegion[] textureRegions15 = new TextureRegion[1];
                    for (int i = 0; i < 1; i++) {
                        textureRegions15[i] = Assets.animationAtlas.findRegion("lock0");
                    }
                    createAnimByReg(textureRegions15, 100000.0f);
                    this.textureRegion = Assets.animationAtlas.findRegion("lock0");
                    this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                    return;
                case 724:
                    if (MyGlobal.actionMap[5] != 0) {
                        TextureRegion[] textureRegions16 = new TextureRegion[1];
                        for (int i = 0; i < 1; i++) {
                            textureRegions16[i] = Assets.animationAtlas.findRegion("" + this.ID);
                        }
                        createAnimByReg(textureRegions16, 100000.0f);
                        this.textureRegion = Assets.animationAtlas.findRegion("" + this.ID);
                        this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                        return;
                    }
                    TextureRegion[] textureRegions17 = new TextureRegion[1];
                    for (int i = 0; i < 1; i++) {
                        textureRegions17[i] = Assets.animationAtlas.findRegion("lock0");
                    }
                    createAnimByReg(textureRegions17, 100000.0f);
                    this.textureRegion = Assets.animationAtlas.findRegion("lock0");
                    this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                    return;
                case 726:
                    if (MyGlobal.actionMap[7] != 0) {
                        TextureRegion[] textureRegions18 = new TextureRegion[1];
                        for (int i = 0; i < 1; i++) {
                            textureRegions18[i] = Assets.animationAtlas.findRegion("" + this.ID);
                        }
                        createAnimByReg(textureRegions18, 100000.0f);
                        this.textureRegion = Assets.animationAtlas.findRegion("" + this.ID);
                        this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                        return;
                    }
                    TextureRegion[] textureRegions19 = new TextureRegion[1];
                    for (int i = 0; i < 1; i++) {
                        textureRegions19[i] = Assets.animationAtlas.findRegion("lock0");
                    }
                    createAnimByReg(textureRegions19, 100000.0f);
                    this.textureRegion = Assets.animationAtlas.findRegion("lock0");
                    this.touchCubeBox2dModel.getActor_body_fixture().setUserData(this.ID + "jump");
                    return;
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Accumulated time drives the looping key frame chosen in draw.
        this.stateTime += delta;
        // Once the game screen is flagged disposed, the body is no longer read, because it belongs
        // to the game world.
        if (!MyGlobal.gameScreenIsDisposed) {
            if (this.ID == 715) {
                // Converts metres to pixels (×100), adds a fixed screen offset of (200, 180) and
                // subtracts half the size to centre the actor. For example, a body at (1.25, 2.25)
                // with a 64×64 frame gives (293, 373). All three branches here use the same
                // formula.
                setPosition(((this.item_body.getPosition().x * 100.0f) + 200.0f) - (this.width / 2.0f), ((this.item_body.getPosition().y * 100.0f) + 180.0f) - (this.height / 2.0f));
            } else {
                setPosition(((this.item_body.getPosition().x * 100.0f) + 200.0f) - (this.width / 2.0f), ((this.item_body.getPosition().y * 100.0f) + 180.0f) - (this.height / 2.0f));
            }
            if (this.ID == 717 || this.ID == 718) {
                setPosition(((this.item_body.getPosition().x * 100.0f) + 200.0f) - (this.width / 2.0f), ((this.item_body.getPosition().y * 100.0f) + 180.0f) - (this.height / 2.0f));
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // IDs 706, 713, 714 and 716 are drawn only while showNewPlayerDirection or useItem3 is
        // set; every other ID passes this check.
        if ((this.ID != 706 && this.ID != 713 && this.ID != 714 && this.ID != 716) || MyGlobal.showNewPlayerDirection || MyGlobal.useItem3) {
            super.draw(batch, parentAlpha);
            // Hiding only stops drawing. The body and its sensor stay in the world.
            if (!this.isHiden && this.anim != null) {
                // For IDs 717, 718 and 719 to 726 the static textureRegion is drawn, which is
                // "lock0" for locked action IDs. All other IDs draw a looping frame picked by
                // stateTime.
                if (this.ID >= 719 && this.ID <= 726) {
                    if (this.textureRegion != null) {
                        batch.draw(this.textureRegion, getX(), getY());
                    }
                } else if (this.ID == 718 || this.ID == 717) {
                    if (this.textureRegion != null) {
                        batch.draw(this.textureRegion, getX(), getY());
                    }
                } else {
                    batch.draw(this.anim.getKeyFrame(this.stateTime, true), getX(), getY());
                }
            }
        }
    }

    /**
     * After construction this is the vector that was shifted and scaled in world units, not the
     * pixel position originally passed in.
     */
    public Vector2 getPos() {
        return this.pos;
    }

    public void hide() {
        this.isHiden = true;
    }

    public void setPos(Vector2 pos) {
        this.pos = pos;
    }
}
