package com.yanzhenjie.loading;

public final class R {
    public static final class layout {
        public static final int loading_wait_dialog = 0x7f0b0042;
    }

    public static final class id {
        public static final int loading_tv_message = 0x7f09006f;
        public static final int loading_view = 0x7f090070;
    }

    public static final class string {
        public static final int loading_default_messsage = 0x7f0e0137;
    }

    public static final class style {
        public static final int loadingDialog = 0x7f0f0171;
        public static final int loadingDialog_Loading = 0x7f0f0172;
    }
}
