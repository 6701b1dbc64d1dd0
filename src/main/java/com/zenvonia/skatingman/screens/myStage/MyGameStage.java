/*
 * Builds one playable level on a scene2d stage backed by a Box2D world, and runs it frame by
 * frame. The constructor calls init, which adds the background images, builds map blocks and
 * camera markers from MyGlobal.mapBlockInfoArrayList, creates the player, places coins, touch
 * cubes, checkpoints and fly cubes, then adds the UI group and pause dialog. Each act call steps
 * physics while play is active, handles a pending revive, drains the removal queues of the getBcl
 * object, zooms the camera near markers, opens win, revive or lost dialogs, and scrolls the
 * parallax backgrounds. Most state is shared through MyGlobal statics, which this stage both reads
 * and writes, including MyGlobal.gameStage.
 */
package com.zenvonia.skatingman.screens.myStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.common.NewPlayerDirection;
import com.zenvonia.skatingman.maps.MapBlockInfo;
import com.zenvonia.skatingman.maps.MapHandle;
import com.zenvonia.skatingman.myHandle.CameraHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myDialog.GameUIGroup;
import com.zenvonia.skatingman.screens.myDialog.LostDialog;
import com.zenvonia.skatingman.screens.myDialog.PauseDialog;
import com.zenvonia.skatingman.screens.myDialog.ReviveDialog;
import com.zenvonia.skatingman.screens.myDialog.WinDialog;
import com.zenvonia.skatingman.utils.GameWorld;
import com.zenvonia.skatingman.utils.MapBlock;
import com.zenvonia.skatingman.utils.MapBlockBox2dModel;
import com.zenvonia.skatingman.utils.Player;
import com.zenvonia.skatingman.utils.PlayerBox2dModel;
import com.zenvonia.skatingman.utils.items.Coin;
import com.zenvonia.skatingman.utils.items.Cube;
import com.zenvonia.skatingman.utils.items.FlyCube;
import com.zenvonia.skatingman.utils.items.HiddenItem;
import com.zenvonia.skatingman.utils.items.TouchCube;

import java.util.ArrayList;

public class MyGameStage extends MyBaseStage {
    /**
     * Five block layers. createMap adds them to mainGroup from index 4 down to 0, so layer 4 draws
     * first (furthest back) and layer 0 draws on top; each block joins the group named by its
     * info's layer.
     */
    public Group[] mapGroup=new Group[5];
    public int curCubeNum=0;

    /**
     * X positions in map pixels of 700 markers; cameraAdjuest zooms to 0.8 while the player is
     * within 10 pixels of one.
     */
    ArrayList<Float> cameraScalePos=new ArrayList<Float>();
    /**
     * X positions of 701 markers, where cameraAdjuest returns the scale to 1.0.
     */
    ArrayList<Float> cameraBackPos=new ArrayList<Float>();

    /**
     * Wrap counters for the four background images; each step moves an image 5400 pixels further
     * along. Revive restores them from the MyGlobal copies.
     */
    public int bgNum1=0;
    public int bgNum2=0;
    public int bgNum3=0;
    public int bgNum4=0;
    /**
     * Root group for backgrounds, block layers, items and player; draw passes it to
     * CameraHandle.cameraScale each frame, while dialogs and gameUIGroup are added to the stage
     * directly.
     */
    public Group mainGroup=new Group();

    public PlayerBox2dModel pLayerbox2dModel;
    public Player player;
    public GameWorld gameWorld;

    public WinDialog winDialog;

    boolean showWinDlg=false;

    /**
     * Latches, so each outcome dialog is created only once; the revive branch in act resets
     * thisGameLost so a later death can open a dialog again.
     */
    public boolean thisGameWin=false;
    public boolean thisGameLost=false;

    /**
     * End x in metres, taken from the 708 marker's pixel x divided by 100, or 200 when no 708
     * marker exists.
     */
    public float destination;
    /**
     * Start x of the final screen: destination minus the viewport width in metres at the current
     * camera scale. For example, a destination of 200 with a width of 800 at scale 1 gives 192.
     */
    public float lastScenceX;

    /**
     * Starting heights of the far (bgInitY1) and near (bgInitY2) backgrounds, set in init from the
     * player's start height.
     */
    float bgInitY;
    float bgInitY1;
    float bgInitY2;

