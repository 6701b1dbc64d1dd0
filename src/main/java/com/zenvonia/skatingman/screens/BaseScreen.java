/*
 * Base for the game's screens. The constructor makes the screen current, routes input through a
 * multiplexer whose first processor handles the back and menu keys, and creates a batch and
 * camera. On every render it advances three persistent timers: power regeneration, the time-sale
 * countdown and the infinite-power countdown. Each is saved through DataControl when it changes
 * state. Screen changes go through a fade overlay on a stage, followed by a delayed action that
 * builds the next screen once the fade is over.
 */
package com.zenvonia.skatingman.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyShade;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public abstract class BaseScreen extends ScreenAdapter {
    public MyBaseStage loacalStage;

    protected static float ViewPort_Width=Constants.VIEWPORT_WIDTH;
    protected static float ViewPort_Height=Constants.VIEWPORT_HEIGHT;

    protected BitmapFont font = new BitmapFont(); // 使用默认字体
    protected SpriteBatch batch;
    protected OrthographicCamera camera;

    /**
     * Filled by adjustLeftButton with the camera view's bottom-left corner.
     */
    protected float leftButtonX = 0, leftButtonY = 0;

    public MyGame game;
    protected InputMultiplexer multiplexer;

    //是否走过第几秒,用来判断是否需要写入数据
    public int lastCount;

    public  BaseScreen(MyGame game){
        // Every screen built through this constructor becomes MyGlobal.currentScreen before its
        // own setup runs.
        MyGlobal.currentScreen=this;
        multiplexer=new InputMultiplexer();
        // keyAdapter is added first, so it sees key events before any stage added later.
        multiplexer.addProcessor(keyAdapter);
        // Catching the back key stops Android from acting on it, so keyBack can handle it.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(multiplexer);

        this.game = game;
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        camera.setToOrtho(false, ViewPort_Width, ViewPort_Height);
    }

    //设置淡入效果
    public static void addFadeInAction( Stage s,float delay){
        MyShade shade=new MyShade();
        shade.fadeInRemove(delay);
        // With touch disabled, input passes through the overlay to the actors beneath while it
        // fades.
        shade.setTouchable(Touchable.disabled);
        s.addActor(shade);
    }

    //添加一个渐变出去的效果,加个延迟效果,再去setscreen否则效果失效
    public static void addFadeOutAction( Stage s,float delay){
        MyShade shade=new MyShade();
        shade.fadeOutRemove(delay);
        shade.setTouchable(Touchable.disabled);
        s.addActor(shade);

        Runnable delayRun=new Runnable(){
            @Override
            public void run() {
                LoadingScreen loadingScreen=new LoadingScreen(MyGlobal.game);
                MyGlobal.game.setNextScreen(loadingScreen);
            }
        };
        // The screen change starts only after the full fade duration plus 0.05 s; the new
        // LoadingScreen is handed to setNextScreen rather than set directly.
        s.getRoot().addAction(Actions.sequence( Actions.delay( delay + 0.05f ), Actions.run( delayRun ) ) );
    }

    protected void adjustLeftButton() {
        // With a camera centred at (400, 240) and an 800×480 viewport this gives (0, 0).
        leftButtonX = camera.position.x - Constants.VIEWPORT_WIDTH / 2;
        leftButtonY = camera.position.y - Constants.VIEWPORT_HEIGHT / 2;
    }

    protected InputAdapter keyAdapter=new InputAdapter(){
        @Override
        public boolean keyUp(int keycode) {
            //判定是否是返回键
            if ( keycode == Input.Keys.BACK ) {
                //监听back键,主要在这里添加实现效果的代码
                keyBack();
            }else if ( keycode == Input.Keys.MENU ) {
                //监听menu键,主要在这里添加实现效果的代码
                keyMenu();
            }
            // InputAdapter.keyUp returns false, so the key is not consumed and later processors,
            // such as a stage, still receive it.
            return super.keyUp(keycode);
        }
    };

    abstract public void update(float delta);

    //实现返回效果
    protected void keyBack(){
        System.out.println("baseScreen.keyBack()");

    }

    //实现menu效果
    protected void keyMenu(){

    }

    //检查限时特卖的倒计时,来判断是否该关闭了
    public void checkTimeSaleDaojishi(float delta){
        if(MyGlobal.showTimeSale){
            MyGlobal.timeSaleDaojishi-=delta;

            if(MyGlobal.timeSaleDaojishi<=0){
                // Clearing the flag stops further countdown, so the write below happens once.
                MyGlobal.showTimeSale=false;
                //把daojishi倒计时写入配置文件
                DataControl.writeTimeSale();
            }
        }
    }
    //检查无敌神技能的倒计时
    public void checkInfinitepowerDaojishi(float delta){
        if(MyGlobal.showInfinitePower){
            MyGlobal.infinitePowerDaijishi-=delta;
            //用来计算每30秒就把时间写入文件
            int tempsecond=(int) MyGlobal.infinitePowerDaijishi;    //转换得到秒的值
            if(lastCount!=tempsecond){
                //倒计时走过30秒就要写入文件
                int modVal = tempsecond%3600;
                int mySec = modVal%60 ;
                System.out.println("mySec: "+mySec);
                // This writes when the seconds within the minute are 0 or 30: 90 gives 90 % 60 =
                // 30 and writes, while 95 gives 35 and does not.
                if(mySec%30==0){
                    //说明是30的倍数了,写入文件
                    DataControl.writeInfitePower();
                }
            }

            lastCount=tempsecond;

            // At zero the flag is cleared, which ends the countdown, and the final value is saved.
            if(MyGlobal.infinitePowerDaijishi<=0){
                MyGlobal.showInfinitePower=false;
                //把daojishi倒计时写入配置文件
                DataControl.writeInfitePower();
            }
        }
    }

    //由时间来增加的体力需要实时算在内
    public void powerIncreaseByTime(float delta){
        MyGlobal.gameTime+=delta;
        //由测试时间和游戏时间来计算是否该增加了,testTime每过Constants.increase_seconds_per_pow来更新t
        if((MyGlobal.gameTime > MyGlobal.testTime) && (MyGlobal.totalPower < MyGlobal.maxPower)){
            MyGlobal.totalPower++;
            DataControl.writeLastPowerUpTime();
            DataControl.writePower();
            // The next point is scheduled from the current gameTime, so a late frame does not
            // bunch several points together.
            MyGlobal.testTime = MyGlobal.gameTime + Constants.increase_seconds_per_pow;
        }
    }

    public abstract void handleInput();

    protected void drawRunningInfo(){

    }

    @Override
    public void render(float delta) {
        // ScreenAdapter.render does nothing; the three timers below run for any subclass that
        // calls super.render.
        super.render(delta);
        //游戏时间在计时,next判断由gametime和testtime决定
        powerIncreaseByTime(delta);
        checkTimeSaleDaojishi(delta);
        checkInfinitepowerDaojishi(delta);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dispose() {
        super.dispose();
        // The font and batch are created by this class, so it disposes them; a subclass disposes
        // its own stage after this.
        font.dispose();
        batch.dispose();
        System.out.println("===========baseScreen_dispose============");
        System.out.println("===========baseScreen_dispose============"+this.getClass().getName());
    }

    public void shadeOut(Stage stage, Float delay, final String string) {
        MyShade shade=new MyShade();
        shade.fadeOutRemove(delay);
        shade.setTouchable(Touchable.disabled);
        stage.addActor(shade);

        Runnable delayRun=new Runnable(){
            @Override
            public void run() {
                System.out.println("screen~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                // The current screen is disposed before the next is built; the new screen's
                // constructor also sets MyGlobal.currentScreen on its own.
                MyGlobal.currentScreen.dispose();
                // Only these five names create a new screen.
                if(string.equals("StartScreen")){
                    System.out.println("StartScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
                    MyGlobal.currentScreen=new StartScreen(MyGlobal.game);
                }else if (string.equals("LoadingScreen")) {
                    System.out.println("LoadingScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
                    MyGlobal.currentScreen=new LoadingScreen(MyGlobal.game);
                }else if (string.equals("SelectLevelScreen")) {
                    System.out.println("SelectLevelScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
                    MyGlobal.currentScreen=new SelectLevelScreen(MyGlobal.game);
                }else if (string.equals("GameScreen")) {
                    System.out.println("GameScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
                    MyGlobal.currentScreen=new GameScreen(MyGlobal.game);
                }else if (string.equals("CollectionScreen")) {
                    System.out.println("CollectionScreen~~~~~~create~~~~~~~~~~~~~~~~~~~~~~~~~");
                    MyGlobal.currentScreen=new CollectionScreen(MyGlobal.game);
                }
                MyGlobal.game.setScreen(MyGlobal.currentScreen);
            }
        };

        // As in addFadeOutAction, the switch waits for the fade duration plus 0.05 s.
        stage.getRoot().addAction(Actions.sequence( Actions.delay( delay + 0.05f ), Actions.run( delayRun ) ) );
    }

}
