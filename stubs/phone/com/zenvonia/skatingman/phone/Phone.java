/*
 * Stand-in phone: the real MainActivity with the real libGDX Android backend under Robolectric.
 * Its GL thread draws with desktop OpenGL in a hidden 800x480 GLFW window (run under Xvfb), a
 * frame every 16 ms. Steps play the device: touches, keys, the activity's lifecycle, the network,
 * alarms, push messages and screenshots. It prints each Toast and notification shown.
 */
package com.zenvonia.skatingman.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.lwjgl3.PhoneGL;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;
import com.igexin.sdk.PushManager;
import com.zenvonia.skatingman.MainActivity;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class Phone {
	public static final int WIDTH = 800, HEIGHT = 480;
	/** Set when the game called System.exit: the run ends there. */
	public volatile boolean exited = false;
	public volatile Throwable error;
	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	private GLSurfaceView view;
	private AndroidGraphics graphics;
	private volatile boolean running = true;
	private final AtomicBoolean framePending = new AtomicBoolean();
	private int toastsSeen = 0, notificationsSeen = 0;
	private final File shots = new File(System.getProperty("phone.shots", "target/shots"));
	/**
	 * Unlike a real GL10, this proxy handles only glGetString, giving "OpenGL ES 2.0" for
	 * GL_VERSION and a fixed string for any other name, and returns null from every other method.
	 */
	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString")
					? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "stand-in") : null);

	private static class ExitException extends SecurityException {
	}

	/** Launches MainActivity and starts drawing. */
	public Phone() {
		ShadowLog.stream = System.out;
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		System.setSecurityManager(new SecurityManager() {
			// Unlike java.lang.SecurityManager, whose checkPermission throws for anything the
			// access policy does not grant, this override grants every permission.
			@Override
			public void checkPermission(Permission perm) {
			}

			// Unlike the default checkExit, which asks checkPermission, this one refuses exit only
			// to threads whose names start with GLThread; System.exit on any other thread goes
			// ahead.
			@Override
			public void checkExit(int status) {
				if (Thread.currentThread().getName().startsWith("GLThread"))
					throw new ExitException();
			}
		});
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		view = (GLSurfaceView) graphics.getView();
		view.queueEvent(() -> {
			try {
				start();
			} catch (Throwable t) {
				error = t;
				t.printStackTrace();
			}
		});
		Thread frames = new Thread(() -> {
			while (running) {
				if (framePending.compareAndSet(false, true))
					view.queueEvent(this::frame);
				sleep(16);
			}
		}, "phone frames");
		frames.setDaemon(true);
		frames.start();
		idle();
	}

	/** On the GL thread: a hidden GLFW window's context becomes the GL20, then the surface is created. */
	private void start() {
		GLFW.glfwInit();
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		GLFW.glfwWindowHint(GLFW.GLFW_ALPHA_BITS, 0);
		long window = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "phone", 0, 0);
		GLFW.glfwMakeContextCurrent(window);
		GL.createCapabilities();
		GL20 gl = PhoneGL.create();
		graphics.setGL20(gl);
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
	}

	private void frame() {
		try {
			if (!exited)
				graphics.onDrawFrame(gl10);
		} catch (Throwable t) {
			for (Throwable c = t; c != null; c = c.getCause())
				if (c instanceof ExitException) {
					exited = true;
					System.out.println("phone: the game exited");
					return;
				}
			if (error == null)
				error = t;
			t.printStackTrace();
		} finally {
			framePending.set(false);
		}
	}

	/** Sleeps in real time (Robolectric's SystemClock.sleep only moves its clock). */
	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the call on the game's GL thread and returns its result. */
	public <T> T onGl(Callable<T> call) {
		FutureTask<T> task = new FutureTask<>(call);
		view.queueEvent(task);
		while (!task.isDone()) {
			idle();
			if (error != null)
				throw new RuntimeException(error);
		}
		try {
			return task.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets the main looper run what is due, printing new Toasts and notifications. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		sleep(10);
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			System.out.println("phone: Toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		}
		List<Notification> shown = shadowOf(notificationManager()).getAllNotifications();
		for (; notificationsSeen < shown.size(); notificationsSeen++) {
			Notification n = shown.get(notificationsSeen);
			System.out.println("phone: notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
		}
	}

	public void wait(float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end && !exited) {
			idle();
			if (error != null)
				throw new RuntimeException(error);
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}

	/** Waits until two more frames have been drawn (at most half a second), so an input's effects are in place. */
	private void settle() {
		long frame = onGl(graphics::getFrameId);
		for (int i = 0; i < 100 && onGl(graphics::getFrameId) < frame + 2 && !exited; i++)
			sleep(5);
		idle();
	}

	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		settle();
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	public void tap(float x, float y) {
		press(x, y);
		release(x, y);
	}

	/** Slides a finger from x1 y1 to x2 y2 in ten moves, a frame drawn after each. */
	public void drag(float x1, float y1, float x2, float y2) {
		press(x1, y1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			settle();
		}
		release(x2, y2);
	}

	public void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	public void pause() {
		controller.pause();
		idle();
	}

	public void resume() {
		controller.resume();
		idle();
	}

	/** Pauses, stops and destroys the activity, as leaving it for good does. */
	public void quit() {
		activity.finish();
		controller.pause().stop().destroy();
		running = false;
		idle();
	}

	/** Stops drawing, at the end of a run. */
	public void stop() {
		running = false;
	}

	public void network(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : manager.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	public List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager()).getScheduledAlarms();
		for (ShadowAlarmManager.ScheduledAlarm a : alarms)
			System.out.println("phone: alarm id " + shadowOf(a.operation).getRequestCode() + " in "
					+ (a.triggerAtTime - System.currentTimeMillis()) / 1000 + " s, every " + a.interval / 1000 + " s, \""
					+ shadowOf(a.operation).getSavedIntent().getStringExtra("message") + "\"");
		return alarms;
	}

	/** Delivers the next alarm. */
	public void fire() {
		ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarmManager()).peekNextScheduledAlarm();
		System.out.println("phone: fire alarm id " + shadowOf(next.operation).getRequestCode());
		shadowOf(alarmManager()).fireAlarm(next);
		idle();
	}

	public void push(String text) throws Exception {
		PushManager.getInstance().deliver(text);
		idle();
	}

	/** Saves a PNG of the screen as shots/NAME.png. */
	public File shot(String name) {
		File file = new File(shots, name + ".png");
		file.getParentFile().mkdirs();
		onGl(() -> {
			Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, WIDTH, HEIGHT);
			ByteBuffer pixels = pixmap.getPixels();
			byte[] row = new byte[WIDTH * 4], other = new byte[WIDTH * 4];
			for (int y = 0; y < HEIGHT / 2; y++) {
				pixels.position(y * row.length);
				pixels.get(row);
				pixels.position((HEIGHT - 1 - y) * row.length);
				pixels.get(other);
				pixels.position(y * row.length);
				pixels.put(other);
				pixels.position((HEIGHT - 1 - y) * row.length);
				pixels.put(row);
			}
			pixels.position(0);
			PixmapIO.writePNG(Gdx.files.absolute(file.getAbsolutePath()), pixmap);
			pixmap.dispose();
			return null;
		});
		System.out.println("phone: shot " + file);
		return file;
	}

	/** Plays one script line. */
	public void step(String line) throws Exception {
		System.out.println("phone: " + line);
		String[] w = line.trim().split(" ", 2);
		String[] a = w.length > 1 ? w[1].split(" ") : new String[0];
		switch (w[0]) {
		case "wait": wait(Float.parseFloat(a[0])); break;
		case "tap": tap(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
		case "press": press(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
		case "release": release(Float.parseFloat(a[0]), Float.parseFloat(a[1])); break;
		case "drag": drag(Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3])); break;
		case "back": back(); break;
		case "pause": pause(); break;
		case "resume": resume(); break;
		case "quit": quit(); break;
		case "shot": shot(a[0]); break;
		case "network": network(a[0].equals("on")); break;
		case "alarms": alarms(); break;
		case "fire": fire(); break;
		case "push": push(w[1]); break;
		case "": case "#": break;
		default: throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	private AlarmManager alarmManager() {
		return (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
	}

	private NotificationManager notificationManager() {
		return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