    /**
     * Far backgrounds come as a pair placed 2700 pixels apart and the near backgrounds likewise,
     * so two copies always tile the view.
     */
    Image  diban1 ;
    Image  diban2;
    Image imageNear1;
    Image  imageNear2 ;

    /**
     * Count of map infos, which is also the size of the parallel block and position lists.
     */
    int blockCount1;

    public GameUIGroup gameUIGroup;
    public PauseDialog pauseDialog;
    public LostDialog lostDialog;
    public MapHandle mapHandle;

    public ReviveDialog reviveDialog;
    private boolean gameStarted=false;

    private int worldRenderCount=0;

    public boolean isDisposed=false;

    /**
     * Pixel position of the 708 end marker; it stays at (0,0) when the map has none.
     */
    Vector2 endPos=new Vector2();

    /**
     * init runs first because MyGlobal.gameStage and tutorial step 3 both need a fully built
     * stage.
     */
    public MyGameStage(OrthographicCamera camera){
        super();

        init(camera);
        MyGlobal.gameStage=this;

        //初始化新手引导
        NewPlayerDirection.step3(this);



    }

    /**
     * Sets the stone sound volume to soundVolume * min(1, 1/rockLen). With soundVolume 1, a
     * rockLen of 4 gives 0.25 and a rockLen of 0.5 gives 1.
     */
    private void adjustRockSound() {
        // Snaps the volume stored from the previous call to zero when it is below 0.1.
        if(MyGlobal.rockSoundVolume<0.1f){
            MyGlobal.rockSoundVolume=0.0f;
        }


        // One-shot request: the stone sound plays once and the flag is cleared.
        if(MyGlobal.playRockSound){
            MySoundHandle.getInstance().PlayStone();
            MyGlobal.playRockSound=false;
        }
        // The first else binds to the paused test and the second to this test. While neither won
        // nor dead, pausing mutes the sound; after a win or death the play request and volume are
        // cleared.
        if(!MyGlobal.isWon&&!MyGlobal.isDead)
        if(MyGlobal.isPaused){
            MySoundHandle.getInstance().setStonevolume(0.0f);

        }else{

            MyGlobal.rockSoundVolume= MyGlobal.soundVolume * Math.min(1.0f,1.0f/MyGlobal.rockLen );


            MySoundHandle.getInstance().setStonevolume( MyGlobal.rockSoundVolume);
        }else {
            MyGlobal.playRockSound=false;
            MyGlobal.rockSoundVolume=0.0f;

        }
        // Once rockLen is over 5 the stone sound stops, whatever the branch above did.
        if(MyGlobal.rockLen>5){
            MySoundHandle.getInstance().StopStone();
            MyGlobal.rockSoundVolume=0.0f;
        }



    }

    /**
     * Marker x values are map pixels and body x is metres, hence the ×100; the tolerance of 10 is
     * 0.1 m. A marker at 1500 triggers for body x 14.91 to 15.09, and the call repeats every frame
     * inside that band.
     */
    private void cameraAdjuest() {
        for(float f:cameraScalePos){
                if(Math.abs((player.actor_body.getPosition().x*100)-f)<10 ){
                    CameraHandle.changeCameraScaleTo(0.8f,1.0f);
                }
        }

        // The back-markers run after the zoom markers, so if both are in range the scale of 1.0 is
        // the one requested last.
        for(float f:cameraBackPos){
            if(Math.abs((player.actor_body.getPosition().x*100)-f)<10 ){
                CameraHandle.changeCameraScaleTo(1.0f,1.0f);
            }
        }


    }

