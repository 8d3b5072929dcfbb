/*
 * Collects the package-scoped permission names as compile-time string constants, so code can refer
 * to each permission through a field instead of repeating its literal text.
 */
package com.torledor.shunlurider;

public final class Manifest {
  /**
   * Every constant starts with the application package; MESSAGE alone adds a push segment before
   * the permission part.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.torledor.shunlurider.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.torledor.shunlurider.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.torledor.shunlurider.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.torledor.shunlurider.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.torledor.shunlurider.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.torledor.shunlurider.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.torledor.shunlurider.permission.PUSH_WRITE_PROVIDER";
  }
}
