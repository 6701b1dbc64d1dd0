/*
 * Builds a scene2d stage with two tabs: a scrolling grid of collected items laid out under four
 * icon rows, and a scrolling list of tiered achievements whose coin rewards can be claimed. Every
 * constructor runs init, which loads the images, lays out both panels, adds the tab buttons and
 * top bar, and makes this stage the input processor. Each act call runs UpDateButton, which
 * matches the tab art, the two scroll panes and each achievement row's claim images to the tab
 * state and to MyGlobal.ach_level. A claim pays coins into MyGlobal, advances that achievement's
 * level, saves both through DataControl and plays a flying-coin animation.
 */
package com.zenvonia.skatingman.screens.myStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myDialog.upUIGroup;

public class MyCollectionStage extends MyBaseStage {
    Stage localStage = this;

    /**
     * Sizes every per-item array; loadImages reads MyGlobal.collectionMap[i] and requests
     * dropItemAtlas regions named "0" to "39" for each index below it.
     */
    int itemCount = 40;
    enum buttonState {
        COL,
        ACH
    }

    /**
     * Starts on the collection tab; the tab listeners only change this value, and UpDateButton
     * reads it on every frame.
     */
    buttonState state = buttonState.COL;
    Image anniu11,anniu12,anniu21,anniu22;
    Group button1,button2;
    Group upGroup,achGroup,buttonGroup,colGroup;
    Image diban;
    Image kaishidianban;
    Image dianban,dianban1,dianban2;
    Table workTable1 = new Table();
    ScrollPane scrollPane1 = new ScrollPane(workTable1);
    Table workTable2 = new Table();
    ScrollPane scrollPane2 = new ScrollPane(workTable2);

    Group[] itemGroups = new Group[itemCount];
    MyImage[] item = new MyImage[itemCount];
    MyImage[] itemDiban1 = new MyImage[itemCount];
    MyImage[] itemDiban2 = new MyImage[itemCount];
    MyImage[] gold = new MyImage[itemCount];
    Label[] itemLabels = new Label[itemCount];
    int[] len = new int[itemCount];
    /**
     * Four header rows in the collection panel; initCol spaces them 200 apart, the same pitch as
     * each block of ten items.
     */
    Group[] iconGroups = new Group[4];
    MyImage[] iconImages = new MyImage[4];
    MyImage[] iconZiImages = new MyImage[4];
    MyImage[] iconBgImages = new MyImage[4];

    /**
     * Also writes the count into MyGlobal.ach_num while fields are initialised, before init runs,
     * so UpDateButton and checkAch loop over the same 19 achievements as these arrays.
     */
    final int ach_num = MyGlobal.ach_num = 19;

    private boolean[] isGetButtonDown = new boolean[ach_num];
    /**
     * culNum is a snapshot of MyGlobal.acheventmentNum taken in initAch and not refreshed later;
     * totalNum holds the target of each achievement's current tier.
     */
    int[] culNum = new int[ach_num];
    int[] totalNum = new int[ach_num];
    Group[] achGroups = new Group[ach_num];
    Label[] description = new Label[ach_num];
    MyImage[] soujitiao = new MyImage[ach_num];
    MyImage[] soujitiao2 = new MyImage[ach_num];
    MyImage[] soujitiao3 = new MyImage[ach_num];
    MyImage[] goldImage2 = new MyImage[ach_num];
    private Label goldLabel;
    private Label playerLevelLabel,powerLabel;
    private Label label;

    Label[] reward = new Label[ach_num];
    Label[] num1 = new Label[ach_num];
    Label[] num2 = new Label[ach_num];
    MyImage[] get = new MyImage[ach_num];
    MyImage[] get2 = new MyImage[ach_num];
    MyImage[] icon = new MyImage[ach_num];
    MyImage[] get3 = new MyImage[ach_num];
    MyImage[] duihao = new MyImage[ach_num];
    /**
     * One pool of 30 coin images shared by every claim; getReward moves them back to the start
     * point each time.
     */
    MyImage[] flyGold = new MyImage[30];
    /**
     * Scratch arrays for one achievement row: n gets the tier targets from columns 1, 3 and 5 and
     * r the tier rewards from columns 2, 4 and 6; initAch and each claim listener refill them
     * before reading.
     */
    int[] n = new int[3];
    int[] r = new int[3];
    Image tipsOfAch;

