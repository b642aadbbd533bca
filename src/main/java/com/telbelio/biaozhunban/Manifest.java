package com.telbelio.biaozhunban;

public final class Manifest {
    public static final class permission {
        /**
         * Both values use the com.telbelio.zhgw prefix, not this class's package name.
         */
        public static final String RONG_ACCESS_RECEIVER = "com.telbelio.zhgw.permission.RONG_ACCESS_RECEIVER";
        public static final String bridge = "com.telbelio.zhgw.andpermission.bridge";
    }
}
