/*
 * Installs a process-wide handler for uncaught exceptions that logs the error and tries to toast
 * its message. It then hands the exception on to the handler that was installed before it, or
 * kills the process when there was none. The single instance must be set up through init before a
 * crash, because the handler relies on the context and previous handler that init stores.
 */
package meta.mhelper;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    //程序的Context对象
    private Context _context;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler _defaultHandler;
    //CrashHandler实例
    private static CrashHandler _instance = new CrashHandler();
    private static final String _tag = "CrashHandler";

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        return _instance;
    }

    /**
     * Stores the previous default handler before replacing it, so uncaughtException can still pass
     * crashes on to it, and returns this for chaining.
     */
    public CrashHandler init(Context context) {
        this._context = context;
        //获取系统默认的UncaughtException处理器
        this._defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        return this;
    }

    /**
     * 私有构造函数
     */
    private CrashHandler() {
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(_tag, "uncaughtException", ex);
        if (ex != null) {
            ex.printStackTrace();
            // A toast can throw here, for instance on a thread without a Looper, so the failure is
            // only logged and the handoff below still runs.
            try {
                Toast.makeText(_context, ex.getMessage(), Toast.LENGTH_LONG).show();
            } catch (RuntimeException e) {
                Log.e(_tag, "toast failed", e);
            }
        }
        if (_defaultHandler != null) {
            _defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        Log.e(_tag, "uncaughtException", ex);
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(_context, "很抱歉,应用出现异常,即将退出", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        return true;
    }


}