    /**
     * Each constructor hands its arguments to the matching MyBaseStage constructor and then runs
     * init, so all actors and the input processor exist once construction returns.
     */
    public MyCollectionStage() {
        super();
        init();
    }

    public MyCollectionStage(float width, float height) {
        super(width, height);
        init();
    }

    public MyCollectionStage(float width, float height, boolean keepAspectRatio) {
        super(width, height, keepAspectRatio);
        init();
    }

    public MyCollectionStage(float width, float height, boolean keepAspectRatio, SpriteBatch batch) {
        super(width, height, keepAspectRatio, batch);
        init();
    }

    /**
     * Runs on every frame from act. The COL branch does not touch tipsOfAch, so after the
     * achievement tab has been opened once the tip stays hidden even when switching back.
     */
    private void UpDateButton() {
        if(state== buttonState.COL){
            anniu11.setVisible(true);
            anniu12.setVisible(false);
            anniu21.setVisible(false);
            anniu22.setVisible(true);

            scrollPane1.setVisible(true);
            scrollPane2.setVisible(false);

            // dianban1 is a backdrop behind the achievement list only.
            dianban1.setVisible(false);
        }else if(state== buttonState.ACH){
            tipsOfAch.setVisible(false);
            anniu11.setVisible(false);
            anniu12.setVisible(true);
            anniu21.setVisible(true);
            anniu22.setVisible(false);

            scrollPane1.setVisible(false);
            scrollPane2.setVisible(true);

            dianban1.setVisible(true);
        }
        // Three cases per achievement: target reached with tiers left shows get and the pulsing
        // soujitiao3; all three tiers claimed hides the claim images, gold and bars; otherwise
        // only the soujitiao2 bar shows. Example: level 1, culNum 12, totalNum 10 takes the first
        // case.
        for (int i = 0; i < MyGlobal.ach_num; i++) {
            // culNum is not updated after initAch, so after a claim get reappears only if the old
            // snapshot already meets the new tier's target.
            if ((culNum[i] >= totalNum[i]) && (MyGlobal.ach_level[i] < 3)) {
                get[i].setVisible(true);
                soujitiao2[i].setVisible(false);
                soujitiao3[i].setVisible(true);
            } else if (MyGlobal.ach_level[i] >= 3) {
                get[i].setVisible(false);
                get2[i].setVisible(false);
                gold[i].setVisible(false);
                soujitiao2[i].setVisible(false);
                soujitiao3[i].setVisible(false);
            }else {
                get[i].setVisible(false);
                soujitiao2[i].setVisible(true);
                soujitiao3[i].setVisible(false);
            }
        }
    }
     /**
      * Saves achievement data first, then reports whether any listed achievement with tiers left
      * has live progress in MyGlobal.acheventmentNum at or above its current tier's target;
      * initButton uses the result to show tipsOfAch.
      */
     private boolean checkAch(){
         DataControl.writeAchNum();
         int n=MyGlobal.ach_num;
         int[] progress=new int[n];
         int[] target=new int[n];
         int[] tierTargets=new int[3];
         boolean canGet=false;
         // This starts at 4 because the first four achievements are never added to the list, so
         // the tip reflects only listed rows. The tierTargets lookup is guarded by level < 3, which
         // keeps the index in range.
         for (int i = 4; i < n; i++) {
             progress[i]= MyGlobal.acheventmentNum[i];
             // Achievement i reads row i+1 of MyGlobal.achieventmentInfo, so that table needs
             // ach_num + 1 rows.
             tierTargets[0] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][1]);
             tierTargets[1] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][3]);
             tierTargets[2] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][5]);
             if(MyGlobal.ach_level[i]<3){
                 // The level picks the tier: level 1 compares progress against the column 3
                 // target.
                 target[i]=tierTargets[MyGlobal.ach_level[i]];
                 progress[i]=MyGlobal.acheventmentNum[i];
                 if(progress[i]>=target[i]){
                     canGet=true;
                 }

             }
         }
         return canGet;
     }
    /**
     * The multiplexer holds only this stage; setInputProcessor replaces whatever processor was set
     * before, so input goes here from construction on.
     */
    private void createInputListener() {
        Gdx.input.setCatchBackKey(true);// 让安卓设备的返回键响应escape

        InputMultiplexer im = new InputMultiplexer();// inputProcessors 一次只能有一个，这里用多路复用器
        im.addProcessor(this);
        Gdx.input.setInputProcessor(im);
    }

    /**
     * Staggered delays of 0.01 s per coin release the 30 coins over 0.29 s, each fading in, flying
     * to the fixed point (456, 435) in 0.3 s and fading out; coins are added to the stage root, so
     * (x, y) is read in stage coordinates.
     */
    private void getReward(int index, int i,float x,float y){//i: reward level 0,1,2; index: achievement index
        Action[] action=new Action[30];
        for(int j=0;j<30;j++){
            flyGold[j].setPosition(x,y);
            flyGold[j].setVisible(true);
            action[j]= Actions.sequence(
                    Actions.delay(((float)j)*0.01f),
                    Actions.fadeIn(0.05f),
                    Actions.moveTo(456,435,0.3f),
                    Actions.fadeOut(0.05f)
            );
            flyGold[j].addAction(action[j]);
            addActor(flyGold[j]);
        }

        // Rewards come from columns 2, 4 and 6; the claim listener passes the level before
        // incrementing it, so i is the tier just completed.
        int[] l=new int[3];
        l[0] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][2]);
        l[1] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][4]);
        l[2] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][6]);
        int target=l[i];
        int from=target+MyGlobal.totalCoinNum;

        // targetCoinNum and totalCoinNum end equal to the old total plus the reward, and writeCoin
        // then saves it.
        MyGlobal.targetCoinNum = MyGlobal.totalCoinNum + l[i];
        MyGlobal.totalCoinNum += l[i];
        DataControl.writeCoin();
    }
    /**
     * Builds one row per achievement: icon, description, progress bars, count label, reward with
     * gold, and claim images; rows stack 100 apart in achGroup, which sits in workTable2 inside
     * scrollPane2.
     */
    private void initAch(){

        achGroup=new Group();
        // Icons are indexed by achievement; 15 to 18 use the same region but each gets its own
        // Image, since an actor can have only one parent.
        icon[0]= UiHandle.createImage("getcubes",Assets.collectScreenAtlas);
        icon[1]=UiHandle.createImage("differentarticle",Assets.collectScreenAtlas);
        icon[2]= UiHandle.createImage("samearticle",Assets.collectScreenAtlas);
        icon[3]= UiHandle.createImage("unlocklevel",Assets.collectScreenAtlas);
        icon[4]= UiHandle.createImage("jump",Assets.collectScreenAtlas);
        icon[5]= UiHandle.createImage("squat",Assets.collectScreenAtlas);
        icon[6]= UiHandle.createImage("fly",Assets.collectScreenAtlas);
        icon[7]= UiHandle.createImage("sliderail",Assets.collectScreenAtlas);
        icon[8]= UiHandle.createImage("finish-qte",Assets.collectScreenAtlas);
        icon[9]= UiHandle.createImage("windmill",Assets.collectScreenAtlas);
        icon[10]= UiHandle.createImage("stone",Assets.collectScreenAtlas);
        icon[11]= UiHandle.createImage("trip",Assets.collectScreenAtlas);
        icon[12]= UiHandle.createImage("fall-off",Assets.collectScreenAtlas);
        icon[13]= UiHandle.createImage("ground-stabs",Assets.collectScreenAtlas);
        icon[14]= UiHandle.createImage("drums",Assets.collectScreenAtlas);
        icon[15]=UiHandle.createImage("differentarticle",Assets.collectScreenAtlas);
        icon[16]=UiHandle.createImage("differentarticle",Assets.collectScreenAtlas);
        icon[17]=UiHandle.createImage("differentarticle",Assets.collectScreenAtlas);
        icon[18]=UiHandle.createImage("differentarticle",Assets.collectScreenAtlas);
        for(int i=0;i<ach_num;i++){


            achGroups[i]=new Group();
            // The description text is column 0 of the achievement's table row.
            description[i]=new Label(MyGlobal.achieventmentInfo[i+1][0], MyGlobal.labelStyle);
            description[i].setFontScale(1);
            description[i].setName(" description_" + i);
             soujitiao[i] = UiHandle.createImage("soujitiao", Assets.collectScreenAtlas);
            soujitiao2[i] = UiHandle.createImage("soujitiao2", Assets.collectScreenAtlas);
            soujitiao3[i]=UiHandle.createImage("soujitiao3", Assets.collectScreenAtlas);
            goldImage2[i]=UiHandle.createImage("soujitiao2", Assets.collectScreenAtlas);

            culNum[i] = MyGlobal.acheventmentNum[i];



           n[0] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][1]);
           n[1] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][3]);
            n[2] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][5]);

            r[0] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][2]);
            r[1] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][4]);
            r[2] = Integer.parseInt(MyGlobal.achieventmentInfo[i+1][6]);
            // With tiers left, totalNum is that tier's target and the label reads progress/target,
            // e.g. level 1, progress 7, n[1] 20 gives "7/20"; with none left it uses the top tier
            // and shows the count alone.
            totalNum[i] = n[0];
            if (MyGlobal.ach_level[i] < 3) {
                totalNum[i] = n[MyGlobal.ach_level[i]];
                num1[i] = new Label(culNum[i] + "/" + totalNum[i], MyGlobal.labelStyle);
                // Centres the label on x 290 by subtracting half its preferred width.
                num1[i].setPosition((290 - num1[i].getPrefWidth() / 2), -20);
            } else {
                totalNum[i] = n[2];
                num1[i] = new Label(culNum[i] + "", MyGlobal.labelStyle);
                num1[i].setPosition((290 - num1[i].getPrefWidth() / 2), -20);

            }
            num2[i] = new Label("", MyGlobal.labelStyle);


            num1[i].setFontScale(0.7f);
            num2[i].setFontScale(0.7f);

            if (MyGlobal.ach_level[i] < 3) {
                // Shows the coins for the current tier; once all tiers are claimed the label is
                // built but hidden.
                reward[i] = new Label("" + r[MyGlobal.ach_level[i]], MyGlobal.labelStyle);
            } else {
                reward[i] = new Label("" + r[2], MyGlobal.labelStyle);
                reward[i].setVisible(false);
            }
            reward[i].setFontScale(0.75f);



            // get is the claim button; get3 and duihao are shown together when an achievement has
            // no tiers left.
            get[i] = UiHandle.createImage("get", Assets.collectScreenAtlas);

            get2[i] = UiHandle.createImage("get2", Assets.collectScreenAtlas);

            get3[i] = UiHandle.createImage("get3", Assets.collectScreenAtlas);
            duihao[i] = UiHandle.createImage("duihao", Assets.collectScreenAtlas);
            get3[i].setVisible(false);
            duihao[i].setVisible(false);
            get[i].setVisible(false);
            gold[i] = UiHandle.createImage("gold", Assets.commonAtlas);

            // Actors draw in the order added, so get, added last, sits on top of the row and takes
            // the click.
            achGroups[i].addActor(icon[i]);


            achGroups[i].addActor(description[i]);

            achGroups[i].addActor(soujitiao[i]);
            achGroups[i].addActor(soujitiao2[i]);
            achGroups[i].addActor(soujitiao3[i]);

            achGroups[i].addActor(num1[i]);
            achGroups[i].addActor(num2[i]);


            achGroups[i].addActor(reward[i]);
            achGroups[i].addActor(gold[i]);


            achGroups[i].addActor(get3[i]);
            achGroups[i].addActor(duihao[i]);
            achGroups[i].addActor(get2[i]);

            achGroups[i].addActor(get[i]);




            icon[i].setPosition(10,-20);
            description[i].setPosition(120, 15);
            soujitiao[i].setPosition(120, -15);
            soujitiao2[i].setPosition(120, -15);
            soujitiao3[i].setPosition(113, -22);
            // Stretches the bar horizontally by progress over target, capped at 1: 5 of 20 gives
            // 0.25, 30 of 20 gives 1.
            soujitiao2[i].setScale(Math.min(((float) culNum[i]) / totalNum[i], 1f), 1);


            gold[i].setPosition(485, -18);

            reward[i].setPosition(520, -20);
            get[i].setPosition(543+15, -27);
            get2[i].setPosition(550+15, -20);
            get3[i].setPosition(550+15, -20);
            duihao[i].setPosition(562+15, -19);
            isGetButtonDown[i] = false;

            soujitiao3[i].setVisible(false);
            // Pulses alpha between 0.3 and 0.8, one second a cycle; UpDateButton decides when it
            // is visible.
            soujitiao3[i].addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.5f), Actions.alpha(0.8f, 0.5f))));


            scrollPane2.setScrollingDisabled(true, false);
            scrollPane2.setSize(700, 353);
            // Height is ach_num*100 - 300, 1600 for 19 rows, inside a 353-high pane that scrolls
            // only vertically.
            achGroup.setSize(700, ach_num*100+100-300-100);

            scrollPane2.setPosition(50, 10);
            achGroup.setPosition(0,0);
            addActor(scrollPane2);

            // Only achievements with tiers left get a click listener; finished ones show get3 and
            // duihao instead.
            if (MyGlobal.ach_level[i] < 3) {
                MyImage image = get[i];
                final MyImage goldImage=gold[i];
                final Group achGroup=this.achGroup;
                final Group littleGroup=achGroups[i];
                final int index = i;
                image.setVisible(false);
                if(culNum[i]>=totalNum[i]){
                    image.setVisible(true);
                    soujitiao3[i].setVisible(true);
                }
                // Scene2d hits only visible actors, and UpDateButton shows get only while culNum
                // reaches totalNum with level below 3, so each click claims one tier.
                image.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        isGetButtonDown[index] = true;
                        MySoundHandle.getInstance().playBuySound();
                        // The coin start point uses the row's gold image x plus 95 and the row's y
                        // plus workTable2's y.
                        getReward(index,MyGlobal.ach_level[index],goldImage.getX()+95,littleGroup.getY()+workTable2.getY()-5);
                        // Incrementing before the target is recomputed makes the labels and bar
                        // describe the next tier; level 3 means all tiers claimed.
                        MyGlobal.ach_level[index]++;
                        DataControl.writeAchNum();

                        n[0] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][1]);
                        n[1] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][3]);
                        n[2] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][5]);
                        r[0] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][2]);
                        r[1] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][4]);
                        r[2] = Integer.parseInt(MyGlobal.achieventmentInfo[index+1][6]);
                        // Example: level now 1 takes n[1] as target; level now 3 takes n[2], hides
                        // get and shows the bare count.
                        totalNum[index] = n[0];
                        if (MyGlobal.ach_level[index] < 3) {
                            totalNum[index] = n[MyGlobal.ach_level[index]];
                            num1[index].setText(culNum[index] + "/" + totalNum[index]);
                            num1[index].setPosition((290 - num1[index].getPrefWidth() / 2), -20);
                        } else {
                            totalNum[index] = n[2];
                            image.setVisible(false);
                            num1[index].setText(culNum[index] + "");
                            num1[index].setPosition((290 - num1[index].getPrefWidth() / 2), -20);

                        }

                        if (MyGlobal.ach_level[index] < 3) {
                            reward[index].setText(""+r[MyGlobal.ach_level[index]]);
                        } else {
                            reward[index].setText(""+r[2]);
                            // The reward label fades out over one second rather than hiding at
                            // once.
                            reward[index].addAction(Actions.fadeOut(1));
                            get3[index].setVisible(true);
                            duihao[index].setVisible(true);
                        }
                        System.out.println("index: " + index);
                        System.out.println("MyGlobal.ach_level[index]: " + MyGlobal.ach_level[index]);
                        System.out.println("culNum[i]: " + culNum[index]);
                        System.out.println("totalNum[i]: " + totalNum[index]);

                        // Sets the pivot for the press pulse, which shrinks to 0.9 and back over
                        // 0.1 s.
                        image.setOrigin(34,21);

                        image.addAction(Actions.sequence(
                                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                                Actions.scaleTo(1f, 1f, 0.05f)
                        ));

                        // Rescales the bar against the new target, so a claimed row can show a
                        // partly filled bar again.
                        soujitiao2[index].setScale(Math.min(((float) culNum[index]) / totalNum[index], 1f), 1);
                    }
                });

            }else {
                get3[i].setVisible(true);
                duihao[i].setVisible(true);
            }
            // Rows go from y 1800 for index 0 down by 100 each; row 18 lands at 100 within the
            // 1600-high group.
            achGroups[i].setPosition(50,ach_num*100-(i)*100);
            // the first four achievements are not listed here
            if(i>3)
            achGroup.addActor(achGroups[i]);

        }
        // Added once, after the rows: one cell per row placed the group by the last cell, out of view.
        workTable2.add(achGroup);
    }
    /**
     * Each tab is a group holding two images, one of which UpDateButton shows; the raised images
     * sit 13 higher, and the second tab starts 156 to the right.
     */
    private void initButton() {
        anniu11 = UiHandle.createImage("co", Assets.collectScreenAtlas);
        anniu12 = UiHandle.createImage("colect", Assets.collectScreenAtlas);

        anniu21 = UiHandle.createImage("ach", Assets.collectScreenAtlas);
        anniu22 = UiHandle.createImage("ach2", Assets.collectScreenAtlas);


        button1 = new Group();
        button2 = new Group();
        buttonGroup = new Group();

        button1.addActor(anniu11);
        button1.addActor(anniu12);
        button2.addActor(anniu21);
        button2.addActor(anniu22);
        anniu12.setPosition(0,13);
        anniu22.setPosition(0,13);

        tipsOfAch =UiHandle.createImage("tips", Assets.collectScreenAtlas);
        tipsOfAch.setPosition(140,40);
        button2.addActor(tipsOfAch);
        // The tip is shown at start only if checkAch finds a tier ready to claim.
        tipsOfAch.setVisible(checkAch());


        buttonGroup.addActor(button1);
        buttonGroup.addActor(button2);
        button1.setPosition(0,0);
        button2.setPosition(156,0);
         buttonGroup.setPosition(100,350);
         addActor(buttonGroup);

        // The listeners only set state; visibility follows on the next act call.
        button1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                state = buttonState.COL;
                MySoundHandle.getInstance().playButtonSound();
                super.clicked(event, x, y);
            }
        });
        button2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                 state = buttonState.ACH;
                MySoundHandle.getInstance().playButtonSound();
                super.clicked(event, x, y);
            }
        });

    }
    /**
     * Needs loadImages to have run. dianban1 is added to the stage before scrollPane1 and
     * scrollPane2, so it draws behind both panes.
     */
    private void initCol() {
        colGroup=new Group();

        addActor(dianban1);
        dianban1.setPosition(50,10);
        dianban1.setVisible(false);
        for(int i=0;i<4;i++){
            iconGroups[i]=new Group();
            iconGroups[i].addActor(iconBgImages[i]);
            iconGroups[i].addActor(iconImages[i]);
            iconZiImages[i].setPosition(-15,-20);

            iconGroups[i].addActor(iconZiImages[i]);
            iconGroups[i].setScale(0.8f);
            // The background is added to iconGroups[i] and then to colGroup, which takes it out of
            // iconGroups[i], so it keeps full size while the icons are scaled to 0.8.
            iconBgImages[i].setPosition(0,480+30-160*i+50-30-2-i*40+80+10);
            iconBgImages[i].setWidth(700);
            iconBgImages[i].setHeight(180);

           // Header y is 660 - 200*i: 660, 460, 260, 60.
           iconGroups[i].setPosition(30,480+30-160*i+50-i*40+10+80+10);
            colGroup.addActor(iconBgImages[i]);
            colGroup.addActor(iconGroups[i]);
        }
        for(int i=0;i<itemCount;i++){
            itemGroups[i] = new Group();
            itemGroups[i].addActor(itemDiban1[i]);
            itemGroups[i].addActor(itemDiban2[i]);
            itemGroups[i].addActor(item[i]);
            itemGroups[i].addActor(itemLabels[i]);
            float w = item[i].getWidth();
            float h = item[i].getHeight();
            item[i].setOrigin(w / 2, h / 2);
            item[i].setPosition(85 / 2f - w / 2,92 / 2 - h / 2);
            // Right-aligns the count at x 75 by its preferred width.
            itemLabels[i].setPosition(75-itemLabels[i].getPrefWidth(),-10);
            // A zero count shows only the itemDiban2 frame; any other count shows itemDiban1, the
            // item and the count label.
            if (MyGlobal.collectionMap[i] == 0) {
                itemDiban1[i].setVisible(false);
                itemDiban2[i].setVisible(true);
                item[i].setVisible(false);
                itemLabels[i].setVisible(false);
            } else {
                itemDiban1[i].setVisible(true);
                itemDiban2[i].setVisible(false);
                item[i].setVisible(true);
            }
            colGroup.addActor(itemGroups[i]);
            // Five per row, 100 apart from x 190. Rows step down 80, each block of ten a further
            // 40: items 0 to 4 at y 710, 5 to 9 at 630, 10 to 14 at 510, 35 to 39 at 30.
            if(i<10){
                itemGroups[i].setPosition(i%5*100+190,-i/5*80+620+80+10);
                }

            else if(i<20){
                itemGroups[i].setPosition(i%5*100+190,-i/5*80+620-40+80+10);
            }
            else if(i<30){
                itemGroups[i].setPosition(i%5*100+190,-i/5*80+620-80+80+10);
            }
            else {
                itemGroups[i].setPosition(i%5*100+190,-i/5*80+620-120+80+10);
            }
            itemGroups[i].setScale(0.8f);
        }
        scrollPane1.setScrollingDisabled(true, false);
        scrollPane1.setSize(700, 364);
        // 800 tall inside a 364-high pane, so only vertical scrolling is left on.
        colGroup.setSize(700, 800);

        scrollPane1.setPosition(50, 0);
        colGroup.setPosition(0,0);
        workTable1.add(colGroup);
        addActor(scrollPane1);
    }
    private void initUP() {
        upGroup =new upUIGroup(this);
        addActor(upGroup);

    }
    private void initbg() {
        addActor(diban);
    }
    /**
     * Must run before initbg, initCol and initAch, which add these images; each item label shows
     * its count from MyGlobal.collectionMap.
     */
    private void loadImages() {
          diban =UiHandle.createImage("background/colored_diban.png");
            dianban1=UiHandle.createImage("background/col_diban.png");

        iconImages[0] = UiHandle.createImage("citybiao1", Assets.iconAtlas);
        iconZiImages[0] = UiHandle.createImage("city2", Assets.iconAtlas);

        iconImages[1] = UiHandle.createImage("parkbiao1", Assets.iconAtlas);
        iconZiImages[1] = UiHandle.createImage("park2", Assets.iconAtlas);
        iconImages[2] = UiHandle.createImage("worksitebiao1", Assets.iconAtlas);
        iconZiImages[2] = UiHandle.createImage("worksite2", Assets.iconAtlas);
        iconImages[3] = UiHandle.createImage("nightbiao1", Assets.iconAtlas);
        iconZiImages[3] = UiHandle.createImage("night2", Assets.iconAtlas);
        for(int i=0;i<4;i++){
            iconBgImages[i] = UiHandle.createPoint9Image("souji_bg",Assets.collectScreenAtlas);

        }


        for(int i=0;i<itemCount;i++) {
            itemDiban1[i] = UiHandle.createImage("soujikuang1", Assets.collectScreenAtlas);
            itemDiban2[i] = UiHandle.createImage("soujikuang3", Assets.collectScreenAtlas);
            String countText=MyGlobal.collectionMap[i] + "";
            len[i]=countText.length();
            item[i] = UiHandle.createImage("" + i, Assets.dropItemAtlas);
            itemLabels[i] = new Label(countText, MyGlobal.labelStyle);

            itemLabels[i].setFontScale(0.5f);

        }
        for (int i = 0; i < 30; i++) {
            flyGold[i] = UiHandle.createImage("gold", Assets.commonAtlas);
        }
    }
    /**
     * Refreshes tab and row visibility every frame after actions have run.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        UpDateButton();

    }

    /**
     * Unloads the collection assets after the base stage is disposed.
     */
    @Override
    public void dispose() {
        super.dispose();
        LoadControl.unloadforCollection();
    }

    @Override
    public void draw() {
        super.draw();
    }

    /**
     * Order sets draw order: background first, then both panels, then tabs and the top bar above
     * them; input is taken over last, once all actors exist.
     */
    protected void init() {
        stageName="MyCollectionStage";
        DataControl.writeAchNum();
        loadImages();
        initbg();
        initCol();
        initAch();
        initButton();
        initUP();
        createInputListener();
    }
}