    private void createMap(int level, OrthographicCamera camera) {



        destination=Constants.VIEWPORT_WIDTH*4;

        blockCount1=MyGlobal.mapBlockInfoArrayList.size();
        // The block and spawn-position lists are filled with nulls so slots can be set by map
        // index; slots for IDs of 700 or more stay null in mapBlockArrayList.
        MyGlobal.mapBlockArrayList =new ArrayList<MapBlock>(blockCount1);
        MyGlobal.mapBlockPosList=new ArrayList<Vector2>(blockCount1);

        gameWorld =new GameWorld();

        MyGlobal.gameWorld = gameWorld;

        for(int i=0;i<blockCount1;i++){
            MyGlobal.mapBlockArrayList.add(null);
            MyGlobal.mapBlockPosList.add(null);
        }



        System.out.println("MyGlobal.mapBlockArrayList.size():   "+ MyGlobal.mapBlockArrayList.size());

        // Creating from 4 down to 0 fixes the draw order of the layers, because scene2d draws
        // children in the order they were added.
        for(int i=4;i>=0;i--) {
            mapGroup[i]=new Group();
            mainGroup.addActor(mapGroup[i]);
        }


        float max_X_ID=0;

        endPos=new Vector2();
        for (int i = 0; i < blockCount1; i++) {

            MapBlockInfo info= MyGlobal.mapBlockInfoArrayList.get(i);
            // IDs below 700 are physical blocks with a Box2D model; 700 and above are markers or
            // items, which are handled here or in createAddElement.
            if(info.getMapBlockID()<700){
                MapBlockBox2dModel model=new MapBlockBox2dModel(MyGlobal.gameWorld.getWorld(), info.getMapBlockPos(), info.getMapBlockID(), info.getMap_block_type(), i);
                MyGlobal.mapBlockArrayList.set(i,new MapBlock(model));
                    mapGroup[info.getLayer()].addActor(MyGlobal.mapBlockArrayList.get(i));


            }else{
                if(info.getMapBlockID()>=700){
                        if(info.getMapBlockID()==700){
                            cameraScalePos.add(info.getMapBlockPos().x);
                        }
                        if(info.getMapBlockID()==701){
                            cameraBackPos.add(info.getMapBlockPos().x);
                        }

                    // The end marker gives destination in metres, while endPos keeps pixels; if
                    // the map has several 708 markers, the last one wins.
                    if(info.getMapBlockID()==708){
                        max_X_ID=(info.getMapBlockPos().x)/100f;
                        endPos.y=info.getMapBlockPos().y;
                        endPos.x=info.getMapBlockPos().x;
                    }
                }
            }
        }

        // A zero max_X_ID means no end marker was found, so the end falls back to 200 m.
        destination=(max_X_ID==0?200:max_X_ID);

        MyGlobal. destination=destination;


        System.out.println("destination: " + destination);
        System.out.println("max_X_ID: " + 0);
        // Uses MyGlobal.cameraScale as it stands at creation, and publishes the result for other
        // code.
        lastScenceX = MyGlobal.destination -Constants.VIEWPORT_WIDTH/100f/ MyGlobal.cameraScale;

        MyGlobal.lastScenceX=lastScenceX;
    }

