/*
 * Logging facade whose level methods, including the short and tag forms, forward their arguments
 * to print with a matching android.util.Log level. print has an empty body, so no call here writes
 * any output; arguments are still evaluated by callers. toList splits long values into segments of
 * at most 2048 characters.
 */
package com.solmelio.gansu.common.util;

import java.util.ArrayList;
import java.util.List;

public class LogUtils {
  private static final String TAG = "PDMI-LOG";
  private static final int MAX_SEGMENT_LENGTH = 2048; // 单段最大长度

  /**
   * Returns null for null or empty input and skips null items. Each item's toString is cut into
   * 2048-character pieces, so 5000 characters give 2048, 2048 and 904. The literal 2048 is used
   * here, so changing MAX_SEGMENT_LENGTH has no effect.
   */
  private static List<Object> toList(Object... content) {
    if (content == null || content.length <= 0) {
      return null;
    }
    List<Object> out = new ArrayList<>();
    for (Object item : content) {
      if (item != null) {
        String tmpS = item.toString();
        long length = tmpS.length();
        if (length <= 2048) {
          out.add(tmpS);
        } else {
          long tmp = 0;
          while (tmp < length) {
            long s = tmp + 2048;
            if (length <= s) {
              out.add(tmpS.substring((int) tmp));
            } else {
              out.add(tmpS.substring((int) tmp, (int) s));
            }
            tmp = s;
          }

        }

      }
    }
    return out;
  }

  public static void print(
      int level, Object... content) {
    // 日志输出已关闭
  }

  public static void debug(Object... content) {
    print(android.util.Log.DEBUG, content);
  }

  public static void error(Object... content) {
    print(android.util.Log.ERROR, content);
  }

  public static void info(Object... content) {
    print(android.util.Log.INFO, content);
  }

  public static void warn(Object... content) {
    print(android.util.Log.WARN, content);
  }

  public static void log(String msg) {
    print(android.util.Log.DEBUG, msg);
  }

  public static void d(String msg) {
    print(android.util.Log.DEBUG, msg);
  }

  public static void d(String tag, String msg) {
    // The tag is passed to print as an ordinary content item.
    print(android.util.Log.DEBUG, tag, msg);
  }

  public static void e(String tag, String msg) {
    print(android.util.Log.ERROR, tag, msg);
  }

  public static void w(String msg) {
    print(android.util.Log.WARN, msg);
  }

  public static void w(String tag, String msg) {
    print(android.util.Log.WARN, tag, msg);
  }

  public static void logError(String msg) {
    print(android.util.Log.ERROR, msg);
  }

  public static void logError(Exception e) {
    print(android.util.Log.ERROR, e);
  }

  public static void printException(Exception e) {
    print(android.util.Log.ERROR, e);
  }

}
