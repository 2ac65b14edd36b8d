/*
 * Builds a single log string from an exception and its cause chain. Each level becomes one piece,
 * and the pieces are collected in a list and joined at the end. The frame loop and prefix
 * formatting run only for the level that has no cause.
 */
package meta.mhelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 堆栈工具类
 * </pre>
 */
public class ExceptionHelper {

    /**
     * Passes 0 frames, which becomes the 20-frame minimum, and the "[index]" prefix, so each frame
     * is preceded by its 1-based number in brackets, like "[1]".
     */
    public 	static String getMessage(Exception $exception ){
        return getMessage($exception, 0, "[index]") ;
    }

    // $maxFrames -- 每个异常最多输出的堆栈层数，小于20时按20计
    // $indexFromat -- 每条堆栈的前缀，其中的index替换为序号；为空时不加前缀
    // 最多处理5层cause；带cause的异常只记录消息，最内层异常附带堆栈，
    // 遇到第二条框架类(android.app/android.os/java.lang.reflect/com.android)堆栈后停止输出
    public 	static String getMessage(Exception $exception,  int $maxFrames, String $indexFromat ){
        if ($exception == null) {
            return null;
        }

        int _maxFrames = $maxFrames <= 0 ? 20 : $maxFrames;
        _maxFrames = Math.max(_maxFrames, 20);
        List<String> es = new ArrayList<>();
        Throwable e = $exception;
        int nestedCount = 0;
        while(e != null){
            // Only the exception and its first four causes are processed; in a longer chain the
            // last kept level still has a cause, so no stack trace is recorded at all.
            if(nestedCount++ >= 5)
                break;

            if (e.getCause() != null) {
                es.add(e.getMessage());         // 内部直接包含
            } else {


                StringBuilder traceOne = new StringBuilder();
                traceOne.append(e.getMessage() + ";"  );

                StackTraceElement[] stackTraces = e.getStackTrace();
                int appClassCount = 0;
                // A framework frame is counted and appended in the same pass, so the second
                // framework frame still appears in the output before the loop condition ends it.
                for (int i = 0; stackTraces != null && i < stackTraces.length && i < _maxFrames && appClassCount <= 1; i++) {

                    String traceIndex = "";
                    if( !($indexFromat == null || $indexFromat.isEmpty())){
                        if( !$indexFromat.contains("index") ){
                            traceIndex = $indexFromat;
                        }else{
                            // replaceAll treats "index" as a regex, which here matches it
                            // literally; with "[index]" and i = 0 the prefix is "[1]".
                            traceIndex = $indexFromat.replaceAll("index", Integer.toString(i + 1));
                        }
                    }

                    String stackNow = stackTraces[i].toString();

                    if( stackNow.startsWith("android.app")     ||
                            stackNow.startsWith("android.os")      ||
                            stackNow.startsWith("java.lang.reflec")    ||
                            stackNow.startsWith("com.android")     )
                    {
                        appClassCount ++;
                    }
                    traceOne .append(String.format("%s%s;",traceIndex,stackNow));
                }
                es.add(traceOne.toString());
            }
            e = e.getCause();
        }
        // A single piece is returned bare; otherwise each is wrapped in braces, so an exception
        // with one cause gives "{outer message}{inner message;frames...}".
        if(es .size() == 1 )
            return es.get(0);
        else {
            StringBuilder strMsg = new StringBuilder();
            for (int i = 0; i < es.size(); i++) {
                strMsg.append("{");
                strMsg.append(es.get(i));
                strMsg.append("}");
            }
            return strMsg.toString();
        }
    }
}