    @Override
    public void act(float delta) {
        MyGlobal.rockLen=100000000;



        // Play time accumulates only while the game is started and not paused, won or dead.
        if(!MyGlobal.isPaused&&!MyGlobal.isWon&&!MyGlobal.isDead&&MyGlobal.gameStarted){
            MyGlobal.singleGameScreenTime +=delta;
        }



        // Only physics freezes when play stops: super.act still runs actor actions, so dialog and
        // UI animations keep moving. The 6 and 2 are Box2D velocity and position iteration counts.
        if(!MyGlobal.isPaused&&!MyGlobal.isWon&&!MyGlobal.isDead)
        MyGlobal.gameWorld.getWorld().step(delta, 6, 2);
        super.act(delta);

        // Once the screen is flagged disposed, no game logic below runs.
        if (!MyGlobal.gameScreenIsDisposed) {


            // One-time revive reset: it moves the player to revivePos, returns every block to its
            // stored spawn point, and clears the game-state flags.
            if(MyGlobal.isReviving){

                Gdx.app.log("revive", "revive");

                FlurryCounter.flurryReviveInLevel(MyGlobal.sceneLevel);
                //设置标志
                MyGlobal.isDead=false;
                MyGlobal.gameStarted=false;
                thisGameLost=false;

                gameWorld.getBcl().setObstacleType(0);
                gameWorld.getBcl().setPlantformType(0);
                gameWorld.getBcl().setLanganType(0);

                //将所有掉落砖块返回起始位置
                //将player也放到起始点
                MyGlobal.player.actor_body.setTransform(MyGlobal.revivePos.x, MyGlobal.revivePos.y, 0);

                //如果死亡时刺激了陷阱，那么所有陷阱砖块将会回到最原始位置
                for (int i = 0; i < blockCount1; i++) {
                    // The same below-700 test skips the null slots left for markers and items;
                    // each block body is moved back, reactivated, stopped, and has its trap and
                    // movement flags cleared.
                    if (MyGlobal.mapBlockInfoArrayList.get(i).getMapBlockID() < 700) {
                        //记录的刷新点位置
                        Vector2 vector = MyGlobal.mapBlockPosList.get(i);

                        //将实际位置和刷新点位置设定为相同
                        MyGlobal.mapBlockArrayList.get(i).getMbb2dm().map_block_body.setTransform(vector, 0);
                        MyGlobal.mapBlockArrayList.get(i).getMbb2dm().setBlockActive();
                        MyGlobal.mapBlockArrayList.get(i).getMbb2dm().map_block_body.setLinearVelocity(0, 0);
                        MyGlobal.mapBlockArrayList.get(i).getMbb2dm().trapActive = false;
                        MyGlobal.mapBlockArrayList.get(i).getMbb2dm().startMove = false;
                    }
                }
 // Background wrap counters and the play timer are restored from the values MyGlobal saved for the
 // revive point, so scrolling and the clock match that spot.
 MyGlobal.gameStage.bgNum1=MyGlobal.bgNum1;
            MyGlobal.gameStage.bgNum2=MyGlobal.bgNum2;
            MyGlobal.gameStage.bgNum3=MyGlobal.bgNum3;
            MyGlobal.gameStage.bgNum4=MyGlobal.bgNum4;
            MyGlobal.singleGameScreenTime=MyGlobal.reviveTime;



                // The body is made dynamic again and, below, given gravity scale 1, so physics
                // acts on the player after the reset.
                MyGlobal.player.actor_body.setType(BodyDef.BodyType.DynamicBody);
            //将player设回刚开始的状态
                MyGlobal.player.state= Player.statement.LEVEL_FORWARD;
                MyGlobal.player.pose();
                MyGlobal.player.setAnimationState("level_forward");

                MyGlobal.gameWorld .getBcl().setPlatformCount(0);
                MyGlobal.player.cheering=false;
                MyGlobal.player.cheerStart=false;
                MyGlobal.player.actor_body.setGravityScale(1);
                MyGlobal.lastScence=false;
                MyGlobal.fallScence=false;
                MyGlobal.isPaused=false;
                MyGlobal.isWon=false;
                MyGlobal.isAccerBtnDown=false;
            MyGlobal.gameStarted=false;
                MyGlobal.isSquatBtnDown=false;
                MyGlobal.isSpaceBtnDown=false;
                //摄像机刷新
                MyGlobal.isAdjustingCameraOn=false;
                // Pushing deathTime and winTime far into the future keeps the one-second dialog
                // checks false until a new death or win sets them.
                MyGlobal.deathTime =100000000;
                MyGlobal.winTime=100000000;
                MyGlobal.cameraScale=1;
                MyGlobal.currentCameraScale=1;

                MyGlobal.cameraDelay=0.001f;

                // Cleared last, so the reset runs once per revive request.
                MyGlobal.isReviving=false;


            }

            // The removal queues are drained every frame, so bodies queued during the physics step
            // are handled in the same frame.
            eatCoin();
            eatItem();
            cameraAdjuest();

            if (!thisGameLost) {
                // A dialog opens only after more than one second of totalTime since death;
                // pastRevivePoint chooses the revive offer or the plain lost dialog.
                if (MyGlobal.isDead && MyGlobal.totalTime - MyGlobal.deathTime > 1) {
                    //死了的话
                    if (MyGlobal.pastRevivePoint) {
                        thisGameLost = true;
                        // Any earlier revive dialog is cleared before a new one is made, since one
                        // can open again after each revive.
                        if (reviveDialog != null) reviveDialog.clear();
                        reviveDialog = new ReviveDialog(this);
                        addActor(reviveDialog);
                        // The dialog's content starts at scale 0 before show(0.3f) is called.
                        reviveDialog.mainGroup.setScale(0);
                        reviveDialog.show(0.3f);
                    } else {
                        thisGameLost = true;
                        lostDialog = new LostDialog(this);
                        addActor(lostDialog);
                        lostDialog.mainGroup.setScale(0);
                        lostDialog.show(0.3f);

                    }

                }
            }



            if (!thisGameWin) {
                // The win dialog follows the same one-second delay and latch as the lost dialog.
                if (MyGlobal.isWon && MyGlobal.totalTime - MyGlobal.winTime > 1) {

                    thisGameWin = true;

                    winDialog = new WinDialog(this);
                    addActor(winDialog);
                    winDialog.mainGroup.setScale(0);
                    winDialog.show(0.3f);
                }
            }


            updateBg();

            checkNewPlayer();
        }

    }

