/*
 * Moves game progress between the static fields of MyGlobal and one libGDX Preferences store named
 * "myData". readCommon loads almost everything at startup and derives offline power regeneration,
 * countdown timers and medal counts from the stored values. writeCommon saves the same set back,
 * while each small write method saves one slice and flushes at once. saveData, when passed true,
 * unlocks levels and saves stars, cubes, coins and achievements; score turns level time into a
 * star rating. Keys must match exactly between readers and writers; for example "hasWonLevel" and
 * "actionMap" have no underscore in either.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class DataControl extends ApplicationAdapter {

    /**
     * All other members are static and init is empty, so constructing an instance only runs the
     * ApplicationAdapter constructor.
     */
    public DataControl() {
        super();
        init();
    }

    /**
     * Removes every key, so the next readCommon falls back to every default: full power, level 0
     * and group 0 unlocked, and no scores.
     */
    public static void clearData() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.clear();
        prefs.flush();
    }

    public static void readCommon() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        MyGlobal.showNewPlayerDirection = prefs.getBoolean("showNewPlayerDirection", true);
        MyGlobal.showToolsNewPlayer = prefs.getBoolean("showToolsNewPlayer", false);

        // All six tutorial step flags follow the single stored showNewPlayerDirection value.
        if (MyGlobal.showNewPlayerDirection) {
            NewPlayerDirection.needStep1 = true;
            NewPlayerDirection.needStep2 = true;
            NewPlayerDirection.needStep3 = true;
            NewPlayerDirection.needStep4 = true;
            NewPlayerDirection.needStep5 = true;
            NewPlayerDirection.needStep6 = true;
        } else {
            NewPlayerDirection.needStep1 = false;
            NewPlayerDirection.needStep2 = false;
            NewPlayerDirection.needStep3 = false;
            NewPlayerDirection.needStep4 = false;
            NewPlayerDirection.needStep5 = false;
            NewPlayerDirection.needStep6 = false;
        }
        if(!Constants.isTestMode){
            MyGlobal.maxGameLevel = prefs.getInteger("maxGameLevel", 40);
            MyGlobal.curGameLevel = prefs.getInteger("curGameLevel", 1);
        }

        // maxPower is read before totalPower because it serves as totalPower's default below.
        MyGlobal.maxPower = prefs.getInteger("maxPower", 15);

        MyGlobal.isFirstTimeOpenGame = prefs.getBoolean("isFirstTimeOpenGame", true);
        MyGlobal.hasFirstTapMoreGame = prefs.getBoolean("hasFirstTapMoreGame", false);

        // These loops index 40 entries, so the MyGlobal arrays must hold at least 40.
        for (int i = 0; i < 40; i++) {
            MyGlobal.hasInteredLevel[i] = prefs.getBoolean("hasInteredLevel_" + i, false);
            MyGlobal.hasWonLevel[i] = prefs.getBoolean("hasWonLevel" + i, false);
        }

        for (int i = 0; i < 40; i++) {
            MyGlobal.score[i] = prefs.getInteger("score_" + i, 0);
        }

        for (int i = 0; i < 40; i++) {
            MyGlobal.collectionMap[i] = prefs.getInteger("collect_" + i, 0);
        }

        // Times are kept in whole seconds since the epoch.
        MyGlobal.thisLoginTime = System.currentTimeMillis() / 1000;
        // On a first run both times default to the login time, so elapsed time is zero and no
        // regeneration or countdown change happens.
        MyGlobal.lastLogoutTime = prefs.getLong("lastLogoutTime", MyGlobal.thisLoginTime);
        MyGlobal.lastPowerTime = prefs.getLong("lastPowerTime", MyGlobal.thisLoginTime);

        MyGlobal.buyLimitNum = prefs.getInteger("buyLimitNum", 0);

        MyGlobal.showTimeSale = prefs.getBoolean("showTimeSale", false);
        MyGlobal.timeSaleDaojishi = prefs.getFloat("timeSaleDaojishi", 0f);
        // Offline seconds count down the sale timer. A stored 600 after 250 seconds away becomes
        // 350, and the value can drop below zero when the absence exceeded it.
        MyGlobal.timeSaleDaojishi -= (MyGlobal.thisLoginTime - MyGlobal.lastLogoutTime);

        MyGlobal.showInfinitePower = prefs.getBoolean("showInfinitePower", false);
        MyGlobal.infinitePowerDaijishi = prefs.getFloat("infinitePowerDaijishi", 0f);
        MyGlobal.infinitePowerDaijishi -= (MyGlobal.thisLoginTime - MyGlobal.lastLogoutTime);

        MyGlobal.totalStarNum = prefs.getInteger("totalStarNum", 0);
        MyGlobal.totalCoinNum = prefs.getInteger("totalCoinNum", 0);
        MyGlobal.totalCubeNum = prefs.getInteger("totalCubeNum", 0);
        MyGlobal.totalPower = prefs.getInteger("totalPower", MyGlobal.maxPower);
        // Worked example: 1000 seconds since lastPowerTime gives deltaPower 5 and a remainder of
        // 100. A stored totalPower of 12 with maxPower 15 becomes 17 and is capped to 15. Power
        // already at or above the maximum is left unchanged.
        int deltaPower  =(int)( (MyGlobal.thisLoginTime - MyGlobal.lastPowerTime)/Constants.increase_seconds_per_pow);
        int deltaPowerRemainTime  =(int) ( (MyGlobal.thisLoginTime - MyGlobal.lastPowerTime)%Constants.increase_seconds_per_pow);
        if(MyGlobal.totalPower<MyGlobal.maxPower){
            MyGlobal.totalPower+=deltaPower;
            if(MyGlobal.totalPower>=MyGlobal.maxPower){
                MyGlobal.totalPower=MyGlobal.maxPower;
            }
        }
        // The 100 leftover seconds in the example above are added to gameTime instead of being
        // dropped.
        MyGlobal.gameTime += deltaPowerRemainTime;
        // If the key was never saved, the value goes through MyGlobal.setUseRGBA4444 rather than a
        // direct assignment.
        if (prefs.contains("isUseRGBA4444")) {
            MyGlobal.isUseRGBA4444 = prefs.getBoolean("isUseRGBA4444",false);
        } else {
            MyGlobal.setUseRGBA4444(false);
        }
        MyGlobal.soundVolume = prefs.getFloat("soundVolume", 1f);
        MyGlobal.bgmVolume = prefs.getFloat("bgmVolume", 1f);

        MyGlobal.isAdFree = prefs.getBoolean("isAdFree", true);
        // Only index 0 defaults to unlocked, so a fresh store opens level 0 and group 0 and
        // nothing else.
        for (int i = 0; i < 40; i++) {
            if (i < 1) {
                MyGlobal.unlock[i] = prefs.getBoolean("unlock_" + i, true);
            } else {
                MyGlobal.unlock[i] = prefs.getBoolean("unlock_" + i, false);
            }
        }

        for (int i = 0; i < 4; i++) {
            if (i < 1) {
                MyGlobal.unlockBig[i] = prefs.getBoolean("unlockBig_" + i, true);
            } else {
                MyGlobal.unlockBig[i] = prefs.getBoolean("unlockBig_" + i, false);
            }
        }

        // Indices 15 to 18 are written below, so both achievement arrays need at least 19 entries
        // whatever ach_num is.
        for (int i = 0; i < MyGlobal.ach_num; i++) {
            MyGlobal.ach_level[i] = prefs.getInteger("ach_level_" + i, 0);
            MyGlobal.acheventmentNum[i] = prefs.getInteger("ach_num_" + i, 0);
        }
        // Slots 15 to 18 are not taken from storage but recomputed from collectionMap. Each holds
        // the number of collected levels in one block of ten; for example, collectionMap[12] above
        // zero adds one to slot 16 and to totalMedalNum.
        MyGlobal.acheventmentNum[15] = 0;
        MyGlobal.acheventmentNum[16] = 0;
        MyGlobal.acheventmentNum[17] = 0;
        MyGlobal.acheventmentNum[18] = 0;
        MyGlobal.totalMedalNum = 0;
        for (int i = 0; i < 40; i++) {
            if (MyGlobal.collectionMap[i] > 0) {
                MyGlobal.totalMedalNum++;
                if (i < 10) {
                    MyGlobal.acheventmentNum[15]++;
                } else if (i < 20) {
                    MyGlobal.acheventmentNum[16]++;
                } else if (i < 30) {
                    MyGlobal.acheventmentNum[17]++;
                } else {
                    MyGlobal.acheventmentNum[18]++;
                }
            }
        }
        Gdx.app.log("MyGlobal.totalMedalNum", "" + MyGlobal.totalMedalNum);
        for (int i = 0; i < 8; i++) {
            MyGlobal.actionMap[i] = prefs.getInteger("actionMap" + i, 0);
        }
    }

    /**
     * Rereads only coins, power and unlock state. The absent-key default for isAdFree differs
     * from readCommon.
     */
    public static void readforGoods() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        MyGlobal.totalCoinNum = prefs.getInteger("totalCoinNum", 0);
        MyGlobal.maxPower = prefs.getInteger("maxPower", 15);
        MyGlobal.totalPower = prefs.getInteger("totalPower", MyGlobal.maxPower);

        MyGlobal.isAdFree = prefs.getBoolean("isAdFree", false);
        for (int i = 0; i < 40; i++) {
            if (i < 1) {
                MyGlobal.unlock[i] = prefs.getBoolean("unlock_" + i, true);
            } else {
                MyGlobal.unlock[i] = prefs.getBoolean("unlock_" + i, false);
            }
        }

        for (int i = 0; i < 4; i++) {
            if (i < 1) {
                MyGlobal.unlockBig[i] = prefs.getBoolean("unlockBig_" + i, true);
            } else {
                MyGlobal.unlockBig[i] = prefs.getBoolean("unlockBig_" + i, false);
            }
        }
    }

    /**
     * Does nothing when whetherUnlock is false. totalStarNum is rebuilt as the sum of all 40
     * scores rather than added to, so replaying a level cannot count its stars twice.
     */
    public static void saveData(boolean whetherUnlock) {
        if (whetherUnlock) {
            MyGlobal.totalStarNum = 0;
            for (int i = 0; i < 40; i++) {
                MyGlobal.totalStarNum += MyGlobal.score[i];
                Gdx.app.log("MyGlobal.score_" + i, "" + MyGlobal.score[i]);
            }
            // Level 39 is the last, so there is nothing further to unlock.
            if (MyGlobal.sceneLevel != 39) {
                // Levels 9, 19 and 29 end a group of ten and do not unlock the next level
                // directly. Levels 10, 20 and 30 open only through the loop below, when the star
                // total reaches the need read from levelInfo and the group's last level has a
                // nonzero score. For example, after level 9 with score[9] nonzero, unlockBig[1]
                // and unlock[10] are set once totalStarNum reaches unlockStarsNeedByLevel(10).
                if (MyGlobal.sceneLevel % 10 != 9) {
                    MyGlobal.unlock[MyGlobal.sceneLevel + 1] = true;
                }
                // All three groups are checked on every call, so a group whose star need was
                // missed earlier opens on any later win once the total is high enough.
                for (int i = 1; i <= 3; i++) {
                    if (MyGlobal.totalStarNum >= unlockStarsNeedByLevel(i * 10) && MyGlobal.score[i * 10 - 1] != 0) {
                        MyGlobal.unlockBig[i] = true;
                        MyGlobal.unlock[i * 10] = true;
                    }
                }
            }

            writeUnlock();
            writeLevelStarGet(MyGlobal.sceneLevel);
            writeStar();

            // The current run's cubes and coins are added to the totals; each curCoinNum unit is
            // worth 100, so 3 adds 300.
            MyGlobal.totalCubeNum += MyGlobal.curCubeNum;
            writeCube();

            MyGlobal.totalCoinNum += MyGlobal.curCoinNum * 100;
            writeCoin();

            writeAchNum();

        }
    }

    /**
     * Returns 1 to 3 stars. Columns 9 and 10 of levelInfo row sceneLevel + 1 hold two time limits,
     * and each limit beaten strictly adds a star. With limits 60 and 40, a time of 50 gives 2
     * stars; with useItem2 and itemTime 15, the counted time is 35, giving 3. A cell that is not
     * an integer makes Integer.parseInt throw NumberFormatException. The result is reported
     * through FlurryCounter before it is returned.
     */
    public static int score() {
        int score = 1;
        if (MyGlobal.useItem2) {
            Gdx.app.log("time", "" + (MyGlobal.singleGameScreenTime - MyGlobal.itemTime));
            if ((MyGlobal.singleGameScreenTime - MyGlobal.itemTime) < (Integer.parseInt(MyGlobal.levelInfo[MyGlobal.sceneLevel + 1][9]))) {
                score++;
            }
            if ((MyGlobal.singleGameScreenTime - MyGlobal.itemTime) < (Integer.parseInt(MyGlobal.levelInfo[MyGlobal.sceneLevel + 1][10]))) {
                score++;
            }
        } else {
            Gdx.app.log("time", "" + (MyGlobal.singleGameScreenTime - MyGlobal.itemTime));
            if (MyGlobal.singleGameScreenTime < (Integer.parseInt(MyGlobal.levelInfo[MyGlobal.sceneLevel + 1][9]))) {
                score++;
            }
            if (MyGlobal.singleGameScreenTime < (Integer.parseInt(MyGlobal.levelInfo[MyGlobal.sceneLevel + 1][10]))) {
                score++;
            }
        }
        Gdx.app.log("score", "" + score);

        FlurryCounter.flurryLogLevelStar(MyGlobal.sceneLevel, score);

        return score;
    }

    /**
     * Changes only memory, with no write: marks levels 0 to 21 collected, clears all actions and
     * unlocks every level and group.
     */
    public static void test() {
        for (int i = 0; i < 40; i++) {
            MyGlobal.collectionMap[i] = 0;
            if (i < 22) {
                MyGlobal.collectionMap[i] = 1;
            }
        }

        for (int i = 0; i < 8; i++) {
            MyGlobal.actionMap[i] = 0;
        }

        for (int i = 0; i < 4; i++) {
            MyGlobal.unlockBig[i] = true;
        }
        for (int i = 0; i < 40; i++) {
            MyGlobal.unlock[i] = true;
        }
    }

    /**
     * levelInfo rows are offset by one from level numbers, so i = 10 reads column 7 of row 11.
     */
    public static int unlockStarsNeedByLevel(int i) {
        return Integer.parseInt(MyGlobal.levelInfo[i + 1][7]);
    }


    public static void writeADFree() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putBoolean("isAdFree", MyGlobal.isAdFree);
        prefs.flush();
    }

    public static void writeAchNum() {
        // Slot 3 is refreshed from totalStarNum before saving, so callers need not set it.
        MyGlobal.acheventmentNum[3] = MyGlobal.totalStarNum;
        Preferences prefs = Gdx.app.getPreferences("myData");
        for (int i = 0; i < MyGlobal.ach_num; i++) {
            prefs.putInteger("ach_num_" + i, MyGlobal.acheventmentNum[i]);
            prefs.putInteger("ach_level_" + i, MyGlobal.ach_level[i]);
        }
        prefs.flush();
    }

    public static void writeAction() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        for (int i = 0; i < 8; i++) {
            prefs.putInteger("actionMap" + i, MyGlobal.actionMap[i]);
        }

        prefs.flush();
    }

    public static void writeCoin() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putInteger("totalCoinNum", MyGlobal.totalCoinNum);

        prefs.flush();
    }

    /**
     * Saves only entry id's count, but recounts collected types over all 40 entries.
     * collectionMaxNum is raised and never reset, so it holds the largest count seen so far. Slot
     * 0 grows by one each call. The achievement values changed here are not saved by this method;
     * they reach storage through a later writeAchNum or writeCommon.
     */
    public static void writeCollectionGet(int id) {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putInteger("collect_" + id, MyGlobal.collectionMap[id]);
        MyGlobal.collectionTypeNum = 0;
        for (int i = 0; i < 40; i++) {
            if (MyGlobal.collectionMap[i] > MyGlobal.collectionMaxNum) {
                MyGlobal.collectionMaxNum = MyGlobal.collectionMap[i];
            }
            if (MyGlobal.collectionMap[i] != 0) {
                MyGlobal.collectionTypeNum++;
            }
        }
        MyGlobal.acheventmentNum[0]++;
        MyGlobal.acheventmentNum[1] = MyGlobal.collectionTypeNum;
        MyGlobal.acheventmentNum[2] = MyGlobal.collectionMaxNum;
        prefs.flush();
    }

    public static void writeCommon() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        for (int i = 0; i < 8; i++) {
            prefs.putInteger("actionMap" + i, MyGlobal.actionMap[i]);
        }

        // The logout time is stamped now; readCommon subtracts it from the next login time to
        // count down both timers.
        prefs.putLong("lastLogoutTime", System.currentTimeMillis() / 1000);
        // showToolsNewPlayer and lastPowerTime are not saved here; writeToolsNewPlayer and
        // writeLastPowerUpTime save them.
        prefs.putBoolean("showNewPlayerDirection", MyGlobal.showNewPlayerDirection);
        prefs.putInteger("maxPower", MyGlobal.maxPower);
        prefs.putInteger("buyLimitNum", MyGlobal.buyLimitNum);


        prefs.putInteger("curGameLevel", MyGlobal.curGameLevel);
        prefs.putInteger("totalCoinNum", MyGlobal.totalCoinNum);
        prefs.putInteger("totalStarNum", MyGlobal.totalStarNum);
        prefs.putInteger("totalCubeNum", MyGlobal.totalCubeNum);
        prefs.putInteger("totalPower", MyGlobal.totalPower);

        prefs.putBoolean("isUseRGBA4444", MyGlobal.isUseRGBA4444);

        prefs.putFloat("soundVolume", MyGlobal.soundVolume);
        prefs.putFloat("bgmVolume", MyGlobal.bgmVolume);

        prefs.putBoolean("isAdFree", MyGlobal.isAdFree);
        for (int i = 0; i < 40; i++) {
            prefs.putInteger("score_" + i, MyGlobal.score[i]);
        }

        for (int i = 0; i < 40; i++) {
            prefs.putInteger("collect_" + i, MyGlobal.collectionMap[i]);
        }

        for (int i = 0; i < MyGlobal.ach_num; i++) {
            prefs.putInteger("ach_num_" + i, MyGlobal.acheventmentNum[i]);
            prefs.putInteger("ach_level_" + i, MyGlobal.ach_level[i]);
        }

        for (int i = 0; i < 40; i++) {
            prefs.putBoolean("unlock_" + i, MyGlobal.unlock[i]);
        }

        for (int i = 0; i < 4; i++) {
            prefs.putBoolean("unlockBig_" + i, MyGlobal.unlockBig[i]);
        }

        prefs.putBoolean("showTimeSale", MyGlobal.showTimeSale);
        prefs.putFloat("timeSaleDaojishi", MyGlobal.timeSaleDaojishi);

        prefs.putBoolean("showInfinitePower", MyGlobal.showInfinitePower);
        prefs.putFloat("infinitePowerDaijishi", MyGlobal.infinitePowerDaijishi);

        for (int i = 0; i < 40; i++) {
            prefs.putBoolean("hasInteredLevel_" + i, MyGlobal.hasInteredLevel[i]);
            prefs.putBoolean("hasWonLevel" + i, MyGlobal.hasWonLevel[i]);
        }
        prefs.putBoolean("isFirstTimeOpenGame", MyGlobal.isFirstTimeOpenGame);
        prefs.putBoolean("hasFirstTapMoreGame", MyGlobal.hasFirstTapMoreGame);
        prefs.flush();
    }

    public static void writeCube() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putInteger("totalCubeNum", MyGlobal.totalCubeNum);

        prefs.flush();
    }

    /**
     * Saves only the per-level entered and won flags.
     */
    public static void writeFlurryData() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        for (int i = 0; i < 40; i++) {
            prefs.putBoolean("hasInteredLevel_" + i, MyGlobal.hasInteredLevel[i]);
            prefs.putBoolean("hasWonLevel" + i, MyGlobal.hasWonLevel[i]);
        }
        prefs.flush();
    }

    public static void writeFlurryData2() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putBoolean("isFirstTimeOpenGame", MyGlobal.isFirstTimeOpenGame);
        prefs.flush();

    }

    public static void writeInfitePower() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putBoolean("showInfinitePower", MyGlobal.showInfinitePower);
        prefs.putFloat("infinitePowerDaijishi", MyGlobal.infinitePowerDaijishi);
        prefs.flush();
    }

    public static void writeLastPowerUpTime() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        // Sets both the in-memory and stored regeneration base to now; readCommon measures offline
        // regeneration from this value.
        MyGlobal.lastPowerTime =System.currentTimeMillis()/1000;
        prefs.putLong("lastPowerTime",  MyGlobal.lastPowerTime );
        prefs.flush();
    }

    /**
     * sceneLevel must be 0 to 39 to index score.
     */
    public static void writeLevelStarGet(int sceneLevel) {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putInteger("score_" + sceneLevel, MyGlobal.score[sceneLevel]);
        prefs.flush();
    }

    public static void writeMaxPower() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putInteger("maxPower", MyGlobal.maxPower);
        prefs.flush();
    }

    /**
     * Saves buyLimitNum under key "buyLimitNum".
     */
    public static void writeMaxPowerNum() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putInteger("buyLimitNum", MyGlobal.buyLimitNum);
        prefs.flush();
    }

    public static void writeNewPlayerDirection() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putBoolean("showNewPlayerDirection", MyGlobal.showNewPlayerDirection);
        prefs.flush();
    }

    public static void writePower() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putInteger("totalPower", MyGlobal.totalPower);

        prefs.flush();
    }

    /**
     * Spends a level's power, as the win dialog does (nothing while infinite power lasts; spending
     * from full power restarts the regeneration clock), and saves it.
     */
    public static void spendLevelPower() {
        if (!MyGlobal.showInfinitePower) {
            if (MyGlobal.totalPower >= MyGlobal.maxPower) {
                // Taken from full power, the next regeneration is due one interval after the
                // current gameTime: 500 becomes 680.
                MyGlobal.testTime = MyGlobal.gameTime + Constants.increase_seconds_per_pow;
            }
            MyGlobal.totalPower -= MyGlobal.levelPower;
        }
        // Runs even while infinite power lasts, when totalPower is unchanged.
        writePower();
    }

    public static void writeStar() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putInteger("totalStarNum", MyGlobal.totalStarNum);

        prefs.flush();
    }

    public static void writeTimeSale() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        prefs.putBoolean("showTimeSale", MyGlobal.showTimeSale);
        prefs.putFloat("timeSaleDaojishi", MyGlobal.timeSaleDaojishi);

        prefs.flush();
    }

    public static void writeToolsNewPlayer() {
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putBoolean("showToolsNewPlayer", MyGlobal.showToolsNewPlayer);
        prefs.flush();
    }

    public static void writeUnlock() {
        Preferences prefs = Gdx.app.getPreferences("myData");

        for (int i = 0; i < 40; i++) {
            prefs.putBoolean("unlock_" + i, MyGlobal.unlock[i]);
        }

        for (int i = 0; i < 4; i++) {
            prefs.putBoolean("unlockBig_" + i, MyGlobal.unlockBig[i]);
        }

        prefs.flush();
    }

    public static void writeVolum() {
        // Both volumes are saved together and read back with a default of 1.
        Preferences prefs = Gdx.app.getPreferences("myData");
        prefs.putFloat("soundVolume", MyGlobal.soundVolume);
        prefs.putFloat("bgmVolume", MyGlobal.bgmVolume);
        prefs.flush();

    }

    public void init() {
    }
}
