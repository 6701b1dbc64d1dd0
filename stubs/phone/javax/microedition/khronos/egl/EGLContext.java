/*
 * Stand-in phone: EGLContext whose getEGL() is a stand-in EGL10 that answers success and reports
 * one RGB888, depth 16 config. The drawing itself goes to desktop OpenGL (see Phone).
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

public abstract class EGLContext {
	private static final EGLDisplay DISPLAY = new EGLDisplay() { };
	private static final EGLConfig CONFIG = new EGLConfig() { };
	private static final EGLSurface SURFACE = new EGLSurface() { };
	private static final EGLContext CONTEXT = new EGLContext() {
		@Override
		public javax.microedition.khronos.opengles.GL getGL() {
			// getGL gives null in this stub, unlike Android, whose context returns its GL object.
			return null;
		}
	};
	/**
	 * EGL calls here answer fixed objects and success, unlike Android's EGL, which queries the
	 * device's real display and configs.
	 */
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglChooseConfig":
					if (args[2] != null) ((EGLConfig[]) args[2])[0] = CONFIG;
					((int[]) args[4])[0] = 1;
					return true;
				case "eglGetConfigAttrib":
					int attribute = (Integer) args[2];
					((int[]) args[3])[0] = attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE
							|| attribute == EGL10.EGL_BLUE_SIZE ? 8 : attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
					return true;
				case "eglGetError": return EGL10.EGL_SUCCESS;
				case "eglQueryString": return "";
				case "eglGetDisplay": case "eglGetCurrentDisplay": return DISPLAY;
				case "eglCreateContext": case "eglGetCurrentContext": return CONTEXT;
				case "eglCreateWindowSurface": case "eglCreatePbufferSurface": case "eglCreatePixmapSurface":
				case "eglGetCurrentSurface": return SURFACE;
				case "hashCode": return 0;
				case "equals": return proxy == args[0];
				case "toString": return "stand-in EGL10";
				default: return true;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract javax.microedition.khronos.opengles.GL getGL();
}