    /**
     * Tutorial triggers for level 0 only. Each step fires when the player's body passes an x in
     * metres (9.2, 21, 34.3) and only while its needStep flag is true.
     */
    public void checkNewPlayer() {


        if(MyGlobal.sceneLevel==0){
            //新手引导：玩家到达指定位置时进入下一步
            if(NewPlayerDirection.needStep4&&pLayerbox2dModel.getActor_body().getPosition().x>9.2){
                NewPlayerDirection.step4(this);
            }

            if(NewPlayerDirection.needStep5&&pLayerbox2dModel.getActor_body().getPosition().x>21){
                NewPlayerDirection.step5(this);
            }
            if(NewPlayerDirection.needStep6&&pLayerbox2dModel.getActor_body().getPosition().x>34.3f){
                NewPlayerDirection.step6(this);
            }
        }




    }

    @Override

    public void clear(){
        super.clear();
    }


    /**
     * Item lists filled by createAddElement; the eat methods search them for the body that was
     * hit.
     */
    public ArrayList<Cube>cubes;
    public ArrayList<HiddenItem> hiddenItems;
    public ArrayList<Coin> coins;

    public ArrayList<TouchCube> touchCubes;
    public ArrayList<TouchCube> checkPoints;

    public ArrayList<FlyCube> flyCubes;

    /**
     * Runs parallel to checkPoints: the entry at the same index starts false for each checkpoint.
     */
    public ArrayList<Boolean> pastCheckPoints;


