package com.zenvotec.framework;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int shape_roundrect_alpha_white = 2131165437;

        private drawable() {
        }
    }

    public static final class id {
        public static int none = 2131231060;
        public static int loading = 2131230984;
        public static int empty = 2131230904;
        public static int error = 2131230909;
        public static int succeed = 2131231181;
        public static int lc_loading = 2131230974;
        public static int lc_empty = 2131230972;
        public static int lc_failed = 2131230973;
        public static int tv_toast_message = 2131231233;

        private id() {
        }
    }

    public static final class layout {
        public static int view_default_toast = 2131427436;

        private layout() {
        }
    }

    public static final class string {
        public static int app_open_app_market_failed = 2131755038;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] LoaderLayout = {
                2130903457,
                2130903481,
                2130903620,
                2130903761,
                2130903762
        };

        public static int LoaderLayout_empty_layout_id = 0;
        public static int LoaderLayout_error_layout_id = 1;
        public static int LoaderLayout_init_state = 2;
        public static int LoaderLayout_loader_minimum_height = 3;
        public static int LoaderLayout_loading_layout_id = 4;

        private styleable() {
        }
    }

    public static final class attr {
        public static int empty_layout_id = 2130903457;
        public static int error_layout_id = 2130903481;
        public static int init_state = 2130903620;
        public static int loader_minimum_height = 2130903761;
        public static int loading_layout_id = 2130903762;

        private attr() {
        }
    }

    public static final class style {
        public static int ActivityDialogTheme = 2131820544;
        public static int AppDialogTheme = 2131820554;
        public static int DialogFragmentTheme = 2131820831;

        private style() {
        }
    }

    public static final class anim {
        public static int slide_in_right = 2130772014;
        public static int slide_out_left = 2130772017;
        public static int slide_in_left = 2130772013;
        public static int slide_out_right = 2130772018;
        public static int slide_in_bottom = 2130772012;
        public static int slide_out_top = 2130772019;
        public static int slide_out_bottom = 2130772016;
        public static int slide_in_top = 2130772015;
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;

        private anim() {
        }
    }
}
