/*
 * Sends gameplay analytics events to Flurry and collects device CPU details. Nearly every helper
 * goes through flurryLog. The event name is always held in total, the parameter key comes from the
 * static key fields, and the value encodes the action and often a one-based level or item number.
 * On desktop builds each helper returns before anything is sent. The CPU probes read /proc/cpuinfo
 * and Build fields, and flurryEventCpu reports their combinations through flurry, which also
 * writes each part to logcat.
 */
package com.zenvonia.skatingman.common;

import android.os.Build;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FlurryCounter {

	/**
	 * Event and parameter-key names; they are public and non-final, so any caller can reassign
	 * them and change what later events report.
	 */
	public static String total = "total";
	public static String guide = "guide";
	public static String hidden_item = "hidden_item";
	public static String first_inter = "first_inter";
	public static String first_win = "first_win";
	public static String inter = "inter";
	public static String win = "win";
	public static String lost = "lost";
	public static String retry = "retry";

	public static String one_star = "one_star";
	public static String two_star = "two_star";
	public static String three_star = "three_star";
	public static String main = "main";
	public static String land = "land";
	public static String rate = "rate";
	public static String power = "power";
	public static String revive = "revive";
	public static String tools = "tools";
	public static String actions = "action";

	/**
	 * Sends one event named table carrying the single pair function=in; the map is rebuilt on each
	 * call, so an event never holds more than one parameter.
	 */
	public static void flurryLog(String table, String function, String in) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put(function, in);
		FlurryAgent.logEvent(table, params);
	}
	

	public static void flurryLogfirstLand() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, land, "land_game");
	}

	public static void flurryLogBuyPower() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, power, "power");
	}

	public static void flurryLogClickRate() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, rate, "rate");
	}

	public static void flurryLogClickMoreGame() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, main, "click_more_game");
	}

	public static void flurryLogGuide(int step) {

		// Logged before the desktop check, so the step appears in the libGDX log on every platform
		// even when no event is sent.
		Gdx.app.log("stepFinished", "" + step);
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, guide, "step_" + step);
	}

	public static void flurryLogItem(int num) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		// The index is zero-based and shifted by one: num 0 is reported as item_1.
		flurryLog(total, hidden_item, "item_" + (num + 1));
	}

	public static void flurryLogTools(int num) {
		Gdx.app.log("useTool", "" + num);
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, tools, "tool_" + (num + 1));
	}

	public static void flurryLogActionUnlock(int num) {
		Gdx.app.log("ActionUnlock", "" + num);
		if (MyGlobal.isOnDesktop) {
			return;
		}
		// Unlike the item and tool helpers, the number is sent unchanged, so num 0 gives action_0.
		flurryLog(total, actions, "action_" + num);
	}

	public static void flurryLogFirstInLevel(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		// Level indices are shifted by one, so level 0 becomes first_inter_1; the level helpers
		// below do the same.
		flurryLog(total, first_inter, "first_inter_" + (level + 1));
	}

	public static void flurryLogFirstWinLevel(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, first_win, "first_win_" + (level + 1));
	}

	public static void flurryLogInterLevel(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, inter, "inter_" + (level + 1));
	}

	public static void flurryLogLevelStar(int level, int star) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		// Each star count uses its own parameter key; a value outside 1 to 3 sends nothing.
		if (star == 1) {
			flurryLog(total, one_star, "one_star_" + (level + 1));
		} else if (star == 2) {
			flurryLog(total, two_star, "two_star_" + (level + 1));
		} else if (star == 3) {
			flurryLog(total, three_star, "three_star_" + (level + 1));
		}
	}

	public static void flurryLogLostLevel(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, lost, "lost_" + (level + 1));
	}

	public static void flurryReviveInLevel(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, revive, "revive_" + (level + 1));
	}

	public static void flurryLogDailyLand() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, main, "total_land");
	}

	public static void flurryLogWinLevel(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, win, "win_" + (level + 1));
	}

	public static void flurryLogRestart(int level) {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		flurryLog(total, retry, "retry_" + (level + 1));
	}

	public static String getCPU() {
		return Build.CPU_ABI;
	}

	public static String getVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getCpuName() {
		// Returned unchanged when /proc/cpuinfo cannot be opened or read.
		String cpuName = "?????";
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader br = new BufferedReader(fr);
			// Only the first line is used; splitting on a colon plus whitespace with limit 2 keeps
			// any later colons in the value, so "Processor\t: ARMv7 rev 0" yields "ARMv7 rev 0".
			cpuName = br.readLine().split(":\\s+", 2)[1];
			br.close();
			fr.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cpuName;
	}

	public static boolean isSupportNeon() {
		boolean hasNEONInstruction = false;
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader br = new BufferedReader(fr);
			String text;
			// Scans key: value lines, skipping those without the separator, and stops at the first
			// Features line whose value contains lowercase neon.
			while ((text = br.readLine()) != null) {
				String[] pairs = text.split(":\\s+", 2);
				if (pairs.length != 2)
					continue;
				String key = pairs[0].trim();
				String val = pairs[1].trim();
				Log.i("mytest", val);

				if (key.compareToIgnoreCase("Features") == 0) {
					if (val.contains("neon")) {
						hasNEONInstruction = true;
						break;
					}
				}

			}
			br.close();
			fr.close();
		} catch (Exception e) {
			// Any failure is printed and the flag is returned as found so far.
			e.printStackTrace();
		}
		return hasNEONInstruction;
	}

	public static void flurryEventCpu() {

		String version = getVersion();
		String abi = getCpuName();

		boolean hasNeon = isSupportNeon();

		// Four events cross the SDK level with the first cpuinfo value and the NEON flag. Each
		// pair is sent both ways round, so either value can group the other.
		flurry("ABI_VERSION", abi, version);
		flurry("VERSION_ABI", version, abi);
		flurry("NEON_VERSION", version, String.valueOf(hasNeon));
		flurry("NEON_ABI", abi, String.valueOf(hasNeon));

	}

	/**
	 * Unlike flurryLog, this has no desktop check and also writes table, key and value to logcat.
	 */
	public static void flurry(String table, String function, String in) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(function, in);
		Log.i("skatingMan", table);
		Log.i("skatingMan", function);
		Log.i("skatingMan", in);

		FlurryAgent.logEvent(table, params);
	}

}