    /**
     * Must run after createMap, which sets endPos. IDs 702/703 become coins, 704 hidden items,
     * 707/709 fly cubes, 715 indexed checkpoints, and 706, 713, 714, 716 and 719–726 touch cubes;
     * other IDs of 700 and above are skipped here.
     */
    public void createAddElement(){

        int num=MyGlobal.mapBlockInfoArrayList.size();

        cubes =new ArrayList<Cube>();

        hiddenItems=new ArrayList<HiddenItem>();

        coins =new ArrayList<Coin>();

        touchCubes=new ArrayList<TouchCube>();

        checkPoints=new ArrayList<TouchCube>();

        pastCheckPoints=new ArrayList<Boolean>();

        flyCubes=new ArrayList<FlyCube>();

        // Raising endPos.y by 1.5 puts the two end cubes at (x-255, y+57.5) and (x-200, y+106.5)
        // relative to the 708 marker.
        endPos.y+=1.5f;

        System.out.println("endPos:~:"+endPos);

        //终点处的两个触碰块
        Vector2 pos1=new Vector2(endPos.x,endPos.y);
        Vector2 pos2=new Vector2(endPos.x,endPos.y);

        pos1.x-=255;
        pos2.x-=200;
        pos1.y+=56;
        pos2.y+=105;

        // Two fixed touch cubes, with IDs 718 and 717, are placed at the finish using the offsets
        // above, on top of any that come from the map.
        TouchCube t1= new TouchCube(pos1,718,0);
        touchCubes.add(t1);
        mainGroup.addActor(t1);

        TouchCube t2= new TouchCube(pos2,717,0);
        touchCubes.add(t2);
        mainGroup.addActor(t2);


        for(int i=0;i<num;i++){

            MapBlockInfo info=MyGlobal.mapBlockInfoArrayList.get(i);

            int id=info.getMapBlockID();

            if(id<700){
                continue;
            }

            if(id==702||id==703){
                Vector2 pos=info.getMapBlockPos();

                Coin coin =new Coin(pos);
                coins.add(coin);
               mainGroup.addActor(coin);
            }
            if(id==704){
                Vector2 pos=info.getMapBlockPos();
                HiddenItem item=new HiddenItem(pos);
                hiddenItems.add(item);
                mainGroup.addActor(item);
            }

            if(id==706){
                Vector2 pos=info.getMapBlockPos();

                TouchCube touchCube=new TouchCube(pos,706);
                touchCubes .add(touchCube);
                mainGroup.addActor(touchCube);

            }

            //可飞行方块
            if(id==707||id==709){
                Vector2 pos=info.getMapBlockPos();

                FlyCube flyCube=new FlyCube(pos, id);
                flyCubes.add(flyCube);
                mainGroup.addActor(flyCube);

            }


            if(id==713||id==714||id==716){

                Vector2 pos=info.getMapBlockPos();

                TouchCube touchCube=new TouchCube(pos,id);
                touchCubes .add(touchCube);
                mainGroup.addActor(touchCube);
            }



            if(id==715){
                Vector2 pos=info.getMapBlockPos();

                // The index is the count before adding, so checkpoints are numbered 0, 1, 2… in
                // map order.
                int index= checkPoints.size();

                Gdx.app.log("index", index + "");
                TouchCube checkpoint = new TouchCube(pos,id,index);
                touchCubes .add(checkpoint);
                checkPoints.add(checkpoint);
                pastCheckPoints.add(false);

                mainGroup.addActor(checkpoint);
            }

            if(id>=719&&id<=726){
                Vector2 pos=info.getMapBlockPos();
                TouchCube checkpoint = new TouchCube(pos,id);
                touchCubes .add(checkpoint);
                mainGroup.addActor(checkpoint);

                System.out.println("========================================"+pos+"id:"+id);
            }
        }

        // The checkpoint total is published for code outside this stage.
        MyGlobal.checkPointNum=checkPoints.size();

        Gdx.app.log(" MyGlobal.checkPointNum",  MyGlobal.checkPointNum + "");

    }
    /**
     * Picks the far/near texture names by level range: below 10 "11"/"12", 10–19 "11"/"22", 20–29
     * "31"/"32", 30–39 "41"/"42"; level 40 and above keeps the defaults.
     */
    public void createBg(){
        String image1="11";
        String image2="12";

        if(MyGlobal.sceneLevel<10){
            image1="11";
            image2="12";
        }else if(MyGlobal.sceneLevel<20){
            image1="11";
            image2="22";
        }else if(MyGlobal.sceneLevel<30){
            image1="31";
            image2="32";
        }else
        if(MyGlobal.sceneLevel<40){
            image1="41";
            image2="42";
        }


        // Normal devices use the level art at double scale; little phones use a "white" texture
        // sized 2700 square for all four images. That is half the 5400 wrap period used in
        // updateBg.
        if(!MyGlobal.isLittlePhone){
        //底板背景
        diban1 =new Image(MyGlobal.manager.get("background/"+image1+".png", Texture.class));
        diban2 =new Image(MyGlobal.manager.get("background/"+image1+".png", Texture.class));
        diban1.setScale(2,2);
        diban2.setScale(2,2);
        mainGroup.addActor(diban1);
        mainGroup.addActor(diban2);

        //近景
         imageNear1 =new Image(MyGlobal.manager.get("background/"+image2+".png", Texture.class));
         imageNear2 =new Image(MyGlobal.manager.get("background/"+image2+".png", Texture.class));
        imageNear1.setScale(2,2);
        imageNear2.setScale(2,2);
        mainGroup.addActor(imageNear1);
        mainGroup.addActor(imageNear2);
        }else{
            //底板背景
            diban1 =new Image(MyGlobal.manager.get("background/"+"white"+".png", Texture.class));
            diban2 =new Image(MyGlobal.manager.get("background/"+"white"+".png", Texture.class));
            diban1.setSize(2700,2700);
            diban2.setSize(2700,2700);
            mainGroup.addActor(diban1);
            mainGroup.addActor(diban2);

            //近景
            imageNear1 =new Image(MyGlobal.manager.get("background/"+"white"+".png", Texture.class));
            imageNear2 =new Image(MyGlobal.manager.get("background/"+"white"+".png", Texture.class));
            imageNear1.setSize(2700,2700);
            imageNear2.setSize(2700,2700);
            mainGroup.addActor(imageNear1);
            mainGroup.addActor(imageNear2);
        }


    }

