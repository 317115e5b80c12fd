package com.rennevio.parent;

/**
 * Permission name strings, each prefixed with the package com.rennevio.parent.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.rennevio.parent.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.rennevio.parent.permission.MIPUSH_RECEIVE";
  }
}
