package com.zenvotec.api;

public final class R {

    private R() {
    }

    public static final class string {
        public static int net_state_no_host = 2131755215;
        public static int net_state_connect_timeout = 2131755212;
        public static int net_state_server_analysis_err = 2131755220;
        public static int net_state_http_unavailable = 2131755214;
        public static int net_state_bad_gateway = 2131755211;
        public static int net_state_not_found = 2131755216;
        public static int net_state_unauthorized = 2131755222;
        public static int net_state_request_err = 2131755218;
        public static int net_state_server_err = 2131755221;
        public static int net_state_operate_too_many_times = 2131755217;
        public static int net_state_disconnect = 2131755213;
        public static int net_state_unavailable = 2131755223;
        public static int net_state_request_failed = 2131755219;

        private string() {
        }
    }
}