    /**
     * Order matters: backgrounds are added to mainGroup before the block layers so they draw
     * behind them. createMap builds MyGlobal.gameWorld, which PlayerBox2dModel needs, and the
     * player is added after the items so it draws above them.
     */
    public void init(OrthographicCamera camera){

        stageName="MyGameStage";


        System.out.println("MyGameStage.init() ");

        System.out.println("native heap: "+Gdx.app.getNativeHeap()/1000000f+"MB");
        createBg();
        System.out.println("native heap: "+Gdx.app.getNativeHeap()/1000000f+"MB");
        createMap(MyGlobal.sceneLevel,camera);
        //设置最后一个场景的相关参数并传到全局

        System.out.println("native heap: "+Gdx.app.getNativeHeap()/1000000f+"MB");
        pLayerbox2dModel =new PlayerBox2dModel(MyGlobal.gameWorld);
        System.out.println("native heap: "+Gdx.app.getNativeHeap()/1000000f+"MB");
        player =new Player(pLayerbox2dModel);
        System.out.println("native heap: "+Gdx.app.getNativeHeap()/1000000f+"MB");

        // The shared common atlas is assigned before createAddElement and the UI groups are built.
        Assets.commonAtlas =  MyGlobal.manager.get("imagePackage/common/common.atlas",TextureAtlas.class);


        //在创建完player和map之后，创建附加元素
        createAddElement();

        mainGroup.addActor(player);
        getViewport().setCamera(camera);

        addActor(mainGroup);



        pauseDialog=new PauseDialog(this);
        MyGlobal.pauseDialog=pauseDialog;

        gameUIGroup=new GameUIGroup(this);
        addActor(gameUIGroup);

        // The pause dialog is added after gameUIGroup so it draws over the in-game UI.
        addActor(pauseDialog);

        MyGlobal.singleGameScreenTime=0;

        //根据初始角色位置设定背景的初始高度
        bgInitY1=(pLayerbox2dModel.initY*100)-600;
        bgInitY2=(pLayerbox2dModel.initY*100)-1200;


        if(MyGlobal.sceneLevel>=10&&MyGlobal.sceneLevel<20){
            bgInitY2=(pLayerbox2dModel.initY*100)-1500;
        }

        if(MyGlobal.sceneLevel>=30&&MyGlobal.sceneLevel<40){
            bgInitY2=(pLayerbox2dModel.initY*100)-1500;
        }


        if(MyGlobal.sceneLevel==6){
            bgInitY2=bgInitY2-500;
        }

        if(MyGlobal.sceneLevel==7){
            bgInitY2=bgInitY2-1000;

        }

        if(MyGlobal.sceneLevel==28){
            bgInitY2=(pLayerbox2dModel.initY*100)-2000;

        }


        System.out.println("bgInitY1======================"+bgInitY1);
        System.out.println("bgInitY2======================"+bgInitY2);
    }



    /**
     * Last computed background positions; y3 and y4 keep their old values while fallScence is set.
     */
    float x3,x4,y3,y4;

    public void revive() {



    }

    /**
     * Camera scale is updated before super.draw so this frame renders at the current zoom.
     */
    @Override
    public void draw(){
        if(!MyGlobal.gameScreenIsDisposed) {
            CameraHandle.updataCurrentScale();
            CameraHandle.cameraScale(mainGroup, player, MyGlobal.cameraScale);
        }
        super.draw();
    }

    /**
     * Parallax: with the body at x metres, the far images sit at 87.5x pixels and the near images
     * at 12.5x, while the player is at 100x, so the far layer follows the camera closely and the
     * near layer falls behind fast.
     */
    public void updateBg() {
        //此处更新背景
        if (!MyGlobal.gameScreenIsDisposed) {
            float playerDistance = player != null ? player.getBodyPos().x : 0;

            playerDistance /= 2;


            float playerDistance1 = player.getBodyPos().x * 100;

            //控制背景刷新比例
            x4 = 175 * playerDistance;
            x3 = 25 * playerDistance;

            // Backgrounds freeze entirely once the last scene starts; during fallScence only the
            // vertical follow stops.
            if (!MyGlobal.lastScence) {
                float dis = (player.getBodyPos().y - pLayerbox2dModel.initY);
                dis /= 2;

                if (!MyGlobal.fallScence) {
                    y4 = bgInitY1 + 175 * dis;
                    y3 = bgInitY2 + dis * 25;
                }

                //背景刷新
                if (x4 + bgNum1 * 5400 + 2700 < playerDistance1 + 200 - 300) {
                    bgNum1++;
                }

                // The second image of each pair starts 2700 further on, so its wrap test adds
                // another 2700.
                if (x4 + bgNum2 * 5400 + 2700 + 2700 < playerDistance1 + 200 - 300) {
                    bgNum2++;


                }


                //近景刷新

                if (x3 + bgNum3 * 5400 + 2700 < playerDistance1 + 200 - 300) {
                    bgNum3++;
                }

                if (x3 + bgNum4 * 5400 + 2700 + 2700 < playerDistance1 + 200 - 300) {
                    bgNum4++;
                }

                // On little phones the far images are not moved by this code after creation.
                if (!MyGlobal.isLittlePhone) {
                    diban1.setPosition(x4 + bgNum1 * 5400 - 300, y4);
                    diban2.setPosition(x4 + bgNum2 * 5400 + 2700 - 300, y4);
                }

                imageNear1.setPosition(x3 + bgNum3 * 5400, y3);
                imageNear2.setPosition(x3 + bgNum4 * 5400 + 2700, y3);

            }

        }

    }


    /**
     * For each coin body queued by the getBcl object, its fixtures are destroyed, the matching
     * Coin is hidden, and 30 gold icons are sent out with a stagger of 0.01 s each. They move from
     * (210,220) to (712,435) in 0.3 s and then fade.
     */
    public void eatCoin() {
        if (MyGlobal.gameWorld != null && MyGlobal.gameWorld.getBcl() != null) {
            ArrayList<Body> removeBodies=MyGlobal.gameWorld.getBcl().getRemoveCoinBodies();
            for (Body body : removeBodies) {

                for(Fixture f:body.getFixtureList()){
                    body.destroyFixture(f);
                }

                for(Coin coin : coins){
                    if(coin.coin_body==body){
                        coin .hide();
                        System.out.println("\ufffd\u0535\ufffd\ufffd\ufffd\ufffd");

                        for(int i=0;i<30;i++) {
                            MyImage image= UiHandle.createImage("gold", Assets.game_ui);


                            image.setScale(0.8f);

                            addActor(image);
                            // In the last scene the icon's start x is shifted by the player
                            // position plus lastScenceX, scaled by cameraScale.
                            if (!MyGlobal.lastScence) {
                                image.setPosition(210, 220);
                            }else {
                                image.setPosition((player.actor_body.getPosition().x *100+MyGlobal.lastScenceX)* MyGlobal.cameraScale+210,220);
                            }

                            image.addAction(Actions.sequence(Actions.delay(0.01f*i), Actions.moveTo(712, 435, 0.3F), Actions.fadeOut(0.1F)));

                        }
                        MySoundHandle.getInstance().playBuySound();
                    }
                }


            }

            // The queue is cleared after processing, so each body is handled only once.
            removeBodies.clear();
        }
    }

    /**
     * Same flow as eatCoin for cube bodies, but with a single "box" icon flying to (615,432) and
     * the "s_gold2" sound.
     */
    public void eatCube() {
        if (MyGlobal.gameWorld != null && MyGlobal.gameWorld.getBcl() != null) {
            ArrayList<Body> removeBodies=MyGlobal.gameWorld.getBcl().getRemoveCubeBodies();
            for (Body body : removeBodies) {

                for(Fixture f:body.getFixtureList()){
                    body.destroyFixture(f);
                }

                for(Cube cube : cubes){
                    if(cube .cube_body==body){
                        cube .hide();
                        System.out.println("\ufffd\u0535\ufffd\ufffd\ufffd\ufffd\ufffd");



                            MyImage image= UiHandle.createImage("box", Assets.game_ui);

                            image.setScale(0.8f);

                            addActor(image);
                            if (!MyGlobal.lastScence) {
                                image.setPosition(210, 220);


                            }else {
                                image.setPosition((player.actor_body.getPosition().x *100+MyGlobal.lastScenceX)* MyGlobal.cameraScale+210,220);
                            }

                        MySoundHandle.getInstance().playSound("s_gold2",MyGlobal.soundVolume);
                        image.addAction(Actions.sequence(Actions.moveTo(615, 432, 0.3F), Actions.fadeOut(0.1F)));

                    }
                }


            }

            removeBodies.clear();
        }
    }

    /**
     * Item bodies only have their fixtures removed and their HiddenItem hidden, with no icon or
     * sound.
     */
    public void eatItem() {
        if (MyGlobal.gameWorld != null && MyGlobal.gameWorld.getBcl() != null) {
            ArrayList<Body> removeBodies=MyGlobal.gameWorld.getBcl().getRemoveItemBodies();
            for (Body body : removeBodies) {

                for(Fixture f:body.getFixtureList()){
                    body.destroyFixture(f);
                }

                for(HiddenItem item : hiddenItems){
                    if(item.item_body==body){


                        item .hide();
                        System.out.println("\ufffd\u0535\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01b7");
                    }
                }


            }

            removeBodies.clear();
        }
    }

    public void eatDark() {

    }


}
